package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.Waybills;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    @Test
    public void aSignedContractIsListedAndItsSignatureShownBack() {
        Answer.register("13800000171", "secret"); // site 2, 上海
        Waybills.logIn("13800000171");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignContractActivity contract = Robolectric.buildActivity(SignContractActivity.class,
                SignContractActivity.newIntent(RuntimeEnvironment.getApplication(), "2")).setup().get();
        Answer.runUntil(() -> contract.viewFinder.tvContent.getText().length() > 0);
        assertEquals("甲方：张三\n乙方：示例物流（上海）有限公司", contract.viewFinder.tvTop.getText().toString());

        contract.viewFinder.confirmTv.performClick();
        ShadowActivity.IntentForResult started = shadowOf(contract).getNextStartedActivityForResult();
        SignWriteActivity write = Robolectric.buildActivity(SignWriteActivity.class, started.intent).setup().get();
        assertEquals("请在此处手写签名“张三”", write.viewFinder.tvWriteName.getText().toString());
        write.viewFinder.signview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        write.viewFinder.confirmTv.performClick();
        Answer.runUntil(write::isFinishing);
        shadowOf(contract).receiveResult(started.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        assertEquals(true, contract.isFinishing());

        SignContractListActivity list = Robolectric.buildActivity(SignContractListActivity.class).setup().get();
        RecyclerView rows = list.viewFinder.recyclerView;
        Answer.runUntil(() -> rows.getChildCount() > 0);
        assertEquals("未审核", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sign_status)).getText().toString());
        assertEquals("示例物流（上海）有限公司", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sign_company)).getText().toString());

        // Signing again starts from the kept signature.
        SignWriteActivity again = Robolectric.buildActivity(SignWriteActivity.class, started.intent).setup().get();
        Answer.runUntil(() -> again.viewFinder.signview.getBitmap() != null);
        assertNotNull(again.viewFinder.signview.getBitmap());
    }
}
