/*
 * Stand-in for the Google Maps Android API's GoogleMap: it keeps the markers and the camera,
 * and writes them into its MapFragment's text view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    TextView view;
    private final StringBuilder markers = new StringBuilder();
    private CameraUpdate camera;

    /**
     * Returns nothing in this stub, unlike the Maps API, whose addMarker returns the Marker it
     * added.
     */
    public final void addMarker(MarkerOptions options) {
        markers.append("Marker ").append(options.getTitle()).append(" at ")
                .append(options.getPosition()).append('\n');
        show();
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    void show() {
        if (view != null) {
            view.setText(markers + (camera == null ? "" : "Centred on " + camera.target
                    + ", zoom " + camera.zoom));
        }
    }
}
