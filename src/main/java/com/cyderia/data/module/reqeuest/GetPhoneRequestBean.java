/*
 * Holds a sequence number and a storage type with plain accessors; storageType is a primitive int
 * and reads as 0 until set, while sequenceNo reads as null.
 */
package com.cyderia.data.module.reqeuest;

public class GetPhoneRequestBean {
    private String sequenceNo ;//包装柜单号 String 是
    private int storageType ;//包装柜类型

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }
}
