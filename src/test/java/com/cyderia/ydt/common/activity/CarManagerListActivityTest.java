/*
 * Tests the vehicle screens of one logged-in driver, using login and photo helpers from
 * DriverCerNewActivityTest. The first test adds two plates through the list's dialog and shows
 * that 车辆管理 refuses to certify without certificates. It then certifies one plate with four photos
 * and a licence back page, binds it and checks its detail. The other plate is deleted, and finally
 * the certified one is deleted on 车辆管理. Pausing and resuming the controller makes the list read
 * its rows again. Photos are told apart by their bitmap widths, 50 to 53. The second test saves a
 * licence front page with a picked area and reads it back.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.UserCore;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.view.CustomerInputView;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class CarManagerListActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** The row of the list that shows that plate (null when none does). */
    private static View row(RecyclerView rows, String plate) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (plate.equals(text(rows.getChildAt(i), R.id.tv_platNumber))) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // Expects the row to hold a TextView with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void twoVehiclesAddedAreListedOneCertifiedAndBoundTheOtherDeleted() throws IOException {
        DriverCerNewActivityTest.logIn("13800000163", "secret163");
        ActivityController<CarManagerListActivity> controller = Robolectric.buildActivity(CarManagerListActivity.class).setup();
        CarManagerListActivity list = controller.get();
        RecyclerView rows = list.viewFinder.recyclerView;
        View decor = list.getWindow().getDecorView();
        // Reset on each round so that the wait sees this plate's toast, not the previous one.
        for (String plate : new String[]{"沪A11111", "沪A22222"}) {
            ShadowToast.reset();
            list.viewFinder.tvAddCar.performClick();
            ((EditText) decor.findViewById(R.id.tv)).setText(plate);
            decor.findViewById(R.id.confirm_tv).performClick();
            Answer.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, decor.findViewById(R.id.confirm_tv)); // the dialog closed
        }
        // Pausing and resuming makes the screen read its list again; the test then waits for both
        // rows.
        controller.pause().resume();
        Answer.runUntil(() -> rows.getChildCount() == 2);
        assertEquals("未认证", text(row(rows, "沪A11111"), R.id.tv_status));
        // 车辆管理 refuses to certify while the vehicle's certificates lack.
        CarManagerActivity manager = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        Answer.runUntil(() -> manager.viewFinder.tvOk.length() > 0);
        // The checkbox is ticked first, so the tap reaches the certificate check.
        manager.viewFinder.checkbox.setChecked(true);
        ShadowToast.reset();
        manager.viewFinder.tvOk.performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先完善行驶证、道路运输证", ShadowToast.getTextOfLatestToast());

        // 认证: the vehicle's photos, then its licence's back page.
        shadowOf(list).clearNextStartedActivities();
        row(rows, "沪A11111").findViewById(R.id.tv_do).performClick();
        CarCerNewActivity cer = Robolectric.buildActivity(CarCerNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Four photos with widths 50 to 53, so the later screens show which photo went to which
        // slot.
        DriverCerNewActivityTest.pick(cer, cer.viewFinder.cuiXsMain, 50);
        DriverCerNewActivityTest.pick(cer, cer.viewFinder.cuiXsYear, 51);
        DriverCerNewActivityTest.pick(cer, cer.viewFinder.cuiRoadMain, 52);
        DriverCerNewActivityTest.pick(cer, cer.viewFinder.cuiRoadYear, 53);
        cer.viewFinder.tvSumbit.performClick();
        // The dialog shown after saving holds tv_phone, so its appearance marks the save.
        Answer.runUntil(() -> cer.getWindow().getDecorView().findViewById(R.id.tv_phone) != null); // the saved dialog
        // The vehicle id the list passed on keys the licence's back page.
        String vehicleId = cer.getIntent().getStringExtra("vehicleId");
        XsCardBackViewFinder page = Robolectric.buildActivity(XsCardBackActivity.class,
                XsCardBackActivity.createIntent(RuntimeEnvironment.getApplication(), vehicleId, 0)).setup().get().viewFinder;
        page.cvPlatNumber.setValue("沪A11111");
        page.tvEndDate.setText("2031-06-30");
        page.tvOk.performClick();
        Answer.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Certified now: 绑定 makes it the default, and its detail shows what was saved.
        controller.pause().resume();
        // Read again after the back page was saved, the row turns 已认证.
        Answer.runUntil(() -> "已认证".equals(text(row(rows, "沪A11111"), R.id.tv_status)));
        // On a certified row, tv_do binds the vehicle and its text becomes 已绑定.
        row(rows, "沪A11111").findViewById(R.id.tv_do).performClick();
        Answer.runUntil(() -> "已绑定".equals(text(row(rows, "沪A11111"), R.id.tv_do)));
        Answer<List<UserInfoModel>> info = new Answer<>();
        new UserCore().getUserInfo(info);
        assertEquals("1", info.await().value.get(0).getCarCertification());
        shadowOf(list).clearNextStartedActivities();
        row(rows, "沪A11111").performClick();
        CarCerDetailViewFinder detail = Robolectric.buildActivity(CarCerDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get().viewFinder;
        // The photos load asynchronously, so the test waits for the last one, 53, before checking
        // the rest.
        Answer.runUntil(() -> DriverCerNewActivityTest.width(detail.cuiRoadYear) == 53);
        assertEquals("沪A11111", DriverCerNewActivityTest.right(detail.ctvPlatNumber));
        assertEquals("2031-06-30", DriverCerNewActivityTest.right(detail.ctvXsDate));
        assertEquals(51, DriverCerNewActivityTest.width(detail.cuiXsYear));

        // 删除 the other through its dialog's 确认.
        row(rows, "沪A22222").findViewById(R.id.tv_delete).performClick();
        list.getWindow().getDecorView().findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> rows.getChildCount() == 1);
        assertEquals(null, row(rows, "沪A22222"));

        // 车辆管理 shows the certified one with its photos; 删除 removes it.
        CarManagerViewFinder managed = Robolectric.buildActivity(CarManagerActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> DriverCerNewActivityTest.width(managed.ivXsYear) == 51);
        assertEquals("已认证", managed.tvOk.getText().toString());
        assertEquals(52, DriverCerNewActivityTest.width(managed.ivRoadFront));
        managed.tvDeleteCar.performClick();
        managed.tvDeleteCar.getRootView().findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "暂无车辆".equals(managed.carNo.getText().toString()));
        assertEquals("暂无车辆", managed.carNo.getText().toString());
        assertEquals(null, managed.ivRoadFront.getDrawable()); // the deleted vehicle's photos are gone
    }

    @Test
    public void theLicencesAreaIsPickedAndReadBackByName() {
        DriverCerNewActivityTest.logIn("13800000167", "secret167");
        // The intent is reused below to reopen the same vehicle's page.
        Intent intent = XsCardFrontActivity.getStartIntent(RuntimeEnvironment.getApplication(), "V167");
        XsCardFrontViewFinder front = Robolectric.buildActivity(XsCardFrontActivity.class, intent).setup().get().viewFinder;
        // All six fields get the same value just to fill them.
        for (CustomerInputView field : Arrays.asList(front.cvPlatNumber, front.cvCareType, front.cvSyPerson, front.cvFzJg,
                front.cvAddress, front.cvSyType)) {
            field.setValue("沪A16700");
        }
        front.tvRegistDate.setText("2020-01-01");
        front.tvFzDate.setText("2020-01-02");
        // The regions load asynchronously, so tvArea is tapped until the picker dialog shows.
        Answer.runUntil(() -> {
            front.tvArea.performClick(); // the picker opens once the regions came
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // tv_finish accepts the picker's first selection, which the next line expects as 北京 北京
        // 东城区.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("北京 北京 东城区", front.tvArea.getText().toString());
        front.tvOk.performClick();
        Answer.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened with the same intent, the page reads the saved area back from the server.
        XsCardFrontViewFinder reopened = Robolectric.buildActivity(XsCardFrontActivity.class, intent).setup().get().viewFinder;
        Answer.runUntil(() -> reopened.tvArea.length() > 0);
        assertEquals("北京 北京 东城区", reopened.tvArea.getText().toString());
    }
}
