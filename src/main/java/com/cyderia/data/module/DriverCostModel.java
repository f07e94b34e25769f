/*
 * Carries a driver's cost breakdown: two lists of cost line items (accounts and copewith), a memo
 * string for each list, and integer totals for each list, for vehicles, and for paid and actual
 * amounts. The totals are plain stored ints that are never computed from the lists here, so a
 * total can differ from the sum of its items unless the caller keeps them in step. Each
 * AccountsBean line item is itself a bare holder; money is an int in both the items and the
 * totals, and several fields are typed Object, so their runtime type must be checked before use.
 */
package com.cyderia.data.module;

import java.util.List;

/**
 * 司机费用
 */
public class DriverCostModel {

    /**
     * Line items behind accountsMoney; the setter stores the caller's list reference, so later
     * changes to that list show through getAccounts.
     */
    private List<AccountsBean> accounts;
    private List<AccountsBean> copewith;
    /**
     * Not derived from accounts: items of 7777 and 100 do not make this 7877 unless a caller sets
     * it so.
     */
    private int accountsMoney;
    private int copewithMoney;
    private int paidIn;
    private int realPay;
    /**
     * Typed Object, unlike the int vehiclesMoney, so whatever is set comes back unchanged and
     * callers need an instanceof check before casting.
     */
    private Object vehicle;
    private String copewithmome;
    private String accountsmome;
    private Object vehiclesmome;
    private int vehiclesMoney;

    public Object getVehicle() {
        return vehicle;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }

    public String getCopewithmome() {
        return copewithmome;
    }

    public void setCopewithmome(String copewithmome) {
        this.copewithmome = copewithmome;
    }

    public String getAccountsmome() {
        return accountsmome;
    }

    public void setAccountsmome(String accountsmome) {
        this.accountsmome = accountsmome;
    }

    public Object getVehiclesmome() {
        return vehiclesmome;
    }

    public void setVehiclesmome(Object vehiclesmome) {
        this.vehiclesmome = vehiclesmome;
    }

    public int getAccountsMoney() {
        return accountsMoney;
    }

    public void setAccountsMoney(int accountsMoney) {
        this.accountsMoney = accountsMoney;
    }

    public int getCopewithMoney() {
        return copewithMoney;
    }

    public void setCopewithMoney(int copewithMoney) {
        this.copewithMoney = copewithMoney;
    }

    public int getPaidIn() {
        return paidIn;
    }

    public void setPaidIn(int paidIn) {
        this.paidIn = paidIn;
    }

    public int getRealPay() {
        return realPay;
    }

    public void setRealPay(int realPay) {
        this.realPay = realPay;
    }

    public int getVehiclesMoney() {
        return vehiclesMoney;
    }

    public void setVehiclesMoney(int vehiclesMoney) {
        this.vehiclesMoney = vehiclesMoney;
    }

    /**
     * Returns the same list that setCopewith stored, but typed List<?>, so a reader must cast each
     * element to AccountsBean to reach its getters.
     */
    public List<?> getCopewith() {
        return copewith;
    }

    public void setCopewith(List<AccountsBean> copewith) {
        this.copewith = copewith;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }


    /**
     * Static nested type, so line items can be created and filled without any DriverCostModel
     * instance.
     */
    public static class AccountsBean {
        /**
         * costNames : 服务费
         * costTypeid : 2
         * money : 7777
         * unitAccount : 元
         * payingObject : null
         * currency : 元
         * costType : null
         * costNature : 1
         * costNatureStr : null
         * yptOutsource : 0
         * auditStatus : 0
         * enterOne : null
         * boxId : null
         * costCode : null
         */

        private String costNames;
        /**
         * Text even though the sample value is numeric, so comparing ids is a string comparison.
         */
        private String costTypeid;
        /**
         * Whole-number amount; its unit is held separately in unitAccount and currency rather than
         * being part of this value.
         */
        private int money;
        private String unitAccount;
        /**
         * Object-typed like costNatureStr, enterOne, boxId and costCode; each stays null until set
         * and carries no fixed type.
         */
        private Object payingObject;
        private String currency;
        private String costType;
        private int costNature;
        private Object costNatureStr;
        /**
         * Primitive ints default to 0, so an item built without setting yptOutsource, auditStatus
         * or costNature reads 0 for each rather than signalling a missing value.
         */
        private int yptOutsource;
        private int auditStatus;
        private Object enterOne;
        private Object boxId;
        private Object costCode;

        public String getCostNames() {
            return costNames;
        }

        public void setCostNames(String costNames) {
            this.costNames = costNames;
        }

        public String getCostTypeid() {
            return costTypeid;
        }

        public void setCostTypeid(String costTypeid) {
            this.costTypeid = costTypeid;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getUnitAccount() {
            return unitAccount;
        }

        public void setUnitAccount(String unitAccount) {
            this.unitAccount = unitAccount;
        }

        public Object getPayingObject() {
            return payingObject;
        }

        public void setPayingObject(Object payingObject) {
            this.payingObject = payingObject;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public int getCostNature() {
            return costNature;
        }

        public void setCostNature(int costNature) {
            this.costNature = costNature;
        }

        public Object getCostNatureStr() {
            return costNatureStr;
        }

        public void setCostNatureStr(Object costNatureStr) {
            this.costNatureStr = costNatureStr;
        }

        public int getYptOutsource() {
            return yptOutsource;
        }

        public void setYptOutsource(int yptOutsource) {
            this.yptOutsource = yptOutsource;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Object getEnterOne() {
            return enterOne;
        }

        public void setEnterOne(Object enterOne) {
            this.enterOne = enterOne;
        }

        public Object getBoxId() {
            return boxId;
        }

        public void setBoxId(Object boxId) {
            this.boxId = boxId;
        }

        public Object getCostCode() {
            return costCode;
        }

        public void setCostCode(Object costCode) {
            this.costCode = costCode;
        }
    }


}
