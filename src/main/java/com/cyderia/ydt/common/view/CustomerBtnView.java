/*
 * Button-like RelativeLayout that inflates a fixed layout and fills its label and icon from the
 * CustomerBtnView attributes: index 1 holds the text and index 0 the icon resource.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.core.R;

public class CustomerBtnView extends RelativeLayout {
    private String text;
    private int iconRes;
    private TextView label;
    private ImageView icon;

    public CustomerBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, com.cyderia.core.R.styleable.CustomerBtnView);
        text = a.getString(1);
        // Defaults to 0 when absent, and setImageResource(0) then leaves the icon without a
        // drawable.
        iconRes = a.getResourceId(0, 0);
        // Attaching to this layout makes the inflated views its children, so findViewById below
        // finds them.
        LayoutInflater.from(context).inflate(com.jyt.wlhy_client.R.layout.layout_customer_btnview, this, true);
        label = (TextView) findViewById(com.jyt.wlhy_client.R.id.tvleft);
        icon = (ImageView) findViewById(com.jyt.wlhy_client.R.id.iv_img);
        label.setText(text);
        icon.setImageResource(iconRes);
        a.recycle();
    }
}
