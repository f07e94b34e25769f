/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one endpoint, and Retrofit
 * builds the implementation at runtime. Every method returns an rx Observable that sends its
 * request only when subscribed and emits the converted response. Most calls resolve against a
 * shared base URL and wrap the payload in BaseResponse, while calls with an absolute URL go to
 * other servers and several of them return a raw String or an unwrapped model. Data leaves in
 * three ways: query strings, a converter-serialized request bean as @Body, or MultipartBody parts
 * for image uploads. No state is held here, so any ordering between calls is left to the callers.
 */
package com.cyderia.data.net;

import com.cyderia.data.module.AD;
import com.cyderia.data.module.AgreeMementBean;
import com.cyderia.data.module.ApplyFeeRecorderModel;
import com.cyderia.data.module.AreaInfo;
import com.cyderia.data.module.BankCardInfoBean;
import com.cyderia.data.module.BankCardModel;
import com.cyderia.data.module.BankCardTypeBean;
import com.cyderia.data.module.BankInfo;
import com.cyderia.data.module.BusinessModel;
import com.cyderia.data.module.CarAreaInfoBean;
import com.cyderia.data.module.CarImageListBean;
import com.cyderia.data.module.CarModel;
import com.cyderia.data.module.CarUploadImageBean;
import com.cyderia.data.module.CargoOrderInfo;
import com.cyderia.data.module.CerRemindBean;
import com.cyderia.data.module.ChatMsgBean;
import com.cyderia.data.module.CheckApplyOrderAppInfo;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.CheckRefoundOrderBean;
import com.cyderia.data.module.ChildBankInfo;
import com.cyderia.data.module.CityInfo;
import com.cyderia.data.module.CommentInfoModel;
import com.cyderia.data.module.ComplaintInfoBean;
import com.cyderia.data.module.ConfigValueForSendInfo;
import com.cyderia.data.module.ContractInfoBean;
import com.cyderia.data.module.CostTypeInfo;
import com.cyderia.data.module.CountyInfo;
import com.cyderia.data.module.CreateOilOrderResponse;
import com.cyderia.data.module.CyLienceInfoBean;
import com.cyderia.data.module.DriverAccountInfo;
import com.cyderia.data.module.DriverCardInfoBean;
import com.cyderia.data.module.DriverImageListBean;
import com.cyderia.data.module.DriverInfo;
import com.cyderia.data.module.DriverOilModel;
import com.cyderia.data.module.DriverUploadImageBean;
import com.cyderia.data.module.GpsResponeInfo;
import com.cyderia.data.module.IdCardInfoBean;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.MarketItemDetailRequestBean;
import com.cyderia.data.module.MarketMsgCountInfo;
import com.cyderia.data.module.MarketTabSettingInfo;
import com.cyderia.data.module.MemberInfo;
import com.cyderia.data.module.MerChantInfo;
import com.cyderia.data.module.MessageBoxItemInfo;
import com.cyderia.data.module.MyAppraiseInfo;
import com.cyderia.data.module.NoticeBean;
import com.cyderia.data.module.OilInfoModel;
import com.cyderia.data.module.OilOrderDetailModel;
import com.cyderia.data.module.OilStationInfo;
import com.cyderia.data.module.OilStationInfoBean;
import com.cyderia.data.module.OilTradeInfo;
import com.cyderia.data.module.OileListModel;
import com.cyderia.data.module.OpenBankInfo;
import com.cyderia.data.module.OpenUserInfo;
import com.cyderia.data.module.OrderDetailFeiBiaoModel;
import com.cyderia.data.module.OrderInfoModel1;
import com.cyderia.data.module.OrderItemDetailRequestBean;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.OrderSanDetailMoel;
import com.cyderia.data.module.PXUserInfo;
import com.cyderia.data.module.PXUserPhoneBean;
import com.cyderia.data.module.ParkDetail;
import com.cyderia.data.module.ParkResult;
import com.cyderia.data.module.PayResponseInfo;
import com.cyderia.data.module.PayStatusInfo;
import com.cyderia.data.module.PersonalWalletInfo;
import com.cyderia.data.module.PreAppPayInfo;
import com.cyderia.data.module.ProvinceInfo;
import com.cyderia.data.module.PublishResourceBean;
import com.cyderia.data.module.QrCodeBean;
import com.cyderia.data.module.ReceiptAppraiseModel;
import com.cyderia.data.module.ReceiveAppraiseInfo;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.data.module.RecorderListModel;
import com.cyderia.data.module.ReleaseHistoryInfo;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.RenewalServiceTimeInfo;
import com.cyderia.data.module.RenwalRecorderInfo;
import com.cyderia.data.module.RoadInfoBean;
import com.cyderia.data.module.RoadInfoNewBean;
import com.cyderia.data.module.SearchMessageList;
import com.cyderia.data.module.SenderAppraiseModel;
import com.cyderia.data.module.ServerPhone;
import com.cyderia.data.module.SignListBean;
import com.cyderia.data.module.SignatureInfo;
import com.cyderia.data.module.SiteBean;
import com.cyderia.data.module.SmsCodeInfo;
import com.cyderia.data.module.SwitchLocationStatus;
import com.cyderia.data.module.SystemCommentBean;
import com.cyderia.data.module.SystemModel;
import com.cyderia.data.module.TxPreInfoModel;
import com.cyderia.data.module.TxRecorderInfo;
import com.cyderia.data.module.UnitPriceInfo;
import com.cyderia.data.module.UpdateCartonRequestBean;
import com.cyderia.data.module.UploadImgBean;
import com.cyderia.data.module.UploadResultInfo;
import com.cyderia.data.module.UserCarListBean;
import com.cyderia.data.module.UserCertInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.VehicelCheckInfo;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.data.module.VoteInfo;
import com.cyderia.data.module.XsCarBackInfoBean;
import com.cyderia.data.module.XsCardFrontInfoBean;
import com.cyderia.data.module.XsYearInfoBean;
import com.cyderia.data.module.XszInfoBean;
import com.cyderia.data.module.YundanUserInfoBean;
import com.cyderia.data.module.reqeuest.AddApllyWithdrawRequestBean;
import com.cyderia.data.module.reqeuest.AddBankRequestBean;
import com.cyderia.data.module.reqeuest.AddBlackRequestBean;
import com.cyderia.data.module.reqeuest.AddEvaluateRequestBean;
import com.cyderia.data.module.reqeuest.AddOilInfoRequestBean;
import com.cyderia.data.module.reqeuest.AddReceipterAppraiseRequestBean;
import com.cyderia.data.module.reqeuest.AddRecorderRequestBean;
import com.cyderia.data.module.reqeuest.AddSenderAppraiseRequestBean;
import com.cyderia.data.module.reqeuest.AddStaionOilRequestBean;
import com.cyderia.data.module.reqeuest.AddSysCommRequestBean;
import com.cyderia.data.module.reqeuest.AddSysEvealrequestBean;
import com.cyderia.data.module.reqeuest.AddSystemCommentRequestBean;
import com.cyderia.data.module.reqeuest.AppLoginRequestBean;
import com.cyderia.data.module.reqeuest.ApplyFeeRequestBean;
import com.cyderia.data.module.reqeuest.ApplyOrderRequestBean;
import com.cyderia.data.module.reqeuest.ApplyRefundOrderRequest;
import com.cyderia.data.module.reqeuest.AssignOrderRequestBean;
import com.cyderia.data.module.reqeuest.BaseRequestBean;
import com.cyderia.data.module.reqeuest.BaseResponse;
import com.cyderia.data.module.reqeuest.CancelMsgRequestBean;
import com.cyderia.data.module.reqeuest.CarRequestBean;
import com.cyderia.data.module.reqeuest.CargoOrderRequestBean;
import com.cyderia.data.module.reqeuest.CargoPublishRequestBean;
import com.cyderia.data.module.reqeuest.CargoUpdateOrderRequestBean;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.cyderia.data.module.reqeuest.CheckMessageRequestBean;
import com.cyderia.data.module.reqeuest.CheckVehicleInfoRequestBean;
import com.cyderia.data.module.reqeuest.CommentRequestBean;
import com.cyderia.data.module.reqeuest.ComplaintRequestBean;
import com.cyderia.data.module.reqeuest.ConfigForSendRequestBean;
import com.cyderia.data.module.reqeuest.ConfigRequestBean;
import com.cyderia.data.module.reqeuest.ConfirmReceiveRequestBean;
import com.cyderia.data.module.reqeuest.DealContacRequestBean;
import com.cyderia.data.module.reqeuest.DealOrderRequest;
import com.cyderia.data.module.reqeuest.DeleteItemRequestBean;
import com.cyderia.data.module.reqeuest.DeleteMsgRequestBean;
import com.cyderia.data.module.reqeuest.DriverAddOilRequestBean;
import com.cyderia.data.module.reqeuest.DriverCerRequestBean;
import com.cyderia.data.module.reqeuest.DriverCostRequestBean;
import com.cyderia.data.module.reqeuest.DriverUpdateRequestBean;
import com.cyderia.data.module.reqeuest.GetCarResourceRequestBean;
import com.cyderia.data.module.reqeuest.GetComplaintRequestBean;
import com.cyderia.data.module.reqeuest.GetMsgInformationRequestBean;
import com.cyderia.data.module.reqeuest.GetPhoneRequestBean;
import com.cyderia.data.module.reqeuest.GetSenderComplaintRequestBean;
import com.cyderia.data.module.reqeuest.GetSystemCommentRequestBean;
import com.cyderia.data.module.reqeuest.GetUserInfoForAppRequestBean;
import com.cyderia.data.module.reqeuest.InserAppRequestBean;
import com.cyderia.data.module.reqeuest.IsEnoughNumberRequestBean;
import com.cyderia.data.module.reqeuest.KeySearchRequestBean;
import com.cyderia.data.module.reqeuest.MakeSureRequestBean;
import com.cyderia.data.module.reqeuest.MarketTabRequestBean;
import com.cyderia.data.module.reqeuest.MyReceiveOrderDeleteRequestBean;
import com.cyderia.data.module.reqeuest.OilStationRequestBean;
import com.cyderia.data.module.reqeuest.OilStationRequetBean;
import com.cyderia.data.module.reqeuest.OilTradeRequestBean;
import com.cyderia.data.module.reqeuest.OileListRequetBean;
import com.cyderia.data.module.reqeuest.OpenVoteRequestBean;
import com.cyderia.data.module.reqeuest.OrderDetailRequestBean;
import com.cyderia.data.module.reqeuest.OrderListRequestBean;
import com.cyderia.data.module.reqeuest.PayRequestBean;
import com.cyderia.data.module.reqeuest.PayStatusReqeustBean;
import com.cyderia.data.module.reqeuest.PaymentRecorderRequestBean;
import com.cyderia.data.module.reqeuest.PublisCarRequesBean;
import com.cyderia.data.module.reqeuest.RedPackageRequestBean;
import com.cyderia.data.module.reqeuest.RefuseAndCancelOrderRequestBean;
import com.cyderia.data.module.reqeuest.RegistRequestBean;
import com.cyderia.data.module.reqeuest.SaveEnterPriseBankCardRequest;
import com.cyderia.data.module.reqeuest.SaveEnterPriseUserInfoRequest;
import com.cyderia.data.module.reqeuest.SaveGpsRequestBean;
import com.cyderia.data.module.reqeuest.SaveMarketTabRequestBean;
import com.cyderia.data.module.reqeuest.SearchMarketRequestBean;
import com.cyderia.data.module.reqeuest.SearchVoteMsgRequestBean;
import com.cyderia.data.module.reqeuest.SelectLastInvoicRequestBean;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.data.module.reqeuest.SendChatMsgRequestBean;
import com.cyderia.data.module.reqeuest.SendChatMsgStatusRequestBean;
import com.cyderia.data.module.reqeuest.SendDxRequestBean;
import com.cyderia.data.module.reqeuest.SenderComplainRequestBean;
import com.cyderia.data.module.reqeuest.SetDeFaultBankRequestBean;
import com.cyderia.data.module.reqeuest.SystemListRequestBean;
import com.cyderia.data.module.reqeuest.UpSendCodeRequest;
import com.cyderia.data.module.reqeuest.UpateDriverBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCardBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCardFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCyBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCyFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateCyYearRequestBean;
import com.cyderia.data.module.reqeuest.UpdateDriverCostRequestBean;
import com.cyderia.data.module.reqeuest.UpdateDriverFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateMakeSureRequestBean;
import com.cyderia.data.module.reqeuest.UpdateMsgRequestBean;
import com.cyderia.data.module.reqeuest.UpdateOrderCancelRequesBean;
import com.cyderia.data.module.reqeuest.UpdateOrderStatueRequesBean;
import com.cyderia.data.module.reqeuest.UpdateReadMsgRequestBean;
import com.cyderia.data.module.reqeuest.UpdateRoadBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateRoadYearRequestBean;
import com.cyderia.data.module.reqeuest.UpdateRoatFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateXsBackRequestBean;
import com.cyderia.data.module.reqeuest.UpdateXsFrontRequestBean;
import com.cyderia.data.module.reqeuest.UpdateXsYearRequestBean;
import com.cyderia.data.module.reqeuest.UploadImageRequestBean;
import com.cyderia.data.module.reqeuest.UploginPwd;
import com.cyderia.data.module.reqeuest.UserInfoPxRequestBean;
import com.cyderia.data.module.reqeuest.VechileListAppRequestBean;
import com.cyderia.data.module.reqeuest.VehicleCerRequestBean;
import com.cyderia.data.module.reqeuest.WithDrawalRequestBean;
import com.cyderia.data.module.reqeuest.XsCardFrontRequestBean;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * A relative path, so Retrofit appends it to the base URL's own path. The payload is one
     * PersonalWalletInfo, not a list. As with every Observable here, nothing goes out until
     * subscription, and each new subscriber triggers a fresh request.
     */
    @GET("personalWalletInfo")
    Observable<BaseResponse<PersonalWalletInfo>> fetchPersonalWallet();

    @POST("getUserInfo")
    Observable<BaseResponse<List<UserInfoModel>>> fetchUserInfo(@Body BaseRequestBean baseRequest);

    /**
     * Same shape as fetchUserInfo: a BaseRequestBean body and a list in BaseResponse. It differs
     * only in path and in the element type the converter maps the list into. A change in the
     * server's response shape must therefore be mirrored in IdCardInfoBean.
     */
    @POST("getIDCardInfoApp")
    Observable<BaseResponse<List<IdCardInfoBean>>> fetchIdCardInfoApp(@Body BaseRequestBean baseRequest);

    /**
     * Returns the same DriverCardInfoBean list type as the parameterless fetchDrivingLicenses GET
     * below. The two calls can therefore feed the same list-handling code.
     */
    @POST("getUserDrivingLlicenseApp")
    Observable<BaseResponse<List<DriverCardInfoBean>>> fetchDrivingLicenseApp(@Body BaseRequestBean baseRequest);

    /**
     * The element type is CyLienceInfoBean, which uploadQualificationLicence also returns, so
     * results from either call have one shape.
     */
    @POST("getUserQualificationLicenseApp")
    Observable<BaseResponse<List<CyLienceInfoBean>>> fetchQualificationLicenseApp(@Body BaseRequestBean baseRequest);

    /**
     * Posts the shared BaseRequestBean body. Each element comes back as a DriverImageListBean.
     */
    @POST("driverCerImgList")
    Observable<BaseResponse<List<DriverImageListBean>>> fetchDriverCertImages(@Body BaseRequestBean baseRequest);

    /**
     * Posts the shared BaseRequestBean body. The converter maps each element into a
     * DriverOilModel.
     */
    @POST("driverOilInfo")
    Observable<BaseResponse<List<DriverOilModel>>> fetchDriverOilInfo(@Body BaseRequestBean baseRequest);

    /**
     * The query key is bankName whatever the Java parameter is called. Retrofit URL-encodes the
     * value, so spaces or non-ASCII characters go out percent-encoded. A null value drops the key
     * from the URL entirely instead of sending it empty.
     */
    @GET("searchBankTypes")
    Observable<BaseResponse<List<BankCardTypeBean>>>searchBankTypes(@Query("bankName") String query);

    /**
     * Same element type as fetchIdCardInfoApp, but sent as a GET with no body and no query.
     * Nothing in the call narrows the result.
     */
    @GET("getIDCardInfo")
    Observable<BaseResponse<List<IdCardInfoBean>>>fetchIdCardInfo();

    /**
     * A parameterless GET whose list elements use the same CyLienceInfoBean type as
     * fetchQualificationLicenseApp.
     */
    @GET("getUserQualificationLicense")
    Observable<BaseResponse<List<CyLienceInfoBean>>>fetchQualificationLicenses();

    /**
     * The path must stay spelled exactly as written. Any change to the string points the call at a
     * different route.
     */
    @GET("getUserDrivingLlicense")
    Observable<BaseResponse<List<DriverCardInfoBean>>>fetchDrivingLicenses();

    /**
     * Parameterless counterpart of searchBankTypes with the same BankCardTypeBean element type.
     * Either call's result has the same list shape.
     */
    @GET("getBankTypes")
    Observable<BaseResponse<List<BankCardTypeBean>>>fetchBankTypes();

    /**
     * userId goes into the query string. If it is null the key is left out and the request still
     * goes out without it.
     */
    @GET("getUserCard")
    Observable<BaseResponse<List<BankCardInfoBean>>> fetchBankCards(@Query("userId") String userId);

    /**
     * The result is a list. An empty list is a valid result shape, so code reading the first phone
     * must check the size first.
     */
    @GET("getPlatformServerPhone")
    Observable<BaseResponse<List<ServerPhone>>> fetchPlatformServerPhones();

    @Deprecated
    @POST("http://client.example/sms/QueryIdCardForSoftware.asp")
    Observable<String> queryIdCardForSoftware(@Body RequestBody body);

    /**
     * Returns every ProvinceInfo in one list. There are no paging parameters.
     */
    @GET("getProvinces")
    Observable<BaseResponse<List<ProvinceInfo>>> fetchProvinces();

    /**
     * Returns one AreaInfo, unlike the list from fetchProvinces. fetchRegion returns the same
     * AreaInfo type from another server.
     */
    @GET("getProvince")
    Observable<BaseResponse<AreaInfo>> getProvince();

    /**
     * The key is ProvinceId with a capital P. Query keys are case-sensitive in the URL, so the
     * annotation must stay exactly as written even though the Java parameter is provinceId.
     */
    @GET("getCities")
    Observable<BaseResponse<List<CityInfo>>> fetchCities(@Query("ProvinceId") String provinceId);

    /**
     * A parameterless GET returning the list of CostTypeInfo entries.
     */
    @GET("getCostType")
    Observable<BaseResponse<List<CostTypeInfo>>> fetchCostTypes();

    /**
     * fetchNotices and fetchNewNotices share the NoticeBean element type and differ only in path.
     */
    @GET("getNotice")
    Observable<BaseResponse<List<NoticeBean>>> fetchNotices();

    @GET("getNewNotice")
    Observable<BaseResponse<List<NoticeBean>>> fetchNewNotices();

    /**
     * The Java parameter is plateNumber, but the key sent is platerNumber. Only the annotation
     * string reaches the server. The payload is a single DriverInfo.
     */
    @GET("getVehiclInformation")
    Observable<BaseResponse<DriverInfo>> fetchVehicleInfo(@Query("platerNumber") String plateNumber);

    /**
     * contactType is a primitive int, so it can never be omitted, and 0 is sent as contactType=0.
     * otherUserId is dropped from the URL when null.
     */
    @GET("getChatContactInfo")
    Observable<BaseResponse<List<ContractInfoBean>>> fetchChatContacts(@Query("otherUserId") String otherUserId, @Query("contactType") int contactType);

    /**
     * The key is CountyId with a capital C. The result is one CarAreaInfoBean rather than a list.
     */
    @GET("getProvincesCity")
    Observable<BaseResponse<CarAreaInfoBean>> fetchProvincesCity(@Query("CountyId") String countyId);

    /**
     * billAreaId is sent as a query value, and a single AgreeMementBean comes back.
     */
    @GET("getAreaAgreement")
    Observable<BaseResponse<AgreeMementBean>> fetchAreaAgreement(@Query("billAreaId")String billAreaId);

    /**
     * A parameterless GET; each element comes back as a SiteBean.
     */
    @GET("getAgencyArea")
    Observable<BaseResponse<List<SiteBean>>> fetchAgencyAreas();

    /**
     * The key is CityId with a capital C, matching the casing of ProvinceId and CountyId in the
     * neighbouring calls.
     */
    @GET("getCounties")
    Observable<BaseResponse<List<CountyInfo>>> fetchCounties(@Query("CityId") String cityId);

    /**
     * Returns one SignatureInfo object, not a list.
     */
    @GET("getSignature")
    Observable<BaseResponse<SignatureInfo>> fetchSignature();

    /**
     * Returns a single CerRemindBean for the whole call.
     */
    @GET("certificatesRemind")
    Observable<BaseResponse<CerRemindBean>> fetchCertificateReminder();

    /**
     * The element type ChatContractBean comes from the request package although it is used here as
     * a response. fetchChatContacts above maps into ContractInfoBean instead.
     */
    @GET("getChatContactList")
    Observable<BaseResponse<List<ChatContractBean>>> fetchChatContactList();

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL carries. The payload is a raw List, so its elements arrive as whatever the
     * converter builds for Object.
     */
    @GET("/api/accountCancellation")
    Observable<BaseResponse<List>> fetchAccountCancellation();

    @POST("/freight/getMarketMessageTotal")
    Observable<BaseResponse<MarketMsgCountInfo>> fetchMarketMessageTotal();

    /**
     * Retrofit appends the four keys in parameter order and leaves out any null one. sequenceNo is
     * a String, so its value passes through exactly as given, with no numeric formatting.
     */
    @GET("getChatMsgList")
    Observable<BaseResponse<List<ChatMsgBean>>> fetchChatMessages(@Query("dbName") String dbName,
                                                           @Query("tableName") String tableName,
                                                           @Query("otherUserId") String otherUserId,
                                                           @Query("sequenceNo") String sequenceNo);

    /**
     * Posts the shared BaseRequestBean. Each element comes back as a BankCardModel, a different
     * type from the BankCardInfoBean list that fetchBankCards returns.
     */
    @POST("getPayUserCard")
    Observable<BaseResponse<List<BankCardModel>>> fetchPayUserCards(@Body BaseRequestBean baseRequest);

    /**
     * Takes an OrderDetailRequestBean body. makeSureUserMessage further down posts the same bean
     * type to another path.
     */
    @POST("getUserMsg")
    Observable<BaseResponse<List<OrderDetailFeiBiaoModel>>> fetchUserMessages(@Body OrderDetailRequestBean requestBean);

    /**
     * The payload is a list of Integer. setReadStatus writes the matching value by a GET with the
     * isRead key.
     */
    @GET("getIsRead")
    Observable<BaseResponse<List<Integer>>> fetchReadStatus();

    /**
     * The keys go out as tableName, dbName, sequenceNo, a different order from fetchChatMessages.
     * Since every key is named, the order changes only how the URL looks, not what it means.
     */
    @GET("MsgApplyList")
    Observable<BaseResponse<ReceiveUserInfoModel>> fetchMsgApplyList(@Query("tableName") String tableName,
                                                              @Query("dbName") String dbName,
                                                              @Query("sequenceNo") String sequenceNo);

    /**
     * CarUploadImageBean is also the body type that uploadCarImage posts, so a bean fetched here
     * has the same shape as one sent back.
     */
    @GET("getCarUploadImage")
    Observable<BaseResponse<CarUploadImageBean>> fetchCarUploadImage(@Query("vehicleId") String vehicleId);

    /**
     * A parameterless GET; each element comes back as a SignListBean.
     */
    @GET("getDriverAgreement")
    Observable<BaseResponse<List<SignListBean>>> fetchDriverAgreements();

    /**
     * Returns the DriverUploadImageBean type that uploadDriverImage posts back to
     * diverUploadImage. The two calls read and write the same shape.
     */
    @GET("getDiverUploadImage")
    Observable<BaseResponse<DriverUploadImageBean>> fetchDriverUploadImage();

    // 车辆信息
    @GET("getUserBindingVehicle")
    Observable<BaseResponse<List<UserCarListBean>>> fetchUserBindingVehicles(@Query("userId") String userId);

    /**
     * Posts the shared BaseRequestBean and gets a raw List back, so only untyped elements are
     * returned.
     */
    @POST("verifyDriverCard")
    Observable<BaseResponse<List>> verifyDriverCard(@Body BaseRequestBean baseRequest);

    /**
     * vehicleId is sent in the query. Each list element is converted into an XszInfoBean, the same
     * type uploadVehicleLicenseFront returns.
     */
    @GET("getUserVehicleLlicense")
    Observable<BaseResponse<List<XszInfoBean>>> fetchVehicleLicense(@Query("vehicleId") String vehicleId);

    /**
     * Uses the RoadInfoNewBean element type, like roadTransportLicenseFB.
     * fetchRoadTransportLicense further down uses RoadInfoBean instead.
     */
    @GET("getRoadTransportLicense")
    Observable<BaseResponse<List<RoadInfoNewBean>>> fetchRoadTransportLicenseByVehicle(@Query("vehicleId") String vehicleId);

    /**
     * A host-rooted path because of the leading slash. The payload is one QrCodeBean.
     */
    @GET("/freight/fastAuthentication/getQRCodeAndTel")
    Observable<BaseResponse<QrCodeBean>> fetchQrCodeAndTel();

    /**
     * A POST with no body, so an empty POST is sent to this host-rooted path.
     */
    @POST("/refuel/oilDriverAccount/getOilDriverAccountOfDriver")
    Observable<BaseResponse<DriverAccountInfo>> fetchDriverOilAccount();

    /**
     * A POST with no body. One UnitPriceInfo comes back, not a list.
     */
    @POST("/pay/payment/order/memberFee/unitPrice")
    Observable<BaseResponse<UnitPriceInfo>> fetchMemberUnitPrice();

    /**
     * An absolute URL with an explicit port, so the base URL and any path on it are ignored. Many
     * pay and api calls below use this same host and port, so moving that server means editing
     * each of their strings.
     */
    @GET("http://api.example:9188/pay/getUserCert2")
    Observable<BaseResponse<UserCertInfo>> fetchUserCert();

    /**
     * An absolute URL on a different host and port from the other pay calls. It returns the
     * AreaInfo type that getProvince also yields.
     */
    @GET("http://msg.example:6622/bank/api/getRegion")
    Observable<BaseResponse<AreaInfo>> fetchRegion();

    /**
     * The payload is a list of plain String values, with no wrapper model per element.
     */
    @GET("http://api.example:9188/api/getMobilePhone")
    Observable<BaseResponse<List<String>>> fetchMobilePhone();

    /**
     * A parameterless GET; each element comes back as a ReleaseHistoryInfo.
     */
    @GET("getReleaseRecord")
    Observable<BaseResponse<List<ReleaseHistoryInfo>>> fetchReleaseRecords();

    /**
     * A POST with neither body nor parameters. carCertification further down has the same shape.
     */
    @POST("driverCer")
    Observable<BaseResponse<List>> driverCertification();

    // 车辆认证
    @POST("carUploadImage")
    Observable<BaseResponse<String>> uploadCarImage(@Body CarUploadImageBean uploadImageBean);

    /**
     * Posts a DriverUploadImageBean as the body. The payload is a single String.
     */
    @POST("diverUploadImage")
    Observable<BaseResponse<String>> uploadDriverImage(@Body DriverUploadImageBean driverUploadImageBean);

    /**
     * The body is a LoginBean, the type appLogin returns. A bean obtained at login can be posted
     * here without conversion.
     */
    @POST("yptUserInfo")
    Observable<BaseResponse<List<MemberInfo>>> fetchMemberInfo(@Body LoginBean loginBean);

    /**
     * The body is a MarketItemDetailRequestBean. Each element comes back as an OrderSanDetailMoel.
     */
    @POST("getBoxIdWaybill")
    Observable<BaseResponse<List<OrderSanDetailMoel>>> fetchBoxWaybills(@Body MarketItemDetailRequestBean requestBean);

    /**
     * The Java parameter sendStatus goes out under the key status. Being an int, it is always
     * present, while a null startTime or endTime is omitted.
     */
    @GET("getMyRelease")
    Observable<BaseResponse<List<ReleaseInfoModel>>> fetchMyReleases(@Query("startTime") String startTime,
                                                              @Query("endTime") String endTime,
                                                              @Query("status") int sendStatus);

    /**
     * page and num are ints and always sent. For example, page=2 and num=10 produce page=2&num=10,
     * followed by startTime, endTime and status in declared order, with null times left out.
     */
    @GET("/freight/getMyApply")
    Observable<BaseResponse<List<OrderListModel>>> fetchMyApplies(@Query("page") int page,
                                                           @Query("num") int num,
                                                           @Query("startTime") String startTime,
                                                           @Query("endTime") String endTime,
                                                           @Query("status") int status);
    /**
     * A host-rooted path taking an OrderItemDetailRequestBean body. Each element comes back as a
     * BusinessModel.
     */
    @POST("/freight/getBoxIdInformationMsg")
    Observable<BaseResponse<List<BusinessModel>>> fetchBoxMessages(@Body OrderItemDetailRequestBean requestBean);

    /**
     * An absolute URL to another service that answers in plain text. All four values travel in the
     * URL, so content is percent-encoded: text with spaces or CJK characters grows in length, and
     * a GET has no body to hold long content.
     */
    @GET("http://sms.example/service/SendMobileCrc.aspx")
    Observable<String> sendSmsCode(@Query("type") int type,
                            @Query("mobileNo") String mobileNo,
                            @Query("crc") String crc,
                            @Query("content") String content);

    /**
     * The parameter is named receiveUserInfoModel but is a LoginBean, and the fields of that bean
     * form the body.
     */
    @POST("searchLocationSwitch")
    Observable<BaseResponse<List<SwitchLocationStatus>>> searchLocationSwitch(@Body LoginBean receiveUserInfoModel);

    /**
     * Posts an AddApllyWithdrawRequestBean, the same body type addConsumeFundWithdrawal uses with
     * a different path.
     */
    @POST("/freight/addDriverApplyWithdraw")
    Observable<BaseResponse<String>> addDriverWithdrawApply(@Body AddApllyWithdrawRequestBean requestBean);

    /**
     * UpdateCartonRequestBean here is the class imported from the module package.
     * fetchUpCartonDetails further down names the reqeuest-package class of the same simple name
     * in full, so the two are distinct types.
     */
    @POST("/freight/updateCarton")
    Observable<BaseResponse<String>> updateCarton(@Body UpdateCartonRequestBean requestBean);

    /**
     * insertBankCard and updateUserCard both post AddBankRequestBean and differ only in path.
     */
    @POST("insertBankCard")
    Observable<BaseResponse<List>> insertBankCard(@Body AddBankRequestBean requestBean);

    @POST("updUserCard")
    Observable<BaseResponse<List>> updateUserCard(@Body AddBankRequestBean requestBean);

    /**
     * Same body type as addDriverWithdrawApply but a different host-rooted path.
     */
    @POST("/freight/addConsumeFundWithdrawal")
    Observable<BaseResponse<String>> addConsumeFundWithdrawal(@Body AddApllyWithdrawRequestBean requestBean);

    /**
     * Posts an AddBlackRequestBean. deleteBlacklist undoes the entry by a GET with otherUserId.
     */
    @POST("addBlacklist")
    Observable<BaseResponse<List>> addBlacklist(@Body AddBlackRequestBean requestBean);

    /**
     * The parameter is named requestBeanList but holds a single AddEvaluateRequestBean, serialized
     * as one object.
     */
    @POST("adddriverAppraise")
    Observable<BaseResponse<List>> addDriverAppraise(@Body AddEvaluateRequestBean requestBeanList);

    /**
     * One of the few POSTs here whose list is typed: each element is converted into an
     * OilInfoModel.
     */
    @POST("addOilInfo")
    Observable<BaseResponse<List<OilInfoModel>>> addOilInfo(@Body AddOilInfoRequestBean requestBean);

    /**
     * Posts an AddReceipterAppraiseRequestBean. fetchReceiverAppraise reads the result back by
     * dbName, tableName and msgId.
     */
    @POST("addReceipterAppraise")
    Observable<BaseResponse<List>> addReceiverAppraise(@Body AddReceipterAppraiseRequestBean requestBean);

    /**
     * A host-rooted path with an AddRecorderRequestBean body. fetchBrowseRecords lists the stored
     * records.
     */
    @POST("/freight/addBrowseRecords")
    Observable<BaseResponse<List>> addBrowseRecord(@Body AddRecorderRequestBean requestBean);

    @POST("/freight/addSenderAppraise")
    Observable<BaseResponse<List>>addSenderAppraise(@Body AddSenderAppraiseRequestBean requestBean);

    /**
     * Returns a single CreateOilOrderResponse built from the AddStaionOilRequestBean sent.
     */
    @POST("/refuel/oilOrderRecord/createOrder")
    Observable<BaseResponse<CreateOilOrderResponse>> createOilOrder(@Body AddStaionOilRequestBean requestBean);

    /**
     * insertPlatformEvaluation, submitComplaintFeedback and addSystemComplaint each post their own
     * bean type and get a raw List back.
     */
    @POST("insertPlatformEvaluation")
    Observable<BaseResponse<List>> insertPlatformEvaluation(@Body AddSysCommRequestBean requestBean);


    @POST("complaintFeedback")
    Observable<BaseResponse<List>> submitComplaintFeedback(@Body AddSysEvealrequestBean requestBean);

    @POST("addSystemComplaint")
    Observable<BaseResponse<List>> addSystemComplaint(@Body AddSystemCommentRequestBean requestBean);

    /**
     * Login returns a list of LoginBean. An empty list inside the wrapper must be handled before
     * reading element 0.
     */
    @POST("AppLogin")
    Observable<BaseResponse<List<LoginBean>>> appLogin(@Body AppLoginRequestBean requestBean);

    /**
     * Host-rooted path; the ApplyFeeRequestBean body goes out and a raw List comes back.
     */
    @POST("/freight/applyFee")
    Observable<BaseResponse<List>>applyFee(@Body ApplyFeeRequestBean requestBean);

    /**
     * applyOrder and checkApplyOrder post the same ApplyOrderRequestBean, so one bean can be
     * checked first and then submitted unchanged.
     */
    @POST("/freight/applyOrderApp")
    Observable<BaseResponse<List>>applyOrder(@Body ApplyOrderRequestBean requestBean);

    /**
     * Returns a typed CheckApplyOrderAppInfo, while applyOrder only gets a raw List.
     */
    @POST("/freight/checkApplyOrderApp")
    Observable<BaseResponse<CheckApplyOrderAppInfo>> checkApplyOrder(@Body ApplyOrderRequestBean requestBean);


    /**
     * Takes an ApplyRefundOrderRequest body. The payload is one RenewalServiceTimeInfo.
     */
    @POST("/freight/autoRenewalServiceTime")
    Observable<BaseResponse<RenewalServiceTimeInfo>>autoRenewServiceTime(@Body ApplyRefundOrderRequest requestBean);

    /**
     * Posts an AssignOrderRequestBean. The payload is a single String.
     */
    @POST("/freight/assignOrderToDriver")
    Observable<BaseResponse<String>> assignOrderToDriver(@Body AssignOrderRequestBean requestBean);

    /**
     * The response is VersionInfo directly, with no BaseResponse wrapper, so the converter maps
     * the top-level body straight into it. Both ints are always sent, so 0 goes out as type=0 or
     * region=0.
     */
    @GET("getAppInfo3")
    Observable<VersionInfo> fetchAppVersionInfo(@Query("type") int type,
                                         @Query("region") int region);

    /**
     * Posts the shared BaseRequestBean. Each element comes back as an OileListModel.
     */
    @POST("driveroilStationId")
    Observable<BaseResponse<List<OileListModel>>> fetchOilStationIds(@Body BaseRequestBean requestBean);

    /**
     * Posts a CancelMsgRequestBean and gets a raw List back.
     */
    @POST("canCelVehicleSource")
    Observable<BaseResponse<List>> cancelVehicleSource(@Body CancelMsgRequestBean requestBean);

    /**
     * fetchCarCertImages and deleteVehicle take the same CarRequestBean, so one bean can drive
     * both calls.
     */
    @POST("carCerImgList")
    Observable<BaseResponse<List<CarImageListBean>>> fetchCarCertImages(@Body CarRequestBean requestBean);

    @POST("delVehicleApp")
    Observable<BaseResponse<List>> deleteVehicle(@Body CarRequestBean requestBean);

    /**
     * The offline-message list, create and update calls share one host-rooted prefix, and each
     * posts its own bean type.
     */
    @POST("/freight/offlineMessage/offlineMessageList")
    Observable<BaseResponse<List<CargoOrderInfo>>> fetchOfflineMessages(@Body CargoOrderRequestBean requestBean);

    @POST("/freight/offlineMessage/createOfflineMessage")
    Observable<BaseResponse<String>> createOfflineMessage(@Body CargoPublishRequestBean requestBean);

    @POST("/freight/offlineMessage/updateOfflineMessage")
    Observable<BaseResponse<String>> updateOfflineMessage(@Body CargoUpdateOrderRequestBean requestBean);

    /**
     * Returns one CheckMessageInfo for the CheckMessageRequestBean sent.
     */
    @POST("/freight/checkMessage")
    Observable<BaseResponse<CheckMessageInfo>> checkMessage(@Body CheckMessageRequestBean requestBean);

    /**
     * Posts a CheckVehicleInfoRequestBean to a host-rooted path and receives one VehicelCheckInfo.
     */
    @POST("/freight/checkVehicleInfoCertification")
    Observable<BaseResponse<VehicelCheckInfo>>checkVehicleCertification(@Body CheckVehicleInfoRequestBean requestBean);

    /**
     * Posts a CommentRequestBean. Each element comes back as a CommentInfoModel.
     */
    @POST("getDriverAppraise")
    Observable<BaseResponse<List<CommentInfoModel>>>fetchDriverAppraise(@Body CommentRequestBean requestBean);

    @POST("/freight/insertOrderComplaintClientApply")
    Observable<BaseResponse<List>>submitOrderComplaint(@Body ComplaintRequestBean requestBean);

    /**
     * Unlike the /freight paths, this one has no leading slash, so it resolves under the base
     * URL's own path. With a base URL ending in a segment such as api/, it goes to
     * api/freight/sysConfig/..., while /freight/... would skip api/.
     */
    @POST("freight/sysConfig/querySysConfigProperties")
    Observable<BaseResponse<ConfigValueForSendInfo>> querySysConfigProperties(@Body ConfigForSendRequestBean requestBean);

    /**
     * Returns one String value for the key described by ConfigRequestBean.
     */
    @POST("/freight/getConfigValueByKey")
    Observable<BaseResponse<String>> fetchConfigValue(@Body ConfigRequestBean requestBean);

    /**
     * Posts a ConfirmReceiveRequestBean. A raw List comes back.
     */
    @POST("updateSenderMakeSure")
    Observable<BaseResponse<List>>updateSenderConfirm(@Body ConfirmReceiveRequestBean requestBean);

    @POST("delContact")
    Observable<BaseResponse<List>>deleteContact(@Body DealContacRequestBean requestBean);

    /**
     * Posts a DealOrderRequest body and gets a raw List back.
     */
    @POST("dealOrdersApp")
    Observable<BaseResponse<List>>dealOrders(@Body DealOrderRequest requestBean);

    /**
     * deleteVoucher and deleteMessage each post their own bean type and return raw Lists.
     */
    @POST("deleteVoucher")
    Observable<BaseResponse<List>>deleteVoucher(@Body DeleteItemRequestBean requestBean);

    @POST("msgDel")
    Observable<BaseResponse<List>>deleteMessage(@Body DeleteMsgRequestBean requestBean);


    /**
     * The Java parameter mgsId is sent under the key msgId. Null values for any of the three keys
     * are omitted.
     */
    @GET("/freight/getWithdrawal")
    Observable<BaseResponse<List>> fetchWithdrawal(@Query("msgId") String mgsId,
                                            @Query("dbName") String dbName,
                                            @Query("tableName") String tableName);

    /**
     * A host-rooted GET returning one String for the msgId given.
     */
    @GET("/freight/checkGetWithdrawal")
    Observable<BaseResponse<String>> checkGetWithdrawal(@Query("msgId") String msgId);

    /**
     * Returns one CheckRefoundOrderBean for the msgId in the query.
     */
    @GET("/freight/checkApplyRefundOrder")
    Observable<BaseResponse<CheckRefoundOrderBean>> checkApplyRefundOrder(@Query("msgId") String msgId);

    /**
     * Each element is converted into an ApplyFeeRecorderModel. The list is looked up by msgId
     * alone.
     */
    @GET("/freight/getApplyFeeList")
    Observable<BaseResponse<List<ApplyFeeRecorderModel>>> fetchApplyFeeList(@Query("msgId") String msgId);

    /**
     * fetchUpCarton sends the same three keys as this call plus carton.
     */
    @GET("/freight/getCarton")
    Observable<BaseResponse<List>> fetchCarton(@Query("msgId") String msgId,
                                        @Query("dbName") String dbName,
                                        @Query("tableName") String tableName);

    @GET("/freight/getUpCarton")
    Observable<BaseResponse<List>> fetchUpCarton(@Query("msgId") String msgId,
                                          @Query("dbName") String dbName,
                                          @Query("tableName") String tableName,
                                          @Query("carton") String carton);

    /**
     * A Double query is formatted with its toString: 12.5 goes out as totalAmount=12.5 and 100.0
     * as totalAmount=100.0. Because the type is boxed, a null amount drops the key instead of
     * failing.
     */
    @GET("http://api.example:9188/pay/withdrawApply")
    Observable<BaseResponse<List<TxPreInfoModel>>>fetchWithdrawApply(@Query("totalAmount") Double amount,
                                                              @Query("memo") String memo);

    /**
     * chargeBackSender is an int and always sent. The Java parameter remarks goes out under the
     * key remarksSender.
     */
    @GET("isSureApplyBackSender")
    Observable<BaseResponse<List>> applySenderBack(@Query("msgId") String msgId,
                                            @Query("tableName") String tableName,
                                            @Query("dbName") String dbName,
                                            @Query("chargeBackSender") int chargeBackSender,
                                            @Query("remarksSender") String remarks);

    /**
     * Mirrors applySenderBack with chargeBackReceipt and remarksReceipt, and adds pushMessageId.
     * Every value travels in the query string.
     */
    @GET("/freight/isSureBackReceipt")
    Observable<BaseResponse<List>> confirmReceiptBack(@Query("msgId") String msgId,
                                               @Query("tableName") String tableName,
                                               @Query("dbName") String dbName,
                                               @Query("chargeBackReceipt") int chargeBackReceipt,
                                               @Query("remarksReceipt") String remarks,
                                               @Query("pushMessageId") String pushMessageId);

    /**
     * An absolute pay URL taking a SaveEnterPriseBankCardRequest body. savePersonalMerchant uses
     * the matching user-info request type.
     */
    @POST("http://api.example:9188/pay/personalBankCard")
    Observable<BaseResponse<List>> savePersonalBankCard(@Body SaveEnterPriseBankCardRequest requestBean);

    @POST("http://api.example:9188/pay/personalMerchant")
    Observable<BaseResponse<List>> savePersonalMerchant(@Body SaveEnterPriseUserInfoRequest requestBean);

    /**
     * Posts a MyReceiveOrderDeleteRequestBean to a relative path and gets a raw List back.
     */
    @POST("myApplyDel")
    Observable<BaseResponse<List>> deleteMyApply(@Body MyReceiveOrderDeleteRequestBean requestBean);

    /**
     * The refuel calls share a host-rooted prefix. Note OilStationRequestBean here versus
     * OilStationRequetBean in queryDriverOilNumber: they are two separate classes.
     */
    @POST("/refuel/oilStation/queryOilStations")
    Observable<BaseResponse<List<OilStationInfo>>> queryOilStations(@Body OilStationRequestBean requestBean);

    @POST("/refuel/oilOrderRecord/queryDriverOilNumber")
    Observable<BaseResponse<OilStationInfoBean>> queryDriverOilNumber(@Body OilStationRequetBean requestBean);

    /**
     * Posts an OilTradeRequestBean. Each element comes back as an OilTradeInfo.
     */
    @POST("/refuel/oilDriverAccountFlow/queryOilDriverAccountFlowOfDriverWithPage")
    Observable<BaseResponse<List<OilTradeInfo>>> queryOilTradeFlow(@Body OilTradeRequestBean requestBean);

    /**
     * Posts an OileListRequetBean. Each element comes back as an OilOrderDetailModel.
     */
    @POST("driverOrder")
    Observable<BaseResponse<List<OilOrderDetailModel>>> fetchDriverOrders(@Body OileListRequetBean requestBean);

    //开票
    @POST("/pay/payment/invoice/applyInvoice")
    Observable<BaseResponse<String>>applyInvoice(@Body OpenVoteRequestBean requestBean);

    // 投诉列表
    @POST("/freight/getOrderComplaintClient")
    Observable<BaseResponse<List<ComplaintInfoBean>>>fetchOrderComplaints(@Body GetComplaintRequestBean requestBean);

    /**
     * Same path and HTTP method as fetchOrderComplaints. The two calls differ only in the body
     * bean, so the server tells them apart by the fields serialized into
     * GetSenderComplaintRequestBean.
     */
    @POST("/freight/getOrderComplaintClient")
    Observable<BaseResponse<List<ComplaintInfoBean>>> fetchSenderComplaints(@Body GetSenderComplaintRequestBean requestBean);

    /**
     * Posts a GetSystemCommentRequestBean. Each element comes back as a SystemCommentBean.
     */
    @POST("getSystemComplaint")
    Observable<BaseResponse<List<SystemCommentBean>>> fetchSystemComplaints(@Body GetSystemCommentRequestBean requestBean);

    /**
     * Returns one PayResponseInfo for the PayRequestBean posted.
     */
    @POST("/pay/payment/order/memberFee/createOrder")
    Observable<BaseResponse<PayResponseInfo>> createMemberFeeOrder(@Body PayRequestBean requestBean);

    /**
     * An absolute pay URL with a JSON-style UploadImageRequestBean body, unlike the multipart
     * image uploads elsewhere here.
     */
    @POST("http://api.example:9188/pay/appIdentityCardFront")
    Observable<BaseResponse<UploadResultInfo>>uploadIdCardFront(@Body UploadImageRequestBean requestBean);

    /**
     * Each subscription sends exactly one status request. Nothing here repeats or waits, so any
     * polling must be built around the Observable.
     */
    @POST("/pay/payment/order/loopStatus")
    Observable<BaseResponse<PayStatusInfo>>fetchPayStatus(@Body PayStatusReqeustBean requestBean);

    /**
     * This uploadIdCardBack overload takes an UploadImageRequestBean body. The multipart overload
     * further down shares the name but posts to a different pay path.
     */
    @POST("http://api.example:9188/pay/appIdentityCardBack")
    Observable<BaseResponse<UploadResultInfo>>uploadIdCardBack(@Body UploadImageRequestBean requestBean);

    /**
     * Posts a PaymentRecorderRequestBean. The payload is one RenwalRecorderInfo.
     */
    @POST("/pay/payment/order/memberFee/listUserPaymentRecord")
    Observable<BaseResponse<RenwalRecorderInfo>> listPaymentRecords(@Body PaymentRecorderRequestBean requestBean);

    /**
     * Posts a PublisCarRequesBean. cancelVehicleSource and fetchVehicleSources handle the same
     * kind of record.
     */
    @POST("releaseVehicle")
    Observable<BaseResponse<List>> releaseVehicle(@Body PublisCarRequesBean requestBean);

    //更新认证密码
    @POST("upAppPassword")
    Observable<BaseResponse<List>> updateAppPassword(@Body UploginPwd requestBean);

    /**
     * A delete done by GET, with the id travelling in the query string under userBankCardId.
     */
    @GET("delBankCard")
    Observable<BaseResponse<List>> deleteBankCard(@Query("userBankCardId") String userBankCardId);

    /**
     * Posts a RedPackageRequestBean to a host-rooted refuel path. The payload is a String.
     */
    @POST("/refuel/oilRedPackage/claimRedPackage")
    Observable<BaseResponse<String>>claimRedPackage(@Body RedPackageRequestBean requestBean);

    /**
     * refuseOrders and cancelOrder take the same RefuseAndCancelOrderRequestBean and differ only
     * in path.
     */
    @POST("refuseOrders")
    Observable<BaseResponse<List>>refuseOrders(@Body RefuseAndCancelOrderRequestBean requestBean);

    //app 注册
    @POST("AppRegister")
    Observable<BaseResponse<List>> registerApp(@Body RegistRequestBean requestBean);

    @POST("cancelOrders")
    Observable<BaseResponse<List>> cancelOrder(@Body RefuseAndCancelOrderRequestBean requestBean);

    //创建司机的gps信息
    @POST("/gps/driverGPSInfo/createDriverGPSInfo")
    Observable<BaseResponse<GpsResponeInfo>> createDriverGps(@Body SaveGpsRequestBean requestBean);

    /**
     * fetchMarketTabs returns MarketTabSettingInfo entries. updateMarketTab posts a
     * SaveMarketTabRequestBean to the sibling path.
     */
    @POST("/freight/pageDefinition/getPageDef")
    Observable<BaseResponse<List<MarketTabSettingInfo>>> fetchMarketTabs(@Body MarketTabRequestBean requestBean);

    @POST("/freight/pageDefinition/updatePageDef")
    Observable<BaseResponse<String>> updateMarketTab(@Body SaveMarketTabRequestBean requestBean);

    /**
     * searchMarketMessage and searchMarketMessageCount post the same SearchMarketRequestBean, so
     * one filter bean yields both the page and its count.
     */
    @POST("/search/marketMessage/searchMarketMessage")
    Observable<BaseResponse<MessageBoxItemInfo>>searchMarketMessage(@Body SearchMarketRequestBean requestBean);

    @POST("/search/marketMessage/searchMarketMessageCount")
    Observable<BaseResponse<MarketMsgCountInfo>> searchMarketMessageCount(@Body SearchMarketRequestBean requestBean);

    /**
     * searchInvoiceHistory and selectLastInvoice both return a VoteInfo, each from its own request
     * bean type.
     */
    @POST("/pay/payment/invoice/selectUserInvoiceHisMsg")
    Observable<BaseResponse<VoteInfo>>searchInvoiceHistory(@Body SearchVoteMsgRequestBean requestBean);

    @POST("/pay/payment/invoice/selectLastInvoiceMsg")
    Observable<BaseResponse<VoteInfo>>selectLastInvoice(@Body SelectLastInvoicRequestBean requestBean);

    /**
     * Posts a SendBoxRequestBean and gets a raw List back.
     */
    @POST("releaseInformation")
    Observable<BaseResponse<List>> releaseInformation(@Body SendBoxRequestBean requestBean);

    /**
     * sendChatMessage and sendChatMessageStatus post separate bean types and return raw Lists.
     */
    @POST("clientSendMsg")
    Observable<BaseResponse<List>> sendChatMessage(@Body SendChatMsgRequestBean requestBean);

    @POST("clientSendMsgType")
    Observable<BaseResponse<List>> sendChatMessageStatus(@Body SendChatMsgStatusRequestBean requestBean);

    /**
     * sendSms and upSendSms post different request types to sibling paths.
     */
    @POST("sendDuanXin")
    Observable<BaseResponse<List>> sendSms(@Body SendDxRequestBean requestBean);

    /**
     * Posts a SenderComplainRequestBean to a relative path. The host-rooted complaint calls above
     * use other paths.
     */
    @POST("insertOrderComplaintClient")
    Observable<BaseResponse<List>> insertSenderComplaint(@Body SenderComplainRequestBean requestBean);

    /**
     * Posts a SetDeFaultBankRequestBean and gets a raw List back.
     */
    @POST("setDefaultAccount")
    Observable<BaseResponse<List>> setDefaultBankAccount(@Body SetDeFaultBankRequestBean requestBean);

    /**
     * Posts a DriverUpdateRequestBean and gets a raw List back.
     */
    @POST("driverUpdate")
    Observable<BaseResponse<List>> updateDriver(@Body DriverUpdateRequestBean requestBean);

    /**
     * Posts a SystemListRequestBean. Each element comes back as a SystemModel.
     */
    @POST("platformEvaluationList")
    Observable<BaseResponse<List<SystemModel>>> fetchPlatformEvaluations(@Body SystemListRequestBean requestBean);

    @POST("upSendDuanXin")
    Observable<BaseResponse<List>> upSendSms(@Body UpSendCodeRequest requestBean);

    /**
     * The updXxx...App calls each post their own request bean and get a raw List back, so none of
     * them returns the stored record.
     */
    @POST("updUserDrivingLlicenseBApp")
    Observable<BaseResponse<List>> updateDriverLicenseBack(@Body UpateDriverBackRequestBean requestBean);

    /**
     * updateIdCardBack and updateIdCardFront differ only in path and bean type.
     */
    @POST("updIDCardBInfoApp")
    Observable<BaseResponse<List>> updateIdCardBack(@Body UpdateCardBackRequestBean requestBean);

    @POST("updIDCardFInfoApp")
    Observable<BaseResponse<List>> updateIdCardFront(@Body UpdateCardFrontRequestBean requestBean);

    //获取运单的明细
    @POST("/freight/getUpCartonDetails")
    Observable<BaseResponse<List>> fetchUpCartonDetails(@Body com.cyderia.data.module.reqeuest.UpdateCartonRequestBean requestBean);

    /**
     * The three qualification updates share a path stem and differ in the final letter before App
     * and in their bean type.
     */
    @POST("updUserQualificationLicenseBApp")
    Observable<BaseResponse<List>> updateQualificationBack(@Body UpdateCyBackRequestBean requestBean);

    @POST("updUserQualificationLicenseFApp")
    Observable<BaseResponse<List>> updateQualificationFront(@Body UpdateCyFrontRequestBean requestBean);

    @POST("updUserQualificationLicenseNApp")
    Observable<BaseResponse<List>> updateQualificationYear(@Body UpdateCyYearRequestBean requestBean);

    /**
     * Posts an UpdateDriverCostRequestBean. fetchDriverCostList returns that same type, so cost
     * data read there has the shape expected here.
     */
    @POST("requestCostDetail")
    Observable<BaseResponse<List>> requestCostDetail(@Body UpdateDriverCostRequestBean requestBean);

    @POST("updUserDrivingLlicenseFApp")
    Observable<BaseResponse<List>> updateDriverLicenseFront(@Body UpdateDriverFrontRequestBean requestBean);

    /**
     * A host-rooted path taking an UpdateMakeSureRequestBean. isMakeSure uses a
     * MakeSureRequestBean on a sibling path.
     */
    @POST("/freight/updateMakeSure")
    Observable<BaseResponse<List>> updateMakeSure(@Body UpdateMakeSureRequestBean requestBean);

    /**
     * Posts an UpdateMsgRequestBean and gets a raw List back.
     */
    @POST("updateMsg")
    Observable<BaseResponse<List>> updateMessage(@Body UpdateMsgRequestBean requestBean);

    @POST("updateUserMsgStatus")
    Observable<BaseResponse<List>> updateUserMessageStatus(@Body UpdateOrderCancelRequesBean requestBean);

    /**
     * Same path as updateUserMessageStatus. The two calls differ only in body type,
     * UpdateOrderStatueRequesBean versus UpdateOrderCancelRequesBean.
     */
    @POST("updateUserMsgStatus")
    Observable<BaseResponse<List>> updateOrderStatus(@Body UpdateOrderStatueRequesBean requestBean);

    /**
     * Posts an UpdateReadMsgRequestBean and gets a raw List back.
     */
    @POST("updateReadApp")
    Observable<BaseResponse<List>> markMessageRead(@Body UpdateReadMsgRequestBean requestBean);

    /**
     * The three road-licence updates and the three vehicle-licence updates below follow the same
     * pattern: one bean per path and a raw List result.
     */
    @POST("updRoadTransportLicenseBApp")
    Observable<BaseResponse<List>> updateRoadLicenseBack(@Body UpdateRoadBackRequestBean requestBean);

    @POST("updRoadTransportLicenseNApp")
    Observable<BaseResponse<List>> updateRoadLicenseYear(@Body UpdateRoadYearRequestBean requestBean);

    @POST("updRoadTransportLicenseFApp")
    Observable<BaseResponse<List>> updateRoadLicenseFront(@Body UpdateRoatFrontRequestBean requestBean);

    @POST("updUserVehicleLlicenseBApp")
    Observable<BaseResponse<List>> updateVehicleLicenseBack(@Body UpdateXsBackRequestBean requestBean);

    @POST("updUserVehicleLlicenseFApp")
    Observable<BaseResponse<List>> updateVehicleLicenseFront(@Body UpdateXsFrontRequestBean requestBean);

    @POST("updUserVehicleLlicenseNApp")
    Observable<BaseResponse<List>> updateVehicleLicenseYear(@Body UpdateXsYearRequestBean requestBean);

    /**
     * Posts an InserAppRequestBean and gets a raw List back.
     */
    @POST("updateWaybillState")
    Observable<BaseResponse<List>> updateWaybillState(@Body InserAppRequestBean requestBean);

    /**
     * Posts an IsEnoughNumberRequestBean and gets a raw List back.
     */
    @POST("isEnoughNumber")
    Observable<BaseResponse<List>> isEnoughNumber(@Body IsEnoughNumberRequestBean requestBean);

    @POST("/freight/isMakeSure")
    Observable<BaseResponse<List>> isMakeSure(@Body MakeSureRequestBean requestBean);

    /**
     * Returns the same OrderListModel element type as fetchMyApplies, but takes a POST body
     * instead of query paging.
     */
    @POST("getUserApplyList")
    Observable<BaseResponse<List<OrderListModel>>> fetchUserApplyList(@Body OrderListRequestBean requestBean);

    /**
     * Posts a UserInfoPxRequestBean. Each element comes back as a PXUserPhoneBean.
     */
    @POST("getUserPhonepx")
    Observable<BaseResponse<List<PXUserPhoneBean>>> fetchUserPhonePx(@Body UserInfoPxRequestBean requestBean);

    /**
     * Posts a VechileListAppRequestBean. Each element comes back as a CarModel.
     */
    @POST("vehicleListApp")
    Observable<BaseResponse<List<CarModel>>> fetchVehicleList(@Body VechileListAppRequestBean requestBean);

    /**
     * Posts a VehicleCerRequestBean and gets a raw List back.
     */
    @POST("CarSave")
    Observable<BaseResponse<List>> saveCar(@Body VehicleCerRequestBean requestBean);

    /**
     * Posts a WithDrawalRequestBean and gets a raw List back.
     */
    @POST("withdrawal")
    Observable<BaseResponse<List>> withdrawal(@Body WithDrawalRequestBean requestBean);

    /**
     * Returns one String for the GetPhoneRequestBean posted.
     */
    @POST("/freight/getPhone")
    Observable<BaseResponse<String>> fetchPhone(@Body GetPhoneRequestBean requestBean);

    /**
     * Posts a GetUserInfoForAppRequestBean to a host-rooted path. The payload is one
     * YundanUserInfoBean.
     */
    @POST("/freight/getUserInformationForApp")
    Observable<BaseResponse<YundanUserInfoBean>> fetchUserInformationForApp(@Body GetUserInfoForAppRequestBean requestBean);

    @POST("makeSureUserMsg")
    Observable<BaseResponse<List>> makeSureUserMessage(@Body OrderDetailRequestBean requestBean);

    @Multipart
    @POST("diverUpload")
    Observable<BaseResponse<ImageInfo>> uploadDiverImage(@Part MultipartBody.Part params, @Part MultipartBody.Part photo);

    /**
     * Three parts in declared order. The form field names the server sees come from how each part
     * was created, not from the Java names aliasPart and loadStatus.
     */
    @Multipart
    @POST("/freight/uploadCartonImg")
    Observable<BaseResponse<UploadImgBean>> uploadCartonImage(@Part MultipartBody.Part aliasPart,
                                                       @Part MultipartBody.Part loadStatus,
                                                       @Part MultipartBody.Part photo);

    /**
     * Five parts: params plus four whose Java names are rear, left, up and right. The names
     * actually sent are set when each part is built, so renaming these parameters changes nothing
     * on the wire.
     */
    @Multipart
    @POST("uploadWacomImg")
    Observable<BaseResponse<List<ImageInfo>>> uploadWacomImages(@Part MultipartBody.Part params,
                                                         @Part MultipartBody.Part rear,
                                                         @Part MultipartBody.Part left,
                                                         @Part MultipartBody.Part up,
                                                         @Part MultipartBody.Part right);

    /**
     * Three unnamed parts whose Java names are first, second and third. The result is a raw List.
     */
    @Multipart
    @POST("driverSignContract")
    Observable<BaseResponse<List>> driverSignContract(@Part MultipartBody.Part first,
                                               @Part MultipartBody.Part second,
                                               @Part MultipartBody.Part third);

    /**
     * Same five-part shape as uploadWacomImages and uploadSignImages, differing only in path.
     */
    @Multipart
    @POST("uploadReceipt")
    Observable<BaseResponse<List<ImageInfo>>> uploadReceipt(@Part MultipartBody.Part params,
                                                     @Part MultipartBody.Part rear,
                                                     @Part MultipartBody.Part left,
                                                     @Part MultipartBody.Part up,
                                                     @Part MultipartBody.Part right);

    /**
     * Posts a DriverCerRequestBean and gets a raw List back.
     */
    @POST("upCDDiverCertifications")
    Observable<BaseResponse<List>> submitDriverCertification(@Body DriverCerRequestBean requestBean);

    /**
     * The payload is converted into UpdateDriverCostRequestBean, the same type requestCostDetail
     * posts.
     */
    @POST("driverCostList")
    Observable<BaseResponse<UpdateDriverCostRequestBean>> fetchDriverCostList(@Body DriverCostRequestBean requestBean);

    /**
     * Posts a DriverAddOilRequestBean and gets a raw List back.
     */
    @POST("driverRefuel")
    Observable<BaseResponse<List>> driverRefuel(@Body DriverAddOilRequestBean requestBean);

    /**
     * Posts a GetCarResourceRequestBean. Each element comes back as a PublishResourceBean.
     */
    @POST("getVehicleSource")
    Observable<BaseResponse<List<PublishResourceBean>>> fetchVehicleSources(@Body GetCarResourceRequestBean requestBean);

    /**
     * An absolute GET of a static file, with a Cache-Control no-cache header so HTTP caches
     * revalidate it instead of serving a stored copy. The body is returned as a plain String.
     */
    @GET("http://download.example/wlapp/download/app/consignor/android_notification.htm")
    @Headers("Cache-Control:no-cache")
    Observable<String> fetchNotificationHtml();

    /**
     * Reads VersionInfo from a static file under the driver directory, the same type
     * fetchAppVersionInfo returns from the API.
     */
    @GET("http://download.example/wlapp/download/app/driver/android_version_info.htm")
    @Headers("Cache-Control:no-cache")
    Observable<VersionInfo> fetchDriverVersionInfo();

    /**
     * Same file name as fetchNotificationHtml but under the driver directory, also with no-cache
     * and a String result.
     */
    @GET("http://download.example/wlapp/download/app/driver/android_notification.htm")
    @Headers("Cache-Control:no-cache")
    Observable<String> fetchNotificationConfig();

    /**
     * The body is converted straight into a list of AD, with no BaseResponse wrapper.
     */
    @GET("http://download.example/wlapp/download/app/ad/android_ad.htm")
    @Headers("Cache-Control:no-cache")
    Observable<List<AD>> fetchAds();

    /**
     * The Java parameter status goes out under the key isRead. Being an int, it is always sent.
     */
    @GET("setIsRead")
    Observable<BaseResponse<List>>setReadStatus(@Query("isRead") int status);

    /**
     * searchMessage, fetchMessagePage and fetchFirstMessageList all return SearchMessageList. Only
     * this one takes its filter as a body.
     */
    @POST("searchMessage")
    Observable<BaseResponse<SearchMessageList>> searchMessage(@Body KeySearchRequestBean requestBean);

    /**
     * page and type are ints and always present, for example page=3&type=1.
     */
    @GET("messagePageList")
    Observable<BaseResponse<SearchMessageList>> fetchMessagePage(@Query("page") int page,
                                                          @Query("type") int type);

    @GET("getFirstMessageList")
    Observable<BaseResponse<SearchMessageList>> fetchFirstMessageList(@Query("type") int type);

    /**
     * The Java parameter userid is sent under the key userId.
     */
    @GET("sendHeartMsg")
    Observable<BaseResponse<List>> sendHeartMessage(@Query("userId") String userid);

    /**
     * Same shape as sendHeartMessage on a different path.
     */
    @GET("sendChatHeartMsg")
    Observable<BaseResponse<List>> sendChatHeartMessage(@Query("userId") String userId);

    /**
     * The Java parameter driverId is sent under the key otherUserId.
     */
    @GET("delBlacklist")
    Observable<BaseResponse<List>> deleteBlacklist(@Query("otherUserId") String driverId);

    /**
     * A GET with userId in the query. The result is a raw List.
     */
    @GET("isBlack")
    Observable<BaseResponse<List>> isBlack(@Query("userId") String userId);

    /**
     * Both values go in the query. A null plateNumber drops that key while userId is still sent.
     */
    @GET("bindingUserVehicle")
    Observable<BaseResponse<List>> bindUserVehicle(@Query("userId")String userId,
                                            @Query("plateNumber")String plateNumber);

    /**
     * fetchMyAppraises and fetchReceiveAppraises page with int page and num, which are always
     * sent, and differ in element type.
     */
    @GET("/freight/getMyAppraise")
    Observable<BaseResponse<List<MyAppraiseInfo>>> fetchMyAppraises(@Query("page") int page,@Query("num") int num);

    @GET("/freight/getReceiveAppraise")
    Observable<BaseResponse<List<ReceiveAppraiseInfo>>> fetchReceiveAppraises(@Query("page") int page,@Query("num") int num);

    /**
     * fetchMessageInformationRecord and fetchMssageInformation post the same bean type and both
     * return PXUserInfo. Only the path differs.
     */
    @POST("/freight/getMssageInformationRecord")
    Observable<BaseResponse<PXUserInfo>>fetchMessageInformationRecord(@Body GetMsgInformationRequestBean requestBean);

    /**
     * This call and the three vehicle-licence reads below share XsCardFrontRequestBean as their
     * body. Each maps the list into its own element type.
     */
    @POST("getRoadTransportLicenseApp")
    Observable<BaseResponse<List<RoadInfoBean>>>fetchRoadTransportLicense(@Body XsCardFrontRequestBean requestBean);

    @POST("getUserVehicleLlicenseFApp")
    Observable<BaseResponse<List<XsCardFrontInfoBean>>>fetchVehicleLicenseFront(@Body XsCardFrontRequestBean requestBean);

    @POST("getUserVehicleLlicenseBApp")
    Observable<BaseResponse<List<XsCarBackInfoBean>>>fetchVehicleLicenseBack(@Body XsCardFrontRequestBean requestBean);

    @POST("/freight/getMssageInformation")
    Observable<BaseResponse<PXUserInfo>>fetchMssageInformation(@Body GetMsgInformationRequestBean requestBean);

    @POST("getUserVehicleLlicenseNApp")
    Observable<BaseResponse<List<XsYearInfoBean>>> fetchVehicleLicenseYear(@Body XsCardFrontRequestBean requestBean);

    //获取停车场管理
    @GET("http://park.example/MobileWeb/Json/ParkDetails.aspx")
    Observable<List<ParkDetail>> fetchParkDetails(@Query("id") String id);

    /**
     * Both ids go in the query. The payload is one OrderInfoModel1.
     */
    @GET("getMssageMyApplyDetailed")
    Observable<BaseResponse<OrderInfoModel1>> fetchMssageMyApplyDetail(@Query("driverId")String driverId,
                                                                @Query("senderId")String senderId);

    /**
     * A host-rooted GET with three query keys. The result is a raw List.
     */
    @GET("/freight/receiptApplyBack")
    Observable<BaseResponse<List>> receiptApplyBack(@Query("msgId")String msgId,
                                                   @Query("tableName")String tableName,
                                                   @Query("dbName")String dbName);

    /**
     * money is a String, so amounts go out exactly as formatted by the caller, for example 12.50
     * stays "12.50".
     */
    @GET("updateMyRelease")
    Observable<BaseResponse<List>>updateMyRelease(@Query("tableName")String tableName,
                                           @Query("dbName")String dbName,
                                           @Query("applyId") String applyId,
                                           @Query("money") String money);

    /**
     * Same keys as updateMyRelease but with memo in place of money, plus msgId.
     */
    @GET("refuseMyRelease")
    Observable<BaseResponse<List>>refuseMyRelease(@Query("tableName")String tableName,
                                           @Query("dbName")String dbName,
                                           @Query("applyId") String applyId,
                                           @Query("memo") String memo,
                                           @Query("msgId") String msgId);

    /**
     * Same four keys as updateMyRelease in a different order. Key order does not change meaning,
     * since every key is named.
     */
    @GET("updateMsgApply")
    Observable<BaseResponse<List>> updateMessageApply(@Query("dbName") String dbName,
                                               @Query("tableName") String tableName,
                                               @Query("applyId") String applyId,
                                               @Query("money") String money);

    /**
     * Same keys as refuseMyRelease on a different path.
     */
    @GET("refuseMsgApply")
    Observable<BaseResponse<List>> refuseMsgApply(@Query("tableName") String tableName,
                                           @Query("dbName") String dbName,
                                           @Query("applyId") String applyId,
                                           @Query("memo") String memo,
                                           @Query("msgId") String msgId);

    /**
     * A GET whose three keys travel in the query string. The result is a raw List.
     */
    @GET("senderApplyBack")
    Observable<BaseResponse<List>> senderApplyBack(@Query("tableName") String tableName,
                                            @Query("dbName") String dbName,
                                            @Query("msgId") String msgId);

    /**
     * Four keys in the query. The result is a raw List.
     */
    @GET("refuseMyApply")
    Observable<BaseResponse<List>> refuseMyApply(@Query("dbName") String dbName,
                                          @Query("tableName") String tableName,
                                          @Query("applyId") String applyId,
                                          @Query("memo") String memo);

    /**
     * fetchReceiverAppraise and fetchSenderAppraise take the same three keys and differ in path
     * root and result type.
     */
    @GET("getReceipterAppraise")
    Observable<BaseResponse<ReceiptAppraiseModel>> fetchReceiverAppraise(@Query("dbName") String dbName,
                                                                  @Query("tableName") String tableName,
                                                                  @Query("msgId") String msgId);

    @GET("/freight/getSenderAppraise")
    Observable<BaseResponse<SenderAppraiseModel>> fetchSenderAppraise(@Query("dbName") String dbName,
                                                               @Query("tableName") String tableName,
                                                               @Query("msgId") String msgId);

    /**
     * An absolute POST with a caller-built RequestBody. The response is converted straight into a
     * list of ParkResult with no wrapper.
     */
    @POST("http://park.example/MobileWeb/Json/ParkList.aspx")
    Observable<List<ParkResult>> fetchParkList(@Body RequestBody content);

    /**
     * Latitude and longitude are Strings, so their format is whatever the caller produces: 31.23
     * goes out as loadLat=31.23. Any null value drops its key.
     */
    @GET("/freight/getloading")
    Observable<BaseResponse<List<ShippingNoteInfo>>> fetchLoadingInfo(@Query("msgId")String msgId,
                                                               @Query("dbName")String dbName,
                                                               @Query("tableName") String tableName,
                                                               @Query("loadLat") String latitude,
                                                               @Query("loadLon") String longitude,
                                                               @Query("coordinate") String coordinate);

    /**
     * A single-part upload. Passing null leaves no parts, and OkHttp then rejects the empty
     * multipart body.
     */
    @Multipart
    @POST("vehicleLicenseFB")
    Observable<BaseResponse<List<XszInfoBean>>> uploadVehicleLicenseFront(@Part MultipartBody.Part frontPhoto);

    /**
     * A single part named params in Java. Each element comes back as a RoadInfoNewBean.
     */
    @Multipart
    @POST("roadTransportLicenseFB")
    Observable<BaseResponse<List<RoadInfoNewBean>>> roadTransportLicenseFB(@Part MultipartBody.Part params);

    /**
     * Three parts; the Java names vehiclephoto, dischargephoto and aliasPart do not set the form
     * field names.
     */
    @Multipart
    @POST("carUpload")
    Observable<BaseResponse<ImageInfo>> uploadCarPhotos(@Part MultipartBody.Part vehiclephoto,
                                                     @Part MultipartBody.Part dischargephoto,
                                                     @Part MultipartBody.Part aliasPart);

    /**
     * The same five-part shape as uploadReceipt, posted to signUpload.
     */
    @Multipart
    @POST("signUpload")
    Observable<BaseResponse<List<ImageInfo>>> uploadSignImages(@Part MultipartBody.Part params,
                                                        @Part MultipartBody.Part rear,
                                                        @Part MultipartBody.Part left,
                                                        @Part MultipartBody.Part up,
                                                        @Part MultipartBody.Part right);

    /**
     * This method, uploadRoadLicenseYear and the five-part roadTransportLicenseN all post to
     * roadTransportLicenseN. This one types the result as RoadInfoNewBean.
     */
    @Multipart
    @POST("roadTransportLicenseN")
    Observable<BaseResponse<List<RoadInfoNewBean>>> uploadRoadLicenseYearInfo(@Part MultipartBody.Part params);
    /**
     * Same path and single part as uploadRoadLicenseYearInfo, but the converter maps the list into
     * ImageInfo. Picking the wrong method yields elements of the wrong type.
     */
    @Multipart
    @POST("roadTransportLicenseN")
    Observable<BaseResponse<List<ImageInfo>>> uploadRoadLicenseYear(@Part MultipartBody.Part params);
    /**
     * Single-part upload to vehicleLicenseN. The five-part vehicleLicenseN method posts to the
     * same path with extra fields.
     */
    @Multipart
    @POST("vehicleLicenseN")
    Observable<BaseResponse<List<ImageInfo>>> uploadVehicleLicenseYear(@Part MultipartBody.Part params);
    /**
     * A single-part upload. Each element comes back as a DriverCardInfoBean, the type
     * fetchDrivingLicenses returns.
     */
    @Multipart
    @POST("drivingLicenceFB")
    Observable<BaseResponse<List<DriverCardInfoBean>>> uploadDrivingLicence(@Part MultipartBody.Part params);
    /**
     * A single-part upload. Each element comes back as a CyLienceInfoBean.
     */
    @Multipart
    @POST("qualificationLicenseFB")
    Observable<BaseResponse<List<CyLienceInfoBean>>> uploadQualificationLicence(@Part MultipartBody.Part params);
    /**
     * Single-part upload to qualificationLicenseN, shared with the five-part
     * qualificationLicenseN.
     */
    @Multipart
    @POST("qualificationLicenseN")
    Observable<BaseResponse<List<ImageInfo>>> uploadQualificationLicenseYear(@Part MultipartBody.Part params);
    /**
     * Single-part upload to identityCardBack, typed as IdCardInfoBean. The five-part
     * identityCardBack uses the same path with ImageInfo.
     */
    @Multipart
    @POST("identityCardBack")
    Observable<BaseResponse<List<IdCardInfoBean>>> uploadIdentityCardBack(@Part MultipartBody.Part params);
    /**
     * Overloads the body-based uploadIdCardBack above. Java chooses between them by argument type,
     * and this one sends multipart to a different absolute pay path.
     */
    @Multipart
    @POST("http://api.example:9188/pay/identityCardBack")
    Observable<BaseResponse<UploadResultInfo>> uploadIdCardBack(@Part MultipartBody.Part idCardBack);

    /**
     * An absolute GET answering in plain text. tel is URL-encoded into the query.
     */
    @GET("http://client.example/Service/SearchTel.asp")
    Observable<String> searchTel(@Query("tel") String tel);

    /**
     * An absolute POST with a caller-built RequestBody. The String result must be parsed by the
     * caller.
     */
    @POST("http://client.example/feedback/Doaddfeedback.asp")
    Observable<String> addFeedback(@Body RequestBody body);

    /**
     * Same shape as searchTel, on another server.
     */
    @GET("http://cargo.example/Service/lookfor.asp")
    Observable<String>lookupTelInfo(@Query("tel") String tel);

    /**
     * Both values go in the query string. A null one is omitted.
     */
    @GET("insertRecord")
    Observable<BaseResponse<List>>insertRecord(@Query("content") String content,@Query("cat") String cat);

    /**
     * The Java parameter sentTime is sent under the key row.
     */
    @GET("deleteRecord")
    Observable<BaseResponse<List>>deleteRecord(@Query("row") String sentTime);

    /**
     * type is an int and always present. A null startTime or endTime is omitted.
     */
    @GET("/freight/getBrowseRecordsList")
    Observable<BaseResponse<List<RecorderListModel>>> fetchBrowseRecords(@Query("startTime") String startTime,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("type") int type);

    /**
     * Raw RequestBody in, plain String out, on an absolute URL.
     */
    @POST("http://client.example/sms/SendAppMsg.asp")
    Observable<String>sendAppMessage(@Body RequestBody body);

    /**
     * The key msgdbName is lower-case in db, unlike dbName elsewhere. Keys must match exactly.
     */
    @GET("updateMsgApplyApp")
    Observable<BaseResponse<List>> updateMsgApply(@Query("msgdbName")String msgdbName,
                                           @Query("applyId")String applyId,
                                           @Query("money")String money);

    /**
     * Same four keys as fetchChatMessages minus the db and table keys, plus a time range.
     */
    @GET("searchChatMsgList")
    Observable<BaseResponse<List<ChatMsgBean>>>searchChatMessages(@Query("startTime")String startTime,
                                                           @Query("endTime")String endTime,
                                                           @Query("otherUserId")String otherUserId,
                                                           @Query("sequenceNo")String sequenceNo);

    /**
     * Every value is a String and goes in the query. The result is a raw List.
     */
    @GET("http://api.example:9188/pay/apply")
    Observable<BaseResponse<List>>applyPayment(@Query("boxId") String boxId,
                                                @Query("orderType") String orderType,
                                                @Query("type") String type,
                                                @Query("dbName") String dbName,
                                                @Query("msgdbName") String msgdbName);

    /**
     * Counterpart of fetchLoadingInfo with dischargeLat and dischargeLon keys. Coordinates pass
     * through as caller-formatted strings.
     */
    @GET("/freight/getReceiptConfirmation")
    Observable<BaseResponse<List<ShippingNoteInfo>>> fetchReceiptConfirmation(
            @Query("msgId")String msgId,
            @Query("dbName")String dbName,
            @Query("tableName") String tableName,
            @Query("dischargeLat") String dischargeLatitude,
            @Query("dischargeLon") String dischargeLongitude,
            @Query("coordinate") String coordinate);

    /**
     * orderNo and pwd travel as query values, URL-encoded by Retrofit. One TxPreInfoModel comes
     * back.
     */
    @GET("http://api.example:9188/pay/withdrawApplyconfirm")
    Observable<BaseResponse<TxPreInfoModel>>confirmWithdrawal(@Query("orderNo") String orderNo,
                                                        @Query("pwd") String pwd);

    @POST("/freight/balanceChangeRecord/queryWithdrawalRecord")
    Observable<BaseResponse<List<TxRecorderInfo>>> queryWithdrawalRecords(@Query("time") String time);

    /**
     * An absolute api URL. Each element comes back as a BankInfo.
     */
    @GET("http://api.example:9188/api/bankList")
    Observable<BaseResponse<List<BankInfo>>> fetchBankTypesApp();

    /**
     * Returns the same ReleaseInfoModel element type as fetchMyReleases, but filtered by three
     * keys.
     */
    @GET("getMyReleaseDetailed")
    Observable<BaseResponse<List<ReleaseInfoModel>>> fetchMyReleaseDetail(@Query("dbName") String dbName,
                                                                   @Query("tableName") String tableName,
                                                                   @Query("msgId") String msgId);

    /**
     * A parameterless absolute GET. Each element comes back as an OpenUserInfo.
     */
    @GET("http://api.example:9188/pay/personalMerchantInfo")
    Observable<BaseResponse<List<OpenUserInfo>>>fetchPersonalMerchantInfo();

    /**
     * A parameterless absolute GET. Each element comes back as an OpenBankInfo.
     */
    @GET("http://api.example:9188/api/getBankInfo")
    Observable<BaseResponse<List<OpenBankInfo>>>fetchBankInfo();

    /**
     * deleteUserVehicle, addUserVehicle and upUserVehicle each send only plateNumber.
     */
    @GET("delUserVehicle")
    Observable<BaseResponse<List>> deleteUserVehicle(@Query("plateNumber")String plateNumber);

    /**
     * Overloaded: this single-part version posts to the absolute pay path, while the five-part
     * identityCardFront below uses the relative path.
     */
    @Multipart
    @POST("http://api.example:9188/pay/identityCardFront")
    Observable<BaseResponse<UploadResultInfo>> identityCardFront(@Part MultipartBody.Part image);

    /**
     * A parameterless absolute GET. Each element comes back as a MerChantInfo.
     */
    @GET("http://api.example:9188/pay/personalRegisterInfo")
    Observable<BaseResponse<List<MerChantInfo>>>fetchMerChantInfo();

    /**
     * A parameterless absolute GET. The result is a raw List.
     */
    @GET("http://api.example:9188/pay/merchSignQuery")
    Observable<BaseResponse<List>>merchSignQuery();

    /**
     * A parameterless absolute GET returning one SmsCodeInfo.
     */
    @GET("http://api.example:9188/api/sendDuanXin")
    Observable<BaseResponse<SmsCodeInfo>>sendDuanXin();

    /**
     * plateNumber is the only key. A null value sends the request without it.
     */
    @GET("addUserVehicle")
    Observable<BaseResponse<List>> addUserVehicle(@Query("plateNumber")String plateNumber);

    /**
     * Posts one part to the relative identityCardFront path, also used by the five-part
     * identityCardFront.
     */
    @Multipart
    @POST("identityCardFront")
    Observable<BaseResponse<List<IdCardInfoBean>>> idcardfrontb(@Part MultipartBody.Part params);

    /**
     * getUserVehicle and getUserVehicleQD share the UserCarListBean element type and differ only
     * in path.
     */
    @GET("getUserVehicle")
    Observable<BaseResponse<List<UserCarListBean>>> getUserVehicle(@Query("userId")String userId);

    @GET("getUserVehicleQD")
    Observable<BaseResponse<List<UserCarListBean>>> getUserVehicleQD(@Query("userId")String userId);

    /**
     * Five parts in declared order. The capital P in Plate is only a Java name, and the sent field
     * name comes from the part itself.
     */
    @Multipart
    @POST("vehicleLicenseF")
    Observable<BaseResponse<List<ImageInfo>>> vehicleLicenseF(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part Plate,
                                                       @Part MultipartBody.Part vehicleId);
    /**
     * Unlike the vehicle uploads, this five-part form sends userState in place of a plate part.
     */
    @Multipart
    @POST("identityCardFront")
    Observable<BaseResponse<List<ImageInfo>>> identityCardFront(@Part MultipartBody.Part params,
                                                         @Part MultipartBody.Part imei,
                                                         @Part MultipartBody.Part userId,
                                                         @Part MultipartBody.Part vehicleId,
                                                         @Part MultipartBody.Part userState);
    /**
     * Same five-part layout as vehicleLicenseF on the vehicleLicenseB path.
     */
    @Multipart
    @POST("vehicleLicenseB")
    Observable<BaseResponse<List<ImageInfo>>> vehicleLicenseB(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part Plate,
                                                       @Part MultipartBody.Part vehicleId);
    /**
     * Same five-part layout as identityCardFront on the identityCardBack path.
     */
    @Multipart
    @POST("identityCardBack")
    Observable<BaseResponse<List<ImageInfo>>> identityCardBack(@Part MultipartBody.Part params,
                                                        @Part MultipartBody.Part imei,
                                                        @Part MultipartBody.Part userId,
                                                        @Part MultipartBody.Part vehicleId,
                                                        @Part MultipartBody.Part userState);

    /**
     * Same five-part layout as vehicleLicenseF on the vehicleLicenseN path.
     */
    @Multipart
    @POST("vehicleLicenseN")
    Observable<BaseResponse<List<ImageInfo>>> vehicleLicenseN(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part Plate,
                                                       @Part MultipartBody.Part vehicleId);

    /**
     * Same five parts as vehicleLicenseF, with a lower-case plate Java name.
     */
    @Multipart
    @POST("roadTransportLicenseF")
    Observable<BaseResponse<List<ImageInfo>>> roadTransportLicenseF(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part plate,
                                                             @Part MultipartBody.Part vehicleId);

    /**
     * Same five-part layout as roadTransportLicenseF on the B path.
     */
    @Multipart
    @POST("roadTransportLicenseB")
    Observable<BaseResponse<List<ImageInfo>>> roadTransportLicenseB(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part plate,
                                                             @Part MultipartBody.Part vehicleId);

    /**
     * Same five-part layout as roadTransportLicenseF on the N path.
     */
    @Multipart
    @POST("roadTransportLicenseN")
    Observable<BaseResponse<List<ImageInfo>>> roadTransportLicenseN(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part plate,
                                                             @Part MultipartBody.Part vehicleId);

    /**
     * Same five-part layout as identityCardFront, including userState.
     */
    @Multipart
    @POST("drivingLicenceF")
    Observable<BaseResponse<List<ImageInfo>>> drivingLicenceF(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part vehicleId,
                                                       @Part MultipartBody.Part userState);

    /**
     * Same five-part layout as drivingLicenceF on the B path.
     */
    @Multipart
    @POST("drivingLicenceB")
    Observable<BaseResponse<List<ImageInfo>>> drivingLicenceB(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part vehicleId,
                                                       @Part MultipartBody.Part userState);

    /**
     * Same five-part layout as drivingLicenceF on the qualification path.
     */
    @Multipart
    @POST("qualificationLicenseF")
    Observable<BaseResponse<List<ImageInfo>>> qualificationLicenseF(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part vehicleId,
                                                             @Part MultipartBody.Part userState);

    /**
     * Same five-part layout as qualificationLicenseF on the B path.
     */
    @Multipart
    @POST("qualificationLicenseB")
    Observable<BaseResponse<List<ImageInfo>>> qualificationLicenseB(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part vehicleId,
                                                             @Part MultipartBody.Part userState);

    /**
     * Same five-part layout as qualificationLicenseF on the N path.
     */
    @Multipart
    @POST("qualificationLicenseN")
    Observable<BaseResponse<List<ImageInfo>>> qualificationLicenseN(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part vehicleId,
                                                             @Part MultipartBody.Part userState);

    /**
     * plateNumber is sent as the only key. The result is a raw List.
     */
    @GET("upUserVehicle")
    Observable<BaseResponse<List>> upUserVehicle(@Query("plateNumber")String plateNumber);

    /**
     * A POST with no body or parameters, so an empty POST is sent.
     */
    @POST("carCertification")
    Observable<BaseResponse<List>> carCertification();

    /**
     * A parameterless absolute GET. The result is a raw List.
     */
    @GET("http://api.example:9188/pay/personalRegister")
    Observable<BaseResponse<List>> personalRegister();

    /**
     * A parameterless absolute GET. Each element comes back as a PreAppPayInfo.
     */
    @GET("http://api.example:9188/pay/merchPreapply")
    Observable<BaseResponse<List<PreAppPayInfo>>>merchPreapply();

    /**
     * cityId and bankTypeId are ints and always sent, so 0 goes out as 0. A null tinyBankName is
     * omitted.
     */
    @GET("http://api.example:9188/api/appBankBranchList")
    Observable<BaseResponse<List<ChildBankInfo>>>fetchChildBankInfo(@Query("cityId") int cityId,
                                                             @Query("bankTypeId") int bankTypeId,
                                                             @Query("tinyBankName") String tinyBankName);

    /**
     * A parameterless absolute GET. The result is a raw List.
     */
    @GET("http://api.example:9188/pay/personalMerchantUpdate")
    Observable<BaseResponse<List>>personalMerchantUpdate();

    /**
     * All five values travel URL-encoded in the query string. A null one drops its key.
     */
    @GET("http://api.example:9188/api/setUserPayPassword")
    Observable<BaseResponse<List>>setUserPayPassword(@Query("outTradeNo")String outTradeNo,
                                              @Query("code")String code,
                                              @Query("pwd")String pwd,
                                              @Query("pwd2")String pwd2,
                                              @Query("mobile")String mobile);

    /**
     * The Java names do not match the keys: pwd goes out as withdrawalId, pwd2 as dbName and
     * mobile as msgdbName. The annotation strings decide what the server receives.
     */
    @GET("http://api.example:9188/pay/cancelApply")
    Observable<BaseResponse<List>>cancelApply(@Query("boxId")String boxId,
                                       @Query("withdrawalId")String pwd,
                                       @Query("orderType")String orderType,
                                       @Query("type")String type,
                                       @Query("dbName")String pwd2,
                                       @Query("msgdbName")String mobile);
}
