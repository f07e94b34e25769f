/*
 * Drives the invoice form end to end against the servers that StandIns starts. A user is
 * registered and logged in, the form for order 71 is filled as a company invoice and submitted,
 * and then the detail screen for 71 and a fresh form for order 72 are built. The detail must show
 * every entered field, and the new form must start with the same values already filled in. Both
 * later screens therefore depend on the submission being stored before they load.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;

import com.cyderia.core.Answer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIns;

/** An invoice applied for a member fee order: shown on its detail, and the next form starts from it. */
@RunWith(RobolectricTestRunner.class)
public class OpenVoteActivityTest {

    /**
     * StandIns.start() runs once before the class and StandIns.stop() once after it, so every test
     * method here shares one server state.
     */
    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void theInvoiceIsShownAndPrefillsTheNextOne() {
        Answer.register("13800000071", "secret71");
        Answer.logIn("13800000071", "secret71");
        OpenVoteActivity apply = Robolectric.buildActivity(OpenVoteActivity.class,
                OpenVoteActivity.newIntent(RuntimeEnvironment.getApplication(), "71")).setup().get();
        // The form loads its defaults asynchronously; waiting for this type to show keeps the
        // clicks below from racing that load.
        Answer.runUntil(() -> "增值税电子普通发票".contentEquals(apply.viewFinder.tvVoteType.getText())); // the first one
        // The company option is chosen before the fields are filled; the detail later reports 单位
        // as the invoice type.
        apply.viewFinder.tvCompany.performClick();
        apply.viewFinder.civName.setValue("宁波远洋物流有限公司");
        apply.viewFinder.civNumber.setValue("91330200MA2AB1234X");
        apply.viewFinder.civEmail.setValue("fp@example.com");
        apply.viewFinder.civPhone.setValue("057487654321");
        apply.viewFinder.tvOk.performClick();
        // Waiting until the activity finishes ties the later screens to a completed submission.
        Answer.runUntil(apply::isFinishing);

        VoteDetailViewFinder detail = Robolectric.buildActivity(VoteDetailActivity.class,
                VoteDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "71")).setup().get().viewFinder;
        // An empty email field means the detail request has not answered yet.
        Answer.runUntil(() -> detail.tvEmail.length() > 0);
        assertEquals("增值税电子专用发票 单位 宁波远洋物流有限公司 91330200MA2AB1234X fp@example.com 057487654321",
                detail.tvVoteType.getText() + " " + detail.tvInvoiceType.getText() + " " + detail.tvName.getText() + " "
                        + detail.tvNumber.getText() + " " + detail.tvEmail.getText() + " " + detail.tvPhone.getText());

        OpenVoteViewFinder next = Robolectric.buildActivity(OpenVoteActivity.class,
                OpenVoteActivity.newIntent(RuntimeEnvironment.getApplication(), "72")).setup().get().viewFinder;
        // Nothing is typed into this form, so a non-empty email can only come from the values
        // carried over from order 71.
        Answer.runUntil(() -> !next.civEmail.getValue().isEmpty());
        assertEquals("增值税电子专用发票 宁波远洋物流有限公司 91330200MA2AB1234X fp@example.com 057487654321",
                next.tvVoteType.getText() + " " + next.civName.getValue() + " " + next.civNumber.getValue() + " "
                        + next.civEmail.getValue() + " " + next.civPhone.getValue());
    }
}
