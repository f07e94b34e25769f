/*
 * Rates the platform through AddCommentsActivity and reads the ratings back, first on
 * SystemCommentActivity and then through CommentCore as another user. The second test files two
 * feedback tickets from FacedActivity through FacedSubmitActivity, has Exchanges.dispose answer
 * the complaint, rates that answer on AddSystemCommentActivity and checks the stars on
 * LookSystemCommentActivity. Both tests share the servers started once for the class, so each one
 * registers its own phone numbers and its data does not mix with the other's. Screens are opened
 * from the intents their callers started, and each list is waited on before it is read.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.CommentCore;
import com.cyderia.data.module.SystemCommentBean;
import com.cyderia.data.module.SystemModel;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.Exchanges;
import server.StandIns;

/** The platform's ratings and the feedback tickets, written and read back on their screens. */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {

    /**
     * JUnit runs this once before every test of the class, and stopServers once after all of them,
     * so the tests share one server state.
     */
    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * The id may name a TextView or a compound row whose text sits in its inner tvRight child.
     * Either way the cast needs a TextView, so any other view type throws ClassCastException.
     */
    private static String text(View row, int id) {
        View view = row.findViewById(id);
        return ((TextView) (view instanceof TextView ? view : view.findViewById(R.id.tvRight))).getText().toString();
    }

    /**
     * Each call builds a fresh rating screen and taps the face view passed in. It waits until the
     * screen is finishing, which the test takes as the rating having been saved before the next
     * step reads it.
     */
    private static void ratePlatform(int face, String text) {
        AddCommentsActivity screen = Robolectric.buildActivity(AddCommentsActivity.class).setup().get();
        screen.findViewById(face).performClick();
        screen.viewFinder.etDes.setText(text);
        screen.viewFinder.tvCofirm.performClick();
        Answer.runUntil(screen::isFinishing);
    }

    @Test
    public void bothRatingsOfThePlatformAreListed() {
        Answer.register("13800000041", "secret41");
        Answer.logIn("13800000041", "secret41");
        // The later asserts show iv_good as an advice value of 3 and iv_best as 5.
        ratePlatform(R.id.iv_good, "找货方便");
        ratePlatform(R.id.iv_best, "客服回复很快");

        RecyclerView rows = Robolectric.buildActivity(SystemCommentActivity.class).setup().get().viewFinder.recycler;
        // The list loads after setup, so both rows must be laid out before getChildAt can return
        // them.
        Answer.runUntil(() -> rows.getChildCount() == 2);
        // The newest rating comes first: the one given second, with iv_best, is row 0.
        assertEquals("客服回复很快 5", text(rows.getChildAt(0), R.id.tv_content) + " " + text(rows.getChildAt(0), R.id.tv_advice));
        assertEquals("找货方便 3", text(rows.getChildAt(1), R.id.tv_content) + " " + text(rows.getChildAt(1), R.id.tv_advice));

        // Another user has none of his own (type 0) and finds both among the others' (type 1).
        Answer.register("13800000043", "secret43");
        Answer.logIn("13800000043", "secret43");
        Answer<List<SystemModel>> own = new Answer<>();
        new CommentCore().getReceiveCommentInfo(0, 1, own);
        Answer<List<SystemModel>> others = new Answer<>();
        new CommentCore().getReceiveCommentInfo(1, 1, others);
        // Both sizes go into one string, so a failure shows the two counts together.
        assertEquals("0 2", own.await().value.size() + " " + others.await().value.size());
    }

    /**
     * The ticket screen is built from the intent that the tap on FacedActivity started, so it gets
     * whatever that button put into it. submit is called directly with a null view.
     */
    private static void fileTicket(FacedActivity faced, View button, String text) {
        button.performClick();
        FacedSubmitActivity submit = Robolectric.buildActivity(FacedSubmitActivity.class,
                shadowOf(faced).getNextStartedActivity()).setup().get();
        submit.viewFinder.contentView.setText(text);
        submit.submit(null);
        Answer.runUntil(submit::isFinishing);
    }

    @Test
    public void twoTicketsAreListedAndTheAnswerToOneIsRated() {
        Answer.register("13800000042", "secret42");
        Answer.logIn("13800000042", "secret42");
        ActivityController<FacedActivity> controller = Robolectric.buildActivity(FacedActivity.class).setup();
        FacedActivity faced = controller.get();
        // The tvTs button files a 订单投诉 ticket and the tvzx button files a 咨询 ticket, as the
        // asserts below read them.
        fileTicket(faced, faced.viewFinder.tvTs, "运费迟迟未到账");
        fileTicket(faced, faced.viewFinder.tvzx, "如何开具发票");
        // Pausing and resuming runs the screen through onResume again, and the wait below relies
        // on the list then holding both tickets.
        controller.pause().resume();
        RecyclerView rows = faced.viewFinder.recycler;
        Answer.runUntil(() -> rows.getChildCount() == 2);
        // The newest ticket, the 咨询 one, is row 0.
        assertEquals("咨询  未处理", text(rows.getChildAt(0), R.id.tv_type) + " " + text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("订单投诉 运费迟迟未到账", text(rows.getChildAt(1), R.id.tv_type) + " " + text(rows.getChildAt(1), R.id.tv_content));

        // The platform answers the complaint; its row offers to rate the answer.
        Exchanges.dispose(((SystemCommentBean) faced.adapter.getItem(1)).getComplaintId(), "已联系财务处理");
        controller.pause().resume();
        // The row only offers 评价 once the answer is in, so the test waits for that text before
        // tapping.
        Answer.runUntil(() -> "评价".contentEquals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_ok)).getText()));
        assertEquals("已处理 已联系财务处理", text(rows.getChildAt(1), R.id.tv_status) + " " + text(rows.getChildAt(1), R.id.tv_resuslt));
        // The started-activity queue is emptied so that the next read returns the screen this tap
        // starts, not an earlier one.
        shadowOf(faced).clearNextStartedActivities();
        rows.getChildAt(1).findViewById(R.id.tv_ok).performClick();
        AddSystemCommentActivity rate = Robolectric.buildActivity(AddSystemCommentActivity.class,
                shadowOf(faced).getNextStartedActivity()).setup().get();
        rate.viewFinder.ivBetter.performClick();
        rate.viewFinder.etDes.setText("处理及时");
        rate.viewFinder.tvCofirm.performClick();
        Answer.runUntil(rate::isFinishing);

        controller.pause().resume();
        // Once rated, the same button reads 查看 and opens the rating instead of the form.
        Answer.runUntil(() -> "查看".contentEquals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_ok)).getText()));
        rows.getChildAt(1).findViewById(R.id.tv_ok).performClick();
        LookSystemCommentActivity look = Robolectric.buildActivity(LookSystemCommentActivity.class,
                shadowOf(faced).getNextStartedActivity()).setup().get();
        // Counts the children of layoutStart whose drawable was made from R.drawable.xing. The
        // ivBetter face picked above must give 4 of them.
        int stars = 0;
        for (int i = 0; i < look.viewFinder.layoutStart.getChildCount(); i++) {
            ImageView star = (ImageView) look.viewFinder.layoutStart.getChildAt(i);
            stars += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.xing ? 1 : 0;
        }
        assertEquals(4, stars);
        assertEquals("运费迟迟未到账", look.viewFinder.tvDes.getText().toString());
    }
}
