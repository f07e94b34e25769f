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
import okhttp3.aa;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.b_2;

public interface ApiService {

    @GET("personalWalletInfo")
    b_2<BaseResponse<PersonalWalletInfo>> fetchPersonalWallet();

    @POST("getUserInfo")
    b_2<BaseResponse<List<UserInfoModel>>> fetchUserInfo(@Body BaseRequestBean baseRequest);

    @POST("getIDCardInfoApp")
    b_2<BaseResponse<List<IdCardInfoBean>>> fetchIdCardInfoApp(@Body BaseRequestBean baseRequest);

    @POST("getUserDrivingLlicenseApp")
    b_2<BaseResponse<List<DriverCardInfoBean>>> fetchDrivingLicenseApp(@Body BaseRequestBean baseRequest);

    @POST("getUserQualificationLicenseApp")
    b_2<BaseResponse<List<CyLienceInfoBean>>> fetchQualificationLicenseApp(@Body BaseRequestBean baseRequest);

    @POST("driverCerImgList")
    b_2<BaseResponse<List<DriverImageListBean>>> fetchDriverCertImages(@Body BaseRequestBean baseRequest);

    @POST("driverOilInfo")
    b_2<BaseResponse<List<DriverOilModel>>> fetchDriverOilInfo(@Body BaseRequestBean baseRequest);

    @GET("searchBankTypes")
    b_2<BaseResponse<List<BankCardTypeBean>>>searchBankTypes(@Query("bankName") String query);

    @GET("getIDCardInfo")
    b_2<BaseResponse<List<IdCardInfoBean>>>fetchIdCardInfo();

    @GET("getUserQualificationLicense")
    b_2<BaseResponse<List<CyLienceInfoBean>>>fetchQualificationLicenses();

    @GET("getUserDrivingLlicense")
    b_2<BaseResponse<List<DriverCardInfoBean>>>fetchDrivingLicenses();

    @GET("getBankTypes")
    b_2<BaseResponse<List<BankCardTypeBean>>>fetchBankTypes();

    @GET("getUserCard")
    b_2<BaseResponse<List<BankCardInfoBean>>> fetchBankCards(@Query("userId") String userId);

    @GET("getPlatformServerPhone")
    b_2<BaseResponse<List<ServerPhone>>> fetchPlatformServerPhones();

    @Deprecated
    @POST("http://client.example/sms/QueryIdCardForSoftware.asp")
    b_2<String> queryIdCardForSoftware(@Body aa body);

    @GET("getProvinces")
    b_2<BaseResponse<List<ProvinceInfo>>> fetchProvinces();

    @GET("getCities")
    b_2<BaseResponse<List<CityInfo>>> fetchCities(@Query("ProvinceId") String provinceId);

    @GET("getCostType")
    b_2<BaseResponse<List<CostTypeInfo>>> fetchCostTypes();

    @GET("getNotice")
    b_2<BaseResponse<List<NoticeBean>>> fetchNotices();

    @GET("getNewNotice")
    b_2<BaseResponse<List<NoticeBean>>> fetchNewNotices();

    @GET("getVehiclInformation")
    b_2<BaseResponse<DriverInfo>> fetchVehicleInfo(@Query("platerNumber") String plateNumber);

    @GET("getChatContactInfo")
    b_2<BaseResponse<List<ContractInfoBean>>> fetchChatContacts(@Query("otherUserId") String otherUserId, @Query("contactType") int contactType);

    @GET("getProvincesCity")
    b_2<BaseResponse<CarAreaInfoBean>> fetchProvincesCity(@Query("CountyId") String countyId);

    @GET("getAreaAgreement")
    b_2<BaseResponse<AgreeMementBean>> fetchAreaAgreement(@Query("billAreaId")String billAreaId);

    @GET("getAgencyArea")
    b_2<BaseResponse<List<SiteBean>>> fetchAgencyAreas();

    @GET("getCounties")
    b_2<BaseResponse<List<CountyInfo>>> fetchCounties(@Query("CityId") String cityId);

    @GET("getSignature")
    b_2<BaseResponse<SignatureInfo>> fetchSignature();

    @GET("certificatesRemind")
    b_2<BaseResponse<CerRemindBean>> fetchCertificateReminder();

    @GET("getChatContactList")
    b_2<BaseResponse<List<ChatContractBean>>> fetchChatContactList();

    @GET("/api/accountCancellation")
    b_2<BaseResponse<List>> fetchAccountCancellation();

    @POST("/freight/getMarketMessageTotal")
    b_2<BaseResponse<MarketMsgCountInfo>> fetchMarketMessageTotal();

    @GET("getChatMsgList")
    b_2<BaseResponse<List<ChatMsgBean>>> fetchChatMessages(@Query("dbName") String dbName,
                                                           @Query("tableName") String tableName,
                                                           @Query("otherUserId") String otherUserId,
                                                           @Query("sequenceNo") String sequenceNo);

    @POST("getPayUserCard")
    b_2<BaseResponse<List<BankCardModel>>> fetchPayUserCards(@Body BaseRequestBean baseRequest);

    @POST("getUserMsg")
    b_2<BaseResponse<List<OrderDetailFeiBiaoModel>>> fetchUserMessages(@Body OrderDetailRequestBean requestBean);

    @GET("getIsRead")
    b_2<BaseResponse<List<Integer>>> fetchReadStatus();

    @GET("MsgApplyList")
    b_2<BaseResponse<ReceiveUserInfoModel>> fetchMsgApplyList(@Query("tableName") String tableName,
                                                              @Query("dbName") String dbName,
                                                              @Query("sequenceNo") String sequenceNo);

    @GET("getCarUploadImage")
    b_2<BaseResponse<CarUploadImageBean>> fetchCarUploadImage(@Query("vehicleId") String vehicleId);

    @GET("getDriverAgreement")
    b_2<BaseResponse<List<SignListBean>>> fetchDriverAgreements();

    @GET("getDiverUploadImage")
    b_2<BaseResponse<DriverUploadImageBean>> fetchDriverUploadImage();

    // 车辆信息
    @GET("getUserBindingVehicle")
    b_2<BaseResponse<List<UserCarListBean>>> fetchUserBindingVehicles(@Query("userId") String userId);

    @POST("verifyDriverCard")
    b_2<BaseResponse<List>> verifyDriverCard(@Body BaseRequestBean baseRequest);

