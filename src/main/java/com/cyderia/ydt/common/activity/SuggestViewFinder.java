/*
 * Looks up the four views of the feedback form (a heading, two editable fields and a counter) by
 * resource name, resolving each id at runtime with getIdentifier in the app's package. The
 * Activity overload searches the activity's content, and the View overload searches an inflated
 * view using that view's Context. Fields stay null until find runs or when the id is absent, and a
 * mismatched widget type fails the cast.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class SuggestViewFinder implements ViewFinder {

    public TextView  titleView;

    /**
     * Both editable fields are EditText, so SuggestActivity can read their text and attach a
     * TextWatcher.
     */
    public EditText  subtitleView;
    public EditText  contentView;
    /**
     * Shows the remaining-character count that SuggestActivity writes after each edit of
     * contentView.
     */
    public TextView  remainView;

    public void find(Activity activity){
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        subtitleView = (EditText) activity.findViewById(activity.getResources().getIdentifier("subtitle_view", "id", activity.getPackageName()));
        contentView = (EditText) activity.findViewById(activity.getResources().getIdentifier("content_view", "id", activity.getPackageName()));
        remainView = (TextView) activity.findViewById(activity.getResources().getIdentifier("remain_view", "id", activity.getPackageName()));

    }

    public void find(View content){
        Context context = content.getContext();
        titleView = (TextView) content.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        subtitleView = (EditText) content.findViewById(context.getResources().getIdentifier("subtitle_view", "id", context.getPackageName()));
        contentView = (EditText) content.findViewById(context.getResources().getIdentifier("content_view", "id", context.getPackageName()));

        remainView = (TextView) content.findViewById(context.getResources().getIdentifier("remain_view", "id", context.getPackageName()));
    }
}
