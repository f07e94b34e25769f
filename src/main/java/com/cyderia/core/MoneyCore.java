/*
 * Wraps calls to a payment and account backend in RxJava pipelines. Each public method fills a
 * MoneyBody with a command name and fields, then sends it through one of three BaseRequest
 * subclasses that post GB2312-encoded JSON to different ApiService2 endpoints. Most calls first
 * pass through loginMoney, which logs in again when LoginMoneyStore reports the stored session
 * expired and then stamps the session ID onto the request. ResultChecker turns any non-OK result
 * into an onError before the success step. The counters total, load and currentPage are instance
 * state shared by loadOrder and loadNotification.
 */
package com.cyderia.core;

import com.alibaba.fastjson.JSON;
import com.cyderia.common.util.CharsetUtils;
import com.cyderia.util.Md5Utils;
import com.cyderia.util.ParseUtils;
import com.cyderia.util.SignUtils;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ErrorListener;
import com.cyderia.core.listener.ListListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.BankCard;
import com.cyderia.data.module.BankCardInfo;
import com.cyderia.data.module.CardBankResult;
import com.cyderia.data.module.MoneyBody;
import com.cyderia.data.module.MoneyCheckUserResult;
import com.cyderia.data.module.MoneyResult;
import com.cyderia.data.module.Notification;
import com.cyderia.data.module.Order;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.User;
import com.cyderia.data.net.ApiService2;
import com.cyderia.data.net.PayServiceFactory;
import com.cyderia.data.net.body.JsonBodyBuilder;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.data.session.UserSession;
import com.cyderia.mpc.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MoneyCore {

    /**
     * Values for payMoney's payType argument; payMoney translates each into the server's own
     * PayType and PaymenttypeId codes, which differ from these constants.
     */
    public final static int PAY_TYPE_WECHAT = 1;
    public final static int PAY_TYPE_MONEY = 2;

    /**
     * Paging state: total is the server's item count from the last page, with -1 meaning not yet
     * known; load counts items received so far; currentPage is the last page number requested,
     * starting from 1. loadOrder and loadNotification both read and reset these same three fields.
     */
    private int total = -1;
    private int load = 0;
    private int currentPage = 0;

    // 资金账户需要登录时先登录，再携带会话ID发送请求
    private Observable<MoneyResult> loginMoney(final BaseRequest request, final ErrorListener listener) {
        // Returns an observable for the given request, logging in first only when the stored
        // session has expired; after a successful login the fresh session ID is saved and the
        // original request is chained with flatMap, so the caller sees only the original request's
        // result.
        if (LoginMoneyStore.isLoginMoneyExpired()) {
            User user = UserSession.get();
            // With no logged-in user there are no credentials to log in with, so the request goes
            // out with whatever session ID is stored.
            if (null == user) {
                return request.send(LoginMoneyStore.getLoginMoneySid());
            }
            MoneyBody body = new MoneyBody("login");
            body.UserName = user.username;
            // The login sends the MD5 hex of the password bytes rather than the password itself;
            // the login request itself carries an empty session ID.
            body.Pwd = Md5Utils.digestHex(user.password.getBytes());
            body.UniKey = user.userident;
            body.App = "ydt";
            body.Version = "1.0";
            return new SubmitRequest(body).send("")
                    .filter(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return check((MoneyResult) o);
                        }

                        public Boolean check(MoneyResult result) {
                            if (result.isOk()) {
                                // Saving must happen before flatMap runs, because the next step
                                // reads the session ID back from LoginMoneyStore rather than from
                                // this result.
                                LoginMoneyStore.saveLoginMoney(result.info, result.isPayPwd, result.rate);
                                return true;
                            } else {
                                // A failed login reports code 0 with the server's message and
                                // filters the result out, so the original request is never sent
                                // and the subscriber's success action never runs.
                                listener.onError(0, result.info);
                                return false;
                            }
                        }
                    }).flatMap(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return send((MoneyResult) o);
                        }

                        public Observable<MoneyResult> send(MoneyResult result) {
                            return request.send(LoginMoneyStore.getLoginMoneySid());
                        }
                    });
        } else {
            return request.send(LoginMoneyStore.getLoginMoneySid());
        }
    }

    /**
     * Looks up an account by user name with the gUserInfo command and delivers only the first
     * match, with UserName overwritten by the queried name.
     */
    public void checkUser(final String userName, ActionListener<MoneyCheckUserResult> model) {
        final ActionListener proxy = ViewListenerProxy.proxy(model);
        MoneyBody body = new MoneyBody("gUserInfo");
        body.UserName = userName;

        loginMoney(new SubmitRequest(body), proxy)
                //第一步，判断返回结果是否成功，成功时继续执行下一步
                .filter(new ResultChecker(proxy))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return parseUsers((MoneyResult) o);
                    }

                    public List<MoneyCheckUserResult> parseUsers(MoneyResult result) {
                        return JSON.parseArray(result.info, MoneyCheckUserResult.class);
                    }
                })
                .filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return check((List<MoneyCheckUserResult>) o);
                    }

                    public Boolean check(List<MoneyCheckUserResult> list) {
                        if (null != list && list.size() > 0) {
                            return true;
                        } else {
                            proxy.onError(0, "查询用户结果为0");
                            return false;
                        }
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onResult((List<MoneyCheckUserResult>) o);
                    }

                    public void onResult(List<MoneyCheckUserResult> list) {
                        MoneyCheckUserResult result = list.get(0);
                        result.UserName = userName;
                        proxy.onSuccess(result);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Creates a transfer with the trans command for an info item, addressed to the user returned
     * by checkUser, and hands the server's info string to the listener.
     */
    public void getTNumber(String tip, MoneyCheckUserResult userResult, SearchItem item, String password,
                           final ActionListener<String> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("trans");
        float money = ParseUtils.parseFloatOrZero(tip);
        // The amount string becomes an integer count of hundredths by truncation, e.g. "12.5"
        // gives 1250 and "12.345" gives 1234.
        body.Cny = (int) (money * 100);
        // Precondition: a user must be in the session, since UserSession.get() is dereferenced
        // here without a null check.
        body.UniKey = UserSession.get().userident;
        body.UniKeyTo = userResult.UniKeyTo;
        body.UserNameTo = userResult.UserName;
        body.MsgId = String.valueOf(item.id);
        body.MsgContent = item.content;
        body.Remarks = password;
        body.MsgCityCode = item.put;

        loginMoney(new ActionRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onResult((MoneyResult) o);
                    }

                    public void onResult(MoneyResult result) {
                        proxy.onSuccess(result.info);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Pays an amount against a transaction number; the pay password is signed by SignUtils before
     * sending and the amount is converted to hundredths as in getTNumber.
     */
    public void payMoney(String money, String tnum, String remarks, String payPwd, int payType,
                         String appName, ActionListener<String> model) {
        final ActionListener proxy = ViewListenerProxy.proxy(model);
        MoneyBody body = new MoneyBody("pay");
        float fv = ParseUtils.parseFloatOrZero(money);
        body.Cny = (int) (fv * 100);
        body.TNumber = tnum;
        body.PayPwd = SignUtils.sign(payPwd);
        body.Remarks = remarks;
        body.App = appName;
        // A payType other than the two constants leaves PayType and PaymenttypeId unset by this
        // method.
        if (payType == PAY_TYPE_WECHAT) {
            body.PayType = 2;
            body.PaymenttypeId = 13;
        } else if (payType == PAY_TYPE_MONEY) {
            body.PayType = 1;
            body.PaymenttypeId = 0;
        }
        loginMoney(new ActionRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onPay((MoneyResult) o);
                    }

                    public void onPay(MoneyResult result) {
                        // When payInterfaceId is "0" the listener gets null; any other value
                        // passes the server's info string on to the caller.
                        if ("0".equals(result.payInterfaceId)) {
                            proxy.onSuccess(null);
                        } else {
                            proxy.onSuccess(result.info);
                        }
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Fetches the account summary and passes the whole MoneyResult through once ResultChecker
     * accepts it.
     */
    public void loadAccount(ActionListener<MoneyResult> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("account");
        loginMoney(new SubmitRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoadAccount((MoneyResult) o);
                    }

                    public void onLoadAccount(MoneyResult result) {
                        proxy.onSuccess(result);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Requests a top-up for the given amount, converted to hundredths as in getTNumber, and hands
     * the server's info string to the listener.
     */
    public void recharge(String rechargeMoney, String appName, final ActionListener<String> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("recharge");
        float f = ParseUtils.parseFloatOrZero(rechargeMoney);
        body.Cny = (int) (f * 100);
        body.App = appName;
        loginMoney(new ActionRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onRecharge((MoneyResult) o);
                    }

                    public void onRecharge(MoneyResult result) {
                        proxy.onSuccess(result.info);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Changes the pay password; both old and new values are signed before sending, and success
     * carries no value.
     */
    public void setPayPassword(String oldPassword, String newPassword, final ActionListener<Void> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("pPwd");
        body.Pwd = SignUtils.sign(oldPassword);
        body.PwdNew = SignUtils.sign(newPassword);
        loginMoney(new SubmitRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onPwd((MoneyResult) o);
                    }

                    public void onPwd(MoneyResult result) {
                        proxy.onSuccess(null);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Loads the bound bank card; only the first card in the returned array is delivered, and an
     * empty array yields onSuccess(null) rather than an error.
     */
    public void getBankCard(final ActionListener<BankCard> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("gBankInfo");

        loginMoney(new SubmitRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return parseCards((MoneyResult) o);
                    }

                    public List<BankCard> parseCards(MoneyResult result) {
                        return JSON.parseArray(result.info, BankCard.class);
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCard((List<BankCard>) o);
                    }

                    public void onCard(List<BankCard> list) {
                        if (list.size() > 0) {
                            proxy.onSuccess(list.get(0));
                        } else {
                            proxy.onSuccess(null);
                        }
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Searches bank branch codes through the tools endpoint; the call skips loginMoney, so no
     * session ID is stamped on the body.
     */
    public void getBankInfo(String bankName, String provinceName, String cityName, final boolean isCityBank,
                            ActionListener<CardBankResult> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("sBankCode");
        body.BankNo = bankName;
        body.ProvinceName = provinceName;
        body.CityName = cityName;
        body.Keyword = "行";

        postDataWithTools(body)
                .filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return check((CardBankResult) o);
                    }

                    public Boolean check(CardBankResult result) {
                        // Any non-zero ret is an error carrying the server's message.
                        if (result.ret != 0) {
                            proxy.onError(0, result.message);
                            return false;
                        } else {
                            // An empty result set passes only when isCityBank is true and the
                            // server sent a non-empty message, so the caller can show that
                            // message; otherwise it is reported as an empty-result error.
                            if (result.data.rows.size() == 0) {
                                if (result.message == null || "".equals(result.message) || isCityBank == false) {
                                    proxy.onError(0, "查询结果为空");
                                    return false;
                                } else {
                                    return true;
                                }
                            } else {
                                return true;
                            }
                        }
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onListener((CardBankResult) o);
                    }

                    public void onListener(CardBankResult result) {
                        proxy.onSuccess(result);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Binds a bank card with the given details; on success the listener gets a BankCard built
     * locally from the input, not parsed from the response.
     */
    public void bindBankCard(final BankCardInfo info, ActionListener<BankCard> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("uBankInfo");
        body.BankName = info.bankName;
        body.BankNo = info.number;
        body.BankMobile = info.mobile;
        body.BUserName = info.user;
        body.IDCardNo = info.userIdentity;
        body.BankCode = info.subBankCode;
        body.BankFullName = info.subBankName;

        loginMoney(new SubmitRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCardBind((MoneyResult) o);
                    }

                    public void onCardBind(MoneyResult result) {
                        // Only bank name, mobile, number and holder name are copied; branch code,
                        // branch name and ID number are sent but not returned.
                        BankCard card = new BankCard();
                        card.BankName = info.bankName;
                        card.BankMobile = info.mobile;
                        card.BankNo = info.number;
                        card.RealName = info.user;
                        proxy.onSuccess(card);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Withdraws to the bank card; result codes are handled here directly instead of through
     * ResultChecker, so that code 5 can reach the listener as a success value.
     */
    public void takeMoney(String cny, String tPwd, final ActionListener<Boolean> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("payBank");
        body.Cny = (int) (ParseUtils.parseFloatOrZero(cny) * 100);
        body.PayPwd = SignUtils.sign(tPwd);

        loginMoney(new SubmitRequest(body), proxy)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        checkResult((MoneyResult) o);
                    }

                    public void checkResult(MoneyResult result) {
                        if (result.isOk()) {
                            proxy.onSuccess(true);
                        } else if (result.result == 5) {
                            proxy.onSuccess(false);
                        } else {
                            proxy.onError(result.result, result.info);
                        }
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Checks whether an info item's fee may still be paid; it is sent with an empty session ID and
     * without loginMoney.
     */
    public void checkOrderState(SearchItem item, final ActionListener<Void> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("transCheck");
        body.MsgId = String.valueOf(item.id);
        body.MsgContent = item.content;
        body.MsgCityCode = item.put;
        body.UniKey = UserSession.get().userident;
        new ActionRequest(body).send("")
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCheck((MoneyResult) o);
                    }

                    public void onCheck(MoneyResult result) {
                        int code = result.result;
                        // Code 1 blocks payment with a fixed message; codes other than 0, 1 and 2
                        // pass the server's code and info to onError.
                        if (code == 1) {
                            proxy.onError(0, "此信息已成交，不能支付信息费");
                        } else if (code == 0 || code == 2) {
                            // 0和2都可以支付信息费
                            proxy.onSuccess(null);
                        } else {
                            proxy.onError(code, result.info);
                        }
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Loads one page of orders; clear restarts from page 1 and delivers through onSuccess,
     * otherwise the next page arrives through onMoreSuccess.
     */
    public void loadOrder(int state, int pagesize, final boolean clear, ListListener<Order> listener) {
        final ListListener proxy = ViewListenerProxy.proxy(listener);
        if (clear) {
            currentPage = 0;
            load = 0;
            total = -1;
        }
        // Once the known total is reached no request is made and an empty list is delivered; e.g.
        // with count 25 and page size 10, load reaches 25 after the third page, so the fourth call
        // stops here.
        if (total != -1 && load >= total) {
            proxy.onMoreSuccess(new ArrayList<Order>(1));
            return;
        }
        // The page number is advanced before the request, so the first call after a reset asks for
        // page 1.
        currentPage += 1;

        int type = 1;
        // The Type sent is 2 when the session user's type is 1, and 1 for every other user type.
        if (UserSession.get().getUserType() == 1) {
            type = 2;
        }
        MoneyBody body = new MoneyBody("tList");
        body.Type = type;
        body.State = state;
        body.PSize = pagesize;
        body.PNo = currentPage;
        body.STime = "";
        body.ETime = "";

        loginMoney(new QueryRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return listOrder((MoneyResult) o);
                    }

                    public List<Order> listOrder(MoneyResult result) {
                        // total and load are updated inside map, before the subscriber runs, so
                        // the next loadOrder call sees the new counts.
                        total = result.count;
                        List<Order> list = JSON.parseArray(result.list, Order.class);
                        load += list.size();
                        return list;
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoadOrders((List<Order>) o);
                    }

                    public void onLoadOrders(List<Order> list) {
                        // The same clear flag chooses both the counter reset above and which
                        // callback receives the page.
                        if (clear) {
                            proxy.onSuccess(list);
                        } else {
                            proxy.onMoreSuccess(list);
                        }
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Sets a transaction's state, sending errorTip as remarks and mRefund as 1 or 0; on success
     * the listener receives the requested state rather than a value from the server.
     */
    public void changeOrderState(final String tNumber, final int state, final String errorTip, final boolean mRefund, final ActionListener<Integer> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("upTState");
        body.TNumber = tNumber;
        body.TState = state;
        body.Remarks = errorTip;
        body.Refund = mRefund ? 1 : 0;

        loginMoney(new ActionRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onChange((MoneyResult) o);
                    }

                    public void onChange(MoneyResult result) {
                        proxy.onSuccess(state);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Loads one order's details, using the same user-type mapping as loadOrder, and parses the
     * detail field as a single Order.
     */
    public void getOrderDetail(String tNumber, final ActionListener<Order> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        int type = 1;
        if (UserSession.get().getUserType() == 1) {
            type = 2;
        }
        MoneyBody body = new MoneyBody("transDetail");
        body.TNumber = tNumber;
        body.Type = type;

        loginMoney(new QueryRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return parseOrder((MoneyResult) o);
                    }

                    public Order parseOrder(MoneyResult result) {
                        return JSON.parseObject(result.detail, Order.class);
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onDetail((Order) o);
                    }

                    public void onDetail(Order order) {
                        proxy.onSuccess(order);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Submits the real name and ID card number with the signed pay password; PayType 1 and
     * TradeType APP are fixed values.
     */
    public void checkIdentity(String payPwd, String name, String identity, String appId, final ActionListener<Void> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MoneyBody body = new MoneyBody("snoCheck");
        body.PayPwd = SignUtils.sign(payPwd);
        body.RealName = name;
        body.IDCardNo = identity;
        body.PayType = 1;
        body.TradeType = "APP";
        body.App = appId;
        loginMoney(new ActionRequest(body), proxy)
                .filter(new ResultChecker(proxy))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onChecked((MoneyResult) o);
                    }

                    public void onChecked(MoneyResult result) {
                        proxy.onSuccess(null);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Counts new orders through the external-tool endpoint by reading the count field from the raw
     * response string. The listener is used as given, not wrapped by ViewListenerProxy, and no
     * session ID is stamped.
     */
    public void checkHasNewOrder(final ActionListener<Integer> listener) {
        MoneyBody body = new MoneyBody("cNewOrder");
        body.UniKey = UserSession.get().userident;

        RequestBody requestBody = JsonBodyBuilder.create()
                .setBody(CharsetUtils.encode(JSON.toJSONString(body), "gb2312"))
                .build();

        PayServiceFactory.createService(ApiService2.class)
                .postExternalTool(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCheck((String) o);
                    }

                    public void onCheck(String s) {
                        int count = JsonUtil.getIntField(s, "count");
                        listener.onSuccess(count);
                    }
                }, new ErrorAction(listener));
    }

    /**
     * Posts a body to the tools endpoint and parses the reply as CardBankResult; like the request
     * classes, it subscribes on the io scheduler and delivers on the Android main thread.
     */
    private Observable<CardBankResult> postDataWithTools(MoneyBody body) {
        RequestBody requestBody = JsonBodyBuilder.create()
                .setBody(CharsetUtils.encode(JSON.toJSONString(body), "gb2312"))
                .build();

        return PayServiceFactory.createService(ApiService2.class)
                .postTool(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pages through notifications the same way loadOrder pages orders and with the same three
     * counters, so a reset here also resets order paging, and the reverse.
     */
    public void loadNotification(int pageSize, final boolean loadAll, ListListener<Notification> listener) {
        final ListListener proxy = ViewListenerProxy.proxy(listener);
        if (loadAll) {
            currentPage = 0;
            load = 0;
            total = -1;
        }
        if (total != -1 && load >= total) {
            proxy.onMoreSuccess(new ArrayList<Notification>(1));
            return;
        }
        currentPage += 1;

        MoneyBody body = new MoneyBody("nList");
        body.UniKey = UserSession.get().userident;
        body.Type = 1;
        body.PSize = pageSize;
        body.PNo = currentPage;
        body.STime = "";
        body.ETime = "";

        // Notifications are queried with an empty session ID and without loginMoney.
        new QueryRequest(body).send("")
                .filter(new ResultChecker(proxy))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return parseNotifications((MoneyResult) o);
                    }

                    public List<Notification> parseNotifications(MoneyResult result) {
                        total = result.count;
                        List<Notification> list = JSON.parseArray(result.list, Notification.class);
                        load += list.size();
                        return list;
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoadNotifications((List<Notification>) o);
                    }

                    public void onLoadNotifications(List<Notification> list) {
                        if (loadAll) {
                            proxy.onSuccess(list);
                        } else {
                            proxy.onMoreSuccess(list);
                        }
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Filter step used by most pipelines: OK results pass, anything else is reported with the
     * server's result code and info and then dropped, so later steps never see a failed result.
     */
    private static class ResultChecker implements Func1 {

        private ErrorListener listener;

        public ResultChecker(ErrorListener listener) {
            this.listener = listener;
        }

        @Override
        public Object call(Object o) {
            return check((MoneyResult) o);
        }

        public Boolean check(MoneyResult result) {
            if (result.isOk()) {
                return true;
            } else {
                listener.onError(result.result, result.info);
                return false;
            }
        }
    }

    /**
     * Holds one MoneyBody and lets each subclass choose the endpoint; send writes the session ID
     * into that same body object before building the request.
     */
    private static abstract class BaseRequest {

        private MoneyBody body;

        public BaseRequest(MoneyBody body) {
            this.body = body;
        }

        public Observable<MoneyResult> send(String sid) {
            body.SId = sid;
            return request(body);
        }

        protected abstract Observable<MoneyResult> request(MoneyBody body);

    }

    /**
     * Posts to the user endpoint; used by the login in loginMoney and by calls such as checkUser,
     * setPayPassword, bindBankCard and takeMoney.
     */
    private static class SubmitRequest extends BaseRequest {

        public SubmitRequest(MoneyBody body) {
            super(body);
        }

        @Override
        protected Observable<MoneyResult> request(MoneyBody body) {
            // The body is serialized by fastjson, encoded as GB2312 bytes, subscribed on the io
            // scheduler and observed on the Android main thread, so listener callbacks run on the
            // main thread.
            RequestBody requestBody = JsonBodyBuilder.create()
                    .setBody(CharsetUtils.encode(JSON.toJSONString(body), "gb2312"))
                    .build();

            return PayServiceFactory.createService(ApiService2.class)
                    .postUser(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Posts to the business endpoint; used by transfers, payments, recharge, order state changes,
     * identity checks and the order state check.
     */
    private static class ActionRequest extends BaseRequest {

        public ActionRequest(MoneyBody body) {
            super(body);
        }

        @Override
        protected Observable<MoneyResult> request(MoneyBody body) {
            RequestBody requestBody = JsonBodyBuilder.create()
                    .setBody(CharsetUtils.encode(JSON.toJSONString(body), "gb2312"))
                    .build();

            return PayServiceFactory.createService(ApiService2.class)
                    .postBusiness(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Posts to the data endpoint; used by order listing, order detail and notification listing.
     */
    private static class QueryRequest extends BaseRequest {

        public QueryRequest(MoneyBody body) {
            super(body);
        }

        @Override
        protected Observable<MoneyResult> request(MoneyBody body) {
            RequestBody requestBody = JsonBodyBuilder.create()
                    .setBody(CharsetUtils.encode(JSON.toJSONString(body), "gb2312"))
                    .build();

            return PayServiceFactory.createService(ApiService2.class)
                    .postData(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

}
