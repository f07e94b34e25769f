/*
 * Runs the fuel screens under Robolectric against the StandIns servers. It covers the old oil card
 * with its refuel and records, the fuel wallet ordering at a scanned station, and the station list
 * with its brand filter. Each test first makes a logged-in driver with one plate through
 * driverWithVehicle. It then builds activities directly, often from the intent the previous screen
 * started, and reads list rows with text(). Balances are rechecked after pausing and resuming the
 * first screen; the expected figures are the starting ones less what the test took.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FuelActivitiesTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** Registers and logs in a driver who added the vehicle plate (CarManagerListActivity's add). */
    private static void driverWithVehicle(String userName, String plate) {
        Answer.register(userName, "secret");
        Answer.logIn(userName, "secret");
        Answer<List> added = new Answer<>();
        new CarCore().addUserVehicle(plate, added);
        assertEquals(null, added.await().error);
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is the index of a laid-out child, not an adapter position, so only rows currently on
        // screen can be read.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theOldCardRefuelsAScannedStationAndListsTheRecords() {
        driverWithVehicle("13800000181", "沪A18181");
        // The controller is kept so this same screen can later be paused and resumed instead of
        // rebuilt.
        ActivityController<AddOilActivity> card = Robolectric.buildActivity(AddOilActivity.class).setup();
        AddOilViewFinder screen = card.get().viewFinder;
        // Both station rows and the total must be in before reading; the starting figures are 200升
        // at the first station and 300升 overall.
        Answer.runUntil(() -> screen.recycler.getChildCount() == 2 && screen.tvOil.length() > 0);
        assertEquals("中石油虹桥加油站 200升", text(screen.recycler, 0, R.id.tv_name) + " " + text(screen.recycler, 0, R.id.tv_oil));
        assertEquals("张三 沪A18181 300升 0升", screen.tvPhone.getText() + " " + screen.tvPlatNumber.getText() + " "
                + screen.tvOil.getText() + " " + screen.tv.getText());

        // The station's code as ScanActivity hands it on.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), DoAddOilActivity.class)
                .putExtra("result", "{\"uid\":\"S1\",\"siteName\":\"中石油虹桥加油站\",\"rise\":\"35.5\"}");
        // The scanned JSON carries station uid S1 and rise 35.5, the litres this refuel is
        // expected to take.
        DoAddOilActivity refuel = Robolectric.buildActivity(DoAddOilActivity.class, scanned).setup().get();
        Answer.runUntil(() -> "200升".contentEquals(refuel.viewFinder.tvAccountOil.getText()));
        refuel.viewFinder.tvConfirm.performClick();
        // The result screen is started for a result, so the wait looks for that intent and builds
        // AddOilResultActivity from it.
        Answer.runUntil(() -> shadowOf(refuel).peekNextStartedActivityForResult() != null);
        AddOilResultActivity result = Robolectric.buildActivity(AddOilResultActivity.class,
                shadowOf(refuel).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("35.5升 操作成功", result.viewFinder.tvOil.getText() + " " + result.viewFinder.tvConfirm.getText());

        // Pause and resume make the card screen load again. The total must become 300 − 35.5 =
        // 264.5, the station's row 200 − 35.5 = 164.5, and tv shows the 35.5 used.
        card.pause().resume();
        Answer.runUntil(() -> "264.5升".contentEquals(screen.tvOil.getText())
                && "164.5升".equals(text(screen.recycler, 0, R.id.tv_oil)));
        assertEquals("164.5升 35.5升", text(screen.recycler, 0, R.id.tv_oil) + " " + screen.tv.getText());

        // The station's allocation (分配) and refuel (扣回) records, then all of them (订单详情).
        shadowOf(card.get()).clearNextStartedActivities();
        // Tapping the first station row opens its records on the allocation list, whose one row is
        // the 200升 allotted.
        screen.recycler.getChildAt(0).performClick();
        OilManagerViewFinder manager = Robolectric.buildActivity(OilManagerActivity.class,
                shadowOf(card.get()).getNextStartedActivity()).setup().get().viewFinder;
        Answer.runUntil(() -> manager.recycler.getChildCount() == 1);
        assertEquals("分油 200升", text(manager.recycler, 0, R.id.tv_oil_amount) + " " + text(manager.recycler, 0, R.id.tv_carNo));
        // tvKou switches the list to refuel records, where this test's 35.5升 refuel appears with
        // its plate.
        manager.tvKou.performClick();
        Answer.runUntil(() -> "扣油".equals(text(manager.recycler, 0, R.id.tv_oil_amount)));
        assertEquals("沪A18181 35.5升", text(manager.recycler, 0, R.id.tv_oil_door) + " " + text(manager.recycler, 0, R.id.tv_carNo));
        screen.tvOrderDetail.performClick();
        OilOrderDetailViewFinder detail = Robolectric.buildActivity(OilOrderDetailActivity.class,
                shadowOf(card.get()).getNextStartedActivity()).setup().get().viewFinder;
        // The order detail lists three rows: this refuel at 中石油虹桥加油站 first and 北仑撬装加油站 third.
        Answer.runUntil(() -> detail.recycler.getChildCount() == 3);
        assertEquals("加油点:中石油虹桥加油站 35.5升", text(detail.recycler, 0, R.id.tv_oil_door) + " " + text(detail.recycler, 0, R.id.tv_oil_amount));
        assertEquals("加油点:北仑撬装加油站", text(detail.recycler, 2, R.id.tv_oil_door));
    }

    @Test
    public void theFuelWalletOrdersAtAScannedStationAndShowsTheSpending() throws ReflectiveOperationException {
        driverWithVehicle("13800000182", "沪A18182");
        ActivityController<AddOilNewActivity> wallet = Robolectric.buildActivity(AddOilNewActivity.class).setup();
        AddOilNewViewFinder screen = wallet.get().viewFinder;
        RecyclerView stations = wallet.get().findViewById(R.id.recyclerView);
        // The wallet starts at 1000.00 with three stations listed.
        Answer.runUntil(() -> screen.tvMoney.length() > 0 && stations.getAdapter().getItemCount() == 3);
        assertEquals("1000.00", screen.tvMoney.getText().toString());

        // The station's code as ScanNewActivity hands it on.
        AddOilStationActivity station = Robolectric.buildActivity(AddOilStationActivity.class,
                AddOilStationActivity.createIntent(RuntimeEnvironment.getApplication(), "S1")).setup().get();
        AddOilStationViewFinder form = station.viewFinder;
        Answer.runUntil(() -> form.tvStation.length() > 0);
        assertEquals("中石油虹桥加油站 0#   0# 7.20元  92# 7.50元 0#138.88升 沪A18182", form.tvStation.getText() + " "
                + form.tvOilType.getText() + " " + form.tvOilPrice.getText() + " " + form.tvOilAmount.getText() + " " + form.tvPlatNumber.getText());
        // Out-of-range amounts are refused on the tap, before any order: 0 is under 0.01 L and
        // 1000.01 over 1000 L. The toast is read at once, with no wait.
        for (String[] refused : new String[][]{{"0", "加油油量不能小于0.01L"}, {"1000.01", "加油油量不能大于1000L"}}) {
            form.etOil.setText(refused[0]);
            form.tvOk.performClick();
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        String[] receipts = new String[2];
        // At 7.20 per litre for 0#, 40 L costs 288.00 and 25.5 L costs 183.60. That leaves 1000.00
        // − 471.60 = 528.40, which the third order of 720.00 exceeds.
        String[] litres = {"40", "25.5"};
        for (int i = 0; i < 2; i++) {
            // Cleared each round so the wait sees only this order's receipt and not the previous
            // one.
            shadowOf(station).clearNextStartedActivities();
            order(station, litres[i]);
            Answer.runUntil(() -> shadowOf(station).peekNextStartedActivityForResult() != null);
            AddStationOilResultViewFinder receipt = Robolectric.buildActivity(AddStationOilResultActivity.class,
                    shadowOf(station).getNextStartedActivityForResult().intent).setup().get().viewFinder;
            receipts[i] = receipt.tvStation.getText() + " " + receipt.tvOilType.getText() + " " + receipt.tvOilAmount.getText()
                    + " " + receipt.tvPlatNumber.getText();
        }
        assertEquals("中石油虹桥加油站 0# 40L 沪A18182", receipts[0]);
        assertEquals("中石油虹桥加油站 0# 25.5L 沪A18182", receipts[1]);
        order(station, "100"); // 720.00, more than is left
        Answer.runUntil(() -> "油费余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("油费余额不足", ShadowToast.getTextOfLatestToast());

        // Resuming reloads the balance; 528.40 confirms both orders were charged and the refused
        // one was not.
        wallet.pause().resume();
        Answer.runUntil(() -> "528.40".contentEquals(screen.tvMoney.getText()));
        screen.tvOutput.performClick();
        // tvOutput adds the spending list as a second fragment, so index 1 is that fragment.
        Answer.runUntil(() -> wallet.get().getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView spent = wallet.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        Answer.runUntil(() -> spent.getChildCount() == 2);
        // Row 0 is the later 25.5 L order at −183.60; in OutPutMoreActivity the 40 L order is row
        // 1, at −288.00.
        assertEquals("0# 25.5 L -183.60", text(spent, 0, R.id.tv_oilName) + " " + text(spent, 0, R.id.tv_tradeAmount));
        shadowOf(wallet.get()).clearNextStartedActivities();
        screen.tvMore.performClick();
        OutPutMoreViewFinder more = Robolectric.buildActivity(OutPutMoreActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup().get().viewFinder;
        Answer.runUntil(() -> more.recyclerView.getChildCount() == 2);
        assertEquals("0# 40 L -288.00 ¥7.20/L", text(more.recyclerView, 1, R.id.tv_oilName) + " "
                + text(more.recyclerView, 1, R.id.tv_tradeAmount) + " " + text(more.recyclerView, 1, R.id.tv_oil_litedPrice));
    }

    @Test
    public void theStationsListAndFilterByBrand() {
        driverWithVehicle("13800000183", "沪A18183");
        OilStationActivity activity = Robolectric.buildActivity(OilStationActivity.class).setup().get();
        RecyclerView stations = activity.viewFinder.recyclerView;
        Answer.runUntil(() -> stations.getAdapter().getItemCount() == 3);
        assertEquals("中石油虹桥加油站 00:00-24:00  营业", text(stations, 0, R.id.tv_oilStationName) + " "
                + text(stations, 0, R.id.tv_businessTime));
        activity.viewFinder.tvStationName.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The brand wheel is reached by fixed child indexes in the dialog's layout, so any change
        // to that layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker brands = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        brands.setValue(Arrays.asList(brands.getDisplayedValues()).indexOf("中石油"));
        picker.findViewById(R.id.tv_finish).performClick();
        // Filtering on 中石油 leaves one of the three stations, the one checked with its phone.
        Answer.runUntil(() -> stations.getAdapter().getItemCount() == 1);
        assertEquals("中石油虹桥加油站 021-64000001", text(stations, 0, R.id.tv_oilStationName) + " "
                + text(stations, 0, R.id.tv_phone));
    }

    /** Orders litres at the station screen: its check and dialog, then what the dialog's confirm does. */
    @SuppressWarnings("unchecked")
    private static void order(AddOilStationActivity station, String litres) throws ReflectiveOperationException {
        // Sets the litres and taps tvOk so the screen's own amount checks run as they do for a
        // user.
        station.viewFinder.etOil.setText(litres);
        station.viewFinder.tvOk.performClick();
        // The dialog's buttons loop on dismiss under Robolectric: this is its confirm's call.
        Field userId = AddOilStationActivity.class.getDeclaredField("userId");
        Field listener = AddOilStationActivity.class.getDeclaredField("orderListener");
        userId.setAccessible(true);
        listener.setAccessible(true);
        // The order goes to station S1 with the private userId, the oil type shown and the litres.
        // The activity's own orderListener receives the answer, so the receipt screen or the
        // balance toast follows as the test expects.
        station.oilCore.createOilOrder("S1", (String) userId.get(station), station.viewFinder.tvOilType.getText().toString(),
                litres, (ActionListener) listener.get(station));
    }
}
