/*
 * Runs the identity verification flow on one AuthenticationInfo. That record is loaded from
 * AppSettings, filled from the signed-in user, changed by the photo picker results and the step 2
 * inputs, and saved back only after a successful submit. onCreate fills the views and then asks
 * UserCore for the review state, and stateListener chooses step 1 or the result screen. onClick
 * moves between steps, and submit sends the driver or the consignor request depending on the user
 * type. The three photo slots share one path through ImagePickerActivity and onActivityResult,
 * keyed by request codes 1 to 3.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.AuthenticateResult;
import com.cyderia.data.module.AuthenticationInfo;
import com.cyderia.data.module.User;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.ImageLoader;
import com.jyt.wlhy_client.R;
import com.johan.image.picker.ImagePickerActivity;

/**
 * 实名认证 in three steps: 1 three certificate photos, 2 real name and ID number (a car user also
 * sees the vehicle on record), 3 the review result. On opening, the review state is asked first:
 * an account under review or already reviewed goes straight to step 3, any other starts at step 1,
 * and a failed review can be started again. What was submitted is kept in AppSettings, so a new
 * attempt starts filled in.
 */
public class AuthenticationActivity extends BaseFinderActivity<AuthenticationViewFinder> implements View.OnClickListener {
    /**
     * Review states as the authentication server reports them in StatusCode.
     */
    private static final int STATE_REVIEWING = 1;
    private static final int STATE_PASSED = 2;
    private static final int STATE_FAILED = 3;
    /**
     * The request code of a photo pick is the number of its slot, 1 to 3.
     */
    private static final int PICK_IMAGE_1 = 1;
    private static final int PICK_IMAGE_2 = 2;
    private static final int PICK_IMAGE_3 = 3;

    @AutoCreate
    public UserCore userCore;

    /**
     * The signed-in user from UserSession, read once in onCreate.
     */
    private User user;
    /**
     * True for a car user; it chooses the photo labels, the vehicle block and which submit call is
     * made.
     */
    private boolean isDriver;
    /**
     * The single record shared by all steps; its fields feed the views and are sent on submit.
     */
    private AuthenticationInfo info;

    private ActionListener<AuthenticateResult> stateListener = new ActionListener<AuthenticateResult>() {
        @Override
        public void onSuccess(AuthenticateResult result) {
            hideLoading();
            // A null result or any other code is treated as not yet submitted and opens step 1.
            if (result != null && (result.code == STATE_REVIEWING || result.code == STATE_PASSED
                    || result.code == STATE_FAILED)) {
                showResult(result.code, result.info);
            } else {
                showStep(1);
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Without a known state the user can still submit.
            hideLoading();
            showToast(msg);
            showStep(1);
        }
    };

    private ActionListener<Void> submitListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            hideLoading();
            // The record is saved only after the server accepts it, so a later attempt, e.g. after
            // a failed review, opens with these photos and entries.
            AppSettings.setAuthenticationInfo(info);
            showToast("提交成功");
            // The screen moves to the under-review result without asking the server again; there
            // is no reason to show, hence null.
            showResult(STATE_REVIEWING, null);
        }

        @Override
        public void onError(int code, String msg) {
            // Step 2 stays open with the entries, so submitting can be tried again.
            hideLoading();
            showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("实名认证");
        user = UserSession.get();
        // user is used without a null check, so a signed-in session must exist before this
        // activity opens.
        isDriver = user.getUserType() == User.USER_TYPE_CAR;

        info = AppSettings.getAuthenticationInfo();
        if (info == null) {
            info = new AuthenticationInfo();
        }
        // User name and identity are overwritten from the current session on every open, even when
        // a saved record exists.
        info.userName = user.username;
        info.userIdentity = user.userident;

        if (isDriver) {
            viewFinder.img1TipView.setText("身份证正面照");
            viewFinder.img2TipView.setText("驾驶证照片");
            viewFinder.img3TipView.setText("行驶证照片");
            // The vehicle fields come from the account rather than from inputs, and are sent with
            // a driver's submit.
            info.carNo = user.carno;
            info.carType = user.carname;
            info.carLength = String.valueOf(user.carlen);
            info.carLoad = String.valueOf(user.carload);
            viewFinder.driverLayout.setVisibility(View.VISIBLE);
            viewFinder.carNumberView.setText(user.carno);
            viewFinder.carInfoView.setText(user.carlen + "米 " + user.carname);
            viewFinder.carLoadView.setText(user.carload + "吨");
        } else {
            viewFinder.img1TipView.setText("身份证正面照");
            viewFinder.img2TipView.setText("身份证反面照");
            viewFinder.img3TipView.setText("手持身份证照");
            viewFinder.driverLayout.setVisibility(View.GONE);
        }
        // Saved photos and text refill steps 1 and 2 before the review state is known.
        showImage(viewFinder.img1View, viewFinder.img1HintView, info.picture1);
        showImage(viewFinder.img2View, viewFinder.img2HintView, info.picture2);
        showImage(viewFinder.img3View, viewFinder.img3HintView, info.picture3);
        viewFinder.idNameView.setText(info.realName);
        viewFinder.idCodeView.setText(info.id);

        viewFinder.img1Layout.setOnClickListener(this);
        viewFinder.img2Layout.setOnClickListener(this);
        viewFinder.img3Layout.setOnClickListener(this);
        viewFinder.nextButton.setOnClickListener(this);
        viewFinder.submitButton.setOnClickListener(this);
        viewFinder.resetButton.setOnClickListener(this);

        // showStep is first called from stateListener, so which step appears depends on the
        // server's answer.
        showLoading();
        userCore.getAuthenticateState(user.userident, stateListener);
    }

