/*
 * Follows a driver who takes a published message in an area where no contract is signed. The take
 * is refused with a request to sign, the contract screen shows both parties, a handwritten
 * signature is submitted, and the contract then appears in the list with a PDF. Afterwards the
 * core check reports that no contract is needed, and reopening the signature screen loads the kept
 * signature. take and message read dialog text from the detail's window, and the test waits with
 * Answer.runUntil or idles the main looper wherever a screen or dialog answers later.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.core.Waybills;
import com.cyderia.data.module.CheckApplyOrderAppInfo;
import com.cyderia.data.module.MessageBoxInfo;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SignContractTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** 抢单 on the message's detail, confirmed; answers the message of the dialog that follows (null: none). */
    private static String take(MessageActivity detail) {
        View decor = detail.getWindow().getDecorView();
        // The toast record is reset first so that a toast from an earlier step cannot end the wait
        // early.
        ShadowToast.reset();
        detail.viewFinder.tvApplyOrder.performClick();
        decor.findViewById(R.id.confirm_tv).performClick(); // 是否确认抢单？
        // The wait ends on any toast, or on a dialog whose text is no longer the confirm question.
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                || message(decor) != null && !"是否确认抢单？".equals(message(decor)));
        // When a toast ended the wait, this returns whatever tv_content_msg still holds, or null
        // if no such view is found.
        return message(decor);
    }

    private static String message(View decor) {
        // Returns null when no view with tv_content_msg is attached, which the wait treats as no
        // dialog yet.
        TextView message = decor.findViewById(R.id.tv_content_msg);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void takingAMessageAsksToSignItsAreasContractFirstWhichIsThenListedWithItsPdf() throws Exception {
        Answer.register("13800000170", "secret"); // site 2, 上海
        Answer.register("13800000171", "secret");
        Waybills.logIn("13800000170");
        MessageBoxInfo message = new MessageBoxInfo();
        // The message carries only the published sequence number; the detail screen loads the
        // rest.
        message.setSequenceNo(Waybills.publish("宁波港提柜 送上海 20GP", 2, 0));
        Waybills.logIn("13800000171");
        // Picasso's provider is set up explicitly before the screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MessageActivity detail = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("item_field", message))
                .setup().get();
        detail.viewFinder.ivSelect.performClick(); // the agreement box
        Answer.runUntil(() -> detail.viewFinder.telListView.getAdapter().getCount() > 0); // the detail came
        // The take must come back with the request to sign, not a toast, because this user has no
        // contract for the area.
        assertEquals("请先签署上海的运输协议", take(detail));
        detail.getWindow().getDecorView().findViewById(R.id.confirm_tv).performClick(); // 签约

        // Storage permissions are granted before the contract screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Idling the main looper for one second lets delayed main-thread work run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog answers once closed
        SignContractActivity contract = Robolectric.buildActivity(SignContractActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Answer.runUntil(() -> contract.viewFinder.tvTop.getText().length() > 0);
        // The top text names the driver as the first party and the area's company as the second.
        assertEquals("甲方：张三\n乙方：示例物流（上海）有限公司", contract.viewFinder.tvTop.getText().toString());

        contract.viewFinder.confirmTv.performClick();
        ShadowActivity.IntentForResult started = shadowOf(contract).getNextStartedActivityForResult();
        SignWriteActivity write = Robolectric.buildActivity(SignWriteActivity.class, started.intent).setup().get();
        assertEquals("请在此处手写签名“张三”", write.viewFinder.tvWriteName.getText().toString());
        // A single touch-down gives the signature view a stroke to submit.
        write.viewFinder.signview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        write.viewFinder.confirmTv.performClick();
        Answer.runUntil(write::isFinishing);
        // The signature's result is handed back by hand; receiving it is what makes the contract
        // screen finish.
        shadowOf(contract).receiveResult(started.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        assertEquals(true, contract.isFinishing());

        SignContractListActivity list = Robolectric.buildActivity(SignContractListActivity.class).setup().get();
        RecyclerView rows = list.viewFinder.recyclerView;
        Answer.runUntil(() -> rows.getChildCount() > 0);
        // A newly signed contract is listed as 未审核 with the company of the area.
        assertEquals("未审核", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sign_status)).getText().toString());
        assertEquals("示例物流（上海）有限公司", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sign_company)).getText().toString());
        rows.getChildAt(0).performClick(); // the signed contract's PDF
        Intent pdf = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        String document = ProtocolRulesActivityTest.read(pdf.getStringExtra("url"));
        // %10s pads the no extra on the left with spaces to ten characters, so a no of 123 appears
        // as seven spaces followed by 123.
        assertTrue(document.startsWith("%PDF-") && document.contains("(Agreement No. " + String.format("%10s", pdf.getStringExtra("no")) + ")"));

        Answer<CheckApplyOrderAppInfo> check = new Answer<>(); // 抢单 now goes on to apply
        // With the contract signed, the check for the same message no longer asks for one.
        new MessageCore().checkApplyOrderApp("freight", "messages", message.getSequenceNo(), "", "", check);
        assertEquals(false, check.await().value.isNeedSignContract());

        // Signing again starts from the kept signature.
        SignWriteActivity again = Robolectric.buildActivity(SignWriteActivity.class, started.intent).setup().get();
        // A second signature screen built from the same intent loads the saved signature
        // asynchronously, so its bitmap is awaited.
        Answer.runUntil(() -> again.viewFinder.signview.getBitmap() != null);
        assertNotNull(again.viewFinder.signview.getBitmap());
    }
}
