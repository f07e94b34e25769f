/*
 * Lets the user rate the handling of a complaint on a five-level scale and submit a written
 * comment about it. Tapping one of the five icons first resets every icon, then highlights the
 * tapped one and stores its level, from 1 to 5, in rating. The confirm button requires non-blank
 * text and shows a loading state. It then sends the text, the rating and the complaint id from the
 * launching intent to CommentCore, whose result arrives in commentListener. createIntent builds
 * the launching intent with that id.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class AddSystemCommentActivity extends BaseFinderActivity<AddSystemCommentViewFinder> implements View.OnClickListener {
    /**
     * Has no assignment in this class and is used only when the comment is submitted.
     */
    @AutoCreate
    public CommentCore commentCore;
    private String complaintId;
    /**
     * Stays 0 until an icon is tapped, so submitting without choosing a level sends a rating of 0.
     */
    private int rating;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_system_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        complaintId = getIntent().getStringExtra("complaintId");
        viewFinder.ivLowties.setOnClickListener(this);
        viewFinder.ivLower.setOnClickListener(this);
        viewFinder.ivGood.setOnClickListener(this);
        viewFinder.ivBetter.setOnClickListener(this);
        viewFinder.ivBest.setOnClickListener(this);
        viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes text made only of spaces count as empty, which blocks the submit.
                String des = viewFinder.etDes.getText().toString().trim();
                if (des == null || "".equals(des)){
                    showToast("请输入评价内容");
                    return;
                }
                showLoading();
                commentCore.complaintFeedback(des,rating,complaintId,commentListener);
            }
        });
    }

    /**
     * Created with the activity, before any click. On success the screen closes. On error the
     * message is shown and the screen stays open with the text kept, so the user can submit again.
     */
    private ActionListener<List> commentListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List result) {
            hideLoading();
            showToast("评价成功");
            finish();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    @Override
    public void onClick(View v) {
        // reset all rating icons before highlighting the selected one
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

        // Example: tapping iv_good sets rating to 3, swaps in pj_13 and shows layoutGood, while
        // the reset above has already returned every other icon to its unselected image.
        switch (v.getId()){
            case R.id.iv_lowties:
                rating = 1;
                viewFinder.ivLowties.setImageResource(R.drawable.pj_11);
                viewFinder.ivStart1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_lower:
                rating = 2;
                viewFinder.ivLower.setImageResource(R.drawable.pj_12);
                viewFinder.layoutStartLower.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_good:
                rating = 3;
                viewFinder.ivGood.setImageResource(R.drawable.pj_13);
                viewFinder.layoutGood.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_better:
                rating = 4;
                viewFinder.ivBetter.setImageResource(R.drawable.pj_14);
                viewFinder.layoutBetter.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_best:
                rating = 5;
                viewFinder.ivBest.setImageResource(R.drawable.pj_15);
                viewFinder.layoutBest.setVisibility(View.VISIBLE);
                break;
            // A click whose id is not one of the five only clears the highlight and leaves rating
            // unchanged.
            default:
                break;
        }
    }

    /**
     * initViews reads the id back under the same "complaintId" key.
     */
    public static Intent createIntent(Context context, String complaintId)
    {
        Intent intent = new Intent(context, AddSystemCommentActivity.class);
        intent.putExtra("complaintId",complaintId);
        return intent;
    }

}
