/*
 * Callback contract for one request that returns a single typed result.
 */
package com.cyderia.core.listener;

/**
 * 单次请求的回调：成功时收到结果，失败时收到错误码和错误信息。
 */
public interface ActionListener<T> extends ErrorListener {

    void onSuccess(T result);
}
