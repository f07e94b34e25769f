/*
 * Groups eleven String fields, each with a plain getter and setter: blno, uid, rtk and un, a box
 * id, three measurement values and three photo or signature strings. Setters store values
 * unchanged, so every field is null until it is set.
 */
package com.cyderia.data.module.reqeuest;

public class DriverUpdateRequestBean {
    private String blno;
    private String uid;
    private String rtk;
    private String un;
    private String boxId;//菜鸟箱子id
    /**
     * num, gweight and size are Strings, so no unit, numeric parsing or range check happens here,
     * and a non-numeric value is stored as given.
     */
    private String num;//体积
    private String gweight;//重量
    private String size;//尺寸
    private String cartonPhoto;//箱子图片
    private String titlesPhoto;//资料图片
    /**
     * Held as one String like cartonPhoto and titlesPhoto; this class does not encode or check
     * image data.
     */
    private String driverSignature;//司机签名

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBlno() {
        return blno;
    }

    public void setBlno(String blno) {
        this.blno = blno;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGweight() {
        return gweight;
    }

    public void setGweight(String gweight) {
        this.gweight = gweight;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCartonPhoto() {
        return cartonPhoto;
    }

    public void setCartonPhoto(String cartonPhoto) {
        this.cartonPhoto = cartonPhoto;
    }

    public String getTitlesPhoto() {
        return titlesPhoto;
    }

    public void setTitlesPhoto(String titlesPhoto) {
        this.titlesPhoto = titlesPhoto;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getDriverSignature() {
        return driverSignature;
    }

    public void setDriverSignature(String driverSignature) {
        this.driverSignature = driverSignature;
    }
}
