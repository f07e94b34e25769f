/*
 * Binds three views by resource id name, an EditText named search_view, a cancel button and a
 * ListView named suggest_view, from either an activity or a root view.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class LocationDetailViewFinder implements ViewFinder {
    public EditText searchView;
    public TextView cancelButton;
    public ListView suggestView;

    @Override
    public void find(Activity activity) {
        // The casts rely on the layout using these exact widget types; a mismatch throws
        // ClassCastException when find runs.
        this.searchView = (EditText) activity.findViewById(activity.getResources().getIdentifier("search_view", "id", activity.getPackageName()));
        this.cancelButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("cancel_button", "id", activity.getPackageName()));
        this.suggestView = (ListView) activity.findViewById(activity.getResources().getIdentifier("suggest_view", "id", activity.getPackageName()));

    }

    @Override
    public void find(View view) {
        // This is the overload BasePopupWindow calls on its inflated root; resources and package
        // name come from that view's context.
        Context context = view.getContext();
        this.searchView = (EditText) view.findViewById(context.getResources().getIdentifier("search_view", "id", context.getPackageName()));
        this.cancelButton = (TextView) view.findViewById(context.getResources().getIdentifier("cancel_button", "id", context.getPackageName()));
        this.suggestView = (ListView) view.findViewById(context.getResources().getIdentifier("suggest_view", "id", context.getPackageName()));
    }
}
