/*
 * Read-only record of one feedback entry, with its handling and rating state kept alongside the
 * content and time.
 */
package com.cyderia.data.module;

/**
 * 意见反馈（投诉/咨询/举报）
 */
public class SystemCommentBean {
    /** 编号 */
    private String complaintId;
    /** 类型 */
    private String complaintType;
    /** 内容 */
    private String complaintContent;
    /** 时间 */
    private String createTime;
    /** 是否处理：0 未处理 */
    private String isDispose;
    /** 处理结果 */
    private String disposeResult;
    /** 是否评价：0 未评价 */
    private String isAppraise;
    /** 评价星级 */
    private String starLevel;

    public String getComplaintId() {
        return complaintId;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The handling flag is a string, not an int; the field note gives "0" as not handled, so
     * compare it with equals rather than numerically.
     */
    public String getIsDispose() {
        return isDispose;
    }

    public String getDisposeResult() {
        return disposeResult;
    }

    /**
     * Like isDispose, this is a string flag where "0" means not rated; starLevel is also a string,
     * so parse it before any numeric use.
     */
    public String getIsAppraise() {
        return isAppraise;
    }

    public String getStarLevel() {
        return starLevel;
    }
}
