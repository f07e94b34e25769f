/*
 * Two-text row inflated from a fixed layout and configured from CustomerTextMatchView attributes:
 * left and right text, their colors, an optional right background and optional single-line
 * ellipsizing. Clicks on the right text go to a ClickListener set through setOnClick. The setters
 * change either text or hide the right one after construction.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.core.R;

public class CustomerDialogTextView extends RelativeLayout {

    private TextView leftTextView;
    private TextView rightTextView;

    private Drawable rightBackground;
    /**
     * The right background is applied only when this flag is true; the drawable alone is not
     * enough.
     */
    private boolean rightBackgroundEnabled;
    private boolean singleLine;
    private int leftTextColor;
    private int rightTextColor;
    private String leftText;
    private String rightText;
    private ClickListener listener;

    public CustomerDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, com.cyderia.core.R.styleable.CustomerTextMatchView);
        // Index map used here: 0 right background, 1 background flag, 2 single line, 3 left color,
        // 4 left text, 5 right color, 6 right text.
        leftText = a.getString(4);
        rightText = a.getString(6);
        rightBackgroundEnabled = a.getBoolean(1, false);
        rightBackground = a.getDrawable(0);
        singleLine = a.getBoolean(2, false);
        leftTextColor = a.getColor(3, context.getResources().getColor(R.color.color_333333));
        rightTextColor = a.getColor(5, context.getResources().getColor(com.jyt.wlhy_client.R.color.color_666666));
        LayoutInflater.from(context).inflate(com.jyt.wlhy_client.R.layout.layout_customer_dialog_text_matchview, this, true);
        leftTextView = (TextView) findViewById(com.jyt.wlhy_client.R.id.tvleft);
        rightTextView = (TextView) findViewById(com.jyt.wlhy_client.R.id.tvRight);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        if (rightBackgroundEnabled) {
            rightTextView.setBackgroundDrawable(rightBackground);
        }
        if (singleLine) {
            // valueOf("END") resolves to TruncateAt.END, which cuts overflow at the end with an
            // ellipsis.
            rightTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            rightTextView.setSingleLine(true);
        }
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View presser) {
                // The listener is read at click time, so setOnClick may be called after
                // construction; with none set, a click does nothing.
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        a.recycle();
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightTextShow(boolean isShow) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        rightTextView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setOnClick(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface ClickListener {
        void onRightClick();
    }
}
