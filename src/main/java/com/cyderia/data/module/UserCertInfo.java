/*
 * Read-only pair of ID card photo references, portrait side and emblem side, both kept as strings.
 */
package com.cyderia.data.module;

/**
 * 身份证照片
 */
public class UserCertInfo {
    /** 人像面 */
    private String idcardFont;
    /** 国徽面 */
    private String idcardBack;

    public String getIdcardFont() {
        return idcardFont;
    }

    public String getIdcardBack() {
        return idcardBack;
    }
}
