/*
 * Pairs an int image type with an int resource id, both stored without checks and both reading 0
 * until set.
 */
package com.cyderia.data.module;

public class EvaluateDrawableMode {

    private int imageType;
    private int resourceId;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
