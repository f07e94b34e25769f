package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's bitmap descriptor factory (not served). The stand-in map draws
 * nothing, so the image is not loaded.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
