/*
 * Shows a wrap-content popup at the bottom of the screen, dimming the host activity window to 0.3
 * alpha on show and restoring it to 1 on dismiss.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.johan.view.finder.ViewFinder;
import com.jyt.wlhy_client.R;

public abstract class BottomPopupWindow<F extends ViewFinder> extends
        BasePopupWindow<F> {

    public BottomPopupWindow(Context context) {
        super(context);
        setAnimationStyle(R.style.BottomWindowAnimStyle);
        // PopupWindow holds a single dismiss listener, so a subclass that sets its own replaces
        // this alpha reset.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
    }

    public void showAtBottom(View parent) {
        setWindowAlpha(0.3f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
