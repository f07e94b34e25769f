/*
 * Implements Baidu Map's marker-click callback for a driving route layer whose methods keep no
 * state and change nothing on the map.
 */
package com.cyderia.ydt.common.inject;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线图层：把一条驾车路线放到百度地图上。
 * 这里的百度地图什么也不画、路线也不带可画的点，
 * 所以图层不保存什么，addToMap和zoomToSpan不往地图上加任何东西。
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
    }

    /**
     * The route is not stored, so a later addToMap or zoomToSpan has nothing to draw or fit.
     */
    public void setData(DrivingRouteLine routeLine) {
    }

    public void addToMap() {
    }

    public void zoomToSpan() {
    }

    /**
     * 图层没有标记，点击不处理
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
