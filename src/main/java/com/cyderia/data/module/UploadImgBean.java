/*
 * Read-only holder for one uploaded container photo's path string.
 */
package com.cyderia.data.module;

/**
 * 上传的箱子照片
 */
public class UploadImgBean {
    /** 图片路径 */
    private String path;

    public String getPath() {
        return path;
    }
}
