/*
 * Carries one transaction record with bank details, an amount, a fee, a memo, several dates, a
 * status in two forms and order references, as plain fields behind accessors. Nothing is computed
 * or checked; each getter returns what its setter last stored.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;

public class TxRecorderInfo {

    private String bankCarNo;
    private String bankCerName;
    /**
     * BigDecimal keeps the amount as an exact decimal; it stays null until set, so arithmetic on
     * it needs a null check.
     */
    private BigDecimal amount;
    private String memo;
    /**
     * An int, unlike the BigDecimal amount, so it holds whole numbers only; its unit is not stated
     * here.
     */
    private int platformFee;
    /**
     * All date and time fields are strings in whatever format they arrive; ordering them needs
     * parsing.
     */
    private String withdrawApplayDate;
    /**
     * statusToChar and status are set independently; nothing here keeps the text consistent with
     * the int.
     */
    private String statusToChar;
    private String withdrawFinishDate;
    private int status;
    private String outTradeNo;
    private String createTime;
    private String orderNo;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatusToChar() {
        return statusToChar;
    }

    public void setStatusToChar(String statusToChar) {
        this.statusToChar = statusToChar;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBankCarNo() {
        return bankCarNo;
    }

    public void setBankCarNo(String bankCarNo) {
        this.bankCarNo = bankCarNo;
    }

    public String getBankCerName() {
        return bankCerName;
    }

    public void setBankCerName(String bankCerName) {
        this.bankCerName = bankCerName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(int platformFee) {
        this.platformFee = platformFee;
    }

    public String getWithdrawApplayDate() {
        return withdrawApplayDate;
    }

    public void setWithdrawApplayDate(String withdrawApplayDate) {
        this.withdrawApplayDate = withdrawApplayDate;
    }

    public String getWithdrawFinishDate() {
        return withdrawFinishDate;
    }

    public void setWithdrawFinishDate(String withdrawFinishDate) {
        this.withdrawFinishDate = withdrawFinishDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
