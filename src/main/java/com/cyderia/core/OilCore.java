/*
 * Issues the app's oil card requests: a station lookup, trade records, a driver's balance, a red
 * package claim, a driver's oil types and order creation. Each public method follows the same
 * pattern. It wraps the caller's listener through ViewListenerProxy and builds an ApiService
 * through LongTimeoutApiFactory, using a fixed base URL and the token LoginModel holds at call
 * time. It then runs the request on the Rx IO scheduler and delivers the result on the Android
 * main thread. A ResponseCallback forwards each outcome to onSuccess or onError on the wrapped
 * listener. The class keeps no fields, so calls may come in any order and may overlap.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;
import com.cyderia.data.module.CreateOilOrderResponse;
import com.cyderia.data.module.DriverAccountInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.OilStationInfo;
import com.cyderia.data.module.OilStationInfoBean;
import com.cyderia.data.module.OilTradeInfo;
import com.cyderia.data.module.reqeuest.AddStaionOilRequestBean;
import com.cyderia.data.module.reqeuest.OilStationRequestBean;
import com.cyderia.data.module.reqeuest.OilStationRequetBean;
import com.cyderia.data.module.reqeuest.OilTradeRequestBean;
import com.cyderia.data.module.reqeuest.RedPackageRequestBean;

import java.math.BigDecimal;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 油卡业务类
 */
public class OilCore {

    /**
     * 查询油站
     *
     * @param requestBean 请求参数
     * @param listener 回调
     */
    public void queryOilStations(OilStationRequestBean requestBean, ActionListener<List<OilStationInfo>> listener) {
        // Only this wrapped listener receives later callbacks; the subscriber below captures it,
        // and the raw listener is never called directly.
        ActionListener<List<OilStationInfo>> getListener = ViewListenerProxy.proxy(listener);
        // A new service is built on every call, so a token change in LoginModel applies to the
        // next request with no rebuild here. The request bean is passed through unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://api.example:6622", LoginModel.getPxToken())
                .queryOilStations(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OilStationInfo>>() {
                    @Override
                    public void onSuccess(List<OilStationInfo> result) {
                        // The list is handed over exactly as received; no null or empty
                        // substitution happens here.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // The code and message from ResponseCallback reach the caller unchanged.
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 获取油卡流程记录
     *
     * @param requestBean 请求参数
     * @param listener    回调
     */
    public void getOilTrade(OilTradeRequestBean requestBean, ActionListener<List<OilTradeInfo>> listener) {
        // Same flow as queryOilStations, but the bean goes to the trade flow endpoint.
        ActionListener<List<OilTradeInfo>> getListener = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://api.example:6622", LoginModel.getPxToken())
                .queryOilTradeFlow(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OilTradeInfo>>() {
                    @Override
                    public void onSuccess(List<OilTradeInfo> result) {
                        // Records are forwarded as received, with no filtering or sorting on the
                        // client.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });

    }

    /**
     * 司机（加油工）获取余额
     *
     * @param listener 回调
     */
    public void getOilDriverAccountOfDriver(ActionListener<DriverAccountInfo> listener) {
        // No request bean is built; the only caller-dependent input is the token passed to the
        // factory.
        ActionListener<DriverAccountInfo> getListener = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://api.example:6622", LoginModel.getPxToken())
                .fetchDriverOilAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<DriverAccountInfo>() {
                    @Override
                    public void onSuccess(DriverAccountInfo result) {
                        // The account info object is passed on as received.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 领取消息中带的油卡红包
     *
     * @param messageId        消息id
     * @param oilRedPackageId  红包id
     * @param listener         领取监听器
     */
    public void claimRedPackage(String messageId, String oilRedPackageId, ActionListener<String> listener) {
        // A fresh bean is filled on each call. Null ids are copied as they are, because nothing
        // checks them here.
        RedPackageRequestBean requestBean = new RedPackageRequestBean();
        requestBean.setMessageId(messageId);
        requestBean.setOilRedPackageId(oilRedPackageId);

        // The proxy is taken after the bean is built; bean setup cannot fail, so the listener
        // always gets exactly one outcome from the request.
        ActionListener<String> getListener = ViewListenerProxy.proxy(listener);

        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://api.example:6622", LoginModel.getPxToken())
                .claimRedPackage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The result string from the claim call is forwarded without parsing.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 司机加油工查询自己加油卡的油类系列
     *
     * @param driverId 司机Id
     * @param listenr  回调
     */
    public void queryDriverOilNumber(String driverId, ActionListener<OilStationInfoBean> listenr) {
        // The driverId argument is the only value placed in the bean, through setOilStationId.
        OilStationRequetBean oilStationRequetBean = new OilStationRequetBean();
        oilStationRequetBean.setOilStationId(driverId);
        ActionListener<OilStationInfoBean> getListener = ViewListenerProxy.proxy(listenr);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://api.example:6622", LoginModel.getPxToken())
                .queryDriverOilNumber(oilStationRequetBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<OilStationInfoBean>() {
                    @Override
                    public void onSuccess(OilStationInfoBean result) {
                        // The OilStationInfoBean is forwarded as a single object, not a list.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 创建订单
     *
     * @param OilInfoId   油站id
     * @param AgreementId 用户id
     * @param oilName     油品名称
     * @param OilNumber   加油数量
     * @param listener    回调
     */
    public void createOilOrder(String OilInfoId, String AgreementId, String oilName, String OilNumber, ActionListener<CreateOilOrderResponse> listener) {
        // Arguments map by position: OilInfoId becomes the station id and AgreementId the user id.
        AddStaionOilRequestBean oil = new AddStaionOilRequestBean();
        oil.setOilStationId(OilInfoId);
        oil.setUserId(AgreementId);
        oil.setOilName(oilName);
        // OilNumber is parsed with the BigDecimal string constructor before the listener is
        // wrapped or any request is made. For example, "12.50" becomes 12.50 with scale 2. A null
        // throws NullPointerException, and text such as "abc" throws NumberFormatException. In
        // both cases the exception reaches the caller and no listener callback fires.
        oil.setOilNumber(new BigDecimal(OilNumber));
        ActionListener<CreateOilOrderResponse> getListener = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://api.example:6622", LoginModel.getPxToken())
                .createOilOrder(oil)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CreateOilOrderResponse>() {
                    @Override
                    public void onSuccess(CreateOilOrderResponse result) {
                        // The order response is handed back whole, so the caller reads the created
                        // order from it.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });

    }
}