    /**
     * Shows one step's content and marks that step and the ones before it in the tip row.
     */
    private void showStep(int step) {
        viewFinder.step1Layout.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        viewFinder.step2Layout.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        viewFinder.step3Layout.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        // The tip marks add up: step 2 selects tips 1 and 2, and step 3 selects all three.
        viewFinder.step1TipLayout.setSelected(step >= 1);
        viewFinder.step2TipLayout.setSelected(step >= 2);
        viewFinder.step3TipLayout.setSelected(step >= 3);
    }

    private void showResult(int state, String reason) {
        showStep(3);
        viewFinder.authenticateFailView.setVisibility(View.GONE);
        // Both views are hidden first, so only a failed review shows them, even when this screen
        // was shown before with a failure.
        viewFinder.resetButton.setVisibility(View.GONE);
        if (state == STATE_PASSED) {
            viewFinder.authenticateStateView.setText("已认证");
            viewFinder.authenticateTipView.setText("您已通过实名认证");
        } else if (state == STATE_FAILED) {
            viewFinder.authenticateStateView.setText("认证未通过");
            viewFinder.authenticateTipView.setText("请修改认证资料后重新提交");
            viewFinder.authenticateFailView.setVisibility(View.VISIBLE);
            viewFinder.authenticateFailView.setText("原因：" + (reason == null ? "" : reason));
            viewFinder.resetButton.setVisibility(View.VISIBLE);
        } else {
            viewFinder.authenticateStateView.setText("审核中");
            viewFinder.authenticateTipView.setText("认证资料已提交，请耐心等待审核");
        }
        // Name and ID come from info, which holds either the saved record or the entries just
        // submitted.
        viewFinder.authenticateInfoView.setText("姓名：" + (info.realName == null ? "" : info.realName)
                + "\n身份证号：" + (info.id == null ? "" : info.id));
    }

    @Override
    public void onClick(View v) {
        if (v == viewFinder.img1Layout) {
            ImagePickerActivity.start(this, "com.jyt.wlhy_client.fileprovider", PICK_IMAGE_1);
        } else if (v == viewFinder.img2Layout) {
            ImagePickerActivity.start(this, "com.jyt.wlhy_client.fileprovider", PICK_IMAGE_2);
        } else if (v == viewFinder.img3Layout) {
            ImagePickerActivity.start(this, "com.jyt.wlhy_client.fileprovider", PICK_IMAGE_3);
        } else if (v == viewFinder.nextButton) {
            // All three slots are required; a null path means that slot was never picked.
            if (info.picture1 == null || info.picture2 == null || info.picture3 == null) {
                showToast("请上传完整的证件照片");
                return;
            }
            showStep(2);
        } else if (v == viewFinder.submitButton) {
            submit();
        } else if (v == viewFinder.resetButton) {
            // Going back to step 1 keeps the photos and entries in info, so they can be changed
            // and submitted again.
            showStep(1);
        }
    }

    private void submit() {
        // A true result from either check stops the submit; the name is checked first, and ||
        // skips the ID check when the name check already stops it.
        if (validateNotEmpty(viewFinder.idNameView, "请输入真实姓名")
                || validateNotEmpty(viewFinder.idCodeView, "请输入身份证号")) {
            return;
        }
        // info is updated before sending, so showResult can show these values after success; on
        // error they stay in info but are not saved.
        info.realName = viewFinder.idNameView.getText().toString().trim();
        info.id = viewFinder.idCodeView.getText().toString().trim();
        showLoading();
        if (isDriver) {
            userCore.submitDriverAuthenticateInfo(info, submitListener);
        } else {
            userCore.submitConsignorAuthenticateInfo(info, submitListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = ImagePickerActivity.getResultPath(data);
        // The request code chosen in onClick maps the returned path back to its slot.
        if (requestCode == PICK_IMAGE_1) {
            info.picture1 = path;
            showImage(viewFinder.img1View, viewFinder.img1HintView, path);
        } else if (requestCode == PICK_IMAGE_2) {
            info.picture2 = path;
            showImage(viewFinder.img2View, viewFinder.img2HintView, path);
        } else if (requestCode == PICK_IMAGE_3) {
            info.picture3 = path;
            showImage(viewFinder.img3View, viewFinder.img3HintView, path);
        }
    }

    /**
     * A picked photo replaces the slot's hint; an empty slot keeps it.
     */
    private void showImage(ImageView imageView, TextView hintView, String path) {
        if (path == null) {
            return;
        }
        hintView.setVisibility(View.GONE);
        ImageLoader.load(imageView, this, path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }
}
