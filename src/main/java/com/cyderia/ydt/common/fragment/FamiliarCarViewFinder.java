/*
 * Resolves, by resource name at run time, the views of a list screen topped by a location row and
 * a key row with a separator line, and stores them in public fields. Both find overloads look up
 * the same six names, one within a given view's subtree and one within the activity's content.
 * find must run once the layout exists and before the fields are read.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class FamiliarCarViewFinder implements ViewFinder {

    public RelativeLayout locationLayout;
    public TextView locationView;
    public RelativeLayout keyLayout;
    public TextView keyView;
    /**
     * lineView is kept as a plain View, so no cast is applied and whatever view carries line_view
     * is accepted.
     */
    public View lineView;
    public ListView listView;

    @Override
    public void find(View view) {
        // The context gives the Resources and package name for the lookups. A name with no
        // matching id yields 0 and leaves its field without a view.
        Context context = view.getContext();
        locationLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("location_layout", "id", context.getPackageName()));
        locationView = (TextView) view.findViewById(context.getResources().getIdentifier("location_view", "id", context.getPackageName()));
        keyLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("key_layout", "id", context.getPackageName()));
        keyView = (TextView) view.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
        lineView =  view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        // InvitationCarViewFinder also resolves list_view, in its own layout, and casts it to
        // LoadListView there.
        listView = (ListView) view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        // Works only after setContentView, because activity.findViewById searches the window's
        // content.
        locationLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("location_layout", "id", activity.getPackageName()));
        locationView = (TextView) activity.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
        keyLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("key_layout", "id", activity.getPackageName()));
        keyView = (TextView) activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
        lineView =  activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        listView = (ListView) activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
    }
}
