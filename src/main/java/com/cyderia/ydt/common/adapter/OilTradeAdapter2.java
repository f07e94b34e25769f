/*
 * Renders each OilTradeInfo as a completed fuel-trade row. The row shows the truck number, the
 * amount with a leading minus sign, the creation time, the oil name with its litre count, and the
 * price per litre. The status text is the same fixed success label for every row.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.data.module.OilTradeInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class OilTradeAdapter2 extends BaseQuickAdapter<OilTradeInfo, BaseViewHolder>  {
	

	 public OilTradeAdapter2(int layoutResId, List<OilTradeInfo> data) {
	        super(layoutResId, data);
	    }

	    @Override
	    protected void convert(BaseViewHolder helper, OilTradeInfo oilTradeInfo) {

	        if (oilTradeInfo == null) {
	            return;
	        }
	        helper.setText(R.id.tv_tradeType, oilTradeInfo.getTruckNo());
	        // The minus sign is put in front of the formatted text. A null amount throws on
	        // toString before formatting.
	        helper.setText(R.id.tv_tradeAmount, "-" + MoneyFormatter.format(oilTradeInfo.getTradeAmount().toString()));
	        helper.setText(R.id.tv_time, oilTradeInfo.getCreateTime());
	        // Name and litre count are joined with spaces and end in " L", as in name, space,
	        // count, " L".
	        helper.setText(R.id.tv_oilName, oilTradeInfo.getOilName() + " " + oilTradeInfo.getOilNumber() + " L");
	        helper.setText(R.id.tv_oil_litedPrice, "¥" + MoneyFormatter.format(oilTradeInfo.getOilPrice().toString()) + "/L");
	        helper.setText(R.id.tv_tradeAStatus, "交易成功");
	    }
}
