/*
 * Carries one cost-update request for a box: string identifiers, three memo strings, and two lists
 * of CopewithBean cost lines held in copewith and accounts. A caller sets the scalar fields,
 * builds CopewithBean entries and stores each list through its setter; the getters hand back those
 * same list objects. Nothing is totalled, validated or copied. Both lists stay null until set, and
 * any int field left unset reads 0.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;
import java.util.List;

public class UpdateDriverCostRequestBean {

    private String un;
    private String uid;
    private String rtk;
    private String boxId;
    private String copewithmome;
    private String accountsmome;
    private String vehiclesmome;
    /**
     * copewith and accounts share one element type, so a CopewithBean built for one list can go
     * into the other with no conversion. If the same instance is placed in both, a change made
     * through one list shows in the other.
     */
    private List<CopewithBean> copewith;
    private List<CopewithBean> accounts;



    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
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

    public String getVehiclesmome() {
        return vehiclesmome;
    }

    public void setVehiclesmome(String vehiclesmome) {
        this.vehiclesmome = vehiclesmome;
    }

    public List<CopewithBean> getCopewith() {
        return copewith;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * remain visible through getCopewith.
     */
    public void setCopewith(List<CopewithBean> copewith) {
        this.copewith = copewith;
    }

    public List<CopewithBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<CopewithBean> accounts) {
        this.accounts = accounts;
    }

    /**
     * Static nested bean for one cost line. It has its own boxId, typed Object unlike the outer
     * String boxId, and nothing here keeps the two equal.
     */
    public static class CopewithBean {

        private String costNames;

        private String costTypeid;
        /**
         * A BigDecimal, so amounts keep exact decimal digits: adding 0.10 and 0.20 as BigDecimals
         * gives exactly 0.30, which double arithmetic would not.
         */
        private BigDecimal money;
        private String unitAccount;
        /**
         * Fields typed Object accept any value, and their getters return Object, so a reader must
         * know the stored type and cast before use.
         */
        private Object payingObject;
        private String currency;
        private String costType;
        /**
         * costNature reads 0 when never set, while costNatureStr is a separate Object field;
         * setting one does not change the other.
         */
        private int costNature;
        private Object costNatureStr;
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

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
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
