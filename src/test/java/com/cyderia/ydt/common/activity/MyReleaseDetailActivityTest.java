/*
 * Follows one release from publishing to a deal across two accounts, using Answer.logIn to switch
 * the logged-in user between steps. The consignor releases a message, the driver applies to it by
 * its sequence number and confirms a freight of 1100. The consignor then opens the release detail,
 * accepts the applicant in ReceiveUserListActivity, and sees the status and freight update once
 * the screen resumes. The sequence number S-31 is what ties the application to the release.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OrderCore;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.util.DateFormatter;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseDetailActivityTest {

    @BeforeClass
    public static void startServers() {
        // Runs once for the class, so the two accounts registered below stay on the server for the
        // whole test.
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }


    @Test
    public void theConsignorDealsWithTheDriverWhoAppliedAndConfirmedTheFreight() {
        Answer.register("13800000031", "secret31");
        Answer.register("13800000032", "secret32");
        Answer.logIn("13800000031", "secret31");
        MessageCore messageCore = new MessageCore();
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent("宁波港提柜 送杭州萧山 40HQ");
        bean.setYunfei("1200");
        // applyOrder below names the release by this sequence number.
        bean.setSequenceNo("S-31");
        Answer<List> released = new Answer<>();
        messageCore.releaseInformation(bean, released);
        assertEquals(null, released.await().error);

        // The driver applies and confirms his freight (OrderListFragment's running tab, 14).
        Answer.logIn("13800000032", "secret32");
        Answer<List> applied = new Answer<>();
        messageCore.applyOrder("db", "tb", "S-31", "浙B12345", "v1", applied);
        assertEquals(null, applied.await().error);
        OrderCore orderCore = new OrderCore();
        Answer<List<OrderListModel>> running = new Answer<>();
        // This asks for page 1, 10 rows, status 14. get(0) is this driver's only application,
        // since the account was just registered.
        orderCore.getMyApplyList(1, 10, 14, "", "", running);
        OrderListModel order = running.await().value.get(0);
        Answer<List> confirmed = new Answer<>();
        // The order's own database, table, apply id and sequence number identify the application.
        // The confirmed freight is 1100, below the 1200 released.
        orderCore.updateMakeSure(order.getDbName(), order.getTableName(), order.getApplyId(), order.getSequenceNo(),
                new BigDecimal("1100"), confirmed);
        assertEquals(null, confirmed.await().error);

        // The consignor opens it from the open tab of "my releases" (PublishCarFragment, status 0).
        Answer.logIn("13800000031", "secret31");
        // Today as both the start and the end limits the query to releases made today, and status
        // 0 to open ones.
        String today = DateFormatter.formatDate(new Date());
        Answer<List<ReleaseInfoModel>> mine = new Answer<>();
        messageCore.getMyRelease(today, today, 0, mine);
        ActivityController<MyReleaseDetailActivity> detail = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), mine.await().value.get(0), 0)).setup();
        MyReleaseDetailViewFinder screen = detail.get().viewFinder;
        // Status and applicant count are awaited together, so the checks never run on a screen
        // loaded halfway.
        Answer.runUntil(() -> "未成交".contentEquals(screen.tvStatus.getText()) && "1".contentEquals(screen.tvReceiveName.getText()));
        assertEquals("1", screen.tvReceiveName.getText().toString()); // applicants

        screen.layoutReceive.performClick();
        ReceiveUserListActivity applicants = Robolectric.buildActivity(ReceiveUserListActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        RecyclerView rows = applicants.viewFinder.recyclerview;
        Answer.runUntil(() -> rows.getChildCount() > 0);
        TextView confirm = rows.getChildAt(0).findViewById(R.id.tv_confirm);
        // 成交 shows on the row only because the driver confirmed his freight above.
        assertEquals("成交", confirm.getText().toString()); // the driver confirmed his freight
        confirm.performClick();
        View dialogConfirm = applicants.getWindow().getDecorView().findViewById(R.id.confirm_tv);
        dialogConfirm.performClick();
        // The applicant list finishes once the deal is done, which the wait uses as its signal.
        Answer.runUntil(applicants::isFinishing);

        // Pausing and resuming the detail screen makes it show the new status without rebuilding
        // the activity.
        detail.pause().resume();
        Answer.runUntil(() -> "已成交".contentEquals(screen.tvStatus.getText()));
        assertEquals("已成交", screen.tvStatus.getText().toString());
        // The freight shown is the driver's confirmed 1100, not the 1200 released.
        assertEquals("运费：1100", screen.tvYunfei.getText().toString());
    }
}
