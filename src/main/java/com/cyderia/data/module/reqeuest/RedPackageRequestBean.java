/*
 * Holds two String identifiers, messageId and oilRedPackageId, each with a getter and setter that
 * store and return it unchanged; both are null until set.
 */
package com.cyderia.data.module.reqeuest;

public class RedPackageRequestBean {
    private String messageId;
    private String oilRedPackageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getOilRedPackageId() {
        return oilRedPackageId;
    }

    public void setOilRedPackageId(String oilRedPackageId) {
        this.oilRedPackageId = oilRedPackageId;
    }
}
