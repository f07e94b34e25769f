/*
 * A row of a left label and a right value, styled once from XML attributes. The constructor reads
 * texts, colors and an optional left drawable, inflates its layout and applies them. The setters
 * then only change text or the right side's visibility.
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

public class CustomerTextView extends RelativeLayout {
    private TextView leftView;
    private TextView rightView;

    private String leftText;
    private String rightText;
    private Drawable leftDrawable = null;

    private int leftColor;
    private int rightColor;

    public CustomerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.CustomerTextView);

        leftText = typedArray.getString(2);
        rightText = typedArray.getString(4);
        // When a color attribute is missing, both sides fall back to the same shared color
        // resource.
        leftColor = typedArray.getColor(1, context.getResources().getColor(R.color.color_333333));
        rightColor = typedArray.getColor(3, context.getResources().getColor(R.color.color_333333));
        leftDrawable = typedArray.getDrawable(0);

        LayoutInflater.from(context).inflate(com.jyt.wlhy_client.R.layout.layout_customer_order_textview, this, true);

        leftView = findViewById(com.jyt.wlhy_client.R.id.tvleft);
        rightView = findViewById(com.jyt.wlhy_client.R.id.tvRight);

        leftView.setText(leftText);
        leftView.setTextColor(leftColor);
        rightView.setText(rightText);
        rightView.setTextColor(rightColor);

        // A null drawable skips this call, keeping whatever the layout sets on the left view.
        if (leftDrawable != null) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }

        typedArray.recycle();
    }

    public void setRightText(String text){
        rightView.setText(text);
    }
    public void setLeftText(String text){
        leftView.setText(text);
    }

    /**
     * GONE collapses the right view's space, unlike INVISIBLE.
     */
    public void setRightTextShow(boolean isShow){
        rightView.setVisibility(isShow? VISIBLE : GONE);
    }
}
