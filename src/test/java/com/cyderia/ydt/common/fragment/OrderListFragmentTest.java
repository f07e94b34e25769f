package com.cyderia.ydt.common.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.google.gson.JsonParser;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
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
        Answer.logIn(consignor, "secret");
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent("宁波港提柜 送杭州萧山 40HQ");
        bean.setYunfei("1200");
        bean.setSequenceNo(sequenceNo);
        Answer<List> released = new Answer<>();
        new MessageCore().releaseInformation(bean, released);
        assertEquals(null, released.await().error);
        Answer.logIn(driver, "secret");
        Answer<List> applied = new Answer<>();
        new MessageCore().applyOrder("db", "tb", sequenceNo, "浙B12345", "v1", applied);
        assertEquals(null, applied.await().error);

        WayBillFragment.currentTab = -1; // static: a waybill tab of an earlier test leaves it set
        ActivityController<ConsignorActivity> main = Robolectric.buildActivity(ConsignorActivity.class).setup();
        main.get().findViewById(R.id.service_tab).performClick();
        RecyclerView rows = main.get().findViewById(R.id.child_container_layout).findViewById(R.id.recycler);
        Answer.runUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_changeCar) != null);
        return rows.getChildAt(0);
    }

    /** What the HTTP stand-in kept of the logged-in user's requests to path (its answer to a GET of it). */
    private static int kept(String path) throws Exception {
        URLConnection connection = new URL("http://gateway.example/" + path).openConnection();
        connection.setRequestProperty("token", LoginModel.getPxToken());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data").size();
        }
    }

    @Test
    public void changingTheCarCanBeCancelledAndConfirmedAndSendsOnce() throws Exception {
        View row = runningWaybill("13800000051", "13800000052", "S-51");
        View decor = row.getRootView();

        row.findViewById(R.id.tv_changeCar).performClick();
        decor.findViewById(R.id.cancel_tv).performClick();
        Answer.runUntil(() -> decor.findViewById(R.id.cancel_tv) == null);
        assertEquals(0, kept("freight/assignOrderToDriver"));

        row.findViewById(R.id.tv_changeCar).performClick();
        ((EditText) decor.findViewById(R.id.et_platNumber)).setText("浙B54321");
        decor.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(null, decor.findViewById(R.id.confirm_tv));
        assertEquals(1, kept("freight/assignOrderToDriver"));
    }
}
