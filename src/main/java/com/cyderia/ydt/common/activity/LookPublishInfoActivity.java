/*
 * Shows the activity_look_publish_info layout through a raw BaseFinderActivity, adding nothing in
 * onCreate beyond the base setup.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;

import com.jyt.wlhy_client.R;

public class LookPublishInfoActivity extends BaseFinderActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_publish_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
