/*
 * Carries a transport cooperation agreement: the agreement text plus the name, phone and address
 * of each of the two parties. It has only getters, so callers can only read it. Its private fields
 * can be filled only by something that sets fields directly, such as a reflection-based
 * deserializer.
 */
package com.cyderia.data.module;

/**
 * 运输合作协议：正文与甲乙双方信息
 */
public class AgreeMementBean {
    /** 协议正文 */
    private String content;
    /** 甲方名称 */
    private String fullName;
    /** 甲方联系电话 */
    private String phone;
    /** 甲方地址 */
    private String address;
    /** 乙方名称 */
    private String companyName;
    /** 乙方代表人 */
    private String legalPersonName;
    /** 乙方联系电话 */
    private String linkPhone;
    /** 乙方地址 */
    private String linkAddress;

    public String getContent() {
        return content;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getLinkAddress() {
        return linkAddress;
    }
}
