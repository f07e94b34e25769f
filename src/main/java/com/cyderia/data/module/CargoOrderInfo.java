/*
 * Describes one cargo post the user published: its id, send time, type, text, description and
 * status. All fields except choose are read-only through getters. choose is the only writable
 * field, marks whether the row is selected in a list, and starts false.
 */
package com.cyderia.data.module;

/**
 * 我发布的货源信息
 */
public class CargoOrderInfo {
    /** 信息编号 */
    private String id;
    /** 发布时间 */
    private String sendTime;
    /** 信息类型 */
    private int messageType;
    /** 信息内容 */
    private String message;
    /** 信息描述 */
    private String processMessage;
    /** 状态：0 发布中，1 已成交，100 已删除 */
    private int orderStatus;
    /** 是否选中 */
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }

    public String getProcessMessage() {
        return processMessage;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
