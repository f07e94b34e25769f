/*
 * Binds twelve views of a form layout into public fields so that callers can use them after one
 * find call. The twelve are four EditText inputs, six TextViews and two layouts. Each id is
 * resolved at runtime by resource name in the running package, not through compile-time R
 * constants. Either an Activity or a root View can serve as the search scope. Both find overloads
 * fill the same fields from the same names, so a name added or renamed in one must be changed in
 * the other.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class OpenUserInfoViewFinder implements ViewFinder {
    /**
     * Every field stays null until a find method runs, and each call overwrites all twelve. A view
     * that is absent from the searched layout leaves its field null.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public EditText etUserName;
    public EditText etUserPhone;
    public EditText etUserIdCard;
    public TextView tvTip;
    public TextView tvArea;
    public EditText etUserAddress;
    public TextView tvNext;
    public LinearLayout layoutUpdate;
    public TextView tvCanccel;
    public TextView tvConfirm;

    /**
     * Searches the activity's content layout, so it is only useful after that layout has been set.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when the package has no id of that name, so no view matches and
        // the field becomes null instead of throwing. findViewById is generic and casts the result
        // to the field's type, so a view of another class under that id throws ClassCastException.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        etUserName = activity.findViewById(activity.getResources().getIdentifier("et_userName", "id", activity.getPackageName()));
        etUserPhone = activity.findViewById(activity.getResources().getIdentifier("et_userPhone", "id", activity.getPackageName()));
        etUserIdCard = activity.findViewById(activity.getResources().getIdentifier("et_userIdCard", "id", activity.getPackageName()));
        tvTip = activity.findViewById(activity.getResources().getIdentifier("tv_tip", "id", activity.getPackageName()));
        tvArea = activity.findViewById(activity.getResources().getIdentifier("tv_area", "id", activity.getPackageName()));
        etUserAddress = activity.findViewById(activity.getResources().getIdentifier("et_userAddress", "id", activity.getPackageName()));
        tvNext = activity.findViewById(activity.getResources().getIdentifier("tv_next", "id", activity.getPackageName()));
        layoutUpdate = activity.findViewById(activity.getResources().getIdentifier("layout_update", "id", activity.getPackageName()));
        tvCanccel = activity.findViewById(activity.getResources().getIdentifier("tv_canccel", "id", activity.getPackageName()));
        tvConfirm = activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
    }

    /**
     * Limits the search to the given view and its descendants, and resolves names against the
     * package of that view's Context. This lets a fragment root or an inflated item view be bound
     * as well as a whole activity.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        // Uses the same names in the same order as the Activity overload. A missing id again
        // yields 0 from getIdentifier and leaves the field null.
        layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        etUserName = view.findViewById(context.getResources().getIdentifier("et_userName", "id", context.getPackageName()));
        etUserPhone = view.findViewById(context.getResources().getIdentifier("et_userPhone", "id", context.getPackageName()));
        etUserIdCard = view.findViewById(context.getResources().getIdentifier("et_userIdCard", "id", context.getPackageName()));
        tvTip = view.findViewById(context.getResources().getIdentifier("tv_tip", "id", context.getPackageName()));
        tvArea = view.findViewById(context.getResources().getIdentifier("tv_area", "id", context.getPackageName()));
        etUserAddress = view.findViewById(context.getResources().getIdentifier("et_userAddress", "id", context.getPackageName()));
        tvNext = view.findViewById(context.getResources().getIdentifier("tv_next", "id", context.getPackageName()));
        layoutUpdate = view.findViewById(context.getResources().getIdentifier("layout_update", "id", context.getPackageName()));
        tvCanccel = view.findViewById(context.getResources().getIdentifier("tv_canccel", "id", context.getPackageName()));
        tvConfirm = view.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
    }
}
