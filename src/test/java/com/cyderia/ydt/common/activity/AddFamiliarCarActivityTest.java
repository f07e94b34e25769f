package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyderia.core.Answer;
import com.cyderia.core.CarCore;
import com.cyderia.data.module.CarModel;
import com.cyderia.data.module.User;
import com.cyderia.data.module.reqeuest.UpdateRoatFrontRequestBean;
import com.cyderia.data.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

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
        // The driver's vehicle, as his car screens save it (the road transport licence), prefills the form.
        Answer.logIn("13800000081", "secret81");
        CarCore cars = new CarCore();
        Answer<List> added = new Answer<>();
        cars.addUserVehicle("浙B10081", added);
        added.await();
        Answer<List<CarModel>> vehicles = new Answer<>();
        cars.vehicleList("", vehicles);
        UpdateRoatFrontRequestBean licence = new UpdateRoatFrontRequestBean();
        licence.setVehicleId(vehicles.await().value.get(0).getVehicleId());
        licence.setDlys_CarType("厢式货车");
        licence.setDlys_Length(new BigDecimal("9.6"));
        licence.setDlys_Tonnage(new BigDecimal("18"));
        Answer<List> saved = new Answer<>();
        cars.updRoadTransportLicenseFApp(licence, saved);
        saved.await();
        AddFamiliarCarActivity found = lookUp("13800000081");
        assertEquals("9.6米 厢式货车 18", found.viewFinder.carInfoView.getText() + " " + found.viewFinder.loadView.getText());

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
