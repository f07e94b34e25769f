/*
 * Looks up the widgets of a two-step form and keeps them in public fields for the screen that uses
 * it. The first step has a phone field and a next button; the second is a scrolling step with
 * contact, vehicle, load, remark, city and location inputs. Both find overloads resolve every id
 * by name at run time through Resources.getIdentifier in the app's own package, not through
 * compiled R constants, then store the result of findViewById in each field. One overload searches
 * an Activity's content and the other a View subtree, so the same fields can be filled from either
 * host. A field must be found before it is read.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ScrollGridView;
import com.johan.view.finder.ViewFinder;

public class AddFamiliarCarViewFinder implements ViewFinder {

    /**
     * Like every field below, this stays null until one of the find overloads has run.
     */
    public LinearLayout step1Layout;
    public EditText phoneView;
    public Button nextButton;
    public ScrollView step2Layout;

    public EditText mobileView;
    public TextView tipView;
    public EditText nameView;
    public TextView carInfoView;
    public EditText loadView;
    public EditText remarkView;
    public TextView oftenCityView;
    public ScrollGridView locationGridView;
    public TextView okButton;
    public TextView titleView;

    @Override
    public void find(Activity root) {
        // getIdentifier returns 0 when no id with that name exists in the package, so a name
        // missing from the layout is not reported here. The generic findViewById result is cast to
        // each field's type, so a widget of another class under the same id throws
        // ClassCastException at the assignment.
        titleView = root.findViewById(root.getResources().getIdentifier("title_view", "id", root.getPackageName()));
        step1Layout = root.findViewById(root.getResources().getIdentifier("step1_layout", "id", root.getPackageName()));
        phoneView = root.findViewById(root.getResources().getIdentifier("phone_view", "id", root.getPackageName()));
        nextButton = root.findViewById(root.getResources().getIdentifier("next_button", "id", root.getPackageName()));
        step2Layout = root.findViewById(root.getResources().getIdentifier("step2_layout", "id", root.getPackageName()));
        tipView = root.findViewById(root.getResources().getIdentifier("tip_view", "id", root.getPackageName()));
        mobileView = root.findViewById(root.getResources().getIdentifier("mobile_view", "id", root.getPackageName()));
        nameView = root.findViewById(root.getResources().getIdentifier("name_view", "id", root.getPackageName()));
        carInfoView = root.findViewById(root.getResources().getIdentifier("car_info_view", "id", root.getPackageName()));
        loadView = root.findViewById(root.getResources().getIdentifier("load_view", "id", root.getPackageName()));
        remarkView = root.findViewById(root.getResources().getIdentifier("remark_view", "id", root.getPackageName()));
        oftenCityView = root.findViewById(root.getResources().getIdentifier("often_city_view", "id", root.getPackageName()));
        locationGridView = root.findViewById(root.getResources().getIdentifier("location_grid_view", "id", root.getPackageName()));
        okButton = root.findViewById(root.getResources().getIdentifier("ok_button", "id", root.getPackageName()));
    }

    @Override
    public void find(View root) {
        // The view's Context supplies the Resources and package name, read once and reused for
        // every lookup below.
        Context context = root.getContext();
        titleView = root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        step1Layout = root.findViewById(context.getResources().getIdentifier("step1_layout", "id", context.getPackageName()));
        phoneView = root.findViewById(context.getResources().getIdentifier("phone_view", "id", context.getPackageName()));
        nextButton = root.findViewById(context.getResources().getIdentifier("next_button", "id", context.getPackageName()));
        step2Layout = root.findViewById(context.getResources().getIdentifier("step2_layout", "id", context.getPackageName()));
        tipView = root.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
        mobileView = root.findViewById(context.getResources().getIdentifier("mobile_view", "id", context.getPackageName()));
        nameView = root.findViewById(context.getResources().getIdentifier("name_view", "id", context.getPackageName()));
        carInfoView = root.findViewById(context.getResources().getIdentifier("car_info_view", "id", context.getPackageName()));
        loadView = root.findViewById(context.getResources().getIdentifier("load_view", "id", context.getPackageName()));
        remarkView = root.findViewById(context.getResources().getIdentifier("remark_view", "id", context.getPackageName()));
        oftenCityView = root.findViewById(context.getResources().getIdentifier("often_city_view", "id", context.getPackageName()));
        locationGridView = root.findViewById(context.getResources().getIdentifier("location_grid_view", "id", context.getPackageName()));
        okButton = root.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }

}
