/*
 * Holds one entry with freight, payment, refund, complaint, message and chat fields, all as
 * Strings, and is Serializable so the whole object can be serialized. Most accessors pass values
 * straight through, with two exceptions. getFee turns a blank fee into "", and getIsSettleCarriage
 * returns a display label instead of the stored code. Because of that second accessor, the raw
 * isSettleCarriage value can be set but cannot be read back through this class.
 */
package com.cyderia.data.module;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the identity used when reading a serialized
 * instance is computed from the class members. Adding, removing or changing members changes that
 * identity.
 */
public class ReleaseInfoModel implements Serializable {
    private String yunfei;
    private String starLevel;
    private String msgId;
    private String receiver;
    private String isMakeSure;
    private String messageId;
    private String plateNumber;
    private String applyFeeId;
    private String chargeBackReceipt;    //退款凭证
    private String cat;                    //发货单类型
    private String content;
    private String sendsomeoneId;
    /**
     * Counts such as applyCount and msgCount are Strings. Callers must parse them before doing
     * arithmetic and must allow for null when they were never set.
     */
    private String applyCount;
    private String msgCount;
    private String dbName;
    private String tableName;
    private String receiverId;
    private String complaintStatus;
    private String applyStatus;
    private String paymentTime;
    private String dealTime;
    private String paymentType;
    private String boxId;   //运单号
    private String paymentStatus; //支付状态
    private String chatName;
    private String chargeBackSender;

    public String getChargeBackSender() {
        return chargeBackSender;
    }

    public void setChargeBackSender(String chargeBackSender) {
        this.chargeBackSender = chargeBackSender;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     * releaseTime and sequenceNo are declared after their accessors; the order of declarations in
     * the class has no effect.
     */
    private String releaseTime;
    private String sequenceNo;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

//  is_settle_carriage 1 就是线上 0代表线下

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAppraiseStatus() {
        return appraiseStatus;
    }

    public void setAppraiseStatus(String appraiseStatus) {
        this.appraiseStatus = appraiseStatus;
    }

    /**
     * appraiseStatus is also declared below its accessors. It is a String whose values this class
     * does not interpret.
     */
    private String appraiseStatus;//是否评价过

    public String getIsMakeSure() {
        return isMakeSure;
    }

    public void setIsMakeSure(String isMakeSure) {
        this.isMakeSure = isMakeSure;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSendsomeoneId() {
        return sendsomeoneId;
    }

    public void setSendsomeoneId(String sendsomeoneId) {
        this.sendsomeoneId = sendsomeoneId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    private String fee;

    public String getFee() {
        // When StringUtils.isSpace(fee) is true, the getter returns "" instead of the stored value; otherwise fee
        // comes back as set. This is the only getter in the class with such a guard, and the
        // others can return null.
        if (StringUtils.isSpace(fee)) {
            // For example, a fee of "  " comes back as "", and "12.5" comes back as "12.5".
            return "";
        }
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getApplyFeeId() {
        return applyFeeId;
    }

    public void setApplyFeeId(String applyFeeId) {
        this.applyFeeId = applyFeeId;
    }

    public String getChargeBackReceipt() {
        return chargeBackReceipt;
    }

    public void setChargeBackReceipt(String chargeBackReceipt) {
        this.chargeBackReceipt = chargeBackReceipt;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    private String isSettleCarriage; // 0线下支付 1线上支付 2平台支付

    public String getIsSettleCarriage() {
        // Each check calls equals on the literal, so a null code falls through without an
        // exception. Like any other unmatched value, for example "3", it yields "". A code of "2"
        // yields 平台支付.
        if ("0".equals(isSettleCarriage)) {
            return "线下支付";
        } else if ("1".equals(isSettleCarriage)) {
            return "线上支付";
        } else if ("2".equals(isSettleCarriage)) {
            return "平台支付";
        }
        return "";
    }

    /**
     * Stores the raw code, but the matching getter returns a label, so a value set here does not
     * read back the same. For example, setting "1" makes getIsSettleCarriage return 线上支付.
     */
    public void setIsSettleCarriage(String isSettleCarriage) {
        this.isSettleCarriage = isSettleCarriage;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * paymentType is a separate String from isSettleCarriage, and nothing in this class ties the
     * two together.
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
