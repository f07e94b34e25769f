package com.cyderia.data.module;

/**
 * 资金服务的返回
 */
public class MoneyResult {
    /** 返回码，0 成功 */
    public int result;
    /** 提示信息或数据（如登录返回的 sid） */
    public String info;
    /** 是否已设置支付密码 */
    public boolean isPayPwd;
    /** 费率 */
    public String rate;
    /** 总条数 */
    public int count;
    /** 列表数据（JSON 文本） */
    public String list;
    /** 详情数据（JSON 文本） */
    public String detail;
    /** 支付通道：0 余额支付 */
    public String payInterfaceId;

    /**
     * result 为 0 表示成功
     */
    public boolean isOk() {
        return result == 0;
    }
}
