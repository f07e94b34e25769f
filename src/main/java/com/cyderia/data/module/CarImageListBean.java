/*
 * Holds image references for one vehicle. There is a carCertification value and three images each
 * for the xsz and dlys documents, all Strings that are null until set and passed through plain
 * getters and setters.
 */
package com.cyderia.data.module;

public class CarImageListBean {


    /**
     * Kept as text like the images, so the caller decides how to read it; nothing here parses or
     * checks it.
     */
    private String carCertification;//车辆实名认证
    private String xszImageF;    //行驶证正本
    private String xszImageB;    //行驶证副本
    private String xszImageN;    //行驶证年审证
    /**
     * The dlys trio uses the same F, B and N suffixes as the xsz trio above, so code handling one
     * set by suffix can handle the other the same way.
     */
    private String dlysImageF;
    private String dlysImageB;
    private String dlysImageN;


    public String getCarCertification() {
        return carCertification;
    }

    public void setCarCertification(String carCertification) {
        this.carCertification = carCertification;
    }

    public String getXszImageF() {
        return xszImageF;
    }

    public void setXszImageF(String xszImageF) {
        this.xszImageF = xszImageF;
    }

    public String getXszImageB() {
        return xszImageB;
    }

    public void setXszImageB(String xszImageB) {
        this.xszImageB = xszImageB;
    }

    public String getXszImageN() {
        return xszImageN;
    }

    public void setXszImageN(String xszImageN) {
        this.xszImageN = xszImageN;
    }

    public String getDlysImageF() {
        return dlysImageF;
    }

    public void setDlysImageF(String dlysImageF) {
        this.dlysImageF = dlysImageF;
    }

    public String getDlysImageB() {
        return dlysImageB;
    }

    public void setDlysImageB(String dlysImageB) {
        this.dlysImageB = dlysImageB;
    }

    public String getDlysImageN() {
        return dlysImageN;
    }

    public void setDlysImageN(String dlysImageN) {
        this.dlysImageN = dlysImageN;
    }
}
