package app.leaves;

import com.tonytangandroid.wood.WoodDatabase_Impl;

import app.shell.ErrorHandler;
import sqlite.SupportDatabase;

/** Stores one log call: a line in the log file, then a Leaf in the database. */
final class LogWriteTask implements Runnable {
    private final LogWriter writer;
    private final int priority;
    private final String tag;
    private final String message;

    LogWriteTask(LogWriter writer, int priority, String tag, String message) {
        this.writer = writer;
        this.priority = priority;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void run() {
        String note = message.length() > writer.maxLength ? message.substring(0, writer.maxLength) : message;
        long now = System.currentTimeMillis();
        // The file first: the export reads it back even when the database cannot open.
        writer.fileWriter.append(ErrorHandler.format(now) + " " + priority + " " + tag + ": " + note);
        Leaf leaf = new Leaf(0, priority, tag, now, note);
        writer.database.write(db -> WoodDatabase_Impl.insertLeaf((SupportDatabase) db, leaf));
    }
}
