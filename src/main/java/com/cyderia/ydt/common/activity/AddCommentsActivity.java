/*
 * Screen for rating the platform and writing a text review, both sent through CommentCore. The
 * five face images share one click handler. It resets every face to its plain picture, highlights
 * the tapped one and records its rank in level. The confirm button reads the trimmed review and
 * refuses to continue when it is empty. It then turns the checkbox into the anonymity flag and
 * calls insertPlatformEvaluation with submitListener, which closes the screen on success and
 * otherwise only shows the error message.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * @title 添加评论 activity
 */

public class AddCommentsActivity extends BaseFinderActivity<AddCommentsViewFinder> implements View.OnClickListener {

    /**
     * Set only by onClick, to a value from 1 through 5; it stays 0 when no face has been tapped
     * and is sent as is.
     */
    private int level;//评价等级 0未选择 1-5
    /**
     * Written just before each submit from the checkbox: 0 when checked, 1 when unchecked.
     */
    private int anonymity;


    @AutoCreate
    public CommentCore commentCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("添加系统评价");
        // The activity itself handles the clicks on all five faces; onClick tells them apart by
        // view id.
        viewFinder.ivLowties.setOnClickListener(this);
        viewFinder.ivLower.setOnClickListener(this);
        viewFinder.ivGood.setOnClickListener(this);
        viewFinder.ivBetter.setOnClickListener(this);
        viewFinder.ivBest.setOnClickListener(this);

        viewFinder.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = viewFinder.etDes.getText().toString().trim();
                // Only shows a warning once the trimmed text passes 200 characters; the text is
                // not shortened here and submit does not check the length.
                if (str.length() > 200) {
                    Toast.makeText(AddCommentsActivity.this, "最多只能输入200个字", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = viewFinder.etDes.getText().toString().trim();

                // Whitespace-only input trims to an empty string, so it is rejected the same way
                // as no input.
                if (str == null || "".equals(str)) {
                    Toast.makeText(AddCommentsActivity.this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (viewFinder.checkbox.isChecked()) {
                    AddCommentsActivity.this.anonymity = 0;
                } else {
                    AddCommentsActivity.this.anonymity = 1;
                }

                // The result of the request is reported through submitListener.
                commentCore.insertPlatformEvaluation(level, anonymity, str, submitListener);

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Every face is first put back to its plain picture with its marker hidden, so at most one
        // face stays highlighted after the switch below.
        viewFinder.ivLowties.setImageResource(R.drawable.pj_01);
        viewFinder.ivStart1.setVisibility(View.GONE);
        viewFinder.ivLower.setImageResource(R.drawable.pj_02);
        viewFinder.layoutStartLower.setVisibility(View.GONE);
        viewFinder.ivGood.setImageResource(R.drawable.pj_03);
        viewFinder.layoutGood.setVisibility(View.GONE);
        viewFinder.ivBetter.setImageResource(R.drawable.pj_04);
        viewFinder.layoutBetter.setVisibility(View.GONE);
        viewFinder.ivBest.setImageResource(R.drawable.pj_05);
        viewFinder.layoutBest.setVisibility(View.GONE);

        // Example: tapping iv_good sets level to 3, swaps in pj_13 and shows layoutGood; a view id
        // outside the five cases leaves all faces reset and level unchanged.
        switch (v.getId()) {
            case R.id.iv_lowties:
                level = 1;
                viewFinder.ivLowties.setImageResource(R.drawable.pj_11);
                viewFinder.ivStart1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_lower:
                level = 2;
                viewFinder.ivLower.setImageResource(R.drawable.pj_12);
                viewFinder.layoutStartLower.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_good:
                level = 3;
                viewFinder.ivGood.setImageResource(R.drawable.pj_13);
                viewFinder.layoutGood.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_better:
                level = 4;
                viewFinder.ivBetter.setImageResource(R.drawable.pj_14);
                viewFinder.layoutBetter.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_best:
                level = 5;
                viewFinder.ivBest.setImageResource(R.drawable.pj_15);
                viewFinder.layoutBest.setVisibility(View.VISIBLE);
                break;
        }
    }

    private ActionListener<List> submitListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            Toast.makeText(AddCommentsActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
            // Success closes the screen; on error the screen stays open with the input intact for
            // another attempt.
            finish();
        }

        @Override
        public void onError(int errcode, String errmsg) {
            Toast.makeText(AddCommentsActivity.this, errmsg, Toast.LENGTH_SHORT).show();
            hideLoading();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_comments;
    }
}
