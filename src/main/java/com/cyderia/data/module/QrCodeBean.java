/*
 * Holds a support QR-code image address and phone number; both are null until set from outside.
 */
package com.cyderia.data.module;

/**
 * 认证客服二维码与电话
 */
public class QrCodeBean {
    /** 二维码图片地址 */
    private String qrCode;
    /** 客服电话 */
    private String telephone;

    public String getQrCode() {
        return qrCode;
    }

    public String getTelephone() {
        return telephone;
    }
}
