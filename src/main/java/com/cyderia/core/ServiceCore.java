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

import okhttp3.aa;

import rx.a.b.a_2;
import rx.b.b_2;
import rx.e.e;

public class ServiceCore {

    public void loadPark(int cityId,String key,ActionListener<List<ParkResult.Park>> listener){
        final ActionListener<List<ParkResult.Park>> getListener = ViewListenerProxy.proxy(listener);

        aa postBody = RequestBuilder.create()
                .put("cid", cityId)
                .put("search", key)
                .put("p", 1)
                .put("num", 500)
                .put("key", "YOUR_PARK_API_KEY").build();

        PayServiceFactory.createService(ApiService.class)
                .fetchParkList(postBody)
                .b(e.a())
                .a(a_2.a())
                .a(new b_2<List<ParkResult>>() {
                    @Override
                    public void call(List<ParkResult> resultBeans) {
                        onParkLoaded(resultBeans);
                    }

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
            final ActionListener<ParkDetail> getListener = ViewListenerProxy.proxy(listener);
            PayServiceFactory.createService(ApiService.class)
                    .fetchParkDetails(parkId)
                    .b(e.a())
                    .a(a_2.a())
                    .a(new b_2<List<ParkDetail>>() {
                        @Override
                        public void call(List<ParkDetail> parkDetails) {
                            onParkDetailLoaded(parkDetails);
                        }

                        public void onParkDetailLoaded(List<ParkDetail> parkDetails){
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
