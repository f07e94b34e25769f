/*
 * Search form of the paged list callback; failures come through the inherited onError(code, msg).
 */
package com.cyderia.core.listener;

import java.util.List;

/**
 * 搜索结果的回调，与ListListener相同，另带结果总数count。
 */
public interface SearchListListener<T> extends ErrorListener {

    void onSuccess(List<T> list, int count);

    void onRefreshSuccess(List<T> list, int count);

    void onMoreSuccess(List<T> list, int count);
}
