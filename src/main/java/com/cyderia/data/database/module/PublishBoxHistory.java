/*
 * Stores one post to the public box: the id and check value returned by the server, its state,
 * category, generated text and post time, the auto-repost and frequent flags, and each form field
 * entered when posting. A row is built either with the empty constructor followed by setters or
 * with the all-field constructor. It is read back through the matching getters, so a post can be
 * reposted, kept as a frequent entry or reviewed. Implementing Serializable lets a whole record be
 * passed or stored as one serialized object.
 */
package com.cyderia.data.database.module;

import java.io.Serializable;

/**
 * 公共信息箱的发布记录（greenDAO 实体，表 PUBLISH_BOX_HISTORY）：发布时填写的各项与生成的正文，
 * 用于重发、常用信息和查看浏览记录。
 */
public class PublishBoxHistory implements Serializable {
    /** 信息编号（发布成功后服务端返回的 id） */
    private Long id;
    /** 服务端返回的校验值，改状态时回传 */
    private int hash;
    /** 状态：0 发布中 */
    private int state;
    /** 类别：4 出口，20 进口，36 转运，5 散货 */
    private int cat;
    /** 发布的信息正文 */
    private String content;
    /** 发布时间（毫秒） */
    private long putTime;
    /** 是否自动重发 */
    private boolean isAuto;
    /** 是否常用 */
    private boolean isOften;
    /** 提/还箱地区编号 */
    private int take;
    /** 提/还箱地址 */
    private String takeAddress;
    /** 起点地区编号 */
    private int from;
    /** 起点地址 */
    private String fromAddress;
    /** 终点地区编号 */
    private int to;
    /** 终点地址 */
    private String toAddress;
    /** 装货日期 */
    private String loadTime;
    /** 装货时段 */
    private String loadSubTime;
    /** 货重 */
    private String load;
    /** 货重单位 */
    private String loadUnit;
    /** 运费 */
    private String freight;
    /** 运费单位 */
    private String freightUnit;
    /** 箱型 */
    private String box;
    /** 备注 */
    private String remark;

    /**
     * Builds a record field by field through the setters; id stays null and every numeric and
     * boolean field starts at zero or false until set.
     */
    public PublishBoxHistory() {
    }

    /**
     * Sets all twenty-two fields at once in declaration order. Parameters are positional, so the
     * three int region numbers (take, from and to) or any two of the many String fields can be
     * swapped without a compile error.
     */
    public PublishBoxHistory(Long id, int hash, int state, int cat, String content, long putTime,
                             boolean isAuto, boolean isOften, int take, String takeAddress, int from,
                             String fromAddress, int to, String toAddress, String loadTime,
                             String loadSubTime, String load, String loadUnit, String freight,
                             String freightUnit, String box, String remark) {
        // id is a boxed Long, so null is accepted here; the primitive fields below cannot hold
        // null.
        this.id = id;
        this.hash = hash;
        this.state = state;
        // cat should be one of the category codes listed on the field (4, 20, 36 or 5), but the
        // constructor stores any int without checking it.
        this.cat = cat;
        this.content = content;
        // putTime is taken as milliseconds, the same unit as System.currentTimeMillis(); a value
        // in seconds would be stored unchanged and read back as a time near 1970.
        this.putTime = putTime;
        this.isAuto = isAuto;
        this.isOften = isOften;
        // Each region number (take, from, to) is followed by its free-text address, so a code and
        // its address are always assigned as a pair.
        this.take = take;
        this.takeAddress = takeAddress;
        this.from = from;
        this.fromAddress = fromAddress;
        this.to = to;
        this.toAddress = toAddress;
        // The remaining fields keep the form's entries as strings, with each amount stored apart
        // from its unit (load with loadUnit, freight with freightUnit).
        this.loadTime = loadTime;
        this.loadSubTime = loadSubTime;
        this.load = load;
        this.loadUnit = loadUnit;
        this.freight = freight;
        this.freightUnit = freightUnit;
        this.box = box;
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHash() {
        return hash;
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPutTime() {
        return putTime;
    }

    public void setPutTime(long putTime) {
        this.putTime = putTime;
    }

    /**
     * The boolean accessors follow the field names, getIsAuto/setIsAuto and getIsOften/setIsOften,
     * rather than the usual isAuto() form.
     */
    public boolean getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    public boolean getIsOften() {
        return isOften;
    }

    public void setIsOften(boolean isOften) {
        this.isOften = isOften;
    }

    public int getTake() {
        return take;
    }

    public void setTake(int take) {
        this.take = take;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getLoadSubTime() {
        return loadSubTime;
    }

    public void setLoadSubTime(String loadSubTime) {
        this.loadSubTime = loadSubTime;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getLoadUnit() {
        return loadUnit;
    }

    public void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreightUnit() {
        return freightUnit;
    }

    public void setFreightUnit(String freightUnit) {
        this.freightUnit = freightUnit;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
