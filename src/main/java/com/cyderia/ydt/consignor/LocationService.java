/*
 * Registers a listener with each enabled system provider, GPS then network, while the service
 * runs; every fix, including the last known one at start, overwrites the static latitude and
 * longitude and is sent on through UserCore.updateLocation. Readers poll the static getters, so
 * stopping the service leaves the last values in place rather than resetting them.
 */
package com.cyderia.ydt.consignor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.cyderia.core.UserCore;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.util.Logger;

/**
 * 货主端定位服务：在前台页面运行期间用系统定位（GPS 与网络）持续取得当前位置，
 * 最新的经纬度保存在静态字段里，供上报 GPS、装货/到厂/卸货确认时读取，并报给 MPC（得出用户所在城市）。
 * 还没有取得位置时经纬度为 "0"。
 */
public class LocationService extends Service {
    /** 两次定位的最短间隔（毫秒） */
    private static final long MIN_TIME = 60 * 1000;

    /**
     * volatile so that a reader on another thread sees the latest fix written by updateLocation.
     */
    private static volatile String latitude = "0";
    private static volatile String longitude = "0";

    public static void start(Context context) {
        context.startService(new Intent(context, LocationService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    private LocationManager locationManager;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without a LocationManager no provider is registered and the coordinates keep their
        // current values.
        if (locationManager == null) {
            return;
        }
        // 没有定位权限或定位不可用时只记日志，经纬度保持上一次的值
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                updateLocation(locationManager.getLastKnownLocation(provider));
                // Minimum distance 0 means fixes arrive on time alone; with both providers
                // registered, whichever reports last sets the values.
                locationManager.requestLocationUpdates(provider, MIN_TIME, 0, locationListener);
            } catch (SecurityException | IllegalArgumentException e) {
                Logger.log("定位服务---无法使用" + provider + "定位：" + e.getMessage());
            }
        }
    }

    /**
     * A null fix, as getLastKnownLocation can return, changes nothing.
     */
    private static void updateLocation(Location location) {
        if (location == null) {
            return;
        }
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        // LocationMessage takes longitude first; the null listener means the result of the upload
        // is not looked at.
        new UserCore().updateLocation(new LocationMessage(location.getLongitude(), location.getLatitude()), null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Unregisters the listener so no fix reaches updateLocation after the service is
            // destroyed.
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
