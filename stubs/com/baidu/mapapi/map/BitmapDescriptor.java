package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's bitmap descriptor (not served): an image for an overlay.
 */
public class BitmapDescriptor {
}
