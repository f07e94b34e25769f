/*
 * Binds the views of the add-route layout to public fields, resolving each id name at runtime with
 * getIdentifier and then calling findViewById. find(Activity) searches the activity's content.
 * find(View) searches the subtree under a view and takes Resources from that view's Context. Both
 * fill the same seven fields. AddRouteActivity reads these fields, for example hiding fromTipView
 * and fromGridView while the destination picker is open.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class AddRouteViewFinder implements ViewFinder
{
    public TextView titleView;
    public View lineView;
    public RelativeLayout fromTipView;
    public GridView fromGridView;
    public GridView toGridView;
    public TextView keyView;
    public Button okButton;

    @Override
    public void find(Activity activity)
    {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // Kept as a plain View with no cast, so a view of any type may carry the "line_view" id.
        lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        // The casts throw ClassCastException if the layout gives a name to a view of another type,
        // for example a LinearLayout under "from_tip_view".
        fromTipView = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("from_tip_view", "id", activity.getPackageName()));
        fromGridView = (GridView) activity.findViewById(activity.getResources().getIdentifier("from_grid_view", "id", activity.getPackageName()));
        toGridView = (GridView) activity.findViewById(activity.getResources().getIdentifier("to_grid_view", "id", activity.getPackageName()));
        keyView = (TextView) activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
        okButton = (Button) activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view)
    {
        // Resources and the package name come from the view's Context, so no Activity is needed to
        // resolve the names.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        lineView = view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        fromTipView = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("from_tip_view", "id", context.getPackageName()));
        fromGridView = (GridView) view.findViewById(context.getResources().getIdentifier("from_grid_view", "id", context.getPackageName()));
        toGridView = (GridView) view.findViewById(context.getResources().getIdentifier("to_grid_view", "id", context.getPackageName()));
        keyView = (TextView) view.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
        okButton = (Button) view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }
}
