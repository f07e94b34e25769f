/*
 * Opens the evaluation screen with the extras MyReleaseDetailActivity sends and checks that both
 * star rows lay out five items each. No server is started, because the check needs only the layout
 * that setup() produces.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SenderEvaluateActivityTest {

    @Test
    public void aStarRowShowsFiveStars() {
        // as MyReleaseDetailActivity opens it for a dealt waybill
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenderEvaluateActivity.class)
                .putExtra("msgId", "1").putExtra("type", 1);
        SenderEvaluateActivity screen = Robolectric.buildActivity(SenderEvaluateActivity.class, intent).setup().get();

        // getChildCount counts laid-out children, which setup() has already produced for both
        // recycler views.
        assertEquals(5, screen.viewFinder.recyclerZonghe.getChildCount());
        assertEquals(5, screen.viewFinder.recycleZs.getChildCount());
    }
}
