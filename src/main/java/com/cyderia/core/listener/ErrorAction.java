/*
 * Adapts an rx error callback to an ErrorListener, so a subscription can report failures through
 * the same listener its success path uses.
 */
package com.cyderia.core.listener;

import rx.functions.Action1;

/**
 * rx订阅的错误处理：把异常交给监听器的onError，错误码为-1（与ResponseCallback的网络错误相同），
 * 错误信息为异常信息。
 */
public class ErrorAction<T> implements Action1<Throwable> {

    private ErrorListener listener;

    public ErrorAction(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Throwable throwable) {
        listener.onError(-1, throwable.getMessage());
    }
}
