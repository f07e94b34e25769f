/*
 * Searches nearby vehicles or sites through MpcRequests and pages further results with a
 * server-issued session token. Each successful response replaces the session field with the token
 * it returns. getNearbyMore sends that token to fetch the next batch, so it can only proceed after
 * one of the two searches has succeeded.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ListListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.NearbyItem;
import com.cyderia.data.mpc.MpcRequests;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcResult;

import java.util.List;

import rx.functions.Action1;

public class NearbyCore {

    /**
     * Token from the last successful response under the "session" key; it stays null until a
     * search succeeds.
     */
    private String session;
    private static final String SESSION = "session";

    public void getNearbyCar(final int range, float lat, float lng,
                             int radius, int pageSize, LocationMessage message, ListListener<NearbyItem> listener) {
        final ListListener proxy = ViewListenerProxy.proxy(listener);

        // A zero latitude or longitude is sent as 1, e.g. (0, 116.4) goes out as (1, 116.4).
        float tempLat = (lat == 0) ? 1 : lat;
        float tempLng = (lng == 0) ? 1 : lng;

        MpcRequests.searchNearby(1, pageSize, range, tempLat, tempLng, radius, true, message)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((MpcResult) o);
                    }

                    public void handleResult(MpcResult result) {
                        if (result.isOk()) {
                            session = result.getStringValue(SESSION);
                            List<NearbyItem> list = result.asItemList(NearbyItem.class);
                            proxy.onSuccess(list);
                        } else {
                            proxy.onError(result.getErrCode(), result.getErrMsg());
                        }
                    }
                }, new ErrorAction(proxy));
    }

    public void getNearbySite(int pageSize, LocationMessage message, ListListener<NearbyItem> listener) {
        final ListListener proxy = ViewListenerProxy.proxy(listener);
        // The site search passes zero for range, latitude, longitude and radius, unlike
        // getNearbyCar.
        MpcRequests.searchNearby(2, pageSize, 0, 0, 0, 0, true, message)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((MpcResult) o);
                    }

                    public void handleResult(MpcResult result) {
                        if (result.isOk()) {
                            session = result.getStringValue(SESSION);
                            List<NearbyItem> list = result.asItemList(NearbyItem.class);
                            proxy.onSuccess(list);
                        } else {
                            proxy.onError(result.getErrCode(), result.getErrMsg());
                        }
                    }
                }, new ErrorAction(proxy));
    }

    public void getNearbyMore(final ListListener<NearbyItem> listener) {
        final ListListener proxy = ViewListenerProxy.proxy(listener);
        // Without a token from an earlier search, no request is made and the error goes straight
        // to the unwrapped listener.
        if (session == null) {
            listener.onError(0, "session为空");
            return;
        }
        MpcRequests.fetchProfile(session)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((MpcResult) o);
                    }

                    public void handleResult(MpcResult result) {
                        if (result.isOk()) {
                            // Each page replaces the token, so repeated calls move forward through
                            // the results.
                            session = result.getStringValue(SESSION);
                            List<NearbyItem> list = result.asItemList(NearbyItem.class);
                            proxy.onMoreSuccess(list);
                        } else {
                            proxy.onError(result.getErrCode(), result.getErrMsg());
                        }
                    }
                }, new ErrorAction(proxy));
    }
}
