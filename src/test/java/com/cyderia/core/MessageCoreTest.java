/*
 * Checks through MessageCore, against the servers StandIns starts once for the class, that a
 * message a newly registered and logged-in user publishes shows up in that user's own list for
 * today and in a market search by a word it contains, while a search by a word it lacks finds
 * nothing.
 */
package com.cyderia.core;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.MessageBoxItemInfo;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.util.DateFormatter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MessageCoreTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aPublishedMessageIsListedAsMineAndOnTheMarket() {
        Answer.register("13800000003", "secret3");
        Answer<List<LoginBean>> login = new Answer<>();
        new UserCore().yptLogin("app", "13800000003", "secret3", login);
        // Only the token is kept, unlike Answer.logIn, which also keeps the uid.
        SPUtils.getInstance().put("pxToken", login.await().value.get(0).getPxToken());

        MessageCore messageCore = new MessageCore();
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setCat(3);
        bean.setContent("天津港提柜 送北京顺义 20GP");
        bean.setYunfei("800");
        bean.setIsSettleCarriage(1);
        bean.setSequenceNo("S-1");
        Answer<List> released = new Answer<>();
        messageCore.releaseInformation(bean, released);
        // A null error means onError was never called.
        assertEquals(null, released.await().error);

        // Today is both start and end of the range, so the list covers the day of publishing.
        String today = DateFormatter.formatDate(new Date());
        Answer<List<ReleaseInfoModel>> mine = new Answer<>();
        messageCore.getMyRelease(today, today, 0, mine);
        // get(0) expects the message just published to head the list.
        assertEquals("S-1", mine.await().value.get(0).getSequenceNo());

        Answer<MessageBoxItemInfo> found = new Answer<>();
        messageCore.searchMarketMessage(0, 1, 20, "OR", Arrays.asList("顺义"), null, null, null, found);
        // 顺义 occurs in the published content, so the first hit is that message.
        assertEquals("天津港提柜 送北京顺义 20GP", found.await().value.getList().get(0).getMessageContent());
        Answer<MessageBoxItemInfo> other = new Answer<>();
        messageCore.searchMarketMessage(0, 1, 20, "OR", Collections.singletonList("上海"), null, null, null, other);
        assertEquals(0, other.await().value.getList().size());
    }
}
