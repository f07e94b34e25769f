package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay options (not served): describes an overlay to add.
 */
public abstract class OverlayOptions {
}
