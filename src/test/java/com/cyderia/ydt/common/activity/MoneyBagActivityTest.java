/*
 * Exercises the wallet screens end to end: setting a pay password, recharging, withdrawing,
 * managing bank cards, merchant details, identity checks, paying and cancelling fees, and looking
 * up banks by card number. Most tests call logIn with a phone number of their own, which registers
 * it, logs it in to both APIs and stores its session and user info. They then put money in with
 * recharge, which orders a WeChat top-up and marks it paid on MoneyServer. A tap that starts
 * another screen is preceded by clearStarted so the next recorded start belongs to that tap, and
 * outcomes are read from toasts with toastAfter or polled with Answer.runUntil.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.cargo.wxapi.WXPayEntryActivity;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.Answer;
import com.cyderia.core.MoneyCore;
import com.cyderia.core.UserCore;
import com.cyderia.data.module.BankInfo;
import com.cyderia.data.module.CardBankResult;
import com.cyderia.data.module.ChildBankInfo;
import com.cyderia.data.module.MoneyResult;
import com.cyderia.data.module.User;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.pay.SharedPrefsHelper;
import com.cyderia.data.module.reqeuest.SaveEnterPriseBankCardRequest;
import com.cyderia.data.module.reqeuest.SaveEnterPriseUserInfoRequest;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.adapter.BankCardAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.ApiServer;
import server.MoneyServer;
import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MoneyBagActivityTest {

    @BeforeClass
    public static void startServers() {
        // The servers live for the whole class, so each test keeps its accounts apart by using its
        // own phone numbers.
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Registers userName (also the mobile) and logs it in on the API and the money API, its user
     * info kept as the app keeps it.
     */
    private static void logIn(String userName) {
        Answer.register(userName, "secret");
        Answer.logIn(userName, "secret");
        User user = new User();
        user.username = userName;
        user.password = "secret";
        // The stored session's userident is the user name with a U- prefix, for example
        // U-13800001701.
        user.userident = "U-" + userName;
        UserSession.save(user);
        Answer<List<UserInfoModel>> info = new Answer<>();
        new UserCore().getUserInfo(info);
        // UserInfoModel is given the first entry the server returns, next to the session saved
        // above.
        UserInfoModel.setUserInfo(info.await().value.get(0));
    }

    /**
     * Asks to pay yuan into the balance by WeChat, unpaid; its number.
     */
    private static String rechargeOrder(String yuan) {
        Answer<String> prepay = new Answer<>();
        new MoneyCore().recharge(yuan, "56888ydt", prepay);
        // Pulls the order number out of the prepay text: the word characters after the leading wx
        // of prepayid, so a prepayid of wxABC123 yields ABC123. If the pattern does not match,
        // replaceAll returns the whole text unchanged.
        return prepay.await().value.replaceAll(".*\"prepayid\":\"wx(\\w+)\".*", "$1");
    }

    /**
     * Pays yuan into the balance by WeChat, which the test marks paid.
     */
    private static void recharge(String yuan) {
        // Marking the order paid on MoneyServer credits the balance without any WeChat response.
        MoneyServer.setPaid(rechargeOrder(yuan));
    }

    /**
     * Empties the started-activity queues (shared by all activities) before a tap whose start is read.
     */
    static void clearStarted(Activity activity) {
        // Each call pops one queued start, and the second queue is read only when the first one
        // yields nothing. The loop ends only when both queues are empty at once.
        while (shadowOf(activity).getNextStartedActivity() != null
                || shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drained
        }
    }

    private static String toastAfter(Runnable tap) {
        // Without the reset, a toast left from an earlier tap would end the wait at once and be
        // returned.
        ShadowToast.reset();
        tap.run();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(RecyclerView rows, int row, int id) {
        // The row must already be laid out, so callers wait on the child count before calling
        // this.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void thePayPasswordSetOnSetPayPwdLetsAWithdrawalTakeTheAmountOffTheWallet() {
        logIn("13800001701");
        recharge("50");
        SetPayPwdActivity screen = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        SetPayPwdViewFinder pwd = screen.viewFinder;
        // Waits until the screen has loaded the user's phone number.
        Answer.runUntil(() -> "13800001701".contentEquals(pwd.tvUserPhone.getText()));
        pwd.tvSend.performClick();
        // The screen shows nothing when the send is answered: its token for the code is awaited.
        Answer.runUntil(() -> ReflectionHelpers.getField(screen, "outTradeNo") != null);
        pwd.etPayPwd.setText("246810");
        pwd.etPayPwdAgain.setText("246810");
        // A wrong code is tried first to see the refusal, then the code taken from the recorded
        // SMS.
        pwd.etSmsCode.setText("000000");
        assertEquals("验证码错误", toastAfter(pwd.tvNext::performClick));
        pwd.etSmsCode.setText(ApiServer.lastSms("13800001701").replaceAll("\\D", ""));
        assertEquals("操作成功", toastAfter(pwd.tvNext::performClick));

        ActivityController<MoneyBagActivity> bag = Robolectric.buildActivity(MoneyBagActivity.class).setup();
        MoneyBagViewFinder wallet = bag.get().viewFinder;
        // The 50 recharged shows as usable balance, with nothing frozen.
        Answer.runUntil(() -> "50.00".contentEquals(wallet.tvUseBlance.getText()));
        assertEquals("0.00", wallet.tvNoUseMoney.getText().toString());
        clearStarted(bag.get());
        wallet.layoutTx.performClick();
        TxMarkActivity mark = Robolectric.buildActivity(TxMarkActivity.class, shadowOf(bag.get()).getNextStartedActivity()).setup().get();
        // A non-numeric amount is refused with a toast.
        mark.viewFinder.etTxMoney.setText("二十");
        mark.viewFinder.etTxTvmark.setText("运费");
        assertEquals("请输入正确的提现金额", toastAfter(mark.viewFinder.tvConfirm::performClick));
        mark.viewFinder.etTxMoney.setText("20");
        mark.viewFinder.etTxTvmark.setText("运费");
        clearStarted(mark);
        mark.viewFinder.tvConfirm.performClick();
        // The confirm screen is started for a result only once the tap has been handled. The test
        // therefore waits for it to be queued, peeking so the entry stays for the read below.
        Answer.runUntil(() -> shadowOf(mark).peekNextStartedActivityForResult() != null);
        TxConfirmActivity confirm = Robolectric.buildActivity(TxConfirmActivity.class,
                shadowOf(mark).getNextStartedActivityForResult().intent).setup().get();
        // A wrong pay password is refused before the one set above succeeds.
        confirm.viewFinder.etTxPwd.setText("135790");
        assertEquals("支付密码错误", toastAfter(confirm.viewFinder.tvConfirm::performClick));
        confirm.viewFinder.etTxPwd.setText("246810");
        assertEquals("提现成功", toastAfter(confirm.viewFinder.tvConfirm::performClick));

        // Pausing and resuming makes the wallet reload, and 50 less the 20 withdrawn leaves 30.00.
        bag.pause().resume();
        Answer.runUntil(() -> "30.00".contentEquals(wallet.tvUseBlance.getText()));
        assertEquals("30.00", wallet.tvUseBlance.getText().toString());
        clearStarted(bag.get());
        wallet.viewTxRecorder.performClick();
        RecyclerView records = Robolectric.buildActivity(TxRecorderActivity.class, shadowOf(bag.get()).getNextStartedActivity())
                .setup().get().viewFinder.recyclerView;
        Answer.runUntil(() -> records.getChildCount() > 0);
        assertEquals("20.00", text(records, 0, R.id.tv_money));
        // The new withdrawal is the first record and is still in progress.
        assertEquals("处理中", text(records, 0, R.id.tv_status));

        // The user info's balance fields, as the older wallet page and the shop read them.
        MyMoneyBagViewFinder older = Robolectric.buildActivity(MyMoneyBagActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> "30.00".contentEquals(older.tvCashBlance.getText()));
        // The two 1000.00 figures do not move with the 50 recharged or the 20 withdrawn.
        assertEquals("消费金\n1000.00", older.tvBlance.getText().toString());
        assertEquals("剩余油费:1000.00",
                Robolectric.buildActivity(ShopMallActivity.class).setup().get().viewFinder.lastOilCost.getText().toString());
    }

    /**
     * Adds a card on BankInfo as BankList opens it, the bank chosen as ChooseOpenBank returns it.
     */
    private static void addCard(BankListActivity list, String number, String bankTypeId, String bankName) {
        // The add tap starts BankInfoActivity, so the queue is drained first to make its intent
        // the one that is read.
        clearStarted(list);
        list.viewFinder.layoutAddBack.performClick();
        BankInfoActivity info = Robolectric.buildActivity(BankInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        info.viewFinder.civBankNo.setValue(number);
        info.viewFinder.civPhone.setValue("13800001702");
        clearStarted(info);
        // The bank picker is not built. Its result, carrying the given name and type id, is handed
        // to the form as if the user had chosen it.
        info.viewFinder.tvBankName.performClick();
        Intent chosen = new Intent().putExtra("bankName", bankName).putExtra("bankTypeId", bankTypeId);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        // Submission is confirmed by a toast only; the list picks up the card when it reloads.
        assertEquals("提交成功", toastAfter(info.viewFinder.tvOk::performClick));
    }

    @Test
    public void twoCardsAddedOnBankListAreListedOneSetDefaultAndOneDeleted() {
        logIn("13800001702");
        ActivityController<BankListActivity> controller = Robolectric.buildActivity(BankListActivity.class).setup();
        BankListActivity list = controller.get();
        addCard(list, "6222021234567890", "3", "中国工商银行");
        addCard(list, "6227001234567891", "5", "中国建设银行");
        // The list reloads on resume, so both cards added show afterwards.
        controller.pause().resume();
        RecyclerView rows = list.viewFinder.recyclerView;
        Answer.runUntil(() -> rows.getChildCount() == 2);
        // The card added last is listed first. Its number is masked to the first four and last
        // four digits, so 6227001234567891 shows as 6227********7891.
        assertEquals("中国建设银行", text(rows, 0, R.id.tv_bankName));
        assertEquals("6227********7891", text(rows, 0, R.id.tv_bank_no));
        // The older card, in row 1, offers to become the default.
        assertEquals("设为默认", text(rows, 1, R.id.tv_do));

        // After the tap, row 1 shows the default label and row 0 offers the action instead, so
        // only one of the two cards is the default.
        rows.getChildAt(1).findViewById(R.id.tv_do).performClick();
        Answer.runUntil(() -> "　默认　".equals(text(rows, 1, R.id.tv_do)));
        assertEquals("　默认　", text(rows, 1, R.id.tv_do));
        assertEquals("设为默认", text(rows, 0, R.id.tv_do));

        // Deleted through the screen's core (its confirm dialog's buttons are being mended elsewhere).
        Answer<List> deleted = new Answer<>();
        // Deletes row 0's card by the id held in the adapter's data, then refreshes the list by
        // hand as a pull would.
        list.accountMoneyCore.delBankCard(((BankCardAdapter) rows.getAdapter()).getData().get(0).getUserBankCardId(), deleted);
        // A null error means the server accepted the delete.
        assertEquals(null, deleted.await().error);
        list.onRefresh(list.viewFinder.refreshLayout);
        Answer.runUntil(() -> rows.getChildCount() == 1);
        assertEquals("中国工商银行", text(rows, 0, R.id.tv_bankName));
    }

    @Test
    public void merchantInfoShowsThePrincipalAndTheSettlementCardAsSaved() {
        logIn("13800001703");
        // The principal and the settlement card are saved through AccountMoneyCore directly; three
        // screens are then checked for them.
        AccountMoneyCore core = new AccountMoneyCore();
        SaveEnterPriseUserInfoRequest person = new SaveEnterPriseUserInfoRequest();
        person.setPrincipalPerson("张三");
        person.setPrincipalCertNo("330106199001011234");
        person.setPrincipalMobile("13800001703");
        person.setAddress("文三路1号");
        Answer<List> savedPerson = new Answer<>();
        core.saveEnterpriseUserInfo(person, savedPerson);
        assertEquals(null, savedPerson.await().error);
        // The bank and the branch in Hangzhou, as OpenBankCardActivity's pickers offer them.
        Answer<List<BankInfo>> banks = new Answer<>();
        core.getBankList(banks);
        // Picks the bank by name from the list. get() throws if no bank has that name, which fails
        // the test.
        BankInfo icbc = banks.await().value.stream().filter(b -> b.getBankName().equals("中国工商银行")).findFirst().get();
        Answer<List<ChildBankInfo>> branches = new Answer<>();
        core.getBankChildList(330100, icbc.getBankTypeId(), "", branches);
        // Two branches are expected; the first is used for the card and is checked on the screens.
        assertEquals(2, branches.await().value.size());
        SaveEnterPriseBankCardRequest card = new SaveEnterPriseBankCardRequest();
        card.setMerchantName("张三");
        // The card number is sent through setCertNo, and the screen shows it as the bank number.
        card.setCertNo("6222021234567890");
        card.setBankTypeId(icbc.getBankTypeId());
        card.setBankBranchId(branches.value.get(0).getBankBranchId());
        Answer<List> savedCard = new Answer<>();
        core.saveEnterpriseBankInfo(card, savedCard);
        assertEquals(null, savedCard.await().error);

        MerchantInfoViewFinder shown = Robolectric.buildActivity(MerchantInfoActivity.class).setup().get().viewFinder;
        // Waits for the account name before reading the other fields.
        Answer.runUntil(() -> "张三".contentEquals(shown.tvBankAccountName.getText()));
        assertEquals("张三", shown.tvPerName.getText().toString());
        assertEquals("330106199001011234", shown.tvPerIDCard.getText().toString());
        assertEquals("文三路1号", shown.tvPerAddress.getText().toString());
        assertEquals("6222021234567890", shown.tvBankNo.getText().toString());
        assertEquals("中国工商银行", shown.tvOpenBank.getText().toString());
        assertEquals(branches.value.get(0).getBankFullName(), shown.tvBankFranchBank.getText().toString());
        // The area is shown as the province and the city run together.
        assertEquals("浙江杭州", shown.tvBankArea.getText().toString());
        // Their forms reopen filled.
        OpenUserInfoViewFinder principal = Robolectric.buildActivity(OpenUserInfoActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> principal.etUserName.length() > 0);
        assertEquals("330106199001011234", principal.etUserIdCard.getText().toString());
        OpenBankCardViewFinder bank = Robolectric.buildActivity(OpenBankCardActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> bank.tvOpenBank.length() > 0);
        assertEquals("中国工商银行", bank.tvOpenBank.getText().toString());
        assertEquals(branches.value.get(0).getBankFullName(), bank.etBankChild.getText().toString());
    }

    /**
     * Returns the account's info string as text. The value is in hundredths of a yuan: 50
     * recharged reads 5000, and paying 12.5 of it leaves 3750.
     */
    private static String balance() {
        Answer<MoneyResult> account = new Answer<>();
        new MoneyCore().loadAccount(account);
        return account.await().value.info;
    }

    /**
     * Enters password on the pay password window the screen shows.
     */
    private static void typePassword(String password) {
        // The password window is the latest popup, and each digit is clicked on its own key.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] keys = {R.id.number0_view, R.id.number1_view, R.id.number2_view, R.id.number3_view, R.id.number4_view,
                R.id.number5_view, R.id.number6_view, R.id.number7_view, R.id.number8_view, R.id.number9_view};
        for (char digit : password.toCharArray()) {
            // digit - '0' turns the character into an index into keys: '7' gives 7, which is
            // R.id.number7_view. A character outside 0 to 9 falls outside the array.
            window.findViewById(keys[digit - '0']).performClick();
        }
    }

    @Test
    public void aPaidRechargeReturnsToTheMoneyScreenShowingTheNewBalance() {
        logIn("13800001708");
        LoginMoneyStore.setPayPasswordSet(true); // as SetPayPasswordActivity marks it
        MoneyActivity money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        // A new account's balance shows as 0.0 on this screen, with one decimal, unlike the two
        // decimals on the wallet screens.
        Answer.runUntil(() -> "0.0".contentEquals(money.viewFinder.accountView.getText()));
        clearStarted(money);
        // recharge takes a view and is called with null; it starts RechargeActivity for a result.
        money.recharge(null);
        ShadowActivity.IntentForResult started = shadowOf(money).getNextStartedActivityForResult();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, started.intent).setup().get();
        // This is the static helper, not the screen: it places a 50 order and marks it paid on the
        // server while the screen is open.
        recharge("50");
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(new PayResp()); // WeChat: paid
        // The recharge screen finishes after WeChat's answer.
        Answer.runUntil(recharge::isFinishing);
        // Its result code is handed back by hand with no intent, and the money screen then reloads
        // to 50.0.
        shadowOf(money).receiveResult(started.intent, shadowOf(recharge).getResultCode(), null);
        Answer.runUntil(() -> "50.0".contentEquals(money.viewFinder.accountView.getText()));
        assertEquals("50.0", money.viewFinder.accountView.getText().toString());
    }

    @Test
    public void checkIdSaysNotMatchingForAWrongNameOrIdNumberAndRefusesAWrongPayPassword() {
        logIn("13800001704"); // registered as 张三
        CardFrontViewFinder card = Robolectric.buildActivity(CardFrontActivity.class).setup().get().viewFinder;
        card.cvName.setValue("张三");
        card.cvIdCard.setValue("330106199001011234");
        // Saves the name and ID number on the card front screen, so the server has values to check
        // against.
        assertEquals("修改成功", toastAfter(card.tvOk::performClick));
        Answer<Void> pwd = new Answer<>();
        // Sets pay password 123456 directly, with an empty first argument.
        new MoneyCore().setPayPassword("", "123456", pwd);
        assertEquals(null, pwd.await().error);
        CheckIdActivity check = Robolectric.buildActivity(CheckIdActivity.class).setup().get();
        check.viewFinder.idView.setText("330106199001011234");
        check.viewFinder.nameView.setText("李四");
        // checkId takes a view and is called with null. It opens the password window that
        // typePassword then fills.
        check.checkId(null);
        typePassword("123456");
        Answer.runUntil(() -> check.viewFinder.resultView.getText().length() > 0);
        // The name 李四 does not match the saved 张三, so the check reports a mismatch.
        assertEquals("核查结果：真实姓名和身份号码不一致", check.viewFinder.resultView.getText().toString());

        check.viewFinder.nameView.setText("张三");
        check.checkId(null);
        // A wrong pay password shows a TipDialog with the server's message instead of a result.
        typePassword("654321");
        Answer.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertEquals("支付密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_view)).getText().toString());
        check.checkId(null);
        typePassword("123456");
        Answer.runUntil(() -> check.viewFinder.resultView.getText().toString().endsWith("号码一致"));
        assertEquals("核查结果：真实姓名和身份号码一致", check.viewFinder.resultView.getText().toString());
        // The ID number differs from the saved one only in its last digit, and that alone gives a
        // mismatch.
        check.viewFinder.idView.setText("330106199001011235");
        check.checkId(null);
        typePassword("123456");
        Answer.runUntil(() -> check.viewFinder.resultView.getText().toString().endsWith("不一致"));
        assertEquals("核查结果：真实姓名和身份号码不一致", check.viewFinder.resultView.getText().toString());
    }

    @Test
    public void aFeeCancelledWithRefundTickedComesBackAndEachTransactionHasANotice() {
        logIn("13800001705");
        recharge("50");
        MoneyCore money = new MoneyCore();
        Answer<Void> pwd = new Answer<>();
        money.setPayPassword("", "123456", pwd);
        pwd.await();
        // Answer.fee creates a 12.5 fee payable to the other number and returns its order number.
        String number = Answer.fee("12.5", "13900001705", "宁波到杭州 整车");
        Answer<String> paid = new Answer<>();
        money.payMoney("12.5", number, "信息费", "123456", MoneyCore.PAY_TYPE_MONEY, "56888ydt", paid);
        assertEquals(null, paid.await().error);
        // 5000 less the 1250 paid, in hundredths.
        assertEquals("3750", balance());

        Intent order = new Intent(RuntimeEnvironment.getApplication(), CancelMoneyOrderActivity.class)
                .putExtra("order_number_field", number);
        CancelMoneyOrderActivity cancel = Robolectric.buildActivity(CancelMoneyOrderActivity.class, order).setup().get();
        // With refund ticked, the 12.5 comes back and the balance returns to 5000.
        cancel.viewFinder.refundCheckBox.setChecked(true);
        assertEquals("取消成功", toastAfter(() -> cancel.submit(null)));
        assertEquals("5000", balance());

        ListView notices = Robolectric.buildActivity(NotificationActivity.class).setup().get().viewFinder.listView;
        // One notice is expected for the payment and one for the cancellation. The newest comes
        // first and names the route with the amount to two decimals, 12.50.
        Answer.runUntil(() -> notices.getAdapter().getCount() == 2);
        View newest = notices.getAdapter().getView(0, null, notices);
        assertEquals("宁波到杭州 整车 12.50元", ((TextView) newest.findViewById(R.id.content_view)).getText().toString());
        assertEquals("通知", ((TextView) newest.findViewById(R.id.type_view)).getText().toString());
    }

    @Test
    public void anUnpaidWeChatFeeOrRechargeIsNeitherLoadedNorRefunded() {
        // The payee's number is registered too, because its details are opened later.
        Answer.register("13900001706", "secret");
        logIn("13800001706");
        // The record's other party is looked up on MPC: its server bound here, not an earlier test's.
        Answer.bindMpcServer();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Idling the main looper runs the work LoginActivity queued at startup before the records
        // are opened.
        shadowOf(Looper.getMainLooper()).idle();
        String fee = Answer.fee("8", "13900001706", "宁波到杭州 整车");
        // Paid by WeChat and never marked paid, so the fee stays unpaid; the answer is not
        // awaited.
        new MoneyCore().payMoney("8", fee, "信息费", "", MoneyCore.PAY_TYPE_WECHAT, "56888ydt", new Answer<>());
        // 查看对方资料 opens the payee, whose numbers are offered to call.
        MoneyRecordDetailActivity paid = Robolectric.buildActivity(MoneyRecordDetailActivity.class,
                new Intent().putExtra("number_field", fee)).setup().get();
        Answer.runUntil(() -> paid.viewFinder.recordView.length() > 0);
        paid.checkUser(null);
        ConsignorInfoActivity payee = Robolectric.buildActivity(ConsignorInfoActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup().get();
        ListView[] numbers = new ListView[1];
        // call is retried inside the wait because the payee's numbers may not be loaded on the
        // first tries. Each try reads the newest popup.
        Answer.runUntil(() -> {
            payee.call(null);
            numbers[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.list_view);
            return numbers[0].getAdapter().getCount() > 0;
        });
        assertEquals("13900001706", numbers[0].getAdapter().getItem(0));
        // The same checks run for the unpaid fee and for an unpaid 20 recharge. Both extras carry
        // the same number, so either screen finds it.
        for (String number : new String[]{fee, rechargeOrder("20")}) {
            Intent order = new Intent().putExtra("number_field", number).putExtra("order_number_field", number);
            MoneyRecordDetailActivity detail = Robolectric.buildActivity(MoneyRecordDetailActivity.class, order).setup().get();
            Answer.runUntil(() -> detail.viewFinder.recordView.length() > 0);
            // The reset stops an earlier TipDialog from ending the wait.
            ShadowDialog.reset();
            detail.load(null); // 装车
            Answer.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
            assertEquals("未支付的交易或充值只能取消",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_view)).getText().toString());
            CancelMoneyOrderActivity cancel = Robolectric.buildActivity(CancelMoneyOrderActivity.class,
                    new Intent().putExtras(order)).setup().get();
            cancel.viewFinder.refundCheckBox.setChecked(true);
            assertEquals("取消成功", toastAfter(() -> cancel.submit(null)));
        }
        // Nothing was ever paid in, and cancelling unpaid orders with refund ticked adds nothing,
        // so the balance stays 0.
        assertEquals("0", balance());
    }

    @Test
    public void aTxWithdrawalLowersTheBalanceAndOneBeyondItIsRefused() {
        logIn("13800001707");
        recharge("50");
        // A card is added so that the withdrawal screen has a bank to show.
        addCard(Robolectric.buildActivity(BankListActivity.class).setup().get(), "6222021234567890", "3", "中国工商银行");
        MyMoneyBagActivity bag = Robolectric.buildActivity(MyMoneyBagActivity.class).setup().get();
        Answer.runUntil(() -> "50.00".contentEquals(bag.viewFinder.tvCashBlance.getText()));
        clearStarted(bag);
        bag.viewFinder.tvTx.performClick();
        TxViewFinder tx = Robolectric.buildActivity(TxActivity.class, shadowOf(bag).getNextStartedActivity()).setup().get().viewFinder;
        Answer.runUntil(() -> "中国工商银行".contentEquals(tx.tvBank.getText()));
        // A non-number and then 5000, which is more than the 50 available, are refused; 3 goes
        // through and leaves 47.00.
        tx.etMoney.setText("五十");
        assertEquals("请输入正确的提现金额", toastAfter(tx.tvOk::performClick));
        tx.etMoney.setText("5000");
        assertEquals("可提现余额不足", toastAfter(tx.tvOk::performClick));
        tx.etMoney.setText("3");
        assertEquals("操作成功", toastAfter(tx.tvOk::performClick));
        // A fresh screen is built to read the balance after the withdrawal.
        MyMoneyBagViewFinder after = Robolectric.buildActivity(MyMoneyBagActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> "47.00".contentEquals(after.tvCashBlance.getText()));
        assertEquals("47.00", after.tvCashBlance.getText().toString());
    }

    @Test
    public void aPaidFeeShowsItsPayeeOnlyTheAnswersOfItsState() {
        logIn("13800001709"); // the driver pays the consignor's information fee by WeChat
        String number = Answer.fee("12.5", "13800001710", "北仑到绍兴 整车");
        Answer<String> prepay = new Answer<>();
        new MoneyCore().payMoney("12.5", number, "信息费", "", MoneyCore.PAY_TYPE_WECHAT, "56888ydt", prepay);
        prepay.await();
        // The fee is marked paid on MoneyServer without any WeChat response.
        MoneyServer.setPaid(number);

        logIn("13800001710"); // the consignor, on a phone of his own (no money session of the day yet)
        // The stored login-money time is set to 0, so no money session counts as already opened.
        SharedPrefsHelper.putValue("com.cyderia.cet.data.login_money_time", 0L);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Answer.bindMpcServer(); // the host's part: the MPC service the main screen binds, asked for the payer's car
        Robolectric.buildActivity(LoginActivity.class).setup();
        MoneyRecordDetailViewFinder detail = Robolectric.buildActivity(MoneyRecordDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), MoneyRecordDetailActivity.class).putExtra("number_field", number))
                .setup().get().viewFinder;
        Answer.runUntil(() -> detail.recordView.getText().toString().contains("运输中")
                && !detail.infoView.getText().toString().startsWith("正在")); // and the payer's car was asked
        // The consignor's action is the first child of its button group. It must read 完成 and be
        // visible while the payer's buttons are hidden.
        TextView complete = (TextView) ((ViewGroup) detail.consignorButton).getChildAt(0);
        assertEquals("完成", complete.getText().toString());
        assertTrue(complete.isShown());
        assertFalse(detail.driverButton.isShown() || detail.evaluateButton.isShown()); // 装货, 退款: the payer's, while loading
        complete.performClick();
        Answer.runUntil(() -> detail.recordView.getText().toString().contains("已完成"));
        // Once the order is completed, the consignor's action is gone and evaluation is offered.
        assertFalse(detail.consignorButton.isShown());
        assertTrue(detail.evaluateButton.isShown());
    }

    @Test
    public void aCardNumbersBankAndItsBranchesInTheCityAreFound() {
        // The test does not log in; the lookup takes a card number, a province, a city and a flag.
        MoneyCore money = new MoneyCore();
        Answer<CardBankResult> hangzhou = new Answer<>();
        money.getBankInfo("6222021234567890", "浙江", "杭州", false, hangzhou);
        List<CardBankResult.CardBankItem> rows = hangzhou.await().value.data.rows;
        // Two branches of the card's bank are found in that city. The first gives the bank's name
        // and a full branch name.
        assertEquals(2, rows.size());
        assertEquals("中国工商银行", rows.get(0).hbankname);
        assertEquals("中国工商银行股份有限公司杭州西湖支行", rows.get(0).bank);
        // No branch in the city: the bank's name alone, for a city bank; nothing for an unknown card.
        Answer<CardBankResult> wuxi = new Answer<>();
        money.getBankInfo("6222021234567890", "江苏", "无锡", true, wuxi);
        assertEquals("中国工商银行", wuxi.await().value.message);
        Answer<CardBankResult> unknown = new Answer<>();
        money.getBankInfo("9999001234567890", "浙江", "杭州", false, unknown);
        // An unknown card number comes back as an error answer rather than an empty list.
        assertEquals("查询结果为空", unknown.await().error);
    }
}
