/*
 * Runs account operations for the app as asynchronous requests: login, registration, password
 * reset, profile and identity lookups, authentication uploads, withdrawal, bank cards, heartbeats
 * and configuration. Most methods report back through an ActionListener wrapped by
 * ViewListenerProxy.proxy. There are three transports. MpcRequests observables yield an MpcResult.
 * Service interfaces from PayServiceFactory, ApiServiceFactory and LongTimeoutApiFactory run on
 * the RxJava io scheduler and deliver on the Android main thread. MessageSocket sends key-value
 * requests to one fixed authentication host. Shared state links the calls: login writes the user
 * into AccountStore and UserSession, updateLocation changes that session user, and many later
 * calls read rtk, uid, un and the token from LoginModel, so those must be filled before they run.
 */
package com.cyderia.core;

import com.cyderia.util.Crypto;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.pay.AccountStore;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.module.AuthenticateResult;
import com.cyderia.data.module.AuthenticationInfo;
import com.cyderia.data.module.BankCardModel;
import com.cyderia.data.module.ConfigValueForSendInfo;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MemberInfo;
import com.cyderia.data.module.ServerPhone;
import com.cyderia.data.module.SiteBean;
import com.cyderia.data.module.SwitchLocationStatus;
import com.cyderia.data.module.User;
import com.cyderia.data.module.UserDetail;
import com.cyderia.data.module.UserInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.AppLoginRequestBean;
import com.cyderia.data.module.reqeuest.BaseRequestBean;
import com.cyderia.data.module.reqeuest.ConfigForSendRequestBean;
import com.cyderia.data.module.reqeuest.RegistRequestBean;
import com.cyderia.data.module.reqeuest.SendDxRequestBean;
import com.cyderia.data.module.reqeuest.UpSendCodeRequest;
import com.cyderia.data.module.reqeuest.UploginPwd;
import com.cyderia.data.module.reqeuest.WithDrawalRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.MessageSocket;
import com.cyderia.data.net.PayServiceFactory;
import com.cyderia.data.net.RemoteApi;
import com.cyderia.data.net.ResponseCallback;
import com.cyderia.data.net.body.RequestBuilder;
import com.cyderia.data.mpc.MpcRequests;
import com.cyderia.mpc.CellLocationInfo;
import com.cyderia.mpc.JsonUtil;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcResult;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import rx.functions.Action1;
import rx.functions.Func1;

public class UserCore {

    /**
     * Host that every MessageSocket request in this class connects to, together with
     * AUTHENTICATE_PORT. Each authentication method builds a new MessageSocket with this pair
     * rather than sharing one.
     */
    private static final String AUTHENTICATE_IP = "pic.authcenter.example";
    /**
     * Port paired with AUTHENTICATE_IP for all four MessageSocket methods; changing it moves every
     * authentication upload and status query at once.
     */
    private static final int AUTHENTICATE_PORT = 25616;

    /**
     * Sent as USERTYPE by submitDriverAuthenticateInfo. registerDriver puts the literal 1 for
     * Use_type rather than reading this constant, so the two must be changed together.
     */
    public static final int USER_TYPE_DRIVER = 1;
    /**
     * Sent as USERTYPE by submitConsignorAuthenticateInfo. registerConsignor writes the literal 2
     * for Use_type on its own, so keep the two values matched by hand.
     */
    public static final int USER_TYPE_CONSIGNOR = 2;


    /**
     * Logs in through MpcRequests and, on success, persists the user before telling the listener.
     * Unlike most methods here, the listener is used directly without ViewListenerProxy.proxy, so
     * callbacks arrive on whatever thread the MpcRequests observable emits on.
     */
    public void login(final String username, final String password, LocationMessage locationMessage,
                      CellLocationInfo cellLocationInfo, final ActionListener<Void> listener) {
        // No subscribeOn or observeOn is applied here, so threading depends entirely on the
        // observable that MpcRequests.login returns.
        MpcRequests.login(username, password, locationMessage, cellLocationInfo)
                .subscribe(new Action1<MpcResult>() {
                    @Override
                    public void call(MpcResult result) {
                        handleLogin(result);
                    }

                    public void handleLogin(MpcResult result) {
                        // isOk decides the branch. A failed result never touches AccountStore or
                        // UserSession, so an earlier stored user stays in place after a wrong
                        // password.
                        if (result.isOk()) {

                            User user = result.asResult(User.class);
                            // The username and password come from the method arguments and are
                            // written onto the parsed User, overwriting whatever asResult filled
                            // into those two fields.
                            user.username = username;
                            user.password = password;

                            // Both stores are written before onSuccess, so a listener that reads
                            // UserSession or AccountStore in its success handler already sees the
                            // new user.
                            AccountStore.saveUser(user);
                            UserSession.save(user);

                            listener.onSuccess(null);
                        } else if (result.getErrCode() == 13 || result.getErrCode() == -24) {
                            // For error codes 13 and -24 the listener gets the agent telephone
                            // from the result as its message instead of errMsg; every other
                            // failure code passes errMsg.
                            listener.onError(result.getErrCode(), result.getAgentTel());
                        } else {
                            listener.onError(result.getErrCode(), result.getErrMsg());
                        }
                    }
                }, new ErrorAction<Void>(listener));
    }

