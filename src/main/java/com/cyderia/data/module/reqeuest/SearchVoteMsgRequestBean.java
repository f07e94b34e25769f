/*
 * Wraps one String, paymentOrderId, with a plain getter and setter; it is null until set.
 */
package com.cyderia.data.module.reqeuest;

public class SearchVoteMsgRequestBean {

    private String paymentOrderId;

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }
}
