/*
 * Two-step form that binds a bank card. next checks the card number and city, turns cityCode into
 * province and city names with LocationHelper, and asks moneyCore.getBankInfo for the card's bank
 * and branches. bankInfoListener then locks the card number, shows the bank name and swaps the
 * next button for the bind button. selectSubBank puts the user's branch choice into selectedBank,
 * and bind sends the form with that branch through moneyCore.bindBankCard. On success the bound
 * card goes back to the caller under the "bank_card_field" extra, which getBankCard reads.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.BankCard;
import com.cyderia.data.module.BankCardInfo;
import com.cyderia.data.module.CardBankResult;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends BaseFinderActivity<BindBankCardViewFinder> {
    /**
     * Reads the same extra key that handleBindResult writes into the result intent.
     */
    public static BankCard getBankCard(Intent intent) {
        return (BankCard) intent.getSerializableExtra("bank_card_field");
    }

    /**
     * Set only by the location picker result (request 20); it may name a district, which next
     * walks up to its city.
     */
    private int cityCode;
    /**
     * Either a row picked in selectSubBank or a branch built locally when the lookup returned no
     * rows; bind reads its bankcode and bank.
     */
    private CardBankResult.CardBankItem selectedBank;
    private CardBankResult cardBankResult;

    @AutoCreate
    public MoneyCore moneyCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarWhite();
        viewFinder.titleView.setText("绑定银行卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    public void selectLocation(View view) {
        // The card number field is disabled once the lookup succeeds, so the city cannot change
        // after the bank has been resolved.
        if (!viewFinder.cardNumberView.isEnabled()) {
            return;
        }
        navigateForResult(SelectLocationActivity.class, 20);
    }

    public void selectSubBank(View view) {
        // No lookup result exists until next succeeds, so the tap does nothing.
        if (cardBankResult == null) {
            return;
        }

        if (cardBankResult.data.rows.size() == 0) {
            showToast("不能选择支行");
            return;
        }

        List<String> subBanks = new ArrayList<>();

        // Each row's bank name is rewritten in place, so reopening the picker works on
        // already-shortened names and bind sends the shortened name as subBankName.
        for (int i=0; i<cardBankResult.data.rows.size(); i++) {
            CardBankResult.CardBankItem item = cardBankResult.data.rows.get(i);
            item.bank = item.bank.trim();

            // keep only the part of the branch name after the company name
            int companyIndex = item.bank.indexOf("公司");

            // The length check leaves a name that ends with the two-character word untouched. For
            // "ABC公司D支行" the index is 3 and the length is 8 > 5, so substring(5) gives "D支行".
            if (companyIndex != -1 && item.bank.length() > companyIndex + 2) {
                item.bank = item.bank.substring(companyIndex + 2);
            }

            // The head-office name is removed from the rest unless the whole name equals it: with
            // hbankname "XBank", "XBankD" becomes "D", while "XBank" stays as it is.
            if (!item.bank.equals(item.hbankname)) {
                item.bank = item.bank.replace(item.hbankname, "");
            }
            subBanks.add(item.bank);
        }

        ListOptionWindow window = new ListOptionWindow(this, "选择支行", subBanks);
        window.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
            @Override
            public void onSelected(int position, String selectedItem) {
                viewFinder.subBankView.setText(selectedItem);
                // subBanks was built in row order, one entry per row, so the picked position
                // indexes the rows directly.
                selectedBank = cardBankResult.data.rows.get(position);
            }
        });
        window.showAtBottom(findViewById(android.R.id.content));
    }


    public void next(View view) {
        // Each check stops the method when validateNotEmpty reports the field as failing, and its
        // message is passed along for the user.
        if (validateNotEmpty(viewFinder.cardNumberView, "请输入银行卡号")) {
            return;
        }

        if (validateNotEmpty(viewFinder.locationView, "请选择银行卡开户城市")) {
            return;
        }

        String cardNumber = viewFinder.cardNumberView.getText().toString();

        // If cityCode is a district its parent is the city, and the city's parent is the province;
        // otherwise cityCode is already the city.
        boolean hasDistrict = LocationHelper.hasDistrict(cityCode);
        int cityId = cityCode;
        if (hasDistrict) {
            cityId = LocationHelper.getParentId(cityCode);
        }

        int provinceId = LocationHelper.getParentId(cityId);

        String provinceName = LocationHelper.getLocationName(provinceId, 1);
        String cityName = LocationHelper.getLocationName(cityId, 1);
        showLoading();
        moneyCore.getBankInfo(cardNumber, provinceName, cityName, hasDistrict, bankInfoListener);
    }

    public void bind(View view) {
        if (validateNotEmpty(viewFinder.subBankView, "请选择开户支行")) {
            return;
        }

        if (validateNotEmpty(viewFinder.userView, "请输入开户姓名")) {
            return;
        }

        if (validateNotEmpty(viewFinder.mobileView, "请输入开户时预留手机号码")) {
            return;
        }

        if (validateNotEmpty(viewFinder.idView, "请输入身份证号码")) {
            return;
        }

        BankCardInfo bankCardInfo = new BankCardInfo();
        bankCardInfo.bankName = viewFinder.bankView.getText().toString();
        bankCardInfo.mobile = viewFinder.mobileView.getText().toString();
        bankCardInfo.number = viewFinder.cardNumberView.getText().toString();
        // The sub-bank check above passes only after the lookup fills subBankView, and every path
        // that fills it also sets selectedBank.
        bankCardInfo.subBankCode = selectedBank.bankcode;
        bankCardInfo.subBankName = selectedBank.bank;
        bankCardInfo.user = viewFinder.userView.getText().toString();
        bankCardInfo.userIdentity = viewFinder.idView.getText().toString();

        showLoading();
        moneyCore.bindBankCard(bankCardInfo, bindListener);
    }

    private ActionListener<CardBankResult> bankInfoListener = new ActionListener<CardBankResult>() {
        @Override
        public void onSuccess(CardBankResult data) {
            handleBankInfo(data);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(BindBankCardActivity.this).setTitle("获取银行卡信息失败").setContent(message).show();
        }

        public void handleBankInfo(CardBankResult cardBankResult) {
            hideLoading();

            BindBankCardActivity.this.cardBankResult = cardBankResult;

            if (BindBankCardActivity.this.cardBankResult.data.rows.size() == 0) {
                // no branch found: build one from the selected city
                String message = BindBankCardActivity.this.cardBankResult.message;
                viewFinder.bankView.setText(message);
                viewFinder.subBankView.setText(LocationHelper.getLocationName(cityCode, 1) + "支行");
                // Disabling the card number also blocks selectLocation, which checks this field's
                // enabled state.
                viewFinder.cardNumberView.setEnabled(false);
                viewFinder.nextLayout.setVisibility(View.VISIBLE);
                viewFinder.nextButton.setVisibility(View.GONE);
                viewFinder.bindButton.setVisibility(View.VISIBLE);

                String cardNumber = viewFinder.cardNumberView.getText().toString();
                selectedBank = new CardBankResult.CardBankItem();
                selectedBank.bankaccount = cardNumber;
                selectedBank.bank = LocationHelper.getLocationName(cityCode, 1) + "支行";
                selectedBank.hbankname = message;
                // The locally built branch carries bankcode "0" and bankcardtype 1, and bind sends
                // that bankcode as subBankCode.
                selectedBank.bankcode = "0";
                selectedBank.bankcardtype = 1;
                return;
            }

            // The bank name comes from the first row; the branch is left for the user to pick in
            // selectSubBank.
            String bankName = BindBankCardActivity.this.cardBankResult.data.rows.get(0).hbankname;
            viewFinder.bankView.setText(bankName);
            viewFinder.cardNumberView.setEnabled(false);
            viewFinder.nextLayout.setVisibility(View.VISIBLE);
            viewFinder.nextButton.setVisibility(View.GONE);
            viewFinder.bindButton.setVisibility(View.VISIBLE);
        }
    };

    private ActionListener<BankCard> bindListener = new ActionListener<BankCard>() {
        @Override
        public void onSuccess(BankCard data) {
            handleBindResult(data);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(BindBankCardActivity.this).setTitle("绑定银行卡失败").setContent(message).show();
        }

        public void handleBindResult(BankCard bankCard) {
            hideLoading();
            showToast("绑定成功");
            Intent intent = new Intent();
            intent.putExtra("bank_card_field", bankCard);
            // RESULT_OK with the card extra lets the caller read the result through getBankCard.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request 20 is handled; cancellations and other codes leave
        // cityCode and the location text unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20: {
                    cityCode = SelectLocationActivity.getLocationExtra(data).id;
                    viewFinder.locationView.setText(LocationHelper.getLocationFullName(cityCode));
                    break;
                }
            }
        }
    }
}
