/*
 * Write-only bank card request whose seven string fields are each set through one setter; the same
 * shape serves adding and editing a card.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 添加/修改银行卡
 */
public class AddBankRequestBean {
    /** 用户编号 */
    private String userId;
    /** 开户银行编号 */
    private String bankTypeId;
    /** 开户支行编号 */
    private String bankBranchId;
    /** 银行卡号 */
    private String bankCardNumber;
    /** 预留手机号 */
    private String phone;
    /** 备注 */
    private String remark;
    /** 银行卡编号（修改时） */
    private String userBankCardId;

    /**
     * bankTypeId and bankBranchId are ids, not display names, and neither the card number nor the
     * reserved phone gets any format check in this class.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankTypeId(String bankTypeId) {
        this.bankTypeId = bankTypeId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leave this null when adding a card; per the field note it names the existing card only when
     * editing.
     */
    public void setUserBankCardId(String userBankCardId) {
        this.userBankCardId = userBankCardId;
    }
}
