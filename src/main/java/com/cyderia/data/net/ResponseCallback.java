/*
 * Adapts a raw RxJava Observer to two callbacks, onSuccess and onFailure. Stream items are cast to
 * BaseResponse and judged by their code. Stream errors are mapped to a failure code and a fixed
 * user message by matching substrings of the exception message.
 */
package com.cyderia.data.net;

import com.cyderia.util.Logger;
import com.cyderia.data.App;
import com.cyderia.data.module.event.LogoutEvent;
import com.cyderia.data.module.reqeuest.BaseResponse;

import rx.Observer;

public abstract class ResponseCallback<T> implements Observer {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        // Any item that is not a BaseResponse fails here with a ClassCastException.
        onResponse((BaseResponse<T>) o);
    }

    @Override
    public void onError(Throwable throwable) {
        // isSpace is also true for a null message, so the contains checks below never see null.
        if (com.blankj.utilcode.util.StringUtils.isSpace(throwable.getMessage())) {
            onFailure(-1, "系统无响应！");
            return;
        }
        Logger.log("AppClient---onFailure：" + throwable.getMessage());
        if (throwable.getMessage().contains(" No address associated with hostname")) {
            onFailure(-1, "网络异常，请稍后重试！");
        } else if (throwable.getMessage().contains("failed to connect to")) {
            onFailure(-1, "服务器连接响应超时");
        } else if (throwable.getMessage().contains("Failed to connect")) {
            onFailure(-1, "系统开小差了，请稍后重试");
        } else if (throwable.getMessage().contains("找不到与请求")) {
            onFailure(-1, "接口不存在，请稍后重试");
        } else if (throwable.getMessage().contains("HTTP 404 Not Found")) {
            onFailure(404, "接口不存在，请稍后重试");
        } else if (throwable.getMessage().contains("HTTP 503 Service Unavailable")) {
            onFailure(503, "服务器错误，请稍后重试");
        } else if (throwable.getMessage().contains("HTTP 500 Internal Server Error")) {
            onFailure(500, "系统错误，稍后重试");
        } else {
            onFailure(-1, "网络不稳定，请稍后重试");
        }
    }

    public void onResponse(BaseResponse<T> response) {
        if (response.isSuccess() || response.getCode() == 0 || response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            // Codes 550 and 201 also broadcast a LogoutEvent with the server message and then fail
            // as usual; for example, code 550 gives the broadcast followed by onFailure(550,
            // message).
            if (response.getCode() == 550 || response.getCode() == 201) {
                LogoutEvent.sendBroadcast(App.getContext(), response.getMessage());
            }
            onFailure(response.getCode(), response.getMessage());
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String message);
}
