/*
 * Carries one message-box entry: chat and sender details, send and deal times, freight costs as
 * text, container, yard and door details, order status, and an optional nested DataBean holding a
 * second order's cargo fields. Identity rests on sequenceNo alone, since equals and hashCode read
 * nothing else. Many int fields are exposed through Integer getters and setters, which box on read
 * and unbox on write. The outer class and DataBean both implement Serializable, so an entry and
 * its nested order can be written together with Java serialization.
 */
package com.cyderia.data.module;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MessageBoxInfo implements Serializable {

    /**
     * Primitive fields such as this one read as 0 until set, so 0 cannot be told apart from a
     * missing value; only hideSenderFlag and source, being Integer, stay null.
     */
    private int starLevel;
    /**
     * Stored as int but read and written through Integer accessors, as are messageType,
     * storageType, positionType, lclType, boxSizeType and doubleBracketType.
     */
    private int paymentMethod;
    private String chatName;
    /**
     * Both this and sendTime are plain text; nothing here parses or compares them, so their format
     * is whatever the caller stored.
     */
    private String briefSendTime;
    /**
     * messageType exists both here and in DataBean, as int here and Integer there; each object
     * keeps its own value and neither class copies it to the other.
     */
    private int messageType;
    /**
     * The only field that equals and hashCode read. Changing it while the object is a HashSet
     * member or HashMap key leaves it filed under its old hash, so lookups and removals miss it.
     */
    private String sequenceNo;
    /**
     * Cost fields are Strings and no arithmetic happens in this class; only
     * freightCostDesensitized is a BigDecimal.
     */
    private String freightCost;
    private String boxUpDownCost;
    private String actualFreightCost;
    private String dealTime;
    private String startTime;
    private String messageContent;
    private String messageContentHighLight;
    private String userId;
    private String sendTime;
    private int storageType;
    private String memo;
    private int positionType;
    private int lclType;
    private int orderStatus;
    private int boxSizeType;
    private String suitcaseYard;//提柜场
    private String returnYard;//送柜场
    private String boxType;//箱套
    /**
     * A primitive double exposed as Double: getWeight boxes it and never returns null, while
     * setWeight unboxes its argument, so passing a null Double, such as an unset DataBean weight,
     * throws NullPointerException.
     */
    private double weight;//重量
    private String doorName;//门名称
    private String doorArea;//门位置描述
    /**
     * An int behind Integer accessors; doubleBracketOrder and totalFreightCost sit beside it, but
     * nothing in this class ties their values together.
     */
    private int doubleBracketType;//双开箱类型
    /**
     * Null until setDoubleBracketOrder is called; the getter returns this same DataBean reference,
     * so edits made through it change this entry.
     */
    private DataBean doubleBracketOrder;//双开箱子
    private String totalFreightCost;//双开总费用
    /**
     * Boxed, so it stays null when never set, unlike the primitive fields; check for null before
     * unboxing it.
     */
    private Integer hideSenderFlag; //是否匿名
    private Integer source;//来源
    private String chatNameDesensitized;//脱敏用户名
    /**
     * Held as BigDecimal, so it keeps exact decimal digits, while the freightCost field beside it
     * is a String.
     */
    private BigDecimal freightCostDesensitized;//脱敏费用
    private String createTime;//创建时间
    /**
     * Unlike most ints here, orderType keeps int on both accessors, matching DataBean.orderType.
     */
    private int orderType;
    private String vehicleLength;
    private String vehicleModel;

    //隐身数组 保密数组
    private List<String> invisibleUserList;
    /**
     * Both lists are stored and returned by reference with no copy, and stay null until their
     * setters run, so changing a returned list changes this entry. The list object set here must
     * itself be Serializable for Java serialization of the entry to succeed.
     */
    private List<String> visibleUserList;

    public Integer getHideSenderFlag() {
        return hideSenderFlag;
    }

    public void setHideSenderFlag(Integer hideSenderFlag) {
        this.hideSenderFlag = hideSenderFlag;
    }

    public List<String> getInvisibleUserList() {
        return invisibleUserList;
    }

    public void setInvisibleUserList(List<String> invisibleUserList) {
        this.invisibleUserList = invisibleUserList;
    }

    public List<String> getVisibleUserList() {
        return visibleUserList;
    }

    public void setVisibleUserList(List<String> visibleUserList) {
        this.visibleUserList = visibleUserList;
    }

    /**
     * Leaves every field at its default: 0 for the ints, 0.0 for weight, and null for the Strings,
     * lists, BigDecimal, Integer fields and doubleBracketOrder.
     */
    public MessageBoxInfo() {
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getChatNameDesensitized() {
        return chatNameDesensitized;
    }

    public void setChatNameDesensitized(String chatNameDesensitized) {
        this.chatNameDesensitized = chatNameDesensitized;
    }

    public BigDecimal getFreightCostDesensitized() {
        return freightCostDesensitized;
    }

    public void setFreightCostDesensitized(BigDecimal freightCostDesensitized) {
        this.freightCostDesensitized = freightCostDesensitized;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMessageContentHighLight() {
        return messageContentHighLight;
    }

    public void setMessageContentHighLight(String messageContentHighLight) {
        this.messageContentHighLight = messageContentHighLight;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getBriefSendTime() {
        return briefSendTime;
    }

    public void setBriefSendTime(String briefSendTime) {
        this.briefSendTime = briefSendTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * Autoboxes the int field, so this never returns null; an unset storageType reads as 0.
     */
    public Integer getStorageType() {
        return storageType;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException here; the same
     * holds for every other Integer setter backed by an int field.
     */
    public void setStorageType(Integer storageType) {
        this.storageType = storageType;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(String freightCost) {
        this.freightCost = freightCost;
    }

    public String getBoxUpDownCost() {
        return boxUpDownCost;
    }

    public void setBoxUpDownCost(String boxUpDownCost) {
        this.boxUpDownCost = boxUpDownCost;
    }

    public String getActualFreightCost() {
        return actualFreightCost;
    }

    public void setActualFreightCost(String actualFreightCost) {
        this.actualFreightCost = actualFreightCost;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSuitcaseYard() {
        return suitcaseYard;
    }

    public void setSuitcaseYard(String suitcaseYard) {
        this.suitcaseYard = suitcaseYard;
    }

    public String getReturnYard() {
        return returnYard;
    }

    public void setReturnYard(String returnYard) {
        this.returnYard = returnYard;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public Integer getBoxSizeType() {
        return boxSizeType;
    }

    public void setBoxSizeType(Integer boxSizeType) {
        this.boxSizeType = boxSizeType;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDoorArea() {
        return doorArea;
    }

    public void setDoorArea(String doorArea) {
        this.doorArea = doorArea;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getPositionType() {
        return positionType;
    }

    public void setPositionType(Integer positionType) {
        this.positionType = positionType;
    }

    public Integer getLclType() {
        return lclType;
    }

    public void setLclType(Integer lclType) {
        this.lclType = lclType;
    }

    public Integer getDoubleBracketType() {
        return doubleBracketType;
    }

    public void setDoubleBracketType(Integer doubleBracketType) {
        this.doubleBracketType = doubleBracketType;
    }

    public String getTotalFreightCost() {
        return totalFreightCost;
    }

    public void setTotalFreightCost(String totalFreightCost) {
        this.totalFreightCost = totalFreightCost;
    }

    public DataBean getDoubleBracketOrder() {
        return doubleBracketOrder;
    }

    public void setDoubleBracketOrder(DataBean doubleBracketOrder) {
        this.doubleBracketOrder = doubleBracketOrder;
    }

    @Override
    public String toString() {
        // Prints only sequenceNo, memo and messageContent. For sequenceNo A1, memo unset and
        // content hi, it yields MessageBoxInfo{sequenceNo='A1', memo='null', messageContent='hi'},
        // since string concatenation renders null as null.
        return "MessageBoxInfo{" +
                "sequenceNo='" + sequenceNo + '\'' +
                ", memo='" + memo + '\'' +
                ", messageContent='" + messageContent + '\'' +
                '}';
    }

    /**
     * Static nested, so it holds no reference to an enclosing MessageBoxInfo and can be built on
     * its own. Its fields reuse the outer names, but numeric ones such as weight, boxSizeType and
     * messageType are boxed and stay null when absent, whereas the outer primitives read 0. It
     * does not override equals or hashCode, so two DataBeans compare by identity.
     */
    public static class DataBean implements Serializable {
        private int orderType;
        private String vehicleLength;//车长
        private String vehicleModel;//车型

        private Double weight;//重量
        private String startTime;
        private String suitcaseYard;//提柜场
        private String returnYard;//送柜场
        private String freightCost; //运费
        private String boxUpDownCost;//装卸费用
        private String actualFreightCost;//实际运费
        private Integer boxSizeType;//箱型

        private String boxType;//箱套
        private BigDecimal freightCostDesensitized;//脱敏费用
        private Integer messageType;
        private Integer positionType;//入口方位
        private String doorArea;//方位描述
        private String doorName;//门名称
        private Integer lclType; //零担类型
        private String memo;//备注描述

        /**
         * Returns the primitive orderType, 0 when unset, while the other numeric getters in
         * DataBean can return null.
         */
        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public BigDecimal getFreightCostDesensitized() {
            return freightCostDesensitized;
        }

        public void setFreightCostDesensitized(BigDecimal freightCostDesensitized) {
            this.freightCostDesensitized = freightCostDesensitized;
        }

        public Integer getMessageType() {
            return messageType;
        }

        public void setMessageType(Integer messageType) {
            this.messageType = messageType;
        }

        public String getFreightCost() {
            return freightCost;
        }

        public void setFreightCost(String freightCost) {
            this.freightCost = freightCost;
        }

        public String getBoxUpDownCost() {
            return boxUpDownCost;
        }

        public void setBoxUpDownCost(String boxUpDownCost) {
            this.boxUpDownCost = boxUpDownCost;
        }

        public String getActualFreightCost() {
            return actualFreightCost;
        }

        public void setActualFreightCost(String actualFreightCost) {
            this.actualFreightCost = actualFreightCost;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getSuitcaseYard() {
            return suitcaseYard;
        }

        public void setSuitcaseYard(String suitcaseYard) {
            this.suitcaseYard = suitcaseYard;
        }

        public String getReturnYard() {
            return returnYard;
        }

        public void setReturnYard(String returnYard) {
            this.returnYard = returnYard;
        }

        public String getBoxType() {
            return boxType;
        }

        public void setBoxType(String boxType) {
            this.boxType = boxType;
        }

        public Integer getBoxSizeType() {
            return boxSizeType;
        }

        public void setBoxSizeType(Integer boxSizeType) {
            this.boxSizeType = boxSizeType;
        }

        public Double getWeight() {
            return weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public String getDoorName() {
            return doorName;
        }

        public void setDoorName(String doorName) {
            this.doorName = doorName;
        }

        public String getDoorArea() {
            return doorArea;
        }

        public void setDoorArea(String doorArea) {
            this.doorArea = doorArea;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Integer getPositionType() {
            return positionType;
        }

        public void setPositionType(Integer positionType) {
            this.positionType = positionType;
        }

        public Integer getLclType() {
            return lclType;
        }

        public void setLclType(Integer lclType) {
            this.lclType = lclType;
        }
    }

    /**
     * Hashes sequenceNo alone, which keeps it consistent with equals: entries with equal
     * sequenceNo land in the same bucket, so a HashSet keeps only one of them.
     */
    public int hashCode() {
        return sequenceNo.hashCode();
    }

    /**
     * Returns false for null, for an object of another type, or when only one of the two
     * sequenceNo values is set.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageBoxInfo)) return false;
        String other = ((MessageBoxInfo) o).sequenceNo;
        // Two entries whose sequenceNo values are both null count as equal; otherwise the strings
        // are compared by content, not by reference.
        return other == null ? sequenceNo == null : other.equals(sequenceNo);
    }

}
