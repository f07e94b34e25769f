package com.cyderia.ydt.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.App;
import com.cyderia.ydt.common.view.ImageLoader;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Shows a list of image references, one per row, loaded into iv_img through ImageLoader with the
 * application context. Each row also exposes a delete view as a click target.
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Taps on iv_delete are sent to the child-click listener so the host can remove that
        // photo.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item == null) {
            return;
        }
        ImageView iv = (ImageView) helper.getView(R.id.iv_img);
        // The string goes to ImageLoader unchanged, so it must be in whatever form that loader
        // accepts.
        ImageLoader.load(iv, App.getAppContext(), item);
    }
}
