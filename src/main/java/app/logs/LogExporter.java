package app.logs;

import com.example.automator.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.charsets.TextCharsets;
import app.context.Resumable;
import app.leaves.FileConfig;
import app.leaves.LogFileWriter;
import app.unit.UnitValue;

/** Reads back the log file that LogFileWriter appends to and hands each line to a sink. */
public final class LogExporter {
    public static final LogExporter INSTANCE = new LogExporter();

    private LogExporter() {
    }

    /** Feeds every stored log line to sink (none before the first log); reads blocking, never suspends. */
    public Object export(App app, WriterLambda sink, Resumable cont) throws IOException {
        File file = new LogFileWriter(app, FileConfig.DEFAULT).file;
        if (!file.exists()) {
            return UnitValue.INSTANCE;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), TextCharsets.DEFAULT))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                sink.accept(line);
            }
        }
        return UnitValue.INSTANCE;
    }
}
