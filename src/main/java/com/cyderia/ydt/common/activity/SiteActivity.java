/*
 * Lists nearby freight stations for the last saved location and shows the contact details of one
 * station on tap. loadNearbySite fills the list through nearbyListener, and the load-more callback
 * of LoadListView pages further results into the same list. A tap asks userCore for the user
 * behind the item's ident. UserDetailListener then shows a dialog with the name and the wrapped
 * address, and its button offers the phone numbers extracted from the mobile field.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.core.NearbyCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ListListener;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.NearbyItem;
import com.cyderia.data.module.UserDetail;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.util.NumberExtractor;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.ydt.common.adapter.SiteAdapter2;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.LoadListView;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class SiteActivity extends BaseFinderActivity<SiteViewFinder> {
    @AutoCreate
    public NearbyCore nearbyCore;

    @AutoCreate
    public UserCore userCore;

    private SiteAdapter2 nearbyAdapter;
    /**
     * The callbacks change this list in place and then notify nearbyAdapter, which was built with
     * it.
     */
    private List<NearbyItem> nearbyItems;

    private ListListener<NearbyItem> nearbyListener = new ListListener<NearbyItem>() {
        @Override
        public void onSuccess(List<NearbyItem> data) {
            hideLoading();
            // A first load replaces the whole list rather than appending to it.
            nearbyItems.clear();
            nearbyItems.addAll(data);
            nearbyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            // Also ends the load-more indicator, since the same listener serves the paging
            // requests.
            viewFinder.listView.setLoading(false);
            TipDialog.create(SiteActivity.this)
                    .setTitle("获取货站失败")
                    .setContent(message)
                    .show();
        }

        @Override
        public void onMoreSuccess(List<NearbyItem> data) {
            nearbyItems.addAll(data);
            nearbyAdapter.notifyDataSetChanged();
            viewFinder.listView.setLoading(false);
            // An empty page tells the user with a "no more stations" toast.
            if (data.size() == 0) {
                showToast("没有更多货站信息了");
            }
        }

        @Override
        public void onRefreshSuccess(List<NearbyItem> data) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();

        viewFinder.titleView.setText("货站");

        nearbyItems = new ArrayList<>();
        nearbyAdapter = new SiteAdapter2(this, nearbyItems);

        viewFinder.listView.setAdapter(nearbyAdapter);
        viewFinder.listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                loadMoreSites();
            }
        });
        viewFinder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoading();
                // The tapped item itself goes to UserDetailListener, so the dialog title comes
                // from that item even if the list changes before the reply arrives.
                userCore.getUserDetail(nearbyItems.get(position).ident,
                        new UserDetailListener(nearbyItems.get(position)));
            }
        });

        loadNearbySite();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site;
    }

    private void loadNearbySite() {
        showLoading();

        LocationMessage locationMessage = AppSettings.getLastLocation();
        // The location's name is mapped to a location id, and both the id and the full location
        // are sent with the request.
        int nearbyLocationId = LocationHelper.getLocationIdByName(locationMessage.getLocName());
        nearbyCore.getNearbySite(nearbyLocationId, locationMessage, nearbyListener);
    }

    private void loadMoreSites() {
        // Reuses nearbyListener, so paged results land in the same list and adapter.
        nearbyCore.getNearbyMore(nearbyListener);
    }

    private class UserDetailListener implements ActionListener<UserDetail> {
        private NearbyItem nearbyItem;

        public UserDetailListener(NearbyItem nearbyItem) {
            this.nearbyItem = nearbyItem;
        }

        @Override
        public void onSuccess(UserDetail detail) {
            showUserDetail(detail);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(SiteActivity.this)
                    .setTitle("获取货站信息失败")
                    .setContent(message)
                    .show();
        }

        /**
         * Called from onSuccess, so it also ends the loading indicator that was started on tap.
         */
        public void showUserDetail(final UserDetail detail) {
            hideLoading();
            // 地址每12个字符换行并缩进对齐
            StringBuilder addressBuilder = new StringBuilder();
            String address = detail.address;
            // A 30-character address becomes lines of 12, 12 and 6 characters. An address of
            // exactly 12 stays whole because the loop needs more than 12.
            while (address.length() > 12) {
                addressBuilder.append(address, 0, 12);
                addressBuilder.append("\n\t\t\t\t\t\t");
                address = address.substring(12);
            }
            addressBuilder.append(address);

            // mobile is kept final because the button's anonymous listener reads it later.
            final String username = detail.username;
            final String mobile = detail.mobile;
            final String addressText = addressBuilder.toString();

            String title = nearbyItem.name;

            String content = "姓名\t:\t\t" + username + "\n" +
                    "地址\t:\t\t" + addressText;
            TipDialog.create(SiteActivity.this)
                    .setTitle(title)
                    .setContent(content)
                    .setContentGravity(Gravity.LEFT)
                    .setOkButton("联系货站", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The mobile field may hold several numbers, and each extracted one
                            // becomes an option. If none is found, the user gets a "contact
                            // failed" toast.
                            String[] mobiles = NumberExtractor.extractNumbers(mobile);
                            if (mobiles == null || mobiles.length == 0) {
                                showToast("联系货站失败");
                                return;
                            }

                            List<String> dialMobiles = new ArrayList<>();
                            for (String dialMobile : mobiles) {
                                dialMobiles.add(dialMobile);
                            }

                            // The window is titled with the user's name and lists the numbers in
                            // extraction order. The chosen number is passed to
                            // MoneyFormatter.toast.
                            ListOptionWindow optionWindow = new ListOptionWindow(SiteActivity.this, detail.username,
                                    dialMobiles);
                            optionWindow.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                                @Override
                                public void onSelected(int position, String data) {
                                    MoneyFormatter.toast(SiteActivity.this, data);
                                }
                            });

                            // Anchored on the activity's root content view.
                            optionWindow.showAtBottom(findViewById(android.R.id.content));
                        }
                    })
                    .show();
        }
    }
}
