/*
 * Mutable holder for a message string, a sequence number and two int codes, each reached only
 * through a direct getter and setter.
 */
package com.cyderia.data.module.reqeuest;

public class AddRecorderRequestBean {

    private String msg;
    private String sequenceNo;
    /**
     * type and storageType default to 0, and any int is accepted without a range check.
     */
    private int type;
    private int storageType;

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
