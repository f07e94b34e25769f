package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.util.DirUtil;
import com.cyderia.ydt.common.view.BitmapSaver;
import com.jyt.wlhy_client.R;

/**
 * Hand-written signature for a waybill. The drawing is saved as a PNG in the sign directory and
 * its path is returned to the starter under "imageUrl" with RESULT_OK; the starter uploads it.
 * Leaving without confirming returns RESULT_CANCELED.
 */
public class WriteHandActivity extends BaseFinderActivity<WriteHandViewFinder> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("签名");
        viewFinder.cancelTv.setOnClickListener(this);
        viewFinder.confirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                viewFinder.signview.clear();
                break;
            case R.id.confirm_tv:
                if (viewFinder.signview.getBitmap() == null) {
                    showToast("签名不能为空！");
                    return;
                }
                // One fixed name, so each signature replaces the previous file once it is uploaded.
                String path = DirUtil.getSignDir(this) + "write_hand_sign.png";
                if (!BitmapSaver.save(viewFinder.signview.getBitmap(), path)) {
                    showToast("签名保存失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("imageUrl", path);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_hand;
    }
}
