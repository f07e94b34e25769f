/*
 * Reports an uploaded image through three separate String fields, image, img and path, each with
 * its own getter.
 */
package com.cyderia.data.module;

/**
 * 上传后的图片
 */
public class ImageInfo {
    /** 图片地址 */
    private String image;
    /** 图片地址 */
    private String img;
    /** 图片路径 */
    private String path;

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }
}
