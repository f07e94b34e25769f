/*
 * Shows one complaint screen in two modes chosen by the "type" extra. With "1" it loads a stored
 * complaint through orderCore and shows it read-only; with any other value the user types text and
 * submits a new complaint. The msgId, dbName and tableName extras key the complaint in both modes,
 * and respondentId is read only when submitting. Each server call shows a loading indicator first,
 * and every listener callback hides it on success and on error, so the two must stay paired.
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

// 投诉
public class ComplaintActivity extends BaseFinderActivity<ComplaintViewFinder> {
    /**
     * Copied from the launching intent in initData and passed unchanged to both orderCore calls.
     */
    private String msgId, dbName, tableName;
    private String type, respondentId;

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("投诉");
        // Runs after the title is set in onCreate, so the title chosen for the mode here replaces
        // it.
        initData();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        msgId = getIntent().getStringExtra("msgId");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");
        // A null or missing type falls to the submit branch, because "1".equals(null) is false.
        if ("1".equals(type)) {
            viewFinder.titleView.setText("查看投诉");
            viewFinder.etDes.setEnabled(false);
            viewFinder.tvCofirm.setVisibility(View.GONE);
            showLoading();
            orderCore.getOrderComplaint(msgId, dbName, tableName, complaintInfoListener);
        } else {
            viewFinder.titleView.setText("投诉");
            viewFinder.etDes.setEnabled(true);
            // The time, status and note rows only apply to a stored complaint, so they are hidden
            // while composing.
            viewFinder.layoutTime.setVisibility(View.GONE);
            viewFinder.tvCofirm.setVisibility(View.VISIBLE);
            viewFinder.layoutStatus.setVisibility(View.GONE);
            viewFinder.layoutNote.setVisibility(View.GONE);
            respondentId = getIntent().getStringExtra("respondentId");
            viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = viewFinder.etDes.getText().toString().trim();
                    // Trimmed text that is empty or only whitespace shows a toast and sends
                    // nothing; for example, "  " is rejected.
                    if (StringUtils.isSpace(s)) {
                        showToast("请填写投诉内容");
                        return;
                    }
                    showLoading();
                    orderCore.insertOrderComplaint(msgId, dbName, tableName, respondentId, s, submitListener);
                }
            });
        }
    }

    /**
     * Builds the launch intent. Type "1" opens view mode, and respondentId is read only in the
     * other mode.
     */
    public static Intent newIntent(Context context, String type, String msgId, String sequenceNo,
                                   String msgDbName, String dbName, String tableName, String respondentId) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msgId", msgId);
        intent.putExtra("sequencenNo", sequenceNo);
        intent.putExtra("msgdbName", msgDbName);
        intent.putExtra("dbName", dbName);
        intent.putExtra("tableName", tableName);
        intent.putExtra("respondentId", respondentId);
        return intent;
    }

    private ActionListener<List> submitListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("投诉成功");
            // Closing the screen after success keeps the same complaint from being sent again from
            // this screen.
            finish();
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }
    };

    private ActionListener<List<ComplaintInfoBean>> complaintInfoListener = new ActionListener<List<ComplaintInfoBean>>() {
        @Override
        public void onSuccess(List<ComplaintInfoBean> complaintInfoBeen) {
            hideLoading();
            // A null or empty list only hides the loading indicator and leaves the read-only form
            // without content.
            if (complaintInfoBeen == null) {
                return;
            }
            if (complaintInfoBeen.size() == 0) {
                return;
            }
            // Only the first complaint in the list is shown, and any further entries are ignored.
            ComplaintInfoBean infoBean = complaintInfoBeen.get(0);
            viewFinder.layoutTime.setVisibility(View.VISIBLE);
            viewFinder.tvTime.setText(infoBean.getComplaintTime());
            viewFinder.layoutStatus.setVisibility(View.VISIBLE);
            viewFinder.etDes.setText(infoBean.getComplaintContent());
            // Status "0" shows as unhandled with the note row hidden. Any other value, null
            // included, shows as handled and displays the handling notes.
            if ("0".equals(infoBean.getHandleStatus())) {
                viewFinder.layoutNote.setVisibility(View.GONE);
                viewFinder.tvStatus.setText("未处理");
            } else {
                viewFinder.tvStatus.setText("已处理");
                viewFinder.layoutNote.setVisibility(View.VISIBLE);
                viewFinder.tvNote.setText(infoBean.getHandleNotes());
            }
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }
    };
}
