package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyderia.core.Answer;
import com.cyderia.data.module.User;
import com.cyderia.data.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIns;

/** Familiar drivers added by their mobile: a registered one is found, an unknown one is not. */
@RunWith(RobolectricTestRunner.class)
public class AddFamiliarCarActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static AddFamiliarCarActivity lookUp(String mobile) {
        AddFamiliarCarActivity screen = Robolectric.buildActivity(AddFamiliarCarActivity.class).setup().get();
        screen.viewFinder.phoneView.setText(mobile);
        screen.viewFinder.nextButton.performClick();
        Answer.runUntil(() -> screen.viewFinder.tipView.length() > 0);
        return screen;
    }

    @Test
    public void twoRegisteredDriversAreAddedByPhone() {
        Answer.register("13800000081", "secret81");
        Answer.register("13800000082", "secret82");
        User consignor = new User();
        consignor.userident = "10080";
        UserSession.save(consignor);
        assertEquals("该用户尚未注册", lookUp("13900000080").viewFinder.tipView.getText().toString());

        for (String mobile : new String[]{"13800000081", "13800000082"}) {
            AddFamiliarCarActivity screen = lookUp(mobile);
            assertEquals("该用户已经注册 张三", screen.viewFinder.tipView.getText() + " " + screen.viewFinder.nameView.getText());
            // The car is picked on SelectCarInfoActivity.
            shadowOf(screen).clearNextStartedActivities();
            screen.viewFinder.carInfoView.performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("car_info_field", "9.6米 厢式"));
            screen.viewFinder.okButton.performClick();
            Answer.runUntil(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }
}
