/*
 * Uploads one image, held as a String in img.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 上传图片
 */
public class UploadImageRequestBean {
    /** 图片 */
    private String img;

    public void setImg(String img) {
        this.img = img;
    }
}
