/*
 * Wraps the driver-certificate network calls: fetching stored card, licence and qualification
 * data, uploading card and licence photos, editing recognised fields, and submitting
 * certification. Every public method follows the same path. It builds a request from the caller's
 * arguments and session values that LoginModel's static getters return at call time. It then
 * creates an ApiService, runs the call on RxJava's io scheduler, and hands the result to a
 * ViewListenerProxy wrapper of the listener on the Android main thread. The class holds no fields,
 * so separate calls share no state here and may be issued in any order.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.CyLienceInfoBean;
import com.cyderia.data.module.DriverCardInfoBean;
import com.cyderia.data.module.DriverImageListBean;
import com.cyderia.data.module.DriverUploadImageBean;
import com.cyderia.data.module.IdCardInfoBean;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.QrCodeBean;
import com.cyderia.data.module.reqeuest.BaseRequestBean;
import com.cyderia.data.module.reqeuest.DriverCerRequestBean;
import com.cyderia.data.module.reqeuest.UpateDriverBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCardBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCardFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCyBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCyFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCyYearRequestBean;
import com.cyderia.data.module.reqeuest.UpdateDriverFrontRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stateless facade, so one instance can be reused or several created freely. Each method returns
 * before its request finishes and reports only through the listener it was given. The Subscription
 * returned by each subscribe call is not kept, so no method here can unsubscribe a request it
 * started.
 */
public class DriverManagerCore {

    // 获取所有司机证件上传的图片信息
    public void driverCerImgList(ActionListener<List<DriverImageListBean>> listener) {
        // A fresh BaseRequestBean carries the rtk, uid and un values read from LoginModel when
        // this method runs. A session change before the next call is therefore picked up by that
        // call without any reset here.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setRtk(LoginModel.getRtks());
        baseRequestBean.setUid(LoginModel.getUids());
        baseRequestBean.setUn(LoginModel.getUns());
        // The listener is wrapped once, before subscribing, and only the wrapper is reached from
        // the callbacks. It must be final because the anonymous ResponseCallback below captures
        // it.
        final ActionListener<List<DriverImageListBean>> proxyListener = ViewListenerProxy.proxy(listener);
        // Nothing is sent until subscribe runs. subscribeOn(io) moves the network work off the
        // caller's thread, and observeOn(mainThread) moves onSuccess and onFailure back to the
        // Android main thread, so listeners may touch views directly.
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchDriverCertImages(baseRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DriverImageListBean>>() {
                    @Override
                    public void onSuccess(List<DriverImageListBean> data) {
                        // The list arrives exactly as ResponseCallback delivers it, with no
                        // filtering or null check here. An empty list reaches the listener as an
                        // empty list.
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The code and message from ResponseCallback go to onError unchanged. The
                        // numbering of failure codes is decided inside ResponseCallback, not in
                        // this class.
                        proxyListener.onError(code, message);
                    }
                });
    }

