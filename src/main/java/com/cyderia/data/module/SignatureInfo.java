/*
 * Holds a signature image path and a status string, both read-only; no method in this class sets
 * either field.
 */
package com.cyderia.data.module;

/**
 * 电子签名
 */
public class SignatureInfo {
    /** 签名图片地址 */
    private String signatureFile;
    /** 状态 */
    private String status;

    public String getSignatureFile() {
        return signatureFile;
    }

    public String getStatus() {
        return status;
    }
}
