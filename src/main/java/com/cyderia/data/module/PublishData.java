/*
 * Mutable record for one posting that describes either a vehicle or a load of goods, with type
 * meant to hold TYPE_CAR or TYPE_GOODS. All fields are public and are read and written directly.
 * The class has two methods: formatTo turns the comma-separated to string into ints through
 * ParseUtils, and toString writes out every field as one string.
 */
package com.cyderia.data.module;

import com.cyderia.util.ParseUtils;

public class PublishData {

    /**
     * 车辆
     */
    public static final int TYPE_CAR = 1;

    /**
     * 货物
     */
    public static final int TYPE_GOODS = 2;

    /**
     * 货或车
     */
    public int type;

    public long id;
    /**
     * content has no default, unlike most String fields here, so it stays null until assigned and
     * toString prints it as null.
     */
    public String content;

    public int put;

    public int first;

    // 出发地
    public int from;
    // 目的地
    public String to = "";

    // 出发地附加
    public String fromEx = "";
    // 目的地附加
    public String toEx = "";

    // 货物
    public String goodsName = ""; //货物名称
    public float goodsNumber; //货物数量
    /**
     * A second quantity kept beside goodsNumber; carLengthTo and carLoadTo follow the same
     * pairing, and nothing in this class checks how the two values of a pair relate.
     */
    public float goodsNumberTo; //货物数量
    public String goodsUint = ""; //货物单位
    public float goodsSizeLength; //尺寸长
    public float goodsSizeWidth; //尺寸宽
    public float goodsSizeHeight; //尺寸高

    public float goodsFreight; //运费
    public String goodsFreightUint = "";

    // 车辆
    public float carLength; //车长
    public float carLengthTo;
    /**
     * A text form of car length kept apart from the floats carLength and carLengthTo; the class
     * derives none of these from the others, so each must be set on its own.
     */
    public String carLengthString = "";
    public float carLoad; //车载
    public float carLoadTo;
    public String carName = "";
    public int carNumber;

    public String remark = "";
    public String phone = "";

    public int hash;
    /**
     * Like content, time starts as null.
     */
    public String time;
    public int reSendTimeInterval; //重新发送一次需要的间隔
    public int reSendTimes; //需要重新发送的次数

    /**
     * Held separately from the time string; nothing in this class derives one from the other or
     * keeps them in step.
     */
    public long timeMillis;

    public boolean isSimple;

    public int[] formatTo() {
        // Passes to with "," as the separator to ParseUtils.splitToInts, so to holds a list while
        // from is a single int. to starts as "" rather than null, so the call gets a non-null
        // string unless a caller assigns null.
        return ParseUtils.splitToInts(to, ",");
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so a null String field prints as null. Floats use Java's
        // default formatting, for example 12.5, or 0.0 when unset.
        return "PublishData{" +
                "id=" + id +
                ", put=" + put +
                ", from=" + from +
                ", to='" + to + '\'' +
                ", fromEx='" + fromEx + '\'' +
                ", toEx='" + toEx + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNumber=" + goodsNumber +
                ", goodsNumberTo=" + goodsNumberTo +
                ", goodsUint='" + goodsUint + '\'' +
                ", goodsSizeLength=" + goodsSizeLength +
                ", goodsSizeWidth=" + goodsSizeWidth +
                ", goodsSizeHeight=" + goodsSizeHeight +
                ", goodsFreight=" + goodsFreight +
                ", goodsFreightUint='" + goodsFreightUint + '\'' +
                ", carLength=" + carLength +
                ", carLengthTo=" + carLengthTo +
                ", carLengthString='" + carLengthString + '\'' +
                ", carLoad=" + carLoad +
                ", carLoadTo=" + carLoadTo +
                ", carName='" + carName + '\'' +
                ", carNumber=" + carNumber +
                ", remark='" + remark + '\'' +
                ", phone='" + phone + '\'' +
                ", first=" + first +
                ", type=" + type +
                ", hash=" + hash +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", reSendTimeInterval=" + reSendTimeInterval +
                ", reSendTimes=" + reSendTimes +
                ", timeMillis=" + timeMillis +
                ", isSimple=" + isSimple +
                '}';
    }

}