    @GET("getUserVehicleLlicense")
    b_2<BaseResponse<List<XszInfoBean>>> fetchVehicleLicense(@Query("vehicleId") String vehicleId);

    @GET("getRoadTransportLicense")
    b_2<BaseResponse<List<RoadInfoNewBean>>> fetchRoadTransportLicenseByVehicle(@Query("vehicleId") String vehicleId);

    @GET("/freight/fastAuthentication/getQRCodeAndTel")
    b_2<BaseResponse<QrCodeBean>> fetchQrCodeAndTel();

    @POST("/refuel/oilDriverAccount/getOilDriverAccountOfDriver")
    b_2<BaseResponse<DriverAccountInfo>> fetchDriverOilAccount();

    @POST("/pay/payment/order/memberFee/unitPrice")
    b_2<BaseResponse<UnitPriceInfo>> fetchMemberUnitPrice();

    @GET("http://api.example:9188/pay/getUserCert2")
    b_2<BaseResponse<UserCertInfo>> fetchUserCert();

    @GET("http://msg.example:6622/bank/api/getRegion")
    b_2<BaseResponse<AreaInfo>> fetchRegion();

    @GET("http://api.example:9188/api/getMobilePhone")
    b_2<BaseResponse<List<String>>> fetchMobilePhone();

    @GET("getReleaseRecord")
    b_2<BaseResponse<List<ReleaseHistoryInfo>>> fetchReleaseRecords();

    @POST("driverCer")
    b_2<BaseResponse<List>> driverCertification();

    // 车辆认证
    @POST("carUploadImage")
    b_2<BaseResponse<String>> uploadCarImage(@Body CarUploadImageBean uploadImageBean);

    @POST("diverUploadImage")
    b_2<BaseResponse<String>> uploadDriverImage(@Body DriverUploadImageBean driverUploadImageBean);

    @POST("yptUserInfo")
    b_2<BaseResponse<List<MemberInfo>>> fetchMemberInfo(@Body LoginBean loginBean);

    @POST("getBoxIdWaybill")
    b_2<BaseResponse<List<OrderSanDetailMoel>>> fetchBoxWaybills(@Body MarketItemDetailRequestBean requestBean);

    @GET("getMyRelease")
    b_2<BaseResponse<List<ReleaseInfoModel>>> fetchMyReleases(@Query("startTime") String startTime,
                                                              @Query("endTime") String endTime,
                                                              @Query("status") int sendStatus);

    @GET("/freight/getMyApply")
    b_2<BaseResponse<List<OrderListModel>>> fetchMyApplies(@Query("page") int page,
                                                           @Query("num") int num,
                                                           @Query("startTime") String startTime,
                                                           @Query("endTime") String endTime,
                                                           @Query("status") int status);
    @POST("/freight/getBoxIdInformationMsg")
    b_2<BaseResponse<List<BusinessModel>>> fetchBoxMessages(@Body OrderItemDetailRequestBean requestBean);

    @GET("http://sms.example/service/SendMobileCrc.aspx")
    b_2<String> sendSmsCode(@Query("type") int type,
                            @Query("mobileNo") String mobileNo,
                            @Query("crc") String crc,
                            @Query("content") String content);

    @POST("searchLocationSwitch")
    b_2<BaseResponse<List<SwitchLocationStatus>>> searchLocationSwitch(@Body LoginBean receiveUserInfoModel);

    @POST("/freight/addDriverApplyWithdraw")
    b_2<BaseResponse<String>> addDriverWithdrawApply(@Body AddApllyWithdrawRequestBean requestBean);

    @POST("/freight/updateCarton")
    b_2<BaseResponse<String>> updateCarton(@Body UpdateCartonRequestBean requestBean);

    @POST("insertBankCard")
    b_2<BaseResponse<List>> insertBankCard(@Body AddBankRequestBean requestBean);

    @POST("updUserCard")
    b_2<BaseResponse<List>> updateUserCard(@Body AddBankRequestBean requestBean);

    @POST("/freight/addConsumeFundWithdrawal")
    b_2<BaseResponse<String>> addConsumeFundWithdrawal(@Body AddApllyWithdrawRequestBean requestBean);

    @POST("addBlacklist")
    b_2<BaseResponse<List>> addBlacklist(@Body AddBlackRequestBean requestBean);

    @POST("adddriverAppraise")
    b_2<BaseResponse<List>> addDriverAppraise(@Body AddEvaluateRequestBean requestBeanList);

    @POST("addOilInfo")
    b_2<BaseResponse<List<OilInfoModel>>> addOilInfo(@Body AddOilInfoRequestBean requestBean);

    @POST("addReceipterAppraise")
    b_2<BaseResponse<List>> addReceiverAppraise(@Body AddReceipterAppraiseRequestBean requestBean);

    @POST("/freight/addBrowseRecords")
    b_2<BaseResponse<List>> addBrowseRecord(@Body AddRecorderRequestBean requestBean);

    @POST("/freight/addSenderAppraise")
    b_2<BaseResponse<List>>addSenderAppraise(@Body AddSenderAppraiseRequestBean requestBean);

    @POST("/refuel/oilOrderRecord/createOrder")
    b_2<BaseResponse<CreateOilOrderResponse>> createOilOrder(@Body AddStaionOilRequestBean requestBean);

    @POST("insertPlatformEvaluation")
    b_2<BaseResponse<List>> insertPlatformEvaluation(@Body AddSysCommRequestBean requestBean);


    @POST("complaintFeedback")
    b_2<BaseResponse<List>> submitComplaintFeedback(@Body AddSysEvealrequestBean requestBean);

    @POST("addSystemComplaint")
    b_2<BaseResponse<List>> addSystemComplaint(@Body AddSystemCommentRequestBean requestBean);

    @POST("AppLogin")
    b_2<BaseResponse<List<LoginBean>>> appLogin(@Body AppLoginRequestBean requestBean);

    @POST("/freight/applyFee")
    b_2<BaseResponse<List>>applyFee(@Body ApplyFeeRequestBean requestBean);

    @POST("/freight/applyOrderApp")
    b_2<BaseResponse<List>>applyOrder(@Body ApplyOrderRequestBean requestBean);

    @POST("/freight/checkApplyOrderApp")
    b_2<BaseResponse<CheckApplyOrderAppInfo>> checkApplyOrder(@Body ApplyOrderRequestBean requestBean);


    @POST("/freight/autoRenewalServiceTime")
    b_2<BaseResponse<RenewalServiceTimeInfo>>autoRenewServiceTime(@Body ApplyRefundOrderRequest requestBean);

