/*
 * Lets the user pick a departure and a destination, each as a city from a drop-down picker and
 * then an address from a search window, and shows the driving distance between the two points.
 * Choosing a suggestion stores its coordinates in fromPoint or toPoint. checkMileage needs both
 * before it starts a driving search on the RoutePlanSearch created in onCreate. The result comes
 * back asynchronously to routeListener, which writes the distance into mileageView. The pickers
 * and search windows are built on first use and kept, except that picking a new city drops the
 * matching search window.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.ydt.common.window.CityPickerWindow;
import com.cyderia.ydt.common.window.LocationSearchWindow;
import com.jyt.wlhy_client.R;

import java.util.List;

public class MileageActivity extends BaseFinderActivity<MileageViewFinder> {
    private LocationSearchWindow toAddressWindow;
    private LocationSearchWindow fromAddressWindow;
    /**
     * Coordinates of the chosen destination suggestion. It is null until one is picked, and
     * checkMileage will not search while it is null.
     */
    private com.baidu.mapapi.model.LatLng toPoint;
    private CityPickerWindow toCityPicker;
    /**
     * Departure counterpart of toPoint, set only when a suggestion is chosen in fromAddressWindow.
     */
    private com.baidu.mapapi.model.LatLng fromPoint;
    private CityPickerWindow fromCityPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mileage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("里程查询");

        // The search object must exist before any checkMileage call; onDestroy releases it.
        routeSearch=RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routeListener);
    }

    public void selectFromCity(View view){
        // Built once and reused, so the pick and dismiss listeners are attached only on this first
        // creation.
        if(fromCityPicker==null){
            fromCityPicker=new CityPickerWindow(this, 0);
            fromCityPicker.setCityPickListener(new CityPickerWindow.CityPickListener() {
                @Override
                public void onCityPicked(LocationItem locationItem) {
                    viewFinder.fromCityView.setText(LocationHelper.getLocationName(locationItem.id, 1));
                    fromAddressWindow=null;
                }
            });
            fromCityPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewFinder.fromCityView.setSelected(false);
                }
            });
        }
        fromCityPicker.showAsDropDown(viewFinder.fromCityView);
        // The selected state marks which city field has its picker open; the dismiss listener
        // clears it again.
        viewFinder.fromCityView.setSelected(true);
        viewFinder.toCityView.setSelected(false);
    }

    public void selectToCity(View view){
        if(toCityPicker==null){
            toCityPicker=new CityPickerWindow(this, 0);
            toCityPicker.setCityPickListener(new CityPickerWindow.CityPickListener() {
                @Override
                public void onCityPicked(LocationItem locationItem) {
                    viewFinder.toCityView.setText(LocationHelper.getLocationName(locationItem.id, 1));
                    toAddressWindow=null;
                }
            });
            toCityPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewFinder.toCityView.setSelected(false);
                    viewFinder.fromLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        // The departure row is hidden while the destination picker is open, and the dismiss
        // listener above shows it again.
        viewFinder.fromLayout.setVisibility(View.GONE);
        // Posting defers showing the drop-down until after the visibility change has been applied,
        // so the window is placed against toCityView where it sits after that layout change.
        viewFinder.fromLayout.post(new Runnable() {
            @Override
            public void run() {
                toCityPicker.showAsDropDown(viewFinder.toCityView);
                viewFinder.toCityView.setSelected(true);
                viewFinder.fromCityView.setSelected(false);
            }
        });
    }

    public void editFromDetail(View view){
        if(fromAddressWindow==null){
            // The city text is read when this window is built; a later city pick drops the window
            // so it is built again with the new city.
            fromAddressWindow=new LocationSearchWindow(this,viewFinder.fromCityView.getText().toString());
            fromAddressWindow.setSelectionListener(new LocationSearchWindow.OnSuggestionSelectedListener() {
                @Override
                public void onSelected(com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo suggestion) {
                    fromPoint=suggestion.getPt();
                    viewFinder.fromLocationView.setText(suggestion.getKey());
                }
            });
        }
        fromAddressWindow.showAtAnchor(findViewById(android.R.id.content));
    }

    public void editToDetail(View view){
        if(toAddressWindow==null){
            // Same rebuild rule as the departure window: the city text is captured here, and
            // picking a destination city nulls this field.
            toAddressWindow=new LocationSearchWindow(this,viewFinder.toCityView.getText().toString());
            toAddressWindow.setSelectionListener(new LocationSearchWindow.OnSuggestionSelectedListener() {
                @Override
                public void onSelected(com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo suggestion) {
                    toPoint=suggestion.getPt();
                    viewFinder.toLocationView.setText(suggestion.getKey());
                }
            });
        }
        toAddressWindow.showAtAnchor(findViewById(android.R.id.content));
    }

    public void checkMileage(View view){
        // The points are set only by choosing a suggestion; the location text views are not read
        // here, so a missing end gets its own toast.
        if(fromPoint==null){
            showToast("请输入出发地");
            return;
        }
        if(toPoint==null){
            showToast("请输入目的地");
            return;
        }
        PlanNode from= PlanNode.withLocation(fromPoint);
        PlanNode to= PlanNode.withLocation(toPoint);
        DrivingRoutePlanOption option=new DrivingRoutePlanOption().from(from).to(to);
        // The outcome arrives later in routeListener's onGetDrivingRouteResult, not as a return
        // value.
        routeSearch.drivingSearch(option);
    }

    private OnGetRoutePlanResultListener routeListener=new OnGetRoutePlanResultListener() {
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult routeResult) {
            // Any other error code clears the mileage text and shows a failure message.
            if(routeResult.error== SearchResult.ERRORNO.NO_ERROR){
                // Only the first route line is used.
                List<com.baidu.mapapi.search.route.DrivingRouteLine> routes=routeResult.getRouteLines();
                if(routes==null||routes.size()==0){
                    showToast("查找路线失败");
                    return;
                }
                // distance is given in metres, shown in kilometres
                int distance=routes.get(0).getDistance()/1000;
                // The integer division above truncates. For example, 12,700 m gives 12, and 850 m
                // gives 0, which is shown as "<1".
                if(distance<1){
                    viewFinder.mileageView.setText("<1");
                }
                else{
                    viewFinder.mileageView.setText(String.valueOf(distance));
                }
            }
            else{
                viewFinder.mileageView.setText("");
                showToast("查找路线失败");
            }
        }

        // Only driving searches are issued, so the transit and walking callbacks are left empty.
        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }
    };
    private RoutePlanSearch routeSearch;

    @Override
    protected void onDestroy() {
        // Releases the search object created in onCreate.
        routeSearch.destroy();
        super.onDestroy();
    }
}
