/*
 * Base for dialogs that inflate a subclass-chosen layout, bind its widgets through a ViewFinder
 * and set it as content, all in the constructor.
 */
package com.cyderia.ydt.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.johan.view.finder.ViewFinder;
import com.johan.view.finder.ViewFinderFactory;
import com.jyt.wlhy_client.R;

public abstract class ViewFinderDialog<F extends ViewFinder> extends Dialog {
    protected F viewFinder;
    private View rootView;

    public ViewFinderDialog(Context context) {
        super(context, R.style.CustomDialog);
        // getLayoutId runs before subclass fields are initialised, so overrides must return a
        // value without using instance state.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        viewFinder = (F)ViewFinderFactory.create(this);
        viewFinder.find(rootView);
        setContentView(rootView);
    }

    protected abstract int getLayoutId();
}
