package com.cyderia.core;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class OrderCoreTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** The running waybill tab (OrderListFragment 14) with WayBillFragment's default open date range. */
    private static OrderListModel firstRunningOrder(OrderCore orderCore) {
        Answer<List<OrderListModel>> running = new Answer<>();
        orderCore.getMyApplyList(1, 10, 14, "", "", running);
        return running.await().value.get(0);
    }

    @Test
    public void anAppliedOrderIsListedAsRunningAndConfirmingTheFreightDealsIt() {
        Answer.register("13800000021", "secret21");
        Answer<List<LoginBean>> login = new Answer<>();
        new UserCore().yptLogin("app", "13800000021", "secret21", login);
        SPUtils.getInstance().put("pxToken", login.await().value.get(0).getPxToken());
        MessageCore messageCore = new MessageCore();
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent("宁波港提柜 送杭州萧山 40HQ");
        bean.setYunfei("1200");
        bean.setSequenceNo("S-21");
        Answer<List> released = new Answer<>();
        messageCore.releaseInformation(bean, released);
        assertEquals(null, released.await().error);
        Answer<List> applied = new Answer<>();
        messageCore.applyOrder("db", "tb", "S-21", "浙B12345", "v1", applied);
        assertEquals(null, applied.await().error);

        OrderCore orderCore = new OrderCore();
        OrderListModel order = firstRunningOrder(orderCore);
        assertEquals("S-21", order.getSequenceNo());
        assertEquals("0", order.getIsMakeSure());
        Answer<List> confirmed = new Answer<>();
        orderCore.updateMakeSure(order.getDbName(), order.getTableName(), order.getApplyId(), order.getSequenceNo(),
                new BigDecimal("1100"), confirmed);
        assertEquals(null, confirmed.await().error);

        order = firstRunningOrder(orderCore);
        assertEquals("1", order.getStatus());
        assertEquals("1", order.getIsMakeSure());
        assertEquals("1100", order.getYunfei());
    }
}
