/*
 * Sets up a running waybill end to end against the StandIns servers, then works the change-car
 * dialog on its row in ConsignorActivity's service tab. runningWaybill registers a consignor and a
 * driver, publishes a message as the consignor and applies for it as the driver with one plate. It
 * returns the first row once its change-car button is bound. The test then adds a second vehicle
 * and cancels a change, checking through OrderCore that the plate is unchanged. Finally it
 * confirms the change and waits for the row to show the new plate.
 */
package com.cyderia.ydt.common.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.CarCore;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OrderCore;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandIns;

/** The driver's running waybills (ConsignorActivity's waybill tab) and the dialogs of a row. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }


    /** A consignor publishes a message, the driver applies; the driver's waybill tab shows the order's row. */
    private static View runningWaybill(String consignor, String driver, String sequenceNo) {
        Answer.register(consignor, "secret");
        Answer.register(driver, "secret");
        // Logging in sets who the following core calls act for: first the consignor publishes,
        // then the driver applies.
        Answer.logIn(consignor, "secret");
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent("宁波港提柜 送杭州萧山 40HQ");
        bean.setYunfei("1200");
        // The sequence number links the published message to the driver's application below, so
        // each call of this helper needs its own.
        bean.setSequenceNo(sequenceNo);
        Answer<List> released = new Answer<>();
        new MessageCore().releaseInformation(bean, released);
        assertEquals(null, released.await().error);
        Answer.logIn(driver, "secret");
        Answer<List> applied = new Answer<>();
        // The driver applies with plate 浙B12345; a cancelled change must leave this plate in
        // place.
        new MessageCore().applyOrder("db", "tb", sequenceNo, "浙B12345", "v1", applied);
        assertEquals(null, applied.await().error);

        WayBillFragment.currentTab = -1; // static: a waybill tab of an earlier test leaves it set
        // The main screen is built as the driver, the user logged in last.
        ActivityController<ConsignorActivity> main = Robolectric.buildActivity(ConsignorActivity.class).setup();
        Answer.dismissCertificationPrompt(main.get().getWindow().getDecorView()); // the driver has none
        main.get().findViewById(R.id.service_tab).performClick();
        RecyclerView rows = main.get().findViewById(R.id.child_container_layout).findViewById(R.id.recycler);
        // Waits until a row exists and has bound its change-car button, not merely until the list
        // is non-empty.
        Answer.runUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_changeCar) != null);
        return rows.getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void changingTheCarCanBeCancelledAndConfirmedAndTheRowShowsTheNewPlate() {
        View row = runningWaybill("13800000051", "13800000052", "S-51");
        // The list is kept so that, after confirming, the first row is read from it again instead
        // of through the old row view.
        RecyclerView rows = (RecyclerView) row.getParent();
        View decor = row.getRootView();
        Answer<List> added = new Answer<>(); // the driver's second vehicle, as CarManagerListActivity's 添加车辆 adds it
        new CarCore().addUserVehicle("浙B54321", added);
        assertEquals(null, added.await().error);

        row.findViewById(R.id.tv_changeCar).performClick();
        ((EditText) decor.findViewById(R.id.et_platNumber)).setText("浙B54321");
        // Typing the plate fills the driver fields; the wait ends once the phone field is
        // non-empty.
        Answer.runUntil(() -> text(decor, R.id.tv_driverPhone).length() > 0);
        assertEquals("张三 13800000052 车辆行驶证、道路运输证未认证", text(decor, R.id.tv_driverName) + " "
                + text(decor, R.id.tv_driverPhone) + " " + text(decor, R.id.tv_status));
        decor.findViewById(R.id.cancel_tv).performClick();
        // The dialog's views leaving the window mark it as dismissed.
        Answer.runUntil(() -> decor.findViewById(R.id.cancel_tv) == null);
        Answer<List<OrderListModel>> running = new Answer<>();
        // Reads the running list from the server rather than from the screen, so the check shows
        // that the cancel changed nothing there.
        new OrderCore().getMyApplyList(1, 10, 14, "", "", running);
        assertEquals("浙B12345", running.await().value.get(0).getPlateNumber());

        row.findViewById(R.id.tv_changeCar).performClick();
        ((EditText) decor.findViewById(R.id.et_platNumber)).setText("浙B54321");
        decor.findViewById(R.id.confirm_tv).performClick();
        // Waits for the list row itself to show the new plate, then checks the success toast.
        Answer.runUntil(() -> "浙B54321".equals(text(rows.getChildAt(0), R.id.tv_platNumber)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("浙B54321", text(rows.getChildAt(0), R.id.tv_platNumber));
    }
}
