/*
 * Binds the views of a chat screen to public fields: a title bar, a message list, box-count and
 * price inputs with an apply button, three CustomerBtnView buttons, and a text input bar with a
 * send button. The two find overloads resolve each id from its resource name at runtime through
 * getIdentifier, one over an activity's window and one over a view's subtree. Both assign the same
 * fifteen fields from the same names. A field stays null until a find method runs, or if its name
 * is not in the resources.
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

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.common.view.CustomerBtnView;
import com.johan.view.finder.ViewFinder;

public class ChatViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvMsg;
    public RecyclerView mListView;
    /**
     * Box count and price are EditText fields, so whatever the user types reaches callers as text,
     * not as numbers.
     */
    public EditText tvBoxNum;
    public EditText tvPrice;
    public TextView tvApply;
    /**
     * These three fields use a custom view class. Their ids must name elements of that class in
     * the layout, or the cast throws ClassCastException during find.
     */
    public CustomerBtnView tbAddBlack;
    public CustomerBtnView tbBlackList;
    public CustomerBtnView tbChatRecorder;
    public LinearLayout mTextLayout;
    public EditText inputEdit;
    public ImageView ivShow;
    public TextView tvSend;
    public LinearLayout layoutBottom;

    /**
     * Lookups run in a different order from the field declarations. Order does not matter, since
     * each lookup is independent of the others.
     */
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources()
                .getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("title_view", "id", activity.getPackageName()));
        tvMsg = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("tv_msg", "id", activity.getPackageName()));
        mListView = (RecyclerView) activity.findViewById(activity.getResources()
                .getIdentifier("mListView", "id", activity.getPackageName()));
        tvBoxNum = (EditText) activity.findViewById(activity.getResources()
                .getIdentifier("tv_box_num", "id", activity.getPackageName()));
        tvPrice = (EditText) activity.findViewById(activity.getResources()
                .getIdentifier("tv_price", "id", activity.getPackageName()));
        tvApply = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("tv_apply", "id", activity.getPackageName()));
        mTextLayout = (LinearLayout) activity.findViewById(activity.getResources()
                .getIdentifier("mTextLayout", "id", activity.getPackageName()));
        ivShow = (ImageView) activity.findViewById(activity.getResources()
                .getIdentifier("iv_show", "id", activity.getPackageName()));
        // The id name input_Edit is mixed case and must match the layout entry exactly, because
        // getIdentifier is case-sensitive.
        inputEdit = (EditText) activity.findViewById(activity.getResources()
                .getIdentifier("input_Edit", "id", activity.getPackageName()));
        tvSend = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("tv_send", "id", activity.getPackageName()));
        layoutBottom = (LinearLayout) activity.findViewById(activity.getResources()
                .getIdentifier("layout_bottom", "id", activity.getPackageName()));
        tbAddBlack = (CustomerBtnView) activity.findViewById(activity.getResources()
                .getIdentifier("tb_add_black", "id", activity.getPackageName()));
        tbBlackList = (CustomerBtnView) activity.findViewById(activity.getResources()
                .getIdentifier("tb_black_list", "id", activity.getPackageName()));
        tbChatRecorder = (CustomerBtnView) activity.findViewById(activity.getResources()
                .getIdentifier("tb_chatRecorder", "id", activity.getPackageName()));
    }

    /**
     * Uses the view's context for resources and package name and searches only the given view and
     * its children. This suits a layout inflated outside an activity's content, but views
     * elsewhere in the window are not found and stay null.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources()
                .getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources()
                .getIdentifier("title_view", "id", context.getPackageName()));
        tvMsg = (TextView) view.findViewById(context.getResources()
                .getIdentifier("tv_msg", "id", context.getPackageName()));
        mListView = (RecyclerView) view.findViewById(context.getResources()
                .getIdentifier("mListView", "id", context.getPackageName()));
        tvBoxNum = (EditText) view.findViewById(context.getResources()
                .getIdentifier("tv_box_num", "id", context.getPackageName()));
        tvPrice = (EditText) view.findViewById(context.getResources()
                .getIdentifier("tv_price", "id", context.getPackageName()));
        tvApply = (TextView) view.findViewById(context.getResources()
                .getIdentifier("tv_apply", "id", context.getPackageName()));
        mTextLayout = (LinearLayout) view.findViewById(context.getResources()
                .getIdentifier("mTextLayout", "id", context.getPackageName()));
        ivShow = (ImageView) view.findViewById(context.getResources()
                .getIdentifier("iv_show", "id", context.getPackageName()));
        inputEdit = (EditText) view.findViewById(context.getResources()
                .getIdentifier("input_Edit", "id", context.getPackageName()));
        tvSend = (TextView) view.findViewById(context.getResources()
                .getIdentifier("tv_send", "id", context.getPackageName()));
        layoutBottom = (LinearLayout) view.findViewById(context.getResources()
                .getIdentifier("layout_bottom", "id", context.getPackageName()));
        tbAddBlack = (CustomerBtnView) view.findViewById(context.getResources()
                .getIdentifier("tb_add_black", "id", context.getPackageName()));
        tbBlackList = (CustomerBtnView) view.findViewById(context.getResources()
                .getIdentifier("tb_black_list", "id", context.getPackageName()));
        tbChatRecorder = (CustomerBtnView) view.findViewById(context.getResources()
                .getIdentifier("tb_chatRecorder", "id", context.getPackageName()));
    }
}
