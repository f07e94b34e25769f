/*
 * Binds the views of an authentication screen to public fields so callers can use them directly.
 * Each of the two find methods looks up every field's view by its resource name. It turns that
 * name into an id with getIdentifier against the caller's package, then casts the result to the
 * field's type. find(Activity) searches the activity's whole content, while find(View) searches
 * only the subtree under the given parent. Both write the same fields, and a later call overwrites
 * whatever an earlier one stored.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * The fields start null and hold views only after one of the find methods has run. Nothing here
 * clears them, so they keep pointing at the last hierarchy searched.
 */
public class AuthenticationViewFinder implements ViewFinder {
    /**
     * The title is a TextView, and the line is a plain View with no cast, so any view type is
     * accepted under line_view.
     */
    public TextView titleView;
    public View lineView;
    /**
     * There are three tip rows, one per step, each a RelativeLayout paired with a TextView. Steps
     * 1 to 3 share one naming pattern, which the name lookups below depend on.
     */
    public RelativeLayout step1TipLayout;
    public TextView step1TipView;
    public RelativeLayout step2TipLayout;
    public TextView step2TipView;
    public RelativeLayout step3TipLayout;
    public TextView step3TipView;
    /**
     * Container for the first step's content; the three image groups that follow are bound
     * wherever the layout places their ids.
     */
    public LinearLayout step1Layout;
    /**
     * Each image group, numbered 1 to 3, has the same five views: tip text, a LinearLayout, hint
     * text, the image and an example image. They are looked up as imgN_tip_view, imgN_layout,
     * imgN_hint_view, imgN_view and imgN_example_view.
     */
    public TextView img1TipView;
    public LinearLayout img1Layout;
    public TextView img1HintView;
    public ImageView img1View;
    public ImageView img1ExampleView;
    public TextView img2TipView;
    public LinearLayout img2Layout;
    public TextView img2HintView;
    public ImageView img2View;
    public ImageView img2ExampleView;
    public TextView img3TipView;
    public LinearLayout img3Layout;
    public TextView img3HintView;
    public ImageView img3View;
    public ImageView img3ExampleView;
    /**
     * Second step container; its two EditText fields are the only editable inputs this finder
     * binds.
     */
    public LinearLayout step2Layout;
    public EditText idNameView;
    public EditText idCodeView;
    /**
     * Driver layout, followed by three TextView fields for the car number, info and load.
     */
    public LinearLayout driverLayout;
    public TextView carNumberView;
    public TextView carInfoView;
    public TextView carLoadView;
    /**
     * Third step container, followed by four TextView fields whose ids start with authenticate_.
     */
    public LinearLayout step3Layout;
    public TextView authenticateStateView;
    public TextView authenticateTipView;
    public TextView authenticateFailView;
    public TextView authenticateInfoView;
    /**
     * All three buttons are bound as TextView, so the layout may use TextView or any subclass of
     * it, Button included, under these ids.
     */
    public TextView nextButton;
    public TextView submitButton;
    public TextView resetButton;