    /**
     * Uploads an identity-card back photo as a multipart form together with the session fields. It
     * reports the server's ImageInfo list, and a null file fails with an exception here before any
     * request is built.
     */
    public void upLoadIDCardBack(File fileCardIdBackSide, ActionListener<List<ImageInfo>> listener) {
        // RequestBody.create with a File streams the file contents when OkHttp writes the request,
        // which happens on the io thread. The file must therefore still exist after this method
        // returns, until the upload has been sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileCardIdBackSide);
        // The photo part is named "file" and keeps the local file's own name as its filename. For
        // example, a file /cache/back.jpg is sent with filename back.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileCardIdBackSide.getName(), requestFile);
        // rtk, uid and un travel as plain text form fields next to the photo instead of inside a
        // JSON bean as in the fetch methods.
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un", LoginModel.getUns());
        // The driverId field is filled from LoginModel.getUids(), so the uid and driverId parts
        // always carry the same value.
        MultipartBody.Part driverId = MultipartBody.Part.createFormData("driverId", LoginModel.getUids());

        final ActionListener<List<ImageInfo>> proxyListener = ViewListenerProxy.proxy(listener);
        // The five parts are passed positionally to identityCardBack. Their order must match that
        // interface method's parameter list, because all five are MultipartBody.Part and the
        // compiler cannot catch a swap.
        ApiServiceFactory.create2(ApiService.class, "UTF-8").identityCardBack(rtk, uid, un, driverId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    /**
     * Identical form to upLoadIDCardBack, with the same five parts built the same way. Only the
     * endpoint called below differs.
     */
    public void upLoadIDCardPre(File fileCardIdFrontSide, ActionListener<List<ImageInfo>> listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileCardIdFrontSide);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileCardIdFrontSide.getName(), requestFile);
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un", LoginModel.getUns());
        MultipartBody.Part driverId = MultipartBody.Part.createFormData("driverId", LoginModel.getUids());

        final ActionListener<List<ImageInfo>> proxyListener = ViewListenerProxy.proxy(listener);
        // Posts to identityCardFront instead of identityCardBack, which is the only difference
        // from the back-side upload.
        ApiServiceFactory.create2(ApiService.class, "UTF-8").identityCardFront(rtk, uid, un, driverId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });

    }

    // index 为 0 上传正面，其他上传反面
    public void drivingLicence(int index, File localFile, ActionListener<List<ImageInfo>> listener) {
        // Builds the same five-part form as the identity-card uploads, and whichever endpoint the
        // index selects receives the identical parts.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), localFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", localFile.getName(), requestFile);
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un", LoginModel.getUns());
        MultipartBody.Part driverId = MultipartBody.Part.createFormData("driverId", LoginModel.getUids());

        // The index only chooses which Observable is built. index 0 calls drivingLicenceF, and any
        // other value calls drivingLicenceB, so 1, 2 or -1 all upload as the back side. The
        // scheduler and callback chain is shared by both branches.
        final ActionListener<List<ImageInfo>> proxyListener = ViewListenerProxy.proxy(listener);
        (index == 0
                ? ApiServiceFactory.create2(ApiService.class, "UTF-8").drivingLicenceF(rtk, uid, un, driverId, body)
                : ApiServiceFactory.create2(ApiService.class, "UTF-8").drivingLicenceB(rtk, uid, un, driverId, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    // index 为 0 上传正面，1 上传反面，其他上传年审
    public void qualificationLicense(int index, File fileLienceF, ActionListener<List<ImageInfo>> listener) {
        // The form is the same as the other licence uploads; only the target endpoint depends on
        // the index.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileLienceF);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileLienceF.getName(), requestFile);
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid", LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un", LoginModel.getUns());
        MultipartBody.Part driverId = MultipartBody.Part.createFormData("driverId", LoginModel.getUids());

        // The nested ternary maps the index to one of three endpoints. 0 goes to
        // qualificationLicenseF and 1 goes to qualificationLicenseB. Every other value goes to
        // qualificationLicenseN, so 2, 7 and -3 all upload as the annual-review photo.
        final ActionListener<List<ImageInfo>> proxyListener = ViewListenerProxy.proxy(listener);
        (index == 0
                ? ApiServiceFactory.create2(ApiService.class, "UTF-8").qualificationLicenseF(rtk, uid, un, driverId, body)
                : index == 1
                ? ApiServiceFactory.create2(ApiService.class, "UTF-8").qualificationLicenseB(rtk, uid, un, driverId, body)
                : ApiServiceFactory.create2(ApiService.class, "UTF-8").qualificationLicenseN(rtk, uid, un, driverId, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //提交司机证件认证
    public void driverCertification(ActionListener<List> listener) {
        // Submits certification with no arguments and no rtk, uid or un fields. Identification
        // rests on the token handed to the long-timeout factory below, not on session fields built
        // here.
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        // The service comes from LongTimeoutApiFactory with its own fixed base URL instead of
        // ApiServiceFactory.create2. The token passed in is read from LoginModel.getPxToken() at
        // call time, so it must be set before this method runs.
        ApiService apiService = LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken());
        apiService.driverCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    public void getCardBackInfoApp(ActionListener<List<IdCardInfoBean>> listener) {
        // Same session-only request as driverCerImgList. The server's reply is read as a list of
        // IdCardInfoBean through fetchIdCardInfoApp.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setRtk(LoginModel.getRtks());
        baseRequestBean.setUid(LoginModel.getUids());
        baseRequestBean.setUn(LoginModel.getUns());

        final ActionListener<List<IdCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchIdCardInfoApp(baseRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<IdCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<IdCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }


    //修改身份证反面信息
    public void updateCardBack(UpdateCardBackRequestBean updateCardBackRequestBean, ActionListener<List> listener) {
        // The caller's bean is mutated in place: rtk, uid and un are overwritten with the current
        // session values, replacing anything the caller set. The caller only needs to fill the
        // card fields.
        updateCardBackRequestBean.setRtk(LoginModel.getRtks());
        updateCardBackRequestBean.setUid(LoginModel.getUids());
        updateCardBackRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        // The reply is typed as a raw List, so callers get no element type. Success is signalled
        // mainly by onSuccess being reached.
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateIdCardBack(updateCardBackRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //修改身份证正面信息
    public void updIDCardFInfoApp(UpdateCardFrontRequestBean updateCardFrontRequestBean, ActionListener<List> listener) {
        // Same in-place stamping of session fields as updateCardBack, here on the front-side bean
        // before it is sent to updateIdCardFront.
        updateCardFrontRequestBean.setRtk(LoginModel.getRtks());
        updateCardFrontRequestBean.setUid(LoginModel.getUids());
        updateCardFrontRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateIdCardFront(updateCardFrontRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });

    }


    //根据用户Id获取行驶证信息（App）
    public void getUserDrivingLlicenseApp(ActionListener<List<DriverCardInfoBean>> listener) {
        // Builds the same session-only BaseRequestBean as the other App fetches. The answer is
        // read as a DriverCardInfoBean list from fetchDrivingLicenseApp.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setRtk(LoginModel.getRtks());
        baseRequestBean.setUid(LoginModel.getUids());
        baseRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List<DriverCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchDrivingLicenseApp(baseRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DriverCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<DriverCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //修改行驶证正面信息
    public void updUserDrivingLlicenseFApp(UpdateDriverFrontRequestBean updateDriverFrontRequestBean, ActionListener<List> listener) {
        // Overwrites rtk, uid and un on the caller's front-side driving-licence bean. Reusing the
        // same bean for a later call re-stamps it with whatever session values are current then.
        updateDriverFrontRequestBean.setRtk(LoginModel.getRtks());
        updateDriverFrontRequestBean.setUid(LoginModel.getUids());
        updateDriverFrontRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateDriverLicenseFront(updateDriverFrontRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //修改行驶证反面信息
    public void updUserDrivingLlicenseBApp(UpateDriverBackRequestBean upateDriverBackRequestBean, ActionListener<List> listener) {
        // Same stamping as the front-side update, applied to the back-side bean before it goes to
        // updateDriverLicenseBack.
        upateDriverBackRequestBean.setRtk(LoginModel.getRtks());
        upateDriverBackRequestBean.setUid(LoginModel.getUids());
        upateDriverBackRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateDriverLicenseBack(upateDriverBackRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //根据ID 获取资格证信息
    public void getUserQualificationLicenseApp(ActionListener<List<CyLienceInfoBean>> listener) {
        // Same session-only request shape again. The reply is read as CyLienceInfoBean entries,
        // the type also used by the other qualification fetch and upload methods.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setRtk(LoginModel.getRtks());
        baseRequestBean.setUid(LoginModel.getUids());
        baseRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List<CyLienceInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchQualificationLicenseApp(baseRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CyLienceInfoBean>>() {
                    @Override
                    public void onSuccess(List<CyLienceInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //修改从业资格证正面信息
    public void updUserQualificationLicenseFApp(UpdateCyFrontRequestBean updateCyFrontRequestBean, ActionListener<List> listener) {
        // The qualification front-side bean is stamped with the current session fields in place
        // and then sent whole to updateQualificationFront.
        updateCyFrontRequestBean.setRtk(LoginModel.getRtks());
        updateCyFrontRequestBean.setUid(LoginModel.getUids());
        updateCyFrontRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateQualificationFront(updateCyFrontRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //修改从业资格证反面信息
    public void updUserQualificationLicenseBApp(UpdateCyBackRequestBean updateCyBackRequestBean, ActionListener<List> listener) {
        // Same as the front-side update, but the bean goes to updateQualificationBack.
        updateCyBackRequestBean.setRtk(LoginModel.getRtks());
        updateCyBackRequestBean.setUid(LoginModel.getUids());
        updateCyBackRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateQualificationBack(updateCyBackRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //修改从业资格年审信息
    public void updUserQualificationLicenseNApp(UpdateCyYearRequestBean updateCyYearRequestBean, ActionListener<List> listener) {
        // Annual-review edits follow the same pattern: the bean is stamped with session fields in
        // place and then sent to updateQualificationYear.
        updateCyYearRequestBean.setRtk(LoginModel.getRtks());
        updateCyYearRequestBean.setUid(LoginModel.getUids());
        updateCyYearRequestBean.setUn(LoginModel.getUns());
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").updateQualificationYear(updateCyYearRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }


    //上传并识别身份证正面
    public void identityCardFront(File cardFront, ActionListener<List<IdCardInfoBean>> listener) {
        // The recognition uploads send only the photo part, with no rtk, uid, un or driverId
        // fields. The reply is parsed into IdCardInfoBean entries rather than ImageInfo.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), cardFront);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", cardFront.getName(), requestFile);
        final ActionListener<List<IdCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").idcardfrontb(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<IdCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<IdCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //上传并识别身份证反面
    public void identityCardBack(File cardBack, ActionListener<List<IdCardInfoBean>> listener) {
        // Same single-part upload as identityCardFront, sent to uploadIdentityCardBack.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), cardBack);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", cardBack.getName(), requestFile);
        final ActionListener<List<IdCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadIdentityCardBack(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<IdCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<IdCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //上传并识别行驶证正反面
    public void drivingLicenceFB(File drivingFB, ActionListener<List<DriverCardInfoBean>> listener) {
        // A single file carries the driving-licence image, and the recognised fields come back as
        // DriverCardInfoBean entries.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), drivingFB);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", drivingFB.getName(), requestFile);
        final ActionListener<List<DriverCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadDrivingLicence(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DriverCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<DriverCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //上传并识别从业资格证
    public void qualificationLicenseFB(File qualiFB, ActionListener<List<CyLienceInfoBean>> listener) {
        // Single-part upload whose reply is read as CyLienceInfoBean entries, matching what
        // getUserQualificationLicenseApp returns.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), qualiFB);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", qualiFB.getName(), requestFile);
        final ActionListener<List<CyLienceInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadQualificationLicence(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CyLienceInfoBean>>() {
                    @Override
                    public void onSuccess(List<CyLienceInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //上传并识别从业资格证年审
    public void qualificationLicenseN(File qualificationPro, ActionListener<List<ImageInfo>> listener) {
        // Unlike the other recognition uploads, this one reports ImageInfo entries rather than
        // parsed licence fields, so callers receive image data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), qualificationPro);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", qualificationPro.getName(), requestFile);
        final ActionListener<List<ImageInfo>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadQualificationLicenseYear(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //提交司机认证信息
    public void upDiverCertifications(DriverCerRequestBean driverCerRequestBean, ActionListener<List> listener) {
        // The bean is sent exactly as the caller built it. No session fields are stamped on here,
        // so any rtk, uid or un it needs must already be set.
        final ActionListener<List> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").submitDriverCertification(driverCerRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });

    }


    //根据用户Id获取身份证信息
    public void getIDCardInfo(ActionListener<List<IdCardInfoBean>> listener) {
        // Takes no request body, unlike getCardBackInfoApp. Which user is meant is decided by the
        // ApiService call itself, not by fields set in this method.
        final ActionListener<List<IdCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchIdCardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<IdCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<IdCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //根据用户Id获取资格证信息
    public void getUserQualificationLicense(ActionListener<List<CyLienceInfoBean>> listener) {
        // Parameterless counterpart of getUserQualificationLicenseApp that reads the same
        // CyLienceInfoBean type through fetchQualificationLicenses.
        final ActionListener<List<CyLienceInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchQualificationLicenses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CyLienceInfoBean>>() {
                    @Override
                    public void onSuccess(List<CyLienceInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    //根据用户Id获取行驶证信息
    public void getUserDrivingLlicense(ActionListener<List<DriverCardInfoBean>> listener) {
        // Parameterless counterpart of getUserDrivingLlicenseApp that reads DriverCardInfoBean
        // entries through fetchDrivingLicenses.
        final ActionListener<List<DriverCardInfoBean>> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchDrivingLicenses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DriverCardInfoBean>>() {
                    @Override
                    public void onSuccess(List<DriverCardInfoBean> data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    /**
     * 获取司机头像、证件
     */
    public void getDiverUploadImage(ActionListener<DriverUploadImageBean> listener) {
        // Reports a single DriverUploadImageBean rather than a list, so the listener receives the
        // object itself and not an element of a collection.
        final ActionListener<DriverUploadImageBean> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchDriverUploadImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<DriverUploadImageBean>() {
                    @Override
                    public void onSuccess(DriverUploadImageBean data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    /**
     * 保存司机头像、证件
     */
    public void saveDriverUploadImage(DriverUploadImageBean body, ActionListener<String> listener) {
        // Sends the caller's bean unchanged and reports the server's reply as a String. That is
        // the bean type getDiverUploadImage returns, so fetched data can be edited and saved back.
        final ActionListener<String> proxyListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadDriverImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    /**
     * Uploads one driver image tagged with a caller-chosen type and reports the single ImageInfo
     * the server returns. No session fields are added to this form.
     */
    public void driverUpload(File file, String type, ActionListener<ImageInfo> listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The type string is sent verbatim as a text field named "type", and this class applies no
        // check or mapping to it.
        MultipartBody.Part typeInfo = MultipartBody.Part.createFormData("type", type);
        final ActionListener<ImageInfo> proxyListener = ViewListenerProxy.proxy(listener);
        // The photo part comes first and the type part second, matching uploadDiverImage's
        // parameter order. Both are MultipartBody.Part, so a swap would still compile.
        ApiServiceFactory.create2(ApiService.class, "UTF-8").uploadDiverImage(body, typeInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onSuccess(ImageInfo data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

    /**
     * Fetches a QrCodeBean through the long-timeout factory, pointed at a base URL different from
     * the one used by driverCertification.
     */
    public void getQRCodeAndTel(ActionListener<QrCodeBean> listener) {
        final ActionListener<QrCodeBean> proxyListener = ViewListenerProxy.proxy(listener);
        // A new service is built on every call with the token read from LoginModel.getPxToken(),
        // so a token set after an earlier call is used by the next one.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://service.example:6622", LoginModel.getPxToken())
                .fetchQrCodeAndTel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<QrCodeBean>() {
                    @Override
                    public void onSuccess(QrCodeBean data) {
                        proxyListener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        proxyListener.onError(code, message);
                    }
                });
    }

}
