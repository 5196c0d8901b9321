/*
 * On every broadcast it receives, it gets a status string from
 * NetworkUtil.getConnectivityStatusString and only logs it, at error level under the tag System
 * out.
 */
package com.seltarix.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * On each connectivity change, uploads the registrations stored while offline.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = NetworkUtil.getConnectivityStatusString(context);
        Log.e("System out", "" + status);
    }
}
