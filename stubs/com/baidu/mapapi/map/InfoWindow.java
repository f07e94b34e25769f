package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's info window (not served): a view shown over a map point,
 * shifted by yOffset pixels. The stand-in map draws nothing, so nothing is kept.
 */
public class InfoWindow {

    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
