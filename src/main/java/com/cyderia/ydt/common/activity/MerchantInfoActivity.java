/*
 * Shows a user's registered merchant data: identity card images, principal person details and bank
 * card details. Each onResume shows loading and requests personalRegisterInfo. The listener hides
 * loading and fills the views from the first MerChantInfo in the list, skipping any section whose
 * bean is null. The three update buttons open the certificate, user info and bank card screens
 * with type 1, and returning here reloads the data.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.MerChantInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.ImageLoader;
import com.jyt.wlhy_client.R;

import java.util.List;

public class MerchantInfoActivity extends BaseFinderActivity<MerchantInfoViewFinder> implements View.OnClickListener{

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is fixed, so it is set once in onCreate rather than with the loaded data.
        viewFinder.titleView.setText("入驻信息");
        bindClickListeners();
    }

    /**
     * Only the three update buttons are clickable; onClick tells them apart by view id.
     */
    private void bindClickListeners() {
        viewFinder.tvCerUpdate.setOnClickListener(this);
        viewFinder.tvUserInoUpdate.setOnClickListener(this);
        viewFinder.tvBankInfoUpdate.setOnClickListener(this);
    }

    //查看商户号信息
    private ActionListener<List<MerChantInfo>> merchantListener = new ActionListener<List<MerChantInfo>>() {
        @Override
        public void onSuccess(List<MerChantInfo> object) {
            handleMerchantInfo(object);
        }

        // An empty list leaves every view as it was; only the first entry is shown.
        public void handleMerchantInfo(List<MerChantInfo> merChantInfos) {
            hideLoading();
            if (merChantInfos.size() == 0) {
                return;
            }
            MerChantInfo merChantInfo = merChantInfos.get(0);
            // Each of the three sections is filled only when its bean is present, so a missing
            // section keeps its earlier text or image.
            MerChantInfo.UserCertBodyBean userCertBody = merChantInfo.getUserCertBody();
            if (userCertBody != null) {
                // Each image is loaded only when its address passes the StringUtils.isSpace check.
                if (!StringUtils.isSpace(userCertBody.getIdcardFont())) {
                    ImageLoader.load(viewFinder.ivCardFront, MerchantInfoActivity.this, userCertBody.getIdcardFont());
                }
                if (!StringUtils.isSpace(userCertBody.getIdcardBack())) {
                    ImageLoader.load(viewFinder.ivCardBack,MerchantInfoActivity.this, userCertBody.getIdcardBack());
                }
            }
            MerChantInfo.MerchantPersonalInfoBean merchantPersonalInfo = merChantInfo.getMerchantPersonalInfo();
            if (merchantPersonalInfo != null) {
                viewFinder.tvPerName.setText(merchantPersonalInfo.getPrincipalPerson());
                viewFinder.tvPerPhone.setText(merchantPersonalInfo.getPrincipalMobile());
                viewFinder.tvPerIDCard.setText(merchantPersonalInfo.getPrincipalCertNo());
                // Province, city and district are joined with no separator, e.g. 浙江省 + 杭州市 + 西湖区
                // shows 浙江省杭州市西湖区.
                viewFinder.tvPerArea.setText(merchantPersonalInfo.getProvince() +merchantPersonalInfo.getCity()+merchantPersonalInfo.getDistrict());
                viewFinder.tvPerAddress.setText(merchantPersonalInfo.getAddress());
            }
             MerChantInfo.UserBankCardBean userBankCard = merChantInfo.getUserBankCard();
            if (userBankCard != null) {
                viewFinder.tvBankAccountName.setText(userBankCard.getBankCertName());
                viewFinder.tvBankNo.setText(userBankCard.getBankCardNo());
                viewFinder.tvOpenBank.setText(userBankCard.getBankName());
                viewFinder.tvBankArea.setText(userBankCard.getCardHolderAddress());
                viewFinder.tvBankFranchBank.setText(userBankCard.getBranchName());
                viewFinder.tvBankArea.setText(userBankCard.getBranchProvince() +userBankCard.getBranchCity());
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Hides loading and shows the server's message; views keep whatever data they showed
            // before.
            hideLoading();
            showToast(errorMessage);
        }
    };

    @Override
    public void onClick(View v) {
        // Each button opens its editing screen with type 1 through navigateToWithType; the edited
        // data appears when onResume reloads it.
        switch (v.getId()){
            case R.id.tv_cer_update:
                navigateToWithType(OpenCertificateActivity.class,1);
                break;
            case R.id.tv_userIno_update:
                navigateToWithType(OpenUserInfoActivity.class,1);
                break;
            case R.id.tv_bankInfo_update:
                navigateToWithType(OpenBankCardActivity.class,1);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return, so changes made on the update screens are shown after they close.
        super.onResume();
        showLoading();
        accountMoneyCore.personalRegisterInfo(merchantListener);
    }
}
