/*
 * Two-step screen that adds a driver to the current user's familiar-car list. Step one takes a
 * phone number, typed or picked from contacts. The reply from checkDriver fills in step two, or
 * blocks the number when errcode is 2. Step two gathers car info and lines from child screens
 * opened with request codes 10 and 20, while code 120 returns picked contacts; all three are
 * handled in onActivityResult. ok() packs the form into a FamiliarDriver, while picking several
 * contacts submits one request per contact, and both paths share the counters that finishIfDone
 * checks.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.core.DriverCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.Contact;
import com.cyderia.data.module.Driver;
import com.cyderia.data.module.FamiliarDriver;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.adapter.LocationOptionAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据手机号创建熟车
 */
public class AddFamiliarCarActivity extends BaseFinderActivity<AddFamiliarCarViewFinder> implements TextWatcher {
    @AutoCreate
    public DriverCore driverCore;

    /**
     * The adapter is built on this same list, so every add or remove is followed by
     * notifyDataSetChanged to redraw the grid.
     */
    private LocationOptionAdapter locationAdapter;
    private List<LocationItem> locations;
    /**
     * Filled from a successful driver check and cleared on failure; ok() sends both as they are,
     * so an unregistered number goes out with null and 0.
     */
    private String driverUniqueKey;
    private int checkState;

    /**
     * Reset before each batch of add requests; finishIfDone compares the sum of the success and
     * failure counts against expectedCount.
     */
    private int expectedCount;
    private int successCount;
    private int failCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("添加熟车");
        viewFinder.phoneView.addTextChangedListener(this);

        locations = new ArrayList<>();
        locationAdapter = new LocationOptionAdapter(this, locations);
        viewFinder.locationGridView.setAdapter(locationAdapter);
        viewFinder.locationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a location removes the entry at that position.
                locations.remove(position);
                locationAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Next is enabled only at exactly 11 characters, and mobileView mirrors every change,
        // including text set from a picked contact.
        viewFinder.nextButton.setEnabled(viewFinder.phoneView.length() == 11);
        viewFinder.mobileView.setText(viewFinder.phoneView.getText().toString());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_familiar_car;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void selectContacts(View view) {
        navigateForResult(SelectContactsActivity.class, 120);
    }

    public void next(View view) {
        // A true result from validateNotEmpty stops here, before the loading indicator is shown.
        if (validateNotEmpty(viewFinder.phoneView, "请输入司机手机号码")) {
            return;
        }

        showLoading();
        String phone = viewFinder.phoneView.getText().toString();

        // This path and a single picked contact both report through driverListener.
        driverCore.checkDriver(phone, driverListener);
    }

    private ActionListener<Driver> driverListener = new ActionListener<Driver>() {
        @Override
        public void onSuccess(Driver driver) {
            hideLoading();
            driverUniqueKey = driver.uniqueKey;
            checkState = driver.checkState;
            viewFinder.nameView.setText(driver.realName);
            // Written as length plus 米, a space, then type, because ok() splits on the first
            // space; for example, carLong 6.8 and carType van give '6.8米 van', which ok() turns
            // into carlen '6.8米' and cartype 'van'.
            viewFinder.carInfoView.setText(driver.carLong + "米 " + driver.carType);
            // The empty-string prefix turns the number into text; ok() later appends 吨.
            viewFinder.loadView.setText("" + driver.carWeight);
            viewFinder.tipView.setText("该用户已经注册");

            showStepTwo();
        }

        @Override
        public void onError(int errcode, String errmsg) {
            hideLoading();
            // Clears any earlier driver so that ok() does not reuse an old key or state.
            driverUniqueKey = null;
            checkState = 0;
            // errcode 2 keeps the user on step one and shows a dialog saying the number cannot be
            // added; every other error is treated as an unregistered driver and moves on to step
            // two.
            if (errcode == 2) {
                String phone = viewFinder.phoneView.getText().toString();
                TipDialog.create(AddFamiliarCarActivity.this).setTitle("提示")
                        .setContent(phone + " 为货站用户，不能添加为熟车！")
                        .setContentGravity(Gravity.LEFT)
                        .setOkButton("我知道了")
                        .show();
            } else {
                viewFinder.tipView.setText("该用户尚未注册");
                showStepTwo();
            }
        }
    };

    private void showStepTwo() {
        viewFinder.step1Layout.setVisibility(View.GONE);
        viewFinder.step2Layout.setVisibility(View.VISIBLE);
        viewFinder.okButton.setVisibility(View.VISIBLE);
    }

    public void selectCarInfo(View view) {
        // The reply arrives as request code 10 and replaces the car info text.
        SelectCarInfoActivity.start(this, false, 10);
    }

    public void addLocation(View view) {
        // The reply arrives as request code 20 and is added to the location grid unless it is
        // already there.
        navigateForResult(SelectLocationActivity.class, 20);
    }

