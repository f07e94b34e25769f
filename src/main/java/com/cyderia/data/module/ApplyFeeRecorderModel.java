/*
 * Describes one price adjustment request: when and by whom it was made, the fee type, direction,
 * amount, remarks and approval status. Every field is a String, including the amount and the
 * status code. The status is therefore compared as text ("0", "1", "2"), and the amount must be
 * parsed before any arithmetic.
 */
package com.cyderia.data.module;

/**
 * 调价记录
 */
public class ApplyFeeRecorderModel {
    /** 申请时间 */
    private String createTime;
    /** 调整方向（+/-） */
    private String feeTypeDesc;
    /** 调整金额 */
    private String fee;
    /** 申请人 */
    private String applyUserName;
    /** 费用类型 */
    private String costName;
    /** 备注 */
    private String remarks;
    /** 状态：0 待处理，1 同意，2 拒绝 */
    private String applyStatus;

    public String getCreateTime() {
        return createTime;
    }

    public String getFeeTypeDesc() {
        return feeTypeDesc;
    }

    public String getFee() {
        return fee;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getCostName() {
        return costName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getApplyStatus() {
        return applyStatus;
    }
}
