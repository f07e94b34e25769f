/*
 * Holds one browse or call record as read-only data: the message, its publisher, two times, the
 * sequence number and the storage type.
 */
package com.cyderia.data.module;

/**
 * 浏览/通话记录
 */
public class RecorderListModel {
    /** 信息内容 */
    private String msg;
    /** 发布人 */
    private String sendName;
    /** 浏览时间 */
    private String createtime;
    /** 发布时间 */
    private String releaseTime;
    /** 信息序号 */
    private String sequenceNo;
    /** 存储类型 */
    private int storageType;

    public String getMsg() {
        return msg;
    }

    public String getSendName() {
        return sendName;
    }

    /**
     * createtime and releaseTime are separate String times and are not parsed here.
     */
    public String getCreatetime() {
        return createtime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    /**
     * storageType is an int defaulting to 0. PXUserInfo carries a field with the same name and
     * type.
     */
    public int getStorageType() {
        return storageType;
    }
}
