/*
 * Drives MoneyCore against the servers StandIns starts once for the class. One test pays an
 * information fee by WeChat, marks the order paid on MoneyServer and reads the order back. The
 * other checks that a refused money login passes on the server's own message. Each test registers
 * its own account through Answer and signs in only by saving a User to UserSession, so the cores
 * work from that session rather than from a login call.
 */
package com.cyderia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyderia.data.module.MoneyResult;
import com.cyderia.data.module.Order;
import com.cyderia.data.module.User;
import com.cyderia.data.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MoneyServer;
import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MoneyCoreTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Puts the credentials straight into UserSession with a userident of "U-" plus the username,
     * so no login request is made and the password need not match the registered one.
     */
    private static void signIn(String username, String password) {
        User user = new User();
        user.username = username;
        user.password = password;
        user.userident = "U-" + username;
        UserSession.save(user);
    }

    @Test
    public void anInformationFeePaidByWeChatIsRecordedForThePayee() {
        Answer.register("13800000004", "secret4");
        signIn("13800000004", "secret4");
        MoneyCore moneyCore = new MoneyCore();
        String tNumber = Answer.fee("12.5", "13900000009", "天津到北京 整车");
        Answer<String> prepay = new Answer<>();
        moneyCore.payMoney("12.5", tNumber, "信息费", "", MoneyCore.PAY_TYPE_WECHAT, "56888ydt", prepay);
        // The prepay reply must contain a prepayid made of wx followed by the order number; on
        // failure the whole reply is the assertion message.
        assertTrue(prepay.await().value, prepay.value.contains("\"prepayid\":\"wx" + tNumber));
        // Marks the order paid on MoneyServer before its detail is read, so the state checked
        // below is the one after payment.
        MoneyServer.setPaid(tNumber);

        Answer<Order> detail = new Answer<>();
        moneyCore.getOrderDetail(tNumber, detail);
        Order order = detail.await().value;
        // The amount comes back in hundredths: the "12.5" paid above becomes 1250.
        assertEquals(1250, order.TAmount);
        assertEquals(6, order.TState);
        assertEquals("13900000009", order.TUserNameTo);
    }

    @Test
    public void theMoneyLoginRefusesAWrongPasswordWithTheServersMessage() {
        Answer.register("13800000005", "secret5");
        // Signs in with a password other than the registered one, so the login inside loadAccount
        // is refused and its error carries the server's text.
        signIn("13800000005", "wrong");
        Answer<MoneyResult> account = new Answer<>();
        new MoneyCore().loadAccount(account);
        assertEquals("用户名或密码错误", account.await().error);
    }
}
