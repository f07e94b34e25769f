/*
 * Helpers that make logins, published messages and waybills by calling the cores in the order the
 * app's screens do, for other tests to start from. logIn keeps the login values in SPUtils and the
 * user's info in UserInfoModel, and the later steps rely on that state, so each step acts as
 * whoever logged in last. deal chains them: the consignor publishes, the driver applies and
 * confirms at 1000, and the consignor confirms the first applicant. complete then runs the
 * driver's arrival and completion on that waybill.
 */
package com.cyderia.core;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.ConfirmReceiveRequestBean;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * Logins, releases and waybills made through the cores as the screens call them (password "secret"):
 * LoginActivity's login, ReleaseInfoActivity's publish, MessageActivity's application,
 * OrderListFragment's and ReceiveUserListActivity's confirmations of the freight (1000).
 */
public class Waybills {

    public static void logIn(String userName) {
        Answer<List<LoginBean>> login = new Answer<>();
        // Every helper logs in with the password "secret" on the app terminal and uses the first
        // LoginBean of the reply.
        new UserCore().yptLogin("app", userName, "secret", login);
        LoginBean bean = login.await().value.get(0);
        // publish reads un back from here as the message's telephone, so a login must come before
        // it.
        SPUtils.getInstance().put("rtk", bean.getRtk());
        SPUtils.getInstance().put("uid", bean.getUid());
        SPUtils.getInstance().put("un", bean.getUn());
        SPUtils.getInstance().put("pxToken", bean.getPxToken());
        Answer<List<UserInfoModel>> info = new Answer<>();
        new UserCore().getUserInfo(info);
        // Also sets the user's info on UserInfoModel, where it is read statically.
        UserInfoModel.setUserInfo(info.await().value.get(0));
    }

    /** The logged-in user publishes content as a message of cat (2 拼箱, 3 散货, 5 常用), paid as pay (isSettleCarriage). */
    public static String publish(String content, int cat, int pay) {
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent(content);
        bean.setCat(cat);
        bean.setIsSettleCarriage(pay);
        // Two units at a freight of 1000; the sequence number is a fresh random UUID, and it is
        // what publish returns to identify the message.
        bean.setNum(2);
        bean.setYunfei("1000");
        bean.setTelMsg(SPUtils.getInstance().getString("un"));
        bean.setSequenceNo(UUID.randomUUID().toString());
        Answer<List> released = new Answer<>();
        new MessageCore().releaseInformation(bean, released);
        // A refused release fails the calling test with the server's error instead of returning a
        // number for a message that was not stored.
        if (released.await().error != null) {
            throw new AssertionError(released.error);
        }
        return bean.getSequenceNo();
    }

    /** The consignor's message taken by the driver (浙B12345) at 1000; the consignor is logged in after. */
    public static String deal(String consignor, String driver, String content, int cat, int pay) {
        logIn(consignor);
        String no = publish(content, cat, pay);
        logIn(driver);
        Answer<List> applied = new Answer<>();
        new MessageCore().applyOrder("freight", "messages", no, "浙B12345", "v1", applied);
        applied.await();
        Answer<List<OrderListModel>> running = new Answer<>();
        // Reads the first 100 of the driver's applications and confirms only the one whose
        // sequence number is this message's, at the same 1000.
        new OrderCore().getMyApplyList(1, 100, 14, "", "", running);
        for (OrderListModel order : running.await().value) {
            if (order.getSequenceNo().equals(no)) {
                Answer<List> confirmed = new Answer<>();
                new OrderCore().updateMakeSure(order.getDbName(), order.getTableName(), order.getApplyId(), no,
                        new BigDecimal("1000"), confirmed);
                confirmed.await();
            }
        }
        logIn(consignor);
        Answer<ReceiveUserInfoModel> applicants = new Answer<>();
        new MessageCore().msgApplyList(no, "messages", "freight", applicants);
        ConfirmReceiveRequestBean bean = new ConfirmReceiveRequestBean();
        // Confirms the first applicant listed for the message, at the freight it was published
        // with.
        bean.setApplyId(applicants.await().value.getDs().get(0).getApplyId() + "");
        bean.setSequenceNo(no);
        bean.setYunfei("1000");
        Answer<List> dealt = new Answer<>();
        new MessageCore().updateSenderMakeSure(bean, dealt);
        if (dealt.await().error != null) {
            throw new AssertionError(dealt.error);
        }
        return no;
    }

    /** The logged-in driver's 到厂 and 完成 on the waybill of message no, as OrderListFragment calls them. */
    public static void complete(String no) {
        Answer<List<ShippingNoteInfo>> arrived = new Answer<>();
        // Arrival, then completion, in the order the screen calls them; only the completion's
        // error fails the test.
        new OrderCore().getloading(no, "freight", "messages", "", "", arrived);
        arrived.await();
        Answer<List<ShippingNoteInfo>> completed = new Answer<>();
        new OrderCore().getReceiptConfirmation(no, "freight", "messages", "", "", completed);
        if (completed.await().error != null) {
            throw new AssertionError(completed.error);
        }
    }
}
