package com.cyderia.data.module;

import java.util.List;

/**
 * 按卡号查询开户支行的结果
 */
public class CardBankResult {
    /** 返回码，0 成功 */
    public int ret;
    /** 提示信息，查不到支行时为开户银行名称 */
    public String message;
    /** 查询结果 */
    public CardBankData data;

    /**
     * 查询结果
     */
    public static class CardBankData {
        /** 支行列表 */
        public List<CardBankItem> rows;
    }

    /**
     * 开户支行
     */
    public static class CardBankItem {
        /** 支行名称 */
        public String bank;
        /** 总行名称 */
        public String hbankname;
        /** 支行编码 */
        public String bankcode;
        /** 卡号 */
        public String bankaccount;
        /** 卡类型 */
        public int bankcardtype;
    }
}
