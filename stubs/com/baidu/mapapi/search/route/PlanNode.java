package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu route planner's route end (not served): a point, or a place in a city.
 */
public class PlanNode {

    private PlanNode() {
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode();
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode();
    }
}
