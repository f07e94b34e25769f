/*
 * Looks up drivers by mobile number and adds or removes familiar drivers through RemoteApi from
 * PayServiceFactory. Unlike the ResponseCallback-based cores, this class judges the reply itself.
 * checkDriver treats a missing driver or uniqueKey as not registered. Both familiar-driver calls
 * go through sendFamiliarTruck, which maps the server's text reply to success or error with
 * SystemCore.isOk. Transport errors go to ErrorAction with the wrapped listener. No state is kept
 * between calls.
 */
package com.cyderia.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.Driver;
import com.cyderia.data.module.FamiliarDriver;
import com.cyderia.data.net.PayServiceFactory;
import com.cyderia.data.net.RemoteApi;
import com.cyderia.data.session.UserSession;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 司机业务类：查询司机和维护熟车（常用司机）
 */
public class DriverCore {

    /**
     * 按手机号查询已注册的司机。没有找到时以错误码1回调。
     *
     * @param mobile   司机的手机号
     * @param listener 回调
     */
    public void checkDriver(String mobile, ActionListener<Driver> listener) {
        final ActionListener<Driver> getListener = ViewListenerProxy.proxy(listener);
        // The current user's userident is read from UserSession at call time, and the third
        // argument is always sent empty.
        PayServiceFactory.createService(RemoteApi.class)
                .searchSharedCar(mobile, UserSession.get().userident, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Driver>() {
                    @Override
                    public void call(Driver driver) {
                        // A null driver, a null uniqueKey and an empty uniqueKey all count as not
                        // found and give onError with code 1; for example, a reply whose uniqueKey
                        // is "" is never passed on.
                        if (driver == null || driver.uniqueKey == null || driver.uniqueKey.length() == 0) {
                            getListener.onError(1, "该用户尚未注册");
                        } else {
                            getListener.onSuccess(driver);
                        }
                    }
                }, new ErrorAction<Driver>(getListener));
    }

    /**
     * 添加熟车；已是熟车时更新其信息（如备注）
     *
     * @param driver   熟车信息，unique为货主自己的标识
     * @param listener 回调
     */
    public void addFamiliarDriver(FamiliarDriver driver, ActionListener<Void> listener) {
        sendFamiliarTruck("add", driver, listener);
    }

    /**
     * 移出熟车
     *
     * @param driver   熟车信息，unique为货主自己的标识
     * @param listener 回调
     */
    public void removeFamiliarDriver(FamiliarDriver driver, ActionListener<Void> listener) {
        sendFamiliarTruck("del", driver, listener);
    }

    /**
     * 熟车服务的请求：参数Data为熟车信息的JSON加上动作act。JSON在调用时生成，
     * 所以调用方随后修改driver不影响已发出的请求。服务器成功时返回以"ok"开头的文本（见SystemCore.isOk），否则返回错误信息。
     */
    private void sendFamiliarTruck(String act, FamiliarDriver driver, ActionListener<Void> listener) {
        final ActionListener<Void> getListener = ViewListenerProxy.proxy(listener);
        // JSON.toJSON maps the bean's properties into a JSONObject; act is then put next to them,
        // so a driver property named act would be overwritten by "add" or "del".
        JSONObject data = (JSONObject) JSON.toJSON(driver);
        data.put("act", act);
        PayServiceFactory.createService(RemoteApi.class)
                .fetchTruckData(data.toJSONString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        if (SystemCore.isOk(response)) {
                            // Success has no payload, so null stands for the Void result.
                            getListener.onSuccess(null);
                        } else {
                            // Code 0, with the whole reply text as the message, so the server's
                            // own error wording reaches the listener.
                            getListener.onError(0, response);
                        }
                    }
                }, new ErrorAction<Void>(getListener));
    }
}
