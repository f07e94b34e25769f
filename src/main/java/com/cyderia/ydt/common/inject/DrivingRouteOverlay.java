package com.cyderia.ydt.common.inject;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线图层：把一条驾车路线放到百度地图上。
 * 百度地图SDK在这里只有替身（stubs），路线不带可画的点、地图什么也不画，
 * 所以图层只保存路线，addToMap和zoomToSpan不往地图上加任何东西。
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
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
