package com.cyderia.data.module.reqeuest;

import com.google.gson.annotations.SerializedName;

/**
 * 接口统一响应：{"status":200,"msg":"...","data":{...}}。
 * TokenInterceptor/HeaderInterceptor 在 status 不是 200 时把响应改写成 {status,msg,data:null}，
 * 所以状态码读 "status"（兼容 "code"），提示读 "msg"（兼容 "message"）。
 *
 * @param <T> data 的类型
 */
public class BaseResponse<T> {
    /**
     * 状态码，200 成功；550/201 表示登录失效
     */
    @SerializedName(value = "status", alternate = {"code"})
    private int code;
    /**
     * 提示信息
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String message;
    /**
     * 是否成功（服务端可不带，缺省 false，此时以状态码为准）
     */
    private boolean success;
    /**
     * 业务数据
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
