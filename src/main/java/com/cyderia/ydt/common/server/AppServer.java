/*
 * Runs as an unbound service that manages background workers through numbered commands sent in
 * start intents. Command 1 stops the service; 2 and 3 start or stop a SubscribeService keyed by
 * the RouteCondition tag; 4 replaces the OrderNotifier; 100 stops all route workers and the
 * notifier. The static startRoute and stopRoute helpers build the intents for commands 2 and 3. A
 * LocationService2 is created once in onCreate and is stopped only in onDestroy, along with any
 * remaining workers.
 */
package com.cyderia.ydt.common.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cyderia.data.module.RouteCondition;

import java.util.HashMap;
import java.util.Map;

public class AppServer extends Service {

    private LocationService2 socketService;
    private OrderNotifier orderService;
    /**
     * Route workers keyed by RouteCondition.getTag(); there is at most one worker per tag, so a
     * repeated start for the same tag keeps the first worker and ignores the new condition.
     */
    private Map<String, SubscribeService> routeTasks;

    @Override
    public void onCreate() {
        super.onCreate();
        socketService = new LocationService2(this);
        routeTasks = new HashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or missing key does nothing, but the return value still asks the system
        // to redeliver the last intent if the process is killed.
        if (intent == null) return START_REDELIVER_INTENT;

        int key = intent.getIntExtra("command_key", -1);
        if (key == -1) return START_REDELIVER_INTENT;

        switch (key) {
            case 1: {
                stopSelf();
                break;
            }
            case 2: {
                RouteCondition cond = (RouteCondition) intent.getSerializableExtra("route_condition_field");
                if (cond == null) return START_REDELIVER_INTENT;
                SubscribeService task = routeTasks.get(cond.getTag());
                if (task == null) {
                    task = new SubscribeService(this, cond);
                    routeTasks.put(cond.getTag(), task);
                }
                break;
            }
            case 3: {
                RouteCondition cond = (RouteCondition) intent.getSerializableExtra("route_condition_field");
                if (cond == null) return START_REDELIVER_INTENT;
                SubscribeService task = routeTasks.get(cond.getTag());
                if (task != null) {
                    task.stop();
                    routeTasks.remove(cond.getTag());
                }
                break;
            }
            case 4:
                if (orderService != null) orderService.stop();
                // The previous notifier is stopped first, so sending command 4 twice leaves only
                // one polling notifier.
                orderService = new OrderNotifier(this);
                break;
            case 100: {
                for (SubscribeService i : routeTasks.values()) {
                    i.stop();
                }
                if (orderService != null) orderService.stop();
                // Case 100 stops the workers but keeps the service and its LocationService2
                // running; orderService keeps pointing at its stopped instance until the next
                // command 4 replaces it.
                routeTasks.clear();
                break;
            }
        }

        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        socketService.stop();
        if (orderService != null) orderService.stop();
        for (SubscribeService i : routeTasks.values()) {
            i.stop();
        }
        super.onDestroy();
    }

    public static void startRoute(Context context, RouteCondition condition) {
        Intent intent = new Intent(context, AppServer.class);
        intent.putExtra("command_key", 2);
        intent.putExtra("route_condition_field", condition);
        context.startService(intent);

    }

    public static void stopRoute(Context context, RouteCondition condition) {
        Intent intent = new Intent(context, AppServer.class);
        intent.putExtra("command_key", 3);
        intent.putExtra("route_condition_field", condition);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
