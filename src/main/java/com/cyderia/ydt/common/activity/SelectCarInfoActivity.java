/*
 * Lets the user pick truck lengths and truck types from two grids and returns them as one text
 * line. Each grid's list starts with a pre-selected 不限 entry, followed by dictionary values and,
 * for lengths, saved custom lengths. onItemClick applies single- or multi-select rules to the grid
 * that was tapped, addCustom appends and saves a new length, and selectFinish joins the selected
 * entries, skipping index 0, into the result extra read by getCarInfo.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.data.freight.FreightDictionary;
import com.cyderia.data.module.OptionItem;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.ydt.common.adapter.OptionAdapter;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCarInfoActivity extends BaseFinderActivity<SelectCarInfoViewFinder> implements AdapterView.OnItemClickListener {
    private final static String KEY_IS_SINGLE_SELECT = "is_single_select_field";

    private boolean singleSelect; //是否单选
    private List<OptionItem> carLenOptions;
    private OptionAdapter carLenAdapter;
    private List<OptionItem> carNameOptions;
    private OptionAdapter carNameAdapter;

    public static void start(Activity context, boolean isSingleSelect, int requstCode) {
        Intent intent = new Intent(context, SelectCarInfoActivity.class);
        intent.putExtra(KEY_IS_SINGLE_SELECT, isSingleSelect);
        context.startActivityForResult(intent, requstCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the mode comes from the saved bundle; otherwise it comes from the start
        // extra, defaulting to multi-select.
        if (savedInstanceState != null) {
            singleSelect = savedInstanceState.getBoolean(KEY_IS_SINGLE_SELECT);
        } else {
            singleSelect = getIntent().getBooleanExtra(KEY_IS_SINGLE_SELECT, false);
        }
        setStatusBarWhite();
        viewFinder.titleView.setText("车长车型");
        if (singleSelect) {
            viewFinder.carLenTipView.setText("车长（单选）");
            viewFinder.carNameTipView.setText("车型（单选）");
        } else {
            viewFinder.carLenTipView.setText("车长（可多选）");
            viewFinder.carNameTipView.setText("车型（可多选）");
        }
        initCarLenOptions();
        carLenAdapter = new OptionAdapter(this, carLenOptions);
        viewFinder.carLenGridView.setAdapter(carLenAdapter);
        viewFinder.carLenGridView.setOnItemClickListener(this);
        initCarNameOptions();
        carNameAdapter = new OptionAdapter(this, carNameOptions);
        viewFinder.carNameGridView.setAdapter(carNameAdapter);
        viewFinder.carNameGridView.setOnItemClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_IS_SINGLE_SELECT, singleSelect);
        super.onSaveInstanceState(outState);
    }

    /**
     * Index 0 is 不限, and onItemClick and selectFinish rely on that position. Custom lengths saved
     * by addCustom are appended after the dictionary values, so they are loaded again on later
     * visits.
     */
    private void initCarLenOptions() {
        carLenOptions = new ArrayList<>();
        OptionItem allCar = new OptionItem("不限");
        allCar.setSelected(true);
        carLenOptions.add(allCar);
        for (String s : FreightDictionary.vehicleLengths) {
            carLenOptions.add(new OptionItem(s));
        }
        List<String> list = AppSettings.getCarLens();
        if (list == null || list.size() == 0) {
            return;
        }
        for (String s : list) {
            carLenOptions.add(new OptionItem(s));
        }
    }

    private void initCarNameOptions() {
        carNameOptions = new ArrayList<>();
        OptionItem allCar = new OptionItem("不限");
        allCar.setSelected(true);
        carNameOptions.add(allCar);
        for (String s : FreightDictionary.truckTypes) {
            carNameOptions.add(new OptionItem(s));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List<OptionItem> options;
        OptionAdapter adapter;
        // A click from any grid other than the length grid is treated as a type click.
        if (adapterView == viewFinder.carLenGridView) {
            options = carLenOptions;
            adapter = carLenAdapter;
        } else {
            options = carNameOptions;
            adapter = carNameAdapter;
        }
        // Single-select: only the tapped row stays selected, 不限 included.
        if (singleSelect) {
            for (int i = 0; i < options.size(); ++i) {
                options.get(i).setSelected(i == position);
            }
        } else {
            // Tapping 不限 clears every row and the toggle below turns it back on, so it ends up
            // alone. Tapping another row clears 不限 and toggles that row, which can leave nothing
            // selected.
            if (position == 0) { // 如果选中不限，取消其他所有选项
                for (OptionItem item : options) {
                    item.setSelected(false);
                }
            } else { // 如果选中其他选项，取消不限选项
                options.get(0).setSelected(false);
            }
            OptionItem optionItem = options.get(position);
            optionItem.setSelected(!optionItem.isSelected());
        }
        adapter.notifyDataSetChanged();
    }

    public void addCustom(View view) {
        String carLen = viewFinder.carLenView.getText().toString();
        if (carLen.length() == 0) {
            return;
        }
        // The input gets 米 appended, so 9.6 becomes 9.6米; an identical existing label ends the
        // call without adding anything or clearing the field.
        carLen = carLen + "米";
        for (OptionItem existing : carLenOptions) {
            if (carLen.equals(existing.getItem())) {
                return;
            }
        }
        OptionItem optionItem = new OptionItem(carLen);
        // A new custom length starts unselected and is saved through AppSettings.addCarLen so
        // initCarLenOptions picks it up next time.
        optionItem.setSelected(false);
        carLenOptions.add(optionItem);
        AppSettings.addCarLen(carLen);
        viewFinder.carLenView.setText("");
        carLenAdapter.notifyDataSetChanged();
    }

    public void selectFinish(View view) {
        StringBuilder sb = new StringBuilder();
        // Loops start at 1 to skip 不限, so selecting only 不限 gives an empty string. Each length
        // loses its last character and one 米 follows the joined lengths: 4.2米 and 9.6米 with type X
        // give 4.2/9.6米 X. Without any type, the final deleteCharAt removes the trailing space,
        // giving 4.2/9.6米.
        for (int i = 1; i < carLenOptions.size(); ++i) {
            OptionItem item = carLenOptions.get(i);
            if (item.isSelected()) {
                sb.append(item.getItem(), 0, item.getItem().length() - 1);
                sb.append("/");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            sb.append("米 ");
        }
        for (int i = 1; i < carNameOptions.size(); ++i) {
            OptionItem item = carNameOptions.get(i);
            if (item.isSelected()) {
                sb.append(item.getItem());
                sb.append("/");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("car_info_field", sb.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public static String getCarInfo(Intent data) {
        return data.getStringExtra("car_info_field");
    }
}
