package com.cyderia.data.module.enums;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between each oil source's short code and its display text; both lookups scan the constants
 * in declaration order and give an empty string when nothing matches.
 */
public enum OilSourceEnum {

    CHINA_NATIONAL_PETROLEM_CORPORATION("CNPC", "中石油"),
    CHINA_PETROLEM_CHEMICAL_CORPORATION("CPCC", "中国石化"),
    CHINA_NATIONAL_OFFSHORE_OIL_CORP("CNOOC", "中国海油"),
    SKID_MOUNTED_PETROLEUM("SMP", "撬装");

    private String code;

    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    OilSourceEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the desc of the first constant whose code passes StringUtils.equals against the argument; a null
     * code returns an empty string without scanning.
     */
    public static String valuesOf(String code) {
        if (code == null) {
            return "";
        }
        for (OilSourceEnum noe : values()) {
            if (StringUtils.equals(code, noe.getCode())) {
                return noe.getDesc();
            }
        }

        return "";
    }

    /**
     * Returns the code of the first constant whose desc passes StringUtils.equals; returns an empty string when
     * StringUtils.isSpace(desc) is true.
     */
    public static String codesOf(String desc) {
        if (StringUtils.isSpace(desc)) {
            return "";
        }
        for (OilSourceEnum noe : values()) {
            if (StringUtils.equals(desc, noe.getDesc())) {
                return noe.getCode();
            }
        }

        return "";
    }

    /**
     * Builds a new list of codes, not descs, in declaration order on every call.
     */
    public static List<String> getValues() {
        List<String> list = new ArrayList<>();
        for (OilSourceEnum oilNumberEnum : OilSourceEnum.values()) {
            list.add(oilNumberEnum.getCode());
        }
        return list;
    }
}
