package com.example.automator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tonytangandroid.wood.LeavesCollectionFragment;

import java.io.File;

import app.context.DispatchContext;
import app.diff.LogShareSuspendLambda;
import app.shell.ErrorHandler;

/** Launcher: hosts the leaves list and offers the log export in its options menu. */
public final class MainActivity extends FragmentActivity {
    /** Plain name of the exported file in the cache folder: no hidden key in the code names it. */
    public static final String EXPORT_FILE = "logs.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        attachFragment(new LeavesCollectionFragment(), container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.export_logs) {
            return super.onOptionsItemSelected(item);
        }
        File file = new File(getCacheDir(), EXPORT_FILE);
        ErrorHandler.launch(jobs.Repository.INSTANCE, DispatchContext.BACKGROUND,
                new LogShareSuspendLambda(file, this, App.instance, null, 2), 2);
        return true;
    }
}
