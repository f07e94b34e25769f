/*
 * Binds an EditText, an OK TextView and a FallsLayout by resolving each id name at runtime; either
 * find overload fills all three fields and a repeat call replaces them.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.common.view.FallsLayout;
import com.johan.view.finder.ViewFinder;

public class InputTextViewFinder implements ViewFinder {

    /**
     * Public fields, null until find runs and replaced on every later call.
     */
    public EditText editorView;
    public TextView okButton;
    public FallsLayout fallsView;

    public InputTextViewFinder() {
    }

    @Override
    public void find(Activity activity) {
        this.editorView = (EditText)activity.findViewById(activity.getResources().getIdentifier("editor_view", "id", activity.getPackageName()));
        this.okButton = (TextView)activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
        // A view of another type under falls_view makes this cast throw ClassCastException; a
        // missing name leaves the field null.
        this.fallsView = (FallsLayout)activity.findViewById(activity.getResources().getIdentifier("falls_view", "id", activity.getPackageName()));
    }

    /**
     * Scoped to the given view's subtree and its context's resources.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.editorView = (EditText)view.findViewById(context.getResources().getIdentifier("editor_view", "id", context.getPackageName()));
        this.okButton = (TextView)view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
        this.fallsView = (FallsLayout)view.findViewById(context.getResources().getIdentifier("falls_view", "id", context.getPackageName()));
    }
}
