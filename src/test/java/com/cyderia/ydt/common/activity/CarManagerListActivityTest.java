package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.cyderia.core.Answer;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class CarManagerListActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aVehicleIsAddedThroughTheAddCarDialog() {
        CarManagerListActivity screen = Robolectric.buildActivity(CarManagerListActivity.class).setup().get();
        Answer.runUntil(() -> screen.viewFinder.recyclerView.getAdapter().getItemCount() > 0); // the empty list came
        View decor = screen.getWindow().getDecorView();

        screen.viewFinder.tvAddCar.performClick();
        ((EditText) decor.findViewById(R.id.tv)).setText("浙B12345");
        decor.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, decor.findViewById(R.id.confirm_tv)); // the dialog closed
    }
}
