/*
 * Shows a read-only comment. The caller builds the intent with createIntent, passing a star level
 * as a string and a description. onCreate sets the title, writes the description and adds five
 * images, where the first level images use the xing drawable and the rest use xing1.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.jyt.wlhy_client.R;

public class LookSystemCommentActivity extends BaseFinderActivity<LookSystemCommentViewFinder> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_system_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("查看评价");
        showComment();
    }

    private void showComment() {
        String starLevel = getIntent().getStringExtra("starLevel");
        String des = getIntent().getStringExtra("des");
        viewFinder.tvDes.setText(des);

        // A null or blank level counts as 0; any other value must parse, so a non-numeric one
        // throws NumberFormatException. Example: "3" gives three xing images then two xing1, "7"
        // gives five xing, and a negative value gives none.
        int level = StringUtils.isSpace(starLevel) ? 0 : Integer.parseInt(starLevel);
        //设置每个ImageView的左右间距
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);
            // All five images share the one LayoutParams instance built above.
            imageView.setLayoutParams(layoutParams);
            if (i < 5) {
                if (i < level && i < 5) {
                    imageView.setImageResource(R.drawable.xing);
                } else {
                    imageView.setImageResource(R.drawable.xing1);
                }
            }
            // Images are appended to whatever layout_start already holds. showComment runs once,
            // from onCreate.
            viewFinder.layoutStart.addView(imageView);
        }
    }

    /**
     * The extra keys must match the ones read in showComment. starLevel travels as a String, not
     * an int.
     */
    public static Intent createIntent(Context context, String starLevel, String des) {
        Intent intent = new Intent(context, LookSystemCommentActivity.class);
        intent.putExtra("starLevel", starLevel);
        intent.putExtra("des", des);
        return intent;
    }
}
