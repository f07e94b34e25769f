/*
 * Screen for entering a bank card, either a new one or an edit of the card passed in its launch
 * intent. onCreate sets the title, and loadBankCardInfo reads the intent, fills the form in edit
 * mode, wires the click handlers and requests user info to show the name. Tapping the bank name
 * opens ChooseOpenBankActivity, whose result sets the shown name and bankTypeId. Tapping OK
 * validates the form, then inserts or updates the card through accountMoneyCore and closes the
 * screen on success.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BankCardInfoBean;
import com.cyderia.data.module.BankCardTypeBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.AddBankRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class BankInfoActivity extends BaseFinderActivity<BankInfoViewFinder> implements View.OnClickListener {
    /**
     * accountMoneyCore saves the card and userCore supplies the name shown on the form.
     */
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    @AutoCreate
    public UserCore userCore;

    /**
     * Set from the intent; it is read only when type is 1, so in edit mode it must not be null.
     */
    private BankCardInfoBean bankCardInfo;

    /**
     * Any value other than 1, including the default 0 when the extra is absent, takes the insert
     * path.
     */
    private int type;

    /**
     * The bank type sent with the request; it is set from the card in edit mode and replaced by
     * each OK result from the bank chooser.
     */
    private String bankTypeId;

    private List<String> bankNames = new ArrayList<>();
    private List<BankCardTypeBean> bankCardTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("银行卡信息");

        loadBankCardInfo();

    }

    private void loadBankCardInfo() {
        // The keys bankCardInfoBean and type must match those written by createIntent.
        bankCardInfo = (BankCardInfoBean) getIntent().getSerializableExtra("bankCardInfoBean");
        type = getIntent().getIntExtra("type", 0);//0新增银行卡 1编辑银行卡
        if (type == 1) {
            viewFinder.civBankNo.setValue(bankCardInfo.getCertNo());
            viewFinder.tvBankName.setText(bankCardInfo.getBankName());
            viewFinder.civPhone.setValue(bankCardInfo.getPhone());
            bankTypeId = bankCardInfo.getBankTypeId();
        }
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvBankName.setOnClickListener(this);
        // The name is filled in later by userInfoListener, once the call returns.
        userCore.getUserInfo(userInfoListener);
    }

    private ActionListener<List<UserInfoModel>> userInfoListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> data) {
            hideLoading();
            handleUserInfo(data);
        }

        @Override
        public void onError(int errCode, String errDesc) {
            hideLoading();
        }

        // Only the first user in the list is used; an empty list leaves the name view unchanged.
        private void handleUserInfo(List<UserInfoModel> data) {
            if (data.size() == 0)
                return;
            UserInfoModel userInfoModel = data.get(0);
            viewFinder.tvDriverName.setText(userInfoModel.getFullName());//填充姓名

        }
    };

    /**
     * Pass type 1 with a non-null card to edit that card, or type 0 to add a new one.
     */
    public static Intent createIntent(Context context, int type, BankCardInfoBean bankCardInfo) {
        Intent intent = new Intent(context, BankInfoActivity.class);
        intent.putExtra("bankCardInfoBean", bankCardInfo);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // isSpace is true for null or all-whitespace text, so a blank card number or bank
                // name stops the submit; the phone is not checked.
                if (StringUtils.isSpace(viewFinder.civBankNo.getValue()) || StringUtils.isSpace(viewFinder.tvBankName.getText().toString().trim())) {
                    showToast("必填项信息不能为空");
                    return;
                }
                AddBankRequestBean addBankRequestBaean = new AddBankRequestBean();
                addBankRequestBaean.setBankCardNumber(viewFinder.civBankNo.getValue());
                addBankRequestBaean.setBankTypeId(bankTypeId);
                addBankRequestBaean.setUserId(UserInfoModel.getUserIdc());
                addBankRequestBaean.setPhone(viewFinder.civPhone.getValue());
                addBankRequestBaean.setRemark("");
                // submitListener hides this loading indicator on both success and error.
                showLoading();
                if (type == 1) {//修改
                    // Edit mode also sends the branch id and card id kept from the original card.
                    addBankRequestBaean.setBankBranchId(bankCardInfo.getBankBranchId());
                    addBankRequestBaean.setUserBankCardId(bankCardInfo.getUserBankCardId());
                    accountMoneyCore.updateBank(addBankRequestBaean, submitListener);
                } else {
                    accountMoneyCore.inserBank(addBankRequestBaean, submitListener);
                }

                break;
            case R.id.tv_bankName:
                hideKeyboard();
                Intent intent = new Intent(this, ChooseOpenBankActivity.class);
                startActivityForResult(intent, 1);
                break;

        }

    }

    //监听添加或修改状态
    private ActionListener<List> submitListener = new ActionListener<List>() {
        // On success the returned list is ignored: the screen shows a toast and finishes.
        @Override
        public void onSuccess(List data) {
            handleSubmitSuccess(data);
        }

        private void handleSubmitSuccess(List data) {
            hideLoading();
            showToast("提交成功");
            finish();
        }

        @Override
        public void onError(int errCode, String errDesc) {
            hideLoading();
            showToast(errDesc);
        }
    };

    //获取选取开户行

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is taken as a bank choice without checking requestCode. A cancelled
        // chooser leaves the shown name and bankTypeId as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            viewFinder.tvBankName.setText(data.getStringExtra("bankName"));
            bankTypeId = data.getStringExtra("bankTypeId");
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token; if no view has focus, nothing
     * happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_info;
    }
}
