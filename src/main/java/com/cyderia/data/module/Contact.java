/*
 * Represents a contact list row that is either a person with a name and number or a letter header;
 * isTip tells the two apart by checking whether number is null.
 */
package com.cyderia.data.module;

/**
 * 描述:联系人类
 */
public class Contact {
    /**
     * 首字母
     */
    public String letter;
    /**
     * 联系人姓名
     */
    public String name;
    /**
     * 联系人电话
     */
    public String number;

    public Contact() {
    }

    public Contact(String name) {
        this.name = name;
    }

    public Contact(String letter, String name, String number) {
        this.letter = letter;
        this.name = name;
        this.number = number;
    }

    private boolean isSelected;

    public void setSelected(boolean b) {
        isSelected = b;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Both new Contact("x") and new Contact("A", null, null) return true here, so a person saved
     * without a number also counts as a tip row.
     */
    public boolean isTip() {
        return number == null;
    }
}
