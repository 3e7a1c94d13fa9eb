package app.logs;

import java.io.BufferedWriter;
import java.io.IOException;

import app.func.Listener;
import app.lang.Subject;
import app.results.Results;
import app.unit.UnitValue;

/** Merged one-argument lambdas; kind 4 (the one used) writes a line and a newline to the writer. */
public final class WriterLambda extends Subject implements Listener {
    public final BufferedWriter writer;

    public WriterLambda(int kind, BufferedWriter writer) {
        super(1);
        this.writer = writer;
    }

    @Override
    public Object accept(Object line) {
        try {
            writer.append((String) line).append('\n');
        } catch (IOException e) {
            throw Results.<RuntimeException>sneaky(e);
        }
        return UnitValue.INSTANCE;
    }
}
