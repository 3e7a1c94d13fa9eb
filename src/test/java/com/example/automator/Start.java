/*
 * Launches the app under Robolectric and prints its first screen as text: the application class,
 * the launcher activity with its title, its view tree and its options-menu titles. setup() takes
 * MainActivity through create, start and resume, and the main looper is drained before printing so
 * that work posted during startup has already run.
 */
package com.example.automator;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here, Robolectric: the manifest's App, then the launcher activity;
 * runs the loopers and prints what the screen shows. Run it with {@code mvn -B -ntp test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        System.out.println("application: " + App.instance.getClass().getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("activity: " + activity.getClass().getName() + " title: " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The null check covers a menu that was never created, in which case nothing is listed.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("menu item: " + menu.getItem(i).getTitle());
        }
    }

    private static void print(View view, String indent) {
        // Only TextViews show quoted text. Any view that is not VISIBLE, whether INVISIBLE or
        // GONE, is marked (hidden), and each nesting level adds two spaces of indent.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
