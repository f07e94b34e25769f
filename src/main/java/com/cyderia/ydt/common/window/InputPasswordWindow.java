/*
 * Bottom popup with an on-screen digit pad that feeds a PasswordView. Digit and delete keys call
 * addDigit or deleteDigit on that view. The window registers itself as the view's input listener,
 * so when PasswordView reports a complete password the window forwards it to its own listener and
 * closes. The back key closes without reporting anything.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;

import com.cyderia.ydt.common.view.PasswordView;
import com.jyt.wlhy_client.R;

public class InputPasswordWindow extends BottomPopupWindow<InputPasswordViewFinder> implements
        View.OnClickListener, PasswordView.OnPasswordInputListener {
    private PasswordView.OnPasswordInputListener listener;

    public InputPasswordWindow(Context context) {
        super(context);
        finder.passwordView.setOnInputListener(this);
        finder.backView.setOnClickListener(this);
        finder.number0View.setOnClickListener(this);
        finder.number1View.setOnClickListener(this);
        finder.number2View.setOnClickListener(this);
        finder.number3View.setOnClickListener(this);
        finder.number4View.setOnClickListener(this);
        finder.number5View.setOnClickListener(this);
        finder.number6View.setOnClickListener(this);
        finder.number7View.setOnClickListener(this);
        finder.number8View.setOnClickListener(this);
        finder.number9View.setOnClickListener(this);
        // The delete key is found by id from the root view instead of through a finder field, so
        // it must sit in the same view tree as number9View.
        finder.number9View.getRootView().findViewById(R.id.number_delete_view).setOnClickListener(this);
    }

    @Override
    public void onPasswordComplete(String password) {
        if (listener != null) {
            listener.onPasswordComplete(password);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each digit key passes its own value, and any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.number0_view:
                inputDigit(0);
                break;
            case R.id.number1_view:
                inputDigit(1);
                break;
            case R.id.number2_view:
                inputDigit(2);
                break;
            case R.id.number3_view:
                inputDigit(3);
                break;
            case R.id.number4_view:
                inputDigit(4);
                break;
            case R.id.number5_view:
                inputDigit(5);
                break;
            case R.id.number6_view:
                inputDigit(6);
                break;
            case R.id.number7_view:
                inputDigit(7);
                break;
            case R.id.number8_view:
                inputDigit(8);
                break;
            case R.id.number9_view:
                inputDigit(9);
                break;
            case R.id.number_delete_view:
                deleteLast();
                break;
            // Back closes without a callback, and the partly entered password is not reported.
            case R.id.back_view:
                dismiss();
                break;
        }
    }

    private void inputDigit(int digit) {
        finder.passwordView.addDigit(digit);
    }

    private void deleteLast() {
        finder.passwordView.deleteDigit();
    }

    public void setInputListener(PasswordView.OnPasswordInputListener inputListener) {
        this.listener = inputListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_input_password;
    }
}
