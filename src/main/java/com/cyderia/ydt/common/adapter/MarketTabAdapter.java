package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.MarketTabSettingInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Shows market tab settings as numbered rows with a display switch and up/down controls. The row
 * click targets are registered here, so the host handles them through the adapter's child-click
 * listener.
 */
public class MarketTabAdapter extends BaseQuickAdapter<MarketTabSettingInfo, BaseViewHolder> {
    private Context context;
    private List<MarketTabSettingInfo> tabs;

    public MarketTabAdapter(Context context, int layoutResId, List<MarketTabSettingInfo> data) {
        super(layoutResId, data);
        // Registers the switch, up and down views so that taps on them reach the child-click
        // callback instead of the row click.
        addChildClickViewIds(R.id.iv_switch, R.id.tv_up, R.id.tv_down);
        this.context = context;
        this.tabs = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketTabSettingInfo item) {
        if (item == null) return;
        helper.setText(R.id.tv_tabName, (helper.getAdapterPosition() + 1) + "　" + item.getName());
        helper.setImageResource(R.id.iv_switch, item.getDisplay() == 1 ? R.drawable.switch_on : R.drawable.switch_off);
        // A display value of -1 marks a default tab. Its switch is hidden and a "default" label
        // shows instead, and the up/down styling is left as it was.
        if (item.getDisplay() == -1) {
            helper.setVisible(R.id.iv_switch, false);
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setBackgroundResource(R.id.tv_up, R.drawable.shape_green);
            helper.setTextColor(R.id.tv_up, context.getResources().getColor(com.cyderia.core.R.color.color_white));
            helper.setBackgroundResource(R.id.tv_down, R.drawable.shape_green_border);
            helper.setTextColor(R.id.tv_down, context.getResources().getColor(R.color.color_1E82D2));
            helper.setVisible(R.id.iv_switch, true);
            helper.setVisible(R.id.tv_default, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
