package com.cyderia.data.module;

import java.io.Serializable;
import java.util.List;

public class SearchItem implements Serializable {


    /**
     * Equality and hashing use sequenceNo, not this id.
     */
    public long id;// PK
    public int cat;// 0，拖车；1，货物
    public int put;// 0，置顶；
    public int type; // 发货:1; 提货:2
    public int from;
    public int to;
    public String toex; // 2:不出京工地外运 12:治超运输车辆 13:社会车辆 14:拉煤车 21:工地场 22:工地外运
    public String gWeight; // 单车货重，单位吨
    public String freight; // 运费，单位元
    public String remarks; // 备注
    public String time; // 负责人，挂车地点，手机(关联用)
    public String releaseTime; //发车时间
    public String companyName; //公司名称
    public int distance; // 距离(米)长链接中的distance，有为-1
    public String count; // 数量
    public String userId; // 发布人id
    public String userName; // 发布人
    public String sequenceNo; //平台GEO表中的sequenceNo 可关联搜索表
    public String chatName; //环信聊天
    public String startTime; //发车时间
    public String boxType; //车箱类型
    public int isDeal;
    public int usridchecked; //1：表示登录用户
    public int starLevel; //星级
    public String getOnAndOffFee; //上下货费用
    public String orderType; //2表示团货
    public int isSettleCarriage; //0表示不可以，其余表示可以。
    public int isDelete;
    public int distance_motorway;
    public String content;
    public String terminalService;
    public String returnYard;
    public String suitcaseYard;
    public String doorArea;
    public int usrmsgcount; // 发布货源消息数
    public String usrreg; // 注册时间
    public String paymentStatus;//垫资状态（1：不垫资，2：全垫资，3：运费+多带垫资）
    public String isDoubleBracket;//是否为双托运 2表示是
    public String yunfei; // 否则是null      垫资运费
    public String telMsg; // 手机短号(匿名-1)
    public List<SearchPushMessageItem> bracketList;//双托运消息列表



    /**
     * Uses only sequenceNo, matching equals, so items with the same sequenceNo collapse in sets
     * and maps. sequenceNo must be non-null.
     */
    @Override
    public int hashCode() {
        return sequenceNo.hashCode();
    }

    /**
     * Compares sequenceNo only. Returns false for null, for an object of another type, or when
     * only one of the two sequenceNo values is set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchItem)) return false;
        String other = ((SearchItem) o).sequenceNo;
        return other == null ? sequenceNo == null : other.equals(sequenceNo);
    }

}
