/*
 * Bottom popup that lists string options under a title. Tapping a row reports its index and text
 * to the listener and closes the window, while cancel closes without reporting.
 * StringOptionAdapter keeps the highlighted row, which can be set by position or by value.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.ydt.common.adapter.StringOptionAdapter;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ListOptionWindow extends BottomPopupWindow<ListOptionViewFinder> {
    private OnListOptionSelectedListener listener;
    private List<String> options;
    private StringOptionAdapter optionAdapter;

    public ListOptionWindow(Context context, String title, List<String> options) {
        super(context);
        // The adapter and the click handler use the same list, so a clicked position indexes it
        // directly.
        this.options = options;
        finder.titleView.setText(title);
        optionAdapter = new StringOptionAdapter(context, options);
        finder.listView.setAdapter(optionAdapter);
        finder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = ListOptionWindow.this.options.get(position);
                if (listener != null) {
                    listener.onSelected(position, selectedItem);
                }
                dismiss();
            }
        });
        finder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The scan does not stop at a match, so with duplicates the last match wins, and no match
     * passes -1. The item must be non-null because equals is called on it.
     */
    public void setSelectedItem(String item) {
        int position = -1;
        for (int i = 0; i < options.size(); ++i) {
            String op = options.get(i);
            if (item.equals(op)) {
                position = i;
            }
        }
        setSelectedPosition(position);
    }

    public void setSelectedPosition(int position) {
        optionAdapter.setSelectedPosition(position);
        // Invalidation makes the list rebind every row so the new highlight is drawn.
        optionAdapter.notifyDataSetInvalidated();
    }

    public void setItemSelectedListener(OnListOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_list_option;
    }

    public interface OnListOptionSelectedListener {
        void onSelected(int position, String item);
    }
}
