/*
 * Checks that MarketTabSettingActivity lists five market tabs, that moving a tab down and saving
 * changes their order, and that a freshly built screen shows the saved order. The account is
 * registered and logged in before the screen is built, and the save is confirmed by a toast and by
 * the screen finishing.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MarketTabSettingActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Builds a new setting screen and reads each row's tab label once all five rows are laid out.
     * It relies on the tall screen of the calling test, because a RecyclerView has no child views
     * for rows that lie off screen.
     */
    private static List<String> tabsShown() {
        RecyclerView rows = Robolectric.buildActivity(MarketTabSettingActivity.class).setup().get().viewFinder.recyclerView;
        Answer.runUntil(() -> rows.getChildCount() == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_tabName)).getText().toString());
        }
        return names;
    }

    @Test
    @Config(qualifiers = "h1500dp") // all five rows on the screen
    public void theMarketsTabsAreListedAndANewOrderIsSavedForNextTime() {
        Answer.register("13800000042", "secret42");
        Answer.logIn("13800000042", "secret42");

        MarketTabSettingActivity setting = Robolectric.buildActivity(MarketTabSettingActivity.class).setup().get();
        RecyclerView rows = setting.viewFinder.recyclerView;
        Answer.runUntil(() -> rows.getChildCount() == 5);
        // Each label starts with its 1-based position and a full-width space, so the second row
        // reads 2, then the space, then the tab name.
        assertEquals("2　线上", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_tabName)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.tv_down).performClick(); // 线上 below 线下
        setting.viewFinder.tvSave.performClick();
        // After the save is answered, the screen finishes itself and shows a success toast.
        Answer.runUntil(setting::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        assertEquals("[1　全部, 2　线下, 3　线上, 4　熟车, 5　短驳]", tabsShown().toString());
    }
}
