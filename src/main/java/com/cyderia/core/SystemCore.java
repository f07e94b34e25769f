/*
 * Groups system requests over three transports. SMS sending and plain-text replies use
 * PayServiceFactory, the config lookup uses LongTimeoutApiFactory with the px token, and version
 * info uses ApiServiceFactory.create2; contacts are read from the contacts provider on the io
 * scheduler. The only shared state is the static check-code trio. getCheckCode sets the send time
 * before the request goes out and stores mobile and code only after an ok reply. checkCode
 * compares against those, so a successful getCheckCode must come first. Results arrive on the main
 * thread, except getCheckCode's wait reply, which is delivered at once on the caller's thread.
 */
package com.cyderia.core;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.App;
import com.cyderia.data.module.AD;
import com.cyderia.data.module.Contact;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.data.module.reqeuest.ConfigRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.PayServiceFactory;
import com.cyderia.data.net.ResponseCallback;
import com.cyderia.data.net.body.RequestBuilder;
import com.cyderia.util.Crypto;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 系统业务类：短信验证码、短信邀请、系统配置、版本检查、公告、广告和手机通讯录
 */
public class SystemCore {

    /**
     * 验证码短信的类型
     */
    private static final int SMS_TYPE_CHECK_CODE = 1;

    /**
     * 两次获取验证码的最短间隔
     */
    private static final long CHECK_CODE_INTERVAL = 60 * 1000L;

    /**
     * 最近一次发出的验证码及其手机号、发送时间。各界面的SystemCore共用，所以间隔对所有界面有效。
     */
    private static String checkCodeMobile;
    /**
     * Stays null until the first ok reply; checkCode returns false while it is null.
     */
    private static String checkCode;
    /**
     * Set when a send starts and reset to 0 on failure; 0 means no wait, because 0 plus the
     * interval lies far in the past.
     */
    private static long checkCodeTime;

