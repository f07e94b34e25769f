/*
 * Pairs an outTradeNo string with a photoUrl string; both pass through their accessors unchanged
 * and read null until set.
 */
package com.cyderia.data.module;

/**
 * 图片上传返回
 */
public class UploadResultInfo {


    private String outTradeNo;
    private String photoUrl;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