    @POST("/freight/assignOrderToDriver")
    b_2<BaseResponse<String>> assignOrderToDriver(@Body AssignOrderRequestBean requestBean);

    @GET("getAppInfo3")
    b_2<VersionInfo> fetchAppVersionInfo(@Query("type") int type,
                                         @Query("region") int region);

    @POST("driveroilStationId")
    b_2<BaseResponse<List<OileListModel>>> fetchOilStationIds(@Body BaseRequestBean requestBean);

    @POST("canCelVehicleSource")
    b_2<BaseResponse<List>> cancelVehicleSource(@Body CancelMsgRequestBean requestBean);

    @POST("carCerImgList")
    b_2<BaseResponse<List<CarImageListBean>>> fetchCarCertImages(@Body CarRequestBean requestBean);

    @POST("delVehicleApp")
    b_2<BaseResponse<List>> deleteVehicle(@Body CarRequestBean requestBean);

    @POST("/freight/offlineMessage/offlineMessageList")
    b_2<BaseResponse<List<CargoOrderInfo>>> fetchOfflineMessages(@Body CargoOrderRequestBean requestBean);

    @POST("/freight/offlineMessage/createOfflineMessage")
    b_2<BaseResponse<String>> createOfflineMessage(@Body CargoPublishRequestBean requestBean);

    @POST("/freight/offlineMessage/updateOfflineMessage")
    b_2<BaseResponse<String>> updateOfflineMessage(@Body CargoUpdateOrderRequestBean requestBean);

    @POST("/freight/checkMessage")
    b_2<BaseResponse<CheckMessageInfo>> checkMessage(@Body CheckMessageRequestBean requestBean);

    @POST("/freight/checkVehicleInfoCertification")
    b_2<BaseResponse<VehicelCheckInfo>>checkVehicleCertification(@Body CheckVehicleInfoRequestBean requestBean);

    @POST("getDriverAppraise")
    b_2<BaseResponse<List<CommentInfoModel>>>fetchDriverAppraise(@Body CommentRequestBean requestBean);

    @POST("/freight/insertOrderComplaintClientApply")
    b_2<BaseResponse<List>>submitOrderComplaint(@Body ComplaintRequestBean requestBean);

    @POST("freight/sysConfig/querySysConfigProperties")
    b_2<BaseResponse<ConfigValueForSendInfo>> querySysConfigProperties(@Body ConfigForSendRequestBean requestBean);

    @POST("/freight/getConfigValueByKey")
    b_2<BaseResponse<String>> fetchConfigValue(@Body ConfigRequestBean requestBean);

    @POST("updateSenderMakeSure")
    b_2<BaseResponse<List>>updateSenderConfirm(@Body ConfirmReceiveRequestBean requestBean);

    @POST("delContact")
    b_2<BaseResponse<List>>deleteContact(@Body DealContacRequestBean requestBean);

    @POST("dealOrdersApp")
    b_2<BaseResponse<List>>dealOrders(@Body DealOrderRequest requestBean);

    @POST("deleteVoucher")
    b_2<BaseResponse<List>>deleteVoucher(@Body DeleteItemRequestBean requestBean);

    @POST("msgDel")
    b_2<BaseResponse<List>>deleteMessage(@Body DeleteMsgRequestBean requestBean);


    @GET("/freight/getWithdrawal")
    b_2<BaseResponse<List>> fetchWithdrawal(@Query("msgId") String mgsId,
                                            @Query("dbName") String dbName,
                                            @Query("tableName") String tableName);

    @GET("/freight/checkGetWithdrawal")
    b_2<BaseResponse<String>> checkGetWithdrawal(@Query("msgId") String msgId);

    @GET("/freight/checkApplyRefundOrder")
    b_2<BaseResponse<CheckRefoundOrderBean>> checkApplyRefundOrder(@Query("msgId") String msgId);

    @GET("/freight/getApplyFeeList")
    b_2<BaseResponse<List<ApplyFeeRecorderModel>>> fetchApplyFeeList(@Query("msgId") String msgId);

    @GET("/freight/getCarton")
    b_2<BaseResponse<List>> fetchCarton(@Query("msgId") String msgId,
                                        @Query("dbName") String dbName,
                                        @Query("tableName") String tableName);

    @GET("/freight/getUpCarton")
    b_2<BaseResponse<List>> fetchUpCarton(@Query("msgId") String msgId,
                                          @Query("dbName") String dbName,
                                          @Query("tableName") String tableName,
                                          @Query("carton") String carton);

    @GET("http://api.example:9188/pay/withdrawApply")
    b_2<BaseResponse<List<TxPreInfoModel>>>fetchWithdrawApply(@Query("totalAmount") Double amount,
                                                              @Query("memo") String memo);

    @GET("isSureApplyBackSender")
    b_2<BaseResponse<List>> applySenderBack(@Query("msgId") String msgId,
                                            @Query("tableName") String tableName,
                                            @Query("dbName") String dbName,
                                            @Query("chargeBackSender") int chargeBackSender,
                                            @Query("remarksSender") String remarks);

    @GET("/freight/isSureBackReceipt")
    b_2<BaseResponse<List>> confirmReceiptBack(@Query("msgId") String msgId,
                                               @Query("tableName") String tableName,
                                               @Query("dbName") String dbName,
                                               @Query("chargeBackReceipt") int chargeBackReceipt,
                                               @Query("remarksReceipt") String remarks,
                                               @Query("pushMessageId") String pushMessageId);

    @POST("http://api.example:9188/pay/personalBankCard")
    b_2<BaseResponse<List>> savePersonalBankCard(@Body SaveEnterPriseBankCardRequest requestBean);

    @POST("http://api.example:9188/pay/personalMerchant")
    b_2<BaseResponse<List>> savePersonalMerchant(@Body SaveEnterPriseUserInfoRequest requestBean);

    @POST("myApplyDel")
    b_2<BaseResponse<List>> deleteMyApply(@Body MyReceiveOrderDeleteRequestBean requestBean);

    @POST("/refuel/oilStation/queryOilStations")
    b_2<BaseResponse<List<OilStationInfo>>> queryOilStations(@Body OilStationRequestBean requestBean);

    @POST("/refuel/oilOrderRecord/queryDriverOilNumber")
    b_2<BaseResponse<OilStationInfoBean>> queryDriverOilNumber(@Body OilStationRequetBean requestBean);

