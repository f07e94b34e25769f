/*
 * Shows one invoice's details. onCreate reads paymentOrderId from the launch Intent, shows loading
 * and asks AccountMoneyCore for the record, and invoiceListener maps the returned VoteInfo onto
 * views from VoteDetailViewFinder. The bottom button only closes the screen. Both callbacks
 * dismiss the loading state, and errors appear as a toast.
 */
package com.cyderia.ydt.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.VoteInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class VoteDetailActivity extends BaseFinderActivity<VoteDetailViewFinder> {

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    private String paymentOrderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("发票信息");
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key must match the one newIntent writes; if the screen is started any other way, the
        // id is null and is passed on as is.
        paymentOrderId = getIntent().getStringExtra("paymentOrderId");
        showLoading();
        accountMoneyCore.selectUserInvoiceHisMsg(paymentOrderId,invoiceListener);

    }

    private ActionListener<VoteInfo> invoiceListener = new ActionListener<VoteInfo>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(VoteInfo result) {
            fillInvoiceInfo(result);
        }

        @SuppressLint("SetTextI18n")
        public void fillInvoiceInfo(VoteInfo result) {
            // hideLoading runs before the null check, so a null result still dismisses the loading
            // state while the views keep their layout defaults.
            hideLoading();
            if (result==null){
                return;
            }
            // Tax types 1 and 2 select the two labels, and any other value leaves tvVoteType
            // unchanged. Likewise, a title type other than 1 or 2 skips both branches below,
            // leaving the name, the number and the visibility of layoutNumber as they were.
            if(result.getInvoiceTaxType()==1){
                viewFinder.tvVoteType.setText("增值税电子专用发票");
            }else if (result.getInvoiceTaxType()==2){
                viewFinder.tvVoteType.setText("增值税电子普通发票");
            }
            // personal invoices have no tax number row
            if (result.getInvoiceTitleType()==1){
                viewFinder.tvInvoiceType.setText("个人");
                viewFinder.tvName.setText(result.getInvoicePersonalName());
                viewFinder.layoutNumber.setVisibility(View.GONE);
            }else if (result.getInvoiceTitleType()==2){
                viewFinder.tvInvoiceType.setText("单位");
                viewFinder.tvName.setText(result.getInvoiceUnitName());
                viewFinder.tvNumber.setText(result.getInvoiceTaxNumber());
                viewFinder.layoutNumber.setVisibility(View.VISIBLE);
            }
            // Email and phone are set for every non-null result, whatever the type codes are.
            viewFinder.tvEmail.setText(result.getInvoiceEmail());
            viewFinder.tvPhone.setText(result.getInvoiceMobile());

        }


        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    public static Intent newIntent(Context context,String paymentOrderId){
        Intent intent = new Intent(context,VoteDetailActivity.class);
        intent.putExtra("paymentOrderId",paymentOrderId);
        return intent;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_detail;
    }
}
