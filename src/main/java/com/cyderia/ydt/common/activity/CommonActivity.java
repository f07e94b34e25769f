/*
 * Review menu screen with two entries. Opening "my comments" starts MyCommentActivity and "system
 * comments" starts SystemCommentActivity, both through navigateTo. The click listeners are set in
 * onCreate after super.onCreate, once viewFinder's views are available.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.jyt.wlhy_client.R;

public class CommonActivity extends BaseFinderActivity<CommonViewFinder>{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("评价");

        // Each row starts its target screen with navigateTo and passes no extras.
        viewFinder.layoutMyCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(MyCommentActivity.class);
            }
        });
        viewFinder.layoutSysCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(SystemCommentActivity.class);
            }
        });
    }
}
