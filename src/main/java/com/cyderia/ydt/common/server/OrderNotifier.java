/*
 * Polls every minute for the number of new orders while a user session exists, and alerts when
 * that number changes to a new non-zero value. The constructor sends the first empty handler
 * message. onMessage asks MoneyCore for the count and schedules the next message 60 s later, so
 * polling continues until stop removes the pending messages. A changed positive count is stored,
 * shown in a notification that opens MoneyRecordActivity, and announced with a "new_order_action"
 * broadcast.
 */
package com.cyderia.ydt.common.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.activity.MoneyRecordActivity;
import com.jyt.wlhy_client.R;

public class OrderNotifier extends BaseService implements SoftHandler.MessageListener {

    private SoftHandler handler;
    private MoneyCore moneyCore;
    private int orderCount;
    /**
     * Null or negative counts are ignored, and zero resets the stored count without alerting, so a
     * 3 that follows a 0 alerts again. An equal count stays silent: 3 then 3 alerts once, while 3
     * then 5 alerts twice.
     */
    private ActionListener<Integer> orderCountListener = new ActionListener<Integer>() {
        @Override
        public void onSuccess(Integer r) {
            updateOrderCount(r);
        }

        public void updateOrderCount(Integer r) {
            if (r == null || r < 0) return;

            if (r < 0) return;

            if (r == 0) {
                orderCount = 0;
                return;
            }

            if (r == orderCount) {
                return;
            }

            orderCount = r;
            notifyNewOrders();
        }

        @Override
        public void onError(int code, String err) {
            System.err.println("检测是否有新订单失败 : " + err);
        }
    };

    public OrderNotifier(Context context) {
        super(context);
        moneyCore = new MoneyCore();
        handler = new SoftHandler(this);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        super.stop();
    }

    @Override
    public void onMessage(Message msg) {
        if (UserSession.get() != null) {
            moneyCore.checkHasNewOrder(orderCountListener);
        }

        // The next poll is scheduled whether or not a session exists and whether or not the query
        // succeeds.
        this.handler.sendEmptyMessageDelayed(0, 60 * 1000);
    }

    private void notifyNewOrders() {
        showNotification();
        sendNewOrderBroadcast();

    }

    private void showNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.icon_app_consignor);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle("示例速运通知");
        builder.setContentText("您有" + orderCount + "个新运单");
        Intent intent = new Intent(context, MoneyRecordActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification n = builder.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 replaces the previous order notification instead of stacking new ones, and
        // auto-cancel removes it once it is tapped.
        manager.notify(0, n);

    }

    private void sendNewOrderBroadcast() {
        Intent intent = new Intent("new_order_action");
        context.sendBroadcast(intent);
    }

}
