/*
 * Pushes each lifecycle event into a BehaviorSubject, which replays the most recent one to any
 * later subscriber.
 */
package com.cyderia.lib;

import com.trello.rxlifecycle.android.ActivityEvent;

import rx.subjects.BehaviorSubject;

/**
 * 界面生命周期事件的来源：界面在各个生命周期方法中调用onEvent，最近的事件保存在lifecycle中。
 */
public class LifecycleProvider {

    /**
     * final, so one subject serves every event for this provider's lifetime.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

    public void onEvent(ActivityEvent event) {
        lifecycle.onNext(event);
    }
}
