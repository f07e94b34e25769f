/*
 * Checks that a reply to a screen's request reaches it only while the screen is open. A finished
 * PersonalActivity and a removed InComeFragment get no toast, while an open PersonalActivity shows
 * the error text. Before each test the HTTP proxy properties point at a port just closed, so
 * requests fail. The IO scheduler is also replaced by a TestScheduler, so no reply runs until
 * replyArrives triggers the queued work and drains the main looper.
 */
package com.cyderia.core.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.data.App;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.ydt.common.activity.PersonalActivity;
import com.cyderia.ydt.common.fragment.InComeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The screens' requests go to a local port where nothing listens, so each ends in an error
 * reply (a toast) that is let through when the test says.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewListenerProxyTest {

    /**
     * Holds IO work until triggerActions, so a screen can be closed between sending its request
     * and getting the reply.
     */
    private final TestScheduler io = new TestScheduler();

    @Before
    public void pointTheAppAtAPortWhereNothingListens() throws IOException {
        // Binding port 0 picks a free port; the socket is closed when the try block ends, leaving
        // a port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        LongTimeoutApiFactory.init(App.getAppContext());
        RxJavaHooks.setOnIOScheduler(s -> io);
    }

    @After
    public void restore() {
        // Resets the hooks and clears the proxy so later tests use the default scheduler and
        // connect directly.
        RxJavaHooks.reset();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void replyArrives() {
        io.triggerActions();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aReplyReachesAScreenOnlyWhileItIsOpen() {
        // Finishes the activity before any reply is let through, so the error that then arrives
        // must be dropped.
        Robolectric.buildActivity(PersonalActivity.class).setup().get().finish();
        replyArrives();
        assertNull(ShadowToast.getLatestToast());

        Robolectric.buildActivity(PersonalActivity.class).setup();
        replyArrives();
        assertEquals("系统开小差了，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyForAFragmentTakenOffItsScreenIsDropped() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InComeFragment fragment = new InComeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        replyArrives();
        assertNull(ShadowToast.getLatestToast());
    }
}
