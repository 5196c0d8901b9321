/*
 * Tells whether the device has a connected active network, as ConnectivityManager reports it.
 */
package com.seltarix.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Checknet {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and that counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
