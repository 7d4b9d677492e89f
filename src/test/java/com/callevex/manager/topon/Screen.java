/*
 * Base class for the screen tests. It supplies the Robolectric runner, a search of a view tree by
 * text, taps, advancing the main looper's clock and reads of RecordAd counters. After each test it
 * clears the httpjson property, so a switch set in one test does not leak into the next.
 */
package com.callevex.manager.topon;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Robolectric runner and helpers for the screens' tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen {
    @After
    public void clearSwitches() {
        System.clearProperty("httpjson");
    }

    /** The texts shown under view, in drawing order. */
    static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add((TextView) view);
        // Depth first, a parent before its children, so find returns the first match in that
        // order; a view that is not a group ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    static TextView find(View view, String text) {
        for (TextView found : texts(view))
            if (text.contentEquals(found.getText()))
                return found;
        return null;
    }

    static void tap(View root, String text) {
        find(root, text).performClick();
        idle(0);
    }

    static void idle(long seconds) {
        // Runs every main-looper task due within the given seconds; idle(0) runs only tasks
        // already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int recorded(Context context, String key) {
        return context.getSharedPreferences("RecordAd", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
