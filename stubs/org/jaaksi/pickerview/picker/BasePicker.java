package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Stand-in for the jaaksi pickerview picker base (not served): a dialog whose root layout holds
 * an optional top bar above a row of wheels. The top bar's cancel button closes the dialog and
 * its confirm button calls onConfirm and then closes it.
 */
public abstract class BasePicker {
    private final Dialog dialog;
    private final LinearLayout rootLayout;
    private final LinearLayout pickerContainer;
    private final Interceptor interceptor;
    private View topBarView;

    /** Adjusts each wheel as the picker creates it. */
    public interface Interceptor {
        void intercept(PickerView pickerView);
    }

    BasePicker(Context context, Interceptor interceptor) {
        this.interceptor = interceptor;
        dialog = new Dialog(context);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        pickerContainer = new LinearLayout(context);
        rootLayout.addView(pickerContainer);
        dialog.setContentView(rootLayout);
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public void setTopBar(ITopBar topBar) {
        if (topBarView != null) {
            rootLayout.removeView(topBarView);
        }
        topBarView = topBar.getTopBarView();
        rootLayout.addView(topBarView, 0);
        topBar.getBtnCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        topBar.getBtnConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /** Adds a new wheel to the row, after the interceptor has adjusted it. */
    PickerView addPicker() {
        PickerView pickerView = new PickerView(rootLayout.getContext());
        if (interceptor != null) {
            interceptor.intercept(pickerView);
        }
        pickerContainer.addView(pickerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return pickerView;
    }

    abstract void onConfirm();
}
