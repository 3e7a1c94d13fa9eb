/*
 * Filters log entries by priority and an optional tag list, then hands each accepted entry to a
 * small thread pool so the writing happens off the caller's thread. Each entry becomes a
 * LogWriteTask that receives this writer, so the task can reach the shared database, file writer
 * and preferences that the constructor sets up. minLevel and filters are mutable fields that every
 * log call reads.
 */
package app.leaves;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.automator.App;
import com.tonytangandroid.wood.WoodDatabase;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;
import trees.LogTree;

public final class LogWriter extends LogTree {
public static final FileConfig FILE_CONFIG;
public final Context context;
public final WoodDatabase database;
public LogFileWriter fileWriter;
public final TaskExecutor executor;
public final int maxLength = 250000;
public final SharedPreferences preferences;
public final ArrayList filters = new ArrayList();
public int minLevel;

static {
StringDecoder.decode(-10669077710236L);
StringDecoder.decode(-10742092154268L);
FILE_CONFIG = FileConfig.DEFAULT;
}

public LogWriter(App app) {
this.minLevel = Log.DEBUG;
TaskExecutor taskExecutor = new TaskExecutor();
LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
TimeUnit unit = TaskExecutor.KEEP_ALIVE_UNIT;
WorkerThreadFactory threadFactory = new WorkerThreadFactory();
threadFactory.variant = 0;
// Keeps two core threads and allows up to five, with idle extra threads ending after 3
// KEEP_ALIVE_UNIT. Because the queue is unbounded, work waits in the queue once both core threads
// are busy.
taskExecutor.pool = new ThreadPoolExecutor(2, 5, 3L, unit, queue, threadFactory);
this.executor = taskExecutor;
this.context = app.getApplicationContext();
this.database = WoodDatabase.getInstance(app);
this.fileWriter = new LogFileWriter(this.context, FILE_CONFIG);
this.preferences = app.getSharedPreferences(StringDecoder.decode(-10278235686300L), Context.MODE_PRIVATE);
}

@Override
public final void log(int priority, String tag, String message) {
// Priorities below minLevel (Log.DEBUG from the constructor) are dropped before any filtering.
if (priority >= this.minLevel) {
// When filters are set, only tags contained in one of them are written
if (!this.filters.isEmpty()) {
// Lower-casing the tag is reached only when filters exist, so a null tag fails only in that case.
String lowerTag = tag.toLowerCase();
int size = this.filters.size();
boolean matched = false;
for (int index = 0; index < size; index++) {
// The filter must contain the tag, not the reverse. For example, filter "NetworkSync" accepts tag
// "sync", but filter "sync" rejects tag "NetworkSync".
if (((String) this.filters.get(index)).toLowerCase().contains(lowerTag)) {
matched = true;
break;
}
}
if (!matched) {
return;
}
}
this.executor.execute(new LogWriteTask(this, priority, tag, message));
}
}
}
