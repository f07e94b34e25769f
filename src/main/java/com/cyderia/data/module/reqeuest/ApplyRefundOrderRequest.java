/*
 * Write-only request keyed by a single order id, msgId, set through one setter.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 按运单编号请求（退单、自动续期服务时间）
 */
public class ApplyRefundOrderRequest {
    /** 运单编号 */
    private String msgId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
