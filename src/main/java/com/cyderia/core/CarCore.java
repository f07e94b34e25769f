/*
 * Wraps the app's vehicle-related HTTP endpoints for the UI layer. Each public method builds its
 * request as a bean, plain arguments or multipart form parts, gets an ApiService from
 * ApiServiceFactory.create2 (or LongTimeoutApiFactory for carCertification), and subscribes with
 * RxJava so the call runs on the IO scheduler and results arrive on the Android main thread.
 * Before subscribing, each method passes the caller's listener through ViewListenerProxy.proxy;
 * ResponseCallback's onSuccess and onFailure are forwarded to that proxy's onSuccess and onError.
 * Many requests carry the rtk, uid and un values read from LoginModel's static getters at call
 * time, so LoginModel must be filled before those methods run.
 */
package com.cyderia.core;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.AreaInfo;
import com.cyderia.data.module.CarAreaInfoBean;
import com.cyderia.data.module.CarImageListBean;
import com.cyderia.data.module.CarModel;
import com.cyderia.data.module.CarUploadImageBean;
import com.cyderia.data.module.CityInfo;
import com.cyderia.data.module.CountyInfo;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.ProvinceInfo;
import com.cyderia.data.module.RoadInfoBean;
import com.cyderia.data.module.RoadInfoNewBean;
import com.cyderia.data.module.UserCarListBean;
import com.cyderia.data.module.XsCarBackInfoBean;
import com.cyderia.data.module.XsCardFrontInfoBean;
import com.cyderia.data.module.XsYearInfoBean;
import com.cyderia.data.module.XszInfoBean;
import com.cyderia.data.module.reqeuest.CarRequestBean;
import com.cyderia.data.module.reqeuest.UpdateRoadBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateRoadYearRequestBean;
import com.cyderia.data.module.reqeuest.UpdateRoatFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateXsBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateXsFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateXsYearRequestBean;
import com.cyderia.data.module.reqeuest.VechileListAppRequestBean;
import com.cyderia.data.module.reqeuest.VehicleCerRequestBean;
import com.cyderia.data.module.reqeuest.XsCardFrontRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

/**
 * Holds no fields, so calls share no state inside the class. Each method returns once the
 * subscription is set up, and the outcome arrives later through the listener.
 */
public class CarCore {

