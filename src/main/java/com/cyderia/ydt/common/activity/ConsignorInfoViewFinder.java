/*
 * Holds the consignor profile screen's widgets as public fields and fills them by looking up each
 * id by name at runtime, through getIdentifier in the app's package. find(Activity) searches the
 * activity's content and find(View) searches under a parent. Both must list the same names so
 * either entry point fills every field. ConsignorInfoActivity writes text and images into these
 * fields and adds star images to layoutStart.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ConsignorInfoViewFinder implements ViewFinder {

    public TextView titleView;

    /**
     * The target of the Picasso head-image load in ConsignorInfoActivity.
     */
    public ImageView headView;
    public TextView nameView;
    /**
     * Paired with userStateTextView; ConsignorInfoActivity sets an icon here and text there to
     * show whether the user is real-name verified.
     */
    public ImageView userStateView;
    public TextView userStateTextView;
    public TextView realNameView;
    public TextView nameCode;
    public TextView companyView;
    public TextView addressView;
    /**
     * ratingBar and layoutStart both show the star level: the bar as a float and the row as
     * separate images.
     */
    public RatingBar ratingBar;
    /**
     * Receives the five star ImageViews that ConsignorInfoActivity creates.
     */
    public LinearLayout layoutStart;
    public TextView tvRate;
    public TextView tvDealNum;
    public TextView tvSendBillNum;

    /**
     * Works only after the activity's content is set. A name with no matching id resource gets 0
     * from getIdentifier.
     */
    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));

        // Each cast throws ClassCastException if the view found under a name is another widget
        // type, such as a TextView under head_view.
        headView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
        nameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        userStateView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("user_state_view", "id", activity.getPackageName()));
        userStateTextView = (TextView) activity.findViewById(activity.getResources().getIdentifier("user_state_text_view", "id", activity.getPackageName()));
        realNameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("real_name_view", "id", activity.getPackageName()));
        nameCode = (TextView) activity.findViewById(activity.getResources().getIdentifier("name_code", "id", activity.getPackageName()));
        companyView = (TextView) activity.findViewById(activity.getResources().getIdentifier("company_view", "id", activity.getPackageName()));
        addressView = (TextView) activity.findViewById(activity.getResources().getIdentifier("address_view", "id", activity.getPackageName()));
        // Some of these resource names mix cases, as in "ratingBar" and "tv_dealNum", and must
        // match the layout ids exactly.
        ratingBar = (RatingBar) activity.findViewById(activity.getResources().getIdentifier("ratingBar", "id", activity.getPackageName()));
        layoutStart = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_start", "id", activity.getPackageName()));

        // ConsignorInfoActivity sets these three counters to empty text when the item's values are
        // blank.
        tvRate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_rate", "id", activity.getPackageName()));
        tvDealNum = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_dealNum", "id", activity.getPackageName()));
        tvSendBillNum = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_sendBillNum", "id", activity.getPackageName()));
    }

    /**
     * Runs the same lookups, resolved with the parent's context and searched only within parent.
     */
    @Override
    public void find(View parent) {
        Context context = parent.getContext();
        titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));

        headView = (ImageView) parent.findViewById(context.getResources().getIdentifier("head_view", "id", context.getPackageName()));
        nameView = (TextView) parent.findViewById(context.getResources().getIdentifier("name_view", "id", context.getPackageName()));
        userStateView = (ImageView) parent.findViewById(context.getResources().getIdentifier("user_state_view", "id", context.getPackageName()));
        userStateTextView = (TextView) parent.findViewById(context.getResources().getIdentifier("user_state_text_view", "id", context.getPackageName()));
        realNameView = (TextView) parent.findViewById(context.getResources().getIdentifier("real_name_view", "id", context.getPackageName()));
        nameCode = (TextView) parent.findViewById(context.getResources().getIdentifier("name_code", "id", context.getPackageName()));
        companyView = (TextView) parent.findViewById(context.getResources().getIdentifier("company_view", "id", context.getPackageName()));
        addressView = (TextView) parent.findViewById(context.getResources().getIdentifier("address_view", "id", context.getPackageName()));
        ratingBar = (RatingBar) parent.findViewById(context.getResources().getIdentifier("ratingBar", "id", context.getPackageName()));
        layoutStart = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("layout_start", "id", context.getPackageName()));

        tvRate = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_rate", "id", context.getPackageName()));
        tvDealNum = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_dealNum", "id", context.getPackageName()));
        tvSendBillNum = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_sendBillNum", "id", context.getPackageName()));
    }
}
