/*
 * Binds nearby site entries to item_site rows. Each row shows an avatar loaded with Picasso and
 * rounded corners, a name with a fallback, a verification badge, a relative time and a distance in
 * whole kilometres. initView casts each element to NearbyItem, and bindItem fills the views
 * through the holder's cached lookups.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.util.ImageUtils;
import com.cyderia.data.module.NearbyItem;
import com.cyderia.ydt.common.view.CornerTransform;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SiteAdapter2 extends BaseItemAdapter {
    @Override
    protected void initView(ItemViewHolder holder, int position, Object item) {
        bindItem(holder, position, (NearbyItem) item);
    }

    public SiteAdapter2(Context context, List list) {
        super(context, list);
    }

    protected void bindItem(ItemViewHolder holder, int position, NearbyItem ni) {
        ImageView headView = holder.findView(R.id.head_view);
        // The corner radius is read from a dimension resource in pixels, so it scales with screen
        // density.
        int r = context.getResources().getDimensionPixelOffset(
                R.dimen.head_corner);
        String url = ImageUtils.getHeadUrl(ni.ident, "ydt", 96);
        // The placeholder avatar shows while the image loads, and also if loading fails.
        Picasso.get().load(url)
                .transform(new CornerTransform(r)).placeholder(R.drawable.icon_default_head)
                .into(headView);
        TextView nameView = holder.findView(R.id.name_view);
        // An empty name shows the generic label "货站" (freight station) instead.
        nameView.setText(ni.name.length() == 0 ? "货站" : ni.name);
        ImageView checkView = holder.findView(R.id.user_checked_view);
        // Any nameauth value other than 1 uses GONE, so the badge takes no space in the layout.
        checkView.setVisibility(ni.nameauth == 1 ? View.VISIBLE : View.GONE);
        TextView timeView = holder.findView(R.id.time_view);
        timeView.setText(formatTime(ni.time));
        TextView locationView = holder.findView(R.id.location_view);
        // Integer division truncates, so 2500 m shows as 2 km. Any distance below 1000 m shows "<1".
        int dist = ni.distance / 1000;
        locationView.setText("距离" + (dist == 0 ? "<1" : dist) + "公里");
    }

    private String formatTime(long t) {
        // delta is in whole seconds. A time in the future gives a negative delta, which falls into
        // "just now".
        long delta = (System.currentTimeMillis() - t) / 1000;
        if (delta < 60) {
            return "刚刚";
        } else if (delta < 60 * 60) {
            return "" + delta / 60 + "分钟前";
        } else if (delta < 60 * 60 * 24) {
            // For example, 7,200 seconds gives 7200/60/60 = 2, shown as "2小时前" (2 hours ago).
            return "" + delta / 60 / 60 + "小时前";
        } else if (delta < 60 * 60 * 24 * 31) {
            return "" + delta / 24 / 60 / 60 + "天前";
        } else if (delta < 60 * 60 * 24 * 30 * 12) {
            // Months are counted as 30 days, and the branch only applies up to 360 days. For
            // example, 40 days is 3,456,000 seconds, and 3,456,000/2,592,000 = 1, shown as "1月前"
            // (1 month ago).
            return "" + delta / 30 / 24 / 60 / 60 + "月前";
        } else {
            // From 360 days on, the absolute date is shown in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_site;
    }
}
