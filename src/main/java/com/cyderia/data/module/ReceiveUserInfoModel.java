/*
 * Wraps the list of users who applied to take an order. The nested DsBean holds each applicant's
 * identity, application time, status codes and freight values. Both classes have getters only, so
 * their values must be set from outside.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;
import java.util.List;

/**
 * 接单人列表
 */
public class ReceiveUserInfoModel {
    /** 接单人 */
    private List<DsBean> ds;

    /**
     * The getter returns the list field itself, which may be null, so null-check it before
     * iterating or counting applicants.
     */
    public List<DsBean> getDs() {
        return ds;
    }

    /**
     * 接单人
     */
    public static class DsBean {
        /** 接单申请编号 */
        private int applyId;
        /** 接单人编号 */
        private String userId;
        /** 姓名 */
        private String fullName;
        /** 名称 */
        private String chatName;
        /** 车牌号 */
        private String plateNumber;
        /** 接单时间 */
        private String createTime;
        /** 状态：0 待确认，1 已成交，2 已拒绝，3 已取消 */
        private int status;
        /** 是否已确认成交：1 是 */
        private int isMakeSure;
        /** 发单方是否已定运费：1 是 */
        private String senderIsMakeSure;
        /** 发单方定的运费 */
        private String sendApplyYunFei;
        /** 成交运费 */
        private BigDecimal makeSureYunFei;

        /**
         * applyId is an int here, while OrderListModel holds applyId as a String. Convert it with
         * String.valueOf(applyId) when matching the two.
         */
        public int getApplyId() {
            return applyId;
        }

        public String getUserId() {
            return userId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getChatName() {
            return chatName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * status is an int, so an unset value reads as 0, which the field comment maps to pending.
         */
        public int getStatus() {
            return status;
        }

        /**
         * isMakeSure is an int, while senderIsMakeSure is a String. Test them with == 1 and
         * "1".equals(...) respectively.
         */
        public int getIsMakeSure() {
            return isMakeSure;
        }

        public String getSenderIsMakeSure() {
            return senderIsMakeSure;
        }

        /**
         * The sender's freight is text, while the agreed freight is a BigDecimal. Convert the text
         * with new BigDecimal(...) to compare the two.
         */
        public String getSendApplyYunFei() {
            return sendApplyYunFei;
        }

        public BigDecimal getMakeSureYunFei() {
            return makeSureYunFei;
        }
    }
}
