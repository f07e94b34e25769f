/*
 * Holds certNo and bankCertName as Strings and bankTypeId and bankBranchId as ints, with accessors
 * that read and write the fields directly; the ints read as 0 until set.
 */
package com.cyderia.data.module.reqeuest;

public class SaveEnterPriseBankCardRequest {
    private String certNo;
    private String bankCertName;
    private int bankTypeId;
    private int bankBranchId;

    public int getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(int bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public int getBankTypeId() {
        return bankTypeId;
    }

    public void setBankTypeId(int bankTypeId) {
        this.bankTypeId = bankTypeId;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    /**
     * getMerchantName and setMerchantName read and write bankCertName, and no accessors exist
     * under that field's own name.
     */
    public String getMerchantName() {
        return bankCertName;
    }

    public void setMerchantName(String bankCertName) {
        this.bankCertName = bankCertName;
    }
}
