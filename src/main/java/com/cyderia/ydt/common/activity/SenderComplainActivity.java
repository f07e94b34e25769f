/*
 * Shows one screen in two modes chosen by the "type" extra: "1" loads and displays an existing
 * complaint read-only, and any other value lets the user write and submit a new one. newIntent
 * packs the extras that initView reads, and both modes pass msgId, dbName and tableName to
 * orderCore. The two ActionListener fields receive the results and hide the loading indicator
 * before anything else. The status, time and note rows are hidden when writing and are revealed by
 * the load callback when viewing.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ComplaintInfoBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SenderComplainActivity extends BaseFinderActivity<SenderComplainViewFinder> {

    /**
     * Only the exact string "1" selects view mode; null or any other value opens the submit form.
     */
    private String type;//类型1：查看投诉，其他：去投诉
    private String msgId;
    private String dbName;
    private String tableName;
    /**
     * Read from the intent only in submit mode.
     */
    private String respondentId;//被投诉人ID

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sender_complain;
    }


    private void initView() {

        type = getIntent().getStringExtra("type");
        msgId = getIntent().getStringExtra("msgId");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");

        if ("1".equals(type)) {
            viewFinder.titleView.setText("查看投诉");
            viewFinder.etDes.setEnabled(false);

            // The confirm button is hidden so view mode cannot submit; the time, status and note
            // rows are left for the load callback to reveal.
            viewFinder.tvCofirm.setVisibility(View.GONE);
            showLoading();
            orderCore.getOrderComplaintClient(msgId,dbName,tableName,complaintInfoListener);
        } else {
            viewFinder.titleView.setText("投诉");
            viewFinder.etDes.setEnabled(true);

            viewFinder.layoutTime.setVisibility(View.GONE);
            viewFinder.tvCofirm.setVisibility(View.VISIBLE);
            viewFinder.layoutStatus.setVisibility(View.GONE);
            viewFinder.layoutNote.setVisibility(View.GONE);
            // newIntent always puts this extra, but it is read only here.
            respondentId = getIntent().getStringExtra("respondentId");

            viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String complaintContent = viewFinder.etDes.getText().toString().trim();
                    // The content is trimmed first, so whitespace-only input is rejected with a
                    // toast and nothing is sent.
                    if(StringUtils.isSpace(complaintContent)){
                        showToast("请填写投诉内容");
                        return;
                    }
                    showLoading();
                    orderCore.insertOrderComplaintClient(msgId,respondentId,complaintContent,dbName,tableName,submitListener);
                }
            });

        }
    }

    private ActionListener<List> submitListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            // The returned list is ignored; success only confirms and closes the screen.
            hideLoading();
            showToast("投诉成功");
            finish();
        }

        @Override
        public void onError(int errCode, String message) {
            // On failure the screen stays open with the typed text intact, so the user can submit
            // again.
            hideLoading();
            showToast(message);
        }
    };

    private ActionListener<List<ComplaintInfoBean>> complaintInfoListener = new ActionListener<List<ComplaintInfoBean>>() {
        @Override
        public void onSuccess(List<ComplaintInfoBean> data) {

            hideLoading();

            // A null or empty result leaves the form blank apart from hiding the loading
            // indicator.
            if(data == null){
                return;
            }

            if(data.size() == 0){
                return;
            }

            // Only the first complaint in the list is shown.
            ComplaintInfoBean complaintInfoBean = data.get(0);
            viewFinder.layoutTime.setVisibility(View.VISIBLE);
            viewFinder.tvTime.setText(complaintInfoBean.getComplaintTime());

            viewFinder.layoutStatus.setVisibility(View.VISIBLE);
            viewFinder.etDes.setText(complaintInfoBean.getComplaintContent());

            // Any status other than the string "0", including null, is treated as handled and
            // shows the handling notes.
            if("0".equals(complaintInfoBean.getHandleStatus())){
                //未处理
                viewFinder.layoutNote.setVisibility(View.GONE);
                viewFinder.tvStatus.setText("未处理");
            }else{
                viewFinder.tvStatus.setText("已处理");
                viewFinder.layoutNote.setVisibility(View.VISIBLE);
                viewFinder.tvNote.setText(complaintInfoBean.getHandleNotes());
            }
        }

        @Override
        public void onError(int errCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /**
     * type "1" opens view mode; respondentId is needed only for other types.
     */
    public static Intent newIntent(Context context, String type,String msgId,String dbName,String tableName,String respondentId) {
        Intent intent = new Intent(context, SenderComplainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msgId", msgId);
        intent.putExtra("dbName", dbName);
        intent.putExtra("tableName", tableName);
        intent.putExtra("respondentId", respondentId);
        return intent;
    }
}
