/*
 * Binds an EditText, a unit TextView, an OK TextView and a FallsLayout by resolving their id names
 * at runtime; either find overload fills all four fields and a repeat call overwrites them.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.common.view.FallsLayout;
import com.johan.view.finder.ViewFinder;

public class InputFreightViewFinder implements ViewFinder {

    public EditText editorView;
    public TextView unitView;
    /**
     * Typed as TextView, so any TextView subclass, Button included, may carry ok_button in the
     * layout.
     */
    public TextView okButton;
    public FallsLayout fallsView;

    public InputFreightViewFinder() {
    }

    /**
     * A missing name gives id 0 from getIdentifier and leaves the matching field null; a wrong
     * view type throws ClassCastException at the cast.
     */
    @Override
    public void find(Activity activity) {
        this.editorView = (EditText)activity.findViewById(activity.getResources().getIdentifier("editor_view", "id", activity.getPackageName()));
        this.unitView = (TextView)activity.findViewById(activity.getResources().getIdentifier("unit_view", "id", activity.getPackageName()));
        this.okButton = (TextView)activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
        this.fallsView = (FallsLayout)activity.findViewById(activity.getResources().getIdentifier("falls_view", "id", activity.getPackageName()));
    }

    /**
     * Lookups start from the passed view and use its context's resources.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.editorView = (EditText)view.findViewById(context.getResources().getIdentifier("editor_view", "id", context.getPackageName()));
        this.unitView = (TextView)view.findViewById(context.getResources().getIdentifier("unit_view", "id", context.getPackageName()));
        this.okButton = (TextView)view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
        this.fallsView = (FallsLayout)view.findViewById(context.getResources().getIdentifier("falls_view", "id", context.getPackageName()));
    }
}
