/*
 * A region entry with public id, name and level fields plus private selected, add and delete
 * flags; it can be serialized, cloned and printed.
 */
package com.cyderia.data.module;

import java.io.Serializable;

public class LocationItem implements Serializable, Cloneable {

    public int id;

    /**
     * 地区名称
     **/
    public String name;

    /**
     * 全名
     **/
    public String fullName;

    /**
     * 是否一级地区
     **/
    public int loc;

    /**
     * 是否城市
     **/
    public int iscity;

    /**
     * 省份id
     **/
    public int site;

    /**
     * Private flags that clone copies along with the public fields, so a copy starts with the same
     * flag values as its source.
     */
    private boolean isSelected;
    private boolean canAdded;
    private boolean canDeleted;


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isCanAdded() {
        return canAdded;
    }

    public void setCanAdded(boolean canAdded) {
        this.canAdded = canAdded;
    }

    public boolean isCanDeleted() {
        return canDeleted;
    }

    public void setCanDeleted(boolean canDeleted) {
        this.canDeleted = canDeleted;
    }

    /**
     * Shallow copy through Object.clone: ints and booleans are copied, while name and fullName end
     * up shared, which has no effect on either copy because Strings are immutable.
     */
    @Override
    public LocationItem clone() {
        try {
            return (LocationItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached in practice, since the class implements Cloneable, so callers need not
            // expect clone to return null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lists every field, flags included, with name and fullName in single quotes; a null name
     * prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "LocationItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", fullName='" + fullName + '\'' +
                ", loc=" + loc +
                ", iscity=" + iscity +
                ", site=" + site +
                ", isSelected=" + isSelected +
                ", canAdded=" + canAdded +
                ", canDeleted=" + canDeleted +
                '}';
    }
}
