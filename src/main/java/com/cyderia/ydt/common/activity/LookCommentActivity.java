/*
 * Shows a single appraisal. onCreate reads three intent extras, shows loading and requests the
 * appraisal with msgId and msgdbName; the callback then fills in the text and a row of five stars.
 * Only the first entry of the reply is used, and an empty reply just hides the loading.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CommentInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class LookCommentActivity extends BaseFinderActivity<LookCommentViewFinder> {

    private String msgId;
    private String wccyunId;
    private String msgdbName;

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("查看评价");
        wccyunId = getIntent().getStringExtra("wccyunId");
        msgdbName = getIntent().getStringExtra("msgdbName");
        msgId = getIntent().getStringExtra("msgId");

        showLoading();
        orderCore.getDriverAppraise(msgId, msgdbName, commentCallback);
    }

    private ActionListener<List<CommentInfoModel>> commentCallback = new ActionListener<List<CommentInfoModel>>() {
        @Override
        public void onSuccess(List<CommentInfoModel> list) {
            hideLoading();
            if (list.size() == 0){
                return;
            }
            CommentInfoModel model = list.get(0);
            viewFinder.tvDes.setText(model.getAppraiseContent());
            // The star level decides how many of the five images are filled: level 3 gives three
            // xing images followed by two xing1 images, a level above 5 fills all five, and 0 or
            // less fills none.
            int number = model.getStarLevel();
            // One params object with 5-pixel side margins is shared by all five images.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            for (int i = 0; i < 5; i++){
                ImageView image = new ImageView(LookCommentActivity.this);
                image.setLayoutParams(params);
                if (i < 5){
                    if (i < number && i < 5){
                        image.setImageResource(R.drawable.xing);
                    }else {
                        image.setImageResource(R.drawable.xing1);
                    }

                }
                // Images are appended to layoutStart, so each successful reply adds five more;
                // onCreate requests the appraisal once.
                viewFinder.layoutStart.addView(image);
            }

        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };
}
