/*
 * Wraps one contact phone offered when publishing, together with UI state. The only constructor
 * takes the number, and there is no setter for it, so the number is fixed after construction.
 * Type, position and selection can change and start at 0, 0 and false.
 */
package com.cyderia.data.module;

/**
 * 发布信息时可选的联系电话
 */
public class PhoneInfo {
    /** 电话 */
    private String phone;
    /** 类型：0 手机，1 座机 */
    private int phoneType;
    /** 位置 */
    private int position;
    /** 是否选中 */
    private boolean selected;

    public PhoneInfo(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneType() {
        return phoneType;
    }

    /**
     * A phoneType left unset stays 0, which the field comment maps to mobile.
     */
    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
