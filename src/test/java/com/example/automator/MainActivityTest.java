/*
 * Launches MainActivity under Robolectric. The first test checks the view tree: a search field, a
 * container holding an ItemListView, and the export item in the options menu. The second test
 * queues every uncaught background failure in stops and writes two log lines, waiting until both
 * are in the log file. It then selects export and expects an IllegalArgumentException from
 * FileProvider before any activity starts. The export file must hold header lines followed by the
 * log's lines.
 */
package com.example.automator;

import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.leaves.FileConfig;
import app.leaves.LogFileWriter;
import app.text.StringDecoder;
import itemlist.ItemListView;
import trees.LogTree;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsLeavesListAndExportItem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        // Descends from the content view to its first child, then to that view's first child,
        // which holds the search field and the list container.
        ViewGroup leaves = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.search), ((EditText) leaves.getChildAt(0)).getHint().toString());
        assertTrue(((ViewGroup) leaves.getChildAt(1)).getChildAt(0) instanceof ItemListView);
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.export_logs));
    }

    @Test
    public void exportWritesHeaderAndStoredLogsThenStopsAtAuthority() throws Exception {
        LinkedBlockingQueue<Throwable> stops = new LinkedBlockingQueue<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Failures on other threads go into stops instead of being lost; the previous handler is
        // restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stops.add(e));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            File log = new LogFileWriter(activity, FileConfig.DEFAULT).file;
            LogTree.dispatch(4, "TE", "a");
            LogTree.dispatch(5, "TE", "b");
            // Each log task appends its line, then stops at the database that never opens.
            int writes = 0;
            // Loops until two write tasks have stopped and the file holds both lines. (?s) lets .
            // cross line breaks, and the two lookaheads accept the lines in either order.
            while (writes < 2 || !log.exists() || !Files.readString(log.toPath()).matches("(?s)(?=.* 4 TE: a\n)(?=.* 5 TE: b\n).*")) {
                // Each wait is capped at 20 s, and a missing failure ends the test.
                Throwable stop = stops.poll(20, SECONDS);
                assertNotNull(stop);
                // Only an SQLiteException with a LogWriteTask frame counts as a write; other
                // failures are skipped.
                if (stop instanceof SQLiteException && Arrays.stream(stop.getStackTrace())
                        .anyMatch(frame -> frame.getClassName().equals("app.leaves.LogWriteTask"))) {
                    writes++;
                }
            }
            assertTrue(activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.export_logs)));
            Throwable stop;
            // Skips earlier queued failures until the IllegalArgumentException from the export
            // arrives.
            while (!((stop = stops.poll(20, SECONDS)) instanceof IllegalArgumentException)) {
                assertNotNull(stop);
            }
            // The failure starts in FileProvider, and its message ends with the package name plus
            // a fixed suffix.
            assertEquals(FileProvider.class.getName(), stop.getStackTrace()[0].getClassName());
            assertTrue(stop.getMessage().endsWith(activity.getPackageName() + StringDecoder.decode(-2929627636319644L)));
            // No activity was started after the failure.
            assertNull(shadowOf(activity).getNextStartedActivity());
            List<String> out = Files.readAllLines(new File(activity.getCacheDir(), MainActivity.EXPORT_FILE).toPath());
            // The export file opens with four header lines, the third and fourth built from Build
            // fields.
            assertTrue(out.get(0).startsWith(StringDecoder.decode(-2929219614426524L)));
            assertEquals(StringDecoder.decode(-2929245384230300L), out.get(1));
            assertEquals(StringDecoder.decode(-2929279743968668L) + Build.VERSION.RELEASE, out.get(2));
            assertEquals(StringDecoder.decode(-2929296923837852L) + Build.BRAND + StringDecoder.decode(-2929326988608924L)
                    + Build.MODEL + StringDecoder.decode(-2929339873510812L) + Build.PRODUCT, out.get(3));
            // After the header comes every line of the log file, in order.
            assertEquals(Files.readAllLines(log.toPath()), out.subList(4, out.size()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }
}
