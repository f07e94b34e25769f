/*
 * Picker entry made of up to four strings; any field a constructor does not take stays null, and
 * there are no setters to change the fields afterwards.
 */
package com.cyderia.ydt.common.model;

/**
 * The title has no getter of its own and is exposed only through IPickerItem.getTitle().
 */
public class ListItem implements wheel.picker.core.entity.IPickerItem {
    private String title;
    private String subtitle;
    private String detail;
    private String extra;

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * The two-argument form leaves detail and extra null.
     */
    public ListItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public String getTitle() {
        return title;
    }


    public ListItem(String title, String subtitle, String detail, String extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * The three-argument form leaves only extra null.
     */
    public ListItem(String title, String subtitle, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
