/*
 * Builds its views through the inherited finder from the window_option layout, fills the grid with
 * an OptionAdapter over the caller's list, and keeps the single-choice state in each OptionItem's
 * selected flag. The item click, close and OK handlers are all wired once in the constructor.
 * setItemSelectedListener can be called any time before 确定 is tapped, because confirm reads the
 * listener only then. confirm dismisses before it checks the listener, so the window closes even
 * when no listener is set.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.data.module.OptionItem;
import com.cyderia.ydt.common.adapter.OptionAdapter;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Bottom window for choosing one container type from a grid, or typing another one. 确定 reports
 * the typed text when there is any, otherwise the chosen grid entry, then closes; with neither it
 * only closes.
 */
public class BoxDialog extends BottomPopupWindow<OptionViewFinder> {
    private List<OptionItem> options;
    private OptionAdapter optionAdapter;
    private OnBoxSelectedListener listener;

    public BoxDialog(Context context, String title, List<OptionItem> options) {
        super(context);
        this.options = options;
        finder.titleView.setText(title);
        optionAdapter = new OptionAdapter(context, options);
        finder.optionGridView.setAdapter(optionAdapter);
        finder.optionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: only the tapped entry stays selected.
                for (int i = 0; i < BoxDialog.this.options.size(); ++i) {
                    // Every flag is rewritten rather than one toggled: tapping position 2 of four
                    // entries leaves false, false, true, false, which clears an earlier pick.
                    BoxDialog.this.options.get(i).setSelected(i == position);
                }
                optionAdapter.notifyDataSetChanged();
            }
        });
        finder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        finder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        dismiss();
        if (listener == null) {
            return;
        }
        // Text of only spaces trims to empty and falls through to the grid. Any other typed text
        // wins over a selected grid entry and is reported as a new OptionItem built from that
        // text.
        String other = finder.optionOtherView.getText().toString().trim();
        if (other.length() > 0) {
            listener.onSelected(new OptionItem(other));
            return;
        }
        // The first selected entry is reported. When none is selected, the listener is not called.
        for (OptionItem option : options) {
            if (option.isSelected()) {
                listener.onSelected(option);
                return;
            }
        }
    }

    public void setItemSelectedListener(OnBoxSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_option;
    }

    public interface OnBoxSelectedListener {
        void onSelected(OptionItem item);
    }
}
