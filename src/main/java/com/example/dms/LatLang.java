/*
 * Static lists shared across screens. BinFinder refills the coordinates and bin names on each
 * search and clears them when leaving.
 */
package com.example.dms;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class LatLang {
    public static ArrayList<LatLng> LatLngArrayList  = new ArrayList<>();
    public static ArrayList<String> LatLangFlagList  = new ArrayList<>();
    public static ArrayList<String> revenuefinderArrayList = new ArrayList<>();
    public   LatLang(){

    }
}
