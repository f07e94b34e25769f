/*
 * Wallet screen showing three amounts (cash balance, balance and frozen balance) with a
 * tap-to-mask toggle, plus links to withdrawal, withdrawal records, bank cards and merchant info.
 * accountMoneyCore.personalWalletInfo is requested in onCreate, in every onResume and in
 * onActivityResult, all reporting to walletListener. walletListener stores the wallet data, the
 * record URL and the withdraw flag and writes the three amounts. The click handlers read only that
 * stored state. Before the first successful load, withdrawal is refused, the record screen gets a
 * null URL and revealing the amounts shows zeros.
 */
package com.cyderia.ydt.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.PersonalWalletInfo;
import com.cyderia.data.module.PreAppPayInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;
import com.orhanobut.dialogplus.DialogPlus;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的钱包
 */
public class MoneyBagActivity extends BaseFinderActivity<MoneyBagViewFinder> {

    private PersonalWalletInfo walletInfo;
    /**
     * True while the amount views are masked or not yet filled. It starts true, walletListener
     * sets it false after writing real values, and each tap on tvHideMoney flips it.
     */
    private boolean balanceHidden=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_bag;
    }

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    private String walletUrl;
    private boolean walletLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("我的钱包");
        showLoading();
        accountMoneyCore.personalWalletInfo(walletListener);
        viewFinder.layoutTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canWithdraw stays false until a load succeeds with a cash balance above zero.
                if (canWithdraw) {
                    navigateTo(TxMarkActivity.class);
                } else {
                    showToast("可用余额为0，不能提现");
                }
            }
        });
        viewFinder.viewTxRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // walletUrl stays null until walletListener receives data.
                startActivity(TxRecorderActivity.newIntent(MoneyBagActivity.this, walletUrl));
            }
        });

        viewFinder.viewBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(BankListActivity.class);
            }
        });
        viewFinder.viewMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("正在努力开发中...");
            }
        });
        viewFinder.layoutZhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("正在努力开发中...");
            }
        });
        viewFinder.tvHideMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When hidden, the tap reveals the amounts from the last load, or "0.00" for each
                // if none has arrived, with the open-eye icon. Otherwise it masks all three with
                // asterisks and shows the closed-eye icon.
                if (balanceHidden){
                    viewFinder.tvHideMoney.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.yanjing), null, null, null);
                    viewFinder.tvHideMoney.setCompoundDrawablePadding(8);

                    if (walletInfo==null){
                        viewFinder.tvUseBlance.setText("0.00");
                        viewFinder.tvXfMonty.setText("0.00");
                        viewFinder.tvNoUseMoney.setText("0.00");
                    }else {
                        viewFinder.tvUseBlance.setText(walletInfo.getCashBalance().toString());
                        viewFinder.tvXfMonty.setText(walletInfo.getBalance().toString());
                        viewFinder.tvNoUseMoney.setText(walletInfo.getFreezeBalance().toString());
                    }
                }else {
                    viewFinder.tvUseBlance.setText("*****");
                    viewFinder.tvXfMonty.setText("*****");
                    viewFinder.tvNoUseMoney.setText("*****");
                    viewFinder.tvHideMoney.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.close_eye),null, null, null);
                    viewFinder.tvHideMoney.setCompoundDrawablePadding(8);
                }
                // Flipped after either branch so the next tap does the opposite.
                balanceHidden=!balanceHidden;

            }
        });
        viewFinder.tvPerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoneyBagActivity.this.navigateTo(MerchantInfoActivity.class);
            }
        });

    }

    /**
     * Withdrawal gate read by the layoutTx click handler.
     */
    private boolean canWithdraw = false;
    private ActionListener<PersonalWalletInfo> walletListener = new ActionListener<PersonalWalletInfo>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(PersonalWalletInfo data) {
            // hideLoading runs before the null check, so the loading view is dismissed even when
            // no data comes back.
            hideLoading();

            walletLoaded = true;
            // A null result leaves the earlier amounts, the URL and the withdraw flag as they
            // were.
            if (data==null){
                return;
            }
            walletInfo = data;
            walletUrl = data.getUrl();
            // The balance must be strictly above zero: a cash balance of 0.00 compares equal to
            // ZERO, so canWithdraw is false and a tap on layoutTx only shows a toast.
            canWithdraw = data.getCashBalance().compareTo(BigDecimal.ZERO) > 0;
            viewFinder.tvUseBlance.setText(data.getCashBalance().toString());
            viewFinder.tvXfMonty.setText(data.getBalance().toString());
            viewFinder.tvNoUseMoney.setText(data.getFreezeBalance().toString());

            viewFinder.tvHideMoney.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.yanjing), null, null, null);
            viewFinder.tvHideMoney.setCompoundDrawablePadding(8);
            // Every successful load reveals the amounts and resets the toggle, even if the user
            // had masked them before the reload.
            balanceHidden=false;
        }

        @Override
        public void onError(int errorCode, String msg) {
            hideLoading();
            // The server's message is shown as is, and the previous values stay on screen.
            showToast(msg);
        }
    };

    private ActionListener<List> merchantListener = new ActionListener<List>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(List data) {
            hideLoading();
            if (data.size()==0){
                return;
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            hideLoading();
            if (errorCode == 500) {
                DialogHelper.showConfirmDialog(MoneyBagActivity.this, msg, "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        accountMoneyCore.merchPreapply(preAppPayListener);

                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                    }
                })
                        .show();
            } else {
                showToast(msg);
            }
        }
    };

    String confirmText="确定";
    String cancelText="取消";
    String emptyText="";
    int counter = 0;

    /**
     * Opens PayWebViewActivity with the first entry's back URL under the "url" extra; an empty
     * list does nothing.
     */
    private ActionListener<List<PreAppPayInfo>> preAppPayListener = new ActionListener<List<PreAppPayInfo>>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(List<PreAppPayInfo> data) {
            hideLoading();
            if (data.size()==0){
                return;
            }
            PreAppPayInfo info=data.get(0);
            String backUrl = info.getBackUrl();

            Intent intent=new Intent(MoneyBagActivity.this, PayWebViewActivity.class);
            intent.putExtra("url",backUrl);
            startActivity(intent);

        }

        @Override
        public void onError(int errorCode, String msg) {
            hideLoading();
            // Both buttons only dismiss the dialog, so it serves just to show the error message.
            DialogHelper.showConfirmDialog(MoneyBagActivity.this, msg, "取消", "确定", new DialogHelper.ConfirmListener() {
                @Override
                public void onCancel(DialogPlus controller) {
                    controller.dismiss();
                }

                @Override
                public void onConfirm(DialogPlus controller) {
                    controller.dismiss();
                }
            })
                    .show();
        }
    };

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so each display of the screen issues a wallet
        // request with the loading view shown.
        super.onResume();
        showLoading();
        accountMoneyCore.personalWalletInfo(walletListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10210 returning RESULT_OK closes the wallet. Every other result reloads the
        // wallet without showing the loading view.
        if(resultCode==Activity.RESULT_OK&&requestCode==10210){
            finish();
        }else {
            accountMoneyCore.personalWalletInfo(walletListener);
        }
    }
}
