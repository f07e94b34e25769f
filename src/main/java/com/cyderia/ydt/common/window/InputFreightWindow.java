/*
 * Bottom popup for entering a freight amount together with its pricing unit. A FallsLayout offers
 * fixed unit choices with the first, total freight, preselected. Picking total freight sets the
 * unit label to plain 元, and picking any other choice sets a per-unit label of 元/ plus that
 * choice. OK passes the raw amount text and the current unit label to the listener, then closes
 * the window.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;

import com.cyderia.ydt.common.view.FallsLayout;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class InputFreightWindow extends BottomPopupWindow<InputFreightViewFinder> implements View.OnClickListener {

    private OnFreightInputListener listener;
    private List<String> unitOptions;

    public InputFreightWindow(Context context) {
        super(context);
        fillUnitOptions();
        // Matches the preselected total-freight choice, since setting the selected data here is
        // not relied on to fire the listener.
        finder.unitView.setText("元");
        finder.fallsView.setDataList(unitOptions);
        finder.fallsView.setSelectedData(unitOptions.get(0));
        finder.fallsView.setOnItemSelectedListener(new FallsLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String value) {
                if ("总运费".equals(value)) {
                    finder.unitView.setText("元");
                } else {
                    // For example, choosing 吨 shows 元/吨.
                    finder.unitView.setText("元/" + value);
                }
            }
        });
        finder.okButton.setOnClickListener(this);
    }

    private void fillUnitOptions() {
        unitOptions = new ArrayList<>();
        unitOptions.add("总运费");
        unitOptions.add("趟");
        unitOptions.add("吨");
        unitOptions.add("方");
        unitOptions.add("件");
        unitOptions.add("个");
        unitOptions.add("台");
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The amount is passed as typed, with no parsing, and can be empty.
            String value = finder.editorView.getText().toString();
            String unit = finder.unitView.getText().toString();
            listener.onInput(value, unit);
        }
        dismiss();
    }

    public void setInputListener(OnFreightInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_input_freight;
    }

    public interface OnFreightInputListener {
        void onInput(String freight, String unit);
    }
}
