/*
 * Shows a driving route between two locations on a Baidu map. The two location codes come from the
 * from_field and to_field intent extras, or from saved state after recreation, and a zero in
 * either one closes the screen. onCreate sets the title from both location names, takes the map
 * from the finder's MapView and starts a driving search; the listener then draws the first route
 * line it gets back. The MapView follows the activity through onResume, onPause and onDestroy, and
 * onDestroy also destroys the search object.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.ydt.common.inject.DrivingRouteOverlay;
import com.jyt.wlhy_client.R;

/**
 * 显示路线信息
 */

public class RouteActivity extends BaseFinderActivity<RouteViewFinder> {

    /**
     * Location codes passed to LocationHelper; 0 means unset, which is both the default for a
     * missing extra and the value onCreate rejects.
     */
    private int fromField;
    private int toField;
    private BaiduMap baiduMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state comes before the intent, so a recreated screen keeps its endpoints; the keys
        // match those written in onSaveInstanceState.
        if (savedInstanceState != null){
            fromField = savedInstanceState.getInt("from_field");
            toField = savedInstanceState.getInt("to_field");
        } else {
            fromField = getIntent().getIntExtra("from_field", 0);
            toField = getIntent().getIntExtra("to_field", 0);
        }
        // Either code being 0, for example an intent without to_field, shows a toast and finishes;
        // the return keeps the map and search code below from running.
        if (fromField == 0 || toField == 0){
            showToast("路线出发到达不明确");
            finish();
            return;
        }
        setStatusBarWhite();

        String title = LocationHelper.getLocationName(fromField, 1) + " → " + LocationHelper.getLocationName(toField, 1);
        viewFinder.titleView.setText(title);

        // baiduMap must be set before planRoute, because the result listener draws onto it.
        baiduMap = viewFinder.mapView.getMap();

        planRoute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("from_field", fromField);
        outState.putInt("to_field", toField);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewFinder.mapView.onResume();
    }

    @Override
    protected void onPause() {
        viewFinder.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // routeSearch stays null when onCreate returned early, so it is destroyed only if
        // planRoute ran.
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        viewFinder.mapView.onDestroy();
        super.onDestroy();
    }

    private RoutePlanSearch routeSearch;
    private void planRoute(){
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routeListener);

        // Each node passes the province name as the city argument and the city name as the place
        // argument of withCityNameAndPlaceName.
        PlanNode startNode = PlanNode.withCityNameAndPlaceName(LocationHelper.getProvinceName(fromField), LocationHelper.getCityName(fromField));
        PlanNode endNode = PlanNode.withCityNameAndPlaceName(LocationHelper.getProvinceName(toField), LocationHelper.getCityName(toField));
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        drivingRoutePlanOption = drivingRoutePlanOption.from(startNode).to(endNode);
        routeSearch.drivingSearch(drivingRoutePlanOption);
    }

    /**
     * Results arrive asynchronously after drivingSearch. Only the driving callback does any work,
     * since drivingSearch is the only search issued here.
     */
    private OnGetRoutePlanResultListener routeListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null result, or any error code other than NO_ERROR, shows a toast and closes the
            // screen.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR){
                showToast("抱歉，未找到结果");
                finish();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
                showToast("抱歉，未找到结果");
                finish();
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR){
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(drivingRouteOverlay);
                // Only the first returned route line is drawn. The overlay also serves as the
                // map's marker click listener, and zoomToSpan fits the view to the route.
                drivingRouteOverlay.setData(result.getRouteLines().get(0));
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }
    };

}
