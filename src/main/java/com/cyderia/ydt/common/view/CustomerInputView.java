/*
 * A labelled single-line text field whose label, initial text, hint, text color, required marker,
 * visibility, numeric input and maximum length all come from XML attributes, applied once in the
 * constructor. The constructor reads the styled attributes first, then inflates the layout and
 * finds the three child views, and only then pushes the values into them. After that, callers read
 * and write the field through the value accessors and can toggle the marker.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

public class CustomerInputView extends RelativeLayout {
    private TextView labelView;
    private EditText inputView;
    private TextView mustView;

    private String label;
    private String text;
    private String inputType;
    private String hint;
    private boolean mustShown;
    private boolean inputVisible = true;
    private int maxLength;
    private int textColor = -1;

    public CustomerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each getX index is a position in the generated styleable array, so adding or reordering
        // attributes in that styleable can shift which value each index returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.CustomerInputView);

        label       = typedArray.getString(0);
        text        = typedArray.getString(7);
        mustShown   = typedArray.getBoolean(5, false);
        inputType   = typedArray.getString(4);
        inputVisible= typedArray.getBoolean(3, true);
        maxLength   = typedArray.getInt(6,0);
        hint        = typedArray.getString(2);
        // -1 stands for "no color given"; as an ARGB int it is also opaque white, so a white
        // attribute keeps the layout's own text color.
        textColor   = typedArray.getColor(1, -1);

        LayoutInflater.from(context).inflate(R.layout.layout_customer_input, this, true);

        labelView = findViewById(R.id.tvleft);
        inputView = findViewById(R.id.etRight);
        mustView  = findViewById(R.id.tv_is_must);

        labelView.setText(label);

        if(textColor != -1){
            inputView.setTextColor(textColor);
        }

        // isSpace is true for null, empty and whitespace-only strings, so only non-blank text or
        // hint overrides what the inflated layout already has.
        if(!com.blankj.utilcode.util.StringUtils.isSpace(text)){
            inputView.setText(text);
        }

        if (!com.blankj.utilcode.util.StringUtils.isSpace(hint)) {
            inputView.setHint(hint);
        }

        if (mustShown) {
            mustView.setVisibility(VISIBLE);
        } else {
            mustView.setVisibility(INVISIBLE);
        }
        if (inputVisible) {
            inputView.setVisibility(VISIBLE);
        } else {
            inputView.setVisibility(GONE);
        }
        // Only the exact string "number" changes the input type; any other value, or none, keeps
        // the layout's default.
        if (com.blankj.utilcode.util.StringUtils.equals("number", inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Zero means no limit. setFilters replaces the whole filter array, so any filters declared
        // on the field in the layout are dropped.
        if (maxLength != 0) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        typedArray.recycle();
    }

    public void setValue(String value) {
        inputView.setText(value);
    }

    /**
     * Trimmed, so input of only spaces returns an empty string.
     */
    public String getValue() {
        return inputView.getText().toString().trim();
    }

    /**
     * INVISIBLE keeps the marker's space, so the label does not shift when it is toggled.
     */
    public void setShowMust(boolean isShow) {
        mustView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }
}
