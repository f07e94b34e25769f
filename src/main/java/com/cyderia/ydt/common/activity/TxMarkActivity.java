/*
 * First step of the withdraw flow: reads an amount and a remark and asks AccountMoneyCore for
 * withdraw pre-info. It passes the first entry's order number, with the typed texts, to
 * TxConfirmActivity under request code 10001. When that screen returns RESULT_OK this one finishes
 * too, so both close after a completed withdrawal.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.TxPreInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class TxMarkActivity extends BaseFinderActivity<TxMarkViewFinder> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("提现");

        viewFinder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in fields because withdrawListener reads them later to pass on; the
                // trimmed text, not the parsed number, goes to the next screen.
                txMoney = viewFinder.etTxMoney.getText().toString().trim();
                if(StringUtils.isSpace(txMoney)){
                    showToast("请输入提现金额");
                    return;
                }
                txMark = viewFinder.etTxTvmark.getText().toString().trim();
                // Double.parseDouble accepts forms such as "12.5" or "1e2", while "12,5" throws
                // and is rejected.
                final double amount;
                try {
                    amount = Double.parseDouble(txMoney);
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                showLoading();
                // The amount must be numeric text: text that does not parse is rejected
                // above with a message.
                accountMoneyCore.withdrawApply(amount, txMark,
                        withdrawListener);
            }
        });
    }

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    String txMoney;
    String txMark;

    private ActionListener<List<TxPreInfoModel>> withdrawListener = new ActionListener<List<TxPreInfoModel>>() {
        @Override
        public void onSuccess(List<TxPreInfoModel> user) {
            onPreInfoResult(user);
        }

        public void onPreInfoResult(List<TxPreInfoModel> user) {
            hideLoading();
            // An empty list hides the loading indicator and stays on this screen with no message.
            if (user.size() == 0) {
                return;
            }
           TxPreInfoModel infoModel = user.get(0);

            Intent intent = new Intent(TxMarkActivity.this,TxConfirmActivity.class);
            intent.putExtra("txMoney",txMoney);
            intent.putExtra("txMark",txMark);
            intent.putExtra("orderNo",infoModel.getOrderNo());
            // The request code must match the one checked in onActivityResult.
            startActivityForResult(intent,10001);

        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as a cancelled confirmation, keep this screen open so the user can
        // try again.
        if(resultCode==RESULT_OK){
            if(requestCode==10001){
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_mark;
    }
}
