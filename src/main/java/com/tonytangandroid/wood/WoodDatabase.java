package com.tonytangandroid.wood;

import android.content.Context;

import java.io.File;

import app.shell.ConnectionHolder;

/** The leaves database that the log writer fills and the list and details screens read. */
public abstract class WoodDatabase extends ConnectionHolder {
    private static WoodDatabase instance;

    WoodDatabase(String[] tables, File path) {
        super(tables, path);
    }

    /** The one instance; it opens on first use, not here. */
    public static synchronized WoodDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new WoodDatabase_Impl(context.getApplicationContext());
        }
        return instance;
    }
}
