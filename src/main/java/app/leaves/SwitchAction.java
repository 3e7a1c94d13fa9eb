/*
 * A Listener whose behaviour is fixed by caseId, and each case casts the argument to the type it
 * expects. The cases run a query and return the total changed rows, null-check or advance a
 * cursor, collect first-column values into an IndexList, or pass a string through. Any throwable,
 * checked or not, leaves accept unchanged through sneakyThrow. The Session constructor sets case
 * 1, which always ends in UnimplementedError after its null check.
 */
package app.leaves;

import base.UnimplementedError;
import checks.Preconditions;
import builders.IndexList;
import core.Connection;
import core.Results;
import core.Session;
import sqlite.SupportCursor;
import sqlite.SupportDatabase;
import app.func.Listener;
import app.shell.ErrorHandler;
import app.unit.UnitValue;
import app.text.StringDecoder;

public final class SwitchAction implements Listener {
public final int caseId;

public SwitchAction(int caseId) {
this.caseId = caseId;
}

@Override
public final Object accept(Object argument) {
try {
switch (this.caseId) {
case 0: {
final SupportDatabase database = (SupportDatabase) argument;
final SupportCursor cursor = database.query(StringDecoder.decode(-3934568990108L));
// Moves the cursor once before reading the change count, and the finally block closes the cursor
// even if that read throws.
try {
cursor.moveToNext();
return Results.getTotalChangedRows(database);
} finally {
cursor.close();
}
}
case 1: {
final Connection connection = (Connection) argument;
Preconditions.checkNotNull(connection, StringDecoder.decode(-61173598143900L));
StringDecoder.decode(-59017524561308L);
throw new UnimplementedError();
}
case 2: {
final SupportCursor cursor = (SupportCursor) argument;
Preconditions.checkNotNull(cursor, StringDecoder.decode(-72082815075740L));
return UnitValue.INSTANCE;
}
case 3: {
final SupportCursor cursor = (SupportCursor) argument;
Preconditions.checkNotNull(cursor, StringDecoder.decode(-74311903102364L));
// Returns whether another row existed, boxed as a Boolean.
return cursor.moveToNext();
}
case 4: {
final SupportCursor cursor = (SupportCursor) argument;
Preconditions.checkNotNull(cursor, StringDecoder.decode(-82296247305628L));
final IndexList set = new IndexList();
while (cursor.moveToNext()) {
// The narrowing cast keeps only the low 32 bits, so 4294967297 is stored as 1.
set.add((int) cursor.getLong(0));
}
return ErrorHandler.wrap(set);
}
default: {
// Any caseId outside 0 to 4, including negative values, lands here.
final String text = (String) argument;
Preconditions.checkNotNull(text, StringDecoder.decode(-2482942447601052L));
return text;
}
}
} catch (Throwable thrown) {
// Checked exceptions leave accept unwrapped and undeclared.
throw sneakyThrow(thrown);
}
}

public SwitchAction(Session session) {
// The session is not stored, and only the case selection matters.
this.caseId = 1;
}

// Rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
throw (T) thrown;
}
}
