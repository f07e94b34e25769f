/*
 * Second step of the withdraw flow opened by TxMarkActivity: shows the amount and remark passed
 * in, asks for the pay password, and sends it with the order number to AccountMoneyCore. On
 * success it finishes with RESULT_OK, which TxMarkActivity takes as the signal to close too.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.TxPreInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class TxConfirmActivity extends BaseFinderActivity<TxConfirmViewFinder> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("提现");

        txMoney = getIntent().getStringExtra("txMoney");
        txMark = getIntent().getStringExtra("txMark");

        viewFinder.etTxMoney.setText(""+txMoney);
        viewFinder.tvmark.setText(txMark);
        // The order number comes from the pre-info that TxMarkActivity received for this
        // withdrawal.
        orderNo = getIntent().getStringExtra("orderNo");

        viewFinder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = viewFinder.etTxPwd.getText().toString().trim();
                // StringUtils.isSpace is true for null, empty or whitespace-only text, so a blank
                // password never reaches the request.
                if(StringUtils.isSpace(pwd)){
                    showToast("请输入支付密码");
                    return;
                }
                accountMoneyCore.withdrawApply(orderNo, pwd,
                        withdrawListener);
            }
        });
    }

    private String txMark;
    private String txMoney;
    private String orderNo;
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;


    /**
     * The returned model is not read; any success counts as a completed withdrawal.
     */
    private ActionListener<TxPreInfoModel> withdrawListener = new ActionListener<TxPreInfoModel>() {
        @Override
        public void onSuccess(TxPreInfoModel model) {
           onWithdrawApplyResult(model);
        }

        public void onWithdrawApplyResult(TxPreInfoModel model) {
            hideLoading();
            showToast("提现成功");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_confirm;
    }
}
