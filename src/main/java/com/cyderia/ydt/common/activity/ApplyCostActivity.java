/*
 * Screen that sends a fee request for one order message. The message identifiers come in as intent
 * extras written by createIntent, and the list of fee types is fetched from OrderCore as soon as
 * the screen opens. The user picks a fee type from a four-column grid popup, picks the direction
 * (the tv_jia or tv_jian choice) from a second popup, and types an amount and a remark. The
 * confirm button checks the type and amount, builds an ApplyFeeRequestBean and submits it; on
 * success the screen closes. Both popups share one PopupWindow field, and the loading indicator
 * brackets each server call.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CostTypeInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.reqeuest.ApplyFeeRequestBean;
import com.cyderia.ydt.common.adapter.CostTypeAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @文件描述 请求费用界面
 */
public class ApplyCostActivity extends BaseFinderActivity<ApplyCostViewFinder> implements View.OnClickListener {
    @AutoCreate
    public OrderCore orderCore;

    /**
     * Holds whichever popup was opened last; each click listener dismisses it through this field,
     * so it must be assigned before the popup is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Stays null until a grid item is clicked; confirm refuses to submit while it is blank.
     */
    private String costTypeId;
    private String senderId;
    private String msgId;
    private String sequenceNo;
    private String messageId;
    private String dbName;
    private String tableName;
    /**
     * 0 after tapping tv_jia and 1 after tv_jian; if the user never opens that popup, 0 is sent.
     */
    private int status;//加减费用

    /**
     * Starts empty and is replaced by the fetched list; while it is empty the type popup will not
     * open.
     */
    private List<CostTypeInfo> costTypes=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * The extra keys must match those written by createIntent. The fee-type fetch is asynchronous,
     * so the loading indicator stays up until costTypeListener gets a result.
     */
    private void initData() {
        viewFinder.titleView.setText("申请费用");
        viewFinder.tvCost.setOnClickListener(this);
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvCostType.setOnClickListener(this);

        senderId = getIntent().getStringExtra("senderId");
        msgId = getIntent().getStringExtra("msgId");
        sequenceNo = getIntent().getStringExtra("sequenceNo");
        messageId = getIntent().getStringExtra("messageId");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");

        showLoading();
        orderCore.getCostType(costTypeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_cost;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cost:
                View inflate = getLayoutInflater().inflate(R.layout.layout_popuwindow, null);
                TextView tv_jia = (TextView) inflate.findViewById(R.id.tv_jia);
                TextView tv_jian = (TextView) inflate.findViewById(R.id.tv_jian);
                tv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        status=0;
                        viewFinder.tvCost.setText(((TextView) v).getText());

                    }
                });
                tv_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        status=1;
                        viewFinder.tvCost.setText(((TextView) v).getText());

                    }
                });

                // The popup is as wide as the tvCost label it drops below.
                popupWindow = new PopupWindow(inflate, viewFinder.tvCost.getWidth(), RecyclerView.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAsDropDown(viewFinder.tvCost);

                break;
            case R.id.tv_ok:
                // isSpace is true for null, empty or whitespace-only text, so an unchosen type
                // stops the submit here.
                if (StringUtils.isSpace(costTypeId)){
                    showToast("请选择费用类型");
                    return;
                }

                String cost = viewFinder.tvYunfei.getText().toString().trim();

                if (StringUtils.isSpace(cost)){
                    showToast("请输入运费");
                    return;
                }

                ApplyFeeRequestBean bean=new ApplyFeeRequestBean();
                bean.setCostTypeId(costTypeId);
                bean.setSenderId(senderId);
                bean.setReceiptId(LoginModel.getUids());
                bean.setMsgId(msgId);
                bean.setSequenceNo(sequenceNo);
                // BigDecimal accepts text such as "12.50" but throws on "abc" or "12,5"; in that
                // case a toast is shown and nothing is sent.
                try {
                    bean.setFee(new BigDecimal(cost));
                } catch (NumberFormatException e) {
                    showToast("请输入正确的运费");
                    return;
                }
                bean.setRemarks(viewFinder.tvRemark.getText().toString().trim());
                bean.setMessageId(messageId);
                bean.setDbName(dbName);
                bean.setTableName(tableName);
                bean.setStatus(status);


                // The loading indicator stays up until applyListener reports back.
                showLoading();
                orderCore.applyFee(bean,applyListener);
                break;
                case R.id.tv_costType:
                    // An empty list means the fetch failed or returned nothing, since onSuccess
                    // keeps the empty list when no types come back.
                    if (costTypes.size() == 0) {
                        showToast("费用类型获取失败");
                        return;
                    }
                    View view = getLayoutInflater().inflate(R.layout.layout_popu_list_view, null);
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.addItemDecoration(new SpaceItemDecoration(10,0));

                    // A new adapter is built on each open over the shared costTypes list, so the
                    // selected flags set earlier still show.
                    final CostTypeAdapter costTypeAdapter = new CostTypeAdapter(R.layout.layout_popu_list_view_item, costTypes, this);
                    recyclerView.setAdapter(costTypeAdapter);

                    costTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                            // Marks only the clicked entry as selected and clears the rest. For
                            // position 2, entry 2's id and name become the chosen type and every
                            // other entry is deselected before the grid redraws.
                            for (int i = 0; i < costTypes.size(); i++) {
                                CostTypeInfo companyModel = costTypes.get(i);

                                if (i == position) {
                                        costTypeId=companyModel.getCostTypeId();
                                    viewFinder.tvCostType.setText(companyModel.getCostName());
                                    companyModel.setSelected(true);
                                } else {
                                    companyModel.setSelected(false);
                                }
                            }
                            costTypeAdapter.notifyDataSetChanged();
                            popupWindow.dismiss();
                        }
                    });

                    popupWindow = new PopupWindow(view);
                    popupWindow.setWidth(viewFinder.layoutCost.getWidth());
                    popupWindow.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.showAsDropDown(viewFinder.layoutCost);
                break;
            default:
                break;
        }
    }

    //费用类型
    private ActionListener<List<CostTypeInfo>> costTypeListener = new ActionListener<List<CostTypeInfo>>() {
        @Override
        public void onSuccess(List<CostTypeInfo> list) {
            hideLoading();
            // An empty result leaves the list empty rather than storing it, so the type popup
            // later shows a failure toast.
            if (list.size()==0){
                return;
            }
            costTypes=list;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    //申请费用
    private ActionListener<List> applyListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List o) {
            hideLoading();
            showToast("申请成功");
            finish();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    /**
     * Writes the six identifiers under the keys that initData reads back.
     */
    public static Intent createIntent(Context context,String senderId,String msgId,String sequenceNo,String messageId,
                                      String dbName,String tableName
                                       ) {
        Intent intent=new Intent(context, ApplyCostActivity.class);
        intent.putExtra("senderId",senderId);
        intent.putExtra("msgId",msgId);
        intent.putExtra("sequenceNo",sequenceNo);
        intent.putExtra("messageId",messageId);
        intent.putExtra("dbName",dbName);
        intent.putExtra("tableName",tableName);
        return intent;
    }
}
