/*
 * Base activity that, inside onCreate, inflates the layout from getLayoutId, binds its views into
 * a ViewFinder of type F and fills annotated fields through FieldInjector. A subclass can
 * therefore use viewFinder and injected fields right after calling super.onCreate. Each lifecycle
 * callback is forwarded to a LifecycleProvider: start-side events are sent after super and
 * stop-side events before it. Helpers start activities with an optional int extra under "type",
 * show toasts, check for empty fields and manage one lazily created waiting dialog, which
 * onDestroy dismisses.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyderia.lib.LifecycleProvider;
import com.cyderia.util.StatusBarUtil;
import com.cyderia.ydt.common.dialog.WaitingDialog;
import com.cyderia.ydt.common.inject.FieldInjector;
import com.cyderia.ydt.common.view.ToastUtil;
import com.johan.view.finder.ViewFinder;
import com.johan.view.finder.ViewFinderFactory;
import com.trello.rxlifecycle.android.ActivityEvent;

public abstract class BaseFinderActivity<F extends ViewFinder> extends AppCompatActivity {
    /**
     * Assigned in onCreate, so a subclass sees null here until its super.onCreate call returns.
     */
    protected F viewFinder;
    private WaitingDialog loadingDialog;
    private LifecycleProvider lifecycleProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleProvider = new LifecycleProvider();
        lifecycleProvider.onEvent(ActivityEvent.CREATE);
        // The content view must exist before find runs, because the finder looks views up in the
        // inflated window. The screen stays on while this window is visible.
        setContentView(getLayoutId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unchecked cast: the factory result is only typed as F here, so a finder of another class
        // fails only where the subclass first uses it as its own type.
        viewFinder = (F) ViewFinderFactory.create(this);
        viewFinder.find(this);
        FieldInjector.instantiateAnnotatedFields(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleProvider.onEvent(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleProvider.onEvent(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleProvider.onEvent(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleProvider.onEvent(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleProvider.onEvent(ActivityEvent.DESTROY);
        // Closes a dialog still showing before the activity goes away.
        hideLoading();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Public with one View parameter, the signature a layout's onClick attribute calls; it only
     * finishes this activity.
     */
    public void back(View view) {
        finish();
    }

    protected void navigateTo(Class target) {
        startActivity(new Intent(this, target));
    }

    protected void navigateToWithType(Class target, int type) {
        Intent intent = new Intent(this, target);
        // Read on the other side with getIntExtra("type", ...), as YundanInfoActivity does with
        // default 0.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    protected void navigateForResult(Class target, int requestCode) {
        startActivityForResult(new Intent(this, target), requestCode);
    }

    protected void navigateForResultWithType(Class target, int requestCode, int type) {
        Intent intent = new Intent(this, target);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String text) {
        ToastUtil.show(this, text);
    }

    /**
     * Returns true when the field is empty, after moving focus to it and toasting name as the
     * message. Any non-empty text returns false, including text made only of spaces.
     */
    protected boolean validateNotEmpty(TextView textView, String name) {
        if (textView.getText().length() == 0) {
            textView.requestFocus();
            showToast(name);
            return true;
        }
        return false;
    }

    public void showLoading() {
        // One dialog per activity, created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never ran, so callers and onDestroy can hide
        // unconditionally.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void setStatusBarWhite() {
        StatusBarUtil.setColor(this, android.R.color.white);
    }
}