    @POST("/refuel/oilDriverAccountFlow/queryOilDriverAccountFlowOfDriverWithPage")
    b_2<BaseResponse<List<OilTradeInfo>>> queryOilTradeFlow(@Body OilTradeRequestBean requestBean);

    @POST("driverOrder")
    b_2<BaseResponse<List<OilOrderDetailModel>>> fetchDriverOrders(@Body OileListRequetBean requestBean);

    //开票
    @POST("/pay/payment/invoice/applyInvoice")
    b_2<BaseResponse<String>>applyInvoice(@Body OpenVoteRequestBean requestBean);

    // 投诉列表
    @POST("/freight/getOrderComplaintClient")
    b_2<BaseResponse<List<ComplaintInfoBean>>>fetchOrderComplaints(@Body GetComplaintRequestBean requestBean);

    @POST("/freight/getOrderComplaintClient")
    b_2<BaseResponse<List<ComplaintInfoBean>>> fetchSenderComplaints(@Body GetSenderComplaintRequestBean requestBean);

    @POST("getSystemComplaint")
    b_2<BaseResponse<List<SystemCommentBean>>> fetchSystemComplaints(@Body GetSystemCommentRequestBean requestBean);

    @POST("/pay/payment/order/memberFee/createOrder")
    b_2<BaseResponse<PayResponseInfo>> createMemberFeeOrder(@Body PayRequestBean requestBean);

    @POST("http://api.example:9188/pay/appIdentityCardFront")
    b_2<BaseResponse<UploadResultInfo>>uploadIdCardFront(@Body UploadImageRequestBean requestBean);

    @POST("/pay/payment/order/loopStatus")
    b_2<BaseResponse<PayStatusInfo>>fetchPayStatus(@Body PayStatusReqeustBean requestBean);

    @POST("http://api.example:9188/pay/appIdentityCardBack")
    b_2<BaseResponse<UploadResultInfo>>uploadIdCardBack(@Body UploadImageRequestBean requestBean);

    @POST("/pay/payment/order/memberFee/listUserPaymentRecord")
    b_2<BaseResponse<RenwalRecorderInfo>> listPaymentRecords(@Body PaymentRecorderRequestBean requestBean);

    @POST("releaseVehicle")
    b_2<BaseResponse<List>> releaseVehicle(@Body PublisCarRequesBean requestBean);

    //更新认证密码
    @POST("upAppPassword")
    b_2<BaseResponse<List>> updateAppPassword(@Body UploginPwd requestBean);

    @GET("delBankCard")
    b_2<BaseResponse<List>> deleteBankCard(@Query("userBankCardId") String userBankCardId);

    @POST("/refuel/oilRedPackage/claimRedPackage")
    b_2<BaseResponse<String>>claimRedPackage(@Body RedPackageRequestBean requestBean);

    @POST("refuseOrders")
    b_2<BaseResponse<List>>refuseOrders(@Body RefuseAndCancelOrderRequestBean requestBean);

    //app 注册
    @POST("AppRegister")
    b_2<BaseResponse<List>> registerApp(@Body RegistRequestBean requestBean);

    @POST("cancelOrders")
    b_2<BaseResponse<List>> cancelOrder(@Body RefuseAndCancelOrderRequestBean requestBean);

    //创建司机的gps信息
    @POST("/gps/driverGPSInfo/createDriverGPSInfo")
    b_2<BaseResponse<GpsResponeInfo>> createDriverGps(@Body SaveGpsRequestBean requestBean);

    @POST("/freight/pageDefinition/getPageDef")
    b_2<BaseResponse<List<MarketTabSettingInfo>>> fetchMarketTabs(@Body MarketTabRequestBean requestBean);

    @POST("/freight/pageDefinition/updatePageDef")
    b_2<BaseResponse<String>> updateMarketTab(@Body SaveMarketTabRequestBean requestBean);

    @POST("/search/marketMessage/searchMarketMessage")
    b_2<BaseResponse<MessageBoxItemInfo>>searchMarketMessage(@Body SearchMarketRequestBean requestBean);

    @POST("/search/marketMessage/searchMarketMessageCount")
    b_2<BaseResponse<MarketMsgCountInfo>> searchMarketMessageCount(@Body SearchMarketRequestBean requestBean);

    @POST("/pay/payment/invoice/selectUserInvoiceHisMsg")
    b_2<BaseResponse<VoteInfo>>searchInvoiceHistory(@Body SearchVoteMsgRequestBean requestBean);

    @POST("/pay/payment/invoice/selectLastInvoiceMsg")
    b_2<BaseResponse<VoteInfo>>selectLastInvoice(@Body SelectLastInvoicRequestBean requestBean);

    @POST("releaseInformation")
    b_2<BaseResponse<List>> releaseInformation(@Body SendBoxRequestBean requestBean);

    @POST("clientSendMsg")
    b_2<BaseResponse<List>> sendChatMessage(@Body SendChatMsgRequestBean requestBean);

    @POST("clientSendMsgType")
    b_2<BaseResponse<List>> sendChatMessageStatus(@Body SendChatMsgStatusRequestBean requestBean);

    @POST("sendDuanXin")
    b_2<BaseResponse<List>> sendSms(@Body SendDxRequestBean requestBean);

    @POST("insertOrderComplaintClient")
    b_2<BaseResponse<List>> insertSenderComplaint(@Body SenderComplainRequestBean requestBean);

    @POST("setDefaultAccount")
    b_2<BaseResponse<List>> setDefaultBankAccount(@Body SetDeFaultBankRequestBean requestBean);

    @POST("driverUpdate")
    b_2<BaseResponse<List>> updateDriver(@Body DriverUpdateRequestBean requestBean);

    @POST("platformEvaluationList")
    b_2<BaseResponse<List<SystemModel>>> fetchPlatformEvaluations(@Body SystemListRequestBean requestBean);

    @POST("upSendDuanXin")
    b_2<BaseResponse<List>> upSendSms(@Body UpSendCodeRequest requestBean);

    @POST("updUserDrivingLlicenseBApp")
    b_2<BaseResponse<List>> updateDriverLicenseBack(@Body UpateDriverBackRequestBean requestBean);

    @POST("updIDCardBInfoApp")
    b_2<BaseResponse<List>> updateIdCardBack(@Body UpdateCardBackRequestBean requestBean);

