/*
 * Callback for paged list requests; failures come through the inherited onError.
 */
package com.cyderia.core.listener;

import java.util.List;

/**
 * 分页列表的回调：首次加载、刷新和加载更多分别回调。
 */
public interface ListListener<T> extends ErrorListener {

    void onSuccess(List<T> list);

    void onRefreshSuccess(List<T> list);

    void onMoreSuccess(List<T> list);
}
