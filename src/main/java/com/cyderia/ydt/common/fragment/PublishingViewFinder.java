/*
 * Binds a list and a publish button by resolving their ids from names at runtime, under an
 * activity or within a given view's subtree.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.johan.view.finder.ViewFinder;

public class PublishingViewFinder implements ViewFinder {
    public ListView listView;
    public Button publishButton;

    @Override
    public void find(Activity activity) {
        this.listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
        this.publishButton = activity.findViewById(activity.getResources().getIdentifier("publish_button", "id", activity.getPackageName()));
    }

    /**
     * Ids are resolved in the view context's own package; the button shares its name with
     * PublishViewFinder's.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.listView = view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
        this.publishButton = view.findViewById(context.getResources().getIdentifier("publish_button", "id", context.getPackageName()));
    }
}
