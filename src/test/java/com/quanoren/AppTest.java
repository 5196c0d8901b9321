/*
 * Robolectric tests of app start and the manual menu. The launcher's activity must be the login
 * screen, and each menu tile must start its own screen. The menu's footer advert must change after
 * four seconds and leave nothing scheduled once the menu is destroyed.
 */
package com.quanoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        assertTrue(Screens.launch() instanceof Activity_Login);
    }

    @Test
    public void menuTilesOpenTheirScreens() {
        Activity menu = Robolectric.setupActivity(Activity_Manual.class);
        Screens.open(menu, R.id.rlayout_broilermanual, Activity_read_broiler.class);
        Screens.open(menu, R.id.rlayout_layermanual, Activity_layer_maual.class);
        // The contact screen is paused before the test ends, as ContactTest does after each of its
        // tests.
        Screens.open(menu, R.id.rlayout_contactus, Activity_contactus.class).pause();
    }

    @Test
    public void footerAdvertChangesAfterFourSecondsUntilScreenCloses() {
        ActivityController<Activity_Manual> menu = Robolectric.buildActivity(Activity_Manual.class)
                .setup();
        View footer = menu.get().findViewById(R.id.imagefooter);
        // A short idle runs what the menu posted at start, so the first advert is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(R.drawable.app_adv1, shadowOf(footer.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(R.drawable.app_adv2, shadowOf(footer.getBackground()).getCreatedFromResId());
        menu.pause().stop().destroy();
        // After destroy, four more seconds pass. A next task time of ZERO then means nothing is
        // left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
