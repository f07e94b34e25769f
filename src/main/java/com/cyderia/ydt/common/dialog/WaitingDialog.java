/*
 * Progress dialog on the dialog_waiting layout that ignores outside touches.
 */
package com.cyderia.ydt.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jyt.wlhy_client.R;

public class WaitingDialog extends ViewFinderDialog<WaitingViewFinder> {
    public WaitingDialog(final Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back finishes the hosting Activity and consumes the key; with a non-Activity
                // context, returning false lets normal back handling cancel the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && context instanceof Activity) {
                    ((Activity) context).finish();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_waiting;
    }
}
