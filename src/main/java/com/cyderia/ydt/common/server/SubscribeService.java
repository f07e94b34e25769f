/*
 * Polls a SearchCore for freight matching one RouteCondition and broadcasts a reminder tip inside
 * the app whenever a search returns items. The constructor posts an immediate message. Each
 * onMessage runs a search with this object as listener and schedules the next poll 10000 ms later,
 * until stop() removes pending messages. First-page and refreshed results go through buildTip,
 * which picks the first item whose content states a quantity, and then through broadcastTip.
 * Receivers use the static helpers to register and to read the tag, count and tip.
 */
package com.cyderia.ydt.common.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;

import com.cyderia.core.SearchCore;
import com.cyderia.core.listener.SearchListListener;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.data.module.SearchItem;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscribeService extends BaseService implements SearchListListener<SearchItem>, SoftHandler.MessageListener {
    private SearchCore searchCore;
    private RouteCondition routeCondition;
    private SoftHandler handler;

    public SubscribeService(Context context, RouteCondition routeCondition) {
        super(context);

        this.routeCondition = routeCondition;

        searchCore = new SearchCore();
        handler = new SoftHandler(this);
        // 10000 here is only the message's what value, not a delay; the first search runs as soon
        // as the looper handles it.
        handler.sendEmptyMessage(10000);
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);

        super.stop();
    }

    @Override
    public void onMessage(Message message) {
        searchCore.search(routeCondition, this);
        // Reschedules whatever the search outcome; the callbacks below only decide whether
        // anything is broadcast.
        handler.sendEmptyMessageDelayed(0, 10000);
    }

    @Override
    public void onError(int status, String error) {
        // On failure the core's state is cleared and nothing is broadcast; the next poll still
        // runs.
        searchCore.clear();
    }

    @Override
    public void onSuccess(List<SearchItem> items, int totalPages) {
        if (items.size() <= 0) {
            return;
        }

        broadcastTip(routeCondition.getTag(), items.size(), buildTip(items, 0));
    }

    @Override
    public void onRefreshSuccess(List<SearchItem> items, int totalPages) {
        if (items.size() <= 0) {
            return;
        }

        broadcastTip(routeCondition.getTag(), items.size(), buildTip(items, 0));
    }

    /**
     * Further pages are ignored; only first and refreshed pages trigger a tip.
     */
    @Override
    public void onMoreSuccess(List<SearchItem> items, int totalPages) {
    }

    /**
     * Scans items from index onward, recursing one item at a time. The first content that matches
     * the quantity pattern yields a tip naming that item's origin and destination and the matched
     * text; for example, content "钢材12.5-20吨" gives "12.5-20吨". If no item matches, the tip falls
     * back to the route condition's location, or to a generic line when routeCondition is null.
     */
    private String buildTip(List<SearchItem> items, int index) {
        if (index >= items.size()) {
            if (routeCondition != null) {
                return "货源助手提醒您," + routeCondition.formatLocation() + ",有新货源";
            }

            return "货源助手提醒您,有新的货源";
        }

        SearchItem item = items.get(index);
        String itemLocation = LocationHelper.getLocationName(item.from, 1) + "到" + LocationHelper.getLocationName(item.to, 1);
        String content = items.get(index).content;

        // A number, an optional decimal part, an optional second number after a dash, then one of
        // the listed units.
        Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?(-\\d+(\\.\\d+)?)?(吨|方|件|车|张|台|公斤|节|个)");
        Matcher matcher = pattern.matcher(content);

        if (matcher.find()) {
            return "货源助手提醒您," + itemLocation + ",有" + matcher.group() + "新货源";
        }

        return buildTip(items, index + 1);
    }

    private void broadcastTip(String tag, int newCount, String tip) {
        // The tag carries the route condition's tag, and newCount is the full result size, not
        // just the matched items.
        Intent intent = new Intent(ACTION_SUBSCRIBE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(TAG_FIELD, tag);
        intent.putExtra(NEW_FIELD, newCount);
        intent.putExtra(TIP_FIELD, tip);

        context.sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(ACTION_SUBSCRIBE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(ACTION_SUBSCRIBE));
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static String getTag(Intent intent) {
        return intent.getStringExtra(TAG_FIELD);
    }

    public static int getNewCount(Intent intent) {
        return intent.getIntExtra(NEW_FIELD, 0);
    }

    public static String getTip(Intent intent) {
        return intent.getStringExtra(TIP_FIELD);
    }

    private static final String ACTION_SUBSCRIBE = "com.cyderia.ydt.common.server.subscribe";
    private static final String TAG_FIELD = "tag_field";
    private static final String NEW_FIELD = "new_field";
    private static final String TIP_FIELD = "tip_field";
}
