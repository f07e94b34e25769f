/*
 * Builds the share window from window_share, wires its two channel rows to select and passes the
 * tapped channel number to one optional listener; finder is already filled when super returns,
 * since the rows are wired right after it.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;

import com.jyt.wlhy_client.R;

/**
 * Bottom window offering the share channels: 1 微信好友, 2 微信朋友圈. Tapping one reports its
 * channel and closes.
 */
public class ShareDialog extends BottomPopupWindow<ShareViewFinder> {
    private OnChannelSelectedListener listener;

    public ShareDialog(Context context) {
        super(context);
        finder.shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });
        finder.shareWechatMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
            }
        });
    }

    /**
     * Closes before reporting, so the window is gone even when no listener is set.
     */
    private void select(int channel) {
        dismiss();
        if (listener != null) {
            listener.onChannelSelected(channel);
        }
    }

    /**
     * Replaces any earlier listener; null makes taps only close the window.
     */
    public void setOnChannelSelectedListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the window at the bottom of parent's window.
     */
    public void show(View parent) {
        showAtBottom(parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_share;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(int channel);
    }
}
