/*
 * Starts the activity that the launch intent names, lets three simulated seconds pass and prints
 * what came up. That is either the latest showing dialog with its texts, or the next activity
 * started. It asserts nothing, and Android's log output goes to standard out.
 */
package com.callevex.manager.topon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's start, as Android's launcher does it; prints the screen up. mvn -B test -Dtest=LaunchApp */
public class LaunchApp extends Screen {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name, so the test has no compile-time tie to whichever activity
        // the manifest marks as launcher.
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Screen up: " + dialog.getClass().getName());
            for (TextView text : texts(dialog.getWindow().getDecorView()))
                System.out.println("  [" + text.getText() + "]");
        } else
            System.out.println("Screen up: " + shadowOf(activity).getNextStartedActivity());
    }
}
