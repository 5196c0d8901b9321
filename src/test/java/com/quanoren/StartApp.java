/*
 * Launches the app's first screen while the web API server runs and lets queued work run for 100
 * ms. It then prints the screen's class name and every text in its view tree.
 */
package com.quanoren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebApiServer;

/**
 * Starts the app as Android would, with the web API stand-in running, and prints what its first
 * screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        WebApiServer.start();
        Activity screen = Screens.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text field prints its hint in brackets instead.
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            // Children are walked in order, depth first; views that are neither text nor group
            // print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