    //车辆列表
    public void vehicleList(String plateNumber, ActionListener<List<CarModel>> listener) {
        // A fresh bean is built on every call, so the rtk, uid and un values reflect LoginModel at
        // the moment of the call, not when this CarCore was created. The plate number is passed
        // through unchecked.
        VechileListAppRequestBean appRequestBean = new VechileListAppRequestBean();
        appRequestBean.setRtk(LoginModel.getRtks());
        appRequestBean.setUid(LoginModel.getUids());
        appRequestBean.setUn(LoginModel.getUns());
        appRequestBean.setPlatenumber(plateNumber);
        // Callbacks go to the proxied listener, never the raw one, so whatever ViewListenerProxy
        // wraps around the listener applies to success and failure alike.
        ActionListener<List<CarModel>> actionListener = ViewListenerProxy.proxy(listener);
        // subscribeOn(Schedulers.io()) moves the network call off the calling thread.
        // observeOn(mainThread) delivers both callbacks on the Android main thread, so the
        // listener may touch views. Without observeOn, the listener would run on an IO thread.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchVehicleList(appRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CarModel>>() {
                    // The server's list is handed on unchanged. Any empty-list or filtering
                    // handling is left to the listener.
                    @Override
                    public void onSuccess(List<CarModel> entities) {
                        actionListener.onSuccess(entities);
                    }

                    // Error code and message from ResponseCallback are relayed as they are,
                    // without mapping.
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });

    }

    //车辆认证
    public void carCertification(ActionListener<List> listener) {
        // The listener is typed with a raw List, so elements are unchecked and callers must cast
        // what they read.
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        // Unlike every other request here, this one uses LongTimeoutApiFactory with a fixed base
        // URL. Its only per-user input is LoginModel.getPxToken() given to the factory, not the
        // rtk, uid and un trio. The charset string is "Utf-8" here, while all create2 calls pass
        // "UTF-8".
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .carCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Uploads one road transport licence image for a vehicle, and type picks the endpoint. For
     * example, 0 goes to roadTransportLicenseF, 1 to roadTransportLicenseB, and any other value,
     * such as 2 or -1, to roadTransportLicenseN. All three receive the same five multipart parts
     * in the same order.
     */
    public void roadTransportLicense(int type, File file, String vehicleId, ActionListener<List<ImageInfo>> listener) {
        // StringUtils.isSpace is true for null, empty or whitespace-only ids such as "  ". In that
        // case a toast is shown and the method returns without touching the listener, so a caller
        // waiting for onSuccess or onError gets neither.
        if (StringUtils.isSpace(vehicleId)) {
            ToastUtils.showShort("暂无车辆信息，不能添加证件");
            return;
        }
        // The body streams the file's bytes when the request is written on the IO thread, so the
        // file must still exist then. file must be non-null, since getName is called on it next.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // "file" is the form field name, and file.getName() supplies the filename in the part
        // header.
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        System.out.println("参数uid：" + LoginModel.getUids() + " ,un：" + LoginModel.getUns());
        // A multipart request carries no JSON bean, so the login values travel as separate form
        // fields. Their names rtk, uid and un match the fields set on the beans in the JSON
        // requests.
        MultipartBody.Part rt = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", LoginModel.getUids());
        MultipartBody.Part unn = MultipartBody.Part.createFormData("un", LoginModel.getUns());
        // vehicleId has already passed the blank check, so this part is never null or
        // whitespace-only.
        MultipartBody.Part vehicle_Id = MultipartBody.Part.createFormData("vehicleId", vehicleId);
        // The proxy is created only after validation, so the early return never creates one. The
        // conditional expression that follows makes a single create2 call, in whichever branch is
        // taken.
        ActionListener<List<ImageInfo>> actionListener = ViewListenerProxy.proxy(listener);
        (type == 0 ? ApiServiceFactory.create2(ApiService.class, "UTF-8").roadTransportLicenseF(rt, uid, unn, vehicle_Id, parts)
                : type == 1 ? ApiServiceFactory.create2(ApiService.class, "UTF-8").roadTransportLicenseB(rt, uid, unn, vehicle_Id, parts)
                : ApiServiceFactory.create2(ApiService.class, "UTF-8").roadTransportLicenseN(rt, uid, unn, vehicle_Id, parts))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //上传行驶证
    public void vehicleLicense(int type, File file, String vehicleId, ActionListener<List<ImageInfo>> listener) {
        // Same guard, toast and silent return as roadTransportLicense. Here the branches go to
        // vehicleLicenseF for 0, vehicleLicenseB for 1 and vehicleLicenseN for anything else.
        if (StringUtils.isSpace(vehicleId)) {
            ToastUtils.showShort("暂无车辆信息，不能添加证件");
            return;
        }
        // The form layout is identical to roadTransportLicense, so the file, rtk, uid, un and
        // vehicleId parts carry the same names for both document kinds.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part rt = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", LoginModel.getUids());
        MultipartBody.Part unn = MultipartBody.Part.createFormData("un", LoginModel.getUns());
        MultipartBody.Part vehicle_Id = MultipartBody.Part.createFormData("vehicleId", vehicleId);
        ActionListener<List<ImageInfo>> actionListener = ViewListenerProxy.proxy(listener);
        (type == 0 ? ApiServiceFactory.create2(ApiService.class, "UTF-8").vehicleLicenseF(rt, uid, unn, vehicle_Id, parts)
                : type == 1 ? ApiServiceFactory.create2(ApiService.class, "UTF-8").vehicleLicenseB(rt, uid, unn, vehicle_Id, parts)
                : ApiServiceFactory.create2(ApiService.class, "UTF-8").vehicleLicenseN(rt, uid, unn, vehicle_Id, parts))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车辆信息与图片列表
    public void carCerImgList(String vehicleId, ActionListener<List<CarImageListBean>> listener) {
        // CarRequestBean carries the login trio plus one vehicle id. deleteCar builds an identical
        // bean, so the two methods differ only in the ApiService call they make.
        CarRequestBean requestBean = new CarRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setVehicleId(vehicleId);
        ActionListener<List<CarImageListBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchCarCertImages(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CarImageListBean>>() {
                    @Override
                    public void onSuccess(List<CarImageListBean> entities) {
                        // The result may hold several CarImageListBean entries; this method does
                        // no selection among them.
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //删除车辆
    public void deleteCar(String vehicleId, ActionListener<List> listener) {
        // Same request as carCerImgList but sent to deleteVehicle. Compare delUserVehicle, which
        // sends the bare id with no login values.
        CarRequestBean requestBean = new CarRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setVehicleId(vehicleId);
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .deleteVehicle(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //行驶证（正面）
    public void getUserVehicleLlicenseFApp(String vehicleId, ActionListener<List<XsCardFrontInfoBean>> listener) {
        // XsCardFrontRequestBean is also used as the query bean by the back-side, annual-review
        // and road transport reads. Any field added to it is therefore sent by all four fetch
        // calls.
        XsCardFrontRequestBean bean = new XsCardFrontRequestBean();
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        bean.setVehicleId(vehicleId);
        ActionListener<List<XsCardFrontInfoBean>> actionListener = ViewListenerProxy.proxy(listener);
        // create2 is called afresh on every request rather than a service being kept, and each
        // call here passes the charset "UTF-8".
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchVehicleLicenseFront(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<XsCardFrontInfoBean>>() {
                    @Override
                    public void onSuccess(List<XsCardFrontInfoBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //行驶证（正面）修改
    public void updUserVehicleLlicenseFApp(UpdateXsFrontRequestBean bean, ActionListener<List> listener) {
        // Writes the login values into the caller's own bean, overwriting any rtk, uid or un
        // already set. The bean is changed in place, so a caller reusing it afterwards sees those
        // values. Every other field must be filled by the caller beforehand.
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .updateVehicleLicenseFront(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        // Success carries a raw List that none of the update methods inspect.
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //行驶证（背面）
    public void getUserVehicleLlicenseBApp(String vehicleId, ActionListener<List<XsCarBackInfoBean>> listener) {
        // Same query bean type as the front-side read. The reply is typed as XsCarBackInfoBean
        // entries, as fixed by the ResponseCallback type argument.
        XsCardFrontRequestBean bean = new XsCardFrontRequestBean();
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        bean.setVehicleId(vehicleId);
        ActionListener<List<XsCarBackInfoBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchVehicleLicenseBack(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<XsCarBackInfoBean>>() {
                    @Override
                    public void onSuccess(List<XsCarBackInfoBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //行驶证（背面）修改
    public void updUserVehicleLlicenseBApp(UpdateXsBackRequestBean bean, ActionListener<List> listener) {
        // Same in-place stamping as the front-side update. The bean types differ, so front and
        // back edits cannot be passed to each other's method.
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .updateVehicleLicenseBack(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //行驶证年审
    public void getUserVehicleLlicenseNApp(String vehicleId, ActionListener<List<XsYearInfoBean>> listener) {
        // The vehicle id is not checked here, unlike in the upload methods, so a blank or null id
        // is put into the bean as given.
        XsCardFrontRequestBean bean = new XsCardFrontRequestBean();
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        bean.setVehicleId(vehicleId);
        ActionListener<List<XsYearInfoBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchVehicleLicenseYear(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<XsYearInfoBean>>() {
                    @Override
                    public void onSuccess(List<XsYearInfoBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //行驶证（年审）修改
    public void updUserVehicleLlicenseNApp(UpdateXsYearRequestBean bean, ActionListener<List> listener) {
        // A null bean throws NullPointerException at the first setter, before any listener is
        // proxied, so no callback fires in that case.
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .updateVehicleLicenseYear(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //道路运输证
    public void getRoadTransportLicenseApp(String vehicleId, ActionListener<List<RoadInfoBean>> listener) {
        // This is the only road transport read keyed by the login-stamped bean. Its edits are
        // split into the front, back and annual-review update methods below.
        XsCardFrontRequestBean bean = new XsCardFrontRequestBean();
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        bean.setVehicleId(vehicleId);
        ActionListener<List<RoadInfoBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchRoadTransportLicense(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<RoadInfoBean>>() {
                    @Override
                    public void onSuccess(List<RoadInfoBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //道路运输证（正面）修改
    public void updRoadTransportLicenseFApp(UpdateRoatFrontRequestBean bean, ActionListener<List> listener) {
        // Front-side road update. The annual-review update further down shares this method's name
        // and is told apart only by its parameter type. The argument's static type therefore
        // decides which endpoint is called.
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .updateRoadLicenseFront(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //道路运输证（背面）修改
    public void updRoadTransportLicenseBApp(UpdateRoadBackRequestBean bean, ActionListener<List> listener) {
        // Back-side road update, stamped with rtk, uid and un the same way before
        // updateRoadLicenseBack is called.
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .updateRoadLicenseBack(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //道路运输证（年审）修改
    public void updRoadTransportLicenseFApp(UpdateRoadYearRequestBean bean, ActionListener<List> listener) {
        // Chosen over the front-side overload when the argument's static type is
        // UpdateRoadYearRequestBean, and it calls updateRoadLicenseYear.
        bean.setRtk(LoginModel.getRtks());
        bean.setUid(LoginModel.getUids());
        bean.setUn(LoginModel.getUns());
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .updateRoadLicenseYear(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //省
    public void getProvinces(ActionListener<List<ProvinceInfo>> listener) {
        // The region lookups send no login values. getProvinces takes no input, while getCities
        // and getCounty forward their parent value to the service without checks.
        ActionListener<List<ProvinceInfo>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ProvinceInfo>>() {
                    @Override
                    public void onSuccess(List<ProvinceInfo> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //市
    public void getCities(String province, ActionListener<List<CityInfo>> listener) {
        // province goes straight to fetchCities. How it is placed in the request is decided by
        // ApiService's declaration, not here.
        ActionListener<List<CityInfo>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchCities(province)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CityInfo>>() {
                    @Override
                    public void onSuccess(List<CityInfo> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //县
    public void getCounty(String city, ActionListener<List<CountyInfo>> listener) {
        // city is forwarded without validation. A null or empty value reaches fetchCounties as
        // given.
        ActionListener<List<CountyInfo>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchCounties(city)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CountyInfo>>() {
                    @Override
                    public void onSuccess(List<CountyInfo> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车牌区域选择--------------------省市
    public void getProvincesCity(String province, ActionListener<CarAreaInfoBean> listener) {
        // Unlike getCities, the result is one CarAreaInfoBean rather than a list, so onSuccess
        // receives a single object.
        ActionListener<CarAreaInfoBean> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchProvincesCity(province)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CarAreaInfoBean>() {
                    @Override
                    public void onSuccess(CarAreaInfoBean entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车牌区域选择--------------------省份
    public void getProvince(ActionListener<AreaInfo> listener) {
        // Takes no input and delivers one AreaInfo. This is separate from getProvinces, which
        // yields a List<ProvinceInfo> from fetchProvinces.
        ActionListener<AreaInfo> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .getProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<AreaInfo>() {
                    @Override
                    public void onSuccess(AreaInfo entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //获取车信息列表
    public void getUserVehicle(String uid, ActionListener<List<UserCarListBean>> listener) {
        // uid is a caller-supplied argument, not LoginModel.getUids(), so the list is fetched for
        // whatever uid is passed.
        ActionListener<List<UserCarListBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .getUserVehicle(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<UserCarListBean>>() {
                    @Override
                    public void onSuccess(List<UserCarListBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Same inputs and result type as getUserVehicle. The only difference is the getUserVehicleQD
     * service call.
     */
    public void getUserVehicleQD(String uid, ActionListener<List<UserCarListBean>> listener) {
        ActionListener<List<UserCarListBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .getUserVehicleQD(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<UserCarListBean>>() {
                    @Override
                    public void onSuccess(List<UserCarListBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //删除用户车辆
    public void delUserVehicle(String vehicleId, ActionListener<List> listener) {
        // Sends only the vehicle id, with no rtk, uid or un, unlike deleteCar, which wraps the id
        // in a CarRequestBean with the login values.
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .deleteUserVehicle(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //添加用户车辆
    public void addUserVehicle(String vehicleId, ActionListener<List> listener) {
        // The only input is a vehicle id. Nothing else about the vehicle or the user is sent from
        // here.
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .addUserVehicle(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //更新用户车辆
    public void upUserVehicle(String vehicleId, ActionListener<List> listener) {
        // Like the add and delete calls, this passes only vehicleId, and success yields an untyped
        // List.
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .upUserVehicle(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //绑定用户与车辆
    public void bindingUserVehicle(String uid, String vehicleId, ActionListener<List> listener) {
        // Both ids come from the caller and neither is read from LoginModel. A caller binding the
        // logged-in user must pass that uid itself.
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .bindUserVehicle(uid, vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //上传行驶证图片
    public void vehicleLicenseFB(File file, ActionListener<List<XszInfoBean>> listener) {
        // Uploads a bare image part with no vehicle id or login fields and expects XszInfoBean
        // entries back. vehicleLicense, by contrast, ties the image to a vehicle and returns
        // ImageInfo.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ActionListener<List<XszInfoBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .uploadVehicleLicenseFront(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<XszInfoBean>>() {
                    @Override
                    public void onSuccess(List<XszInfoBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //证件图片上传：vehicleLicenseN 行驶证年审，roadTransportLicenseN 运输证年审
    public void UploadCardYear(String type, File filer, final ActionListener<List<ImageInfo>> listener) {

        // filer must be non-null because getName is called on it. The part layout matches
        // vehicleLicenseFB.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filer);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", filer.getName(), requestFile);
        // type must be non-null because equals is called on it. Matching is exact and
        // case-sensitive: "vehicleLicenseN" selects uploadVehicleLicenseYear and
        // "roadTransportLicenseN" selects uploadRoadLicenseYear.
        final ActionListener<List<ImageInfo>> actionListener = ViewListenerProxy.proxy(listener);
        (type.equals("vehicleLicenseN") ? ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadVehicleLicenseYear(parts)
                : type.equals("roadTransportLicenseN") ? ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadRoadLicenseYear(parts)
                : null)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //上传道路运输证图片
    public void roadTransportLicenseFB(File filer, final ActionListener<List<RoadInfoNewBean>> listener) {
        // Road transport counterpart of vehicleLicenseFB: one file part, no vehicle or login
        // fields, and results typed as RoadInfoNewBean entries.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filer);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", filer.getName(), requestFile);
        final ActionListener<List<RoadInfoNewBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").roadTransportLicenseFB(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<RoadInfoNewBean>>() {
                    @Override
                    public void onSuccess(List<RoadInfoNewBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车辆信息保存
    public void carSave(VehicleCerRequestBean bean, ActionListener<List> listener) {
        // The bean is sent exactly as the caller built it. Unlike the update methods, no login
        // values are stamped onto it here.
        ActionListener<List> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .saveCar(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //APP车信息编辑（行驶证信息）
    public void getUserVehicleLlicense(String vehicleId, ActionListener<List<XszInfoBean>> listener) {
        // Looks up by plain vehicleId, with no login values, and returns XszInfoBean, the same
        // element type that vehicleLicenseFB's upload yields.
        ActionListener<List<XszInfoBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchVehicleLicense(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<XszInfoBean>>() {
                    @Override
                    public void onSuccess(List<XszInfoBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //APP车信息编辑（运输证信息）
    public void getRoadTransportLicense(String vehicleId, ActionListener<List<RoadInfoNewBean>> listener) {
        // Returns RoadInfoNewBean, matching roadTransportLicenseFB's result type.
        // getRoadTransportLicenseApp instead uses the login-stamped bean and returns RoadInfoBean.
        ActionListener<List<RoadInfoNewBean>> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchRoadTransportLicenseByVehicle(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<RoadInfoNewBean>>() {
                    @Override
                    public void onSuccess(List<RoadInfoNewBean> entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车辆图片数据
    public void getCarUploadImage(String vehicleId, ActionListener<CarUploadImageBean> listener) {
        // Delivers a single CarUploadImageBean, the same type saveCarUploadImage sends, so a
        // fetched bean can be edited and passed back to it.
        ActionListener<CarUploadImageBean> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchCarUploadImage(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CarUploadImageBean>() {
                    @Override
                    public void onSuccess(CarUploadImageBean entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车辆图片数据保存
    public void saveCarUploadImage(CarUploadImageBean bean, ActionListener<String> listener) {
        // This is the only method here whose success value is a String. The bean goes out without
        // login values being added.
        ActionListener<String> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .uploadCarImage(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

    //车辆图片单张上传
    public void carUpload(File file, String types, String vehicleId, ActionListener<ImageInfo> listener) {
        // file must be non-null. types and vehicleId become plain form fields named type and
        // vehicleId, with no blank check and no login fields, so a blank vehicleId is sent as it
        // is.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part type = MultipartBody.Part.createFormData("type", types);
        MultipartBody.Part vehicle_Id = MultipartBody.Part.createFormData("vehicleId", vehicleId);
        // Success carries a single ImageInfo rather than a list, unlike the licence upload
        // methods.
        ActionListener<ImageInfo> actionListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .uploadCarPhotos(parts, type, vehicle_Id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onSuccess(ImageInfo entities) {
                        actionListener.onSuccess(entities);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        actionListener.onError(errorCode, errorMessage);
                    }
                });
    }

}
