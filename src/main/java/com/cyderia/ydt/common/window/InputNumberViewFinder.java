/*
 * Binds a title TextView, two EditText fields, a line TextView and an OK TextView by resolving
 * each id name at runtime; either find overload fills all five and replaces them on a later call.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class InputNumberViewFinder implements ViewFinder {

    public TextView titleView;
    /**
     * beginView and endView are distinct EditText fields; the finder reads no text from them and
     * enforces nothing about their values.
     */
    public EditText beginView;
    public TextView lineView;
    public EditText endView;
    public TextView okButton;

    public InputNumberViewFinder() {
    }

    /**
     * Searches the whole activity; an id absent from the app's resources comes back as 0 and
     * leaves its field null.
     */
    @Override
    public void find(Activity activity) {
        this.titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.beginView = (EditText)activity.findViewById(activity.getResources().getIdentifier("begin_view", "id", activity.getPackageName()));
        this.lineView = (TextView)activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        this.endView = (EditText)activity.findViewById(activity.getResources().getIdentifier("end_view", "id", activity.getPackageName()));
        this.okButton = (TextView)activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    /**
     * Same five names, searched only under the given view with its context's resources.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.beginView = (EditText)view.findViewById(context.getResources().getIdentifier("begin_view", "id", context.getPackageName()));
        this.lineView = (TextView)view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        this.endView = (EditText)view.findViewById(context.getResources().getIdentifier("end_view", "id", context.getPackageName()));
        this.okButton = (TextView)view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }
}
