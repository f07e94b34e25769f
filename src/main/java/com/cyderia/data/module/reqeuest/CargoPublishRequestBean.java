/*
 * Write-only request to publish cargo, holding a hide flag, the message text, repeat timing, a
 * message type and up to four landline and four mobile numbers, each set separately.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 发布货源
 */
public class CargoPublishRequestBean {
    /** 是否隐藏发布人：1 隐藏 */
    private int hideFlag;
    /** 信息内容 */
    private String message;
    /** 重发间隔（分钟） */
    private int repeatInterval;
    /** 重发次数 */
    private int repeatCount;
    /** 信息类型 */
    private int messageType;
    /** 电话1 */
    private String phone1;
    /** 电话2 */
    private String phone2;
    /** 电话3 */
    private String phone3;
    /** 电话4 */
    private String phone4;
    /** 手机1 */
    private String mobile1;
    /** 手机2 */
    private String mobile2;
    /** 手机3 */
    private String mobile3;
    /** 手机4 */
    private String mobile4;

    /**
     * 1 hides the publisher; the int default 0 leaves the publisher shown when this is never set.
     */
    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The interval is in minutes and the count is the number of reposts; both default to 0 when
     * unset, so set them together to request reposting.
     */
    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * The four phone and four mobile fields are independent slots: unused ones stay null, and no
     * setter shifts values to fill gaps, so phone2 can be set while phone1 stays empty.
     */
    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public void setPhone4(String phone4) {
        this.phone4 = phone4;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setMobile3(String mobile3) {
        this.mobile3 = mobile3;
    }

    public void setMobile4(String mobile4) {
        this.mobile4 = mobile4;
    }
}
