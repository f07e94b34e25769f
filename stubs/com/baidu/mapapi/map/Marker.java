package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's marker (not served): a point overlay on the map.
 */
public class Marker {
}
