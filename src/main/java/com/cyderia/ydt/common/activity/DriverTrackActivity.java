/*
 * Shows one driver's last reported position on a Baidu map: a marker and a name bubble at the
 * point, the report time, and an address found by reverse geocoding. The screen starts either from
 * a user id, which is fetched through userCore and answered in userDetailListener, or from a ready
 * UserDetail, and both paths end in showDriverLocation. The map view's lifecycle calls follow the
 * activity's own, and the GeoCoder, created on first use, is released in onDestroy. The id_field
 * and info_field keys are shared by the start helpers, onCreate and onSaveInstanceState, so they
 * must stay identical in all three places.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.UserDetail;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DriverTrackActivity extends BaseFinderActivity<DriverTrackViewFinder> {
    /**
     * Never assigned in this class; onCreate relies on it being set whenever the screen was
     * started with an id.
     */
    @AutoCreate
    public UserCore userCore;

    private BaiduMap baiduMap;             // 地图实例
    private com.baidu.mapapi.search.geocode.GeoCoder geoCoder;

    private String userId;                  // 用户id
    private UserDetail userDetail;          // 用户信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_track;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so a recreated screen reuses what it was started with;
        // both sources use the same two keys.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("id_field");
            userDetail = (UserDetail)savedInstanceState.getSerializable("info_field");
        } else {
            userId = getIntent().getStringExtra("id_field");
            userDetail = (UserDetail)getIntent().getSerializableExtra("info_field");
        }

        // With neither an id nor a detail there is nothing to show, so the screen closes at once.
        if (userId == null && userDetail == null) {
            finish();
            return;
        }

        setStatusBarWhite();

        viewFinder.titleView.setText("司机位置");

        baiduMap = viewFinder.mapView.getMap();

        showLoading();
        // An id takes precedence: if a detail was also supplied it is ignored, and loading stays
        // visible until the listener answers.
        if (userId != null) {
            userCore.getUserDetail(userId, userDetailListener);
        } else if (userDetail != null) {
            hideLoading();
            showDriverLocation(userDetail);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("id_field", userId);
        outState.putSerializable("info_field", userDetail);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must be told about resume, pause and destroy; it resumes after the
        // activity and pauses before it.
        viewFinder.mapView.onResume();
    }

    @Override
    protected void onPause() {
        viewFinder.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The GeoCoder exists only once reverseGeocode has run, hence the null check before
        // releasing it.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        viewFinder.mapView.onDestroy();
        super.onDestroy();
    }

    // 显示司机位置
    private void showDriverLocation(UserDetail userDetail) {
        // A null detail is ignored, leaving an empty map with loading already hidden by the
        // caller.
        if (userDetail == null)
            return;

        // Either coordinate below 1, including 0, counts as no uploaded location: the user gets a
        // toast and the screen closes before anything is drawn.
        if (userDetail.xlng < 1 || userDetail.ylat < 1) {
            showToast("该用户没有上传位置信息");
            finish();
            return;
        }

        // xlng is the longitude and ylat the latitude; the helpers take (lng, lat) and swap them
        // into LatLng's (lat, lng) order.
        addLocationMarker(userDetail.xlng, userDetail.ylat);
        addNameInfoWindow(userDetail.xlng, userDetail.ylat, userDetail.username);

        showUpdateTime(userDetail.time);

        reverseGeocode(userDetail.xlng, userDetail.ylat);
    }

    // 添加司机位置marker
    private void addLocationMarker(double lng, double lat) {
        LatLng point = new LatLng(lat, lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_driver_location);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        baiduMap.addOverlay(option);

        // Centres the camera on the marker at zoom level 18.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 18));
    }

    // 添加姓名气泡
    private void addNameInfoWindow(double lng, double lat, String name) {
        TextView textView = new TextView(getApplicationContext());
        // A fixed suffix is appended to the name; a null name shows as the text null.
        textView.setText(name + " 师傅");
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.text_size_tip));
        int padding = getResources().getDimensionPixelOffset(R.dimen.layout_space);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundResource(R.drawable.map_info_window_background);
        // 主动测量，以便用测得的高度作为气泡的偏移
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LatLng point = new LatLng(lat, lng);
        // The negated measured height becomes the bubble's y offset, so a bubble measured at 60 px
        // is placed with offset -60 from the point.
        InfoWindow overlay = new InfoWindow(textView, point, -textView.getMeasuredHeight());
        baiduMap.showInfoWindow(overlay);
    }

    // 显示上报时间
    private void showUpdateTime(long time) {
        // Shows month-day and 24-hour time without a year; the value is read as milliseconds since
        // the epoch and shown in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        viewFinder.timeView.setText(format.format(new Date(time)));
    }

    // 反向地理编码，获取经纬度所在位置
    private void reverseGeocode(double lng, double lat) {
        // The coder and its listener are created once and reused by later lookups; results arrive
        // asynchronously through the listener.
        if (geoCoder == null) {
            geoCoder = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener() {
                @Override
                public void onGetReverseGeoCodeResult(com.baidu.mapapi.search.geocode.ReverseGeoCodeResult reverseGeoCodeResult) {
                    // A missing or failed result hides the whole address row instead of leaving
                    // empty text in it.
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        viewFinder.locationLayout.setVisibility(View.GONE);
                    } else {
                        viewFinder.describeView.setText(reverseGeoCodeResult.getAddress());
                        viewFinder.locationLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        LatLng point = new LatLng(lat, lng);
        geoCoder.reverseGeoCode(new com.baidu.mapapi.search.geocode.ReverseGeoCodeOption().location(point));
    }

    // ==================== 用户信息module监听器 ====================
    private ActionListener<UserDetail> userDetailListener = new ActionListener<UserDetail>() {
        @Override
        public void onSuccess(UserDetail data) {
            showDetail(data);
        }

        // The fetched detail goes straight to showDriverLocation and is not stored in userDetail,
        // so a restored id-started screen fetches it again.
        public void showDetail(UserDetail data) {
            hideLoading();
            showDriverLocation(data);
        }

        @Override
        public void onError(int errorCode, String error) {
            // A failed fetch closes the screen after the toast, since there is no position to
            // show.
            hideLoading();
            showToast("获取用户位置信息失败");
            finish();
        }
    };
    // ===========================================================

    public static void startByUserId(Activity from, String id) {
        // Supplies only the id extra, so onCreate takes the fetch path.
        Intent intent = new Intent(from, DriverTrackActivity.class);
        intent.putExtra("id_field", id);
        from.startActivity(intent);
    }

    public static void startByDetail(Activity from, UserDetail userDetail) {
        // Supplies only the detail extra, so the map is drawn at once without a request.
        Intent intent = new Intent(from, DriverTrackActivity.class);
        intent.putExtra("info_field", userDetail);
        from.startActivity(intent);
    }
}
