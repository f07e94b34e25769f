/*
 * Binds the views of the bank card screen to public fields, looking up each view by its resource
 * name through getIdentifier with the caller's package. find(Activity) searches the activity's
 * content, while find(View) searches only the subtree under the parent. Both fill the same nine
 * fields and overwrite any earlier values. BankInfoActivity reads these fields to fill in and
 * submit its form.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

public class BankInfoViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvIsMust;
    public TextView tvleft;
    public TextView tvDriverName;
    /**
     * The card number and phone use CustomerInputView, whose getValue and setValue the activity
     * calls instead of reading text.
     */
    public CustomerInputView civBankNo;
    public TextView tvBankName;
    public CustomerInputView civPhone;
    public TextView tvOk;

    /**
     * Must run after the content view is set. A name whose view is absent leaves its field null,
     * and a view of another type under a name makes its cast throw ClassCastException.
     */
    @Override
    public void find(Activity activity) {
        this.layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.tvIsMust = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_is_must", "id", activity.getPackageName()));
        // Names are used exactly as written, mixed case included, so tvleft, tv_driverName and
        // tv_bankName must match the layout ids letter for letter.
        this.tvleft = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvleft", "id", activity.getPackageName()));
        this.tvDriverName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_driverName", "id", activity.getPackageName()));
        this.civBankNo = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_bank_no", "id", activity.getPackageName()));
        this.tvBankName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_bankName", "id", activity.getPackageName()));
        this.civPhone = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_phone", "id", activity.getPackageName()));
        this.tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Same bindings, but resources and package come from the parent's context, and only the
     * parent's subtree is searched.
     */
    @Override
    public void find(View parent) {
        final Context context = parent.getContext();
        this.layoutBack = (RelativeLayout) parent.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        this.titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.tvIsMust = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_is_must", "id", context.getPackageName()));
        this.tvleft = (TextView) parent.findViewById(context.getResources().getIdentifier("tvleft", "id", context.getPackageName()));
        this.tvDriverName = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_driverName", "id", context.getPackageName()));
        this.civBankNo = (CustomerInputView) parent.findViewById(context.getResources().getIdentifier("civ_bank_no", "id", context.getPackageName()));
        this.tvBankName = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_bankName", "id", context.getPackageName()));
        this.civPhone = (CustomerInputView) parent.findViewById(context.getResources().getIdentifier("civ_phone", "id", context.getPackageName()));
        this.tvOk = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
