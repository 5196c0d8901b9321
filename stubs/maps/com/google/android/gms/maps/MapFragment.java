/*
 * Stand-in for the Google Maps Android API's MapFragment, which needs Google Play services.
 * Its view is text: each marker's title and position, and where the camera is centred.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        map.view = new TextView(getActivity());
        map.show();
        return map.view;
    }

    public final GoogleMap getMap() {
        // Never null here, unlike the Maps API's getMap, which gives null without Google Play
        // services.
        return map;
    }
}
