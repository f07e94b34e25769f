/*
 * Wraps the app's order, waybill, appraisal, complaint, fee, withdrawal, upload and GPS server
 * calls behind plain void methods. Each public method packs its arguments into a request bean,
 * plain call arguments or multipart parts, and for many calls adds the rtk, uid and un values read
 * from LoginModel. It then gets an ApiService from one of two factories and subscribes to the
 * returned observable. The call runs on an RxJava IO thread, and its outcome comes back on the
 * Android main thread to a wrapper that ViewListenerProxy.proxy builds around the caller's
 * listener: onSuccess passes the payload through and onFailure becomes onError. Methods return
 * before the server answers, keep nothing between calls and need no call order among themselves.
 */
package com.cyderia.core;

import com.google.gson.Gson;
import com.cyderia.util.Logger;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.BusinessModel;
import com.cyderia.data.module.CheckRefoundOrderBean;
import com.cyderia.data.module.CommentInfoModel;
import com.cyderia.data.module.ComplaintInfoBean;
import com.cyderia.data.module.CostTypeInfo;
import com.cyderia.data.module.DriverInfo;
import com.cyderia.data.module.GpsResponeInfo;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MarketItemDetailRequestBean;
import com.cyderia.data.module.OrderDetailFeiBiaoModel;
import com.cyderia.data.module.OrderInfoModel1;
import com.cyderia.data.module.OrderItemDetailRequestBean;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.OrderSanDetailMoel;
import com.cyderia.data.module.ReceiptAppraiseModel;
import com.cyderia.data.module.RenewalServiceTimeInfo;
import com.cyderia.data.module.SenderAppraiseModel;
import com.cyderia.data.module.UploadImgBean;
import com.cyderia.data.module.VehicelCheckInfo;
import com.cyderia.data.module.YundanUserInfoBean;
import com.cyderia.data.module.reqeuest.AddApllyWithdrawRequestBean;
import com.cyderia.data.module.reqeuest.AddEvaluateRequestBean;
import com.cyderia.data.module.reqeuest.AddReceipterAppraiseRequestBean;
import com.cyderia.data.module.reqeuest.AddSenderAppraiseRequestBean;
import com.cyderia.data.module.reqeuest.ApplyFeeRequestBean;
import com.cyderia.data.module.reqeuest.ApplyRefundOrderRequest;
import com.cyderia.data.module.reqeuest.AssignOrderRequestBean;
import com.cyderia.data.module.reqeuest.CheckVehicleInfoRequestBean;
import com.cyderia.data.module.reqeuest.CommentRequestBean;
import com.cyderia.data.module.reqeuest.ComplaintRequestBean;
import com.cyderia.data.module.reqeuest.DeleteItemRequestBean;
import com.cyderia.data.module.reqeuest.DriverCostRequestBean;
import com.cyderia.data.module.reqeuest.DriverUpdateRequestBean;
import com.cyderia.data.module.reqeuest.GetComplaintRequestBean;
import com.cyderia.data.module.reqeuest.GetSenderComplaintRequestBean;
import com.cyderia.data.module.reqeuest.GetUserInfoForAppRequestBean;
import com.cyderia.data.module.reqeuest.InserAppRequestBean;
import com.cyderia.data.module.reqeuest.MyReceiveOrderDeleteRequestBean;
import com.cyderia.data.module.reqeuest.OrderDetailRequestBean;
import com.cyderia.data.module.reqeuest.OrderListRequestBean;
import com.cyderia.data.module.reqeuest.SaveGpsRequestBean;
import com.cyderia.data.module.reqeuest.SenderComplainRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCartonRequestBean;
import com.cyderia.data.module.reqeuest.UpdateDriverCostRequestBean;
import com.cyderia.data.module.reqeuest.UpdateMakeSureRequestBean;
import com.cyderia.data.module.reqeuest.UpdateOrderCancelRequesBean;
import com.cyderia.data.module.reqeuest.UpdateOrderStatueRequesBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields, so each call reads LoginModel at the moment it runs, and a login change between
 * two calls shows up in the second. Two factories are used:
 * LongTimeoutApiFactory.createWithBaseUrl, given a fixed base URL and LoginModel.getPxToken(), and
 * ApiServiceFactory.create2, given only a charset. The Subscription returned by every subscribe
 * call is dropped, so nothing in this class can cancel a request once started, and a late result
 * is still handed to the proxy.
 */
