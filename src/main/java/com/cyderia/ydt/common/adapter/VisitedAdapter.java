/*
 * Lists VisitedItem records, each row showing the visitor's name, whether they viewed or called, a
 * relative time and a location name. Each row also has contact and location buttons, whose taps go
 * to the VisitedListener given by setListener. formatTime turns the item's millisecond timestamp
 * into the relative label.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.VisitedItem;
import com.jyt.wlhy_client.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VisitedAdapter extends BaseItemAdapter<VisitedItem> {

    /**
     * May be null; button taps are then ignored.
     */
    private VisitedListener listener;

    public VisitedAdapter(Context context, List<VisitedItem> items) {
        super(context, items);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_publish_visited;
    }

    @Override
    protected void initView(ItemViewHolder viewHolder, int position, VisitedItem item) {
        bindVisited(viewHolder, position, item);
    }

    protected void bindVisited(ItemViewHolder holder, int position, final VisitedItem visited){
        // 背景色
        int color = Color.parseColor(position % 2 == 0 ? "#ffffff" : "#f2f2f2");
        holder.getItemView().setBackgroundColor(color);
        // 信息
        ((TextView)holder.findView(R.id.name_view)).setText(visited.username);
        TextView tipView = (TextView)holder.findView(R.id.tip_view);
        // A null or empty tel shows the viewed label; otherwise the number follows the called
        // label.
        if(visited.tel == null || visited.tel.isEmpty()){
            tipView.setText("查看了您的信息");
        }else{
            tipView.setText("拨打了您的电话" + visited.tel);
        }
        ((TextView)holder.findView(R.id.time_view)).setText(formatTime(visited.time));
        ((TextView)holder.findView(R.id.location_view)).setText(LocationHelper.getLocationFullName(visited.userloc));

        // A fresh listener is attached on every bind, so a reused row reports its current item,
        // captured through the final parameter.
        holder.findView(R.id.contact_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) listener.onContactClick(visited);
            }
        });

        // Latitudes below 19, 0 included, disable the location button and drop its listener.
        if(visited.userylat < 19){
            holder.findView(R.id.location_button).setEnabled(false);
            holder.findView(R.id.location_button).setOnClickListener(null);
        }else{
            // Re-enabling is needed because a reused row may have been disabled for an earlier
            // item.
            holder.findView(R.id.location_button).setEnabled(true);
            holder.findView(R.id.location_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) listener.onLocationClick(visited);
                }
            });
        }
    }

    /**
     * 格式化时间
     *
     * @param time 时间戳
     * @return 几分钟之前, 或日期字符串
     */
    private String formatTime(long time){
        // Returns the first unit whose bound the age stays under, with truncating division. For
        // example, an age of 90 minutes (5,400,000 ms) is under a day, and 5,400,000 / 3,600,000
        // gives 1小时前.
        long diff = System.currentTimeMillis() - time;
        // A timestamp in the future gives a negative diff and also reads 刚刚.
        if(diff < 60 * 1000){
            return "刚刚";
        }

        if(diff < 60 * 60 * 1000){
            return diff / 60 / 1000 + "分钟前";
        }

        if(diff < 24 * 60 * 60 * 1000){
            return diff / 60 / 60 / 1000 + "小时前";
        }

        // 30L forces long arithmetic: 30 days in ms is 2,592,000,000, beyond int's 2,147,483,647.
        if(diff < 30L * 24 * 60 * 60 * 1000){
            return diff / 24 / 60 / 60 / 1000 + "天前";
        }

        // Months count as 30 days and the bound is 450 days, so labels run up to 14月前; 45 days
        // gives 1月前.
        if(diff < 15L * 30 * 24 * 60 * 60 * 1000){
            return diff / 30 / 24 / 60 / 60 / 1000 + "月前";
        }

        // Ages of 450 days or more show the absolute date and minute in the device's default time
        // zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(time));
    }

    public void setListener(VisitedListener listener){
        this.listener = listener;
    }

    public interface VisitedListener{
        void onContactClick(VisitedItem item);
        void onLocationClick(VisitedItem item);
    }
}