    @POST("updIDCardFInfoApp")
    b_2<BaseResponse<List>> updateIdCardFront(@Body UpdateCardFrontRequestBean requestBean);

    //获取运单的明细
    @POST("/freight/getUpCartonDetails")
    b_2<BaseResponse<List>> fetchUpCartonDetails(@Body com.cyderia.data.module.reqeuest.UpdateCartonRequestBean requestBean);

    @POST("updUserQualificationLicenseBApp")
    b_2<BaseResponse<List>> updateQualificationBack(@Body UpdateCyBackRequestBean requestBean);

    @POST("updUserQualificationLicenseFApp")
    b_2<BaseResponse<List>> updateQualificationFront(@Body UpdateCyFrontRequestBean requestBean);

    @POST("updUserQualificationLicenseNApp")
    b_2<BaseResponse<List>> updateQualificationYear(@Body UpdateCyYearRequestBean requestBean);

    @POST("requestCostDetail")
    b_2<BaseResponse<List>> requestCostDetail(@Body UpdateDriverCostRequestBean requestBean);

    @POST("updUserDrivingLlicenseFApp")
    b_2<BaseResponse<List>> updateDriverLicenseFront(@Body UpdateDriverFrontRequestBean requestBean);

    @POST("/freight/updateMakeSure")
    b_2<BaseResponse<List>> updateMakeSure(@Body UpdateMakeSureRequestBean requestBean);

    @POST("updateMsg")
    b_2<BaseResponse<List>> updateMessage(@Body UpdateMsgRequestBean requestBean);

    @POST("updateUserMsgStatus")
    b_2<BaseResponse<List>> updateUserMessageStatus(@Body UpdateOrderCancelRequesBean requestBean);

    @POST("updateUserMsgStatus")
    b_2<BaseResponse<List>> updateOrderStatus(@Body UpdateOrderStatueRequesBean requestBean);

    @POST("updateReadApp")
    b_2<BaseResponse<List>> markMessageRead(@Body UpdateReadMsgRequestBean requestBean);

    @POST("updRoadTransportLicenseBApp")
    b_2<BaseResponse<List>> updateRoadLicenseBack(@Body UpdateRoadBackRequestBean requestBean);

    @POST("updRoadTransportLicenseNApp")
    b_2<BaseResponse<List>> updateRoadLicenseYear(@Body UpdateRoadYearRequestBean requestBean);

    @POST("updRoadTransportLicenseFApp")
    b_2<BaseResponse<List>> updateRoadLicenseFront(@Body UpdateRoatFrontRequestBean requestBean);

    @POST("updUserVehicleLlicenseBApp")
    b_2<BaseResponse<List>> updateVehicleLicenseBack(@Body UpdateXsBackRequestBean requestBean);

    @POST("updUserVehicleLlicenseFApp")
    b_2<BaseResponse<List>> updateVehicleLicenseFront(@Body UpdateXsFrontRequestBean requestBean);

    @POST("updUserVehicleLlicenseNApp")
    b_2<BaseResponse<List>> updateVehicleLicenseYear(@Body UpdateXsYearRequestBean requestBean);

    @POST("updateWaybillState")
    b_2<BaseResponse<List>> updateWaybillState(@Body InserAppRequestBean requestBean);

    @POST("isEnoughNumber")
    b_2<BaseResponse<List>> isEnoughNumber(@Body IsEnoughNumberRequestBean requestBean);

    @POST("/freight/isMakeSure")
    b_2<BaseResponse<List>> isMakeSure(@Body MakeSureRequestBean requestBean);

    @POST("getUserApplyList")
    b_2<BaseResponse<List<OrderListModel>>> fetchUserApplyList(@Body OrderListRequestBean requestBean);

    @POST("getUserPhonepx")
    b_2<BaseResponse<List<PXUserPhoneBean>>> fetchUserPhonePx(@Body UserInfoPxRequestBean requestBean);

    @POST("vehicleListApp")
    b_2<BaseResponse<List<CarModel>>> fetchVehicleList(@Body VechileListAppRequestBean requestBean);

    @POST("CarSave")
    b_2<BaseResponse<List>> saveCar(@Body VehicleCerRequestBean requestBean);

    @POST("withdrawal")
    b_2<BaseResponse<List>> withdrawal(@Body WithDrawalRequestBean requestBean);

    @POST("/freight/getPhone")
    b_2<BaseResponse<String>> fetchPhone(@Body GetPhoneRequestBean requestBean);

    @POST("/freight/getUserInformationForApp")
    b_2<BaseResponse<YundanUserInfoBean>> fetchUserInformationForApp(@Body GetUserInfoForAppRequestBean requestBean);

    @POST("makeSureUserMsg")
    b_2<BaseResponse<List>> makeSureUserMessage(@Body OrderDetailRequestBean requestBean);

    @Multipart
    @POST("diverUpload")
    b_2<BaseResponse<ImageInfo>> uploadDiverImage(@Part MultipartBody.Part params, @Part MultipartBody.Part photo);

    @Multipart
    @POST("/freight/uploadCartonImg")
    b_2<BaseResponse<UploadImgBean>> uploadCartonImage(@Part MultipartBody.Part aliasPart,
                                                       @Part MultipartBody.Part loadStatus,
                                                       @Part MultipartBody.Part photo);

    @Multipart
    @POST("uploadWacomImg")
    b_2<BaseResponse<List<ImageInfo>>> uploadWacomImages(@Part MultipartBody.Part params,
                                                         @Part MultipartBody.Part rear,
                                                         @Part MultipartBody.Part left,
                                                         @Part MultipartBody.Part up,
                                                         @Part MultipartBody.Part right);

    @Multipart
    @POST("driverSignContract")
    b_2<BaseResponse<List>> driverSignContract(@Part MultipartBody.Part first,
                                               @Part MultipartBody.Part second,
                                               @Part MultipartBody.Part third);

    @Multipart
    @POST("uploadReceipt")
    b_2<BaseResponse<List<ImageInfo>>> uploadReceipt(@Part MultipartBody.Part params,
                                                     @Part MultipartBody.Part rear,
                                                     @Part MultipartBody.Part left,
                                                     @Part MultipartBody.Part up,
                                                     @Part MultipartBody.Part right);

    @POST("upCDDiverCertifications")
    b_2<BaseResponse<List>> submitDriverCertification(@Body DriverCerRequestBean requestBean);

    @POST("driverCostList")
    b_2<BaseResponse<UpdateDriverCostRequestBean>> fetchDriverCostList(@Body DriverCostRequestBean requestBean);

