package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 绑定的提现银行卡（资金服务返回）
 */
public class BankCard implements Serializable {
    /** 开户银行 */
    public String BankName;
    /** 卡号 */
    public String BankNo;
    /** 预留手机号 */
    public String BankMobile;
    /** 持卡人 */
    public String RealName;
}
