/*
 * Binds twenty widgets of a layout to public fields by looking each one up through its resource
 * name at run time. Both find overloads fill the same fields from the same names: one searches an
 * activity's window and the other searches a single view's subtree. Callers can read the fields
 * only after one of the overloads has run. A later call overwrites every field with the result of
 * the new search.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Holds no state beyond the found widgets. The fields start null and stay null until a find call
 * runs, and a name with no matching view in the searched hierarchy leaves its field null.
 */
public class ProfileViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * Kept as a plain View, so any widget class under line_view is accepted without a cast.
     */
    public View lineView;
    public ImageView headView;
    public TextView nameView;
    public TextView typeView;
    /**
     * Also a plain View, so real_name_line may be any widget class.
     */
    public View realNameLine;
    /**
     * Each LinearLayout field needs its view to be a LinearLayout or a subclass; any other
     * container under the same name makes the cast in find throw ClassCastException.
     */
    public LinearLayout realNameLayout;
    public TextView realNameView;
    public TextView registerView;
    public TextView daysView;
    public TextView limitView;
    public TextView mobileView;
    public TextView phoneView;
    public LinearLayout consignorLayout;
    public TextView companyView;
    public TextView addressView;
    public LinearLayout driverLayout;
    public TextView carNumberView;
    public TextView carInfoView;
    public TextView carLoadView;

    @Override
    public void find(Activity activity) {
        // Each line first turns a name into an id with getIdentifier in the activity's own
        // package, for example "title_view" with type "id", and then searches the window for that
        // id. getIdentifier returns 0 when that package has no id of that name.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // No cast here, matching the plain View field it fills.
        lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        headView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
        nameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        typeView = (TextView) activity.findViewById(activity.getResources().getIdentifier("type_view", "id", activity.getPackageName()));
        realNameLine = activity.findViewById(activity.getResources().getIdentifier("real_name_line", "id", activity.getPackageName()));
        realNameLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("real_name_layout", "id", activity.getPackageName()));
        realNameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("real_name_view", "id", activity.getPackageName()));
        registerView = (TextView) activity.findViewById(activity.getResources().getIdentifier("register_view", "id", activity.getPackageName()));
        daysView = (TextView) activity.findViewById(activity.getResources().getIdentifier("days_view", "id", activity.getPackageName()));
        limitView = (TextView) activity.findViewById(activity.getResources().getIdentifier("limit_view", "id", activity.getPackageName()));
        mobileView = (TextView) activity.findViewById(activity.getResources().getIdentifier("mobile_view", "id", activity.getPackageName()));
        phoneView = (TextView) activity.findViewById(activity.getResources().getIdentifier("phone_view", "id", activity.getPackageName()));
        // The three LinearLayout fields are cast the same way, so they share the
        // ClassCastException rule noted on the fields.
        consignorLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("consignor_layout", "id", activity.getPackageName()));
        companyView = (TextView) activity.findViewById(activity.getResources().getIdentifier("company_view", "id", activity.getPackageName()));
        addressView = (TextView) activity.findViewById(activity.getResources().getIdentifier("address_view", "id", activity.getPackageName()));
        driverLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("driver_layout", "id", activity.getPackageName()));
        carNumberView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_number_view", "id", activity.getPackageName()));
        carInfoView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_info_view", "id", activity.getPackageName()));
        // The lookup order does not matter, because each line is independent and writes only its
        // own field.
        carLoadView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_load_view", "id", activity.getPackageName()));
    }

    /**
     * Uses the same names and fills the same fields as the Activity overload, but searches only
     * the given view and its descendants. This suits a layout inflated apart from an activity's
     * content view.
     */
    @Override
    public void find(View view) {
        // The view's context supplies both the Resources and the package name used for every name
        // lookup below.
        Context context = view.getContext();
        // Names are resolved again on every call, so each find repeats all twenty getIdentifier
        // searches.
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        lineView = view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        headView = (ImageView) view.findViewById(context.getResources().getIdentifier("head_view", "id", context.getPackageName()));
        nameView = (TextView) view.findViewById(context.getResources().getIdentifier("name_view", "id", context.getPackageName()));
        typeView = (TextView) view.findViewById(context.getResources().getIdentifier("type_view", "id", context.getPackageName()));
        realNameLine = view.findViewById(context.getResources().getIdentifier("real_name_line", "id", context.getPackageName()));
        realNameLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("real_name_layout", "id", context.getPackageName()));
        realNameView = (TextView) view.findViewById(context.getResources().getIdentifier("real_name_view", "id", context.getPackageName()));
        registerView = (TextView) view.findViewById(context.getResources().getIdentifier("register_view", "id", context.getPackageName()));
        daysView = (TextView) view.findViewById(context.getResources().getIdentifier("days_view", "id", context.getPackageName()));
        limitView = (TextView) view.findViewById(context.getResources().getIdentifier("limit_view", "id", context.getPackageName()));
        mobileView = (TextView) view.findViewById(context.getResources().getIdentifier("mobile_view", "id", context.getPackageName()));
        phoneView = (TextView) view.findViewById(context.getResources().getIdentifier("phone_view", "id", context.getPackageName()));
        consignorLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("consignor_layout", "id", context.getPackageName()));
        companyView = (TextView) view.findViewById(context.getResources().getIdentifier("company_view", "id", context.getPackageName()));
        addressView = (TextView) view.findViewById(context.getResources().getIdentifier("address_view", "id", context.getPackageName()));
        driverLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("driver_layout", "id", context.getPackageName()));
        carNumberView = (TextView) view.findViewById(context.getResources().getIdentifier("car_number_view", "id", context.getPackageName()));
        carInfoView = (TextView) view.findViewById(context.getResources().getIdentifier("car_info_view", "id", context.getPackageName()));
        // As in the Activity overload, a TextView cast on a view of another class throws
        // ClassCastException rather than leaving the field null.
        carLoadView = (TextView) view.findViewById(context.getResources().getIdentifier("car_load_view", "id", context.getPackageName()));
    }
}
