/*
 * Shows a popup of option grids for vehicle length and, when enabled, vehicle type and load, where
 * each grid starts with a no-limit entry and the user picks one entry or several. The constructor
 * builds each enabled list, binds it to an OptionAdapter and sends every grid's clicks to one
 * handler, which flips OptionItem selection flags according to the single-choice mode. Custom
 * lengths the user types are appended to the length list and stored through AppSettings, so later
 * windows reload them. On confirm the window closes and the listener gets one flat list of
 * selected labels from all enabled grids, without the no-limit entries.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.data.freight.FreightDictionary;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.OptionItem;
import com.cyderia.ydt.common.adapter.OptionAdapter;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class CarOptionsWindow extends BasePopupWindow<KeyViewFinder> implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private List<OptionItem> lenOptions;
    private OptionAdapter lenAdapter;

    private List<OptionItem> nameOptions;
    private OptionAdapter nameAdapter;

    private List<OptionItem> loadOptions;
    private OptionAdapter loadAdapter;
    /**
     * Fixed at construction; it chooses which branch of onItemClick runs for every grid.
     */
    private boolean singleChoice = false;
    private OnOptionsSelectedListener listener;

    /**
     * Only enableCarName changes a flag here, so singleSelect and carLoadEnabled keep their
     * default false in every built window: it is multi-select and the load grid is hidden.
     */
    public static class CarOptionsWindowBuilder {
        private Context context;
        private boolean singleSelect;
        private boolean carNameEnabled;
        private boolean carLoadEnabled;

        public CarOptionsWindowBuilder(Context context) {
            this.context = context;
        }

        public CarOptionsWindowBuilder enableCarName() {
            this.carNameEnabled = true;
            return this;
        }

        public CarOptionsWindow build() {
            return new CarOptionsWindow(context, singleSelect, carNameEnabled, carLoadEnabled);
        }
    }

    /**
     * A disabled grid leaves its option list and adapter null, and confirmSelection checks for
     * that. The tip labels are set even for hidden grids, which does no harm because those views
     * are GONE.
     */
    public CarOptionsWindow(Context context, boolean carSingle, boolean carNameEnabled, boolean carLoadEnabled) {
        super(context);
        singleChoice = carSingle;
        // The length grid has no enable flag and is always built and shown.
        initLenOptions();
        lenAdapter = new OptionAdapter(context, lenOptions);
        finder.carLenGridView.setAdapter(lenAdapter);
        finder.carLenGridView.setOnItemClickListener(this);

        if (carNameEnabled) {
            initNameOptions();
            nameAdapter = new OptionAdapter(context, nameOptions);
            finder.carNameGridView.setAdapter(nameAdapter);
            finder.carNameGridView.setOnItemClickListener(this);
        } else {
            finder.carNameTipView.setVisibility(View.GONE);
            finder.carNameGridView.setVisibility(View.GONE);
        }

        if (carLoadEnabled) {
            initLoadOptions();
            loadAdapter = new OptionAdapter(context, loadOptions);
            finder.carLoadGridView.setAdapter(loadAdapter);
            finder.carLoadGridView.setOnItemClickListener(this);
        } else {
            finder.carLoadTipView.setVisibility(View.GONE);
            finder.carLoadGridView.setVisibility(View.GONE);
        }

        if (carSingle) {
            finder.carLenTipView.setText("车长（单选）");
            finder.carNameTipView.setText("车型（单选）");
            finder.carLoadTipView.setText("载重（单选）");
        } else {
            finder.carLenTipView.setText("车长（可多选）");
            finder.carNameTipView.setText("车型（可多选）");
            finder.carLoadTipView.setText("载重（可多选）");
        }

        finder.addButton.setOnClickListener(this);
        finder.okButton.setOnClickListener(this);
    }

    /**
     * Index 0 is the no-limit entry, selected by default, followed by the dictionary lengths and
     * then any cached custom lengths. For example, 3 dictionary lengths and 2 cached ones give 6
     * items with only index 0 selected.
     */
    private void initLenOptions() {
        lenOptions = new ArrayList<>();
        OptionItem noLimitItem = new OptionItem("不限");
        lenOptions.add(noLimitItem);
        for (String s : FreightDictionary.vehicleLengths) {
            lenOptions.add(new OptionItem(s));
        }
        noLimitItem.setSelected(true);
        List<String> cachedLens = AppSettings.getCarLens();
        // A null or empty cache leaves only the no-limit entry and the dictionary lengths.
        if (cachedLens == null || cachedLens.size() == 0) {
            return;
        }
        for (String s : cachedLens) {
            lenOptions.add(new OptionItem(s));
        }
    }

    private void initNameOptions() {
        nameOptions = new ArrayList<>();
        OptionItem noLimitItem = new OptionItem("不限");
        nameOptions.add(noLimitItem);
        for (String s : FreightDictionary.truckTypes) {
            nameOptions.add(new OptionItem(s));
        }
        noLimitItem.setSelected(true);
    }

    private void initLoadOptions() {
        loadOptions = new ArrayList<>();
        OptionItem noLimitItem = new OptionItem("不限");
        loadOptions.add(noLimitItem);
        for (String s : FreightDictionary.vehicleLoads) {
            loadOptions.add(new OptionItem(s));
        }
        noLimitItem.setSelected(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<OptionItem> options;
        OptionAdapter adapter;
        // Any grid other than the length or type grid is treated as the load grid.
        if (parent == finder.carLenGridView) {
            options = lenOptions;
            adapter = lenAdapter;
        } else if (parent == finder.carNameGridView) {
            options = nameOptions;
            adapter = nameAdapter;
        } else {
            options = loadOptions;
            adapter = loadAdapter;
        }
        // Single choice leaves exactly the clicked index selected, and that includes the no-limit
        // entry.
        if (singleChoice) {
            for (int i = 0; i < options.size(); ++i) {
                OptionItem optionItem = options.get(i);
                optionItem.setSelected(i == position);
            }
        } else {
            // In multi-select, picking no-limit clears everything and the toggle below then turns
            // it on. Picking position 2 while only no-limit is on clears index 0 and turns 2 on.
            // Picking 2 again turns it off and leaves nothing selected, because no-limit is not
            // selected again.
            if (position == 0) {
                // click the no-limit option
                for (OptionItem optionItem : options) {
                    optionItem.setSelected(false);
                }
            } else {
                // click another option, just unselect the no-limit option
                OptionItem firstItem = options.get(0);
                firstItem.setSelected(false);
            }
            OptionItem item = options.get(position);
            item.setSelected(!item.isSelected());
        }
        // The adapter holds the same OptionItem instances, so a redraw is enough to show the new
        // flags.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_button:
                addCustomLength();
                break;
            case R.id.ok_button:
                confirmSelection();
                break;
        }
    }

    /**
     * The meter suffix is added before the duplicate check, so typing 9.6 is compared with a label
     * 9.6米. On a duplicate the method returns early and leaves the typed text in the box. A new
     * entry starts unselected, is stored through AppSettings so initLenOptions loads it next time,
     * and clears the input.
     */
    private void addCustomLength() {
        Editable editable = finder.carLenView.getText();
        String length = editable.toString();
        if (length.length() == 0) {
            return;
        }
        length += "米";
        for (OptionItem option : lenOptions) {
            if (length.equals(option.getItem())) {
                return;
            }
        }
        OptionItem item = new OptionItem(length);
        item.setSelected(false);
        lenOptions.add(item);
        AppSettings.addCarLen(length);
        finder.carLenView.setText("");
        lenAdapter.notifyDataSetChanged();
    }

    /**
     * The window closes even when no listener is set. Every loop starts at 1 to skip the no-limit
     * entry, so a selection of only no-limit reports an empty list. Labels come in grid order
     * (lengths, then types, then loads), and nothing marks which grid an entry came from.
     */
    private void confirmSelection() {
        dismiss();
        if (listener == null) {
            return;
        }
        List<String> selectedItems = new ArrayList<>();
        for (int i = 1; i < lenOptions.size(); ++i) {
            OptionItem optionItem = lenOptions.get(i);
            if (optionItem.isSelected()) {
                selectedItems.add(optionItem.getItem());
            }
        }
        // The type list and the load list are null when their grid was disabled in the
        // constructor.
        if (nameOptions != null) {
            for (int i = 1; i < nameOptions.size(); ++i) {
                OptionItem optionItem = nameOptions.get(i);
                if (optionItem.isSelected()) {
                    selectedItems.add(optionItem.getItem());
                }
            }
        }
        if (loadOptions != null) {
            for (int i = 1; i < loadOptions.size(); ++i) {
                OptionItem optionItem = loadOptions.get(i);
                if (optionItem.isSelected()) {
                    selectedItems.add(optionItem.getItem());
                }
            }
        }
        listener.onSelected(selectedItems);
    }

    public void setOnSelectListener(OnOptionsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_key;
    }

    public interface OnOptionsSelectedListener {
        void onSelected(List<String> options);
    }
}
