/*
 * Callback that receives an integer response code together with a message string.
 */
package com.cyderia.ydt.common.callback;

public interface ResultCallback {
    void onResult(int responseCode,String message);
}
