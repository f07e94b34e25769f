/*
 * Shows the outcome of a refuel: the litres passed in the launching intent, a success or failure
 * icon and label, and the current time. Tapping the label returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyderia.util.DateFormatter;
import com.jyt.wlhy_client.R;

public class AddOilResultActivity extends BaseFinderActivity<AddOilResultViewFinder> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("加油结果");
        // The extras default to 0 litres and failure when the intent lacks them.
        float oil = getIntent().getFloatExtra("oilNumber", 0);
        boolean isFlag = getIntent().getBooleanExtra("isFlag", false);

        // For example, 12.5 is shown as "12.5升".
        viewFinder.tvOil.setText(String.format("%s升", String.valueOf(oil)));
        if (isFlag) {
            viewFinder.ivResult.setImageResource(R.drawable.right);
            viewFinder.tvConfirm.setText("操作成功");
        } else {
            viewFinder.ivResult.setImageResource(R.drawable.wrrong);
            viewFinder.tvConfirm.setText("操作失败");
        }
        viewFinder.tvTime.setText(DateFormatter.currentTime());
        // The same label that shows the outcome also serves as the close button.
        viewFinder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOilResultActivity.this.setResult(Activity.RESULT_OK);
                AddOilResultActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_oil_result;
    }

}
