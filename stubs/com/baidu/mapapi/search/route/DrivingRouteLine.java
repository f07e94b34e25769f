package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu route planner's driving route (not served): its length in metres.
 */
public class DrivingRouteLine {
    private int distance;

    public int getDistance() {
        return distance;
    }
}
