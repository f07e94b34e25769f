/*
 * Bundles the data for opening a payment account in three parts: certificate photos, the
 * responsible person's details and the settlement bank card. The first two parts reuse
 * UserCertInfo and OpenUserInfo through empty nested subclasses, so they carry exactly those
 * classes' fields. The card part is its own nested class with getters only.
 */
package com.cyderia.data.module;

/**
 * 支付账户开户信息
 */
public class MerChantInfo {
    /** 证件照片 */
    private UserCertBodyBean userCertBody;
    /** 负责人信息 */
    private MerchantPersonalInfoBean merchantPersonalInfo;
    /** 结算银行卡 */
    private UserBankCardBean userBankCard;

    /**
     * Each part getter returns null when that section was not filled, so check the result before
     * reading its fields.
     */
    public UserCertBodyBean getUserCertBody() {
        return userCertBody;
    }

    public MerchantPersonalInfoBean getMerchantPersonalInfo() {
        return merchantPersonalInfo;
    }

    public UserBankCardBean getUserBankCard() {
        return userBankCard;
    }

    /**
     * 证件照片（同 UserCertInfo）
     */
    public static class UserCertBodyBean extends UserCertInfo {
    }

    /**
     * 负责人信息（同 OpenUserInfo）
     */
    public static class MerchantPersonalInfoBean extends OpenUserInfo {
    }

    /**
     * 结算银行卡
     */
    public static class UserBankCardBean {
        /** 开户名 */
        private String bankCertName;
        /** 卡号 */
        private String bankCardNo;
        /** 开户银行 */
        private String bankName;
        /** 持卡人地址 */
        private String cardHolderAddress;
        /** 开户支行 */
        private String branchName;
        /** 支行所在省 */
        private String branchProvince;
        /** 支行所在市 */
        private String branchCity;

        /**
         * The card fields are all Strings, including the branch province and city, which are kept
         * separate from branchName.
         */
        public String getBankCertName() {
            return bankCertName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolderAddress() {
            return cardHolderAddress;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchProvince() {
            return branchProvince;
        }

        public String getBranchCity() {
            return branchCity;
        }
    }
}
