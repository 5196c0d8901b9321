/*
 * Robolectric tests of the contact screen, each reaching it by tapping the menu's contact tile.
 * They cover dialling from the list and from the office number, the mail chooser, the map screen's
 * marker and camera, and the header pager's timed moves. The controller set in @Before is paused
 * after every test.
 */
package com.quanoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    ActivityController<Activity_contactus> controller;
    Activity contact;

    @Before
    public void openContactUs() {
        // The screen is opened through the menu tap, so it gets the same intent the menu sends.
        controller = Screens.open(Robolectric.setupActivity(Activity_Manual.class),
                R.id.rlayout_contactus, Activity_contactus.class);
        contact = controller.get();
    }

    @After
    public void stopTimer() {
        controller.pause();
    }

    private Intent tap(int id) {
        contact.findViewById(id).performClick();
        // Pops the next activity intent the tap started, or null when it started none.
        return shadowOf(contact).getNextStartedActivity();
    }

    @Test
    public void contactRowDialsWithCountryCode() {
        ListView list = contact.findViewById(R.id.listviewcontact);
        shadowOf(list).performItemClick(0);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The row dials directly, with +263 put before its entry in contact_numb: an entry 123
        // gives tel:+263123.
        assertEquals("tel:+263" + contact.getResources().getStringArray(R.array.contact_numb)[0],
                call.getDataString());
    }

    @Test
    public void officeNumberAndMail() {
        Intent call = tap(R.id.layoutmainofficenumb);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The office number is dialled exactly as novanumber shows it, with no prefix added.
        assertEquals("tel:" + ((TextView) contact.findViewById(R.id.novanumber)).getText(),
                call.getDataString());

        Intent chooser = tap(R.id.layoutmainmailid);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The @ and the spaces are percent-encoded in the mailto data string.
        assertEquals("mailto:office%40example.com?subject=Farm%20Guide%20APP"
                + "&body=Message%20from%20Farm%20Guide%20APP.", mail.getDataString());
    }

    @Test
    public void mapShowsOneMarkerAtTheOffice() {
        Activity map = Screens.open(contact, R.id.layoutmap, Activity_map.class).get();
        // MapFragment's view is a TextView that lists each marker and then the camera.
        String shown = ((TextView) map.getFragmentManager().findFragmentById(R.id.map).getView())
                .getText().toString();
        // The zoom was passed as the int 15 and is printed as the float 15.0.
        assertEquals("Marker Office at lat/lng: (-17.8292,31.0522)\n"
                + "Centred on lat/lng: (-17.8292,31.0522), zoom 15.0", shown);
    }

    @Test
    public void headerMovesOnEveryTickAndAgainAfterPauseAndResume() throws Exception {
        ViewPager header = contact.findViewById(R.id.myviewpager);
        // The header reaches page 1 and then wraps back to 0 on its next move.
        Screens.waitFor(() -> header.getCurrentItem() == 1);
        long start = System.currentTimeMillis();
        Screens.waitFor(() -> header.getCurrentItem() == 0);
        // This is checked again because waitFor returns quietly when its 10 s run out.
        assertEquals(0, header.getCurrentItem());
        // The move from 1 back to 0 took over 3 s of wall-clock time.
        assertTrue(System.currentTimeMillis() - start > 3000);

        controller.pause().resume();
        Screens.waitFor(() -> header.getCurrentItem() == 1);
        assertEquals(1, header.getCurrentItem());
    }
}
