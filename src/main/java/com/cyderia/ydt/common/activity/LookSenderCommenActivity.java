/*
 * Shows one saved appraisal from the other side: it reads the "dbName", "tableName" and "msgId"
 * intent extras, shows loading and calls orderCore.getReceipterAppraise. On error it hides loading
 * and toasts the message; on success it fills star rows and verbal grades from the first row of
 * the result. The grades here use different cutoffs than LookReceiveCommenActivity: the overall
 * level is matched exactly against 1 to 5, and most categories use strict less-than tests.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ReceiptAppraiseModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 查看评论
 */
public class LookSenderCommenActivity extends BaseFinderActivity<LookSenderCommenViewFinder> {

    /**
     * Taken once from the launching intent and handed unchanged to getReceipterAppraise; null if
     * the extra was not supplied.
     */
    private String dbName;
    private String tableName;
    private String msgId;

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_sender_commen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewFinder is only usable after super.onCreate, which is why that call comes first.
        viewFinder.titleView.setText("查看评价");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");
        msgId = getIntent().getStringExtra("msgId");
        // The loading state stays visible until one of the listener callbacks calls hideLoading.
        showLoading();
        orderCore.getReceipterAppraise(msgId, dbName, tableName, appraiseListener);

    }

    private ActionListener<ReceiptAppraiseModel> appraiseListener = new ActionListener<ReceiptAppraiseModel>() {
        @Override
        public void onSuccess(ReceiptAppraiseModel args) {
            showAppraise(args);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }

        // hideLoading runs before the null and empty checks so those early returns still clear it;
        // only the first row of ds is displayed.
        public void showAppraise(ReceiptAppraiseModel receiptAppraiseModel) {
            hideLoading();
            if(receiptAppraiseModel == null){
                return;
            }
            List<ReceiptAppraiseModel.DsBean> ds = receiptAppraiseModel.getDs();
            if (ds.size() == 0) {
                return;
            }
            ReceiptAppraiseModel.DsBean dsBean = ds.get(0);

            viewFinder.tvDes.setText(dsBean.getAppraiseContent());
            int starLevel = dsBean.getStarLevel();
            // Each call appends five fresh images; the overall row plus five category rows are
            // drawn in total, the last one a few lines below.
            addStarImages(starLevel, viewFinder.layoutStartlevel);
            addStarImages( dsBean.getZsgzLevel(), viewFinder.layoutGz);
            addStarImages( dsBean.getZsdcLevel(), viewFinder.layoutZs);
            addStarImages( dsBean.getXyLevel(), viewFinder.layoutXy);
            addStarImages( dsBean.getAqLevel(), viewFinder.layoutAq);

            // Exact matching: 4 and 5 both give 很满意, and a level outside 1 to 5 leaves the text as
            // the layout set it.
            if (starLevel == 1) {
                viewFinder.tvTotalEvaluate.setText("差");
            } else if (starLevel == 2) {
                viewFinder.tvTotalEvaluate.setText("一般");

            } else if (starLevel == 3) {
                viewFinder.tvTotalEvaluate.setText("还不错");

            } else if (starLevel == 4) {
                viewFinder.tvTotalEvaluate.setText("很满意");
            } else if (starLevel == 5) {
                viewFinder.tvTotalEvaluate.setText("很满意");

            }
            addStarImages( dsBean.getTdLevel(), viewFinder.layoutTd);
            // Strict cutoffs: level 1 gives 不准时, 2 or 3 gives 准时, 4 or more gives 非常准时.
            if (dsBean.getZsdcLevel() < 2) {
                viewFinder.tvZsEvaluate.setText("不准时 ");

            } else if (dsBean.getZsdcLevel() < 4) {
                viewFinder.tvZsEvaluate.setText("准时");

            } else {
                viewFinder.tvZsEvaluate.setText(" 非常准时");

            }

            // Same split as above: 1 gives 不遵守, 2 or 3 gives 基本遵守, 4 and up gives 遵守规则.
            if (dsBean.getZsgzLevel() < 2) {
                viewFinder.tvGzEvaluate.setText("不遵守");

            } else if (dsBean.getZsgzLevel() < 4) {
                viewFinder.tvGzEvaluate.setText("基本遵守 ");

            } else  {
                viewFinder.tvGzEvaluate.setText("遵守规则");
            }

            if (dsBean.getTdLevel() < 2) {
                viewFinder.tvTdEvaluate.setText("差");
            } else if (dsBean.getTdLevel() < 4) {
                viewFinder.tvTdEvaluate.setText("一般");
            }  else {
                viewFinder.tvTdEvaluate.setText("很好");
            }

            if (dsBean.getXyLevel() < 2) {
                viewFinder.tvXyEvaluate.setText("差");
            } else if (dsBean.getXyLevel() < 4) {
                viewFinder.tvXyEvaluate.setText("一般");

            }  else {
                viewFinder.tvXyEvaluate.setText("很好");
            }

            // Only two grades here, split at 3: level 2 gives 不安全 and level 3 gives 安全.
            if (dsBean.getAqLevel() < 3) {
                viewFinder.tvAqEvaluate.setText("不安全");

            }else {
                viewFinder.tvAqEvaluate.setText("安全");
            }

            // 0 shows 不匿名; any other value shows 匿名.
            viewFinder.tvAnmous.setText(dsBean.getIsAnonymous() == 0 ? "不匿名" : "匿名");


        }
    };

    /**
     * Adds five ImageViews sharing one LayoutParams with 5-pixel side margins; the first starNum
     * show start1, the rest start0. Example: starNum 4 gives four filled and one empty; values
     * above 5 still give five images.
     */
    private void addStarImages(int starNum, LinearLayout containerLayout) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 0, 5, 0);// 4个参数按顺序分别是左上右下
        for (int i = 0; i < 5; i++) {

            ImageView starView = new ImageView(this);
            starView.setLayoutParams(params);
            if (i < 5 ) {
                if (i < starNum && i < 5) {
                    starView.setImageResource(R.drawable.start1);
                } else {
                    starView.setImageResource(R.drawable.start0);
                }

            }
            containerLayout.addView(starView);

        }
    }

}
