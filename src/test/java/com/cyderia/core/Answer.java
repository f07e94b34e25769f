package com.cyderia.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.MoneyCheckUserResult;
import com.cyderia.data.module.SearchItem;
import com.cyderia.mpc.MpcServer;
import com.jyt.wlhy_client.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A listener that keeps what a core call answers, and waits that run the main looper (where the
 * cores deliver) until the answer came from the background thread.
 */
public class Answer<T> implements ActionListener<T> {
    public T value;
    public String error;
    private volatile boolean done;

    @Override
    public void onSuccess(T result) {
        value = result;
        done = true;
    }

    @Override
    public void onError(int code, String msg) {
        error = msg;
        done = true;
    }

    public Answer<T> await() {
        runUntil(() -> done);
        return this;
    }

    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The contrast ratio of a button's text colour on its background's fill (1 to 21). */
    public static double contrast(TextView button) {
        double text = Color.luminance(button.getCurrentTextColor());
        double fill = Color.luminance(((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        return (Math.max(text, fill) + 0.05) / (Math.min(text, fill) + 0.05);
    }

    /**
     * 取消 on the certification prompt that the main screen shows a user without certificates (no
     * other dialog opens over it).
     */
    public static void dismissCertificationPrompt(View decor) {
        runUntil(() -> decor.findViewById(R.id.cancel_tv) != null);
        decor.findViewById(R.id.cancel_tv).performClick();
        runUntil(() -> decor.findViewById(R.id.cancel_tv) == null);
    }

    /**
     * The host's part: the MpcServer that BaseServiceActivity binds is bound (Robolectric binds no
     * service by itself); call it before each test whose screens log in or call MPC. Returns it.
     */
    public static MpcServer bindMpcServer() {
        MpcServer server = Robolectric.setupService(MpcServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MpcServer.class), server.onBind(new Intent()));
        return server;
    }

    /**
     * Registers userName (also the mobile) with password through UserCore, with the code the
     * server texted to the mobile.
     */
    public static void register(String userName, String password) {
        UserCore userCore = new UserCore();
        Answer<List> sent = new Answer<>();
        userCore.sendDuxnXin(userName, "", sent);
        sent.await();
        String code = server.ApiServer.lastSms(userName).replaceAll("\\D", "");
        Answer<List> registered = new Answer<>();
        userCore.regist(2, "张三", userName, password, password, userName, code, registered);
        if (registered.await().error != null) {
            throw new AssertionError(registered.error);
        }
    }

    /**
     * A fee of yuan to payee (a user name, its UniKey "U-" + it) for the market message content, as
     * a pay screen asks for it, unpaid; its number.
     */
    public static String fee(String yuan, String payee, String content) {
        MoneyCheckUserResult to = new MoneyCheckUserResult();
        to.UserName = payee;
        to.UniKeyTo = "U-" + payee;
        SearchItem item = new SearchItem();
        item.id = 42;
        item.content = content;
        Answer<String> number = new Answer<>();
        new MoneyCore().getTNumber(yuan, to, item, "信息费", number);
        return number.await().value;
    }

    /**
     * Logs userName in through UserCore and keeps what LoginActivity keeps of the login: the
     * token the API reads and the uid the chat socket and requests use.
     */
    public static void logIn(String userName, String password) {
        Answer<List<LoginBean>> login = new Answer<>();
        new UserCore().yptLogin("app", userName, password, login);
        LoginBean bean = login.await().value.get(0);
        SPUtils.getInstance().put("pxToken", bean.getPxToken());
        SPUtils.getInstance().put("uid", bean.getUid());
    }
}
