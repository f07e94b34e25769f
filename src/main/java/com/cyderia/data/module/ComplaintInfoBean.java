/*
 * Holds one waybill complaint with its time, text, handling status and notes. handleStatus is a
 * String, so the unhandled state is the text "0", not the number 0.
 */
package com.cyderia.data.module;

/**
 * 运单投诉
 */
public class ComplaintInfoBean {
    /** 投诉时间 */
    private String complaintTime;
    /** 投诉内容 */
    private String complaintContent;
    /** 处理状态：0 未处理 */
    private String handleStatus;
    /** 处理说明 */
    private String handleNotes;

    public String getComplaintTime() {
        return complaintTime;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHandleNotes() {
        return handleNotes;
    }
}