    /**
     * Resolves ids through the activity's own resources and package name, so it must run after the
     * activity's content view is set. Before that, or for a name whose view is absent,
     * findViewById returns null and the field is left null, since casting null never fails. A view
     * of another type under one of these ids makes the cast throw ClassCastException.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier takes the name, the resource type "id" and the package, and returns 0 when
        // the package has no id by that name. The lookup is repeated for every field, one call per
        // view.
        this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // No cast here, because lineView is declared as View.
        this.lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        this.step1TipLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("step1_tip_layout", "id", activity.getPackageName()));
        this.step1TipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("step1_tip_view", "id", activity.getPackageName()));
        this.step2TipLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("step2_tip_layout", "id", activity.getPackageName()));
        this.step2TipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("step2_tip_view", "id", activity.getPackageName()));
        this.step3TipLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("step3_tip_layout", "id", activity.getPackageName()));
        this.step3TipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("step3_tip_view", "id", activity.getPackageName()));
        // Each lookup is independent of the others, so their order does not change the result.
        this.step1Layout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("step1_layout", "id", activity.getPackageName()));
        this.img1TipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("img1_tip_view", "id", activity.getPackageName()));
        this.img1Layout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("img1_layout", "id", activity.getPackageName()));
        this.img1HintView = (TextView) activity.findViewById(activity.getResources().getIdentifier("img1_hint_view", "id", activity.getPackageName()));
        // These ImageView casts require img1_view and img1_example_view to be ImageView or a
        // subclass in the layout.
        this.img1View = (ImageView) activity.findViewById(activity.getResources().getIdentifier("img1_view", "id", activity.getPackageName()));
        this.img1ExampleView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("img1_example_view", "id", activity.getPackageName()));
        this.img2TipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("img2_tip_view", "id", activity.getPackageName()));
        this.img2Layout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("img2_layout", "id", activity.getPackageName()));
        this.img2HintView = (TextView) activity.findViewById(activity.getResources().getIdentifier("img2_hint_view", "id", activity.getPackageName()));
        this.img2View = (ImageView) activity.findViewById(activity.getResources().getIdentifier("img2_view", "id", activity.getPackageName()));
        this.img2ExampleView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("img2_example_view", "id", activity.getPackageName()));
        this.img3TipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("img3_tip_view", "id", activity.getPackageName()));
        this.img3Layout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("img3_layout", "id", activity.getPackageName()));
        this.img3HintView = (TextView) activity.findViewById(activity.getResources().getIdentifier("img3_hint_view", "id", activity.getPackageName()));
        this.img3View = (ImageView) activity.findViewById(activity.getResources().getIdentifier("img3_view", "id", activity.getPackageName()));
        this.img3ExampleView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("img3_example_view", "id", activity.getPackageName()));
        this.step2Layout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("step2_layout", "id", activity.getPackageName()));
        // The EditText casts require id_name_view and id_code_view to be editable text views.
        this.idNameView = (EditText) activity.findViewById(activity.getResources().getIdentifier("id_name_view", "id", activity.getPackageName()));
        this.idCodeView = (EditText) activity.findViewById(activity.getResources().getIdentifier("id_code_view", "id", activity.getPackageName()));
        this.driverLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("driver_layout", "id", activity.getPackageName()));
        this.carNumberView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_number_view", "id", activity.getPackageName()));
        this.carInfoView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_info_view", "id", activity.getPackageName()));
        this.carLoadView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_load_view", "id", activity.getPackageName()));
        this.step3Layout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("step3_layout", "id", activity.getPackageName()));
        this.authenticateStateView = (TextView) activity.findViewById(activity.getResources().getIdentifier("authenticate_state_view", "id", activity.getPackageName()));
        this.authenticateTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("authenticate_tip_view", "id", activity.getPackageName()));
        this.authenticateFailView = (TextView) activity.findViewById(activity.getResources().getIdentifier("authenticate_fail_view", "id", activity.getPackageName()));
        this.authenticateInfoView = (TextView) activity.findViewById(activity.getResources().getIdentifier("authenticate_info_view", "id", activity.getPackageName()));
        // The buttons are cast to TextView, matching their field types.
        this.nextButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("next_button", "id", activity.getPackageName()));
        this.submitButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("submit_button", "id", activity.getPackageName()));
        this.resetButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("reset_button", "id", activity.getPackageName()));
    }

    /**
     * Same bindings as find(Activity), but the search covers only parent and its descendants.
     * Views with these names outside parent are not found, and their fields are left null.
     */
    @Override
    public void find(View parent) {
        // Resources and the package name come from the context the parent view was created with,
        // so ids resolve against that context's package.
        final Context context = parent.getContext();
        this.titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        // lineView again needs no cast.
        this.lineView = parent.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        this.step1TipLayout = (RelativeLayout) parent.findViewById(context.getResources().getIdentifier("step1_tip_layout", "id", context.getPackageName()));
        this.step1TipView = (TextView) parent.findViewById(context.getResources().getIdentifier("step1_tip_view", "id", context.getPackageName()));
        this.step2TipLayout = (RelativeLayout) parent.findViewById(context.getResources().getIdentifier("step2_tip_layout", "id", context.getPackageName()));
        this.step2TipView = (TextView) parent.findViewById(context.getResources().getIdentifier("step2_tip_view", "id", context.getPackageName()));
        this.step3TipLayout = (RelativeLayout) parent.findViewById(context.getResources().getIdentifier("step3_tip_layout", "id", context.getPackageName()));
        this.step3TipView = (TextView) parent.findViewById(context.getResources().getIdentifier("step3_tip_view", "id", context.getPackageName()));
        // The step containers are LinearLayout casts here too; any other container type under
        // step1_layout, step2_layout or step3_layout would throw.
        this.step1Layout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("step1_layout", "id", context.getPackageName()));
        this.img1TipView = (TextView) parent.findViewById(context.getResources().getIdentifier("img1_tip_view", "id", context.getPackageName()));
        this.img1Layout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("img1_layout", "id", context.getPackageName()));
        this.img1HintView = (TextView) parent.findViewById(context.getResources().getIdentifier("img1_hint_view", "id", context.getPackageName()));
        this.img1View = (ImageView) parent.findViewById(context.getResources().getIdentifier("img1_view", "id", context.getPackageName()));
        this.img1ExampleView = (ImageView) parent.findViewById(context.getResources().getIdentifier("img1_example_view", "id", context.getPackageName()));
        this.img2TipView = (TextView) parent.findViewById(context.getResources().getIdentifier("img2_tip_view", "id", context.getPackageName()));
        this.img2Layout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("img2_layout", "id", context.getPackageName()));
        this.img2HintView = (TextView) parent.findViewById(context.getResources().getIdentifier("img2_hint_view", "id", context.getPackageName()));
        this.img2View = (ImageView) parent.findViewById(context.getResources().getIdentifier("img2_view", "id", context.getPackageName()));
        this.img2ExampleView = (ImageView) parent.findViewById(context.getResources().getIdentifier("img2_example_view", "id", context.getPackageName()));
        this.img3TipView = (TextView) parent.findViewById(context.getResources().getIdentifier("img3_tip_view", "id", context.getPackageName()));
        this.img3Layout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("img3_layout", "id", context.getPackageName()));
        this.img3HintView = (TextView) parent.findViewById(context.getResources().getIdentifier("img3_hint_view", "id", context.getPackageName()));
        this.img3View = (ImageView) parent.findViewById(context.getResources().getIdentifier("img3_view", "id", context.getPackageName()));
        this.img3ExampleView = (ImageView) parent.findViewById(context.getResources().getIdentifier("img3_example_view", "id", context.getPackageName()));
        this.step2Layout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("step2_layout", "id", context.getPackageName()));
        // Editable fields bound from the subtree must be EditText here as well.
        this.idNameView = (EditText) parent.findViewById(context.getResources().getIdentifier("id_name_view", "id", context.getPackageName()));
        this.idCodeView = (EditText) parent.findViewById(context.getResources().getIdentifier("id_code_view", "id", context.getPackageName()));
        this.driverLayout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("driver_layout", "id", context.getPackageName()));
        this.carNumberView = (TextView) parent.findViewById(context.getResources().getIdentifier("car_number_view", "id", context.getPackageName()));
        this.carInfoView = (TextView) parent.findViewById(context.getResources().getIdentifier("car_info_view", "id", context.getPackageName()));
        this.carLoadView = (TextView) parent.findViewById(context.getResources().getIdentifier("car_load_view", "id", context.getPackageName()));
        this.step3Layout = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("step3_layout", "id", context.getPackageName()));
        this.authenticateStateView = (TextView) parent.findViewById(context.getResources().getIdentifier("authenticate_state_view", "id", context.getPackageName()));
        this.authenticateTipView = (TextView) parent.findViewById(context.getResources().getIdentifier("authenticate_tip_view", "id", context.getPackageName()));
        this.authenticateFailView = (TextView) parent.findViewById(context.getResources().getIdentifier("authenticate_fail_view", "id", context.getPackageName()));
        this.authenticateInfoView = (TextView) parent.findViewById(context.getResources().getIdentifier("authenticate_info_view", "id", context.getPackageName()));
        this.nextButton = (TextView) parent.findViewById(context.getResources().getIdentifier("next_button", "id", context.getPackageName()));
        this.submitButton = (TextView) parent.findViewById(context.getResources().getIdentifier("submit_button", "id", context.getPackageName()));
        // After this last lookup every field reflects the given subtree, or is null where the
        // subtree lacks that view.
        this.resetButton = (TextView) parent.findViewById(context.getResources().getIdentifier("reset_button", "id", context.getPackageName()));
    }
}
