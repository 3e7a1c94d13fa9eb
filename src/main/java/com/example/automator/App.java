package com.example.automator;

import android.app.Application;

import app.leaves.LogWriter;
import trees.LogTree;

/** The application: plants the log writer into the logging facade. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogTree.plant(new LogWriter(this));
    }
}
