/*
 * Connects the app's screens to three sources of data: the MpcRequests message channel, a local
 * greenDAO table of publish-box history, and REST endpoints reached through LongTimeoutApiFactory
 * at two base URLs. Each public method is asynchronous. It wraps its listener with
 * ViewListenerProxy.proxy and reports only through that proxy, using onSuccess, onMoreSuccess or
 * onError. publish formats and schedules a message, then inserts the row with the id and hash the
 * server returns. updateMessageState sends that id and hash back, and the load, often and delete
 * methods read or change the same rows. The one piece of shared state is the visited-list cursor
 * that getMessageVisited sets and getMessageVisitedMore reads.
 */
package com.cyderia.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyderia.util.Logger;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ListListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.database.DatabaseManager;
import com.cyderia.data.database.dao.PublishBoxHistoryDao;
import com.cyderia.data.database.module.PublishBoxHistory;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.module.AgreeMementBean;
import com.cyderia.data.module.ApplyFeeRecorderModel;
import com.cyderia.data.module.CargoOrderInfo;
import com.cyderia.data.module.CerRemindBean;
import com.cyderia.data.module.CheckApplyOrderAppInfo;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MarketMsgCountInfo;
import com.cyderia.data.module.MarketTabSettingInfo;
import com.cyderia.data.module.MessageBoxItemInfo;
import com.cyderia.data.module.MessageInfo;
import com.cyderia.data.module.NoticeBean;
import com.cyderia.data.module.PXUserInfo;
import com.cyderia.data.module.PublishResourceBean;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.data.module.RecognizeParseResult;
import com.cyderia.data.module.RecorderListModel;
import com.cyderia.data.module.ReleaseHistoryInfo;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.SearchMessageList;
import com.cyderia.data.module.SignListBean;
import com.cyderia.data.module.SignatureInfo;
import com.cyderia.data.module.UpdateCartonRequestBean;
import com.cyderia.data.module.User;
import com.cyderia.data.module.VisitedItem;
import com.cyderia.data.module.reqeuest.AddRecorderRequestBean;
import com.cyderia.data.module.reqeuest.ApplyOrderRequestBean;
import com.cyderia.data.module.reqeuest.CancelMsgRequestBean;
import com.cyderia.data.module.reqeuest.CargoOrderRequestBean;
import com.cyderia.data.module.reqeuest.CargoPublishRequestBean;
import com.cyderia.data.module.reqeuest.CargoUpdateOrderRequestBean;
import com.cyderia.data.module.reqeuest.CheckMessageRequestBean;
import com.cyderia.data.module.reqeuest.ConfirmReceiveRequestBean;
import com.cyderia.data.module.reqeuest.DeleteMsgRequestBean;
import com.cyderia.data.module.reqeuest.GetCarResourceRequestBean;
import com.cyderia.data.module.reqeuest.GetMsgInformationRequestBean;
import com.cyderia.data.module.reqeuest.GetPhoneRequestBean;
import com.cyderia.data.module.reqeuest.KeySearchRequestBean;
import com.cyderia.data.module.reqeuest.MakeSureRequestBean;
import com.cyderia.data.module.reqeuest.MarketTabRequestBean;
import com.cyderia.data.module.reqeuest.PublisCarRequesBean;
import com.cyderia.data.module.reqeuest.SaveMarketTabRequestBean;
import com.cyderia.data.module.reqeuest.SearchMarketRequestBean;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.data.module.reqeuest.UpdateMsgRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;
import com.cyderia.data.mpc.MpcRequests;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcResult;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * session is the only field, so the other methods read just their arguments and static helpers
 * such as UserSession, AppSettings, LoginModel, LocationHelper and DatabaseManager. Visited-list
 * paging should therefore be driven from one place per instance, because two lists paging through
 * the same instance would overwrite each other's cursor.
 */
public class MessageCore {
    /**
     * Paging cursor for the visited list, read from each ok response under the SESSION key. It is
     * null until getMessageVisited succeeds for the first time. After that every ok page replaces
     * it, and failed requests leave it as it was, so a retry asks for the same page again.
     */
    private String session;
    /**
     * Response key that both visited-list methods use to read the next cursor from an MpcResult.
     */
    private static final String SESSION = "session";

