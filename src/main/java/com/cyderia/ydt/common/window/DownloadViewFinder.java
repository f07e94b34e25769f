/*
 * Binds three public view fields, a custom ProgressView, a tip TextView and a Button, by resolving
 * id names at runtime through either find overload, which overwrites all three on each call.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ProgressView;
import com.johan.view.finder.ViewFinder;

public class DownloadViewFinder implements ViewFinder {

    public ProgressView progressView;
    public TextView tipView;
    public Button operationButton;

    public DownloadViewFinder() {
    }

    @Override
    public void find(Activity activity) {
        // A view of any type other than ProgressView or a subclass under progress_view makes this
        // cast throw ClassCastException.
        this.progressView = (ProgressView)activity.findViewById(activity.getResources().getIdentifier("progress_view", "id", activity.getPackageName()));
        this.tipView = (TextView)activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
        this.operationButton = (Button)activity.findViewById(activity.getResources().getIdentifier("operation_button", "id", activity.getPackageName()));
    }

    /**
     * Same lookups, limited to this view and its children and resolved against the view's context.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.progressView = (ProgressView)view.findViewById(context.getResources().getIdentifier("progress_view", "id", context.getPackageName()));
        this.tipView = (TextView)view.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
        this.operationButton = (Button)view.findViewById(context.getResources().getIdentifier("operation_button", "id", context.getPackageName()));
    }
}
