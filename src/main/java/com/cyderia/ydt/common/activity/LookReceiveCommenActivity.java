/*
 * Shows one saved appraisal: it reads the "dbName", "tableName" and "msgId" intent extras, shows a
 * loading state and asks orderCore.getSenderAppraise for the record. The listener either hides
 * loading and shows the error message as a toast, or fills the screen from the first row of the
 * result. Each rating is drawn as a row of five star images and mapped to a word: 2 or below gives
 * 差, 3–4 gives 一般, above 4 gives 很好.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SenderAppraiseModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 查看评论
 */
public class LookReceiveCommenActivity extends BaseFinderActivity<LookSenderCommenViewFinder> {


    /**
     * Read once from the launching intent and passed as-is to getSenderAppraise; each is null if
     * the caller did not put that extra.
     */
    private String dbName;
    private String tableName;
    private String msgId;

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_receive_commen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has to run first because viewFinder is dereferenced here and must already
        // hold its views.
        viewFinder.titleView.setText("查看评价");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");
        msgId = getIntent().getStringExtra("msgId");
        // The loading state stays up until the listener calls hideLoading on either the success or
        // the error path.
        showLoading();
        orderCore.getSenderAppraise(msgId, dbName, tableName, appraiseListener);

    }

    /**
     * Built as a field initializer, so it already exists when onCreate hands it to orderCore.
     */
    private ActionListener<SenderAppraiseModel> appraiseListener = new ActionListener<SenderAppraiseModel>() {
        @Override
        public void onSuccess(SenderAppraiseModel args) {
            showAppraise(args);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }

        // hideLoading runs before the early returns, so a null model or an empty row list still
        // clears the loading state and leaves the views as the layout defines them.
        public void showAppraise(SenderAppraiseModel senderAppraiseModel) {
            hideLoading();
            if(senderAppraiseModel == null){
                return;
            }
            List<SenderAppraiseModel.DsBean> ds = senderAppraiseModel.getDs();
            if (ds.size() == 0) {
                return;
            }
            // Only the first row is shown; any further rows are ignored.
            SenderAppraiseModel.DsBean dsBean = ds.get(0);

            viewFinder.tvDes.setText(dsBean.getAppraiseContent());
            int starLevel = dsBean.getStarLevel();
            // Each addStarImages call appends five new images, so filling the same screen twice
            // would leave ten stars per row.
            addStarImages(starLevel, viewFinder.layoutStartlevel);
            addStarImages( dsBean.getSqapLevel(), viewFinder.layoutZs);
            addStarImages( dsBean.getXyLevel(), viewFinder.layoutXy);
            addStarImages( dsBean.getAqLevel(), viewFinder.layoutAq);

            // Example: starLevel 3 fails the first test and passes the second, giving 一般; 5 gives
            // 很好; 0 or a negative value gives 差.
            if (starLevel <=2) {
                viewFinder.tvTotalEvaluate.setText("差");
            } else if (starLevel <= 4) {
                viewFinder.tvTotalEvaluate.setText("一般");

            } else   {
                viewFinder.tvTotalEvaluate.setText("很好");
            }
            addStarImages( dsBean.getTdLevel(), viewFinder.layoutTd);
            if (dsBean.getSqapLevel() <= 2) {
                viewFinder.tvZsEvaluate.setText("差 ");

            } else if (dsBean.getSqapLevel() <= 4) {
                viewFinder.tvZsEvaluate.setText("一般");

            } else  {
                viewFinder.tvZsEvaluate.setText("很好");
            }
            if (dsBean.getTdLevel() <= 2) {
                viewFinder.tvTdEvaluate.setText("差");

            } else if (dsBean.getTdLevel() <= 4) {
                viewFinder.tvTdEvaluate.setText("一般");
            } else   {
                viewFinder.tvTdEvaluate.setText("很好");
            }


            if (dsBean.getXyLevel() <= 2) {
                viewFinder.tvXyEvaluate.setText("差");

            } else if (dsBean.getXyLevel() <= 4) {
                viewFinder.tvXyEvaluate.setText("一般");
            } else {
                viewFinder.tvXyEvaluate.setText("很好");
            }

            if (dsBean.getAqLevel() <= 2) {
                viewFinder.tvAqEvaluate.setText("差");
            } else if (dsBean.getAqLevel() <= 4) {
                viewFinder.tvAqEvaluate.setText("一般");
            }  else {
                viewFinder.tvAqEvaluate.setText("很好");
            }
            // 0 means not anonymous; any other value is shown as 匿名.
            viewFinder.tvAnmous.setText(dsBean.getIsAnonymous() == 0 ? "不匿名" : "匿名");


        }
    };

    /**
     * Appends exactly five ImageViews sharing one LayoutParams; the first starNum use start1 and
     * the rest start0. Example: starNum 3 gives filled, filled, filled, empty, empty; 7 gives five
     * filled, 0 or less gives five empty. The container is not cleared first.
     */
    private void addStarImages( int starNum, LinearLayout containerLayout) {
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
