/*
 * Checks the map entry from the BIN finder: before any search it shows a dialog instead of opening
 * the map, and after a search the map draws one titled marker per found BIN, taken from the latest
 * search.
 */
package com.example.dms;

import static com.example.dms.BinFinderTest.searchDivision;
import static com.example.dms.ServerSupport.waitFor;
import static com.example.dms.ServerSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void mapBeforeASearchAsksForOne() throws InterruptedException {
        // The point list is static and may still hold results of an earlier test, so it is emptied
        // to model a first visit.
        LatLang.LatLngArrayList.clear();
        BinFinder finder = Robolectric.buildActivity(BinFinder.class).setup().get();
        finder.findViewById(R.id.btnMap).performClick();

        waitForDialog(finder, "Press Search Button First");
        assertNull(shadowOf(finder).getNextStartedActivity());
    }

    @Test
    public void mapShowsOneMarkerForEachBinOfTheLastSearch() throws Exception {
        // CameraUpdateFactory gets a mocked delegate so that newLatLng, which onMapReady calls
        // whenever points exist, returns a wrapper here.
        ICameraUpdateFactoryDelegate cameraUpdates = mock(ICameraUpdateFactoryDelegate.class);
        when(cameraUpdates.newLatLng(any())).thenReturn(mock(IObjectWrapper.class));
        CameraUpdateFactory.zza(cameraUpdates);

        BinFinder finder = searchDivision(1);
        finder.findViewById(R.id.btnMap).performClick();
        Intent started = shadowOf(finder).getNextStartedActivity();
        // Starts the map screen with the very intent the finder sent.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, started).setup().get();

        List<MarkerOptions> markers = markersOf(maps, 2);
        assertEquals("Banani Traders", markers.get(0).getTitle());
        assertEquals(23.7937, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(90.4066, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("Gulshan Foods", markers.get(1).getTitle());

        // The map screen stays open while the finder searches division 2; calling onMapReady again
        // then shows only that result, so a new search replaces the points rather than adding to
        // them.
        finder.spDivisionName.setSelection(2);
        finder.findViewById(R.id.btnSearch).performClick();
        waitFor("the second search", () -> finder.tvDataFound.getText().toString().equals("Total Data Found: 1"));
        assertEquals("Dilkusha Imports", markersOf(maps, 1).get(0).getTitle());
    }

    /**
     * Hands onMapReady a map backed by a mock delegate and captures the marker options it adds,
     * failing unless exactly count markers were added.
     */
    private static List<MarkerOptions> markersOf(MapsActivity maps, int count) throws Exception {
        IGoogleMapDelegate map = mock(IGoogleMapDelegate.class);
        maps.onMapReady(new GoogleMap(map));
        ArgumentCaptor<MarkerOptions> markers = ArgumentCaptor.forClass(MarkerOptions.class);
        verify(map, times(count)).addMarker(markers.capture());
        return markers.getAllValues();
    }
}
