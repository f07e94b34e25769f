/*
 * Holds a cargo listing's detail: the message and its storage location, the publisher's profile
 * and contact numbers, and a list of the orders it carries. Both the outer class and its nested
 * order class implement Serializable. Serializing the outer object also writes the list of
 * OrderInfoClass elements, and a non-serializable element would make that throw
 * NotSerializableException. The class has getters only and nothing assigns a field, so values must
 * be set from outside. Several fields use different types from similar fields elsewhere, such as
 * the String starLevel, so read each getter's type before comparing.
 */
package com.cyderia.data.module;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 货源信息详情（发布人、联系方式与运单）
 */
public class PXUserInfo implements Serializable {
    /** 信息内容 */
    private String msg;
    /** 发布时间 */
    private String releaseTime;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 存储类型 */
    private int storageType;
    /** 开单地区编号 */
    private String billAreaId;
    /** 终端服务 */
    private String terminalService;
    /** 信息来源，3 时不显示发布人 */
    private int orderSource;
    /** 是否首次抢单：1 是 */
    private int isFirstApplyOrder;
    /** 运费 */
    private String freight;
    /** 接单人 */
    private String receiveName;
    /** 运单 */
    private List<OrderInfoClass> orderInfoClass;
    /** 用户编号 */
    private String userCode;
    /** 名称 */
    private String chatName;
    /** 联系人 */
    private String fullName;
    /** 公司 */
    private String companyName;
    /** 地址 */
    private String address;
    /** 实名认证：1 已认证 */
    private String useState;
    /** 星级 */
    private String starLevel;
    /** 好评率 */
    private String praiseRate;
    /** 成交数 */
    private String dealNum;
    /** 发单数 */
    private String sendBillNum;
    /** QQ 号 */
    private String qq;
    /** 电话1 */
    private String phone1;
    /** 电话2 */
    private String phone2;
    /** 电话3 */
    private String phone3;
    /** 电话4 */
    private String phone4;
    /** 手机1 */
    private String mobile1;
    /** 手机2 */
    private String mobile2;
    /** 手机3 */
    private String mobile3;
    /** 手机4 */
    private String mobile4;

    public String getMsg() {
        return msg;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getDbName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public int getStorageType() {
        return storageType;
    }

    public String getBillAreaId() {
        return billAreaId;
    }

    public String getTerminalService() {
        return terminalService;
    }

    /**
     * orderSource is an int, so a missing value reads as 0. Only the value 3 hides the publisher,
     * per the field comment.
     */
    public int getOrderSource() {
        return orderSource;
    }

    /**
     * isFirstApplyOrder is also an int defaulting to 0, which reads as "not first".
     */
    public int getIsFirstApplyOrder() {
        return isFirstApplyOrder;
    }

    /**
     * freight is text, while each OrderInfoClass carries yunfei and actualcost as BigDecimal. To
     * compare them, convert this value with new BigDecimal(freight).
     */
    public String getFreight() {
        return freight;
    }

    public String getReceiveName() {
        return receiveName;
    }

    /**
     * The getter returns the list field itself, which is null when unset, so null-check it before
     * iterating. Changes a caller makes to the list change this object.
     */
    public List<OrderInfoClass> getOrderInfoClass() {
        return orderInfoClass;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getChatName() {
        return chatName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * useState is text; only "1" means verified, so test with "1".equals(getUseState()).
     */
    public String getUseState() {
        return useState;
    }

    /**
     * Star level, praise rate, deal count and bill count are all Strings. Parse them, for example
     * Integer.parseInt("12"), before comparing them as numbers.
     */
    public String getStarLevel() {
        return starLevel;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public String getDealNum() {
        return dealNum;
    }

    public String getSendBillNum() {
        return sendBillNum;
    }

    public String getQq() {
        return qq;
    }

    /**
     * The four landline and four mobile numbers are fixed slots rather than a list. Any slot may
     * be null or empty, so a caller must check each one on its own.
     */
    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public String getPhone4() {
        return phone4;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getMobile3() {
        return mobile3;
    }

    public String getMobile4() {
        return mobile4;
    }

    /**
     * 信息下的一单
     */
    public static class OrderInfoClass implements Serializable {
        /** 运单类型 */
        private String orderType;
        /** 装货/做箱时间 */
        private String startTime;
        /** 货物类型 */
        private String goodsType;
        /** 货物名称 */
        private String goodsName;
        /** 箱型 */
        private String boxType;
        /** 位置 */
        private String position;
        /** 货重（吨） */
        private String wight;
        /** 车型 */
        private String vehicleModel;
        /** 车长 */
        private String vehicleLength;
        /** 提箱堆场 */
        private String suitcaseYard;
        /** 还箱堆场 */
        private String returnYard;
        /** 门点地址 */
        private String doorAddress;
        /** 备注 */
        private String memoMsg;
        /** 运费 */
        private BigDecimal yunfei;
        /** 实际运费 */
        private BigDecimal actualcost;
        /** 上下货费用 */
        private String getOnAndOffFee;
        /** 结算方式：0 线下，1 本平台代结，2 线上 */
        private int isSettleCarriage;
        /** 是否隐藏发单人：1 隐藏 */
        private Integer hideSenderFlag;

        /**
         * OrderInfoClass is one order inside the listing. Its getters read private fields that
         * nothing in the class assigns, so every value depends on outside population.
         */
        public String getOrderType() {
            return orderType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getBoxType() {
            return boxType;
        }

        public String getPosition() {
            return position;
        }

        public String getWight() {
            return wight;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getVehicleLength() {
            return vehicleLength;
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

        public String getMemoMsg() {
            return memoMsg;
        }

        /**
         * yunfei and actualcost are BigDecimal and may be null. Compare them with compareTo; for
         * example, 100 and 100.00 give compareTo 0, while equals gives false.
         */
        public BigDecimal getYunfei() {
            return yunfei;
        }

        public BigDecimal getActualcost() {
            return actualcost;
        }

        /**
         * The property name itself starts with "get", which is why the getter is
         * getGetOnAndOffFee. JavaBeans introspection maps this name back to the property
         * getOnAndOffFee.
         */
        public String getGetOnAndOffFee() {
            return getOnAndOffFee;
        }

        /**
         * This int defaults to 0, which by the field comment means offline settlement, so an unset
         * value cannot be told apart from a real 0.
         */
        public int getIsSettleCarriage() {
            return isSettleCarriage;
        }

        /**
         * hideSenderFlag is a boxed Integer. Null means unset, so compare with
         * Integer.valueOf(1).equals(flag) rather than unboxing.
         */
        public Integer getHideSenderFlag() {
            return hideSenderFlag;
        }
    }
}
