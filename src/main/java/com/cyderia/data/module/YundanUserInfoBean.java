/*
 * Mutable holder for a user's profile strings, covering names and company, rating and count
 * values, state, address, and up to three extra phone and mobile numbers. Setters store values as
 * given. Only the read side of the six phone and mobile fields differs, so a blank value set
 * through one of those setters still reads back as "". Counts and rates such as sendBillNum and
 * praiseRate are strings, so no numeric range or format is enforced.
 */
package com.cyderia.data.module;

import com.blankj.utilcode.util.StringUtils;

/**
 * The six phone and mobile getters return "" whenever StringUtils.isSpace is true for the stored value. All other
 * getters return the stored field unchanged, null included.
 */
public class YundanUserInfoBean {
    private String userName;//登录名
    private String companyName;//公司名
    private String fullName;//姓名
    private String userCode;
    private String starLevel;//星级
    private String sendBillNum;//已发单数
    private String dealNum;
    private String praiseRate;
    private String yunfei;
    private String chatName;
    private String useState;//用户状态
    private String address;
    private String mobile3;//额外电话3
    private String mobile2;//额外电话2
    private String mobile1;//额外电话1
    private String phone3;//额外车场电话3
    private String phone2;//额外车场电话2
    private String phone1;//额外车场电话1

    public String getPhone1() {
        // When StringUtils.isSpace holds, "" is returned in place of phone1. The field itself is left unchanged,
        // so only this read is affected.
        if (StringUtils.isSpace(phone1)) {
            // StringUtils.isSpace is true for null and for strings made only of whitespace, so
            // null, "" and "   " all come back as "".
            return "";
        }
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        if (StringUtils.isSpace(phone2)) {
            // Non-blank values are not trimmed: " 12 " is returned with its spaces.
            return "";
        }
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        if (StringUtils.isSpace(phone3)) {
            // Each getter checks only its own field, so a blank phone3 does not fall back to
            // phone2 or phone1.
            return "";
        }
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public String getMobile1() {
        if (StringUtils.isSpace(mobile1)) {
            // Same rule for the mobile fields. For example, mobile1 set to "\t" reads back as "",
            // while "0" is returned as "0".
            return "";
        }
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        if (StringUtils.isSpace(mobile2)) {
            // Because the field is never rewritten, a null mobile2 stays null inside the object
            // even though every read returns "".
            return "";
        }
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getMobile3() {
        if (StringUtils.isSpace(mobile3)) {
            // The last of the six normalized getters; the getters below return their fields
            // directly.
            return "";
        }
        return mobile3;
    }

    public void setMobile3(String mobile3) {
        this.mobile3 = mobile3;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getUseState() {
        // Kept as a string; no list of states is checked here.
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getSendBillNum() {
        // Stored as text, so a value such as "12" is never parsed here, and a non-numeric string
        // is accepted too.
        return sendBillNum;
    }

    public void setSendBillNum(String sendBillNum) {
        this.sendBillNum = sendBillNum;
    }

    public String getDealNum() {
        return dealNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public String getPraiseRate() {
        // Text as well, so any percent sign or decimal form is left exactly as the caller set it.
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public String getYunfei() {
        // Returned as stored, with no currency or number handling.
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
