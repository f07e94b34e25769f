package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.RenwalRecorderInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Binds renewal payment records to rows showing the order number, time, payment method, goods name
 * and amount. It also styles one action button, tv_go, according to the invoice status. Taps on
 * tv_go go to the host through the child-click listener.
 */
public class RenewalRecordAdapter extends BaseQuickAdapter<RenwalRecorderInfo.RecordsBean, BaseViewHolder> {
    private Context context;

    public RenewalRecordAdapter(Context context, int layoutResId, List<RenwalRecorderInfo.RecordsBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_go);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RenwalRecorderInfo.RecordsBean item) {
        if (item == null) return;
        helper.setText(R.id.payNo, item.getMerchantOrderNo());
        helper.setText(R.id.payTime, item.getPaymentTime());
        helper.setText(R.id.payType, item.getPayWayName());
        helper.setText(R.id.goodsName, item.getGoodsName());
        // toString is called directly, so a record without an order amount throws here.
        helper.setText(R.id.payMoney, item.getOrderAmount().toString());
        // Status 0 and 1 get a filled button with white text, and 2 a bordered button with blue
        // text; each status has its own label. Any other status leaves tv_go's text and style
        // unchanged.
        if (item.getInvoiceStatus() == 0) {
            helper.setText(R.id.tv_go, "申请开票");
            helper.setTextColor(R.id.tv_go, context.getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_go, R.drawable.shape_1d18cf_radiu);
        } else if (item.getInvoiceStatus() == 1) {
            helper.setText(R.id.tv_go, "开票申请信息");
            helper.setBackgroundResource(R.id.tv_go, R.drawable.shape_1d18cf_radiu);
            helper.setTextColor(R.id.tv_go, context.getResources().getColor(R.color.white));
        } else if (item.getInvoiceStatus() == 2) {
            helper.setText(R.id.tv_go, "开票信息");
            helper.setBackgroundResource(R.id.tv_go, R.drawable.shape_1d18cf_border);
            helper.setTextColor(R.id.tv_go, context.getResources().getColor(R.color.color_1D81CF));
        }

    }
}
