/*
 * Bottom popup that asks for either one number or a range, under a title the caller supplies. In
 * range mode the separator and the end field are shown. Otherwise both are hidden and the start
 * field gets a single-value hint. OK passes the start and end texts to the listener as typed and
 * closes the window.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;

import com.jyt.wlhy_client.R;

public class InputNumberWindow extends BottomPopupWindow<InputNumberViewFinder> implements View.OnClickListener {
    private OnNumberInputListener listener;

    public InputNumberWindow(Context context, String title, boolean isRange) {
        super(context);
        if (isRange) {
            finder.lineView.setVisibility(View.VISIBLE);
            finder.endView.setVisibility(View.VISIBLE);
        } else {
            finder.lineView.setVisibility(View.GONE);
            finder.endView.setVisibility(View.GONE);
            finder.beginView.setHint("数值");
        }
        finder.titleView.setText(title);
        finder.okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String begin = finder.beginView.getText().toString();
        // In single mode the end field is hidden but is still read, so end holds whatever text it
        // has, normally empty.
        String end = finder.endView.getText().toString();
        if (listener != null) {
            listener.onInput(begin, end);
        }
        dismiss();
    }

    public void setInputListener(OnNumberInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_input_number;
    }

    public interface OnNumberInputListener {
        void onInput(String begin, String end);
    }
}
