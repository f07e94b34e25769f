/*
 * Builds a horizontal row in code from CommonItemView XML attributes: an optional left icon, a
 * bold 14 sp left label, right text that stretches and aligns right, and a right icon. The
 * constructor stores the context, applies 8 dp padding and a white background in initLayout, then
 * readAttributes adds children in the order left icon, left label, right text, right icon.
 * Children are found again by integer tags: 55 for the spacer, 66 for the right text and 77 for
 * the right icon. The right text can be changed later through updateRightText, which reuses the
 * view tagged 66 or creates one.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.R;

public class CommonItemView1 extends LinearLayout {

    /**
     * -1 marks an absent image attribute; applyAttributes adds no icon for it.
     */
    private int leftImageRes;
    private int rightImageRes;
    private String leftText;
    private String rightText;
    private int leftTextColor;
    private int rightTextColor;
    private int iconSize;
    private Context context;

    public CommonItemView1(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public CommonItemView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Assigned before initLayout, which reads this field to load the white background; in the
        // reverse order that call would meet a null context.
        this.context = context;
        //获取自定义属性
        initLayout();
        // Runs after initLayout so iconSize is set before any icon is created.
        readAttributes(context, attrs);
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Indexes follow the CommonItemView styleable order: 0 left color, 1 left image, 2 left
        // text, 4 right color, 5 right image, 6 right text.
        TypedArray a = context.obtainStyledAttributes(attrs, com.cyderia.core.R.styleable.CommonItemView);
        leftImageRes = a.getResourceId(1, -1);
        rightImageRes = a.getResourceId(5, -1);
        leftText = a.getString(2);
        rightText = a.getString(6);
        leftTextColor = a.getColor(0, context.getResources().getColor(R.color.color_333333));
        rightTextColor = a.getColor(4, context.getResources().getColor(R.color.color_333333));
        a.recycle();
        applyAttributes();
    }

    /**
     * The call order fixes the child order, so at construction the right text precedes the right
     * icon and needs no insertion.
     */
    private void applyAttributes() {
        if (leftImageRes != -1) {
            setLeftImg(leftImageRes);
        }
        if (!StringUtils.isTrimEmpty(leftText)) {
            setLeftText(leftText);
        }
        if (!StringUtils.isTrimEmpty(rightText)) {
            setRightText(rightText);
        }
        if (rightImageRes != -1) {
            setRightImageRes(rightImageRes);
        }
    }


    private void initLayout() {
        int padding = SizeUtils.dp2px(8);
        SizeUtils.dp2px(4);
        iconSize = SizeUtils.dp2px(23);

        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setOrientation(HORIZONTAL);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(context.getResources().getColor(com.jyt.wlhy_client.R.color.white));
    }


    private void setLeftImg(int resourceId) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(lp);
        imageView.setImageResource(resourceId);
        addView(imageView);
    }


    private void setLeftText(String text) {
        TextView tv = new TextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setTextSize(14);
        tv.setTextColor(leftTextColor);
        tv.setText(text);
        // defaultFromStyle(BOLD) uses the platform default family in bold.
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addView(tv);
    }

    private void setRightText(String text) {
        SizeUtils.dp2px(30);
        findViewWithTag(55);

        TextView tv = new TextView(getContext());
        // This method adds no spacer. The zero width with weight 1 lets the text take the rest of
        // the row while leaving room for the right icon.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        lp.setMargins(0, 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setTextSize(14);
        tv.setTextColor(rightTextColor);
        tv.setText(text);
        // With the view stretched across the free width, right gravity keeps the text against the
        // icon or the row's end.
        tv.setGravity(Gravity.TOP | Gravity.RIGHT);
        tv.setTag(66);

        // An existing right icon is the last child, so new text goes just before it;
        // updateRightText on a row [icon, label, spacer, rightIcon] inserts at index 3.
        if (findViewWithTag(77) != null) {
            addView(tv, getChildCount() - 1);
        } else {
            addView(tv);
        }
    }

    private void setRightImageRes(int resourceId) {
        // A spacer is added only when none exists; when right text was set first, it sits before
        // this spacer and both have weight 1, so they share the leftover width.
        if (findViewWithTag(55) == null) {
            addSpacer();
        }

        ImageView imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(iconSize, iconSize);
        lp.setMargins(SizeUtils.dp2px(9), 0, 0, 0);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(resourceId);
        imageView.setTag(77);
        addView(imageView);
    }

    private void addSpacer() {
        // Weight 1 lets the spacer take leftover width, and Space draws nothing.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        Space space = new Space(getContext());
        space.setTag(55);
        space.setLayoutParams(lp);
        addView(space);
    }

    /**
     * Updates the existing right text view in place, or builds one through setRightText when the
     * row has none, so repeated calls add no second view tagged 66.
     */
    public void updateRightText(String text) {
        TextView textView = (TextView) findViewWithTag(66);
        if (textView != null) {
            textView.setText(text);
        } else {
            setRightText(text);
        }
    }

    /**
     * Returns the trimmed right text, or an empty string when the row has no right text view.
     */
    public String getRightText() {
        TextView textView = (TextView) findViewWithTag(66);
        if (textView != null) {
            return textView.getText().toString().trim();
        }
        return "";
    }
}
