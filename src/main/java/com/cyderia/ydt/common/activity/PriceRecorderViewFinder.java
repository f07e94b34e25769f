/*
 * Binds the back area, title and record list of the fee-record screen into public fields,
 * resolving each id by resource name at run time through getIdentifier.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class PriceRecorderViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public RecyclerView recyclerview;

    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The cast expects an androidx RecyclerView under the id name recyclerview. getIdentifier
        // yields 0 if no id has that name.
        recyclerview = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerview", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Used for an inflated view: resources come from its context and only its subtree is
        // searched.
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        recyclerview = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recyclerview", "id", context.getPackageName()));
    }
}
