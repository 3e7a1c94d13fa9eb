/*
 * Checks that creating LeafDetailsActivity fails while WoodDetailsFragment is being constructed.
 * The activity is launched with a long extra of 7 under the key StringDecoder returns. The failure
 * comes from an IllegalArgumentException about an unknown color, raised during static
 * initialization.
 */
package com.tonytangandroid.wood;

import android.content.Intent;

import app.leaves.WoodDetailsFragment;
import app.text.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LeafDetailsActivityTest {
    @Test
    public void startStopsAtColorPaletteInitInFragmentConstruction() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeafDetailsActivity.class)
                .putExtra(StringDecoder.decode(-4982541010332L), 7L);
        Throwable t = assertThrows(Throwable.class,
                () -> Robolectric.buildActivity(LeafDetailsActivity.class, intent).create());
        // Frame 0 is the innermost frame of the throw, so this pins the failure to the constructor
        // of WoodDetailsFragment itself rather than to code it calls.
        StackTraceElement top = t.getStackTrace()[0];
        assertEquals(WoodDetailsFragment.class.getName() + ".<init>", top.getClassName() + "." + top.getMethodName());
        // EIIE on first init; NoClassDefFoundError carrying it if ColorPalette already failed in this sandbox
        Throwable e = t instanceof ExceptionInInitializerError ? t : t.getCause();
        assertTrue(String.valueOf(t), e instanceof ExceptionInInitializerError);
        assertTrue((e.getCause() + " " + e.getMessage()).contains("IllegalArgumentException: Unknown color"));
    }
}
