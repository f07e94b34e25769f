package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.data.module.OilTradeInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * One row per oil purchase. The amount is always shown negative and the status always reads 交易成功.
 */
public class OilTradeAdapter2 extends b_2<OilTradeInfo, c_2>  {
	

	 public OilTradeAdapter2(int layoutResId, List<OilTradeInfo> data) {
	        super(layoutResId, data);
	    }

	    @Override
	    protected void a(c_2 helper, OilTradeInfo oilTradeInfo) {

	        if (oilTradeInfo == null) {
	            return;
	        }
	        helper.a(R.id.tv_tradeType, oilTradeInfo.getTruckNo());
	        // getTradeAmount must be non-null because toString is called on it. The same applies
	        // to getOilPrice below.
	        helper.a(R.id.tv_tradeAmount, "-" + MoneyFormatter.format(oilTradeInfo.getTradeAmount().toString()));
	        helper.a(R.id.tv_time, oilTradeInfo.getCreateTime());
	        // For example, name "X" and number 40 give "X 40 L". A null part shows as "null".
	        helper.a(R.id.tv_oilName, oilTradeInfo.getOilName() + " " + oilTradeInfo.getOilNumber() + " L");
	        helper.a(R.id.tv_oil_litedPrice, "¥" + MoneyFormatter.format(oilTradeInfo.getOilPrice().toString()) + "/L");
	        helper.a(R.id.tv_tradeAStatus, "交易成功");
	    }
}