    @POST("driverRefuel")
    b_2<BaseResponse<List>> driverRefuel(@Body DriverAddOilRequestBean requestBean);

    @POST("getVehicleSource")
    b_2<BaseResponse<List<PublishResourceBean>>> fetchVehicleSources(@Body GetCarResourceRequestBean requestBean);

    @GET("http://download.example/wlapp/download/app/consignor/android_notification.htm")
    @Headers("Cache-Control:no-cache")
    b_2<String> fetchNotificationHtml();

    @GET("http://download.example/wlapp/download/app/driver/android_version_info.htm")
    @Headers("Cache-Control:no-cache")
    b_2<VersionInfo> fetchDriverVersionInfo();

    @GET("http://download.example/wlapp/download/app/driver/android_notification.htm")
    @Headers("Cache-Control:no-cache")
    b_2<String> fetchNotificationConfig();

    @GET("http://download.example/wlapp/download/app/ad/android_ad.htm")
    @Headers("Cache-Control:no-cache")
    b_2<List<AD>> fetchAds();

    @GET("setIsRead")
    b_2<BaseResponse<List>>setReadStatus(@Query("isRead") int status);

    @POST("searchMessage")
    b_2<BaseResponse<SearchMessageList>> searchMessage(@Body KeySearchRequestBean requestBean);

    @GET("messagePageList")
    b_2<BaseResponse<SearchMessageList>> fetchMessagePage(@Query("page") int page,
                                                          @Query("type") int type);

    @GET("getFirstMessageList")
    b_2<BaseResponse<SearchMessageList>> fetchFirstMessageList(@Query("type") int type);

    @GET("sendHeartMsg")
    b_2<BaseResponse<List>> sendHeartMessage(@Query("userId") String userid);

    @GET("sendChatHeartMsg")
    b_2<BaseResponse<List>> sendChatHeartMessage(@Query("userId") String userId);

    @GET("delBlacklist")
    b_2<BaseResponse<List>> deleteBlacklist(@Query("otherUserId") String driverId);

    @GET("isBlack")
    b_2<BaseResponse<List>> isBlack(@Query("userId") String userId);

    @GET("bindingUserVehicle")
    b_2<BaseResponse<List>> bindUserVehicle(@Query("userId")String userId,
                                            @Query("plateNumber")String plateNumber);

    @GET("/freight/getMyAppraise")
    b_2<BaseResponse<List<MyAppraiseInfo>>> fetchMyAppraises(@Query("page") int page,@Query("num") int num);

    @GET("/freight/getReceiveAppraise")
    b_2<BaseResponse<List<ReceiveAppraiseInfo>>> fetchReceiveAppraises(@Query("page") int page,@Query("num") int num);

    @POST("/freight/getMssageInformationRecord")
    b_2<BaseResponse<PXUserInfo>>fetchMessageInformationRecord(@Body GetMsgInformationRequestBean requestBean);

    @POST("getRoadTransportLicenseApp")
    b_2<BaseResponse<List<RoadInfoBean>>>fetchRoadTransportLicense(@Body XsCardFrontRequestBean requestBean);

    @POST("getUserVehicleLlicenseFApp")
    b_2<BaseResponse<List<XsCardFrontInfoBean>>>fetchVehicleLicenseFront(@Body XsCardFrontRequestBean requestBean);

    @POST("getUserVehicleLlicenseBApp")
    b_2<BaseResponse<List<XsCarBackInfoBean>>>fetchVehicleLicenseBack(@Body XsCardFrontRequestBean requestBean);

    @POST("/freight/getMssageInformation")
    b_2<BaseResponse<PXUserInfo>>fetchMssageInformation(@Body GetMsgInformationRequestBean requestBean);

    @POST("getUserVehicleLlicenseNApp")
    b_2<BaseResponse<List<XsYearInfoBean>>> fetchVehicleLicenseYear(@Body XsCardFrontRequestBean requestBean);

    //获取停车场管理
    @GET("http://park.example/MobileWeb/Json/ParkDetails.aspx")
    b_2<List<ParkDetail>> fetchParkDetails(@Query("id") String id);

    @GET("getMssageMyApplyDetailed")
    b_2<BaseResponse<OrderInfoModel1>> fetchMssageMyApplyDetail(@Query("driverId")String driverId,
                                                                @Query("senderId")String senderId);

    @GET("/freight/receiptApplyBack")
    b_2<BaseResponse<List>> receiptApplyBack(@Query("msgId")String msgId,
                                                   @Query("tableName")String tableName,
                                                   @Query("dbName")String dbName);

    @GET("updateMyRelease")
    b_2<BaseResponse<List>>updateMyRelease(@Query("tableName")String tableName,
                                           @Query("dbName")String dbName,
                                           @Query("applyId") String applyId,
                                           @Query("money") String money);

    @GET("refuseMyRelease")
    b_2<BaseResponse<List>>refuseMyRelease(@Query("tableName")String tableName,
                                           @Query("dbName")String dbName,
                                           @Query("applyId") String applyId,
                                           @Query("memo") String memo,
                                           @Query("msgId") String msgId);

    @GET("updateMsgApply")
    b_2<BaseResponse<List>> updateMessageApply(@Query("dbName") String dbName,
                                               @Query("tableName") String tableName,
                                               @Query("applyId") String applyId,
                                               @Query("money") String money);

    @GET("refuseMsgApply")
    b_2<BaseResponse<List>> refuseMsgApply(@Query("tableName") String tableName,
                                           @Query("dbName") String dbName,
                                           @Query("applyId") String applyId,
                                           @Query("memo") String memo,
                                           @Query("msgId") String msgId);

    @GET("senderApplyBack")
    b_2<BaseResponse<List>> senderApplyBack(@Query("tableName") String tableName,
                                            @Query("dbName") String dbName,
                                            @Query("msgId") String msgId);

    @GET("refuseMyApply")
    b_2<BaseResponse<List>> refuseMyApply(@Query("dbName") String dbName,
                                          @Query("tableName") String tableName,
                                          @Query("applyId") String applyId,
                                          @Query("memo") String memo);

    @GET("getReceipterAppraise")
    b_2<BaseResponse<ReceiptAppraiseModel>> fetchReceiverAppraise(@Query("dbName") String dbName,
                                                                  @Query("tableName") String tableName,
                                                                  @Query("msgId") String msgId);

