/*
 * Carries one pushed waybill message, such as a cancellation, assignment, price change or red
 * packet. The type field tells the kinds apart. The other fields carry ids, people, times, amounts
 * and text for the message. Every field is a String and is read through a getter only.
 */
package com.cyderia.data.module;

/**
 * 推送给货主的运单消息（退单、指派、调价、红包等）
 */
public class DriverMessageOrderBean {
    /** 消息类型，如 01 退单 */
    private String type;
    /** 运单编号 */
    private String orderId;
    /** 消息编号 */
    private String messageId;
    /** 推送消息编号 */
    private String pushMessageId;
    /** 信息序号 */
    private String sequenceNo;
    /** 申请编号 */
    private String applyId;
    /** 费用 */
    private String fee;
    /** 司机名称 */
    private String chatName;
    /** 做箱时间 */
    private String startTime;
    /** 门点 */
    private String doorArea;
    /** 消息内容（调价原因、红包说明） */
    private String message;
    /** 备注 */
    private String remarks;
    /** 调整后运费 */
    private String actualFreightCost;
    /** 油卡红包编号 */
    private String oilRedPackageId;
    /** 发单人电话 */
    private String senderPhone;

    /**
     * type is a code string, for example "01" for a cancellation, so compare it as text; parsed to
     * a number it would lose its leading zero.
     */
    public String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPushMessageId() {
        return pushMessageId;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getFee() {
        return fee;
    }

    public String getChatName() {
        return chatName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDoorArea() {
        return doorArea;
    }

    public String getMessage() {
        return message;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * The adjusted freight is a String, so it must be parsed before any arithmetic or comparison
     * with fee.
     */
    public String getActualFreightCost() {
        return actualFreightCost;
    }

    public String getOilRedPackageId() {
        return oilRedPackageId;
    }

    public String getSenderPhone() {
        return senderPhone;
    }
}
