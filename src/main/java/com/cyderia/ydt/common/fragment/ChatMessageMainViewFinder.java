/*
 * Collects the views of a screen with a title bar, a search field with its icon and a
 * pull-to-refresh list into public fields, resolving each id from its name at run time. Both find
 * overloads do the same getIdentifier lookups against the caller's package: one inside a given
 * view tree, the other inside the activity's content. find must run after the layout exists and
 * before the fields are read, and a name missing from the layout leaves its field without a view.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatMessageMainViewFinder implements ViewFinder {

    public RelativeLayout titleLayout;
    public TextView titleView;
    public TextView blackView;
    /**
     * The id string et_searcg must match the layout's id exactly. Changing the spelling on only
     * one side leaves this field without its view.
     */
    public EditText etSearcg;
    public ImageView ivSearch;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void find(View view) {
        // The view's own context provides the Resources and package name used to turn each name
        // into an id.
        Context context = view.getContext();
        titleLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        blackView = (TextView) view.findViewById(context.getResources().getIdentifier("black_view", "id", context.getPackageName()));
        etSearcg = (EditText) view.findViewById(context.getResources().getIdentifier("et_searcg", "id", context.getPackageName()));
        ivSearch = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_search", "id", context.getPackageName()));
        // These two ids are camelCase, unlike the snake_case names above, and the lookup is
        // case-sensitive. InComeViewFinder looks up the same two names in its own layout.
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        // Needs setContentView to have run, because activity.findViewById searches the window's
        // content.
        titleLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        blackView = (TextView) activity.findViewById(activity.getResources().getIdentifier("black_view", "id", activity.getPackageName()));
        etSearcg = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_searcg", "id", activity.getPackageName()));
        ivSearch = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_search", "id", activity.getPackageName()));

        // The cast requires the layout to declare the smart refresh library's SmartRefreshLayout
        // or a subclass under this id.
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }
}
