/*
 * Builds a horizontal row entirely in code from CommonItemView XML attributes: an optional left
 * icon and label, plus optional right text and a right icon pushed to the end by a weighted
 * spacer. The constructor first sets padding, orientation and icon size in initLayout, then
 * readAttributes adds children in a fixed order. Children are found again by integer tags: 55 for
 * the spacer, 66 for the right text and 77 for the right icon. getRightText reads the view tagged
 * 66.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.R;

public class CommonItemView extends LinearLayout {
    /**
     * Resource ids default to -1 when the attribute is absent, and -1 means no image is added.
     */
    private int leftImageRes;
    private int rightImageRes;
    private String leftText;
    private String rightText;
    private int leftTextColor;
    private int rightTextColor;
    /**
     * Width and height of both icons in pixels, set in initLayout before any icon is created.
     */
    private int iconSize;
    private Context context;

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

        this.context = context;
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        //获取自定义属性
        initLayout();
        // Must follow initLayout, because the icon views created here size themselves from
        // iconSize.
        readAttributes(context, attrs);
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // The numeric indexes are positions in the CommonItemView styleable array (0 left color, 1
        // left image, 2 left text, 4 right color, 5 right image, 6 right text) and must change if
        // that declaration's attribute order changes.
        TypedArray a = context.obtainStyledAttributes(attrs, com.cyderia.core.R.styleable.CommonItemView);
        leftImageRes = a.getResourceId(1, -1);
        rightImageRes = a.getResourceId(5, -1);
        leftText = a.getString(2);
        rightText = a.getString(6);
        // Both text colors fall back to color_333333 when unset.
        leftTextColor = a.getColor(0, context.getResources().getColor(R.color.color_333333));
        rightTextColor = a.getColor(4, context.getResources().getColor(R.color.color_333333));
        // Values are copied into fields before recycling, since the TypedArray must not be read
        // afterwards.
        a.recycle();
        applyAttributes();
    }

    /**
     * The call order sets the child order: with all four attributes the row becomes left icon,
     * left label, spacer, right text, right icon. Texts that are blank or only whitespace are
     * skipped.
     */
    private void applyAttributes() {
        if (leftImageRes != -1)
            setLeftImg(leftImageRes);
        if (!StringUtils.isTrimEmpty(leftText))
            setLeftText(leftText);
        if (!StringUtils.isTrimEmpty(rightText))
            setRightText(rightText);
        if (rightImageRes != -1)
            setRightImageRes(rightImageRes);
    }

    private void initLayout() {
        int padding = SizeUtils.dp2px(15);
        iconSize = SizeUtils.dp2px(23);

        LinearLayout.LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setOrientation(HORIZONTAL);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    private void setLeftImg(int resourceId) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(lp);
        imageView.setImageResource(resourceId);
        addView(imageView);
    }


    private void setLeftText(String text) {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(SizeUtils.dp2px(9), 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setTextSize(15);
        tv.setMaxLines(1);
        tv.setTextColor(leftTextColor);
        tv.setText(text);
        addView(tv);
    }

    private void setRightText(String text) {
        // Only one spacer is added per row; whichever right-side setter runs first adds it.
        if (findViewWithTag(55) == null) {
            addSpacer();
        }

        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(SizeUtils.dp2px(9), 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setTextSize(14);
        tv.setTextColor(rightTextColor);
        tv.setText(text);
        tv.setMaxLines(1);
        tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        tv.setTag(66);
        // Style 0 is Typeface.NORMAL, so only the medium family makes the text heavier.
        tv.setTypeface(Typeface.create("sans-serif-medium", 0));

        // An existing right icon is the last child, so the text is inserted just before it; for
        // children [icon, label, spacer, rightIcon] the text goes to index 3.
        if (findViewWithTag(77) != null) {
            addView(tv, getChildCount() - 1);
        } else {
            addView(tv);
        }
    }

    private void setRightImageRes(int resourceId) {
        if (findViewWithTag(55) == null) {
            addSpacer();
        }

        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LayoutParams(iconSize, iconSize);
        lp.setMargins(SizeUtils.dp2px(9), 0, 0, 0);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(resourceId);
        imageView.setTag(77);
        addView(imageView);
    }

    private void addSpacer() {
        // Zero width with weight 1 makes the spacer absorb all leftover width, which pushes later
        // children to the right edge.
        LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        Space space = new Space(getContext());
        space.setTag(55);
        space.setLayoutParams(lp);
        addView(space);
    }

    /**
     * Returns the trimmed right text, or an empty string when no right text was set.
     */
    public String getRightText() {
        TextView textView = (TextView) findViewWithTag(66);
        if (textView != null) {
            return textView.getText().toString().trim();
        }
        return "";
    }
}