    ///////////////////////////// 注册 /////////////////////////////////////

    public void registerDriver(String mobile, String password, int cityCode, String ydtUser,
                               final ActionListener<String> listener) {
        // Registers a driver account by sending Use_type 1 and leaving the four vehicle fields as
        // empty strings; the form body and listener go to the private register for posting and
        // response checks.
        register(RequestBuilder.create()
                .put("use_mobile", mobile)
                .put("Use_Password", password)
                .put("Use_CityCode", cityCode)
                .put("Use_type", 1)
                .put("UseExt_CarType", "")
                .put("UseExt_CarLong", "")
                .put("UseExt_CarWeight", "")
                .put("UseExt_OverCity", "")
                .put("Use_ydtUser", ydtUser)
                .build(), listener);
    }

    /**
     * Registers a consignor account with Use_type 2, the company and address fields and a fixed
     * Use_softType of 6, then hands the body to the private register like registerDriver.
     */
    public void registerConsignor(String mobile, String password, int cityCode, String corp, String add, String ydtUser,
                                  final ActionListener<String> listener) {
        register(RequestBuilder.create()
                .put("use_mobile", mobile)
                .put("Use_Password", password)
                .put("Use_CityCode", cityCode)
                .put("Use_type", 2)
                .put("Use_Corp", corp)
                .put("Use_add", add)
                .put("Use_softType", 6)
                .put("Use_ydtUser", ydtUser)
                .build(), listener);
    }

