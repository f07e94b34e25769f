/*
 * Checks how a login through UserCore turns server replies into listener calls and logout
 * broadcasts. Before each test a loopback ServerSocket is set as the HTTP proxy and IO work runs
 * at once. login() answers one request from a background thread, recording the posted body in
 * sent, then drains the main looper so heard gets the listener's call. The tests check the JSON
 * body posted and the pxToken passed on, and that error statuses reach onError with their message,
 * 550 and 201 also broadcasting yptlogout. They also check that an unreachable server gives code
 * -1 with the connect message.
 */
package com.cyderia.data.net;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.App;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.event.LogoutEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Logs in through UserCore with the app's HTTP clients pointed (as their proxy) at a local socket
 * that answers each request with the reply the test gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

    private ServerSocket server;
    /**
     * Body of the last request the local server read; it is written on the answering thread and
     * read after the join.
     */
    private String sent;
    private final List<String> heard = new ArrayList<>();
    private final ActionListener<List<LoginBean>> listener = new ActionListener<List<LoginBean>>() {
        @Override
        public void onSuccess(List<LoginBean> users) {
            heard.add("token " + users.get(0).getPxToken());
        }

        @Override
        public void onError(int code, String msg) {
            heard.add(code + " " + msg);
        }
    };

    @Before
    public void pointTheAppAtALocalServer() throws IOException {
        // Port 0 picks a free port, and a backlog of one suffices because each login sends a
        // single request.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
        LongTimeoutApiFactory.init(App.getAppContext());
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void restore() throws IOException {
        RxJavaHooks.reset();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.close();
    }

    private void login(String reply) throws InterruptedException {
        Thread answer = new Thread(() -> {
            // Accepts one connection and reads header lines up to the blank one, taking the body
            // length from a Content-Length header matched in any case; without that header the
            // body is read as empty.
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                int length = 0;
                for (String line; !(line = in.readLine()).isEmpty(); ) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // The number follows the 15-character prefix "content-length:", so
                        // "Content-Length: 62" gives 62.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                // read may return fewer characters than asked, so this loops until length
                // characters are in.
                for (int n = 0; n < length; n += in.read(body, n, length - n)) ;
                sent = new String(body);
                byte[] json = reply.getBytes(UTF_8);
                OutputStream out = socket.getOutputStream();
                // A minimal HTTP/1.1 reply giving the byte length of the UTF-8 body and
                // Connection: close, so the client reads exactly the JSON and does not reuse the
                // socket.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + json.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
                out.write(json);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        answer.start();
        new UserCore().yptLogin("app", "13800000000", "secret", listener);
        // Waits up to 10 seconds for the server side, then runs the main-looper work that calls
        // the listener.
        answer.join(10000);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aLoginPostsTheFieldNamesTheServerReadsAndHandsOnItsUser() throws Exception {
        login("{\"status\":200,\"msg\":\"成功\",\"data\":[{\"rtk\":\"r\",\"un\":\"u\",\"uid\":\"7\",\"pxToken\":\"t\"}]}");
        assertEquals("{\"userName\":\"13800000000\",\"password\":\"secret\",\"terminal\":\"app\"}", sent);
        assertEquals(List.of("token t"), heard);
    }

    @Test
    public void anErrorCodeReachesTheListenerAndTheLogoutCodesAlsoBroadcast() throws Exception {
        login("{\"status\":500,\"msg\":\"系统错误\"}");
        // All three replies fail; only 550 and 201, not 500, are also expected as logout
        // broadcasts carrying their message.
        login("{\"status\":550,\"msg\":\"账号已在其他设备登录\",\"data\":[]}");
        login("{\"status\":201,\"msg\":\"登录已失效\"}");
        assertEquals(List.of("500 系统错误", "550 账号已在其他设备登录", "201 登录已失效"), heard);

        List<String> logouts = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            logouts.add(intent.getAction() + " " + intent.getStringExtra(LogoutEvent.FIELD_OF_LOCATION_MESSAGE));
        }
        assertEquals(List.of("yptlogout 账号已在其他设备登录", "yptlogout 登录已失效"), logouts);
    }

    @Test
    public void aServerThatCannotBeReachedGivesTheConnectMessage() throws Exception {
        // Closing the socket before the login leaves the proxy port with no listener, so the
        // connection itself fails.
        server.close();
        new UserCore().yptLogin("app", "13800000000", "secret", listener);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("-1 系统开小差了，请稍后重试"), heard);
    }
}
