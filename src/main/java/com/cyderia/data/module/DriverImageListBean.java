/*
 * Groups the stored paths of a driver's document images, in F/B pairs plus a third dlyscy slot,
 * alongside a driverCertification string. Every field is an independent String set and read
 * unchanged; the sample above shows the relative path form these values take.
 */
package com.cyderia.data.module;

public class DriverImageListBean {


    /**
     * sfzImageF : TMS/DRIVER/DRIVER201805/20180523182237513709202552320.jpg
     * sfzImageB : TMS/DRIVER/DRIVER201805/201805231822375320168477248.jpg
     * dlyscyImageN : TMS/DRIVER/DRIVER201805/20180523182238755023474176.jpg
     * dlyscyImageF : TMS/DRIVER/DRIVER201805/2018052318223755664813056.jpg
     * dlyscyImageB : TMS/DRIVER/DRIVER201805/20180523182240172441166208.jpg
     * jszImageF : TMS/DRIVER/DRIVER201805/201805231822404808788992.jpg
     * jszImageB : TMS/DRIVER/DRIVER201805/201805231822418638224256.jpg
     */

    private String driverCertification;
    /**
     * The F and B suffixes pair two images of one document, as in sfzImageF and sfzImageB; the
     * same pattern holds for jsz, while dlyscy adds an N slot.
     */
    private String sfzImageF;
    private String sfzImageB;
    /**
     * Third dlyscy image, stored without any link to dlyscyImageF or dlyscyImageB.
     */
    private String dlyscyImageN;
    private String dlyscyImageF;
    private String dlyscyImageB;
    private String jszImageF;
    private String jszImageB;



    /**
     * Starts null and is independent of the image paths; nothing here requires it to be set before
     * the images are read.
     */
    public String getDriverCertification() {
        return driverCertification;
    }

    public void setDriverCertification(String driverCertification) {
        this.driverCertification = driverCertification;
    }

    public String getSfzImageF() {
        return sfzImageF;
    }

    public void setSfzImageF(String sfzImageF) {
        this.sfzImageF = sfzImageF;
    }

    public String getSfzImageB() {
        return sfzImageB;
    }

    public void setSfzImageB(String sfzImageB) {
        this.sfzImageB = sfzImageB;
    }

    public String getDlyscyImageF() {
        return dlyscyImageF;
    }

    public void setDlyscyImageF(String dlyscyImageF) {
        this.dlyscyImageF = dlyscyImageF;
    }

    public String getDlyscyImageB() {
        return dlyscyImageB;
    }

    public void setDlyscyImageB(String dlyscyImageB) {
        this.dlyscyImageB = dlyscyImageB;
    }

    public String getDlyscyImageN() {
        return dlyscyImageN;
    }

    public void setDlyscyImageN(String dlyscyImageN) {
        this.dlyscyImageN = dlyscyImageN;
    }

    public String getJszImageF() {
        return jszImageF;
    }

    public void setJszImageF(String jszImageF) {
        this.jszImageF = jszImageF;
    }

    public String getJszImageB() {
        return jszImageB;
    }

    public void setJszImageB(String jszImageB) {
        this.jszImageB = jszImageB;
    }


}
