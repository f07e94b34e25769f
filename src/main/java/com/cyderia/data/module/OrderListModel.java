/*
 * Holds one entry of the user's waybill list, covering identifiers, storage location, parties,
 * vehicle, route, fees and many status flags. It is read-only here: there are getters only, and
 * nothing in the class assigns a field. It implements Serializable, and all its field types
 * (String, int, Integer, BigDecimal) are serializable too, so an instance can be written with Java
 * serialization. Most codes and amounts are Strings, so callers must compare and parse them as
 * text.
 */
package com.cyderia.data.module;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 运单（我的运单列表的一项）
 */
public class OrderListModel implements Serializable {
    /** 运单编号 */
    private String msgId;
    /** 信息编号 */
    private String messageId;
    /** 运单编号（展示用） */
    private String serialNum;
    /** 信息序号 */
    private String sequenceNo;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 信息库名 */
    private String msgdbName;
    /** 箱号 */
    private String boxId;
    /** 接单申请编号 */
    private String applyId;
    /** 费用调整申请编号 */
    private String applyFeeId;
    /** 业务类型 */
    private String type;
    /** 运单类型：3 散货 */
    private String orderType;
    /** 类别 */
    private String cat;
    /** 运单状态 */
    private String status;
    /** 接单状态 */
    private String applyStatus;
    /** 运单状态：10 已完成 */
    private String waybillState;
    /** 信息内容 */
    private String content;
    /** 备注 */
    private String memo;
    /** 备注 */
    private String memoMsg;
    /** 发布时间 */
    private String releaseTime;
    /** 装货/做箱时间 */
    private String startTime;
    /** 成交时间 */
    private String dealTime;
    /** 完成时间 */
    private String inportTime;
    /** 到厂时间 */
    private String arrivalFactoryTime;
    /** 倒计时（毫秒） */
    private String countDownTime;
    /** 发单人编号 */
    private String senderId;
    /** 发单人 */
    private String senderFullName;
    /** 发单人电话 */
    private String senderPhone;
    /** 联系人 */
    private String fullName;
    /** 名称 */
    private String chatName;
    /** 司机编号 */
    private String driverid;
    /** 司机姓名 */
    private String driverName;
    /** 车牌号 */
    private String plateNumber;
    /** 车长 */
    private String vehicleLength;
    /** 车型 */
    private String vehicleModel;
    /** 箱型 */
    private String boxTtype;
    /** 货重（吨） */
    private String wight;
    /** 位置 */
    private String position;
    /** 提箱堆场 */
    private String suitcaseYard;
    /** 还箱堆场 */
    private String returnYard;
    /** 门点地址 */
    private String doorAddress;
    /** 工厂地址 */
    private String factoryaddress;
    /** 运费 */
    private String yunfei;
    /** 调整费用 */
    private String fee;
    /** 发单方申请的运费 */
    private String sendApplyYunFei;
    /** 服务费 */
    private String serviceFee;
    /** 到手运费 */
    private BigDecimal accountArrivalFee;
    /** 调价类型：1 待确认 */
    private String modifyPriceType;
    /** 是否已确认：1 已确认 */
    private String isMakeSure;
    /** 发单方是否已确认：1 已确认 */
    private String senderIsMakeSure;
    /** 结算方式：0 线下，1 线上，2 平台代结 */
    private String isSettleCarriage;
    /** 是否线下结账：1 是 */
    private int offlineCheckout;
    /** 支付状态 */
    private String paymentStatus;
    /** 提现状态 */
    private String withdrawalStatus;
    /** 提现提示 */
    private String withdrawalTips;
    /** 是否显示提现提示：1 显示 */
    private String withdrawalTipsVisible;
    /** 提现拒绝原因 */
    private String withdrawalRemark;
    /** 提现完成时间 */
    private String withdrawalCompleteTime;
    /** 消费金收款状态 */
    private int consumeFundPayeeStatus;
    /** 消费金能否提现：1 能 */
    private int consumeFundWithdrawEnabled;
    /** 发单方退单状态 */
    private String chargeBackSender;
    /** 接单方退单状态 */
    private String chargeBackReceipt;
    /** 评价状态：0 未评价 */
    private String appraiseStatus;
    /** 投诉状态：0 未投诉 */
    private String complaintStatus;
    /** 审核状态：-1 未通过 */
    private Integer auditStatus;
    /** 审核说明 */
    private String auditRemarks;
    /** 星级 */
    private int startLevel;
    /** 起点行政区划代码 */
    private String startCountrySubdivisionCode;
    /** 起点 */
    private String startLocationText;
    /** 起点纬度 */
    private String startLatitude;
    /** 起点经度 */
    private String startLongitude;
    /** 终点行政区划代码 */
    private String endCountrySubdivisionCode;
    /** 终点 */
    private String endLocationText;
    /** 终点纬度 */
    private String endLatitude;
    /** 终点经度 */
    private String endLongitude;

