/*
 * Builds a dialog with the custom layout above three NumberPicker wheels, hidden until filled,
 * instead of the library's own wheel views; every selection refills all three wheels from the
 * linked lists, clamping each index into range, and returnData reads the current wheel values.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker (not served): a dialog showing the caller's
 * custom layout above up to three linked NumberPicker wheels (the second lists the entries for the
 * first's selection, the third for the first two). returnData hands the selected indexes to the
 * option listener.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener) {
        this.listener = listener;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(View.GONE);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                select(newVal, 0, 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                select(wheels[0].getValue(), newVal, 0);
            }
        });
        root.addView(wheelRow);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        select(0, 0, 0);
    }

    /** Selects an entry of the first wheel. */
    public void setSelectOptions(int option1) {
        select(option1, 0, 0);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the selected index of each wheel (0 for an unused one) to the option listener. */
    public void returnData() {
        if (listener != null) {
            // The view argument is always null here, whereas the library passes the view that was
            // last clicked.
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
        }
    }

    private void select(int index1, int index2, int index3) {
        index1 = fill(wheels[0], options1, index1);
        List<T> second = options2 == null || index1 >= options2.size() ? null : options2.get(index1);
        index2 = fill(wheels[1], second, index2);
        List<List<T>> thirdGroup = options3 == null || index1 >= options3.size() ? null : options3.get(index1);
        List<T> third = thirdGroup == null || index2 >= thirdGroup.size() ? null : thirdGroup.get(index2);
        fill(wheels[2], third, index3);
    }

    /** Shows the items on the wheel with the index selected (clamped) and answers that index. */
    private static int fill(NumberPicker wheel, List<?> items, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return 0;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        int selected = Math.max(0, Math.min(index, texts.length - 1));
        wheel.setValue(selected);
        wheel.setVisibility(View.VISIBLE);
        return selected;
    }
}
