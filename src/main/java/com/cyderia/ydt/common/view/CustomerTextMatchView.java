/*
 * A left/right text row whose right text can get a background from XML. Texts and colors are read
 * from attributes once in the constructor and pushed into the inflated children. The setters only
 * change text or visibility afterwards.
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

public class CustomerTextMatchView extends RelativeLayout {
    private TextView leftView;
    private TextView rightView;

    private String leftText;
    private String rightText;

    private int leftColor;
    private int rightColor;
    private boolean rightBackgroundEnabled;
    private Drawable rightBackground;

    public CustomerTextMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.CustomerTextMatchView);

        leftText   = typedArray.getString(4);
        rightText  = typedArray.getString(6);

        // The background drawable is applied only when this flag is true. If the flag is set but
        // no drawable is given, the right view's background is cleared.
        rightBackgroundEnabled = typedArray.getBoolean(1, false);
        rightBackground = typedArray.getDrawable(0);

        leftColor   = typedArray.getColor(3, context.getResources().getColor(R.color.color_333333));
        // The right side defaults to a lighter gray than the left, so label and value differ when
        // neither color is set.
        rightColor  = typedArray.getColor(5, context.getResources().getColor(com.jyt.wlhy_client.R.color.color_666666));

        LayoutInflater.from(context).inflate(com.jyt.wlhy_client.R.layout.layout_customer_text_matchview, this, true);

        leftView = findViewById(com.jyt.wlhy_client.R.id.tvleft);
        rightView= findViewById(com.jyt.wlhy_client.R.id.tvRight);

        leftView.setText(leftText);
        leftView.setTextColor(leftColor);

        rightView.setText(rightText);
        rightView.setTextColor(rightColor);

        if(rightBackgroundEnabled){
            rightView.setBackgroundDrawable(rightBackground);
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
     * Hiding uses GONE, so the right view takes no space while hidden.
     */
    public void setRightTextShow(boolean isShow){
        rightView.setVisibility(isShow? VISIBLE : GONE);
    }
}
