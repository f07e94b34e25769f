/*
 * Binds one appraisal per row: message, content, deal time, creation time and a label for whether
 * the user took or posted the order. Each star score arrives as a string, is turned into an int,
 * and is drawn by showStars as a row of five star images in its own LinearLayout. The type picks
 * which score rows are visible: type "2" shows the on-time row and hides the cleanliness and
 * service rows, any other type does the reverse. Scores for hidden rows are still drawn.
 */
package com.cyderia.ydt.common.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.App;
import com.cyderia.data.module.MyAppraiseInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 我的评价
 */

public class MyAppraiseAdapter extends BaseQuickAdapter<MyAppraiseInfo, BaseViewHolder> {

    private Activity activity;

    public MyAppraiseAdapter(int layoutResId, @Nullable List<MyAppraiseInfo> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyAppraiseInfo bean) {
        LinearLayout layout_start = helper.getView(R.id.layout_start);//整体的星级
        LinearLayout layout_start_ap = helper.getView(R.id.layout_start_ap);//准时率
        LinearLayout layout_start_aq = helper.getView(R.id.layout_start_aq);//安全驾驶
        LinearLayout layout_start_gz = helper.getView(R.id.layout_start_gz);//服务态度
        LinearLayout layout_start_zs = helper.getView(R.id.layout_start_zs);//整洁度
        LinearLayout layout_start_td = helper.getView(R.id.layout_start_td);//合作度
        LinearLayout layout_start_xy = helper.getView(R.id.layout_start_xy);//信用
        helper.setText(R.id.tv_msg_content, bean.getMsg());
        helper.setText(R.id.tv_content, bean.getAppraiseContent());//评价内容
        helper.setText(R.id.tv_deal_time, "成交时间：" + bean.getDealTime());//成交时间
        helper.setText(R.id.tv_time, bean.getCreateTime());
        helper.setText(R.id.tv_type, "2".equals(bean.getType()) ? "接单" : "发单");//类型
        //2：接单，显示准时率
        if ("2".equals(bean.getType())) {
            // setGone with true hides the view, so these three calls and the three in the else
            // branch are mirror images.
            helper.setGone(R.id.layout_zsgz, true);
            helper.setGone(R.id.layout_zsdc, true);
            helper.setGone(R.id.layout_ap, false);
            // 准时率
            int apLevel = "".equals(bean.getSqapLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getSqapLevel()) ? "0" : bean.getSqapLevel());
            // Every score below is parsed the same way: an empty or blank string gives 0, anything
            // else must be an integer string or Integer.parseInt throws NumberFormatException
            // during the bind.
            showStars(apLevel, layout_start_ap);
        } else {
            helper.setGone(R.id.layout_zsgz, false);
            helper.setGone(R.id.layout_zsdc, false);
            helper.setGone(R.id.layout_ap, true);
        }
        // 星级
        int starLevel = "".equals(bean.getStarLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getStarLevel()) ? "0" : bean.getStarLevel());
        showStars(starLevel, layout_start);
        // 信用度
        int xyLevel = "".equals(bean.getXyLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getXyLevel()) ? "0" : bean.getXyLevel());
        showStars(xyLevel, layout_start_xy);
        // 合作度
        int tdLevel = "".equals(bean.getTdLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getTdLevel()) ? "0" : bean.getTdLevel());
        showStars(tdLevel, layout_start_td);
        //整洁度
        int zsdcLevel = "".equals(bean.getZsdcLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getZsdcLevel()) ? "0" : bean.getZsdcLevel());
        showStars(zsdcLevel, layout_start_zs);
        //服务态度
        int zsgzLevel = "".equals(bean.getZsgzLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getZsgzLevel()) ? "0" : bean.getZsgzLevel());
        showStars(zsgzLevel, layout_start_gz);
        //安全
        int aqLevel = "".equals(bean.getAqLevel()) ? 0 : Integer.parseInt(com.blankj.utilcode.util.StringUtils.isSpace(bean.getAqLevel()) ? "0" : bean.getAqLevel());
        showStars(aqLevel, layout_start_aq);


    }

    private void showStars(int level, LinearLayout starLayout) {
        // Old stars are removed first, since rows are rebound on scroll and would otherwise pile
        // up stars.
        starLayout.removeAllViews();
        LinearLayout.LayoutParams params;
        // One params object, 50 by 50 pixels with 5-pixel side margins, is shared by all five
        // stars.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = 50;
        params.height = 50;
        params.setMargins(5, 0, 5, 0);

        ImageView iv[] = new ImageView[5];
        for (int i = 0; i < 5; i++) {
            iv[i] = new ImageView(App.getAppContext());
            iv[i].setLayoutParams(params);
            // The first level stars get the filled image and the rest the outline image; level 3
            // fills indices 0 to 2. Level 0 or less gives five outlines, 5 or more gives five
            // filled stars.
            if (i >= level) {
                if (i < 5) {
                    iv[i].setImageResource(R.drawable.xing1);
                }
            } else if (i < 5) {
                iv[i].setImageResource(R.drawable.xing);
            }
            starLayout.addView(iv[i]);
        }
    }
}
