/*
 * Holds references to every view the driver certificate detail screen reads or writes. Each view
 * is found by looking up its resource ID by name at runtime rather than through generated R.id
 * constants. Two find overloads do the same lookups, one against an Activity's content and one
 * against a View's subtree, so either an activity or an inflated view can be bound.
 * DriverCerDetailActivity reads these public fields directly, so a find method must have run
 * before that activity's onCreate code touches them.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextView;
import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.johan.view.finder.ViewFinder;

/**
 * Fields are public and written only by the two find methods, so renaming or adding one means
 * editing both find bodies and the layout together.
 */
public class DriverCerDetailViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Image slots the activity tags with click positions 1 and 2 for the large-image dialog.
     */
    public CustomerUploadImageView cuiIdCardFront;
    public CustomerUploadImageView cuiIdCardBack;
    public CustomerTextView ctvName;
    /**
     * Receives the political status text that the activity looks up in its politicalNames map.
     */
    public CustomerTextView ctvNation;
    public CustomerTextView ctvIdCardNum;
    public CustomerTextView ctvIdCardDate;
    /**
     * Made visible by the first tap on tvLookDetail.
     */
    public LinearLayout layoutBottom;
    public CustomerUploadImageView cuiDriverMain;
    public CustomerUploadImageView cuiDriverBack;
    public CustomerTextView ctvDriverNum;
    public CustomerTextView ctvDriverType;
    public CustomerTextView ctvSendJiguan;
    public CustomerTextView ctvDanganNum;
    public CustomerTextView ctvDriverDate;
    public CustomerUploadImageView cuiCyMain;
    public CustomerUploadImageView cuiCyYear;
    public CustomerTextView ctvCyNum;
    public CustomerTextView ctvCyDate;
    /**
     * Its first click expands the detail area and its second closes the screen.
     */
    public TextView tvLookDetail;
    /**
     * Certify button whose visibility is decided after the last certificate loads.
     */
    public TextView tvGoCer;

    /**
     * Searches the activity's window, so it only finds views once the content view is set; before
     * that, every lookup returns null.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no resource of that name and type exists, and findViewById
        // then returns null, so a renamed layout ID leaves the field null instead of failing the
        // build; a view of another class fails the cast with ClassCastException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The six image-view lookups must succeed, since the activity calls setClickPosition and
        // setUploadListener on them without null checks.
        cuiIdCardFront = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_id_card_front", "id", activity.getPackageName()));
        cuiIdCardBack = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_id_card_back", "id", activity.getPackageName()));
        ctvName = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_name", "id", activity.getPackageName()));
        ctvNation = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_nation", "id", activity.getPackageName()));
        ctvIdCardNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_idCardNum", "id", activity.getPackageName()));
        ctvIdCardDate = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_idCardDate", "id", activity.getPackageName()));
        layoutBottom = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_bottom", "id", activity.getPackageName()));
        cuiDriverMain = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_driver_main", "id", activity.getPackageName()));
        cuiDriverBack = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_driver_back", "id", activity.getPackageName()));
        ctvDriverNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_driverNum", "id", activity.getPackageName()));
        ctvDriverType = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_driverType", "id", activity.getPackageName()));
        ctvSendJiguan = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_send_jiguan", "id", activity.getPackageName()));
        ctvDanganNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_danganNum", "id", activity.getPackageName()));
        ctvDriverDate = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_driverDate", "id", activity.getPackageName()));
        cuiCyMain = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_cy_main", "id", activity.getPackageName()));
        cuiCyYear = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_cy_year", "id", activity.getPackageName()));
        ctvCyNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_cy_num", "id", activity.getPackageName()));
        ctvCyDate = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_cy_date", "id", activity.getPackageName()));
        tvLookDetail = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_look_detail", "id", activity.getPackageName()));
        // tvGoCer and tvLookDetail get click listeners as soon as the activity starts, so a null
        // here fails at that point.
        tvGoCer = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_go_cer", "id", activity.getPackageName()));
    }

    /**
     * Same lookups inside one view's subtree, with resources and package name taken from that
     * view's context; the ID names must stay identical to the Activity overload.
     */
    @Override
    public void find(View view) {
        Context context=view.getContext();
        // view.findViewById matches only the view itself or its descendants, so views outside the
        // given subtree stay null.
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        cuiIdCardFront = (CustomerUploadImageView) view.findViewById(context.getResources().getIdentifier("cui_id_card_front", "id", context.getPackageName()));
        cuiIdCardBack = (CustomerUploadImageView) view.findViewById(context.getResources().getIdentifier("cui_id_card_back", "id", context.getPackageName()));
        ctvName = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_name", "id", context.getPackageName()));
        ctvNation = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_nation", "id", context.getPackageName()));
        ctvIdCardNum = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_idCardNum", "id", context.getPackageName()));
        ctvIdCardDate = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_idCardDate", "id", context.getPackageName()));
        layoutBottom = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_bottom", "id", context.getPackageName()));
        cuiDriverMain = (CustomerUploadImageView) view.findViewById(context.getResources().getIdentifier("cui_driver_main", "id", context.getPackageName()));
        cuiDriverBack = (CustomerUploadImageView) view.findViewById(context.getResources().getIdentifier("cui_driver_back", "id", context.getPackageName()));
        ctvDriverNum = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_driverNum", "id", context.getPackageName()));
        ctvDriverType = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_driverType", "id", context.getPackageName()));
        ctvSendJiguan = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_send_jiguan", "id", context.getPackageName()));
        ctvDanganNum = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_danganNum", "id", context.getPackageName()));
        ctvDriverDate = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_driverDate", "id", context.getPackageName()));
        cuiCyMain = (CustomerUploadImageView) view.findViewById(context.getResources().getIdentifier("cui_cy_main", "id", context.getPackageName()));
        cuiCyYear = (CustomerUploadImageView) view.findViewById(context.getResources().getIdentifier("cui_cy_year", "id", context.getPackageName()));
        ctvCyNum = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_cy_num", "id", context.getPackageName()));
        ctvCyDate = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("ctv_cy_date", "id", context.getPackageName()));
        tvLookDetail = (TextView) view.findViewById(context.getResources().getIdentifier("tv_look_detail", "id", context.getPackageName()));
        tvGoCer = (TextView) view.findViewById(context.getResources().getIdentifier("tv_go_cer", "id", context.getPackageName()));
    }


}
