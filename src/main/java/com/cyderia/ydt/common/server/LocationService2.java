/*
 * Obtains one location fix from the Baidu location SDK on a timer and broadcasts it inside the
 * app. The constructor posts an immediate handler message. Each onMessage starts a fresh
 * LocationClient and schedules the next cycle 180000 ms (three minutes) later. The listener keeps
 * only fixes of type 61 or 161, stops the client after the first good fix, broadcasts it as JSON
 * and stores it through AppSettings. More than five bad results in a row also stop the client.
 * Receivers register through the static helpers and decode with parseLocation, and stop() must be
 * called to end the cycle.
 */
package com.cyderia.ydt.common.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.LocationType;

public class LocationService2 extends BaseService implements SoftHandler.MessageListener {
    private LocationClient locationClient;
    /**
     * Counts bad results since the last good fix or the last reset after too many failures.
     */
    private int errorCount;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double longitude = bdLocation.getLongitude();
            double latitude = bdLocation.getLatitude();

            // Only loc types 61 and 161 count as a fix; anything else raises errorCount. On the
            // sixth bad result in a row (errorCount 6 > 5) the counter resets and the client is
            // stopped until the next cycle.
            if (bdLocation.getLocType() != 61 && bdLocation.getLocType() != 161) {
                errorCount++;

                if (errorCount > 5) {
                    errorCount = 0;
                    stopLocation();
                }

                System.err.println("获取定位失败" + errorCount + "次");

                return;
            } else {
                errorCount = 0;
            }

            LocationMessage locationMessage = new LocationMessage(longitude, latitude);

            // 61 is tagged BAIDU_GPS; the only other accepted type, 161, is tagged BAIDU_NETWORK.
            if (bdLocation.getLocType() == 61) {
                locationMessage.setType(LocationType.BAIDU_GPS);
            } else {
                locationMessage.setType(LocationType.BAIDU_NETWORK);
            }

            locationMessage.setProvince(bdLocation.getProvince());
            locationMessage.setCity(bdLocation.getCity());
            locationMessage.setTime(System.currentTimeMillis());

            // Stopping before broadcasting keeps one fix per cycle, since a client set up with a
            // 1000 ms scan span would keep delivering results; the next onMessage builds a new
            // client.
            stopLocation();
            broadcastLocation(locationMessage);
            AppSettings.setLastLocation(locationMessage);

            System.err.println("获取定位成功");
        }

    };
    private SoftHandler handler;

    public LocationService2(Context context) {
        super(context);

        // SoftHandler holds this service only through a soft reference; message 0 starts the first
        // cycle at once.
        handler = new SoftHandler(this);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void stop() {
        // Pending cycles are dropped first so no later onMessage builds a client with the context
        // that super.stop() nulls.
        handler.removeCallbacksAndMessages(null);
        stopLocation();

        super.stop();
    }

    @Override
    public void onMessage(Message message) {
        // The what value is ignored; each cycle builds a new client and reschedules itself.
        startLocation();

        handler.sendEmptyMessageDelayed(0, 180000);
    }

    private void startLocation() {
        // Needs a non-null context, so this must not run after stop().
        locationClient = new LocationClient(context);
        locationClient.setLocOption(createClientOption());
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * A no-op when no client is active, so both the listener and stop() may call it.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient = null;
        }
    }

    private LocationClientOption createClientOption() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll requests Baidu-coordinate latitude and longitude, which the listener copies into
        // LocationMessage.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        // Address data is requested so the listener can read province and city.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        return option;
    }

    private void broadcastLocation(LocationMessage location) {
        // setPackage limits delivery to receivers in this app's package; the message travels as a
        // fastjson string under KEY_LOCATION_MESSAGE.
        Intent intent = new Intent(ACTION_LOCATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_LOCATION_MESSAGE, JSON.toJSONString(location));

        context.sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        // From API 33 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app reach it; older versions lack that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(ACTION_LOCATION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(ACTION_LOCATION));
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /**
     * Reverses the JSON encoding done in broadcastLocation.
     */
    public static LocationMessage parseLocation(Intent intent) {
        return JSON.parseObject(intent.getStringExtra(KEY_LOCATION_MESSAGE), LocationMessage.class);
    }

    private static final String ACTION_LOCATION = "com.cyderia.ydt.common.server.location";
    private static final String KEY_LOCATION_MESSAGE = "location_message_key";
}
