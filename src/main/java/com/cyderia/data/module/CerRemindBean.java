/*
 * Carries a reminder flag and its message. isRemind is a boxed Integer, so it can be null and must
 * be checked before comparing it to an int, because unboxing null throws.
 */
package com.cyderia.data.module;

public class CerRemindBean {

    private Integer isRemind;
    private String remindMsg;

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }
}
