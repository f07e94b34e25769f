package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.PhoneInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * @ClassPath com.cyderia.ydt.common.adapter.PhoneAdapter
 */
public class PhoneAdapter extends b_2<PhoneInfo, c_2> {

    private Context context;
    private List<PhoneInfo> phoneList;

    /**
     * Stores the given list and asks the list to redraw every row.
     */
    public void setPhoneList(List<PhoneInfo> phoneList) {
        this.phoneList = phoneList;
        notifyDataSetChanged();
    }

    public PhoneAdapter(int layoutResId, List<PhoneInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void a(c_2 helper, PhoneInfo phoneInfo) {

        helper.a(R.id.tv_phone, phoneInfo.getPhone());
        // The icon follows isSelected: the selected drawable when true, un_selected otherwise.
        helper.a(R.id.iv_select, phoneInfo.isSelected() ? R.drawable.selected : R.drawable.un_selected);
        helper.a(R.id.layout_check);

    }
}
