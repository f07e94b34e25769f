/*
 * Failure callback that every request listener interface here extends.
 */
package com.cyderia.core.listener;

/**
 * 失败回调。code为服务器或本地的错误码，msg为错误信息。
 */
public interface ErrorListener {

    void onError(int code, String msg);
}
