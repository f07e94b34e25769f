package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu route planner's result listener (not served).
 */
public interface OnGetRoutePlanResultListener {

    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
