package com.cyderia.data.module;

/**
 * 绑定银行卡时填写的资料
 */
public class BankCardInfo {
    /** 开户银行 */
    public String bankName;
    /** 卡号 */
    public String number;
    /** 预留手机号 */
    public String mobile;
    /** 持卡人 */
    public String user;
    /** 持卡人身份证号 */
    public String userIdentity;
    /** 支行编码 */
    public String subBankCode;
    /** 支行名称 */
    public String subBankName;
}
