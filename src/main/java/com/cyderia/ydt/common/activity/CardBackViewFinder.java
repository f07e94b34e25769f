/*
 * Binds the seven views of the card back screen into public fields by resource name, with one find
 * for an Activity and one for any View root. CardBackActivity fills tvStartDate, tvEndDate,
 * cvPolice and ivCardBack from the fetched record, and reads the first three back on submit.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

public class CardBackViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView ivCardBack;
    /**
     * Holds the issuing date as text, which CardBackActivity trims and sends with
     * setSfz_IssuingDate; tvEndDate plays the same role for setSfz_ExpiryDate.
     */
    public TextView tvStartDate;
    public TextView tvEndDate;
    /**
     * A CustomerInputView, read and written through getValue and setValue rather than getText, and
     * sent with setSfz_IssueAt.
     */
    public CustomerInputView cvPolice;
    public TextView tvOk;

    /**
     * Resolves each name against the activity's resources; each cast must match the view type in
     * the layout or a ClassCastException is thrown.
     */
    @Override
    public void find(Activity container) {
        this.layoutBack = (RelativeLayout) container.findViewById(container.getResources().getIdentifier("layout_back", "id", container.getPackageName()));
        this.titleView = (TextView) container.findViewById(container.getResources().getIdentifier("title_view", "id", container.getPackageName()));
        this.ivCardBack = (ImageView) container.findViewById(container.getResources().getIdentifier("iv_card_back", "id", container.getPackageName()));
        this.tvStartDate = (TextView) container.findViewById(container.getResources().getIdentifier("tv_startDate", "id", container.getPackageName()));
        this.tvEndDate = (TextView) container.findViewById(container.getResources().getIdentifier("tv_endDate", "id", container.getPackageName()));
        this.cvPolice = (CustomerInputView) container.findViewById(container.getResources().getIdentifier("cv_police", "id", container.getPackageName()));
        this.tvOk = (TextView) container.findViewById(container.getResources().getIdentifier("tv_ok", "id", container.getPackageName()));
    }

    /**
     * Runs the same seven lookups using the view's context, so both overloads set the same fields.
     */
    @Override
    public void find(View container) {
        Context context = container.getContext();
        this.layoutBack = (RelativeLayout) container.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        this.titleView = (TextView) container.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.ivCardBack = (ImageView) container.findViewById(context.getResources().getIdentifier("iv_card_back", "id", context.getPackageName()));
        this.tvStartDate = (TextView) container.findViewById(context.getResources().getIdentifier("tv_startDate", "id", context.getPackageName()));
        this.tvEndDate = (TextView) container.findViewById(context.getResources().getIdentifier("tv_endDate", "id", context.getPackageName()));
        this.cvPolice = (CustomerInputView) container.findViewById(context.getResources().getIdentifier("cv_police", "id", context.getPackageName()));
        this.tvOk = (TextView) container.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }

}