    @GET("/freight/getSenderAppraise")
    b_2<BaseResponse<SenderAppraiseModel>> fetchSenderAppraise(@Query("dbName") String dbName,
                                                               @Query("tableName") String tableName,
                                                               @Query("msgId") String msgId);

    @POST("http://park.example/MobileWeb/Json/ParkList.aspx")
    b_2<List<ParkResult>> fetchParkList(@Body aa content);

    @GET("/freight/getloading")
    b_2<BaseResponse<List<ShippingNoteInfo>>> fetchLoadingInfo(@Query("msgId")String msgId,
                                                               @Query("dbName")String dbName,
                                                               @Query("tableName") String tableName,
                                                               @Query("loadLat") String latitude,
                                                               @Query("loadLon") String longitude,
                                                               @Query("coordinate") String coordinate);

    @Multipart
    @POST("vehicleLicenseFB")
    b_2<BaseResponse<List<XszInfoBean>>> uploadVehicleLicenseFront(@Part MultipartBody.Part frontPhoto);

    @Multipart
    @POST("carUpload")
    b_2<BaseResponse<ImageInfo>> uploadCarPhotos(@Part MultipartBody.Part vehiclephoto,
                                                     @Part MultipartBody.Part dischargephoto,
                                                     @Part MultipartBody.Part aliasPart);

    @Multipart
    @POST("signUpload")
    b_2<BaseResponse<List<ImageInfo>>> uploadSignImages(@Part MultipartBody.Part params,
                                                        @Part MultipartBody.Part rear,
                                                        @Part MultipartBody.Part left,
                                                        @Part MultipartBody.Part up,
                                                        @Part MultipartBody.Part right);

    @Multipart
    @POST("roadTransportLicenseN")
    b_2<BaseResponse<List<RoadInfoNewBean>>> uploadRoadLicenseYearInfo(@Part MultipartBody.Part params);
    @Multipart
    @POST("roadTransportLicenseN")
    b_2<BaseResponse<List<ImageInfo>>> uploadRoadLicenseYear(@Part MultipartBody.Part params);
    @Multipart
    @POST("vehicleLicenseN")
    b_2<BaseResponse<List<ImageInfo>>> uploadVehicleLicenseYear(@Part MultipartBody.Part params);
    @Multipart
    @POST("drivingLicenceFB")
    b_2<BaseResponse<List<DriverCardInfoBean>>> uploadDrivingLicence(@Part MultipartBody.Part params);
    @Multipart
    @POST("qualificationLicenseFB")
    b_2<BaseResponse<List<CyLienceInfoBean>>> uploadQualificationLicence(@Part MultipartBody.Part params);
    @Multipart
    @POST("qualificationLicenseN")
    b_2<BaseResponse<List<ImageInfo>>> uploadQualificationLicenseYear(@Part MultipartBody.Part params);
    @Multipart
    @POST("identityCardBack")
    b_2<BaseResponse<List<IdCardInfoBean>>> uploadIdentityCardBack(@Part MultipartBody.Part params);
    @Multipart
    @POST("http://api.example:9188/pay/identityCardBack")
    b_2<BaseResponse<UploadResultInfo>> uploadIdCardBack(@Part MultipartBody.Part idCardBack);

    @GET("http://client.example/Service/SearchTel.asp")
    b_2<String> searchTel(@Query("tel") String tel);

    @POST("http://client.example/feedback/Doaddfeedback.asp")
    b_2<String> addFeedback(@Body aa body);

    @GET("http://cargo.example/Service/lookfor.asp")
    b_2<String>lookupTelInfo(@Query("tel") String tel);

    @GET("insertRecord")
    b_2<BaseResponse<List>>insertRecord(@Query("content") String content,@Query("cat") String cat);

    @GET("deleteRecord")
    b_2<BaseResponse<List>>deleteRecord(@Query("row") String sentTime);

    @GET("/freight/getBrowseRecordsList")
    b_2<BaseResponse<List<RecorderListModel>>> fetchBrowseRecords(@Query("startTime") String startTime,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("type") int type);

    @POST("http://client.example/sms/SendAppMsg.asp")
    b_2<String>sendAppMessage(@Body aa body);

    @GET("updateMsgApplyApp")
    b_2<BaseResponse<List>> updateMsgApply(@Query("msgdbName")String msgdbName,
                                           @Query("applyId")String applyId,
                                           @Query("money")String money);

    @GET("searchChatMsgList")
    b_2<BaseResponse<List<ChatMsgBean>>>searchChatMessages(@Query("startTime")String startTime,
                                                           @Query("endTime")String endTime,
                                                           @Query("otherUserId")String otherUserId,
                                                           @Query("sequenceNo")String sequenceNo);

    @GET("http://api.example:9188/pay/apply")
    b_2<BaseResponse<List>>applyPayment(@Query("boxId") String boxId,
                                                @Query("orderType") String orderType,
                                                @Query("type") String type,
                                                @Query("dbName") String dbName,
                                                @Query("msgdbName") String msgdbName);

    @GET("/freight/getReceiptConfirmation")
    b_2<BaseResponse<List<ShippingNoteInfo>>> fetchReceiptConfirmation(
            @Query("msgId")String msgId,
            @Query("dbName")String dbName,
            @Query("tableName") String tableName,
            @Query("dischargeLat") String dischargeLatitude,
            @Query("dischargeLon") String dischargeLongitude,
            @Query("coordinate") String coordinate);

    @GET("http://api.example:9188/pay/withdrawApplyconfirm")
    b_2<BaseResponse<TxPreInfoModel>>confirmWithdrawal(@Query("orderNo") String orderNo,
                                                        @Query("pwd") String pwd);

    @POST("/freight/balanceChangeRecord/queryWithdrawalRecord")
    b_2<BaseResponse<List<TxRecorderInfo>>> queryWithdrawalRecords(@Query("time") String time);

    @GET("http://api.example:9188/api/bankList")
    b_2<BaseResponse<List<BankInfo>>> fetchBankTypesApp();

    @GET("getMyReleaseDetailed")
    b_2<BaseResponse<List<ReleaseInfoModel>>> fetchMyReleaseDetail(@Query("dbName") String dbName,
                                                                   @Query("tableName") String tableName,
                                                                   @Query("msgId") String msgId);

    @GET("http://api.example:9188/pay/personalMerchantInfo")
    b_2<BaseResponse<List<OpenUserInfo>>>fetchPersonalMerchantInfo();

