/*
 * Helpers the tests share for reaching screens. launch starts the launcher's activity. open taps a
 * view, checks the class of the screen the tap started and shows it. waitFor runs the main looper
 * until a condition holds or 10 s pass.
 */
package com.quanoren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts screens as Android does: the launcher's intent, and the intents that screens start.
 */
final class Screens {

    /** Creates, starts and shows the activity that the launcher's intent names. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name and checked to be an Activity subclass, so buildActivity
        // gets a typed class.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup takes the activity through create, start and resume until it is visible, with the
        // launch intent as its intent.
        return Robolectric.buildActivity(screen, launch).setup().get();
    }

    /** Taps the view and shows the screen that the tap starts, which must be expected. */
    static <T extends Activity> ActivityController<T> open(Activity from, int viewId,
            Class<T> expected) {
        from.findViewById(viewId).performClick();
        // This is null if the tap started nothing, and then the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // On timeout the loop just ends without failing, so callers assert the condition
        // afterwards.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
