package com.cyderia.ydt.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.topbar.ITopBar;

/**
 * Top bar of the app's time pickers: 取消 on the left, the title in the middle, 确定 on the right.
 * The picker wires the two buttons; the caller sets the title text.
 */
public class PickerTitleBar implements ITopBar {
    private LinearLayout barView;
    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;

    /**
     * parent is the picker's root layout, which supplies the context; the picker adds the bar to
     * it.
     */
    public PickerTitleBar(ViewGroup parent) {
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        barView = new LinearLayout(context);
        barView.setOrientation(LinearLayout.HORIZONTAL);
        barView.setGravity(Gravity.CENTER_VERTICAL);
        barView.setBackgroundColor(Color.WHITE);

        cancelView = newTextView(context, "取消", Color.parseColor("#999999"), padding);
        titleView = newTextView(context, "", Color.parseColor("#222222"), padding);
        titleView.setGravity(Gravity.CENTER);
        confirmView = newTextView(context, "确定", Color.parseColor("#1E82D2"), padding);

        barView.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        barView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        barView.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView newTextView(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public View getTopBarView() {
        return barView;
    }

    @Override
    public View getBtnCancel() {
        return cancelView;
    }

    @Override
    public View getBtnConfirm() {
        return confirmView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }
}
