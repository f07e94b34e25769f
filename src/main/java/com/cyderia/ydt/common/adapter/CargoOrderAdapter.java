/*
 * Renders cargo order messages with send time, a type label, the message text and controls that
 * depend on status. The constructor registers tv_cancel and tv_deal as child-click views, so taps
 * on them reach the adapter's child-click listener. It also fills messageTypes, which convert
 * reads to label each row. The order status chooses between a status icon and the two action
 * buttons.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.CargoOrderInfo;
import com.jyt.wlhy_client.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CargoOrderAdapter extends BaseQuickAdapter<CargoOrderInfo, BaseViewHolder> {

    private Context context;
    public CargoOrderAdapter(Context context, int layoutResId, List<CargoOrderInfo> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_deal);
        this.context = context;
        initMessageTypes();
    }

    /**
     * Maps message type codes 1 to 6 to labels. The field initializer runs before the constructor
     * body, so the map already exists when initMessageTypes fills it.
     */
    HashMap<Integer, String> messageTypes = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, CargoOrderInfo item) {

        if (item == null) return;

        helper.setText(R.id.tv_sendTime, item.getSendTime());
        // Scans every key for a match. If the type is outside 1 to 6, tv_orderType keeps whatever
        // text the row held before.
        for (int type : messageTypes.keySet()) {
            if (type == item.getMessageType()) {
                helper.setText(R.id.tv_orderType, messageTypes.get(type));
                break;
            }
        }
        helper.setText(R.id.tv_content, item.getMessage());

        //订单状态: 1 已下单, 100 已取消, 0 待处理
        if (item.getOrderStatus() == 1) {
            helper.setImageResource(R.id.iv_orderStatus, R.drawable.cargo_order_deal);
            helper.setVisible(R.id.iv_orderStatus, true);

            helper.setVisible(R.id.tv_cancel, false);
            helper.setVisible(R.id.tv_deal, false);
        } else if (item.getOrderStatus() == 100) {
            helper.setImageResource(R.id.iv_orderStatus, R.drawable.cargo_order_cancel);
            helper.setVisible(R.id.iv_orderStatus, true);

            helper.setVisible(R.id.tv_cancel, false);
            helper.setVisible(R.id.tv_deal, false);
        } else if (item.getOrderStatus() == 0) {
            helper.setVisible(R.id.iv_orderStatus, false);
            helper.setVisible(R.id.tv_cancel, true);
            helper.setVisible(R.id.tv_deal, true);
        } else {
            // Any status other than 1, 100 or 0 hides the icon and both buttons. Only status 0
            // offers cancel and deal.
            helper.setVisible(R.id.iv_orderStatus, false);

            helper.setVisible(R.id.tv_cancel, false);
            helper.setVisible(R.id.tv_deal, false);
        }

    }

    private void initMessageTypes() {
        List<String> typeList = Arrays.asList("进口", "出口", "散货", "广告", "通知", "短驳");
        for (int i = 0; i < typeList.size(); i++) {
            // Codes start at 1: index 0 ("进口") becomes code 1 and index 5 ("短驳") becomes code 6.
            messageTypes.put(i + 1, typeList.get(i));
        }
    }
}