    // ------------------信息箱-------------------
    public void getMessage(SearchItem item, final ActionListener<MessageInfo> listener) {
        // On an ok result the MpcResult is converted to MessageInfo. Otherwise getFailReason turns
        // the server code into a ready-to-show HTML text, and the error is reported with code 0,
        // so callers must display the message rather than branch on the code. Transport errors go
        // to ErrorAction instead.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        MpcRequests.sendMessage(item.id, item.content).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    MessageInfo info = (MessageInfo) mpcResult.asResult(MessageInfo.class);
                    proxy.onSuccess(info);
                } else {
                    // The server's errMsg only reaches the user in getFailReason's default branch;
                    // for codes 1 to 5 the text comes entirely from this class.
                    String errMsg = getFailReason(mpcResult.getErrCode(), mpcResult.getErrMsg());
                    proxy.onError(0, errMsg);
                }
            }
        }, new ErrorAction(proxy));
    }

    /**
     * Builds an HTML explanation in a red font span: a fixed opening sentence, then a reason
     * chosen by errCode, then a closing tag. Codes 3 and 4 read the current user from UserSession
     * and need it to be non-null. Code 3 also reads the last location from AppSettings, and the
     * wording changes with user type, authentication and whether that location is valid.
     */
    private String getFailReason(int errCode, String errMsg) {
        User user = UserSession.get();
        LocationMessage location = AppSettings.getLastLocation();
        StringBuilder sb = new StringBuilder();
        // Each green span inside the branches closes the red span, prints its label and reopens
        // red. This keeps the single closing tag appended at the end balanced in codes 1 to 5.
        sb.append("<font color='red'>无法获得联系方式与用户信息；");
        switch (errCode) {
            case 1:
                sb.append("因为信息已失效或已被删除");
                break;
            case 2:
                sb.append("因为发布者失效、所有相关信息已被删除");
                break;
            case 3:
                // User type 1 gets the registered-city explanation. Every other type falls into
                // the authentication branch below.
                if (user.getUserType() == 1) {
                    sb.append("货站类用户定位在注册城市时才能查看外地信息；");
                    // A missing or invalid location cannot be compared with the registered city,
                    // so the text asks the user to re-locate instead, with a green re-locate
                    // label.
                    if (location != null && location.isValid()) {
                        sb.append("当前位置：");
                        sb.append(location.getLocName());
                        sb.append("，注册城市：");
                        sb.append(LocationHelper.getSiteName(user.usersite));
                    } else {
                        sb.append("不能获得当前位置，请检查手机设置；可以点击</font><font color='#45c01a'>重新定位</font><font color='red'>，重新获取信息。");
                    }
                } else {
                    // Authenticated users of other types are told about staying too long in one
                    // area, with the current location name and the number of days without moving
                    // from user.getStayDay(). Unauthenticated users get the certification hint.
                    if (user.isAuth()) {
                        if (location != null && location.isValid()) {
                            sb.append("车主类认证用户不能长时间停留在单个地区不移动；当前定位：");
                            sb.append(location.getLocName());
                            sb.append("，未移动天数：");
                            sb.append(user.getStayDay());
                        } else {
                            sb.append("车主类认证用户必须提供定位；不能获得当前位置，请检查手机设置；可以点击</font><font color='#45c01a'>重新定位</font><font color='red'>，重新获取信息。");
                        }
                    } else {
                        sb.append("车主类用户未认证时不能查看非注册城市信息；可以点击</font><font color='#45c01a'>去认证</font><font color='red'>，提升用户级别。");
                    }
                }
                break;
            // After the common sentence, user type 1 gets nothing more. Unauthenticated users of
            // other types get the certification hint. Authenticated type-3 users get the upgrade
            // hint if they are free users, or the contact-your-agent hint if they are primary
            // users. Any other authenticated type gets only the base sentence.
            case 4: {
                sb.append("已达到当前用户能查看的最大信息条数");
                // Example: an authenticated type-3 primary user gets the base sentence, a comma,
                // the contact sentence ending in a newline, and then the agent site and the agent
                // telephone, appended with no separator between them.
                if (user.getUserType() != 1) {
                    if (user.isAuth()) {
                        if (user.getUserType() == 3) {
                            if (user.isFreeUser()) {
                                sb.append("，你可以点击</font><font color='#45c01a'>去升级</font><font color='red'>，提升用户级别。\n");
                            } else if (user.isPrimaryUser()) {
                                sb.append("，你可以联系所属管理单位，更改用户级别，提高查看条数与权限\n");
                                sb.append(user.getAgentSite());
                                sb.append(user.getAgentTel());
                            }
                        }
                    } else {
                        sb.append("，认证可以提高查看条数，点击</font><font color='#45c01a'>去认证</font><font color='red'>，提升用户级别。");
                    }
                }
            }
            break;
            case 5:
                sb.append("已达到当前用户能查看的最大城市个数");
                break;
            default:
                // Covers code 0, negative codes and anything above 5. Code and message are joined
                // with no separator, so errCode 7 with errMsg "timeout" prints "(7timeout)". The
                // text ends inside the green span, which the final closing tag then closes.
                sb.append("可能是网络问题(" + errCode + errMsg + ")，</font><font color='#45c01a'>点击重新获取");
                break;
        }
        // Closes whichever span is still open: red for codes 1 to 5, green for the default branch.
        sb.append("</font>");
        return sb.toString();
    }

    // ------------------公共信息箱-------------------
    public void publish(int cat, final PublishBoxHistory entity, final ActionListener<Void> listener) {
        // cat must be set before formatContent runs, because formatContent chooses the tag and
        // route layout from getCat().
        entity.setCat(cat);
        entity.setContent(formatContent(entity));
        // putTime orders the rows in every local load query, and updateMessageState compares it
        // with its cutoff time.
        entity.setPutTime(System.currentTimeMillis());
        // State 0 is the value loadPublishingMessage filters on, so a newly published row shows up
        // in that list.
        entity.setState(0);
        // The user's contacts are joined with commas and no trailing comma. For example,
        // {"A","B","C"} becomes "A,B,C", a single entry is sent as is, and an empty array sends an
        // empty string.
        String[] cts = UserSession.get().getContacts();
        StringBuilder contacts = new StringBuilder();
        for (int i = 0; i < cts.length; i++) {
            contacts.append(cts[i]);
            if (i != cts.length - 1) {
                contacts.append(",");
            }
        }

        // The proxy is created only after the entity fields are filled. If formatting or joining
        // the contacts throws, the exception reaches the caller directly and no listener callback
        // fires.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);

        // Manual publishing sends interval 0 and repeat 0. When the entity is flagged auto,
        // interval 3 and repeat 100 are sent to scheduleCall with the same category, route,
        // content and contacts.
        int interval = 0;
        int repeat = 0;
        if (entity.getIsAuto()) {
            interval = 3;
            repeat = 100;
        }
        MpcRequests.scheduleCall(entity.getCat(), entity.getFrom(), entity.getTo(),
                entity.getContent(), contacts.toString(), interval, repeat).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    // An ok result with id 0 is reported as a recent identical publish. Returning
                    // here means no local row is created, so nothing new appears in the history
                    // lists.
                    long id = mpcResult.getLongValue("id");
                    if (id == 0) {
                        proxy.onError(0, "相同的信息在最近发布成功，本次发布被取消");
                        return;
                    }
                    // The hash is stored next to the id because updateMessageState must send both
                    // back to change this message's state on the server.
                    int hash = mpcResult.getIntValue("hash");
                    entity.setId(id);
                    entity.setHash(hash);
                    // The insert runs inside the MpcRequests callback, on whichever thread
                    // delivers it, and not on Schedulers.io as the load methods do. onSuccess
                    // fires only after the row is written.
                    DatabaseManager.getInstance().getPublishBoxHistoryDao().insert(entity);
                    proxy.onSuccess(null);
                } else {
                    // Unlike getMessage, the server's own code and message are forwarded
                    // unchanged.
                    proxy.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                }
            }
        }, new ErrorAction(proxy));
    }

    /**
     * Builds one line from optional parts, each ending in a comma, then swaps the last comma for a
     * period. Example for cat 36 with no load time, fromAddress "A", toAddress "B", load "20" and
     * loadUnit "t": the tag, then "," because the builder is non-empty, then "A到B,", then "20t,".
     * The result is "[转运],A到B,20t.".
     */
    private String formatContent(PublishBoxHistory entity) {
        StringBuilder builder = new StringBuilder();
        //匹配到符合条件，需要在信息前加【】标识
        if (entity.getCat() == 4) {
            // Only categories 4, 20, 36 and 5 get a tag and a route segment. Any other category
            // produces only the time, load, freight and remark parts.
            builder.append("[出口]");
        } else if (entity.getCat() == 20) {
            builder.append("[进口]");
        } else if (entity.getCat() == 36) {
            builder.append("[转运]");
        } else if (entity.getCat() == 5) {
            builder.append("[散货]");
        }

        // Load time and load sub-time are written next to each other with no separator, before the
        // first comma.
        if (!TextUtils.isEmpty(entity.getLoadTime())) {
            builder.append(entity.getLoadTime());
        }
        if (!TextUtils.isEmpty(entity.getLoadSubTime())) {
            builder.append(entity.getLoadSubTime());
        }

        // A tag alone makes the builder non-empty, so tagged categories always get this comma,
        // even with no time. An untagged entity with no time skips it, and its text then starts at
        // the next part.
        if (builder.length() > 0) {
            builder.append(",");
        }
        // msgloc is compared with the from, to and take ids. When an endpoint is the user's own
        // location and has an address, only the address is written and the region's full name is
        // left out, which shortens local routes.
        int myxian = UserSession.get().msgloc;
        // Category 4 lists the pickup place (only if a take address exists), then the loading
        // place, then the destination. Each part ends with a comma.
        if (entity.getCat() == 4) {
            if (!TextUtils.isEmpty(entity.getTakeAddress())) {
                if (entity.getTake() == myxian && !TextUtils.isEmpty(entity.getTakeAddress())) {
                    builder.append(LocationHelper.getLocationFullName(entity.getTake()));
                    builder.append(entity.getTakeAddress());
                    builder.append("提箱,");
                } else {
                    builder.append(LocationHelper.getLocationFullName(entity.getTake()));
                    builder.append(entity.getTakeAddress());
                    builder.append("提箱,");
                }
            }

            // Example: with from equal to msgloc and fromAddress "Yard 3", the text is "Yard
            // 3装箱,". With a different from id, the region full name comes before the address.
            if (entity.getFrom() == myxian && !TextUtils.isEmpty(entity.getFromAddress())) {
                builder.append(entity.getFromAddress());
                builder.append("装箱,");
            } else {
                builder.append(LocationHelper.getLocationFullName(entity.getFrom()));
                builder.append(entity.getFromAddress());
                builder.append("装箱,");
            }

            // The destination always starts with the "到" marker. The region full name is included
            // unless the destination is local and has an address.
            if (entity.getTo() == myxian && !TextUtils.isEmpty(entity.getToAddress())) {
                builder.append("到");
                builder.append(entity.getToAddress());
                builder.append(",");
            } else {
                builder.append("到");
                builder.append(LocationHelper.getLocationFullName(entity.getTo()));
                builder.append(entity.getToAddress());
                builder.append(",");
            }
        } else if (entity.getCat() == 20) {
            // Category 20 writes the origin with no trailing comma, so it runs straight into the
            // "到" of the destination part. A return place follows only when a take address is
            // present.
            if (entity.getFrom() == myxian && !TextUtils.isEmpty(entity.getFromAddress())) {
                builder.append(entity.getFromAddress());
            } else {
                builder.append(LocationHelper.getLocationFullName(entity.getFrom()));
                builder.append(entity.getFromAddress());
            }

            if (entity.getTo() == myxian && !TextUtils.isEmpty(entity.getToAddress())) {
                builder.append("到");
                builder.append(entity.getToAddress());
                builder.append(",");
            } else {
                builder.append("到");
                builder.append(LocationHelper.getLocationFullName(entity.getTo()));
                builder.append(entity.getToAddress());
                builder.append(",");
            }
            if (!TextUtils.isEmpty(entity.getTakeAddress())) {
                if (entity.getTake() == myxian && !TextUtils.isEmpty(entity.getTakeAddress())) {
                    builder.append(entity.getTakeAddress());
                    builder.append("还箱,");
                } else {
                    builder.append(LocationHelper.getLocationFullName(entity.getTake()));
                    builder.append(entity.getTakeAddress());
                    builder.append("还箱,");
                }
            }
        } else if (entity.getCat() == 36) {
            // Category 36 uses only the free-text addresses. It looks up no region names and does
            // not apply the msgloc shortcut.
            builder.append(entity.getFromAddress());
            builder.append("到");
            builder.append(entity.getToAddress());
            builder.append(",");
        } else if (entity.getCat() == 5) {
            // Category 5 always starts each end with the region full name and adds the address
            // only when one is present. For example, region "X" with address "Port" and region "Y"
            // with no address give "XPort->Y,".
            String start = LocationHelper.getLocationFullName(entity.getFrom());
            if (!TextUtils.isEmpty(entity.getFromAddress())) {
                start += entity.getFromAddress();
            }
            String end = LocationHelper.getLocationFullName(entity.getTo());
            if (!TextUtils.isEmpty(entity.getToAddress())) {
                end += entity.getToAddress();
            }
            builder.append(start);
            builder.append("->");
            builder.append(end);
            builder.append(",");
        }

        // Load and unit are written next to each other with no space, and only when a load is set.
        // For example, "20" and "t" become "20t,".
        if (!TextUtils.isEmpty(entity.getLoad())) {
            builder.append(entity.getLoad());
            builder.append(entity.getLoadUnit());
            builder.append(",");
        }

        // Example: freight "500" with unit "t" gives "运费500/t,". With no unit the slash is left
        // out, giving "运费500,".
        if (!TextUtils.isEmpty(entity.getFreight())) {
            builder.append("运费");
            builder.append(entity.getFreight());
            if (!TextUtils.isEmpty(entity.getFreightUnit())) {
                builder.append("/");
                builder.append(entity.getFreightUnit());
            }
            builder.append(",");
        }

        if (entity.getRemark() != null && !entity.getRemark().isEmpty()) {
            // Full-width commas in the remark become ASCII commas, so the remark uses the same
            // separator as the rest of the line.
            builder.append(entity.getRemark().replaceAll("，", ","));
            builder.append(",");
        }
        // Replaces the separator left by the last part written with the closing period.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(".");
        return builder.toString();
    }

    public void loadPublishingMessage(final ActionListener<List<PublishBoxHistory>> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<List<PublishBoxHistory>>() {
            @Override
            public void call(Subscriber<? super List<PublishBoxHistory>> sub) {
                // Rows still in state 0 (as publish inserts them), newest putTime first. The query
                // runs on Schedulers.io and the list is delivered on the Android main thread.
                List<PublishBoxHistory> list = DatabaseManager.getInstance().getPublishBoxHistoryDao()
                        .queryBuilder().where(PublishBoxHistoryDao.Properties.State.eq(0))
                        .orderDesc(PublishBoxHistoryDao.Properties.PutTime)
                        .list();
                // If the query throws inside OnSubscribe, RxJava sends the exception down the
                // error path, so it reaches ErrorAction and not onSuccess.
                sub.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PublishBoxHistory>>() {
                    @Override
                    public void call(List<PublishBoxHistory> entities) {
                        proxy.onSuccess(entities);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Filters by exact state and, when non-zero, by from and to ids. Keywords are OR-ed together
     * and AND-ed onto the rest. Example: from 12, to 0, keywords ["a","b"], state 1 gives state=1
     * AND from=12 AND (content LIKE %a% OR content LIKE %b%), newest first.
     */
    public void loadPublishedMessage(int from, int to, List<String> keywords, int state,
                                     final ActionListener<List<PublishBoxHistory>> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<List<PublishBoxHistory>>() {
            @Override
            public void call(Subscriber<? super List<PublishBoxHistory>> sub) {
                PublishBoxHistoryDao dao = DatabaseManager.getInstance().getPublishBoxHistoryDao();
                QueryBuilder qb = dao.queryBuilder();
                // State is always part of the filter, so no value means "any state". Callers must
                // query each state they need.
                de.greenrobot.dao.query.WhereCondition cond = PublishBoxHistoryDao.Properties.State.eq(state);
                if (from != 0) {
                    cond = qb.and(cond, PublishBoxHistoryDao.Properties.From.eq(from));
                }
                if (to != 0) {
                    cond = qb.and(cond, PublishBoxHistoryDao.Properties.To.eq(to));
                }
                // An empty keyword list adds no content filter. The list itself must be non-null
                // because its size is read.
                if (keywords.size() > 0) {
                    // any of the keywords may match the content
                    de.greenrobot.dao.query.WhereCondition keywordCond = PublishBoxHistoryDao.Properties.Content.like("%" + keywords.get(0) + "%");
                    // Keywords go into the LIKE pattern unescaped, so a % or _ inside a keyword
                    // acts as an SQL wildcard instead of a literal character.
                    if (keywords.size() > 1) {
                        for (int i = 1; i < keywords.size(); i++) {
                            keywordCond = qb.or(keywordCond, PublishBoxHistoryDao.Properties.Content.like("%" + keywords.get(i) + "%"));
                        }
                    }
                    // The keyword group is AND-ed as one unit, so a match on any keyword is enough
                    // only when the state, from and to conditions also hold.
                    cond = qb.and(cond, keywordCond);
                }
                // The conditions are built with one builder and the query is run on a fresh
                // builder from the same dao. Only the combined condition is carried over.
                List<PublishBoxHistory> list = dao.queryBuilder()
                        .where(cond).orderDesc(PublishBoxHistoryDao.Properties.PutTime).list();
                sub.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PublishBoxHistory>>() {
                    @Override
                    public void call(List<PublishBoxHistory> entities) {
                        proxy.onSuccess(entities);
                    }
                }, new ErrorAction(proxy));
    }

    public void loadOftenPublishMessage(final ActionListener<List<PublishBoxHistory>> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<List<PublishBoxHistory>>() {
            @Override
            public void call(Subscriber<? super List<PublishBoxHistory>> sub) {
                // Rows flagged by saveOftenState, in any state, newest first. A row stays in this
                // list until removeOftenState or deleteMessage.
                List<PublishBoxHistory> list = DatabaseManager.getInstance().getPublishBoxHistoryDao()
                        .queryBuilder().where(PublishBoxHistoryDao.Properties.IsOften.eq(true))
                        .orderDesc(PublishBoxHistoryDao.Properties.PutTime)
                        .list();
                sub.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PublishBoxHistory>>() {
                    @Override
                    public void call(List<PublishBoxHistory> entities) {
                        proxy.onSuccess(entities);
                    }
                }, new ErrorAction(proxy));
    }

    public void updateMessageState(final PublishBoxHistory entity, final int state, boolean isUpdNet, ActionListener<PublishBoxHistory> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        //如果当前时间比发布时间的0点还要大，就不能更改后台的状态，只能改本地
        Calendar cal = Calendar.getInstance();
        // Moves the calendar to today's midnight in the default time zone. Milliseconds are not
        // reset, so sec can be up to 999 ms past midnight.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // sec is the reference point for the cutoff below. Only putTime is compared with it.
        long sec = cal.getTimeInMillis();
        boolean isInSameDay = true;
        // The cutoff is seven hours before today's midnight, which is 17:00 yesterday. Example: a
        // message put yesterday at 16:00 is older, so only its local row changes. One put
        // yesterday at 20:00 or today goes to the server, unless isUpdNet is set.
        if (entity.getPutTime() < sec - 7 * 3600 * 1000) {
            isInSameDay = false;
        }
        // This local-only path is also taken whenever isUpdNet is true, whatever the age. It
        // updates the row on the calling thread and calls onSuccess right away, with no network
        // call.
        if (!isInSameDay || isUpdNet) {
            entity.setState(state);
            DatabaseManager.getInstance().getPublishBoxHistoryDao().update(entity);
            proxy.onSuccess(entity);
        } else {
            // Sends the id and hash that publish stored. The entity and the row are changed only
            // after an ok result, so a failed request leaves both in their previous state.
            MpcRequests.updateState(entity.getId(), entity.getHash(), state).subscribe(new Action1<MpcResult>() {
                @Override
                public void call(MpcResult mpcResult) {
                    if (mpcResult.isOk()) {
                        entity.setState(state);
                        DatabaseManager.getInstance().getPublishBoxHistoryDao().update(entity);
                        proxy.onSuccess(entity);
                    } else {
                        proxy.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                    }
                }
            }, new ErrorAction(proxy));
        }
    }

    public void saveOftenState(final PublishBoxHistory entity, final ActionListener<PublishBoxHistory> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<PublishBoxHistory>() {
            @Override
            public void call(Subscriber<? super PublishBoxHistory> sub) {
                // The caller's entity object is changed before the write, so the caller sees
                // isOften set even if the update then fails. update is used rather than insert, so
                // the entity is expected to come from the table.
                entity.setIsOften(true);
                DatabaseManager.getInstance().getPublishBoxHistoryDao().update(entity);
                sub.onNext(entity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishBoxHistory>() {
                    @Override
                    public void call(PublishBoxHistory entity) {
                        proxy.onSuccess(entity);
                    }
                }, new ErrorAction(proxy));
    }

    public void removeOftenState(final PublishBoxHistory entity, final ActionListener<PublishBoxHistory> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<PublishBoxHistory>() {
            @Override
            public void call(Subscriber<? super PublishBoxHistory> sub) {
                // Clears the flag on the same object and row. The row stays in the state-based
                // lists and only leaves the often list.
                entity.setIsOften(false);
                DatabaseManager.getInstance().getPublishBoxHistoryDao().update(entity);
                sub.onNext(entity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishBoxHistory>() {
                    @Override
                    public void call(PublishBoxHistory entity) {
                        proxy.onSuccess(entity);
                    }
                }, new ErrorAction(proxy));
    }

    public void deleteMessage(final PublishBoxHistory entity, final ActionListener<PublishBoxHistory> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<PublishBoxHistory>() {
            @Override
            public void call(Subscriber<? super PublishBoxHistory> sub) {
                // Deletes the local row by its entity key on Schedulers.io. No server request is
                // made for this message.
                DatabaseManager.getInstance().getPublishBoxHistoryDao().delete(entity);
                sub.onNext(entity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishBoxHistory>() {
                    @Override
                    public void call(PublishBoxHistory entity) {
                        proxy.onSuccess(entity);
                    }
                }, new ErrorAction(proxy));
    }

    // -------------------短信息箱-------------------
    public void getMessageVisited(long cateMask, final ListListener<VisitedItem> listener) {
        // Loads the first visited page: no cursor is sent, and the category mask is passed to
        // cancelByIds. Results arrive through onSuccess, while getMessageVisitedMore uses
        // onMoreSuccess, so the list screen can tell a reset from an append.
        final ListListener proxy = ViewListenerProxy.proxy(listener);
        MpcRequests.cancelByIds("", cateMask).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    // Every ok first-page result overwrites the cursor, so calling this method
                    // again restarts paging from the beginning.
                    session = mpcResult.getStringValue(SESSION);
                    // Items are converted to VisitedItem by asItemList. The cast to
                    // List<VisitedItem> is unchecked.
                    List<VisitedItem> visited = (List<VisitedItem>) mpcResult.asItemList(VisitedItem.class);
                    proxy.onSuccess(visited);
                } else {
                    proxy.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                }
            }
        }, new ErrorAction(proxy));
    }

    public void getMessageVisitedMore(long cateMask, final ListListener<VisitedItem> listener) {
        // With no cursor yet, a request for more falls back to a first-page load, and the listener
        // receives onSuccess rather than onMoreSuccess.
        if (session == null) {
            getMessageVisited(cateMask, listener);
            return;
        }
        final ListListener proxy = ViewListenerProxy.proxy(listener);
        MpcRequests.cancelByIds(session, cateMask).subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    // The cursor moves forward only on an ok page, so each successful call asks
                    // for the next page after the previous one.
                    session = mpcResult.getStringValue(SESSION);
                    List<VisitedItem> visited = (List<VisitedItem>) mpcResult.asItemList(VisitedItem.class);
                    proxy.onMoreSuccess(visited);
                } else {
                    proxy.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                }
            }
        }, new ErrorAction(proxy));
    }

    // --------------------信息搜索---------------------
    public void parseRecognizeResult(final String text, final ActionListener<RecognizeParseResult> listener) {
        // Splits a recognised phrase into a route, or keeps it as a search keyword. The work runs
        // on Schedulers.io and the result is delivered on the main thread. A fresh
        // RecognizeParseResult is returned each time, with either from and to set or key set,
        // never both.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        rx.Observable.create(new rx.Observable.OnSubscribe<RecognizeParseResult>() {
            @Override
            public void call(Subscriber<? super RecognizeParseResult> sub) {
                RecognizeParseResult result = new RecognizeParseResult();
                // Both sides of the marker need at least one character. '.' does not match line
                // terminators, so text containing a newline, or with the marker at either end,
                // goes to the keyword branch.
                Pattern pattern = Pattern.compile(".+到.+");
                Matcher matcher = pattern.matcher(text);
                if (matcher.matches()) {
                    // The split is at the first marker. "A到B到C" gives origin "A" and destination
                    // "B到C".
                    int to = text.indexOf("到");
                    String f = text.substring(0, to);
                    String t = text.substring(to + 1);
                    // Both halves are looked up as full location names through LocationHelper, and
                    // the ids are stored as they come back, with no check here.
                    int from = LocationHelper.findIdByFullName(f);
                    int toLoc = LocationHelper.findIdByFullName(t);
                    result.setFrom(from);
                    result.setTo(toLoc);
                    sub.onNext(result);
                } else {
                    // Any text that is not a route, including an empty string, is passed through
                    // unchanged as the key.
                    result.setKey(text);
                    sub.onNext(result);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecognizeParseResult>() {
                    @Override
                    public void call(RecognizeParseResult entity) {
                        proxy.onSuccess(entity);
                    }
                }, new ErrorAction(proxy));
    }

    /**
     * Posts the prepared request bean to the same base URL that the release and notice methods
     * use. ResponseCallback splits the outcome into onSuccess and onFailure, and both are
     * forwarded unchanged.
     */
    public void searchMessage(KeySearchRequestBean requestBean, final ActionListener<SearchMessageList> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        // The service is obtained on every call with LoginModel.getPxToken(), so a token changed
        // after login is picked up on the next request. Subscription is on Schedulers.io and
        // callbacks run on the main thread.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .searchMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<SearchMessageList>() {
                    @Override
                    public void onSuccess(SearchMessageList data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Fetches the publisher's details for one message, using the same request bean for both
     * endpoints.
     */
    public void getMssageInformation(String sequenceNo, String releaseTime, int storageType, int type, final ActionListener<PXUserInfo> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        final GetMsgInformationRequestBean requestBean = new GetMsgInformationRequestBean();
        requestBean.setSequenceNo(sequenceNo);
        requestBean.setReleaseTime(releaseTime);
        requestBean.setStorageType(storageType);
        // type 0 calls fetchMssageInformation. Any other value, negatives included, calls
        // fetchMessageInformationRecord. Both results are delivered as PXUserInfo.
        if (type == 0) {
            LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                    .fetchMssageInformation(requestBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<PXUserInfo>() {
                        @Override
                        public void onSuccess(PXUserInfo pxUserInfo) {
                            proxy.onSuccess(pxUserInfo);
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            proxy.onError(errCode, errMsg);
                        }


                    });
        } else {
            LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                    .fetchMessageInformationRecord(requestBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<PXUserInfo>() {
                        @Override
                        public void onSuccess(PXUserInfo pxUserInfo) {
                            proxy.onSuccess(pxUserInfo);
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            proxy.onError(errCode, errMsg);
                        }
                    });
        }
    }

    public void getPhone(String sequenceNo, int type,final ActionListener<String> listener) {
        GetPhoneRequestBean requestBean = new GetPhoneRequestBean();
        requestBean.setSequenceNo(sequenceNo);
        // The method's type argument is sent as the storage type. The phone text comes back
        // through onSuccess as it is.
        requestBean.setStorageType(type);

        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .fetchPhone(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    public void applyOrder(String dbName, String tableName, String msgId, String plateNumber, String vehicleId, final ActionListener<List> listener) {
        ApplyOrderRequestBean requestBean = new ApplyOrderRequestBean();
        requestBean.setDbName(dbName);
        requestBean.setTableName(tableName);
        // msgId is sent as the sequence number. The result is an untyped List, so callers cast its
        // items themselves.
        requestBean.setSequenceNo(msgId);
        requestBean.setPlateNumber(plateNumber);
        requestBean.setVehicleId(vehicleId);
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .applyOrder(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    /**
     * Builds the same five fields as applyOrder but calls the check endpoint, whose reply is
     * parsed into CheckApplyOrderAppInfo.
     */
    public void checkApplyOrderApp(String dbName, String tableName, String sequenceNo, String plateNumber, String vehicleId, final ActionListener<CheckApplyOrderAppInfo> listener) {
        ApplyOrderRequestBean requestBean = new ApplyOrderRequestBean();
        requestBean.setDbName(dbName);
        requestBean.setTableName(tableName);
        requestBean.setSequenceNo(sequenceNo);
        requestBean.setPlateNumber(plateNumber);
        requestBean.setVehicleId(vehicleId);
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .checkApplyOrder(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CheckApplyOrderAppInfo>() {
                    @Override
                    public void onSuccess(CheckApplyOrderAppInfo data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    /**
     * The phone number is passed straight to isBlack, and the raw List reply goes to onSuccess.
     */
    public void isBlack(String phone, final ActionListener<List> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .isBlack(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {

                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    // ------------------------信息化市场------------------------

    public void messagePageList(int pageCount, int pageSize, final ActionListener<SearchMessageList> listener) {
        // pageCount and pageSize are passed through with no range check. Any paging rules are up
        // to the endpoint.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchMessagePage(pageCount, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<SearchMessageList>() {
                    @Override
                    public void onSuccess(SearchMessageList data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Requests one page of the first message list by pageNum, on the same base URL as
     * messagePageList.
     */
    public void getFirstMessageList(int pageNum, final ActionListener<SearchMessageList> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchFirstMessageList(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<SearchMessageList>() {
                    @Override
                    public void onSuccess(SearchMessageList data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });

    }

    /**
     * Takes no arguments and returns market totals as MarketMsgCountInfo, from the same base URL
     * as getMssageInformation.
     */
    public void getMarketMessageTotal(final ActionListener<MarketMsgCountInfo> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .fetchMarketMessageTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<MarketMsgCountInfo>() {
                    @Override
                    public void onSuccess(MarketMsgCountInfo data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Copies every filter into a SearchMarketRequestBean. The boxed Integer filters may be null to
     * mean "not set". The reply is a single MessageBoxItemInfo page.
     */
    public void searchMarketMessage(int boxType, int pageNumber, int pageSize, String keywordMatchLink,
                                    List<String> keywordList, Integer makeBoxTimeType,
                                    Integer storageType, Integer boxSizeType,
                                    final ActionListener<MessageBoxItemInfo> listener) {
        SearchMarketRequestBean request = new SearchMarketRequestBean();
        request.setType(boxType);
        request.setPageNumber(pageNumber);
        request.setPageSize(pageSize);
        request.setKeywordMatchLink(keywordMatchLink);
        request.setKeywordList(keywordList);
        request.setMakeBoxTimeType(makeBoxTimeType);
        request.setStorageType(storageType);
        request.setBoxSizeType(boxSizeType);
        // Logs the request as JSON. Gson leaves out null fields by default, so filters that are
        // not set do not show in the log.
        Logger.log("请求参数：searchMarketMessage：" + new Gson().toJson(request));
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .searchMarketMessage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<MessageBoxItemInfo>() {
                    @Override
                    public void onSuccess(MessageBoxItemInfo data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    /**
     * Sends the same request as searchMarketMessage but to the count endpoint, so a screen can
     * show how many results there are without loading the items.
     */
    public void searchMarketMessageCount(int boxType, int pageNumber, int pageSize, String keywordMatchLink,
                                         List<String> keywordList, Integer makeBoxTimeType,
                                         Integer storageType, Integer boxSizeType,
                                         final ActionListener<MarketMsgCountInfo> listener) {
        SearchMarketRequestBean request = new SearchMarketRequestBean();
        request.setType(boxType);
        request.setPageNumber(pageNumber);
        request.setPageSize(pageSize);
        request.setKeywordMatchLink(keywordMatchLink);
        request.setKeywordList(keywordList);
        request.setMakeBoxTimeType(makeBoxTimeType);
        request.setStorageType(storageType);
        request.setBoxSizeType(boxSizeType);
        // customFilter 1 is the only field this request has that searchMarketMessage's does not.
        request.setCustomFilter(1);
        Logger.log("请求参数：searchMarketMessage：" + new Gson().toJson(request));
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .searchMarketMessageCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<MarketMsgCountInfo>() {
                    @Override
                    public void onSuccess(MarketMsgCountInfo data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    public void getMarketTabSetting(final ActionListener<List<MarketTabSettingInfo>> listener) {
        MarketTabRequestBean requestBean = new MarketTabRequestBean();
        requestBean.setPageDefKey("APP_SEARCH_CARGO_SETTING");
        // The page key is fixed, so this always loads the tab settings for that one page. The log
        // label is the same as the search methods'.
        Logger.log("请求参数：searchMarketMessage：" + new Gson().toJson(requestBean));
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .fetchMarketTabs(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<MarketTabSettingInfo>>() {
                    @Override
                    public void onSuccess(List<MarketTabSettingInfo> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Saves the given tab list under the given key. The page key comes from the caller, unlike
     * getMarketTabSetting, which uses a fixed key.
     */
    public void saveMarketTabSetting(String pageDefKey, List<MarketTabSettingInfo> pageDefPros, final ActionListener<String> listener) {
        SaveMarketTabRequestBean requestBean = new SaveMarketTabRequestBean();
        requestBean.setPageDefKey(pageDefKey);
        requestBean.setPageDefPros(pageDefPros);
        Logger.log("请求参数：searchMarketMessage：" + new Gson().toJson(requestBean));
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .updateMarketTab(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }


    // --------------------------信息发布-------------------------
    public void releaseVehicle(String startTime, String type, String vehicleId, String plateNumber, final ActionListener<List> listener) {
        // Category 5, repeat interval 3 and repeat count 5 are fixed here; only the vehicle and
        // plate come from the caller.
        PublisCarRequesBean bean = new PublisCarRequesBean();
        bean.setCat(5);
        bean.setRepeatInterva(3);
        bean.setRepeatCount(5);
        bean.setVehicleId(vehicleId);
        bean.setPlateNumber(plateNumber);
        // startTime is sent as content and type as telMsg, so the server reads the start time from
        // the content field.
        bean.setContent(startTime);
        bean.setTelMsg(type);

        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .releaseVehicle(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    /**
     * Sends a caller-built UpdateMsgRequestBean unchanged and returns the raw List reply.
     */
    public void updateMsg(UpdateMsgRequestBean requestBean, final ActionListener<List> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    /**
     * The cancel request goes to the cancelVehicleSource endpoint, with the bean passed exactly as
     * the caller built it.
     */
    public void cancelMsg(CancelMsgRequestBean requestBean, final ActionListener<List> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .cancelVehicleSource(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {

                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //集装箱发布信息
    public void releaseInformation(SendBoxRequestBean requestBean, final ActionListener<List> listener) {
        // Sends a container publish request built by the caller to the same base URL as
        // searchMessage, with no local record kept, unlike publish.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .releaseInformation(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {

                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //查询历史记录
    public void getReleaseRecord(final ActionListener<List<ReleaseHistoryInfo>> listener) {
        // Loads the release history with no parameters. The list is typed as ReleaseHistoryInfo.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchReleaseRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ReleaseHistoryInfo>>() {
                    @Override
                    public void onSuccess(List<ReleaseHistoryInfo> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //删除单条记录
    public void deleteRecord(String id, final ActionListener<List> listener) {
        // The record id goes to the server as a string. Nothing is removed from the local table.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .deleteRecord(id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {

                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //插入新数据
    public void inserRecord(String recordView, String arrayStr, final ActionListener<List> listener) {
        // recordView and arrayStr are passed as given. The caller is expected to have serialised
        // arrayStr already.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .insertRecord(recordView, arrayStr)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //查询车源
    public void getVehicleSource(String startTime, String endTime, int curpage, int paymentStatus, final ActionListener<List<PublishResourceBean>> listener) {
        // Builds the vehicle-source query from the date range, page and payment status.
        GetCarResourceRequestBean bean = new GetCarResourceRequestBean();
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setCurpage(curpage);
        bean.setPaymentStatus(paymentStatus);
        // Page size is fixed at 30, so callers page only through curpage.
        bean.setPageSize(30);

        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchVehicleSources(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<PublishResourceBean>>() {
                    @Override
                    public void onSuccess(List<PublishResourceBean> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //双向选择 -- 我的发布
    public void getMyRelease(String startTime, String endTime, int curpage, final ActionListener<List<ReleaseInfoModel>> listener) {
        // Date range and page are passed straight through. The reply is parsed into
        // ReleaseInfoModel items.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchMyReleases(startTime, endTime, curpage)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ReleaseInfoModel>>() {
                    @Override
                    public void onSuccess(List<ReleaseInfoModel> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //货站点击确认
    public void isMakeSure(MakeSureRequestBean bodyMap, final ActionListener<List> listener) {
        // The confirm request goes to the same base URL as getMssageInformation, unlike most
        // release actions.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .isMakeSure(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //回告接受调车，点击接车，和点击排车
    public void isSureBackReceipt(String sequenceNo, String releaseTime, String orderId, int storageType, String eventType, String pushMessageId, final ActionListener<List> listener) {
        // All six identifiers are sent in this order to confirmReceiptBack, on the
        // getMssageInformation base URL.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .confirmReceiptBack(sequenceNo, releaseTime, orderId, storageType, eventType, pushMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {

                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //货主申请回告 和撤回申请
    public void isSureApplyBackSender(String sequenceNo, String releaseTime, String orderId, int storageType, String eventType, final ActionListener<List> listener) {
        // Uses the searchMessage base URL, unlike isSureBackReceipt, even though both send the
        // sequence number, release time, order id, storage type and event type.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .applySenderBack(sequenceNo, releaseTime, orderId, storageType, eventType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }


    //接收方点击隐藏
    public void msgDel(String dbName, String tableName, String sequenceNo, final ActionListener<List> listener) {
        // sequenceNo is sent as the message id, together with the database and table names given
        // by the caller.
        DeleteMsgRequestBean requestBean = new DeleteMsgRequestBean();
        requestBean.setDbName(dbName);
        requestBean.setMsgId(sequenceNo);
        requestBean.setTableName(tableName);

        final ActionListener proxy = ViewListenerProxy.proxy(listener);

        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .deleteMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //点击调车 点击排车 的接口
    public void updateSenderMakeSure(ConfirmReceiveRequestBean requestBean, final ActionListener<List> listener) {
        // Sends a caller-built ConfirmReceiveRequestBean unchanged to the sender-confirm endpoint.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateSenderConfirm(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //货主---拒绝重报
    public void refuseMyRelease(String releaseTime, String sequenceNo, String orderId, String eventType, String pushMessageId, final ActionListener<List> listener) {
        // The signature takes releaseTime first, but the endpoint gets sequenceNo first. The swap
        // is done here, so callers follow this method's order.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .refuseMyRelease(sequenceNo, releaseTime, orderId, eventType, pushMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //货主 - 我的发布 修改，重报
    public void updateMyRelease(String releaseTime, String sequenceNo, String orderId, String eventType, final ActionListener<List> listener) {
        // Same argument reordering as refuseMyRelease: sequenceNo goes before releaseTime in the
        // request.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateMyRelease(sequenceNo, releaseTime, orderId, eventType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //接收方拒绝回告申请
    public void refuseMsgApply(String releaseTime, String sequenceNo, String orderId, String eventType, String pushMessageId, final ActionListener<List> listener) {
        // Also puts sequenceNo before releaseTime, and adds the push message id after the event
        // type.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .refuseMsgApply(sequenceNo, releaseTime, orderId, eventType, pushMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //货主申请回告
    public void senderApplyBack(String releaseTime, String sequenceNo, String orderId, final ActionListener<List> listener) {
        // Sends sequenceNo, releaseTime and orderId, in that order, with no event type.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .senderApplyBack(sequenceNo, releaseTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //查询申请信息费的记录
    public void getApplyFeeList(String orderId, final ActionListener<List<ApplyFeeRecorderModel>> listener) {
        // Fee records are fetched by order id alone, from the getMssageInformation base URL.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .fetchApplyFeeList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ApplyFeeRecorderModel>>() {
                    @Override
                    public void onSuccess(List<ApplyFeeRecorderModel> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //历史记录点击货单、调车、排车、点击确认时，在我的发布详情界面获取信息
    public void getMyReleaseDetailed(String sequenceNo, String releaseTime, String eventType, final ActionListener<List<ReleaseInfoModel>> listener) {
        // Arguments reach the endpoint in reverse order: eventType, releaseTime, sequenceNo.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchMyReleaseDetail(eventType, releaseTime, sequenceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ReleaseInfoModel>>() {
                    @Override
                    public void onSuccess(List<ReleaseInfoModel> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //我的发布 发布历史的详情页，查看申请记录
    public void msgApplyList(String sequenceNo, String orderId, String releaseTime, final ActionListener<ReceiveUserInfoModel> listener) {
        // The endpoint receives orderId, releaseTime and sequenceNo in that order. The reply is
        // one ReceiveUserInfoModel, not a list.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchMsgApplyList(orderId, releaseTime, sequenceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ReceiveUserInfoModel>() {
                    @Override
                    public void onSuccess(ReceiveUserInfoModel data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //添加记录
    public void addBrowseRecords(AddRecorderRequestBean requestBean, final ActionListener<List> listener) {
        // Posts a caller-built browse record to the same base URL as getBrowseRecordsList, so
        // records written here can be read back there.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .addBrowseRecord(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //获取浏览记录
    public void getBrowseRecordsList(String sequenceNo, String releaseTime, int storageType, final ActionListener<List<RecorderListModel>> listener) {
        // Reads the browse records for one message, keyed by sequence number, release time and
        // storage type.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .fetchBrowseRecords(sequenceNo, releaseTime, storageType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<RecorderListModel>>() {
                    @Override
                    public void onSuccess(List<RecorderListModel> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //获取通知消息
    public void getNotice(final ActionListener<List<NoticeBean>> listener) {
        // Loads the notice list with no parameters, from the same base URL as getNewNotice.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<NoticeBean>>() {
                    @Override
                    public void onSuccess(List<NoticeBean> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //获取消息
    public void getNewNotice(final ActionListener<List<NoticeBean>> listener) {
        // Fetches notices through a separate endpoint from getNotice, with the same NoticeBean
        // result type.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchNewNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<NoticeBean>>() {
                    @Override
                    public void onSuccess(List<NoticeBean> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //点击已读的接口
    public void setIdRead(int id, final ActionListener<List> listener) {
        // Marks one notice as read by its integer id and returns the raw List reply.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .setReadStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //全部消息是否已读的接口
    public void getIsRead(final ActionListener<List<Integer>> listener) {
        // The read status comes back as a list of integers, passed to the listener unchanged.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchReadStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });
    }

    //检查是否是最新的信息
    public void checkMessage(String sequenceNo, String eventType, String pushMessageId, String orderId, String releaseTime, int storageType, final ActionListener<CheckMessageInfo> listener) {
        // Copies all six message identifiers into one request bean, together with a fixed client
        // type.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        CheckMessageRequestBean requestBean = new CheckMessageRequestBean();
        requestBean.setSequenceNo(sequenceNo);
        requestBean.setReleaseTime(releaseTime);
        requestBean.setEventType(eventType);
        requestBean.setPushMessageId(pushMessageId);
        requestBean.setOrderId(orderId);
        requestBean.setStorageType(storageType);
        // Client type is always 2 for this request. Callers cannot change it.
        requestBean.setClientType(2);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .checkMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CheckMessageInfo>() {
                    @Override
                    public void onSuccess(CheckMessageInfo data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }

                });

    }

    //获取区域相关的协议信息
    public void getAreaAgreement(String areaId, final ActionListener<AgreeMementBean> listener) {
        // The agreement for one area is looked up by area id and parsed into a single
        // AgreeMementBean.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchAreaAgreement(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<AgreeMementBean>() {
                    @Override
                    public void onSuccess(AgreeMementBean data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //获取司机协议 列表
    public void getDriverAgreement(final ActionListener<List<SignListBean>> listener) {
        // Lists the driver agreements with no parameters.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchDriverAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<SignListBean>>() {
                    @Override
                    public void onSuccess(List<SignListBean> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    public void driverSignContract(File file, String areaId, String status, final ActionListener<List> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        // The whole file becomes the body of the "file" part, sent as multipart/form-data under
        // the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        MultipartBody.Part idBody = MultipartBody.Part.createFormData("billAreaId", areaId);
        // A null, empty or whitespace-only status is sent as "1". Any other value is sent as
        // given, next to the area id in "billAreaId".
        MultipartBody.Part statusBody = MultipartBody.Part.createFormData("status", com.blankj.utilcode.util.StringUtils.isSpace(status) ? "1" : status);

        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .driverSignContract(imgBody, idBody, statusBody)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Takes no arguments. The certificate reminder comes back as one CerRemindBean.
     */
    public void certificatesRemind(final ActionListener<CerRemindBean> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchCertificateReminder()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<CerRemindBean>() {

                    @Override
                    public void onSuccess(CerRemindBean data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Fetches the current user's signature information, with no parameters, as one SignatureInfo.
     */
    public void getSignature(final ActionListener<SignatureInfo> listener) {
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .fetchSignature()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<SignatureInfo>() {
                    @Override
                    public void onSuccess(SignatureInfo data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    /**
     * Sends the carton value and message id in an UpdateCartonRequestBean. The server's string
     * reply goes to onSuccess.
     */
    public void updateCarton(String carton, String messageId, final ActionListener<String> listener) {
        UpdateCartonRequestBean requestBean = new UpdateCartonRequestBean();
        requestBean.setCarton(carton);
        requestBean.setMessageId(messageId);
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://203.0.113.10:1256/api/", LoginModel.getPxToken())
                .updateCarton(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //离线信息箱 发布数据到新平台
    public void createOfflineMessage(CargoPublishRequestBean requestBean, final ActionListener<String> listener) {
        // Sends the caller's CargoPublishRequestBean to the getMssageInformation base URL and gets
        // a string reply.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .createOfflineMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //获取离线单列表
    public void offlineMessageList(CargoOrderRequestBean requestBean, final ActionListener<List<CargoOrderInfo>> listener) {
        // Lists offline orders matching the caller's request bean, parsed into CargoOrderInfo
        // items.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .fetchOfflineMessages(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<CargoOrderInfo>>() {
                    @Override
                    public void onSuccess(List<CargoOrderInfo> data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

    //更新离线单状态
    public void updateOfflineMessage(CargoUpdateOrderRequestBean requestBean, final ActionListener<String> listener) {
        // Sends the state change in a CargoUpdateOrderRequestBean. The string reply is passed
        // through, and failures keep the server's code and message.
        final ActionListener proxy = ViewListenerProxy.proxy(listener);
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "Utf-8", "http://info-center.example:6622", LoginModel.getPxToken())
                .updateOfflineMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        proxy.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        proxy.onError(errCode, errMsg);
                    }
                });
    }

}
