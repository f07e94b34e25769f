/*
 * Write-only request that pairs a container number with a message id; it has setters but no
 * getters.
 */
package com.cyderia.data.module;

/**
 * 更新箱号
 */
public class UpdateCartonRequestBean {
    /** 箱号 */
    private String carton;
    /** 信息编号 */
    private String messageId;

    public void setCarton(String carton) {
        this.carton = carton;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
