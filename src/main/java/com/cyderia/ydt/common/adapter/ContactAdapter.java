/*
 * Lists chat contacts by the other party's full name, with iv_delete registered as a child-click
 * view so delete taps reach the adapter's child-click listener.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ChatContractBean, BaseViewHolder> {

    public ContactAdapter(int layoutResId, List<ChatContractBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContractBean item) {
        // A null item skips binding and leaves the previous name.
        if (item == null) return;

        helper.setText(R.id.tv_name, item.getOtherFullName());
    }
}
