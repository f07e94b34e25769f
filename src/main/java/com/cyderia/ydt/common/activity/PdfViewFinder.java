/*
 * Binds the PDF screen's back area, title and PDFView into public fields, looking each id up by
 * resource name at run time instead of through generated R constants.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.johan.view.finder.ViewFinder;

public class PdfViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public PDFView pv;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id has the given name. Each cast assumes the layout's
        // widget type and throws ClassCastException if it differs.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        pv = (PDFView) activity.findViewById(activity.getResources().getIdentifier("pv", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Same lookups, but resources come from the view's context and only that view's subtree is
        // searched.
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        pv = (PDFView) view.findViewById(context.getResources().getIdentifier("pv", "id", context.getPackageName()));
    }
}
