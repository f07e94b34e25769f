/*
 * Shows notifications through BaseItemAdapter, which calls initView per row; the item is cast to
 * Notification and its date, type label and contents are written to the item_notification layout.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderia.data.module.Notification;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 通知列表适配器
 */

public class NotificationAdapter extends BaseItemAdapter {

    public NotificationAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected void initView(ItemViewHolder holder, int pos, Object item) {
        bindNotification(holder, pos, (Notification) item);
    }

    /**
     * 绑定
     */

    protected void bindNotification(ItemViewHolder holder, int pos, Notification notice) {
        // 日期
        TextView dateView = (TextView) holder.findView(R.id.time_view);
        String date = notice.AddTime;
        // Drops the last three characters, so a 19-character time shows its first 16; a null date
        // or one shorter than three characters throws.
        dateView.setText(date.substring(0, date.length() - 3));
        // 类型
        TextView typeView = (TextView) holder.findView(R.id.type_view);
        int type = 0;
        try {
            // A null or non-numeric type stays 0; only 1 gives 通知, every other value gives 全部.
            type = Integer.parseInt(notice.NoticeType);
        } catch (Exception e) {
        }
        typeView.setText(getTypeLabel(type));
        // 内容
        TextView contentView = (TextView) holder.findView(R.id.content_view);
        contentView.setText(notice.Contents);
    }

    /**
     * 获取通知类型标签
     */

    private String getTypeLabel(int type) {
        switch (type) {
            case 1:
                return "通知";
            default:
                return "全部";
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_notification;
    }
}
