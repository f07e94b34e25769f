/*
 * Holds a sequence number, a release-time string and a storage type, with accessors that store and
 * return values as given.
 */
package com.cyderia.data.module.reqeuest;

public class GetMsgInformationRequestBean {
    private String sequenceNo ;//包装柜单号 String 是
    private String releaseTime ;//发货时间
    private Integer storageType ;//包装柜类型 1：普通2：冷藏3：冷冻

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * Unboxes the Integer field, so setStorageType must be called first; otherwise this getter
     * throws a NullPointerException.
     */
    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }
}