public class OrderCore {
    /**
     * 现场拆箱的详细信息(委托单信息)
     *
     * @param boxId         箱号
     * @param boxDbName     委托单表名称
     * @param boxTableName  委托单表名称
     * @param boxServerIp   委托单表名称
     * @param actionListener
     */
    public void getBoxIdInformation(String boxId, String boxDbName, String boxTableName, String boxServerIp, final ActionListener<List<BusinessModel>> actionListener){
        // Every callback below goes to this wrapper, never to actionListener itself. It is final
        // so the anonymous ResponseCallback can capture it, and it is built before the request so
        // both success and failure paths share one wrapper.
        final ActionListener<List<BusinessModel>> proxy = ViewListenerProxy.proxy(actionListener);

        final OrderItemDetailRequestBean requestBean = new OrderItemDetailRequestBean();
        // The login values are copied into the bean here on the calling thread, not later when the
        // request is sent on the IO thread, so the request uses whatever LoginModel held at call
        // time.
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setBoxId(boxId);
        requestBean.setDbName(boxDbName);
        requestBean.setTableName(boxTableName);
        // The bean's fields don't line up with this method's parameter names: boxServerIp is
        // stored in msgid, while boxDbName and boxTableName go to dbName and tableName.
        requestBean.setMsgid(boxServerIp);

        // subscribeOn moves the network work to the IO scheduler and observeOn brings the result
        // back to the main thread, so both callbacks below may update views directly. The PxToken
        // is read again here, separately from the bean values set above.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchBoxMessages(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<BusinessModel>>() {
                    @Override
                    public void onSuccess(List<BusinessModel> objects) {
                        // The list is forwarded exactly as received; this class adds no empty-list
                        // or null handling, so an empty result reaches the listener as an empty
                        // list.
                        proxy.onSuccess(objects);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        // The status code and message from ResponseCallback are forwarded
                        // unchanged.
                        proxy.onError(statusCode, errorDescription);

                    }
                });

    }

    /**
     * 现车拆箱/整箱上传录入后提交
     * @param waybillNo   单号集合用逗号分割
     * @param number   件数
     * @param weight   重量
     * @param size   尺寸
     * @param cartonPhoto   箱型图片
     * @param titlesPhoto   品名图片
     * @param boxId   箱号
     * @param driverSignature   司机签名图片
     */
    public void driverUpdate(String waybillNo, String number, String weight, String size, String cartonPhoto, String titlesPhoto, String boxId, String driverSignature, final ActionListener<List> actionListener){
        // Callbacks go through this wrapper, as in every method of this class.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        DriverUpdateRequestBean requestBean = new DriverUpdateRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        // waybillNo is sent as one string in blno, not split here, so joining several bill numbers
        // with commas is the caller's job; for example "A1,A2" reaches the server as that exact
        // text.
        requestBean.setBlno(waybillNo);
        requestBean.setNum(number);
        // number, weight and size stay strings with no parsing, trimming or range check in this
        // method, so a malformed value is only caught, if at all, on the server side.
        requestBean.setGweight(weight);
        requestBean.setSize(size);
        requestBean.setCartonPhoto(cartonPhoto);
        requestBean.setTitlesPhoto(titlesPhoto);
        requestBean.setBoxId(boxId);
        // The photo and signature arguments are copied as given; this method uploads no files
        // itself, so whatever these strings refer to must already exist when the request is built.
        requestBean.setDriverSignature(driverSignature);

        // create2 gets only a charset, so the target address and any token handling come from that
        // factory rather than from this method; the login values travel inside the bean instead.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .updateDriver(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        proxy.onError(code, msg);
                    }
                });

    }

    /**
     *   上传录入照片
     * @param file   图片文件
     * @param type   上传类型
     * @param boxId      柜号
     */
    public void suploadCartonImg(File file, int type ,String boxId, final ActionListener<UploadImgBean> actionListener){
        // file must not be null: the first line that uses it throws NullPointerException before
        // any request exists. OkHttp reads the file's bytes only when the body is written on the
        // IO thread, so a file removed or changed after this call returns affects what is sent, or
        // makes the send fail.
        final ActionListener<UploadImgBean> proxy = ViewListenerProxy.proxy(actionListener);
        //创建 RequestBody，用于封装文件资源
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part,使用实际参数名称来作为参数
        MultipartBody.Part fileBeans = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //创建表单字段
        MultipartBody.Part typ = MultipartBody.Part.createFormData("type",type+"");
        // boxId goes out as a plain text form field, and the int type above is turned into text by
        // string concatenation, so type 3 is sent as "3".
        MultipartBody.Part box = MultipartBody.Part.createFormData("boxId",boxId);
        // Unlike uploadWacomImg, uploadSign and uploadReceipt, no rtk, uid or un parts are added
        // here; the only login value used is the PxToken handed to the factory. The parts are
        // passed in box, type, file order to match uploadCartonImage.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"Utf-8","http://gateway.example:6622", LoginModel.getPxToken())
                .uploadCartonImage(box,typ,fileBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<UploadImgBean>() {
                    @Override
                    public void onSuccess(UploadImgBean object) {
                        // The UploadImgBean from the server is passed on unchanged.
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        proxy.onError(code, msg);
                    }
                });
    }

    /**
     *  Wacom上传图片
     * @param file
     * @param boxId
     */
    public void uploadWacomImg(File file,String boxId,final ActionListener<List<ImageInfo>> actionListener){
        // Same wrapper pattern; the multipart parts below are built on the calling thread, and
        // only the send itself happens on the IO thread.
        final ActionListener<List<ImageInfo>> proxy = ViewListenerProxy.proxy(actionListener);

        //创建 RequestBody，用于封装文件资源
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part,使用实际参数名称来作为参数
        MultipartBody.Part fileBeans = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //创建表单字段
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        // The login values are read once here and sent as their own form parts next to boxId and
        // the file, so this upload carries rtk, uid and un both in the form and, indirectly,
        // whatever create2 adds.
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid",LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un",LoginModel.getUns());
        MultipartBody.Part boxIds = MultipartBody.Part.createFormData("boxId",boxId);

        // The parts are passed in rtk, uid, un, boxId, file order; uploadSign and uploadReceipt
        // build the same five parts and differ only in the service method they call.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .uploadWacomImages(rtk,uid,un,boxIds,fileBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> imageInfos) {
                        // The returned ImageInfo list is forwarded as is, one entry per item the
                        // server reports.
                        proxy.onSuccess(imageInfos);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        proxy.onError(0,s);

                    }
                });
    }

    /**
     * 司机端回单提交评价
     * @param msgId
     * @param sequenceNo
     * @param dbName
     * @param tableName
     * @param boxId
     * @param receiptId
     * @param zsdcLevel
     * @param zsgzLevel
     * @param tdLevel
     * @param xyLevel
     * @param aqLevel
     * @param isAnonymous
     * @param starLevel
     * @param appraiseContent
     * @param actionListener
     */
    public void addReceipterAppraise(String msgId,String sequenceNo,String dbName,String tableName,String boxId,String receiptId,int zsdcLevel,int zsgzLevel,int tdLevel,int xyLevel,int aqLevel,int isAnonymous,int starLevel, String appraiseContent, final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        // Only caller values go into this bean; unlike addEvaluate and getDriverAppraise, no rtk,
        // uid or un are set, so the factory's PxToken is the only login data sent.
        AddReceipterAppraiseRequestBean requestBean = new AddReceipterAppraiseRequestBean();
        // The star level, the five sub-ratings and isAnonymous are copied as ints with no range or
        // consistency check, so any limits on their values are kept by callers and the server, not
        // here.
        requestBean.setStarLevel(starLevel);
        requestBean.setTdLevel(tdLevel);
        requestBean.setZsdcLevel(zsdcLevel);
        requestBean.setZsgzLevel(zsgzLevel);
        requestBean.setXyLevel(xyLevel);
        requestBean.setAqLevel(aqLevel);
        requestBean.setIsAnonymous(isAnonymous);
        requestBean.setAppraiseContent(appraiseContent);
        requestBean.setMsgId(msgId);
        requestBean.setBoxId(boxId);
        requestBean.setDbName(dbName);
        requestBean.setTableName(tableName);
        requestBean.setSequenceNo(sequenceNo);
        // receiptId and sequenceNo are copied as given; null or empty strings are not rejected
        // before the request is sent.
        requestBean.setReceiptId(receiptId);

        // Sent to the same base URL as addEvaluate, getDriverAppraise and getReceipterAppraise.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .addReceiverAppraise(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 获取回单评价
     * @param boxId
     * @param dbName
     * @param tableName
     * @param actionListener
     */
    public void getReceipterAppraise(String boxId,String dbName,String tableName,final ActionListener<ReceiptAppraiseModel> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<ReceiptAppraiseModel> proxy = ViewListenerProxy.proxy(actionListener);

        // No bean is built: the three strings go straight to fetchReceiverAppraise, in dbName,
        // tableName, boxId order, which is not the boxId-first order of this method's own
        // parameters.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchReceiverAppraise(dbName,tableName,boxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ReceiptAppraiseModel>() {
                    @Override
                    public void onSuccess(ReceiptAppraiseModel object) {
                        // A single ReceiptAppraiseModel, not a list, is passed to the listener.
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 获取评价
     *
     * @param boxId
     * @param dbName
     * @param tableName
     * @param actionListener
     */
    public void getSenderAppraise(String boxId,String dbName,String tableName,final ActionListener<SenderAppraiseModel> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<SenderAppraiseModel> proxy = ViewListenerProxy.proxy(actionListener);
        // Takes the same three arguments in the same reordered way as getReceipterAppraise, but
        // uses the base URL of getBoxIdInformation, so the two appraisal lookups can be served by
        // different hosts.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchSenderAppraise(dbName,tableName,boxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<SenderAppraiseModel>() {
                    @Override
                    public void onSuccess(SenderAppraiseModel object) {
                        proxy.onSuccess( object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 货代发布单提交评价
     * @param msgId
     * @param sequenceNo
     * @param dbName
     * @param tableName
     * @param boxId
     * @param sendId
     * @param sqapLevel
     * @param tdLevel
     * @param xyLevel
     * @param aqLevel
     * @param isAnonymous
     * @param starLevel
     * @param appraiseContent
     * @param actionListener
     */
    public void addSenderAppraise(String msgId,String sequenceNo,String dbName,String tableName,String boxId,String sendId,int sqapLevel,int tdLevel,int xyLevel,int aqLevel,int isAnonymous,int starLevel, String appraiseContent, final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        // Built like addReceipterAppraise with no login values, but sqapLevel takes the place of
        // the two zs ratings and sendId the place of receiptId.
        AddSenderAppraiseRequestBean requestBean = new AddSenderAppraiseRequestBean();
        requestBean.setBoxId(boxId);
        requestBean.setSendId(sendId);
        requestBean.setStarLevel(starLevel);
        requestBean.setAppraiseContent(appraiseContent);
        requestBean.setSqapLevel(sqapLevel);
        requestBean.setTdLevel(tdLevel);
        requestBean.setXyLevel(xyLevel);
        requestBean.setIsAnonymous(isAnonymous);
        requestBean.setAqLevel(aqLevel);
        requestBean.setSequenceNo(sequenceNo);
        requestBean.setMsgId(msgId);
        requestBean.setDbName(dbName);
        // Every setter above takes the argument as given; none is checked or defaulted.
        requestBean.setTableName(tableName);

        // Unlike addReceipterAppraise, this posts to the base URL of getBoxIdInformation.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .addSenderAppraise(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 添加评价
     * @param msgId
     * @param sequenceNo
     * @param msgdbName
     * @param wccyunId
     * @param sendId
     * @param sqapLevel    收取及时性
     * @param tdLevel     托单标准性真实性
     * @param xyLevel    协助优化方案
     * @param aqLevel   安全平稳开
     * @param isAnonymous  是否匿名
     * @param starLevel  星级
     * @param appraiseContent  评价内容
     * @param actionListener
     */
    public void addEvaluate(String msgId,String sequenceNo,String msgdbName,String wccyunId,String sendId,int sqapLevel,int tdLevel,int xyLevel,int aqLevel,int isAnonymous,int starLevel, String appraiseContent, final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        // This appraisal bean does carry rtk, uid and un, and it names the table with a single
        // msgdbName field rather than the dbName/tableName pair used by the other appraisal
        // methods.
        AddEvaluateRequestBean requestBean = new AddEvaluateRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setStarLevel(starLevel);
        requestBean.setTdLevel(tdLevel);
        requestBean.setSqapLevel(sqapLevel);
        requestBean.setXyLevel(xyLevel);
        requestBean.setAqLevel(aqLevel);
        // wccyunId and sendId are copied as given; empty or null values are not rejected here.
        requestBean.setWccyunId(wccyunId);
        requestBean.setSendId(sendId);
        requestBean.setIsAnonymous(isAnonymous);
        requestBean.setAppraiseContent(appraiseContent);
        requestBean.setMsgId(msgId);
        requestBean.setMsgdbName(msgdbName);
        // Ratings, isAnonymous and content are copied without range checks, as in the other
        // appraisal methods.
        requestBean.setSequenceNo(sequenceNo);

        // Posted through addDriverAppraise; getDriverAppraise queries with the same msgId and
        // msgdbName pair.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .addDriverAppraise(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
    查看司机评价
     * @param msgId
     * @param msgdbName
     * @param actionListener
     */
    public void getDriverAppraise(String msgId, String msgdbName, final ActionListener<List<CommentInfoModel>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<CommentInfoModel>> proxy = ViewListenerProxy.proxy(actionListener);

        // The bean holds the login values plus msgId and msgdbName; the result is a list, so the
        // listener may get several CommentInfoModel entries for one msgId.
        CommentRequestBean requestBean = new CommentRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setMsgId(msgId);
        requestBean.setMsgdbName(msgdbName);

        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchDriverAppraise(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CommentInfoModel>>() {
                    @Override
                    public void onSuccess(List<CommentInfoModel> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 获取用户/公司信息
     * @param userId    用户id
     *
     * @param actionListener
     */
    public void getUserInformation(String userId, final ActionListener<YundanUserInfoBean> actionListener){
        // The user is picked only by userId; no rtk, uid or un are put in this bean.
        GetUserInfoForAppRequestBean requestBean = new GetUserInfoForAppRequestBean();
        requestBean.setUserId(userId);
        // clientType is fixed at 2 for every call; callers cannot change it through this method.
        requestBean.setClientType(2);
        // Here the proxy is made after the bean, unlike most methods; the order does not matter
        // because nothing is sent before subscribe runs.
        final ActionListener<YundanUserInfoBean> proxy = ViewListenerProxy.proxy(actionListener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchUserInformationForApp(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<YundanUserInfoBean>() {
                    @Override
                    public void onSuccess(YundanUserInfoBean object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 查询拆箱费用列表
     * 通过整箱号，查询整箱费用
     * @param boxId    箱号boxId
     * @param actionListener
     */
    public void getDriverCostList(String boxId,final ActionListener<UpdateDriverCostRequestBean> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<UpdateDriverCostRequestBean> proxy = ViewListenerProxy.proxy(actionListener);
        DriverCostRequestBean requestBean = new DriverCostRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setBoxId(boxId);
        // type is always 1 for this query; nothing a caller passes changes it.
        requestBean.setType(1);

        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .fetchDriverCostList(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<UpdateDriverCostRequestBean>() {
                    @Override
                    public void onSuccess(UpdateDriverCostRequestBean object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 修改拆箱费用界面的数据
     *
     * @param boxId
     * @param copewith
     * @param actionListener
     */
    public void requestCostDetail(String boxId,List<UpdateDriverCostRequestBean.CopewithBean> copewith,final ActionListener<List> actionListener){
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // Built fresh for each call.
        UpdateDriverCostRequestBean requestBean = new UpdateDriverCostRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setBoxId(boxId);
        // The three memo fields are always set to empty strings and accounts is always a new empty
        // list, so per call only boxId and the caller's copewith list vary.
        requestBean.setAccountsmome("");
        requestBean.setCopewithmome("");
        requestBean.setVehiclesmome("");
        // copewith is stored as given, null included, with no copy and no validation of its
        // entries.
        requestBean.setCopewith(copewith);
        requestBean.setAccounts(new ArrayList<>());
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .requestCostDetail(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 获取提现费用
     * @param orderId
     * @param actionListener
     */
    public void getWithdrawal(String orderId,String userId,String uninName,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // orderId, userId and uninName are passed straight through as call arguments; there is no
        // bean and no rtk, uid or un.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchWithdrawal(orderId,userId,uninName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 查看提现申请
     * @param orderId
     * @param actionListener
     */
    public void checkGetWithdrawal(String orderId,final ActionListener<String> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<String> proxy = ViewListenerProxy.proxy(actionListener);
        // Only orderId is sent; the success value is a plain String that reaches the listener
        // unparsed.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .checkGetWithdrawal(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 申请垫付
     * @param orderId   发布单号
     * @param isAdvance 是否垫付
     * @param startPoint  起点
     * @param endPoint   终点
     * @param mileage    里程
     * @param listener
     */
    public void payApply(String orderId,String isAdvance,String startPoint, String endPoint, String mileage,final ActionListener<List> listener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
        // The five arguments go straight to applyPayment in signature order; isAdvance and mileage
        // are strings, so no boolean or numeric check happens in this class.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .applyPayment(orderId,isAdvance,startPoint,endPoint,mileage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 取消垫付
     * @param orderId   发布单号
     * @param isAdvance 是否垫付
     * @param startPoint  起点
     * @param endPoint   终点
     * @param mileage    里程
     * @param applyId
     * @param listener
     */
    public void payCancel(String orderId,String isAdvance,String startPoint, String endPoint, String mileage,String applyId,final ActionListener<List> listener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
        // Same arguments as payApply, in the same order, with applyId added last; no bean and no
        // login values besides what create2 adds.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .cancelApply(orderId,isAdvance,startPoint,endPoint,mileage,applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


 /**
     * 通过用户id获取自己申请的运单
     * @param page
     * @param num
     * @param startTime
     * @param endTime
     * @param status    托单状态
     * @param actionListener
     */
    public void getMyApplyList(int page,int num,int status,String startTime,String endTime,final ActionListener<List<OrderListModel>> actionListener){
        // The log line shows only the time range and status, not page, num or any login data.
        Logger.log("请求接口：getMyApplyList-- startTime："+startTime+
        "  endTime："+endTime+" status："+status);
        // Callbacks go through this wrapper.
        final ActionListener<List<OrderListModel>> proxy = ViewListenerProxy.proxy(actionListener);
        // The arguments are reordered for fetchMyApplies: status is third in this method's
        // signature but last in the call, so getMyApplyList(1, 20, 2, s, e) becomes
        // fetchMyApplies(1, 20, s, e, 2).
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchMyApplies(page,num,startTime,endTime,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OrderListModel>>() {
                    @Override
                    public void onSuccess(List<OrderListModel> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 获取我接单记录表的情况
     * @param status
     * @param startTime
     * @param endTime
     * @param page
     * @param actionListener
     */
    public void getUserApplyList(int status,String startTime,String endTime,int page,final ActionListener<List<OrderListModel>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<OrderListModel>> proxy = ViewListenerProxy.proxy(actionListener);
        // The bean collects the filter, paging and login values; rtk is the last field filled,
        // after the print below.
        OrderListRequestBean requestBean = new OrderListRequestBean();
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setStartTime(startTime);
        requestBean.setEndTime(endTime);
        requestBean.setStatus(status);
        requestBean.setPage(page);
        // The page size is fixed at 20 here, unlike getMyApplyList where the caller passes num;
        // page is copied unchanged, so whether counting starts at 0 or 1 is up to the server.
        requestBean.setNum(20);
        // 令牌在打印之后才写入，避免出现在输出中
        System.out.println("请求数据："+new Gson().toJson(requestBean));
        requestBean.setRtk(LoginModel.getRtks());
        // create2 path; the bean is the only carrier of login values in this request.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .fetchUserApplyList(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OrderListModel>>() {
                    @Override
                    public void onSuccess(List<OrderListModel> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 货代端设置拆箱，整箱的委托单信息
     * @param boxId     (柜号)
     * @param actionListener
     */
    public void getBoxIdWaybill(String boxId, final ActionListener<List<OrderSanDetailMoel>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<OrderSanDetailMoel>> proxy = ViewListenerProxy.proxy(actionListener);
        // MarketItemDetailRequestBean is used here with only the login values and boxId set; its
        // other fields keep their defaults.
        MarketItemDetailRequestBean requestBean = new MarketItemDetailRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setBoxId(boxId);
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .fetchBoxWaybills(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OrderSanDetailMoel>>() {
                    @Override
                    public void onSuccess(List<OrderSanDetailMoel> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 根据托单Id获取托单录详情（分享使用）
     * @param blno          单号 blno
     * @param tableName  表名称
     * @param actionListener
     */
    public void getUserMsg(String blno,String tableName,final ActionListener<List<OrderDetailFeiBiaoModel>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<OrderDetailFeiBiaoModel>> proxy = ViewListenerProxy.proxy(actionListener);

        // The bean's fields don't match the parameter names: blno is stored in boxId and tableName
        // in msgdbName.
        OrderDetailRequestBean requestBean = new OrderDetailRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setBoxId(blno);
        requestBean.setMsgdbName(tableName);
        // create2 path; the result is a list of OrderDetailFeiBiaoModel passed on unchanged.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .fetchUserMessages(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<OrderDetailFeiBiaoModel>>() {
                    @Override
                    public void onSuccess(List<OrderDetailFeiBiaoModel> object) {
                        proxy.onSuccess( object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 加载托单录提交发布单
     * @param msgId  托单录id
     * @param dbName 托单录表名称
     * @param actionListener
     */
    public void getMssageMyApplyDetailed(String msgId,String dbName,final ActionListener<OrderInfoModel1> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<OrderInfoModel1> proxy = ViewListenerProxy.proxy(actionListener);


        // msgId and dbName are the only inputs, sent as plain arguments; the factory's PxToken is
        // the only login data involved.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchMssageMyApplyDetail(msgId,dbName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<OrderInfoModel1>() {
                    @Override
                    public void onSuccess(OrderInfoModel1 object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 发布单运费审批
     *
     * msgId
     * srcId
     * msgdbName
     * actionListener
     */
    public void makeSureUserMs(String msgId,String srcId,String msgdbName,BigDecimal yunfei,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        OrderDetailRequestBean requestBean = new OrderDetailRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        // msgId goes into boxId, srcId into applyId and msgdbName into msgdbName, the same
        // boxId/msgdbName pairing that getUserMsg uses.
        requestBean.setBoxId(msgId);
        requestBean.setMsgdbName(msgdbName);
        // yunfei is sent as the BigDecimal given, with no scale, sign or null check in this
        // method.
        requestBean.setYunfei(yunfei);
        requestBean.setApplyId(srcId);

        // updateMakeSure also sends a yunfei amount with an applyId, but through a different bean,
        // base URL and service method.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .makeSureUserMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 运单取消接口
     *  msgid;//托单id
     * dbName;//托单录表
     * status;//状态
     */
    public void updateUserMsgCancelStatus(String msgid,
                                          String dbName,
                                          int status,
                                          final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        UpdateOrderCancelRequesBean requestBean = new UpdateOrderCancelRequesBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        // msgid is stored in boxId and dbName in msgdbName; status is an int passed through, so
        // which values the server accepts is decided by callers and the server.
        requestBean.setBoxId(msgid);
        requestBean.setMsgdbName(dbName);
        requestBean.setStatus(status);

        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .updateUserMessageStatus(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 我申请的运单删除
     *
     * @param applyId  托单申请id
     * @param dbName  托单录表
     * @param tableName  托单表名称
     * @param actionListener
     */
    public void myApplyDel(String applyId,String dbName,String tableName,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        // No login values go in this bean; applyId, dbName and tableName, plus the factory's
        // PxToken, are all the server gets.
        MyReceiveOrderDeleteRequestBean requestBean = new MyReceiveOrderDeleteRequestBean();
        requestBean.setApplyId(applyId);
        requestBean.setDbName(dbName);
        requestBean.setTableName(tableName);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .deleteMyApply(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess( object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 查询所有回单信息
     * @param dbName
     * @param tableName
     * @param msgId
     * @param loadingId
     * @param msgdbName
     * @param actionListener
     */
    public void getReceiptConfirmation(String dbName,String tableName,String msgId ,String loadingId, String msgdbName,final ActionListener<List<ShippingNoteInfo>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<ShippingNoteInfo>> proxy = ViewListenerProxy.proxy(actionListener);
        // After the five caller arguments, a fixed "GCJ02" string is appended; getloading and
        // saverGps send the same string, so all three calls name one coordinate system.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchReceiptConfirmation(dbName,tableName,msgId,loadingId,msgdbName,"GCJ02")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ShippingNoteInfo>>() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> object) {
                        // The list of ShippingNoteInfo entries is forwarded unchanged.
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 更改运输状态
     * @param msgid
     * @param dbName
     * @param status
     * @param lon
     * @param lat
     * @param actionListener
     */
    public void updateUserMsgStatus(String msgid,String dbName,int status,String lon, String lat,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        UpdateOrderStatueRequesBean requesBean = new UpdateOrderStatueRequesBean();
        requesBean.setRtk(LoginModel.getRtks());
        requesBean.setUid(LoginModel.getUids());
        requesBean.setUn(LoginModel.getUns());
        // msgid goes into boxId and dbName into msgdbName, as in updateUserMsgCancelStatus.
        requesBean.setBoxId(msgid);
        requesBean.setMsgdbName(dbName);
        requesBean.setStatus(status);
        requesBean.setLat(lat);
        // lon and lat are strings passed as given; unlike saverGps, a "0" position is not filtered
        // out here.
        requesBean.setLon(lon);
        // create2 path; the bean carries the login values.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .updateOrderStatus(requesBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {

                        proxy.onError(statusCode, errorDescription);
                    }
                });

    }


    /**
     * 上传签名照片
     * @param file
     * @param boxId
     */
    public void uploadSign(File file, String boxId,final ActionListener<List<ImageInfo>> actionListener){
        // file must not be null, for the same reason as in suploadCartonImg, and its bytes are
        // read when the request is sent on the IO thread.
        final ActionListener<List<ImageInfo>> proxy = ViewListenerProxy.proxy(actionListener);
        //创建 RequestBody，用于封装文件资源
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part,使用实际参数名称来作为参数
        MultipartBody.Part fileBeans = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //创建表单字段
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        // The login values and boxId each become a separate text part, the same layout as
        // uploadWacomImg and uploadReceipt.
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid",LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un",LoginModel.getUns());
        MultipartBody.Part boxIds = MultipartBody.Part.createFormData("boxId",boxId);
        // Only the service method, uploadSignImages, differs from the other two five-part uploads.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .uploadSignImages(rtk,uid,un,boxIds,fileBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> imageInfos) {
                        proxy.onSuccess(imageInfos);

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        proxy.onError(0,s);

                    }
                });
    }

    /**
     *  上传回单照片
     * @param file
     * @param boxId
     * @param actionListener
     */
    public void uploadReceipt(File file, String boxId,final ActionListener<List<ImageInfo>> actionListener){
        // file must not be null, for the same reason as in the other uploads, and its bytes are
        // read when the request is sent on the IO thread.
        final ActionListener<List<ImageInfo>> proxy = ViewListenerProxy.proxy(actionListener);
        //创建 RequestBody，用于封装文件资源
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建 MultipartBody.Part,使用实际参数名称来作为参数
        MultipartBody.Part fileBeans = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //创建表单字段
        MultipartBody.Part rtk = MultipartBody.Part.createFormData("rtk", LoginModel.getRtks());
        // The same five-part layout as uploadSign: rtk, uid, un, boxId and the file.
        MultipartBody.Part uid = MultipartBody.Part.createFormData("uid",LoginModel.getUids());
        MultipartBody.Part un = MultipartBody.Part.createFormData("un",LoginModel.getUns());
        MultipartBody.Part boxIds = MultipartBody.Part.createFormData("boxId",boxId);

        // Only the service method, uploadReceipt, differs from uploadSign and uploadWacomImg.
        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .uploadReceipt(rtk,uid,un,boxIds,fileBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ImageInfo>>() {
                    @Override
                    public void onSuccess(List<ImageInfo> imageInfos) {
                        proxy.onSuccess(imageInfos);

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        proxy.onError(0,s);

                    }
                });
    }




    /**
     *  删除对应照片
     * @param waybillNo
     * @param id
     * @param actionListener
     */
    public void deleteImageItem(String waybillNo,int id, final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // waybillNo and the int id go in the bean with the login values; both are copied without
        // checks before deleteVoucher is called.
        DeleteItemRequestBean requestBean = new DeleteItemRequestBean();
        requestBean .setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setWaybillNo(waybillNo);
        requestBean.setId(id);

        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .deleteVoucher(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        proxy.onError(statusCode, msg);
                    }
                });
    }


    /**
     * 整车投诉接口
     *
     * @param msgId
     * @param dbName
     * @param tableName
     * @param respondentId      被投诉用户id
     * @param complaintContent  投诉内容
     * @param actionListener
     */
    public void insertOrderComplaint(String msgId,String dbName,String tableName,String respondentId,String complaintContent, final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // No login values are added; respondentId and complaintContent are copied with no blank or
        // length check.
        ComplaintRequestBean complaintRequestBean = new ComplaintRequestBean();
        complaintRequestBean.setDbName(dbName);
        complaintRequestBean.setMsgId(msgId);
        complaintRequestBean.setTableName(tableName);
        complaintRequestBean.setRespondentId(respondentId);
        complaintRequestBean.setComplaintContent(complaintContent);
        // Sent to the same base URL as getBoxIdInformation; insertOrderComplaintClient sends
        // similar fields to the base URL of addReceipterAppraise.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .submitOrderComplaint(complaintRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * Sends a complaint with the same five values as insertOrderComplaint, but in a different
     * parameter order (msgId, respondentId, complaintContent, dbName, tableName), through
     * SenderComplainRequestBean and insertSenderComplaint on the base URL of addReceipterAppraise.
     */
    public void insertOrderComplaintClient(String msgId,String respondentId,String complaintContent,String dbName,String tableName, final ActionListener<List> actionListener){

        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // No login values go in this bean; the factory's PxToken is the only login data sent.
        SenderComplainRequestBean requestBean = new SenderComplainRequestBean();
        requestBean.setMsgId(msgId);
        requestBean.setRespondentId(respondentId);
        requestBean.setComplaintContent(complaintContent);
        requestBean.setTableName(tableName);
        requestBean.setDbName(dbName);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .insertSenderComplaint(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess( object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }



    /**
     * 查看投诉信息
     * @param msgId
     * @param dbName
     * @param tableName
     * @param actionListener
     */
    public void getOrderComplaint( String msgId,String dbName,String tableName, final ActionListener<List<ComplaintInfoBean>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<ComplaintInfoBean>> proxy = ViewListenerProxy.proxy(actionListener);

        // The three identifiers are copied into the bean unchecked; the result is a list, so
        // several complaints can come back for one msgId.
        GetComplaintRequestBean requestBean = new GetComplaintRequestBean();
        requestBean.setDbName(dbName);
        requestBean.setMsgId(msgId);
        requestBean.setTableName(tableName);

        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchOrderComplaints(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ComplaintInfoBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintInfoBean> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * Reads complaints with the same three arguments as getOrderComplaint, but through
     * GetSenderComplaintRequestBean and fetchSenderComplaints on the base URL of
     * addReceipterAppraise.
     */
    public void getOrderComplaintClient( String msgId,String dbName,String tableName, final ActionListener<List<ComplaintInfoBean>> actionListener){

        final ActionListener<List<ComplaintInfoBean>> proxy = ViewListenerProxy.proxy(actionListener);

        GetSenderComplaintRequestBean requestBean = new GetSenderComplaintRequestBean();
        requestBean.setDbName(dbName);
        requestBean.setMsgId(msgId);
        requestBean.setTableName(tableName);
        // Each ComplaintInfoBean in the result is passed on unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchSenderComplaints(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ComplaintInfoBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintInfoBean> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 获取车辆信息
     * @param driverId
     * @param actionListener
     */
    public void getVehiclInformation(String driverId, final ActionListener<DriverInfo> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<DriverInfo> proxy = ViewListenerProxy.proxy(actionListener);

        // driverId is the only input and goes straight to fetchVehicleInfo; a single DriverInfo,
        // not a list, comes back.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchVehicleInfo(driverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<DriverInfo>() {
                    @Override
                    public void onSuccess(DriverInfo object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * Posts a waybill state change together with the current position through create2, with
     * waybillNo, the box id and the lon/lat strings sent in InserAppRequestBean along with rtk,
     * uid and un.
     */
    public void updateWaybillState(String waybillNo, String boxId,String lon, String lat,final ActionListener<List> actionListener) {
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        InserAppRequestBean requestBean = new InserAppRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setWaybillNo(waybillNo);
        // boxId is stored in the bean's dbBoxName field.
        requestBean.setDbBoxName(boxId);
        requestBean.setLat(lat);
        // lon and lat are copied as given; a "0" position is not filtered out, unlike in saverGps.
        requestBean.setLon(lon);

        ApiServiceFactory.create2(ApiService.class,"UTF-8")
                .updateWaybillState(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess( object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);

                    }
                });
    }

    /**
     * 获取装车接口
     * @param dbName
     * @param msgId
     * @param tableName
     * @param sequenceNo
     * @param msgdbName
     * @param actionListener
     */
    public void getloading(String dbName,String msgId,String tableName,String sequenceNo,String msgdbName,final ActionListener<List<ShippingNoteInfo>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<ShippingNoteInfo>> proxy = ViewListenerProxy.proxy(actionListener);
        // The five caller arguments keep this method's order, and the same fixed "GCJ02" string as
        // in getReceiptConfirmation is appended after msgdbName.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .fetchLoadingInfo(dbName,msgId,tableName,sequenceNo,msgdbName,"GCJ02")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ShippingNoteInfo>>() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 同意申请的托单
     *
     * @param msgId
     * @param senderId
     * @param dbName
     * @param actionListener
     */
    public void updateMsgApplyApp (String msgId,String senderId,String dbName,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // This three-argument call uses updateMsgApply; the four-argument updateMsgApply method
        // below adds an application id first and calls updateMessageApply instead.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateMsgApply(msgId, senderId, dbName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 运费审批
     * @param dbName
     * @param tableName
     * @param applyId
     * @param sequenceNo
     * @param yunfei
     * @param actionListener
     */
    public void updateMakeSure(String dbName,String tableName,String applyId,String sequenceNo,BigDecimal yunfei,final ActionListener<List> actionListener){
        // The bean is built before the proxy and carries no login values, only the five caller
        // values.
        UpdateMakeSureRequestBean requestBean = new UpdateMakeSureRequestBean();
        requestBean.setDbName(dbName);
        requestBean.setTableName(tableName);
        requestBean.setApplyId(applyId);
        requestBean.setSequenceNo(sequenceNo);
        // yunfei is the caller's BigDecimal, copied without a scale, sign or null check.
        requestBean.setYunfei(yunfei);
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // Sent to the base URL of getBoxIdInformation, unlike makeSureUserMs, which uses create2.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .updateMakeSure(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 同意申请的托单
     *  id 托单申请id
     * msgId 托单id
     * senderId 发送者id
     * dbName 托单录表
     */
    public void updateMsgApply(String id,
                               String msgId,
                               String senderId,
                               String dbName,
                               final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // The four identifiers go as separate call arguments in signature order; no bean is built.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateMessageApply(id,msgId,senderId,dbName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 拒绝
     */
    public void refuseMyApply (String id,String msgId,String senderId,String dbName,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // Takes the same four arguments, in the same order, as updateMsgApply, so the accept and
        // refuse calls can be fed from one set of values.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .refuseMyApply(id,msgId,senderId,dbName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }
    /**
     * 回单审批
     *  applyId 托单申请id
     * msgId 托单id
     * dbName 托单录表
     */
    public void receiptApplyBack(String applyId,
                                 String msgId,
                                 String dbName,
                                 final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // Uses the base URL of getBoxIdInformation, while the accept and refuse calls above use
        // the one of addReceipterAppraise.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .receiptApplyBack(applyId,msgId,dbName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 申请扣款检查
     * @param msgId
     * @param actionListener
     */
    public void checkApplyRefundOrder(String msgId, final ActionListener<CheckRefoundOrderBean> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<CheckRefoundOrderBean> proxy = ViewListenerProxy.proxy(actionListener);

        ApplyRefundOrderRequest applyRefundOrderRequest = new ApplyRefundOrderRequest();
        applyRefundOrderRequest.setMsgId(msgId);

        // Only msgId reaches the server, as a plain call argument; the result is a single
        // CheckRefoundOrderBean.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .checkApplyRefundOrder(msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CheckRefoundOrderBean>() {
                    @Override
                    public void onSuccess(CheckRefoundOrderBean object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 票面费用类型
     * @param actionListener
     */
    public void getCostType(final ActionListener<List<CostTypeInfo>> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List<CostTypeInfo>> proxy = ViewListenerProxy.proxy(actionListener);


        // Takes no input apart from the factory's PxToken; the listener gets the whole list of
        // cost types the server returns.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchCostTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CostTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CostTypeInfo> object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }
/**  申请费用

     * @param requestBean
     * @param actionListener
     */
    public void applyFee(ApplyFeeRequestBean requestBean,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // The caller builds the whole ApplyFeeRequestBean; this method adds no fields to it and
        // does not check it for null.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .applyFee(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }
/**  获取托单箱型

     * @param msgid             托单id
     * @param dbName            托单录表
     * @param serverIp          托单表名称
     * @param actionListener
     */

    public void getCarton(String msgid,String dbName,String serverIp,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        // The three strings go straight to fetchCarton in signature order, with serverIp as the
        // third argument.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchCarton(msgid,dbName,serverIp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

/**  回单提交的时候需要上传箱与其他的

     * @param msgid             托单id
     * @param dbName            托单录表
     * @param tableName         托单表名称
     * @param loadingId         装车id
     * @param actionListener
     */

    public void getUpCarton(String msgid,String dbName,String tableName,String loadingId,final ActionListener<List> actionListener){
        // Callbacks go through this wrapper.
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);

        // The four identifiers go straight to fetchUpCarton in signature order; no bean and no
        // login values.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchUpCarton(msgid,dbName,tableName,loadingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     *  回单提交的时候需要上传箱与其他的
     * msgid 托单id
     * dbName 托单录表
     * tableName 托单表名称
     * carton 箱型
     * title 品名
     * number 件数
     * volume 体积
     * @param actionListener
     */

    public void upCartonInfo(String msgid,
                             String dbName,
                             String tableName,
                             String carton,
                             String title,
                             String number,
                             String volume,
                             final ActionListener<List> actionListener){

        // The bean carries no login values; all seven inputs are copied as strings.
        UpdateCartonRequestBean requestBean = new UpdateCartonRequestBean();
        requestBean.setMsgid(msgid);
        requestBean.setDbName(dbName);
        requestBean.setTableName(tableName);
        requestBean.setCarton(carton);
        requestBean.setTitle(title);
        requestBean.setNumber(number);
        // number and volume are not parsed, so values like "12" and "3.5" reach the server exactly
        // as typed.
        requestBean.setVolume(volume);
        final ActionListener<List> proxy = ViewListenerProxy.proxy(actionListener);
        // The bean built above is the request body; the result is a plain list passed on
        // unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .fetchUpCartonDetails(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 发布者提现
     *
     * @param orderId
     * @param actionListener
     */
    public void addConsumeFundWithdrawal(String orderId,final ActionListener<String> actionListener) {
        // Only orderId is set; the driver withdraw type stays unset, which is what sets this
        // request apart from addDriverApplyWithdraw's.
        AddApllyWithdrawRequestBean withDrawRequestBean = new AddApllyWithdrawRequestBean();
        withDrawRequestBean.setOrderId(orderId);
        final ActionListener<String> proxy = ViewListenerProxy.proxy(actionListener);

        // The success value is a String forwarded unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .addConsumeFundWithdrawal(withDrawRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String orderInfoModel) {
                        proxy.onSuccess(orderInfoModel);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 司机申请提现
     *
     * @param orderId
     * @param driverWithdrawType 提现类型
     * @param actionListener
     */
    public void addDriverApplyWithdraw(String orderId, int driverWithdrawType, final ActionListener<String> actionListener) {
        AddApllyWithdrawRequestBean withDrawRequestBean = new AddApllyWithdrawRequestBean();
        withDrawRequestBean.setOrderId(orderId);
        // The int withdraw type is turned into text with String.valueOf, so 2 is sent as "2".
        withDrawRequestBean.setDriverWithdrawType(String.valueOf(driverWithdrawType));
        final ActionListener<String> proxy = ViewListenerProxy.proxy(actionListener);

        // Same bean class as addConsumeFundWithdrawal, but a different service method,
        // addDriverWithdrawApply.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .addDriverWithdrawApply(withDrawRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String orderInfoModel) {
                        proxy.onSuccess(orderInfoModel);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 存储gps
     *
     * @param actionListener
     */
    public void saverGps(String latitude, String longitude, final ActionListener<GpsResponeInfo> actionListener) {
        // StringUtils.equals is null-safe and compares exact text, so only the string "0" stops
        // here; null, "" or "0.0" pass and are sent.
        if(com.blankj.utilcode.util.StringUtils.equals("0",latitude)){
            // This early return happens before the proxy exists, so the listener gets neither
            // onSuccess nor onError and a caller waiting on it gets no callback at all.
            return;
        }
        // Checked apart from latitude, so latitude "31.2" with longitude "0" also returns without
        // sending.
        if(com.blankj.utilcode.util.StringUtils.equals("0",longitude)){
            return;
        }
        SaveGpsRequestBean saveGpsRequestBean = new SaveGpsRequestBean();
        saveGpsRequestBean.setLatitude(latitude);
        saveGpsRequestBean.setLongitude(longitude);
        // The coordinate system is always set to "GCJ02", the same string the loading and receipt
        // queries send.
        saveGpsRequestBean.setCoordinate("GCJ02");
        final ActionListener<GpsResponeInfo> proxy = ViewListenerProxy.proxy(actionListener);
        // Only calls whose coordinates both passed the checks reach this request; the
        // GpsResponeInfo result is forwarded unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .createDriverGps(saveGpsRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<GpsResponeInfo>() {
                    @Override
                    public void onSuccess(GpsResponeInfo orderInfoModel) {
                        proxy.onSuccess(orderInfoModel);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

    /**
     * 自动续费
     *
     * @param msgId
     * @param actionListener
     */
    public void autoRenewalServiceTime(String msgId,final ActionListener<RenewalServiceTimeInfo> actionListener) {
        // ApplyRefundOrderRequest is used here only to carry msgId.
        ApplyRefundOrderRequest applyRefundOrderRequest = new ApplyRefundOrderRequest();
        applyRefundOrderRequest.setMsgId(msgId);

        final ActionListener<RenewalServiceTimeInfo> proxy = ViewListenerProxy.proxy(actionListener);

        // The result is a single RenewalServiceTimeInfo forwarded unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"Utf-8","http://gateway.example:6622", LoginModel.getPxToken())
                .autoRenewServiceTime(applyRefundOrderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<RenewalServiceTimeInfo>() {
                    @Override
                    public void onSuccess(RenewalServiceTimeInfo object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }


    /**
     * 查询车辆信息认证
     *
     * @param driverId
     * @param actionListener
     */
    public void checkVehicleInfoCertification(String driverId,final ActionListener<VehicelCheckInfo> actionListener) {
        CheckVehicleInfoRequestBean checkVehicleInfoRequestBean = new CheckVehicleInfoRequestBean();
        // driverId is stored in the bean's plateNumber field, so the server reads it under that
        // name.
        checkVehicleInfoRequestBean.setPlateNumber(driverId);
        final ActionListener<VehicelCheckInfo> proxy = ViewListenerProxy.proxy(actionListener);

        // The result is a single VehicelCheckInfo forwarded unchanged.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .checkVehicleCertification(checkVehicleInfoRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<VehicelCheckInfo>() {
                    @Override
                    public void onSuccess(VehicelCheckInfo object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }



    /**
     * 指定司机运单
     *
     * @param orderId 运单申请id
     * @param driverId 司机id
     * @param actionListener
     */
    public void assignOrderToDriver(String orderId,String driverId,final ActionListener<String> actionListener) {
        // orderId goes into orderId and driverId into plateNumber, the same field
        // checkVehicleInfoCertification uses for its driverId.
        AssignOrderRequestBean assignOrderRequestBean = new AssignOrderRequestBean();
        assignOrderRequestBean.setOrderId(orderId);
        assignOrderRequestBean.setPlateNumber(driverId);

        final ActionListener<String> proxy = ViewListenerProxy.proxy(actionListener);

        // The success value is a String forwarded unchanged; errors keep their status code and
        // message.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://gateway.example:6622", LoginModel.getPxToken())
                .assignOrderToDriver(assignOrderRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String object) {
                        proxy.onSuccess(object);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorDescription) {
                        proxy.onError(statusCode, errorDescription);
                    }
                });
    }

}