    /**
     * Shared tail of registerDriver and registerConsignor: posts the form body to registerStep1,
     * keeps only responses that begin with ok, and passes the raw response text to onSuccess.
     */
    private void register(RequestBody requestBody, final ActionListener<String> listener) {
        // All later callbacks go to this wrapper rather than the caller's listener, including
        // those raised inside the filter.
        final ActionListener<String> callback = ViewListenerProxy.proxy(listener);

        // The request runs on the io scheduler and every callback below, including the filter's
        // error call, runs on the Android main thread.
        PayServiceFactory.createService(RemoteApi.class)
                .registerStep1(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String response) {
                        return checkOk(response);
                    }

                    public Boolean checkOk(String response) {
                        // The trimmed response must start with lowercase ok or uppercase OK. For
                        // example " ok,1001" passes and "OK" passes, while "Ok" or "fail" are
                        // rejected.
                        boolean result = response.trim().startsWith("ok") || response.trim().startsWith("OK");

                        if (!result) {
                            // Rejection reports the whole raw response as the error message with
                            // code 0. Returning false then stops the item, so the success action
                            // below never runs for it.
                            callback.onError(0, response);
                        }

                        return result;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        handleResult(response);
                    }

                    public void handleResult(String response) {
                        // The full response string, including the ok prefix and anything after it,
                        // is handed to the listener unchanged.
                        callback.onSuccess(response);
                    }
                }, new ErrorAction<String>(callback));
    }

    /**
     * Public three-argument register that posts the mobile, password and city code to
     * registerUser. It applies the same ok or OK prefix rule as the private overload but uses a
     * different endpoint and response charset.
     */
    public void register(String mobile, String password, int cityCode, final ActionListener<String> listener) {
        final ActionListener<String> callback = ViewListenerProxy.proxy(listener);

        // The service is built with the charset name GB2312 instead of the default factory, so
        // responses from registerUser are read with that encoding.
        PayServiceFactory.createServiceWithConverter(RemoteApi.class, "GB2312")
                .registerUser(mobile, password, cityCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String response) {
                        return checkOk(response);
                    }

                    public Boolean checkOk(String response) {
                        // Same prefix test as the private register: leading and trailing
                        // whitespace is trimmed, then only an ok or OK start counts as success.
                        boolean result = response.trim().startsWith("ok") || response.trim().startsWith("OK");

                        if (!result) {
                            callback.onError(0, response);
                        }

                        return result;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        handleResult(response);
                    }

                    public void handleResult(String response) {
                        callback.onSuccess(response);
                    }
                }, new ErrorAction<String>(callback));
    }

    ///////////////////// 重置密码 //////////////////////////////

    /* 重置密码步骤一：获取某个用户名对应的手机列表 */
    public void getBindingMobiles(String username, final ActionListener<List<String>> listener) {
        final ActionListener<List<String>> callback = ViewListenerProxy.proxy(listener);

        // Step one sends the username with a constant submit field, matching a plain form post.
        RequestBody requestBody = RequestBuilder.create()
                .put("Use_UserName", username)
                .put("submit", "submit")
                .build();

        // Pipeline order matters: the first filter drops error responses, map splits the text into
        // numbers, and the second filter drops an empty result, so the subscriber only ever sees a
        // non-empty list.
        PayServiceFactory.createService(RemoteApi.class)
                .resetPasswordStep1(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String response) {
                        return checkResponse(response);
                    }

                    public Boolean checkResponse(String response) {
                        // A body containing the fixed "user name does not exist" text, or an
                        // exactly empty body, reports a fixed lookup failure message. A body of
                        // only whitespace is not empty here and goes on to parsing.
                        if (response.contains("用户名不存在") || "".equals(response)) {
                            callback.onError(0, "获取用户数据失败，请检查用户名是否正确");
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .map(new Func1<String, List<String>>() {
                    @Override
                    public List<String> call(String response) {
                        return parseMobiles(response);
                    }

                    public List<String> parseMobiles(String response) {
                        // The response is treated as a comma-separated list. For example
                        // "13800000000,x,13900000000" splits into three parts and keeps only the
                        // parts that MoneyFormatter.isValidMobile accepts, in their original
                        // order.
                        String[] mobileArray = response.split(",");
                        List<String> result = new ArrayList<>();

                        for (String str : mobileArray) {
                            if (MoneyFormatter.isValidMobile(str)) {
                                result.add(str);
                            }
                        }

                        return result;
                    }
                })
                .filter(new Func1<List<String>, Boolean>() {
                    @Override
                    public Boolean call(List<String> mobiles) {
                        return checkNotEmpty(mobiles);
                    }

                    public Boolean checkNotEmpty(List<String> mobiles) {
                        // An empty list after filtering, such as when no part was a valid mobile,
                        // reports a fixed "no bound mobile" message through onError instead of
                        // passing an empty list to onSuccess.
                        if (mobiles.size() == 0) {
                            callback.onError(0, "获取用户数据失败，该用户没有绑定手机号码");
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> mobiles) {
                        handleMobiles(mobiles);
                    }

                    public void handleMobiles(List<String> mobiles) {
                        callback.onSuccess(mobiles);
                    }
                }, new ErrorAction<List<String>>(callback));
    }


    /**
     * Step two of the reset: sends the username, the new password and the chosen mobile, and
     * succeeds only when the server answers exactly OK.
     */
    public void resetPassword(String username, String newPassword, String mobile,
                              final ActionListener<Void> listener) {
        final ActionListener<Void> callback = ViewListenerProxy.proxy(listener);

        // Use_IDCardNo is sent empty and Use_ClientVer and Use_SoftType are fixed values, so only
        // username, password and mobile vary between calls.
        RequestBody requestBody = RequestBuilder.create()
                .put("Use_UserName", username)
                .put("Use_IDCardNo", "")
                .put("Use_Password", newPassword)
                .put("Use_Tel", mobile)
                .put("Use_ClientVer", "1.0")
                .put("Use_SoftType", 7)
                .build();

        PayServiceFactory.createService(RemoteApi.class)
                .resetPasswordStep2(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String result) {
                        return checkOk(result);
                    }

                    public Boolean checkOk(String result) {
                        // equalsIgnoreCase without trimming: "ok" and "Ok" succeed, but "OK " with
                        // a trailing space or "OK,done" go to onError with the raw text.
                        if ("OK".equalsIgnoreCase(result)) {
                            return true;
                        } else {
                            callback.onError(0, result);
                            return false;
                        }
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        // The server text is not passed on; success carries null because the
                        // listener is typed Void.
                        callback.onSuccess(null);
                    }
                }, new ErrorAction<Void>(callback));
    }

    /**
     * Reports the current location and cell data through MpcRequests. On success it may update the
     * city fields of the in-memory session user. No listener is involved, so callers get no
     * result.
     */
    public void updateLocation(LocationMessage locationMessage, CellLocationInfo cellLocationInfo) {
        // Errors are handled by a local Action1 that only logs, so a failed upload never reaches
        // any UI code.
        MpcRequests.reportLocation(locationMessage, cellLocationInfo).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult result) {
                handleLocation(result);
            }

            public void handleLocation(MpcResult result) {
                // Prints the raw result to standard error on every response, successful or not.
                System.err.println("上传位置结果 : " + result.getResult());
                if (result.isOk()) {
                    int cityCode = result.getIntValue("loc_id");
                    String cityName = result.getStringValue("loc_name");

                    // A loc_id of 0 is treated as no city, so the session user keeps its previous
                    // loc_id and loc_name.
                    if (cityCode != 0) {
                        // Changes the object held by UserSession in place. The change is not
                        // written to AccountStore, so a user reloaded from that store keeps the
                        // older city.
                        User user = UserSession.get();
                        user.loc_id = cityCode;
                        user.loc_name = cityName;
                    }
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleLocationError(throwable);
            }

            public void handleLocationError(Throwable throwable) {
                System.err.println("上传位置结果 : " + "报错");
            }
        });
    }

    ////////////////////////// 个人信息 ////////////////////////////////////

    public void getUserInfo(String username, final ActionListener<UserInfo> listener) {
        // Fetches profile data for a username via MpcRequests.updateName and converts a successful
        // result to UserInfo; failures pass the MpcResult error code and message.
        final ActionListener<UserInfo> callback = ViewListenerProxy.proxy(listener);

        // As with login, no scheduler is set here; the wrapped callback is invoked on whatever
        // thread the MpcRequests observable uses.
        MpcRequests.updateName(username).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult result) {
                handleUserInfo(result);
            }

            public void handleUserInfo(MpcResult result) {
                if (result.isOk()) {
                    UserInfo info = result.asResult(UserInfo.class);
                    callback.onSuccess(info);
                } else {
                    callback.onError(result.getErrCode(), result.getErrMsg());
                }
            }
        }, new ErrorAction<UserInfo>(callback));
    }


    /**
     * Uploads the image file at filePath as the user's head picture and reports success with null.
     */
    public void uploadHead(String userId, String filePath, final ActionListener<Void> listener) {
        final ActionListener<Void> callback = ViewListenerProxy.proxy(listener);

        File file = new File(filePath);
        // The body is built from the File object with type image/jpeg. okhttp reads the file when
        // the body is written, so a missing or unreadable path shows up later through the error
        // path.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The second argument is the fixed string "ydt" sent with every upload. The response
        // carries no data, so success depends only on the call completing without error.
        PayServiceFactory.createService(RemoteApi.class)
                .uploadImage(userId, "ydt", requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void response) {
                        handleUpload(response);
                    }

                    public void handleUpload(Void response) {
                        callback.onSuccess(null);
                    }
                }, new ErrorAction<Void>(callback));
    }

    //////////////////////// 我的建议 //////////////////////////////
    public void submitSuggest(String title, String content, String mobile, String address,
                              String userName, final ActionListener<Void> listener) {
        // Sends a feedback entry built from title, content, contact mobile, address and user name.
        // Success is decided by text in the response, not by the HTTP call alone.
        final ActionListener<Void> callback = ViewListenerProxy.proxy(listener);

        // Keys are the form field names the addFeedback endpoint reads; their exact spelling and
        // case are sent as written.
        RequestBody requestBody = RequestBuilder.create()
                .put("Title", title)
                .put("Content", content)
                .put("Tel", mobile)
                .put("addr", address)
                .put("user", userName)
                .build();
        requestBody.toString();
        System.out.println();
        PayServiceFactory.createService(ApiService.class)
                .addFeedback(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        handleSuggest(response);
                    }

                    public void handleSuggest(String response) {
                        // Success only when the response contains the fixed acknowledgement
                        // phrase; any other text, even from a completed request, goes to onError
                        // with code 0 and the raw response.
                        if (response.contains("问题我们已收到")) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(0, response);
                        }
                    }
                }, new ErrorAction<Void>(callback));
    }

    /**
     * Looks a mobile number up with searchTel and turns a match into a readable multi-line
     * summary. A non-match still goes to onSuccess, with null.
     */
    public void checkUser(String mobile, final ActionListener<String> listener) {
        final ActionListener<String> callback = ViewListenerProxy.proxy(listener);

        PayServiceFactory.createServiceWithConverter(ApiService.class, "UTF-8")
                .searchTel(mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        handleCheckUser(response);
                    }

                    public void handleCheckUser(String response) {
                        // result is read from the JSON body; only the value 1 counts as a match.
                        int result = JsonUtil.getIntField(response, "result");

                        if (result == 1) {
                            String name = JsonUtil.getStringField(response, "name");
                            String state = JsonUtil.getStringField(response, "state");
                            // Builds a three-line text: name, then state, then a fixed
                            // confirmation sentence, joined by newlines for direct display.
                            callback.onSuccess("用户名：" + name + "\n类    型：" + state + "\n此账号已经注册一点通，请放心交易！");
                        } else {
                            // Any result other than 1 calls onSuccess with null, not onError, so
                            // callers must test for null to tell a non-match from a match.
                            callback.onSuccess(null);
                        }
                    }

                }, new ErrorAction<String>(callback));
    }

    /**
     * Same flow and output format as checkUser but calls lookupTelInfo, so the two differ only in
     * which endpoint answers.
     */
    public void checkMobile(String mobile, final ActionListener<String> listener) {
        final ActionListener<String> callback = ViewListenerProxy.proxy(listener);

        PayServiceFactory.createServiceWithConverter(ApiService.class, "UTF-8")
                .lookupTelInfo(mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        handleCheckMobile(response);
                    }

                    public void handleCheckMobile(String response) {
                        int result = JsonUtil.getIntField(response, "result");
                        if (result == 1) {
                            String name = JsonUtil.getStringField(response, "name");
                            String state = JsonUtil.getStringField(response, "state");

                            callback.onSuccess("用户名：" + name + "\n类    型：" + state
                                    + "\n此账号已经注册一点通，请放心交易！");
                        } else {
                            callback.onSuccess(null);
                        }
                    }
                }, new ErrorAction<String>(callback));
    }

    /**
     * 认证身份
     */
    @Deprecated
    public void checkID(String cardNumber, final String cardHolder, String userName, final ActionListener<String> listener) {
        // Verifies that an ID card number matches a holder name. The request carries a CRC over
        // both values and the username, and the reply is parsed line by line into a readable
        // report.
        final ActionListener<String> callback = ViewListenerProxy.proxy(listener);
        // The CRC is computed from username, card number and holder in that order, and the request
        // below sends it upper-cased, so the server must compare it in upper case.
        String crcStr = Crypto.computeCrc(userName, cardNumber, cardHolder);

        RequestBody body = RequestBuilder.create()
                .put("username", userName)
                .put("Card_ID", cardNumber)
                .put("Card_Name", cardHolder)
                .put("CRC", crcStr.toUpperCase())
                .build();

        PayServiceFactory.createService(ApiService.class)
                .queryIdCardForSoftware(body)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        handleCheckId(response);
                    }

                    public void handleCheckId(String response) {
                        // Splits the body on CRLF; the second line holds the status code. A body
                        // with one line or no CRLF skips the block and ends in onError with the
                        // raw response.
                        String[] strings = response.split("\\r\\n");

                        if (strings != null && strings.length > 1) {
                            StringBuilder str = new StringBuilder();

                            // Only status "03" reaches onSuccess. Any other value of the second
                            // line ends in onError with code 0 and the full raw response as the
                            // message.
                            if (strings[1].equals("01")) {
                                str.append("核查结果：身份证号码不存在");
                            } else if (strings[1].equals("02")) {
                                str.append("核查结果：身份证号码与姓名不匹配");
                            } else if (strings[1].equals("03")) {
                                str.append("核查结果：身份证号码与姓名符合");

                                str.append("\n");
                                str.append("真实姓名：");
                                str.append(cardHolder);

                                str.append("\n");
                                str.append("身份证号：");
                                str.append(cardNumber);
                                str.append("\n");

                                try {
                                    // The first six characters of the card number are parsed as an
                                    // area code. For example "110101199001011234" gives "110101",
                                    // then 110101, which LocationHelper turns into a full place
                                    // name.
                                    String areaCode = cardNumber.substring(0, 6);
                                    String area = LocationHelper.getLocationFullName(Integer.parseInt(areaCode));

                                    str.append("办证城市：");
                                    str.append(area);
                                } catch (Exception e) {
                                    // 区域码无法解析时不显示办证城市
                                }

                                // The report holds the status line, the holder name and card
                                // number, and the issuing city when it could be resolved; the
                                // method returns here so onError below is not also called.
                                callback.onSuccess(str.toString());
                                return;
                            }

                            callback.onError(0, response);
                            return;
                        }

                        callback.onError(0, response);
                    }

                }, new ErrorAction<String>(callback));
    }

    /**
     * Uploads driver authentication data over a new MessageSocket. The request carries identity,
     * vehicle fields and three pictures, and the reply's Result flag decides success.
     */
    public void submitDriverAuthenticateInfo(AuthenticationInfo info, final ActionListener<Void> listener) {
        final ActionListener<Void> callback = ViewListenerProxy.proxy(listener);
        MessageSocket socket = new MessageSocket(AUTHENTICATE_IP, AUTHENTICATE_PORT);

        // Keys are the protocol fields the authentication server reads. USERTYPE and AUTHTYPE are
        // both 1 for drivers, and the three pictures go under PICID, PICZ and PICC in that order.
        socket.putString("ACT", "Upload")
                .putString("REALNAME", info.realName)
                .putString("IDNO", info.id)
                .putString("USERNAME", info.userName)
                .putString("UID", info.userIdentity)
                .putInt("USERTYPE", USER_TYPE_DRIVER)   // 1 为司机
                .putInt("AUTHTYPE", 1)                  // 1 为司机
                .putString("CP", info.carNo)
                .putString("CX", info.carType)
                .putString("CC", info.carLength)
                .putString("ZZ", info.carLoad)
                .putFile("PICID", info.picture1)
                .putFile("PICZ", info.picture2)
                .putFile("PICC", info.picture3);

        // request is asynchronous; exactly one of onReply or onFailure is expected per call, and
        // each routes to the wrapped listener.
        socket.request(new MessageSocket.Callback() {
            @Override
            public void onReply(MessageSocket respond) {
                // A reply without a Result field is read as false, so it is reported as a failure
                // using the Info text.
                boolean result = respond.getBoolean("Result", false);

                if (result) {
                    callback.onSuccess(null);
                } else {
                    String info = respond.getString("Info");
                    callback.onError(0, info);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures use code 0 with the socket's own message, the same code as a
                // server-side rejection, so callers cannot tell the two apart by code.
                callback.onError(0, errorMsg);
            }
        });
    }

    /**
     * Consignor variant of the authentication upload. It sends user and auth type 2 and three
     * identity pictures but no vehicle fields.
     */
    public void submitConsignorAuthenticateInfo(AuthenticationInfo info, final ActionListener<Void> listener) {
        final ActionListener<Void> callback = ViewListenerProxy.proxy(listener);
        MessageSocket socket = new MessageSocket(AUTHENTICATE_IP, AUTHENTICATE_PORT);

        // The pictures use PICIDF and PICIDB for the first two and PICID for the third, whereas
        // the driver upload puts picture1 under PICID; map AuthenticationInfo fields accordingly.
        socket.putString("ACT", "Upload")
                .putString("REALNAME", info.realName)
                .putString("IDNO", info.id)
                .putString("USERNAME", info.userName)
                .putString("UID", info.userIdentity)
                .putInt("USERTYPE", USER_TYPE_CONSIGNOR)   // 2 为货主
                .putInt("AUTHTYPE", 2)                  // 2 为货主
                .putFile("PICIDF", info.picture1)
                .putFile("PICIDB", info.picture2)
                .putFile("PICID", info.picture3);

        socket.request(new MessageSocket.Callback() {
            @Override
            public void onReply(MessageSocket respond) {
                boolean result = respond.getBoolean("Result", false);

                if (result) {
                    callback.onSuccess(null);
                } else {
                    String info = respond.getString("Info");
                    callback.onError(0, info);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onError(0, errorMsg);
            }
        });
    }

    /**
     * Sends supplementary authentication data with action APPEND: name, ID number, user identity
     * and one picture. No username or user type is included.
     */
    public void addAuthenticateInfo(AuthenticationInfo info, final ActionListener<Void> listener) {
        final ActionListener<Void> callback = ViewListenerProxy.proxy(listener);
        MessageSocket socket = new MessageSocket(AUTHENTICATE_IP, AUTHENTICATE_PORT);

        socket.putString("ACT", "APPEND")
                .putString("REALNAME", info.realName)
                .putString("IDNO", info.id)
                .putString("UID", info.userIdentity)
                .putFile("PICID", info.picture1);

        socket.request(new MessageSocket.Callback() {
            @Override
            public void onReply(MessageSocket respond) {
                // Same reply handling as the uploads: Result defaults to false, and a false value
                // reports the Info text with code 0.
                boolean result = respond.getBoolean("Result", false);

                if (result) {
                    callback.onSuccess(null);
                } else {
                    String info = respond.getString("Info");
                    callback.onError(0, info);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onError(0, errorMsg);
            }
        });
    }

    /**
     * 得到认证状态,以及审核不通过时候的说明
     */
    public void getAuthenticateState(String userIdentity, final ActionListener<AuthenticateResult> listener) {
        // Queries the authentication status for a user identity and returns the status code and
        // explanatory text on success.
        final ActionListener<AuthenticateResult> callback = ViewListenerProxy.proxy(listener);
        MessageSocket socket = new MessageSocket(AUTHENTICATE_IP, AUTHENTICATE_PORT);

        // Only the action and UID are sent; the status is looked up by user identity alone.
        socket.putString("ACT", "Status")
                .putString("UID", userIdentity);

        socket.request(new MessageSocket.Callback() {
            @Override
            public void onReply(MessageSocket respond) {
                boolean result = respond.getBoolean("Result", false);

                if (result) {
                    AuthenticateResult authenticateResult = new AuthenticateResult();
                    // A successful reply without StatusCode yields -1, so -1 means the server gave
                    // no code rather than a real state.
                    authenticateResult.code = respond.getInt("StatusCode", -1);
                    authenticateResult.info = respond.getString("Info");

                    callback.onSuccess(authenticateResult);
                } else {
                    String info = respond.getString("Info");
                    callback.onError(0, info);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onError(0, errorMsg);
            }
        });
    }


    /**
     * Fetches identity details by session ID through MpcRequests.queryIdentity and converts a
     * successful result to UserDetail.
     */
    public void getUserDetail(String sessionID, final ActionListener<UserDetail> listener) {
        final ActionListener<UserDetail> callback = ViewListenerProxy.proxy(listener);

        MpcRequests.queryIdentity(sessionID).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult result) {
                handleUserDetail(result);
            }

            public void handleUserDetail(MpcResult result) {
                if (result.isOk()) {
                    UserDetail userDetail = result.asResult(UserDetail.class);
                    callback.onSuccess(userDetail);
                } else {
                    callback.onError(result.getErrCode(), result.getErrMsg());
                }
            }
        }, new ErrorAction<UserDetail>(callback));
    }

    /**
     * Same result handling as getUserDetail but keyed by username and sent through
     * MpcRequests.verifyIdentity instead of by session ID.
     */
    public void getUserDetailFree(String username, final ActionListener<UserDetail> listener) {
        final ActionListener<UserDetail> callback = ViewListenerProxy.proxy(listener);

        MpcRequests.verifyIdentity(username).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult result) {
                handleUserDetail(result);
            }

            public void handleUserDetail(MpcResult result) {
                if (result.isOk()) {
                    UserDetail userDetail = result.asResult(UserDetail.class);
                    callback.onSuccess(userDetail);
                } else {
                    callback.onError(result.getErrCode(), result.getErrMsg());
                }
            }
        }, new ErrorAction<UserDetail>(callback));
    }


    /**
     * 一拼通登录
     *
     * @param passworld   密码
     */
    public void yptLogin(String appTerminal, String username, String passworld,
                         final ActionListener<List<LoginBean>> listener) {
        // Logs in to the second account service with terminal, username and password in a request
        // bean; the list of LoginBean from the server goes straight to the listener.
        final ActionListener<List<LoginBean>> callback = ViewListenerProxy.proxy(listener);
        AppLoginRequestBean appLoginRequestBean = new AppLoginRequestBean();
        appLoginRequestBean.setUserName(username);
        appLoginRequestBean.setPassword(passworld);
        appLoginRequestBean.setTerminal(appTerminal);
        // Built with a fixed base URL and the current LoginModel token; this and similar calls run
        // on the io scheduler and report through ResponseCallback.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .appLogin(appLoginRequestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<LoginBean>>() {
                    @Override
                    public void onSuccess(List<LoginBean> model) {
                        // ResponseCallback splits the response into onSuccess and onFailure; both
                        // forward unchanged to the wrapped listener.
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });

    }

    /**
     * 获取一拼通会员信息
     */

    public void yptUserInfo(final ActionListener<List<MemberInfo>> listener) {


        // Fetches member info for the logged-in user. It takes no arguments because rtk, uid and
        // un are read from LoginModel, so that state must be set first.
        final ActionListener<List<MemberInfo>> callback = ViewListenerProxy.proxy(listener);

        // The three credential fields come from LoginModel at call time, so a login in between
        // calls changes what a later request sends.
        LoginBean loginBean = new LoginBean();
        loginBean.setRtk(LoginModel.getRtks());
        loginBean.setUid(LoginModel.getUids());
        loginBean.setUn(LoginModel.getUns());

        // create2 with a charset name is used here instead of the long-timeout factory with an
        // explicit base URL and token.
        ApiServiceFactory.create2(ApiService.class, "Utf-8")
                .fetchMemberInfo(loginBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<MemberInfo>>() {
                    @Override
                    public void onSuccess(List<MemberInfo> model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });

    }


    /**
     * 搜索上传位置开关状态
     */
    public void searchLocationSwitch(String rtk, String uid, String un,
                                     final ActionListener<List<SwitchLocationStatus>> listener) {

        // Queries the location-upload switch state. Unlike the other credential-based calls, rtk,
        // uid and un come from the arguments rather than LoginModel.
        final ActionListener<List<SwitchLocationStatus>> callback = ViewListenerProxy.proxy(listener);

        LoginBean loginBean = new LoginBean();
        loginBean.setRtk(rtk);
        loginBean.setUid(uid);
        loginBean.setUn(un);
        // Prints the request bean to standard output before sending; the print has no effect on
        // the request.
        System.out.println("一拼通上传定位：" + loginBean.toString());

        ApiServiceFactory.create2(ApiService.class, "utf-8")
                .searchLocationSwitch(loginBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<SwitchLocationStatus>>() {
                    @Override
                    public void onSuccess(List<SwitchLocationStatus> model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });

    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(final ActionListener<List<UserInfoModel>> listener) {
        // Fetches the user info list using the LoginModel credentials, through the long-timeout
        // factory with the token, which sets it apart from getUserInfo(String, listener).
        final ActionListener<List<UserInfoModel>> callback = ViewListenerProxy.proxy(listener);
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setRtk(LoginModel.getRtks());
        baseRequestBean.setUid(LoginModel.getUids());
        baseRequestBean.setUn(LoginModel.getUns());
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchUserInfo(baseRequestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<UserInfoModel>>() {
                    @Override
                    public void onSuccess(List<UserInfoModel> model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });
    }

    /**
     * 提现
     *
     * @param money            提现金额
     * @param userBankCard_Id  银行卡id
     * @param unexpiredMoney   未过期金额
     */
    public void withdrawal(String money, String userBankCard_Id, String unexpiredMoney,
                           final ActionListener<List> listener) {
        // Requests a withdrawal of money to the given bank card. The amounts come in as strings
        // and are converted to BigDecimal before sending.
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);

        WithDrawalRequestBean requestBean = new WithDrawalRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());
        // new BigDecimal keeps the exact decimal digits, so "100.50" is sent as 100.50 with scale
        // 2. A non-numeric string throws NumberFormatException here, before any request is made or
        // any callback runs.
        requestBean.setMoney(new BigDecimal(money));
        requestBean.setUserBankCard_Id(userBankCard_Id);
        // unexpiredMoney is converted the same way and fails the same way on text that is not a
        // number.
        requestBean.setUnexpiredMoney(new BigDecimal(unexpiredMoney));

        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .withdrawal(requestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });
    }

    /**
     * 查询我的银行卡
     */
    public void getBankList(final ActionListener<List<BankCardModel>> listener) {
        // Lists the user's bank cards with the LoginModel credentials and passes the parsed
        // BankCardModel list to the listener.
        final ActionListener<List<BankCardModel>> callback = ViewListenerProxy.proxy(listener);
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setRtk(LoginModel.getRtks());
        baseRequestBean.setUid(LoginModel.getUids());
        baseRequestBean.setUn(LoginModel.getUns());

        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchPayUserCards(baseRequestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<BankCardModel>>() {
                    @Override
                    public void onSuccess(List<BankCardModel> model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });
    }

    /**
     * 校验司机证件
     */
    public void verifyDriverCard(final ActionListener<List> listener) {
        // Asks the server to check the driver's documents for the current LoginModel user. The
        // request bean is built before the listener is wrapped; the order has no effect on the
        // result.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setUn(LoginModel.getUns());

        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);

        ApiServiceFactory.create2(ApiService.class, "Utf-8")
                .verifyDriverCard(requestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });
    }

    /**
     * 心跳轮询
     */
    public void sendHeartMsg(final ActionListener<List> listener) {
        // Sends one heartbeat for the current uid to the push service. Each call makes a single
        // request, so any repeating must be driven by the caller.
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        // The push service uses its own fixed base URL, still with the LoginModel token, and only
        // the uid is sent.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://push.freight.example:8888/api/", LoginModel.getPxToken())
                .sendHeartMessage(LoginModel.getUids())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });
    }

    public void sendChatHeartMsg(final ActionListener<List> listener) {
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        // Chat heartbeat: same base URL, token and uid as sendHeartMsg but calls
        // sendChatHeartMessage, so the two channels are kept alive separately.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://push.freight.example:8888/api/", LoginModel.getPxToken())
                .sendChatHeartMessage(LoginModel.getUids())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });
    }

    /**
     * 平台客服电话
     */
    public void getPlatformServerPhone(final ActionListener<List<ServerPhone>> listener) {
        // When the token is null or only whitespace, per StringUtils.isSpace, the method returns
        // at once and the listener is never called.
        if (com.blankj.utilcode.util.StringUtils.isSpace(LoginModel.getPxToken())) return;
        final ActionListener<List<ServerPhone>> callback = ViewListenerProxy.proxy(listener);

        // Fetches the platform service phone list; the token was checked above, so the request
        // always carries a non-blank token.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchPlatformServerPhones()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ServerPhone>>() {
                    @Override
                    public void onSuccess(List<ServerPhone> model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String states) {
                        callback.onError(code, states);
                    }
                });

    }


    public void sendDuxnXin(String mobile, String code, final ActionListener<List> listener) {
        // Sends a mobile and code in a SendDxRequestBean to sendSms; the server's list response is
        // forwarded to the listener as is.
        SendDxRequestBean sendDxRequestBean = new SendDxRequestBean();
        sendDxRequestBean.setCode(code);
        sendDxRequestBean.setMobile(mobile);
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .sendSms(sendDxRequestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List success) {
                        callback.onSuccess(success);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    public void regist(int siteId, String driverName, String userName, String password,
                       String confirmPassword, String driverMobile, String code, final ActionListener<List> listener) {
        // Registers an app account with site, driver name, login name, password, its confirmation,
        // mobile and code. Password and confirmation are both sent with no local comparison, so
        // any mismatch check happens outside this method.
        RegistRequestBean registRequestBean = new RegistRequestBean();
        registRequestBean.setSiteId(siteId);
        registRequestBean.setDriverName(driverName);
        registRequestBean.setUserName(userName);
        registRequestBean.setPassword(password);
        registRequestBean.setConfirmPassword(confirmPassword);
        registRequestBean.setDriverMobile(driverMobile);
        registRequestBean.setCode(code);
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .registerApp(registRequestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    public void getAgencyArea(final ActionListener<List<SiteBean>> listener) {
        // Fetches the list of agency sites; it takes no parameters beyond the token carried by the
        // factory.
        final ActionListener<List<SiteBean>> callback = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchAgencyAreas()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<SiteBean>>() {
                    @Override
                    public void onSuccess(List<SiteBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    public void upSendDuanXin(String account, final ActionListener<List> listener) {
        // Asks the server to send a code for the given account, as needed before upLoginPwd.
        UpSendCodeRequest upSendCodeRequest = new UpSendCodeRequest();
        upSendCodeRequest.setAccount(account);
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .upSendSms(upSendCodeRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    public void upLoginPwd(String account, String password,
                           String confirmPassword, String code, final ActionListener<List> listener) {

        // Changes the login password using the account, the new password, its confirmation and the
        // code; like regist, no local check is made that the two passwords match.
        UploginPwd uploginPwd = new UploginPwd();
        uploginPwd.setAccount(account);
        uploginPwd.setPassword(password);
        uploginPwd.setConfirmPassword(confirmPassword);
        uploginPwd.setCode(code);
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateAppPassword(uploginPwd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }


    /**
     * 注销账号
     */
    public void accountCancellation(final ActionListener<List> listener) {

        // Requests cancellation of the current account; the body is empty and the token from
        // LoginModel identifies the user.
        final ActionListener<List> callback = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchAccountCancellation()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });

    }

    /**
     * 获取配置信息
     */
    public void querySysConfigProperties(final ActionListener<ConfigValueForSendInfo> listener) {
        ConfigForSendRequestBean configForSendRequestBean = new ConfigForSendRequestBean();
        // Only this one configuration key is ever requested, so the listener always receives the
        // value for that switch.
        configForSendRequestBean.setConfigKey("OUTSOURCING_INFO_HIDE_SWITCH");
        final ActionListener<ConfigValueForSendInfo> callback = ViewListenerProxy.proxy(listener);
        // Uses a separate configuration base URL, given without the /api/ path the other
        // long-timeout calls use, still with the LoginModel token.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://config.freight.example:6622", LoginModel.getPxToken())
                .querySysConfigProperties(configForSendRequestBean)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ConfigValueForSendInfo>() {
                    @Override
                    public void onSuccess(ConfigValueForSendInfo success) {
                        callback.onSuccess(success);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
