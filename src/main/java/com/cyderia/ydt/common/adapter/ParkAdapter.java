/*
 * Shows each park from a ParkResult as a single-layout row with the park name, the company name
 * and a click count.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderia.data.module.ParkResult;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ParkAdapter extends BaseItemAdapter<ParkResult.Park> {

    public ParkAdapter(Context context, List<ParkResult.Park> items) {
        super(context, items);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_park;
    }

    @Override
    protected void initView(ItemViewHolder viewHolder, int position, ParkResult.Park item) {
        bindPark(viewHolder, position, item);
    }

    /**
     * The hit count is joined with the 人点击 suffix as is, so a hits of 12 shows "12人点击".
     */
    protected void bindPark(ItemViewHolder holder, int position, ParkResult.Park park){
        ((TextView)holder.findView(R.id.name_view)).setText(park.ParkName);
        ((TextView)holder.findView(R.id.company_view)).setText(park.CompanyName);
        ((TextView)holder.findView(R.id.hits_view)).setText(park.hits + "人点击");
    }
}
