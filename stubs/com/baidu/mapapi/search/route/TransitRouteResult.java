package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu route planner's public-transit result (not served).
 */
public class TransitRouteResult extends SearchResult {
}
