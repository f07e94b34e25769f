package wheel.picker.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import wheel.picker.core.entity.IPickerItem;

/**
 * Stand-in for the wheel picker library's dialog (not served; its real name is unknown): up to
 * five columns of items, each shown as a NumberPicker wheel under a row with a negative and a
 * positive button. The positive button hands the item selected in each column (null for an
 * unused column) to the confirm listener and closes the dialog unless the listener answers true.
 */
public class LinkagePickerDialog<A extends IPickerItem, B extends IPickerItem, C extends IPickerItem,
        D extends IPickerItem, E extends IPickerItem> extends Dialog {
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final IPickerItem[][] columns = new IPickerItem[5][];

    /** Receives the selected items when the positive button is pressed. */
    public interface OnConfirmListener<A, B, C, D, E> {
        /** Answers true to keep the dialog open. */
        boolean onConfirm(View view, A option1, B option2, C option3, D option4, E option5);
    }

    public LinkagePickerDialog(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttonRow = new LinearLayout(context);
        negativeButton = new TextView(context);
        negativeButton.setPadding(padding, padding, padding, padding);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new TextView(context);
        positiveButton.setPadding(padding, padding, padding, padding);
        positiveButton.setGravity(Gravity.END);
        positiveButton.setVisibility(View.GONE);
        buttonRow.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttonRow);
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(View.GONE);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        setContentView(root);
    }

    /** Shows the negative button; pressing it calls the listener, if any, and closes the dialog. */
    public void setNegativeButton(String text, final View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public void setPositiveButton(String text, final OnConfirmListener<A, B, C, D, E> listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                if (listener == null || !listener.onConfirm(v, (A) selected(0), (B) selected(1),
                        (C) selected(2), (D) selected(3), (E) selected(4))) {
                    dismiss();
                }
            }
        });
    }

    /** Sets the items of the five columns; a null or empty column is hidden. */
    public void setItems(A[] items1, B[] items2, C[] items3, D[] items4, E[] items5) {
        IPickerItem[][] items = {items1, items2, items3, items4, items5};
        for (int i = 0; i < wheels.length; i++) {
            columns[i] = items[i];
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            if (items[i] == null || items[i].length == 0) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] titles = new String[items[i].length];
            for (int j = 0; j < titles.length; j++) {
                titles[j] = items[i][j].getTitle();
            }
            wheel.setMinValue(0);
            wheel.setValue(0);
            wheel.setMaxValue(titles.length - 1);
            wheel.setDisplayedValues(titles);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    /** Selects an index in each column; indexes out of range are clamped. */
    public void setSelection(int index1, int index2, int index3, int index4, int index5) {
        int[] indexes = {index1, index2, index3, index4, index5};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(Math.max(wheels[i].getMinValue(), Math.min(indexes[i], wheels[i].getMaxValue())));
        }
    }

    private IPickerItem selected(int column) {
        IPickerItem[] items = columns[column];
        if (items == null || items.length == 0) {
            return null;
        }
        return items[wheels[column].getValue()];
    }
}
