/*
 * Loads park data from the pay service: a list of parks for a city and search text, and the
 * details of one park by id. Both methods build a service through PayServiceFactory, run on the Rx
 * IO scheduler and deliver on the Android main thread. Each reduces a list response to its first
 * element and hands Rx errors to ErrorAction with the wrapped listener.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.PayServiceFactory;
import com.cyderia.data.net.body.RequestBuilder;
import com.cyderia.data.module.ParkDetail;
import com.cyderia.data.module.ParkResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ServiceCore {

    public void loadPark(int cityId,String key,ActionListener<List<ParkResult.Park>> listener){
        final ActionListener<List<ParkResult.Park>> getListener = ViewListenerProxy.proxy(listener);

        // The form carries the caller's city id and search text, a fixed page of 1, a num of 500
        // and a fixed key. One call therefore asks for at most the first 500 parks, and nothing
        // requests further pages.
        RequestBody postBody = RequestBuilder.create()
                .put("cid", cityId)
                .put("search", key)
                .put("p", 1)
                .put("num", 500)
                .put("key", "YOUR_PARK_API_KEY").build();

        PayServiceFactory.createService(ApiService.class)
                .fetchParkList(postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ParkResult>>() {
                    @Override
                    public void call(List<ParkResult> resultBeans) {
                        onParkLoaded(resultBeans);
                    }

                    // Only the first ParkResult wrapper's List field is passed on, so parks in any
                    // later wrapper are not delivered. An empty response gives an empty list, not
                    // null.
                    public void onParkLoaded(List<ParkResult> resultBeans) {
                        if (resultBeans.size() == 0) {
                            getListener.onSuccess(new ArrayList<ParkResult.Park>());
                        } else {
                            ParkResult resultBean = resultBeans.get(0);
                            getListener.onSuccess(resultBean.List);
                        }
                    }
                }, new ErrorAction(getListener));
        }


        //通过park-id获取园区详情
        public void loadParkDetail(String parkId,ActionListener<ParkDetail> listener){
            // The park id goes to fetchParkDetails unchanged.
            final ActionListener<ParkDetail> getListener = ViewListenerProxy.proxy(listener);
            PayServiceFactory.createService(ApiService.class)
                    .fetchParkDetails(parkId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<ParkDetail>>() {
                        @Override
                        public void call(List<ParkDetail> parkDetails) {
                            onParkDetailLoaded(parkDetails);
                        }

                        public void onParkDetailLoaded(List<ParkDetail> parkDetails){
                            // An empty response is reported as a success with a null detail, so
                            // the listener has to handle null. Otherwise the first detail is used
                            // and any others are ignored.
                            if (parkDetails.size() == 0) {
                                getListener.onSuccess(null);
                            } else {
                                ParkDetail parkDetail = parkDetails.get(0);
                                getListener.onSuccess(parkDetail);
                            }
                        }
                    }, new ErrorAction(getListener));
        }
}