    /**
     * 获取短信验证码。验证码在本地生成，经短信服务器发到mobile，checkCode用它核对。
     * 成功时回调0；距上次获取不到60秒时不发送，回调还需等待的秒数。
     *
     * @param mobile   手机号
     * @param listener 回调
     */
    public void getCheckCode(final String mobile, ActionListener<Long> listener) {
        final ActionListener<Long> getListener = ViewListenerProxy.proxy(listener);
        // Example: a last send at 10,000 ms and a current time of 25,500 ms give 10,000 + 60,000 -
        // 25,500 = 44,500 ms left.
        long wait = checkCodeTime + CHECK_CODE_INTERVAL - System.currentTimeMillis();
        if (wait > 0) {
            // Rounds up to whole seconds: 44,500 ms gives (44,500 + 999) / 1000 = 45, and 1 ms
            // still gives 1. A positive wait never reports 0, so 0 from onSuccess always means a
            // send succeeded.
            getListener.onSuccess((wait + 999) / 1000);
            return;
        }
        // nextInt(900000) returns 0 to 899,999, so the code always has six digits, from 100000 to
        // 999999.
        final String code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        // The time is recorded before the reply arrives, so a second tap while the first request
        // is in flight is already held back.
        checkCodeTime = System.currentTimeMillis();
        String content = "您的验证码是" + code + "，请勿告诉他人。【一点通】";
        // The checksum is computed from the type as a string, the mobile and this exact content
        // text, so any change to the content must happen before this call.
        PayServiceFactory.createService(ApiService.class)
                .sendSmsCode(SMS_TYPE_CHECK_CODE, mobile, Crypto.computeCrc(String.valueOf(SMS_TYPE_CHECK_CODE), mobile, content), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        if (isOk(response)) {
                            // The code becomes valid only now, after the ok reply. A later
                            // successful send replaces it, so an older code stops matching.
                            checkCodeMobile = mobile;
                            checkCode = code;
                            getListener.onSuccess(0L);
                        } else {
                            // 发送失败时可以立即重新获取
                            checkCodeTime = 0;
                            getListener.onError(0, response);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Same reset as for a rejected reply, so a network error does not block a
                        // new request for a minute.
                        checkCodeTime = 0;
                        new ErrorAction<Long>(getListener).call(throwable);
                    }
                });
    }

    /**
     * 核对验证码：须是最近一次发到这个手机号的验证码
     *
     * @param mobile 手机号
     * @param code   用户输入的验证码
     * @return 是否正确
     */
    public boolean checkCode(String mobile, String code) {
        // checkCodeMobile is only ever set together with checkCode, so it is non-null here
        // whenever checkCode is. A match does not clear the code, so it keeps matching until the
        // next successful send.
        return checkCode != null && checkCode.equals(code) && checkCodeMobile.equals(mobile);
    }

    /**
     * 发送短信，如邀请司机的短信
     *
     * @param mobile   接收短信的手机号
     * @param content  短信内容
     * @param listener 回调
     */
    public void sendMessage(String mobile, String content, ActionListener<Void> listener) {
        final ActionListener<Void> getListener = ViewListenerProxy.proxy(listener);
        // The body holds only mobileno and content; unlike getCheckCode, no type or checksum is
        // sent.
        RequestBody body = RequestBuilder.create()
                .put("mobileno", mobile)
                .put("content", content)
                .build();
        PayServiceFactory.createService(ApiService.class)
                .sendAppMessage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        if (isOk(response)) {
                            getListener.onSuccess(null);
                        } else {
                            getListener.onError(0, response);
                        }
                    }
                }, new ErrorAction<Void>(getListener));
    }

    // 短信服务器成功时返回以"ok"开头的文本，否则返回错误信息
    static boolean isOk(String response) {
        // Example: " OK,sent" is trimmed and lower-cased to "ok,sent" and passes, while null, ""
        // or "error" fail. The method is package-private so DriverCore can reuse it.
        return response != null && response.trim().toLowerCase().startsWith("ok");
    }

    /**
     * 按键名获取系统配置的值
     *
     * @param key      配置的键名，如"QLM_APP_ID"
     * @param listener 回调
     */
    public void getValueConfigByKey(String key, ActionListener<String> listener) {
        final ActionListener<String> getListener = ViewListenerProxy.proxy(listener);
        ConfigRequestBean requestBean = new ConfigRequestBean();
        requestBean.setConfigKey(key);
        // Uses the long-timeout client with a fixed base URL and the px token read at this call,
        // not create2.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .fetchConfigValue(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        getListener.onSuccess(value);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 检查货主端新版本。服务器的版本号大于versionCode时回调新版本信息，
     * 否则以错误码0回调"已是最新版本"。
     *
     * @param versionCode 当前的版本号（清单中的versionCode）
     * @param region      区域
     * @param type        应用类型
     * @param listener    回调
     */
    public void checkConsignorVersion(final int versionCode, int region, int type, ActionListener<VersionInfo> listener) {
        final ActionListener<VersionInfo> getListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchAppVersionInfo(type, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionInfo>() {
                    @Override
                    public void call(VersionInfo info) {
                        // The comparison is strictly greater, so a server version equal to
                        // versionCode counts as current; a null reply also takes the "up to date"
                        // branch.
                        if (info != null && info.versionCode > versionCode) {
                            getListener.onSuccess(info);
                        } else {
                            getListener.onError(0, "已是最新版本");
                        }
                    }
                }, new ErrorAction<VersionInfo>(getListener));
    }

    /**
     * 获取货主端公告（html文本）
     *
     * @param listener 回调
     */
    public void checkConsignorNotification(ActionListener<String> listener) {
        final ActionListener<String> getListener = ViewListenerProxy.proxy(listener);
        PayServiceFactory.createServiceWithConverter(ApiService.class, "UTF-8")
                .fetchNotificationHtml()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String notice) {
                        // The notice text is passed on as received, without checking for null or
                        // empty.
                        getListener.onSuccess(notice);
                    }
                }, new ErrorAction<String>(getListener));
    }

    /**
     * 获取广告
     *
     * @param listener 回调
     */
    public void loadAD(ActionListener<List<AD>> listener) {
        final ActionListener<List<AD>> getListener = ViewListenerProxy.proxy(listener);
        PayServiceFactory.createServiceWithConverter(ApiService.class, "UTF-8")
                .fetchAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AD>>() {
                    @Override
                    public void call(List<AD> ads) {
                        getListener.onSuccess(ads);
                    }
                }, new ErrorAction<List<AD>>(getListener));
    }

    /**
     * 读取手机通讯录（需要READ_CONTACTS权限）。联系人按姓名排序键（中文为拼音）排列，
     * 每组首字母前插入一个只有名字的提示项（Contact.isTip），名字为首字母，非字母的归入"#"。
     *
     * @param listener 回调
     */
    public void loadContacts(ActionListener<List<Contact>> listener) {
        final ActionListener<List<Contact>> getListener = ViewListenerProxy.proxy(listener);
        // fromCallable defers the query until subscription, and subscribeOn(io) keeps it off the
        // main thread. An exception from the query, such as a SecurityException without
        // READ_CONTACTS, goes to ErrorAction instead of the caller.
        Observable.fromCallable(new Callable<List<Contact>>() {
            @Override
            public List<Contact> call() {
                // Reads through App.getAppContext(), so the query needs no Context from the
                // caller.
                return queryContacts(App.getAppContext());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        getListener.onSuccess(contacts);
                    }
                }, new ErrorAction<List<Contact>>(getListener));
    }

    private static List<Contact> queryContacts(Context context) {
        List<Contact> contacts = new ArrayList<>();
        // The query reads phone rows, not people, so a contact with two numbers yields two
        // entries. The grouping below compares only with the previous row, so it relies on this
        // sort_key order; letters that were not adjacent would get a second tip with the same
        // letter.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key"},
                null, null, "sort_key");
        // A null cursor gives an empty list, delivered as success rather than as an error.
        if (cursor == null) {
            return contacts;
        }
        try {
            String lastLetter = null;
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Rows without a number are skipped before grouping, so they never create a tip.
                if (number == null) {
                    continue;
                }
                // Falls back to the display name when sort_key is null; the column is read twice.
                String letter = toLetter(cursor.getString(2) != null ? cursor.getString(2) : name);
                // Example: sort keys "an", "bo", "bai" give tip A, contact, tip B, contact,
                // contact.
                if (!letter.equals(lastLetter)) {
                    contacts.add(new Contact(letter));
                    lastLetter = letter;
                }
                // Spaces and hyphens are removed, so "123-456 789" is stored as "123456789".
                contacts.add(new Contact(letter, name, number.replace(" ", "").replace("-", "")));
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
        return contacts;
    }

    private static String toLetter(String sortKey) {
        if (sortKey == null || sortKey.length() == 0) {
            return "#";
        }
        // Only the first character counts: "zhang" gives "Z", while "3abc" or a string starting
        // with a Chinese character gives "#".
        char c = Character.toUpperCase(sortKey.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
