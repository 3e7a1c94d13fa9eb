/*
 * Builds the log file path once under the app's files directory, then appends one
 * newline-terminated line per call, reopening the file in append mode and rethrowing I/O failures
 * unchecked.
 */
package app.leaves;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Appends log lines to the file that config names in the app's files dir. */
public final class LogFileWriter {
    public final File file;

    public LogFileWriter(Context context, FileConfig config) {
        this.file = new File(new File(context.getFilesDir(), config.directory), config.name);
    }

    /**
     * Synchronized so lines from concurrent callers never interleave.
     */
    public synchronized void append(String line) {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(line);
            out.write('\n');
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
