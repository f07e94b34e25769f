/*
 * Shows the signed-in user's details read-only. onCreate sets the header title, shows a loading
 * indicator and asks userCore for the user info list. The listener then fills eight label rows
 * from the first entry of that list.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class PersonalActivity extends BaseFinderActivity<PersonalViewFinder> {
    /**
     * Read in loadUserInfo straight after super.onCreate, so it must already be set by then.
     */
    @AutoCreate
    public UserCore userCore;
    private ActionListener<List<UserInfoModel>> userInfoListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> list) {
            handleUserInfo(list);
        }

        // Loading is hidden before any check, so it also goes away when the list is empty or its
        // first entry is null. Both of those cases return with the rows left as the layout defines
        // them, and entries after the first are ignored.
        void handleUserInfo(List<UserInfoModel> list) {
            hideLoading();
            if (list.size() == 0) {
                return;
            }
            UserInfoModel userInfoModel = list.get(0);
            if (userInfoModel == null) {
                return;
            }
            viewFinder.viewName.setRightText(userInfoModel.getFullName());
            viewFinder.viewPhone1.setRightText(userInfoModel.getMobile1());
            viewFinder.viewPhone2.setRightText(userInfoModel.getMobile2());
            viewFinder.viewPhone3.setRightText(userInfoModel.getMobile3());
            viewFinder.viewCompany.setRightText(userInfoModel.getCompanyName());
            viewFinder.viewAddress.setRightText(userInfoModel.getAddress());
            viewFinder.viewMark.setRightText(userInfoModel.getMemo());
            viewFinder.viewBalance.setRightText(userInfoModel.getBalance());
        }

        @Override
        public void onError(int code, String message) {
            // On failure the server message is shown as a toast and the rows stay unfilled.
            hideLoading();
            showToast(message);
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("个人资料");
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoading();
        userCore.getUserInfo(userInfoListener);
    }
}
