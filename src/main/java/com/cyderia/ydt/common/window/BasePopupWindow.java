/*
 * Turns a layout named by a subclass into a focusable popup and binds that layout's views into a
 * finder of type F. The constructor inflates the layout, gets a finder from ViewFinderFactory for
 * this window and fills it from the inflated root. It then sizes the window through overridable
 * hooks, which default to match-parent.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.johan.view.finder.ViewFinder;
import com.johan.view.finder.ViewFinderFactory;

public abstract class BasePopupWindow<F extends ViewFinder> extends
        PopupWindow {
    protected Context context;
    protected F finder;
    View rootView;

    /**
     * The hooks are called here, before subclass field initializers run, so overrides must not
     * read subclass instance fields.
     */
    public BasePopupWindow(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);

        finder = (F) ViewFinderFactory.create(this);
        finder.find(rootView);

        setContentView(rootView);
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setFocusable(true);
        // A non-null background together with focusable lets outside touches and Back dismiss the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected abstract int getLayoutId();

    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected void setWindowAlpha(final float alpha) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    protected void bindKeyListener() {
        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every branch returns false, so no key, Back included, is consumed here.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Android 7.0: limit the height to the space below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a 1920-pixel display with the anchor's visible bottom at 400 gives a height
            // of 1520, which stays set for later shows.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }

}
