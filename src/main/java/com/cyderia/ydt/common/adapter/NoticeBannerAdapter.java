/*
 * Feeds a banner with notices: onCreateHolder inflates one tip item per page and wraps it in a
 * holder that looks up the title, name and time views once, and onBindView copies those three
 * fields from the notice for the page's position.
 */
package com.cyderia.ydt.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.data.module.NoticeBean;
import com.jyt.wlhy_client.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NoticeBannerAdapter extends BannerAdapter<NoticeBean, NoticeBannerAdapter.NoticeViewHolder> {

    /**
     * Takes a raw List; its elements must be NoticeBean, since onBindView receives them as that
     * type.
     */
    public NoticeBannerAdapter(List data) {
        super(data);
    }

    @Override
    public NoticeViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tip_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindView(NoticeViewHolder holder, NoticeBean data, int position, int size) {
        holder.titleView.setText(data.getTitle());
        holder.nameView.setText(data.getName());
        holder.timeView.setText(data.getCreateTime());
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, so binding does no view lookups.
         */
        private TextView titleView, nameView, timeView;

        public NoticeViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            nameView = view.findViewById(R.id.tv_name);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
