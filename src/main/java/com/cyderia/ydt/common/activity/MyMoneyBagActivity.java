/*
 * Shows wallet balances. onCreate requests user info, and the listener stores the first returned
 * record as the current user info. It then writes the getToalBalacnce, getLastBalacnce and
 * getMyBalacnce values into three text views. The withdraw button reads the same static getters,
 * so before the response arrives it sees whatever UserInfoModel held earlier. It blocks withdrawal
 * when the last balance is "0.00"; otherwise it opens TxActivity with the cash and unexpired cash
 * balances.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class MyMoneyBagActivity extends BaseFinderActivity<MyMoneyBagViewFinder> {

    @AutoCreate
    public UserCore userCore;

    private ActionListener<List<UserInfoModel>> balanceListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> value) {
            handleUserInfo(value);
        }

        @Override
        public void onError(int errorCode, String errorTip) {
            hideLoading();
        }

        private void handleUserInfo(List<UserInfoModel> userInfos) {
            hideLoading();
            // An empty list dismisses the loader and leaves the stored user info and all three
            // balance texts unchanged; only element 0 is ever used.
            if (userInfos.size() == 0) {
                return;
            }
            UserInfoModel userInfo = userInfos.get(0);
            // Stored first because the getters below take no argument and read from UserInfoModel
            // rather than from this local.
            UserInfoModel.setUserInfo(userInfo);
            viewFinder.tvTotalBlance.setText("当前总金额\n"+ UserInfoModel.getToalBalacnce());
            viewFinder.tvCashBlance.setText(UserInfoModel.getLastBalacnce());
            viewFinder.tvBlance.setText("消费金\n"+UserInfoModel.getMyBalacnce());
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("我的钱包");
        userCore.getUserInfo(balanceListener);
        viewFinder.tvTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact string comparison: only the literal "0.00" blocks withdrawal, and any
                // other text, including a null balance, goes through.
                if ("0.00".equals(UserInfoModel.getLastBalacnce())) {
                    showToast("当前余额不足，暂不可提现");
                    return;
                }
                Intent intent = new Intent(MyMoneyBagActivity.this, TxActivity.class);
                // Extras are keyed "cashBalance" and "unexpiredCashBalance"; the receiving screen
                // has to read the same keys.
                intent.putExtra("cashBalance", UserInfoModel.getMyCashBalance());
                intent.putExtra("unexpiredCashBalance", UserInfoModel.getMyUnexpiredCashBalance());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money_bag;
    }
}