    /**
     * getMsgId and getMessageId read two distinct fields, as do getSerialNum and getSequenceNo; do
     * not use one in place of the other as a key.
     */
    public String getMsgId() {
        return msgId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    /**
     * The dbName and tableName values, together with boxId, have the same names and String types
     * as the setters of OrderItemDetailRequestBean. This lets a list entry fill in the fields of
     * that request.
     */
    public String getDbName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * msgdbName is a separate field from dbName and may hold a different value.
     */
    public String getMsgdbName() {
        return msgdbName;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyFeeId() {
        return applyFeeId;
    }

    public String getType() {
        return type;
    }

    /**
     * orderType is a String, so test it with "3".equals(getOrderType()), which also gives false on
     * null. Using == would compare references, not text.
     */
    public String getOrderType() {
        return orderType;
    }

    public String getCat() {
        return cat;
    }

    public String getStatus() {
        return status;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * The completed code is the text "10", not a number; "10".equals(getWaybillState()) stays
     * false when the value is null.
     */
    public String getWaybillState() {
        return waybillState;
    }

    public String getContent() {
        return content;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemoMsg() {
        return memoMsg;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getInportTime() {
        return inportTime;
    }

    public String getArrivalFactoryTime() {
        return arrivalFactoryTime;
    }

    /**
     * The countdown is milliseconds held as text. Long.parseLong("90000") gives 90 seconds, but a
     * null or empty value makes parseLong throw NumberFormatException.
     */
    public String getCountDownTime() {
        return countDownTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderFullName() {
        return senderFullName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getFullName() {
        return fullName;
    }

    public String getChatName() {
        return chatName;
    }

    public String getDriverid() {
        return driverid;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getBoxTtype() {
        return boxTtype;
    }

    /**
     * The weight is in tonnes, held as text, for example "25.5"; parse it before doing any
     * arithmetic.
     */
    public String getWight() {
        return wight;
    }

    public String getPosition() {
        return position;
    }

    public String getSuitcaseYard() {
        return suitcaseYard;
    }

    public String getReturnYard() {
        return returnYard;
    }

    public String getDoorAddress() {
        return doorAddress;
    }

    public String getFactoryaddress() {
        return factoryaddress;
    }

    /**
     * yunfei, fee, sendApplyYunFei and serviceFee are Strings, while accountArrivalFee is a
     * BigDecimal. To do arithmetic, build a BigDecimal from the text, for example new
     * BigDecimal("1200.50"). An empty string throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public String getYunfei() {
        return yunfei;
    }

    public String getFee() {
        return fee;
    }

    public String getSendApplyYunFei() {
        return sendApplyYunFei;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    /**
     * This is the only money field typed as BigDecimal here. It is an object, so it may be null;
     * check it before calling add or compareTo.
     */
    public BigDecimal getAccountArrivalFee() {
        return accountArrivalFee;
    }

    public String getModifyPriceType() {
        return modifyPriceType;
    }

    public String getIsMakeSure() {
        return isMakeSure;
    }

    public String getSenderIsMakeSure() {
        return senderIsMakeSure;
    }

    /**
     * The code is text ("0", "1" or "2" per its field comment). The field of the same name in
     * PXUserInfo.OrderInfoClass is an int whose comment maps 1 and 2 the other way round, so check
     * which class a value came from.
     */
    public String getIsSettleCarriage() {
        return isSettleCarriage;
    }

    /**
     * offlineCheckout is a primitive int, so a missing value reads as 0, which is the same as "not
     * offline".
     */
    public int getOfflineCheckout() {
        return offlineCheckout;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public String getWithdrawalTips() {
        return withdrawalTips;
    }

    public String getWithdrawalTipsVisible() {
        return withdrawalTipsVisible;
    }

    public String getWithdrawalRemark() {
        return withdrawalRemark;
    }

    public String getWithdrawalCompleteTime() {
        return withdrawalCompleteTime;
    }

    /**
     * Both consume-fund values are ints that default to 0 when unset; only 1 enables withdrawal,
     * per the field comment.
     */
    public int getConsumeFundPayeeStatus() {
        return consumeFundPayeeStatus;
    }

    public int getConsumeFundWithdrawEnabled() {
        return consumeFundWithdrawEnabled;
    }

    public String getChargeBackSender() {
        return chargeBackSender;
    }

    public String getChargeBackReceipt() {
        return chargeBackReceipt;
    }

    public String getAppraiseStatus() {
        return appraiseStatus;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    /**
     * auditStatus is a boxed Integer and may be null. A test such as getAuditStatus() == -1
     * unboxes the value and throws NullPointerException on null, so null-check it first or use
     * Integer.valueOf(-1).equals(...).
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemarks() {
        return auditRemarks;
    }

    /**
     * The star level is an int here, while PXUserInfo holds its star level as a String.
     */
    public int getStartLevel() {
        return startLevel;
    }

    /**
     * Start and end each carry a subdivision code, a text label and coordinates, all as Strings.
     */
    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    /**
     * The coordinates are decimal degrees as text. Double.parseDouble("31.23") gives 31.23, and
     * null or empty text throws an exception, so check before plotting.
     */
    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }
}
