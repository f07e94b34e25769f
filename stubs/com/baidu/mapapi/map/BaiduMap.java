package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's map controller (not served). Nothing is rendered, so overlays,
 * info windows, camera moves and listeners are accepted and not drawn.
 */
public class BaiduMap {

    /** Told when a marker on the map is tapped. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
