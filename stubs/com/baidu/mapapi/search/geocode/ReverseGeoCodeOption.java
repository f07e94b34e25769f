package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu geocoder's reverse request (not served): the point to look up. The
 * stand-in answers every search empty, so the point is not kept.
 */
public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
