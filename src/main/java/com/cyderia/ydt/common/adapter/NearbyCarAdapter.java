/*
 * Builds rows of nearby trucks by supplying the layout and the binding step to BaseItemAdapter.
 * Each row shows a rounded avatar loaded by Picasso, a verification mark, the owner name, length
 * and load, the usual regions, how long ago the entry was updated, and the distance. The location
 * and contact buttons pass the row's item to the listener set through setListener; with none set,
 * taps do nothing. Private helpers turn raw NearbyItem fields into display strings.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.util.ImageUtils;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.NearbyItem;
import com.cyderia.ydt.common.view.CornerTransform;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NearbyCarAdapter extends BaseItemAdapter {

    /**
     * Null until setListener is called. The click handlers read it at tap time, so a listener set
     * after rows are bound still receives taps.
     */
    private NearbyActionListener listener;

    public NearbyCarAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_car;
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, Object item) {
        // The cast assumes every element of the data list is a NearbyItem.
        bindItem(holder, position, (NearbyItem)item);
    }

    protected void bindItem(ItemViewHolder holder, int position, final NearbyItem item) {
        ImageView headView = (ImageView) holder.findView(R.id.head_view);
        // The head_corner dimension is turned into whole pixels and used as the corner radius for
        // the avatar transform.
        int cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.head_corner);
        final String url = ImageUtils.getImageUrl(item.ident, "ydt", 96);
        Picasso.get()
                .load(url)
                .transform(new CornerTransform(cornerRadius))
                .placeholder(R.drawable.icon_default_head)
                .into(headView);

        ImageView userCheckedView = (ImageView) holder.findView(R.id.user_checked_view);
        // Only nameauth equal to 1 shows the check mark; any other value removes it from layout.
        userCheckedView.setVisibility(item.nameauth == 1 ? View.VISIBLE : View.GONE);

        //车主
        TextView nameView = (TextView) holder.findView(R.id.name_view);
        // An empty name falls back to "货车". A null name would throw on the length() call.
        String name = item.name.length() == 0 ? "货车" : item.name;
        nameView.setText(name);

        //车的长度和载重
        TextView carInfoView = (TextView) holder.findView(R.id.car_info_view);
        carInfoView.setText(formatCarInfo(item));

        //常跑路线
        TextView cityView = (TextView) holder.findView(R.id.city_view);
        cityView.setText("常跑 " + formatRegions(item.extdir));

        //更新时间
        TextView timeView = (TextView) holder.findView(R.id.time_view);
        timeView.setText(formatTimeAgo(item.time));

        //距离公里数
        TextView locationView = (TextView) holder.findView(R.id.location_view);
        // Values below 1000 show "<1". Otherwise distance/1000 is shown, so 1000 gives "距离1公里".
        locationView.setText("距离" + (item.distance < 1000?"<1" : item.distance/1000) + "公里");
        // item is final so the anonymous handlers can capture the row's item.
        holder.findView(R.id.location_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLocation(item);
                }
            }
        });

        //联系车主
        holder.findView(R.id.contact_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContact(item);
                }
            }
        });
    }

    //组织这样的字符 5.2米 5.0吨 
    private String formatCarInfo(NearbyItem item) {
        //车的长度
        String lenStr = String.format("%.1f", item.len) + "米";

        //载重
        String loadStr = String.format("%.1f", item.load) + "吨";

        // Both parts end with a space, so length 5.2 and load 5 give "5.2米 5.0吨 ". String.format
        // follows the default locale, so the decimal mark can differ.
        StringBuilder builder = new StringBuilder();
        builder.append(lenStr + " ");
        builder.append(loadStr + " ");
        return builder.toString();
    }

    /**
     * Null or empty input gives "全国". Otherwise the region names are joined with no separator,
     * each looked up by id with argument 1.
     */
    public String formatRegions(int[] regions) {
        if (regions == null || regions.length == 0) {
            return "全国";
        }

        StringBuilder builder = new StringBuilder();
        for (int id : regions) {
            builder.append(LocationHelper.getLocationName(id, 1));
        }
        return builder.toString();
    }

    private String formatTimeAgo(long time) {
        // Age in seconds, assuming time is in epoch milliseconds. A time in the future gives a
        // negative delta and shows "刚刚".
        long delta = (System.currentTimeMillis() - time) / 1000;

        if (delta < 60) {
            return "刚刚";
        }
        if (delta < 60*60) {
            return delta/60 + "分钟前";
        }
        if (delta < 60 * 60 * 24)
        {
            return delta/60/60 + "小时前";
        }
        if (delta < 60 * 60 * 24 * 31) {
            // Ages from 1 day up to 31 days show whole days.
            return delta/24/60/60 + "天前";
        }
        if (delta < 60 * 60 * 24 * 30 * 12) {
            // Months are counted as 30 days: 45 days is 3,888,000 s, and 3,888,000/30/24/60/60
            // gives "1月前".
            return delta/30/24/60/60 + "月前";
        }
        // From 360 days on, the absolute date is shown, formatted in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time));
    }

    /**
     * Replaces any earlier listener; passing null turns the row buttons into no-ops.
     */
    public void setListener(NearbyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two row buttons; each receives the NearbyItem bound to the row that was
     * tapped.
     */
    public interface NearbyActionListener {

        void onLocation(NearbyItem item);

        void onContact(NearbyItem item);
    }
}
