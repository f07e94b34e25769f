/*
 * Sends the shop mall's oil card requests for the logged-in user: bound station ids, card info,
 * user info, refuel orders, refuel applications and a station's oil products. Each method copies
 * the login values rtk, uid and un from LoginModel into a request bean at call time. It then wraps
 * the caller's listener through ViewListenerProxy, runs the call on the Rx IO scheduler and
 * delivers on the Android main thread. getUserInfo alone uses LongTimeoutApiFactory, with its own
 * base URL and LoginModel's token; the other methods go through ApiServiceFactory.create2. No
 * request state is kept between calls.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;
import com.cyderia.data.module.DriverOilModel;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.OilInfoModel;
import com.cyderia.data.module.OilOrderDetailModel;
import com.cyderia.data.module.OileListModel;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.AddOilInfoRequestBean;
import com.cyderia.data.module.reqeuest.BaseRequestBean;
import com.cyderia.data.module.reqeuest.DriverAddOilRequestBean;
import com.cyderia.data.module.reqeuest.OileListRequetBean;

import java.math.BigDecimal;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城业务类
 */
public class ShopMallCore {

    public static final int USER_TYPE_DRIVER = 1;
    public static final int USER_TYPE_CONSIGNOR = 2;

    private static final String AUTHENTICATE_IP = "pic.example";
    private static final int AUTHENTICATE_PORT = 25616;



    /**
     * 司机获取加油站绑定编号
     */
    public void driveroilStationId(ActionListener<List<OileListModel>> listener) {
        // Only the wrapped listener is called, from the callback below.
        final ActionListener<List<OileListModel>> getListener = ViewListenerProxy.proxy(listener);
        // The bean holds only the three login values, so the logged-in identity is the only input
        // sent.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        // create2 takes no token; the bean is the only carrier of identity.
        ApiServiceFactory
                .create2(ApiService.class, "UTF-8")
                .fetchOilStationIds(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OileListModel>>() {
                    @Override
                    public void onSuccess(List<OileListModel> result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // The failure code and message pass through unchanged.
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 司机获取加油卡信息
     */
    public void driverOilInfo(ActionListener<List<DriverOilModel>> listener) {
        final ActionListener<List<DriverOilModel>> getListener = ViewListenerProxy.proxy(listener);
        // Same login-only bean as driveroilStationId, sent to the card info endpoint.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        ApiServiceFactory
                .create2(ApiService.class, "UTF-8")
                .fetchDriverOilInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DriverOilModel>>() {
                    @Override
                    public void onSuccess(List<DriverOilModel> result) {
                        // The list of card models is forwarded as received.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 获取用户的信息
     */
    public void getUserInfo(ActionListener<List<UserInfoModel>> listener) {

        final ActionListener<List<UserInfoModel>> getListener = ViewListenerProxy.proxy(listener);
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        // Unlike the other methods here, this call also passes LoginModel's token to the factory,
        // in addition to the login values in the bean.
        LongTimeoutApiFactory
                .createWithBaseUrl(ApiService.class, "UTF-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchUserInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<UserInfoModel>>() {
                    @Override
                    public void onSuccess(List<UserInfoModel> result) {
                        // The user info list is forwarded whole; no element is picked out here.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });

    }


    /**
     * 司机获取加油记录
     * startTime	String	true startTime	开始时间
     * endTime	String	true 结束时间
     * consumeStatus	String	true 0-所有；1-未处理；2-已处理
     */

    public void driverOrder(int pageIndex, String oilStationId, int consumeStatus, ActionListener<List<OilOrderDetailModel>> listener) {
        // This variant filters by station and consumeStatus.
        final ActionListener<List<OilOrderDetailModel>> getListener = ViewListenerProxy.proxy(listener);
        OileListRequetBean requestBean = new OileListRequetBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setPage(pageIndex);
        // The page size is fixed at 20; pageIndex selects the page.
        requestBean.setNum(20);
        requestBean.setConsumeStatus(consumeStatus);
        // The time range and vehicle id are sent as empty strings, so the station id and
        // consumeStatus are the only filters set.
        requestBean.setStartTime("");
        requestBean.setEndTime("");
        requestBean.setVehicleId("");
        requestBean.setOilStationId(oilStationId);
        ApiServiceFactory
                .create2(ApiService.class, "UTF-8")
                .fetchDriverOrders(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OilOrderDetailModel>>() {
                    @Override
                    public void onSuccess(List<OilOrderDetailModel> result) {

                        // One page of at most the requested 20 orders is forwarded; an empty page
                        // is passed on as received.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 司机获取加油记录
     * startTime	String	true startTime	开始时间
     * endTime	String	true 结束时间
     * consumeStatus	String	true 0-所有；1-未处理；2-已处理
     */

    public void driverOrder(int pageIndex, String pulladownId, String startTime, String endTime, ActionListener<List<OilOrderDetailModel>> listener) {
        // This variant forces consumeStatus to 0 and sends the caller's time range. pulladownId is
        // sent as the vehicle id, and no station id is set on the bean.
        final ActionListener<List<OilOrderDetailModel>> getListener = ViewListenerProxy.proxy(listener);
        OileListRequetBean requestBean = new OileListRequetBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setPage(pageIndex);
        requestBean.setNum(20);
        requestBean.setConsumeStatus(0);
        requestBean.setStartTime(startTime);
        requestBean.setEndTime(endTime);
        // pulladownId is stored as the vehicle id, matching how driverRefuel stores jiayouId.
        requestBean.setVehicleId(pulladownId);
        ApiServiceFactory
                .create2(ApiService.class, "UTF-8")
                .fetchDriverOrders(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OilOrderDetailModel>>() {
                    @Override
                    public void onSuccess(List<OilOrderDetailModel> result) {

                        // The result goes through the same callback path as the first variant, so
                        // callers can share one listener for both.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 司机申请加油
     */
    public void driverRefuel(BigDecimal money, float oilAmount, String oilStationId, String oilStationInfoId, String jiayouId, ActionListener<List> listener) {
        // The listener takes a raw List, so response elements reach the caller without element
        // typing.
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        DriverAddOilRequestBean requestBean = new DriverAddOilRequestBean();
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setRtk(LoginModel.getRtks());
        // money is kept as a BigDecimal while oilAmount is a float. Both go into the bean without
        // range checks.
        requestBean.setMoney(money);
        requestBean.setOilAmount(oilAmount);
        requestBean.setOilStationId(oilStationId);
        requestBean.setOilStationInfoId(oilStationInfoId);
        // jiayouId is sent as the vehicle id.
        requestBean.setVehicleId(jiayouId);

        ApiServiceFactory
                .create2(ApiService.class, "UTF-8")
                .driverRefuel(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {

                        // The raw result list is forwarded unchanged.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }

    /**
     * 获取加油站油品信息
     */
    public void addOilInfo(String oilStationId, ActionListener<List<OilInfoModel>> listener) {
        final ActionListener<List<OilInfoModel>> getListener = ViewListenerProxy.proxy(listener);
        // Only the station id and the login values are sent.
        AddOilInfoRequestBean requestBean = new AddOilInfoRequestBean();
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setOilStationId(oilStationId);

        ApiServiceFactory
                .create2(ApiService.class, "UTF-8")
                .addOilInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OilInfoModel>>() {
                    @Override
                    public void onSuccess(List<OilInfoModel> result) {

                        // The station's oil product list is forwarded as received.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Failures reach the caller as the code and message from ResponseCallback.
                        getListener.onError(code, error);
                    }
                });
    }


}
