/*
 * Robolectric tests of registering through the login screen and of the later upload. An accepted
 * phone is stored with flag 1 and the server's message is toasted. A refused phone stores nothing
 * and keeps login open. With no network the row is kept at flag 0, and a blank name is refused. A
 * connectivity broadcast sends the rows at flag 0. The server's list of registrations is never
 * cleared, so checks only look for a given pair.
 */
package com.quanoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.WebApiServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startApi() throws Exception {
        WebApiServer.start();
    }

    /**
     * Launches the app's first screen, fills in name and phone, and taps login.
     */
    private Activity register(String name, String phone) throws Exception {
        Activity login = Screens.launch();
        ((EditText) login.findViewById(R.id.editname)).setText(name);
        ((EditText) login.findViewById(R.id.editphone)).setText(phone);
        login.findViewById(R.id.btnlogin).performClick();
        return login;
    }

    /** The stored contacts, a "name phone flag" line each. */
    private String contacts() {
        // Reads the table straight through DBHelper. Tests that expect an empty string rely on
        // each test starting with no contact rows.
        Cursor rows = new DBHelper(app).getReadableDatabase()
                .rawQuery("select name, phone, flag from contacts", null);
        StringBuilder all = new StringBuilder();
        while (rows.moveToNext()) {
            all.append(rows.getString(0)).append(' ').append(rows.getString(1)).append(' ')
                    .append(rows.getInt(2)).append('\n');
        }
        rows.close();
        return all.toString();
    }

    private boolean recorded(String name, String phone) {
        // Arrays.equals compares the two strings by content; equals on arrays would compare
        // identity.
        return WebApiServer.registrations.stream()
                .anyMatch(r -> Arrays.equals(r, new String[] {name, phone}));
    }

    private void assertOpensMenu(Activity login) {
        // The next started screen must be the menu, and the login screen must be finishing.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Activity_Manual.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void onlineRegistrationIsSentAndSaved() throws Exception {
        Activity login = register("Ann Moyo", "+263 771 000 111");
        // The reply comes back asynchronously, so the looper is idled until login finishes.
        Screens.waitFor(login::isFinishing);
        assertTrue(recorded("Ann Moyo", "+263 771 000 111"));
        // A flag of 1 marks the row as already sent.
        assertEquals("Ann Moyo +263 771 000 111 1\n", contacts());
        assertEquals("Thank you Ann Moyo, +263 771 000 111 is registered.",
                ShadowToast.getTextOfLatestToast());
        assertOpensMenu(login);
    }

    @Test
    public void refusedPhoneStaysWithServersMessage() throws Exception {
        // The server's phone check refuses call me because it has letters. Its message is toasted,
        // and no row is kept, not even one with flag 0.
        Activity login = register("Ann", "call me");
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not a phone number: call me", ShadowToast.getTextOfLatestToast());
        assertEquals("", contacts());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void offlineRegistrationIsSavedUnsent() throws Exception {
        // With no active network, the row is kept with flag 0 and the local success string is
        // shown instead of a server message.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity login = register("Ben", "0772000222");
        assertEquals("Ben 0772000222 0\n", contacts());
        assertEquals(app.getString(R.string.login_suceess), ShadowToast.getTextOfLatestToast());
        assertOpensMenu(login);
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        // A name of one space counts as missing, so nothing is stored and no screen is opened.
        Activity login = register(" ", "0772000222");
        assertEquals(app.getString(R.string.missin_para), ShadowToast.getTextOfLatestToast());
        assertEquals("", contacts());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void connectivityChangeUploadsOfflineRegistrations() throws Exception {
        DBHelper db = new DBHelper(app);
        db.insertContact("Cy Dube", "0773000333", 0);
        // This makes two unsent rows; the server refuses the second one's phone.
        db.insertContact("Di", "call me", 0);
        // The connectivity broadcast alone starts the upload.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Replies come in row order: the refused row's reply has come once the first is marked.
        Screens.waitFor(() -> contacts().startsWith("Cy Dube 0773000333 1"));
        assertTrue(recorded("Cy Dube", "0773000333"));
        assertEquals("Cy Dube 0773000333 1\nDi call me 0\n", contacts());
    }
}
