/*
 * Collects a seven-character vehicle number in a bottom popup by letting the user tap characters
 * in a grid instead of typing them. Each tap writes the chosen label into the next of seven
 * TextViews, moves filledCount on and swaps the grid's options: the first slot draws from one
 * resource array, the second from another, and every later slot from a third. The delete view
 * steps filledCount back and restores the option set for that slot. Filling the last slot joins
 * all seven texts, passes the result to the listener and closes the window.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyderia.data.module.OptionItem;
import com.cyderia.ydt.common.adapter.OptionAdapter;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class InputCarNumberWindow extends BottomPopupWindow<InputCarNumberViewFinder> {
    private String[] firstOptions;
    private String[] secondOptions;
    private String[] thirdOptions;

    private OptionAdapter optionAdapter;
    private List<OptionItem> options;
    private OnCarNumberSelectedListener inputListener;

    /**
     * The array length sets the number of characters. filledCount is the index of the next empty
     * slot, from 0 to 7.
     */
    private TextView[] numberViews = new TextView[7];
    private int filledCount = 0;

    public InputCarNumberWindow(Context context) {
        super(context);
        bindNumberViews();
        loadOptionArrays();
        options = new ArrayList<>();
        optionAdapter = new OptionAdapter(context, options);
        finder.optionView.setAdapter(optionAdapter);
        finder.optionView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once all slots are filled, further taps are ignored.
                if (filledCount == numberViews.length) {
                    return;
                }
                String item = options.get(position).getItem();
                // Post-increment writes the current slot and then advances, so refreshOptions sees
                // the new count. After the first tap the count is 1, which loads the second array.
                numberViews[filledCount++].setText(item);
                refreshOptions();
                if (filledCount == numberViews.length) {
                    if (inputListener != null) {
                        StringBuilder builder = new StringBuilder();
                        for (TextView textView : numberViews) {
                            builder.append(textView.getText().toString());
                        }
                        inputListener.onInput(builder.toString());
                    }
                    dismiss();
                }
            }
        });
        finder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-decrement clears the last filled slot. With a count of 3 it clears index 2,
                // and the count of 2 keeps the third array.
                if (filledCount == 0) return;
                numberViews[--filledCount].setText("");
                refreshOptions();
            }
        });
        // Starts on the first array to match filledCount 0.
        updateOptions(firstOptions);
    }

    private void bindNumberViews() {
        numberViews[0] = finder.carNumber1View;
        numberViews[1] = finder.carNumber2View;
        numberViews[2] = finder.carNumber3View;
        numberViews[3] = finder.carNumber4View;
        numberViews[4] = finder.carNumber5View;
        numberViews[5] = finder.carNumber6View;
        numberViews[6] = finder.carNumber7View;
    }

    private void loadOptionArrays() {
        firstOptions = context.getResources().getStringArray(R.array.car_no_1);
        secondOptions = context.getResources().getStringArray(R.array.car_no_2);
        thirdOptions = context.getResources().getStringArray(R.array.car_no_3);
    }

    /**
     * Maps the next slot to its array: slot 0 uses the first, slot 1 the second, and slots 2 to 6
     * the third.
     */
    private void refreshOptions() {
        if (filledCount == 0) {
            updateOptions(firstOptions);
        } else if (filledCount == 1) {
            updateOptions(secondOptions);
        } else {
            updateOptions(thirdOptions);
        }
    }

    private void updateOptions(String[] optionValues) {
        // Refills the list instance the adapter already holds, so a change notification is enough
        // to redraw it.
        options.clear();
        for (String optionValue : optionValues) {
            options.add(new OptionItem(optionValue));
        }
        optionAdapter.notifyDataSetChanged();
    }

    public void setInputListener(OnCarNumberSelectedListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_input_car_number;
    }

    public interface OnCarNumberSelectedListener {
        void onInput(String carNo);
    }
}
