/*
 * Tests for adding familiar drivers by mobile on AddFamiliarCarActivity, run against servers that
 * StandIns starts. lookUp types a number, taps next and waits until the tip text arrives. The
 * first test checks an unknown number. It then saves a driver's vehicle through CarCore under his
 * login, so a later lookup prefills the form from it. Finally it adds both registered drivers,
 * answering the car picker itself. The second test serves the phone's contacts from PhoneContacts
 * and filters them on SelectContactsActivity.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.cyderia.core.Answer;
import com.cyderia.core.CarCore;
import com.cyderia.data.module.CarModel;
import com.cyderia.data.module.Contact;
import com.cyderia.data.module.User;
import com.cyderia.data.module.reqeuest.UpdateRoatFrontRequestBean;
import com.cyderia.data.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import server.StandIns;

/** Familiar drivers added by their mobile: a registered one is found, an unknown one is not. */
@RunWith(RobolectricTestRunner.class)
public class AddFamiliarCarActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Builds a fresh screen on every call. tipView is empty until the lookup has been answered, so
     * its first text marks the answer.
     */
    private static AddFamiliarCarActivity lookUp(String mobile) {
        AddFamiliarCarActivity screen = Robolectric.buildActivity(AddFamiliarCarActivity.class).setup().get();
        screen.viewFinder.phoneView.setText(mobile);
        screen.viewFinder.nextButton.performClick();
        Answer.runUntil(() -> screen.viewFinder.tipView.length() > 0);
        return screen;
    }

    @Test
    public void twoRegisteredDriversAreAddedByPhone() {
        Answer.register("13800000081", "secret81");
        Answer.register("13800000082", "secret82");
        User consignor = new User();
        consignor.userident = "10080";
        // Saved before any screen opens; only its userident is set.
        UserSession.save(consignor);
        // 13900000080 was never registered, so the tip reports the number as unknown.
        assertEquals("该用户尚未注册", lookUp("13900000080").viewFinder.tipView.getText().toString());
        // The driver's vehicle, as his car screens save it (the road transport licence), prefills the form.
        Answer.logIn("13800000081", "secret81");
        CarCore cars = new CarCore();
        Answer<List> added = new Answer<>();
        cars.addUserVehicle("浙B10081", added);
        added.await();
        Answer<List<CarModel>> vehicles = new Answer<>();
        cars.vehicleList("", vehicles);
        UpdateRoatFrontRequestBean licence = new UpdateRoatFrontRequestBean();
        // The driver has only the one vehicle just added, so entry 0 gives the id that keys the
        // licence update.
        licence.setVehicleId(vehicles.await().value.get(0).getVehicleId());
        licence.setDlys_CarType("厢式货车");
        licence.setDlys_Length(new BigDecimal("9.6"));
        licence.setDlys_Tonnage(new BigDecimal("18"));
        Answer<List> saved = new Answer<>();
        cars.updRoadTransportLicenseFApp(licence, saved);
        saved.await();
        AddFamiliarCarActivity found = lookUp("13800000081");
        // carInfoView joins the length plus 米 with the car type, so 9.6 and 厢式货车 give 9.6米 厢式货车.
        // loadView shows the tonnage 18.
        assertEquals("9.6米 厢式货车 18", found.viewFinder.carInfoView.getText() + " " + found.viewFinder.loadView.getText());

        // Each number gets its own screen. The expected name is the same for both numbers.
        for (String mobile : new String[]{"13800000081", "13800000082"}) {
            AddFamiliarCarActivity screen = lookUp(mobile);
            assertEquals("该用户已经注册 张三", screen.viewFinder.tipView.getText() + " " + screen.viewFinder.nameView.getText());
            // The car is picked on SelectCarInfoActivity.
            shadowOf(screen).clearNextStartedActivities();
            screen.viewFinder.carInfoView.performClick();
            // Answers as SelectCarInfoActivity would, with the chosen car under car_info_field.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("car_info_field", "9.6米 厢式"));
            screen.viewFinder.okButton.performClick();
            Answer.runUntil(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }

    /** The phone's contacts (the host's contacts provider), with their sort keys. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            // The numbers are written with spaces and dashes. The screen shows them as bare
            // digits, so 139-0000-0082 is expected as 13900000082.
            rows.addRow(new Object[]{"李四", "139 0000 0081", "li si"});
            rows.addRow(new Object[]{"张三", "139-0000-0082", "zhang san"});
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactIsFoundBySearchingThePhonesContacts() {
        // Registered under ContactsContract.AUTHORITY, so the screen's contacts queries reach
        // PhoneContacts. READ_CONTACTS is granted just after.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddFamiliarCarActivity screen = Robolectric.buildActivity(AddFamiliarCarActivity.class).setup().get();
        // Done so the next activity started for a result is the one selectContacts starts.
        MoneyBagActivityTest.clearStarted(screen);
        screen.selectContacts(null);
        SelectContactsActivity select = Robolectric.buildActivity(SelectContactsActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        ListView rows = select.viewFinder.listView;
        // Two contacts plus one letter row each make 4 rows; the sort keys put the li si contact
        // before the zhang san one.
        Answer.runUntil(() -> rows.getCount() == 4); // L 李四 Z 张三
        // Searching 张 leaves the single matching contact and no letter row.
        select.viewFinder.searchView.setText("张");
        assertEquals(1, rows.getCount());
        assertEquals("13900000082", ((Contact) rows.getItemAtPosition(0)).number);
    }
}
