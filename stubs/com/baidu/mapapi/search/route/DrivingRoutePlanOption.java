package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu route planner's driving request (not served): start and end. The
 * stand-in answers every search empty, so the request is not kept.
 */
public class DrivingRoutePlanOption {

    public DrivingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
