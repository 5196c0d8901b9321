/*
 * Gives the same pages as BoilerAdapter: the constructor passes its three arguments up unchanged
 * and nothing is overridden.
 */
package com.seltarix.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * The contact screen's header images, shown as BoilerAdapter shows manual pages.
 */
public class ContactusAdapter extends BoilerAdapter {

    public ContactusAdapter(Context context, Activity activity, int[] images) {
        super(context, activity, images);
    }
}
