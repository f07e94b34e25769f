/*
 * Shows PhoneInfo rows, each with its number and a selected or unselected icon. The check area is
 * registered for child clicks so the host can react to taps on it. setPhoneList refills the
 * adapter's own data list in place and then redraws.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.PhoneInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * @ClassPath com.cyderia.ydt.common.adapter.PhoneAdapter
 */
public class PhoneAdapter extends BaseQuickAdapter<PhoneInfo, BaseViewHolder> {

    private Context context;
    /**
     * Holds the last list passed to setPhoneList; rows are drawn from getData(), not from this
     * field.
     */
    private List<PhoneInfo> phoneList;

    /**
     * Shows the given list in place of the rows and asks the list to redraw every row.
     */
    public void setPhoneList(List<PhoneInfo> phoneList) {
        this.phoneList = phoneList;
        // When handed the adapter's own list, the clear-and-copy step is skipped: clearing first
        // would empty the source before addAll could read it.
        if (phoneList != getData()) {
            getData().clear();
            // A null list leaves the rows empty.
            if (phoneList != null) {
                getData().addAll(phoneList);
            }
        }
        notifyDataSetChanged();
    }

    public PhoneAdapter(int layoutResId, List<PhoneInfo> data, Context context) {
        super(layoutResId, data);
        // Taps on layout_check go to the host's child-click listener instead of the row's
        // item-click listener.
        addChildClickViewIds(R.id.layout_check);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneInfo phoneInfo) {

        helper.setText(R.id.tv_phone, phoneInfo.getPhone());
        helper.setImageResource(R.id.iv_select, phoneInfo.isSelected() ? R.drawable.selected : R.drawable.un_selected);

    }
}