    public void ok(View view) {
        String phone = viewFinder.phoneView.getText().toString();
        if (validateNotEmpty(viewFinder.phoneView, "请输入手机号码")) {
            return;
        }

        String name = viewFinder.nameView.getText().toString();
        if (validateNotEmpty(viewFinder.nameView, "请输入姓名")) {
            return;
        }

        String carInfo = viewFinder.carInfoView.getText().toString();

        if (validateNotEmpty(viewFinder.carInfoView, "请选择车长车型")) {
            return;
        }

        FamiliarDriver familiarDriver = new FamiliarDriver();
        familiarDriver.unique = UserSession.get().userident;
        familiarDriver.checkState = checkState;
        familiarDriver.driveruni = driverUniqueKey;
        familiarDriver.phone = phone;
        familiarDriver.uname = name;

        // Text without a space counts as a length when it contains 米 and as a type otherwise; for
        // example, '9.6米' sets only carlen and 'van' sets only cartype, leaving the other field
        // unset.
        int index = carInfo.indexOf(" ");
        if (index == -1) {
            if (carInfo.contains("米")) {
                familiarDriver.carlen = carInfo;
            } else {
                familiarDriver.cartype = carInfo;
            }
        } else {
            familiarDriver.carlen = carInfo.substring(0, index);
            familiarDriver.cartype = carInfo.substring(index + 1);
        }

        // An empty load or remark field leaves carload or remark unset instead of sending an empty
        // string.
        if (viewFinder.loadView.length() > 0) {
            familiarDriver.carload = viewFinder.loadView.getText().toString() + "吨";
        }
        if (viewFinder.remarkView.length() > 0) {
            familiarDriver.remark = viewFinder.remarkView.getText().toString();
        }

        if (locations.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // Location ids are joined with single spaces and no trailing space; for example, ids 3
            // and 7 give '3 7'.
            for (int i = 0; i < locations.size(); i++) {
                builder.append(locations.get(i).id);
                if (i != locations.size() - 1) {
                    builder.append(" ");
                }
            }
            familiarDriver.carline = builder.toString();
        }

        showLoading();
        // One request is expected, and the counters start from zero for this attempt.
        this.expectedCount = 1;
        this.successCount = 0;
        this.failCount = 0;
        driverCore.addFamiliarDriver(familiarDriver, addListener);
    }

    private ActionListener<Void> addListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            // Each reply, success or failure, counts once; the error code and message are not
            // shown, only the totals.
            successCount++;
            finishIfDone();
        }

        @Override
        public void onError(int errcode, String errmsg) {
            failCount++;
            finishIfDone();
        }

    };

    private void finishIfDone() {
        // Nothing happens until every expected reply has arrived; for example, with 3 contacts, 2
        // successes and 1 failure, the dialog appears only on the third reply.
        if (successCount + failCount == expectedCount) {
            hideLoading();

            // Any failure keeps the screen open with a dialog of counts; only a batch with no
            // failures returns RESULT_OK and closes.
            if (failCount > 0) {
                TipDialog.create(this).setTitle("添加熟车失败").setContent("添加成功" + successCount + "个，失败" + failCount + "个").show();
            } else {
                showToast("成功添加" + successCount + "个熟车司机");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    String text = SelectCarInfoActivity.getCarInfo(data);
                    viewFinder.carInfoView.setText(text);
                    break;
                case 20:
                    LocationItem locationItem = SelectLocationActivity.getLocationExtra(data);
                    boolean contains = false;
                    for (LocationItem item : locations) {
                        // A location whose id is already listed is ignored, so this path never
                        // adds duplicates to the grid.
                        if (item.id == locationItem.id) {
                            contains = true;
                            break;
                        }
                    }

                    if (contains) {
                        return;
                    }

                    locationItem.setCanDeleted(true);
                    locations.add(locationItem);
                    locationAdapter.notifyDataSetChanged();
                    break;
                case 120:
                    List<Contact> contacts = SelectContactsActivity.getContacts(data);
                    // Picking no contacts leaves everything unchanged.
                    if (contacts.size() == 0) {
                        return;
                    } else if (contacts.size() == 1) {
                        String phone = contacts.get(0).number;
                        String name = contacts.get(0).name;
                        viewFinder.nameView.setText(name);
                        // Setting the phone also runs afterTextChanged, which updates the next
                        // button and mobileView, before the same check that next() performs.
                        viewFinder.phoneView.setText(phone);

                        showLoading();
                        driverCore.checkDriver(phone, driverListener);
                    } else {
                        // Several contacts skip the check: each is submitted with only the owner's
                        // userident, its name and its number, and expectedCount is set to the
                        // contact count so that finishIfDone waits for every reply.
                        expectedCount = contacts.size();
                        successCount = 0;
                        failCount = 0;
                        showLoading();

                        FamiliarDriver driver = new FamiliarDriver();
                        driver.unique = UserSession.get().userident;
                        for (Contact contact : contacts) {
                            driver.uname = contact.name;
                            driver.phone = contact.number;
                            driverCore.addFamiliarDriver(driver, addListener);
                        }
                    }

                    break;

            }
        }
    }


}
