/*
 * Carries the inputs of one box-sending request as plain mutable properties. Each getter and
 * setter reads or writes its field directly, with no checks. Nothing is computed, so any int
 * property that is never set reads 0 and any String reads null.
 */
package com.cyderia.data.module.reqeuest;

public class SendBoxRequestBean {
    private int  repeatInterva;

    public int getRepeatInterva() {
        return repeatInterva;
    }

    public void setRepeatInterva(int repeatInterva) {
        this.repeatInterva = repeatInterva;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private int cat;

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    /**
     * The field starts with a capital letter, but its accessors are getRepeatCount and
     * setRepeatCount, so JavaBeans introspection exposes the property as repeatCount.
     */
    private int RepeatCount;

    public int getRepeatCount() {
        return RepeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        RepeatCount = repeatCount;
    }


    /**
     * 电话消息
     */
    private String telMsg;

    public String getTelMsg() {
        return telMsg;
    }

    public void setTelMsg(String telMsg) {
        this.telMsg = telMsg;
    }

    /**
     * 数量
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 运费
     */
    private String yunfei;

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    private String sequenceNo;

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     * 是否与货主结算运费
     */
    private int  isSettleCarriage;
    /**
     * Because this getter is named getIsSettleCarriage, introspection names the property
     * isSettleCarriage. Being an int rather than a boolean, it accepts any value and reads 0 when
     * unset.
     */
    public int  getIsSettleCarriage() {
        return isSettleCarriage;
    }
    public void  setIsSettleCarriage(int  isSettleCarriage) {
         this.isSettleCarriage = isSettleCarriage;
    }

}
