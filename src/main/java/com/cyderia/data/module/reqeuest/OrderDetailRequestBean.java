/*
 * Write-only query for one order's details, keyed by boxId together with rtk, uid and un, plus the
 * message database name, the freight and an application id.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

/**
 * 查询运单详情
 */
public class OrderDetailRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 箱号/运单编号 */
    private String boxId;
    /** 信息库名 */
    private String msgdbName;
    /** 运费 */
    private BigDecimal yunfei;
    /** 申请编号 */
    private String applyId;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setMsgdbName(String msgdbName) {
        this.msgdbName = msgdbName;
    }

    /**
     * yunfei is a BigDecimal so the freight keeps exact decimals; ConfirmReceiveRequestBean sends
     * freight as a string instead.
     */
    public void setYunfei(BigDecimal yunfei) {
        this.yunfei = yunfei;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
