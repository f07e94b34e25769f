package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's camera change (not served).
 */
public class MapStatusUpdate {
}
