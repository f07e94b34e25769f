/*
 * Renders each received appraisal as a row with its content, time, an order-type label and several
 * rating bars. Type "2" reads 接单: it shows the ap section and its extra bar and hides the zsgz and
 * zsdc sections. Any other type reads 发单 and does the reverse. Each level string is parsed to an
 * int and handed to drawStars, which rebuilds that bar from scratch on every bind.
 */
package com.cyderia.ydt.common.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.App;
import com.cyderia.data.module.ReceiveAppraiseInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * @Description 评语
 * @ClassPath com.cyderia.ydt.common.adapter.ReceiveAppraiseAdapter
 */
public class ReceiveAppraiseAdapter extends BaseQuickAdapter<ReceiveAppraiseInfo, BaseViewHolder> {

    private Activity activity;

    public ReceiveAppraiseAdapter(int layoutResId, List<ReceiveAppraiseInfo> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAppraiseInfo receiveAppraiseInfo) {
        // A null item returns early, leaving the row's earlier content in place.
        if (receiveAppraiseInfo == null) {
            return;
        }

        helper.setText(R.id.tv_content, receiveAppraiseInfo.getAppraiseContent());
        helper.setText(R.id.tv_time, receiveAppraiseInfo.getCreateTime());
        // The type is compared as a string, so a null type falls to 发单 because "2".equals(null) is
        // false.
        helper.setText(R.id.tv_type, "2".equals(receiveAppraiseInfo.getType()) ? "接单" : "发单");
        // Star containers for each bar; layout_start_thing is filled only in the type "2" branch
        // below.
        LinearLayout layoutStar = helper.getView(R.id.layout_start);
        LinearLayout layoutThing = helper.getView(R.id.layout_start_thing);
        LinearLayout layoutAq = helper.getView(R.id.layout_start_aq);
        LinearLayout layoutTd = helper.getView(R.id.layout_start_td);
        LinearLayout layoutXy = helper.getView(R.id.layout_start_xy);
        LinearLayout layoutGz = helper.getView(R.id.layout_start_gz);
        LinearLayout layoutZs = helper.getView(R.id.layout_start_zs);

        if ("2".equals(receiveAppraiseInfo.getType())) {
            // In this library setGone(id, true) hides the view and false shows it.
            helper.setGone(R.id.layout_zsgz, true);
            helper.setGone(R.id.layout_zsdc, true);
            helper.setGone(R.id.layout_ap, false);
            // Only this level treats blank input as 0. "" is checked first, then
            // StringUtils.isSpace maps null or whitespace-only text to "0". So " " gives 0 and "3"
            // gives 3.
            int sqapLevel = "".equals(receiveAppraiseInfo.getSqapLevel()) ? 0 : Integer.parseInt(
                    com.blankj.utilcode.util.StringUtils.isSpace(receiveAppraiseInfo.getSqapLevel()) ? "0" : receiveAppraiseInfo.getSqapLevel()
            );
            drawStars(sqapLevel, layoutThing);
        } else {
            helper.setGone(R.id.layout_zsgz, false);
            helper.setGone(R.id.layout_zsdc, false);
            helper.setGone(R.id.layout_ap, true);
        }

        // For these levels only "" maps to 0. A null, padded or non-numeric string makes parseInt
        // throw NumberFormatException.
        int starLevel = "".equals(receiveAppraiseInfo.getStarLevel()) ? 0 : Integer.parseInt(receiveAppraiseInfo.getStarLevel());
        int xyLevel = "".equals(receiveAppraiseInfo.getXyLevel()) ? 0 : Integer.parseInt(receiveAppraiseInfo.getXyLevel());
        int tdLevel = "".equals(receiveAppraiseInfo.getTdLevel()) ? 0 : Integer.parseInt(receiveAppraiseInfo.getTdLevel());
        int aqLevel = "".equals(receiveAppraiseInfo.getAqLevel()) ? 0 : Integer.parseInt(receiveAppraiseInfo.getAqLevel());
        int zsdcLevel = "".equals(receiveAppraiseInfo.getZsdcLevel()) ? 0 : Integer.parseInt(receiveAppraiseInfo.getZsdcLevel());
        int zsgzLevel = "".equals(receiveAppraiseInfo.getZsgzLevel()) ? 0 : Integer.parseInt(receiveAppraiseInfo.getZsgzLevel());

        // These six bars are redrawn for every type, whichever sections were hidden above.
        drawStars(starLevel, layoutStar);
        drawStars(aqLevel, layoutAq);
        drawStars(tdLevel, layoutTd);
        drawStars(xyLevel, layoutXy);
        drawStars(zsgzLevel, layoutGz);
        drawStars(zsdcLevel, layoutZs);
    }

    /**
     * Replaces the container's children with exactly five 50-by-50 pixel star images. The first
     * level of them use xing and the rest xing1. For example, level 3 gives three xing and two
     * xing1, level 0 or below gives five xing1, and any level above 5 gives five xing. Removing
     * the old children first keeps a reused row from stacking stars from earlier binds.
     */
    private void drawStars(int level, LinearLayout layoutStarContainer) {

                //移除旧星星
                layoutStarContainer.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Sizes and margins are raw pixels, not dp. One params object is shared by all
                // five images.
                params.width = 50;
                params.height = 50;

                params.setMargins(5, 0, 5, 0);
                // 画星星
                for (int i = 0; i < 5; i++) {

                    // Images are created with the application context from App, not with the
                    // stored activity.
                    ImageView iv = new ImageView(App.getAppContext());
                    iv.setLayoutParams(params);
                    if (i < 5) {
                        if (i < level && i < 5) {
                            iv.setImageResource(R.drawable.xing);
                        } else {
                            iv.setImageResource(R.drawable.xing1);
                        }
                    }
                    layoutStarContainer.addView(iv);
                }
    }
}
