/*
 * Builds the map screen in one pass of onCreate: inflate activity_map, take the GoogleMap from the
 * MapFragment with id map, add one marker titled Office at OFFICE, then move the camera onto that
 * point at zoom 15.
 */
package com.quanoren;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the office on a map, with a marker, centred on it.
 */
public class Activity_map extends BaseActivity {

	/**
	 * An example location in Harare: the office's real place is not known.
	 */
	static final LatLng OFFICE = new LatLng(-17.8292, 31.0522);
	GoogleMap map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		// Must come after setContentView, because the fragment exists only once the layout is
		// inflated; before that findFragmentById gives null and this line throws.
		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		map.addMarker(new MarkerOptions().position(OFFICE).title("Office"));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(OFFICE, 15));
	}
}
