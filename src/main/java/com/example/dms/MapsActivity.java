/*
 * Displays the points of the last BIN search on a Google map, reading the static lists in LatLang
 * once the map becomes ready.
 */
package com.example.dms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map has loaded, so the markers come from whatever the
        // lists hold at that moment.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Index i pairs a position with the title at the same index, so LatLangFlagList must be at
        // least as long as LatLngArrayList.
        for (int i = 0; i < LatLang.LatLngArrayList.size(); i++) {
            googleMap.addMarker(new MarkerOptions()
                    .position(LatLang.LatLngArrayList.get(i))
                    .title(LatLang.LatLangFlagList.get(i)));
        }
        // Centres on the first point only; with no points the camera stays where the map opened.
        if (!LatLang.LatLngArrayList.isEmpty()) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLang.LatLngArrayList.get(0)));
        }
    }
}
