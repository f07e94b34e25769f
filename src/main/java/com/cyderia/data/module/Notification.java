package com.cyderia.data.module;

/**
 * 资金通知
 */
public class Notification {
    /** 时间 */
    public String AddTime;
    /** 通知类型 */
    public String NoticeType;
    /** 内容 */
    public String Contents;
    /** 交易单号 */
    public String TNumber;
}
