/*
 * A two-text row: a left label with an optional leading drawable and a right value. Text, colors
 * and the drawable come from XML attributes in the constructor, and the setters change either side
 * afterwards. Resources come from three R classes: the styleable from one package, the default
 * color from another and the layout and ids from a third.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.core.R;

public class CustomerTextBlodView extends RelativeLayout {
    private TextView leftView;
    private TextView rightView;

    private String leftText;
    private String rightText;

    private Drawable leftDrawable = null;

    private int leftTextSizeFlag = 0;
    private int rightTextSizeFlag = 0;
    private int leftColor;
    private int rightColor;


    public CustomerTextBlodView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.CustomerTextBlodView);

        leftText = typedArray.getString(4);
        leftTextSizeFlag = typedArray.getInteger(1, 0);
        rightTextSizeFlag = typedArray.getInteger(2, 0);
        leftText = typedArray.getString(4);
        rightText = typedArray.getString(6);
        // Both colors fall back to the same shared dark color resource when the attribute is
        // absent.
        leftColor = typedArray.getColor(3, context.getResources().getColor(R.color.color_333333));
        rightColor = typedArray.getColor(5, context.getResources().getColor(R.color.color_333333));
        leftDrawable = typedArray.getDrawable(0);

        LayoutInflater.from(context).inflate(com.jyt.wlhy_client.R.layout.layout_customer_ctb_textview, this, true);

        leftView = findViewById(com.jyt.wlhy_client.R.id.tvleft);
        rightView = findViewById(com.jyt.wlhy_client.R.id.tvRight);

        leftView.setText(leftText);
        leftView.setTextColor(leftColor);
        rightView.setText(rightText);
        rightView.setTextColor(rightColor);

        // Any nonzero flag applies the same fixed size. dp2px returns pixels, but
        // setTextSize(float) reads its argument as sp, so at density 2 the value 10 is shown as
        // 10sp.
        if (leftTextSizeFlag != 0) {
            leftView.setTextSize(com.blankj.utilcode.util.SizeUtils.dp2px(5f));
        }

        if (rightTextSizeFlag != 0) {
            rightView.setTextSize(com.blankj.utilcode.util.SizeUtils.dp2px(5f));
        }

        // The drawable is placed at the text's left edge at its intrinsic size. The same call in
        // setLeftImage replaces it, and passing null removes it.
        if (leftDrawable != null) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }

        typedArray.recycle();
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    /**
     * sp2px converts to pixels before setTextSize(float) reads the number as sp. For example, size
     * 14 at density 2 becomes 28 and is shown as 28sp.
     */
    public void setRightSize(float size) {
        rightView.setTextSize(com.blankj.utilcode.util.SizeUtils.sp2px(size));
    }

    /**
     * GONE also removes the right view's space from the RelativeLayout.
     */
    public void setRightTextShow(boolean isShow) {
        rightView.setVisibility(isShow ? VISIBLE : GONE);
    }
    public void setLeftImage(Drawable drawable){
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
