package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyderia.data.module.MarketTabSettingInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class MarketTabAdapter extends BaseQuickAdapter<MarketTabSettingInfo, BaseViewHolder> {
    private Context context;
    private List<MarketTabSettingInfo> tabs;

    public MarketTabAdapter(Context context, int layoutResId, List<MarketTabSettingInfo> data) {
        super(layoutResId, data);
        this.context = context;
        // tabs holds the same list object that is passed to the base class, not a copy.
        this.tabs = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketTabSettingInfo item) {
        if (item == null) return;
        helper.setText(R.id.tv_tabName, (helper.getAdapterPosition() + 1) + "　" + item.getName());
        // Only display 1 shows switch_on; every other value, including -1, shows switch_off.
        helper.a(R.id.iv_switch, item.getDisplay() == 1 ? R.drawable.switch_on : R.drawable.switch_off);
        // A display of -1 takes the default-tab branch. Every other value goes to the else branch.
        if (item.getDisplay() == -1) {
            helper.b(R.id.iv_switch, false);
            helper.b(R.id.tv_default, true);
        } else {
            helper.b(R.id.tv_up, R.drawable.shape_green);
            helper.c(R.id.tv_up, context.getResources().getColor(com.cyderia.core.R.color.color_white));
            helper.b(R.id.tv_down, R.drawable.shape_green_border);
            helper.c(R.id.tv_down, context.getResources().getColor(R.color.color_1E82D2));
            helper.a(R.id.iv_switch);
            helper.b(R.id.iv_switch, true);
            helper.b(R.id.tv_default, false);
        }
        helper.a(R.id.tv_up);
        helper.a(R.id.tv_down);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
