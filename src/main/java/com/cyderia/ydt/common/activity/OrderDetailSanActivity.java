/*
 * Shows the details for one boxId. onCreate sets the title and calls loadOrderDetail, which reads
 * ids from the launching intent, shows a loading indicator and asks OrderCore for the box
 * information. The reply reaches boxInfoListener. On success it copies the first record's fields
 * into the rows exposed by OrderDetailSanViewFinder; on error it shows the error text as a toast.
 * createIntent builds the intent whose extras loadOrderDetail reads.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BusinessModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class OrderDetailSanActivity extends BaseFinderActivity<OrderDetailSanViewFinder> {

    /**
     * Not assigned anywhere in this class, yet loadOrderDetail calls it from onCreate, so it must
     * already be non-null by then.
     */
    @AutoCreate
    public OrderCore orderCore;

    private String boxId;
    private String msgId;
    private String dbName;
    private String tableName;

    private ActionListener<List<BusinessModel>> boxInfoListener = new ActionListener<List<BusinessModel>>() {

        @Override
        public void onSuccess(List<BusinessModel> result) {
            handleBoxInfo(result);
        }

        // Hides the loading indicator before anything else, so it also goes away when nothing is
        // shown. An empty list returns without touching any row, leaving the layout's own text.
        // When several records arrive, only the first is displayed.
        public void handleBoxInfo(List<BusinessModel> result) {
            hideLoading();
            if (result.size() == 0)
                return;
            BusinessModel canshu = result.get(0);
            viewFinder.viewTime.setRightText(canshu.getStartTime());//开始装货时间
            viewFinder.viewZhuang.setRightText(canshu.getYard());//装货场
            viewFinder.viewXie.setRightText(canshu.getReturnYard());//卸货场

            // viewCarNum receives the vehicle length, not a count, so the row name and its content
            // differ.
            viewFinder.viewCarNum.setRightText(canshu.getVehicleLength());//车长

            viewFinder.viewHuoType.setRightText(canshu.getGoodsType());//货物门类
            viewFinder.viewHuoName.setRightText(canshu.getGoods());//货物名称
            viewFinder.viewJian.setRightText(canshu.getNum());//件
            viewFinder.viewHuoWeight.setRightText(canshu.getGweight());//重量
            viewFinder.viewTiji.setRightText(canshu.getSize());//体积
        }

        @Override
        public void onError(int errorType, String errorDesc) {
            // Hides the indicator here too, so either outcome of the request removes it.
            hideLoading();
            showToast(errorDesc);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("详细信息");
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // Only boxId, msgId, dbName and tableName are read back here. An extra that was never put
        // gives null, and that null is passed on to OrderCore unchanged.
        boxId = getIntent().getStringExtra("boxId");
        msgId = getIntent().getStringExtra("msgId");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");
        showLoading();
        // msgId goes fourth, after dbName and tableName, which is not the order the extras are
        // read in.
        orderCore.getBoxIdInformation(boxId, dbName, tableName,msgId, boxInfoListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_san;
    }

    /**
     * The extra keys written here must match the strings read in loadOrderDetail. If they differ,
     * getStringExtra returns null for that value.
     */
    public static Intent createIntent(Context context, String msgId, String sequenceNo, String msgdbName,
                                      String boxId, String orderType, String dbName, String tableName) {
        Intent intent = new Intent(context, OrderDetailSanActivity.class);
        intent.putExtra("boxId", boxId);
        intent.putExtra("msgId", msgId);
        intent.putExtra("sequenceNo", sequenceNo);
        intent.putExtra("msgdbName", msgdbName);
        intent.putExtra("orderType", orderType);
        intent.putExtra("dbName", dbName);
        intent.putExtra("tableName", tableName);
        return intent;
    }

}