    @GET("http://api.example:9188/api/getBankInfo")
    b_2<BaseResponse<List<OpenBankInfo>>>fetchBankInfo();

    @GET("delUserVehicle")
    b_2<BaseResponse<List>> deleteUserVehicle(@Query("plateNumber")String plateNumber);

    @Multipart
    @POST("http://api.example:9188/pay/identityCardFront")
    b_2<BaseResponse<UploadResultInfo>> identityCardFront(@Part MultipartBody.Part image);

    @GET("http://api.example:9188/pay/personalRegisterInfo")
    b_2<BaseResponse<List<MerChantInfo>>>fetchMerChantInfo();

    @GET("http://api.example:9188/pay/merchSignQuery")
    b_2<BaseResponse<List>>merchSignQuery();

    @GET("http://api.example:9188/api/sendDuanXin")
    b_2<BaseResponse<SmsCodeInfo>>sendDuanXin();

    @GET("addUserVehicle")
    b_2<BaseResponse<List>> addUserVehicle(@Query("plateNumber")String plateNumber);

    @Multipart
    @POST("identityCardFront")
    b_2<BaseResponse<List<IdCardInfoBean>>> idcardfrontb(@Part MultipartBody.Part params);

    @GET("getUserVehicle")
    b_2<BaseResponse<List<UserCarListBean>>> getUserVehicle(@Query("userId")String userId);

    @Multipart
    @POST("vehicleLicenseF")
    b_2<BaseResponse<List<ImageInfo>>> vehicleLicenseF(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part Plate,
                                                       @Part MultipartBody.Part vehicleId);
    @Multipart
    @POST("identityCardFront")
    b_2<BaseResponse<List<ImageInfo>>> identityCardFront(@Part MultipartBody.Part params,
                                                         @Part MultipartBody.Part imei,
                                                         @Part MultipartBody.Part userId,
                                                         @Part MultipartBody.Part vehicleId,
                                                         @Part MultipartBody.Part userState);
    @Multipart
    @POST("vehicleLicenseB")
    b_2<BaseResponse<List<ImageInfo>>> vehicleLicenseB(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part Plate,
                                                       @Part MultipartBody.Part vehicleId);
    @Multipart
    @POST("identityCardBack")
    b_2<BaseResponse<List<ImageInfo>>> identityCardBack(@Part MultipartBody.Part params,
                                                        @Part MultipartBody.Part imei,
                                                        @Part MultipartBody.Part userId,
                                                        @Part MultipartBody.Part vehicleId,
                                                        @Part MultipartBody.Part userState);

    @Multipart
    @POST("vehicleLicenseN")
    b_2<BaseResponse<List<ImageInfo>>> vehicleLicenseN(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part Plate,
                                                       @Part MultipartBody.Part vehicleId);

    @Multipart
    @POST("roadTransportLicenseF")
    b_2<BaseResponse<List<ImageInfo>>> roadTransportLicenseF(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part plate,
                                                             @Part MultipartBody.Part vehicleId);

    @Multipart
    @POST("roadTransportLicenseB")
    b_2<BaseResponse<List<ImageInfo>>> roadTransportLicenseB(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part plate,
                                                             @Part MultipartBody.Part vehicleId);

    @Multipart
    @POST("roadTransportLicenseN")
    b_2<BaseResponse<List<ImageInfo>>> roadTransportLicenseN(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part plate,
                                                             @Part MultipartBody.Part vehicleId);

    @Multipart
    @POST("drivingLicenceF")
    b_2<BaseResponse<List<ImageInfo>>> drivingLicenceF(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part vehicleId,
                                                       @Part MultipartBody.Part userState);

    @Multipart
    @POST("drivingLicenceB")
    b_2<BaseResponse<List<ImageInfo>>> drivingLicenceB(@Part MultipartBody.Part params,
                                                       @Part MultipartBody.Part imei,
                                                       @Part MultipartBody.Part userId,
                                                       @Part MultipartBody.Part vehicleId,
                                                       @Part MultipartBody.Part userState);

    @Multipart
    @POST("qualificationLicenseF")
    b_2<BaseResponse<List<ImageInfo>>> qualificationLicenseF(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part vehicleId,
                                                             @Part MultipartBody.Part userState);

    @Multipart
    @POST("qualificationLicenseB")
    b_2<BaseResponse<List<ImageInfo>>> qualificationLicenseB(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part vehicleId,
                                                             @Part MultipartBody.Part userState);

    @Multipart
    @POST("qualificationLicenseN")
    b_2<BaseResponse<List<ImageInfo>>> qualificationLicenseN(@Part MultipartBody.Part params,
                                                             @Part MultipartBody.Part imei,
                                                             @Part MultipartBody.Part userId,
                                                             @Part MultipartBody.Part vehicleId,
                                                             @Part MultipartBody.Part userState);

    @GET("upUserVehicle")
    b_2<BaseResponse<List>> upUserVehicle(@Query("plateNumber")String plateNumber);

    @POST("carCertification")
    b_2<BaseResponse<List>> carCertification();

    @GET("http://api.example:9188/pay/personalRegister")
    b_2<BaseResponse<List>> personalRegister();

    @GET("http://api.example:9188/pay/merchPreapply")
    b_2<BaseResponse<List<PreAppPayInfo>>>merchPreapply();

    @GET("http://api.example:9188/api/appBankBranchList")
    b_2<BaseResponse<List<ChildBankInfo>>>fetchChildBankInfo(@Query("cityId") int cityId,
                                                             @Query("bankTypeId") int bankTypeId,
                                                             @Query("tinyBankName") String tinyBankName);

    @GET("http://api.example:9188/pay/personalMerchantUpdate")
    b_2<BaseResponse<List>>personalMerchantUpdate();

    @GET("http://api.example:9188/api/setUserPayPassword")
    b_2<BaseResponse<List>>setUserPayPassword(@Query("outTradeNo")String outTradeNo,
                                              @Query("code")String code,
                                              @Query("pwd")String pwd,
                                              @Query("pwd2")String pwd2,
                                              @Query("mobile")String mobile);

    @GET("http://api.example:9188/pay/cancelApply")
    b_2<BaseResponse<List>>cancelApply(@Query("boxId")String boxId,
                                       @Query("withdrawalId")String pwd,
                                       @Query("orderType")String orderType,
                                       @Query("type")String type,
                                       @Query("dbName")String pwd2,
                                       @Query("msgdbName")String mobile);
}
