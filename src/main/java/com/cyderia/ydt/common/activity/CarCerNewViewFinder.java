/*
 * Binds the nine views of the certification screen into public fields. It looks up each id name at
 * runtime with getIdentifier against the app's package, not through compiled R constants.
 * find(Activity) searches the activity's content, and find(View) searches under a given root and
 * takes its resources and package from the root's context. Both fill the same fields from the same
 * id names, and the fields stay null until one of them runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.johan.view.finder.ViewFinder;

/**
 * The field types must match the layout's views, or the casts in find throw ClassCastException.
 */
public class CarCerNewViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public CustomerUploadImageView cuiXsMain;
    public CustomerUploadImageView cuiXsBack;
    public CustomerUploadImageView cuiXsYear;
    public CustomerUploadImageView cuiRoadMain;
    public CustomerUploadImageView cuiRoadYear;
    public CustomerUploadImageView cuiGuakao;
    public TextView tvSumbit;
    @Override
    public void find(Activity activity) {
                // getIdentifier returns 0 for a name the package does not define, so renaming a
                // layout id silently breaks that lookup.
                layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
                titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
                cuiXsMain = (CustomerUploadImageView)activity.findViewById(activity.getResources().getIdentifier("cui_xs_main", "id", activity.getPackageName()));
                cuiXsBack = (CustomerUploadImageView)activity.findViewById(activity.getResources().getIdentifier("cui_xs_back", "id", activity.getPackageName()));
                cuiXsYear = (CustomerUploadImageView)activity.findViewById(activity.getResources().getIdentifier("cui_xs_year", "id", activity.getPackageName()));
                cuiRoadMain = (CustomerUploadImageView)activity.findViewById(activity.getResources().getIdentifier("cui_road_main", "id", activity.getPackageName()));
                cuiRoadYear = (CustomerUploadImageView)activity.findViewById(activity.getResources().getIdentifier("cui_road_year", "id", activity.getPackageName()));
                cuiGuakao = (CustomerUploadImageView)activity.findViewById(activity.getResources().getIdentifier("cui_guakao", "id", activity.getPackageName()));
                tvSumbit = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_sumbit", "id", activity.getPackageName()));
    }
    @Override
    public void find(View root) {
        // The root's context provides the resources and the package name, so this works where no
        // activity is at hand.
        Context context = root.getContext();
                layoutBack = (RelativeLayout)root.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
                titleView = (TextView)root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
                cuiXsMain = (CustomerUploadImageView)root.findViewById(context.getResources().getIdentifier("cui_xs_main", "id", context.getPackageName()));
                cuiXsBack = (CustomerUploadImageView)root.findViewById(context.getResources().getIdentifier("cui_xs_back", "id", context.getPackageName()));
                cuiXsYear = (CustomerUploadImageView)root.findViewById(context.getResources().getIdentifier("cui_xs_year", "id", context.getPackageName()));
                cuiRoadMain = (CustomerUploadImageView)root.findViewById(context.getResources().getIdentifier("cui_road_main", "id", context.getPackageName()));
                cuiRoadYear = (CustomerUploadImageView)root.findViewById(context.getResources().getIdentifier("cui_road_year", "id", context.getPackageName()));
                cuiGuakao = (CustomerUploadImageView)root.findViewById(context.getResources().getIdentifier("cui_guakao", "id", context.getPackageName()));
                tvSumbit = (TextView)root.findViewById(context.getResources().getIdentifier("tv_sumbit", "id", context.getPackageName()));
    }
}
