/*
 * Wraps the list of payment records. The nested RecordsBean holds each order's ids, time, method,
 * item, amount and invoice status. Both classes have getters only, so their values are set from
 * outside.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;
import java.util.List;

/**
 * 缴费记录
 */
public class RenwalRecorderInfo {
    /** 记录 */
    private List<RecordsBean> records;

    /**
     * The getter returns the list field itself, which may be null when unset; null-check it before
     * iterating.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 缴费记录
     */
    public static class RecordsBean {
        /** 缴费订单编号 */
        private String id;
        /** 支付订单号 */
        private String merchantOrderNo;
        /** 缴费时间 */
        private String paymentTime;
        /** 支付方式 */
        private String payWayName;
        /** 缴费项目 */
        private String goodsName;
        /** 金额 */
        private BigDecimal orderAmount;
        /** 开票状态：0 未开票，1 开票中，2 已开票 */
        private int invoiceStatus;

        public String getId() {
            return id;
        }

        public String getMerchantOrderNo() {
            return merchantOrderNo;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * The amount is a BigDecimal that may be null. To total the records, use add, for example
         * 30.00 plus 70.50 gives 100.50.
         */
        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        /**
         * invoiceStatus is an int defaulting to 0, which by the field comment means not invoiced.
         */
        public int getInvoiceStatus() {
            return invoiceStatus;
        }
    }
}
