package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyderia.core.Answer;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void confirmingTheDialogClosesItOnceAndCancelsTheAccount() {
        CancelAccountActivity screen = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();

        screen.viewFinder.tvDoCancel.performClick();
        decor.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(screen::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(true, screen.isFinishing());
        assertEquals(null, decor.findViewById(R.id.confirm_tv));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); // no dismissal restarts
    }
}
