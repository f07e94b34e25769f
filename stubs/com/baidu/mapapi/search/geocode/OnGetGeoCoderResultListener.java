package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu geocoder's result listener (not served); only the reverse geocoding
 * answer is used here.
 */
public interface OnGetGeoCoderResultListener {

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
