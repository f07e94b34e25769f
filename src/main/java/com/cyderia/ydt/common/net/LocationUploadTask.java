/*
 * Loops over batches taken from the shared queue, waits the batch's interval, then sends it
 * through the SDK. Both SDK callbacks put the returned notes back into the queue, which feeds the
 * next round. LocationUploadState is the shared switch, checked before and after the wait;
 * setUploading only forwards to it.
 */
package com.cyderia.ydt.common.net;

import com.cyderia.data.App;
import com.cyderia.util.Logger;
import com.cyderia.ydt.common.server.ShippingNoteQueue;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.List;

/**
 * 运单定位上报线程：从 ShippingNoteQueue 取出交通部 SDK 正在跟踪的运单，按 SDK 给出的间隔
 * 调用 send 上报位置，再把 SDK 返回的运单放回队列等下一次上报。上报关闭时取出的运单被丢弃，
 * 开启定位成功后调用方会重新放入。线程被中断时结束。
 */
public class LocationUploadTask implements Runnable {
    /** SDK 没有给出间隔时的上报间隔（毫秒） */
    private static final long DEFAULT_INTERVAL = 60 * 1000;

    public static void setUploading(boolean uploading) {
        LocationUploadState.setActive(uploading);
    }

    @Override
    public void run() {
        while (true) {
            ShippingNoteInfo[] notes = ShippingNoteQueue.getInstance().takeNotes();
            // A null batch from the queue ends the thread.
            if (notes == null) {
                return;
            }
            if (notes.length == 0 || !LocationUploadState.isActive()) {
                continue;
            }

            // The first note's interval sets the wait for the whole batch; for example an interval
            // of 0 falls back to 60000 ms.
            long interval = notes[0].getInterval() > 0 ? notes[0].getInterval() : DEFAULT_INTERVAL;
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
            // Checked again because uploading may have been switched off during the wait; the
            // batch is then dropped.
            if (!LocationUploadState.isActive()) {
                continue;
            }

            LocationOpenApi.send(App.getAppContext(), notes[0].getVehicleNumber(), notes[0].getDriverName(),
                    "", notes, new OnSendResultListener() {
                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            ShippingNoteQueue.getInstance().offerNotes(list);
                        }

                        @Override
                        public void onFailure(String code, String msg, List<ShippingNoteInfo> list) {
                            Logger.log("交通部SDK--send上报位置失败：" + code + "," + msg);
                            ShippingNoteQueue.getInstance().offerNotes(list);
                        }
                    });
        }
    }
}
