/*
 * Shows the cost items for one box, lets the user type an amount for each item, and sends the
 * edited items back. onCreate sets up the list and asks orderCore for the items, and
 * driverCostListener gives the received accounts list to the adapter and keeps it in costItems.
 * The adapter reports each typed amount through onResult, which writes it into costItems. The
 * confirm button submits costItems, and submitListener closes the screen once the submit succeeds.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.reqeuest.UpdateDriverCostRequestBean;
import com.cyderia.data.module.reqeuest.UpdateDriverCostRequestBean.CopewithBean;
import com.cyderia.ydt.common.adapter.CostItemAdapter;
import com.cyderia.ydt.common.callback.ResultCallback;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.List;

public class CostActivity extends BaseFinderActivity<CostViewFinder> implements View.OnClickListener, ResultCallback {

    private String boxId;
    private CostItemAdapter costAdapter;
    private List<CopewithBean> costItems;

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("费用信息");
        // boxId comes from the "boxId" intent extra and is sent with both the load request and the
        // submit request.
        boxId = getIntent().getStringExtra("boxId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(10,1));
        viewFinder.recycler.setLayoutManager(manager);
        // The adapter starts with no rows and gets this activity as its ResultCallback, which is
        // how amount edits reach onResult.
        costAdapter = new CostItemAdapter(R.layout.layout_fei_item,null,this);
        viewFinder.recycler.setAdapter(costAdapter);
        // The loading indicator shown here is hidden by driverCostListener on success and on error
        // alike.
        showLoading();
        orderCore.getDriverCostList(boxId,driverCostListener);
        viewFinder.tvConfirm.setOnClickListener(this);
    }

    // Stores the entered amount on the cost item at the given position; empty input counts as zero.
    @Override
    public void onResult(int position,String money) {
        // position is a row index, and costItems holds the accounts list in the same order that
        // handleCostList gave to the adapter.
        CopewithBean bean = costItems.get(position);
        if("".equals(money)){
            bean.setMoney(new BigDecimal(0));
        }else{
            // "12.50" is stored as 12.50; text that is no number yet, such as ".", is not stored.
            try {
                bean.setMoney(new BigDecimal(money));
            } catch (NumberFormatException e) {
                showToast("请输入正确的金额");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_confirm){
            // Sends the items with whatever amounts onResult stored; an item the user never edited
            // keeps the money value it arrived with.
            orderCore.requestCostDetail(boxId,costItems,submitListener);
        }
    }

    private ActionListener<UpdateDriverCostRequestBean> driverCostListener = new ActionListener<UpdateDriverCostRequestBean>() {

        @Override
        public void onSuccess(UpdateDriverCostRequestBean costBean) {
            handleCostList(costBean);
        }

        public void handleCostList(UpdateDriverCostRequestBean costBean) {
            hideLoading();
            // A null result leaves the list empty and costItems unset.
            if(costBean == null){
                return;
            }
            // The adapter and costItems are both filled from getAccounts, so edits by row position
            // line up with the submitted items.
            costAdapter.replaceData(costBean.getAccounts());
            costItems = costBean.getAccounts();
        }

        @Override
        public void onError(int code, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    /**
     * Used only by the confirm request; on success it shows a toast and finishes the activity, and
     * on error the screen stays open for another try.
     */
    private ActionListener<List> submitListener = new ActionListener<List>(){

        @Override
        public void onSuccess(List orders) {
            handleSubmitResult(orders);
        }

        public void handleSubmitResult(List orders) {
            hideLoading();
            showToast("添加成功");
            finish();
        }

        @Override
        public void onError(int code, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

}
