/*
 * Withdraws an amount to one of the user's bound cards. setupViews shows the due and not-yet-due
 * balances passed in the intent, loads the card list through UserCore, and wires the confirm and
 * bank buttons. bankListListener preselects the first card, and the bank picker can change
 * selectedCardId. Confirming validates the inputs and sends the amount, card id and not-yet-due
 * balance text to UserCore; withdrawListener closes the screen on a non-empty result.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BankCardModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.model.ListItem;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

import wheel.picker.core.dialog.LinkagePickerDialog;

public class TxActivity extends BaseFinderActivity<TxViewFinder> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("提现");
        setupViews();
    }

    private void setupViews() {
        // Both amounts arrive as text and are displayed without parsing.
        String balance = getIntent().getStringExtra("cashBalance");
        String undateBalance = getIntent().getStringExtra("unexpiredCashBalance");
        viewFinder.tvArriveMoeny.setText("已到期金额：" + balance);
        // The confirm handler later reads this view back as the not-yet-due balance it sends.
        viewFinder.leaveMoney.setText(undateBalance);
        userCore.getBankList(bankListListener);
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = viewFinder.etMoney.getText().toString().trim();
                String unexpiredBalance = viewFinder.leaveMoney.getText().toString().trim();
                // Checks stop at the first failure: no cards, no amount, no selected card, then an
                // amount BigDecimal cannot parse, e.g. "12.5" passes and "12,5" is rejected.
                if (bankCards.size() == 0) {
                    showToast("请先添加银行卡");
                    return;
                }

                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(selectedCardId)) {
                    showToast("请选择要到账的银行卡");
                    return;
                }
                try {
                    // Parsed only to validate; the trimmed text itself is what gets sent.
                    new java.math.BigDecimal(money);
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");
                    return;
                }

                userCore.withdrawal(money, selectedCardId, unexpiredBalance, withdrawListener);


            }
        });

        viewFinder.tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankCards.size() == 0) {
                    showToast("请先绑定银行卡。");
                    return;
                }
                LinkagePickerDialog bankPicker = createBankPicker();
                bankPicker.show();

            }
        });

    }

    /**
     * Empty until bankListListener receives a non-empty list; both click handlers check its size
     * first.
     */
    private List<BankCardModel> bankCards = new ArrayList<>();
    /**
     * Card id sent with the withdrawal; set to the first card on load and replaced by the picker's
     * choice.
     */
    private String selectedCardId;
    @AutoCreate
    public UserCore userCore;
    private ActionListener<List> withdrawListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List user) {
            onWithdrawResult(user);
        }

        // An empty result list leaves the screen open with no message; any entry counts as
        // success.
        public void onWithdrawResult(List result) {
            hideLoading();
            if (result.size() == 0) {
                return;
            }
            showToast("操作成功");
            finish();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };

    private ActionListener<List<BankCardModel>> bankListListener = new ActionListener<List<BankCardModel>>() {
        @Override
        public void onSuccess(List<BankCardModel> user) {
            onBankListResult(user);
        }

        public void onBankListResult(List<BankCardModel> groups) {
            hideLoading();
            // An empty list keeps the earlier cards and selection.
            if (groups.size() == 0) {
                return;
            }
            bankCards = groups;
            viewFinder.tvBank.setText(groups.get(0).getBankName());
            selectedCardId = groups.get(0).getUserBankCard_Id();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };

    /**
     * 创建银行下拉选择框
     *
     * @return 下拉选择框
     */
    private LinkagePickerDialog createBankPicker() {
        final LinkagePickerDialog<ListItem, ListItem, ListItem, ListItem, ListItem> bankPicker = new LinkagePickerDialog<>(this);
        bankPicker.show();
        bankPicker.setNegativeButton("取消", null);
        bankPicker.setPositiveButton("确定", new LinkagePickerDialog.OnConfirmListener<ListItem, ListItem, ListItem, ListItem, ListItem>() {
            @Override
            public boolean onConfirm(View v, ListItem item1, ListItem item2, ListItem item3, ListItem item4, ListItem item5) {
                // The subtitle carries the card id, as set up in buildBankItems, so this becomes
                // the card to withdraw to.
                String bankId = item1.getSubtitle();

                selectedCardId = bankId;

                viewFinder.tvBank.setText(item1.getTitle());
                return false;
            }
        });

        // Only the first level of the linkage picker is filled; the other levels get null.
        bankPicker.setItems(buildBankItems(), null, null, null, null);
        // Starts the picker on the first card.
        bankPicker.setSelection(0, 0, 0, 0, 0);
        return bankPicker;
    }

    /**
     * 将已绑定的银行卡转换为选择项
     *
     * @return 银行列表
     */
    private ListItem[] buildBankItems() {
        // One item per card in list order: bank name as title, card id as subtitle, and an empty
        // third text.
        ListItem[] items = new ListItem[bankCards.size()];
        for (int i = 0; i < bankCards.size(); i++) {
            items[i] = new ListItem(bankCards.get(i).getBankName(), bankCards.get(i).getUserBankCard_Id(), "");
        }
        return items;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx;
    }
}
