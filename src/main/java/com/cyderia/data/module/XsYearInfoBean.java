/*
 * Mutable holder for page data keyed by a plate-number string, with a date string, an image string
 * and a type string, each stored and returned unchanged by its getter and setter, null included.
 */
package com.cyderia.data.module;

public class XsYearInfoBean {
    //副页信息
    private String xsz_PlateNumber;//号牌号码
    private String xsz_AnnualReviewDate;//截至日期
    private String imageN;//副页背面图片

    /**
     * No allowed values are enforced here.
     */
    private String type;//图片正反面确定

    public String getXsz_AnnualReviewDate() {
        return xsz_AnnualReviewDate;
    }

    public void setXsz_AnnualReviewDate(String xsz_AnnualReviewDate) {
        this.xsz_AnnualReviewDate = xsz_AnnualReviewDate;
    }

    public String getImageN() {
        return imageN;
    }

    public void setImageN(String imageN) {
        this.imageN = imageN;
    }

    public String getXsz_PlateNumber() {
        return xsz_PlateNumber;
    }

    public void setXsz_PlateNumber(String xsz_PlateNumber) {
        this.xsz_PlateNumber = xsz_PlateNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
