/*
 * Describes one bank branch by numeric bankBranchId, full name and jonesLangNumber, using plain
 * getters and setters.
 */
package com.cyderia.data.module;

public class ChildBankInfo {

    /**
     * An int, so an absent id reads 0 rather than null.
     */
    private int bankBranchId;
    private String bankFullName;
    private String jonesLangNumber;

    public int getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(int bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }

    public String getJonesLangNumber() {
        return jonesLangNumber;
    }

    public void setJonesLangNumber(String jonesLangNumber) {
        this.jonesLangNumber = jonesLangNumber;
    }
}
