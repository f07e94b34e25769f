/*
 * Holds the properties of one business record as a flat bean: text fields, a few primitive
 * numbers, BigDecimal amounts, loosely typed Object fields and two wildcard lists. Each property
 * is a private field with a getter and setter, and the accessors pass values through unchanged,
 * except getShippingAddress, which turns a blank stored value into an empty string. A Gson
 * annotation on importX shows that the fields are bound by reflection, and importX is given a JSON
 * key different from its Java name. No method touches any field but its own, so the accessors
 * share no state and need no call order.
 */
package com.cyderia.data.module;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization writes every non-transient field of this class. The String, BigDecimal and
 * primitive fields are always serializable. The Object and List<?> fields serialize only when the
 * value stored in them at run time is itself serializable; otherwise writeObject throws
 * NotSerializableException.
 */
public class BusinessModel implements Serializable {

    /**
     * 区域
     */
    private String code;
    /**
     * 公司
     */
    private String company;
    /**
     * 联系电话
     */
    private String number;
    /**
     * userName and userid are separate from userNamec, userIdc, usercode and userCode declared
     * elsewhere in the class. Setting one of these never fills another, so a caller must read the
     * exact field that its data source populated.
     */
    private String userName;
    private String userid;
    /**
     * 进出口
     */
    @SerializedName("import")
    private String importX;
    /**
     * 船名
     */
    private String boat;
    /**
     * 航次
     */
    private String voyage;
    /**
     * blno
     */
    private String blno;
    /**
     * 卸柜港口
     */
    private String port;
    /**
     * 起始港
     */
    private String startPort;
    /**
     * 箱型
     */
    private String equipment;
    /**
     * 冷藏温度
     */
    private int temperature;
    /**
     * 柜型
     */
    private String size;
    /**
     * 到达港
     */
    private String endPort;
    /**
     * 提柜时间
     */
    private String openTime;
    /**
     * 还柜时间
     */
    private String endTime;
    /**
     * 记账备注
     */
    private String record;
    /**
     * 备注
     */
    private String mome;
    /**
     * 联系人
     */
    private String contactname;
    /**
     * 装卸货网点
     */
    private String yard;
    /**
     * 委托
     */
    private String entrust;
    /**
     * This field has no annotation, so under Gson's default naming it is read and written under
     * the key spelled exactly userIdc. That key is distinct from userid because Gson matches keys
     * case-sensitively.
     */
    private String userIdc;

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getUserIdc() {
        return userIdc;
    }

    public void setUserIdc(String userIdc) {
        this.userIdc = userIdc;
    }

    /**
     * Declared between accessors rather than with the other fields; its position changes nothing
     * about how it is stored or bound.
     */
    private String userNamec;

    public String getUserNamec() {
        return userNamec;
    }

    public void setUserNamec(String userNamec) {
        this.userNamec = userNamec;
    }

    /**
     * 车辆纬度
     */
    private String lat;
    /**
     * 车辆经度
     */
    private String lng;
    /**
     * 与起始港相距？公里
     */
    private String distance;
    /**
     * 装卸柜网点code
     */
    private String usercode;

    /**
     * 起始点地址
     */
    private String departure;
    /**
     * 客户电话
     */
    private String customerCall;
    /**
     * 港口网点地址
     */
    private String placeName;
    private String type;
    /**
     * Typed as Object, so with Gson's defaults it is filled with whatever generic structure the
     * input holds: a list, map, string, Double or Boolean. Callers must check the runtime type
     * before casting, or a ClassCastException follows.
     */
    private Object putBoxFileList;

    /**
     * 提柜号
     */
    private String serialNumber;
    /**
     * 封条号
     */
    private String carton;
    /**
     * 室号
     */
    private String titles;
    /**
     * 创建时间
     */
    private String startTime;
    /**
     * Kept as text, so no numeric check happens when it is set. Any arithmetic needs explicit
     * parsing, and Integer.parseInt throws NumberFormatException for null, blank or non-digit
     * values.
     */
    private String num;
    /**
     * 毛重
     */
    private String gweight;
    /**
     * 货名
     */
    private String goods;
    private String wheat;
    /**
     * Like gweight, this weight value is a string. Comparing two such values as strings orders
     * them by characters, not magnitude: "10" sorts before "9".
     */
    private String tweight;
    /**
     * 额外需求
     */
    private String require;
    /**
     * 运费
     */
    private BigDecimal freight;
    /**
     * 操作人
     */
    private String theOperator;
    /**
     * A primitive int, so it starts at 0 and stays 0 when the input omits it. A caller cannot tell
     * a missing payment from an explicit 0. The same holds for the other int fields, orderStatus,
     * withdrawalStatus, state and receiptAppraise.
     */
    private int payment;
    /**
     * 联营类型
     */
    private String united;
    /**
     * 重车，空车
     */
    private String level;
    /**
     * 用户code
     */
    private String userCode;
    /**
     * 箱号
     */
    private String boxId;
    /**
     * 装卸货地址
     */
    private String doorName;
    /**
     * 发货联系人
     */
    private String contactPerson;
    /**
     * 联系方式
     */
    private String contactPhone;
    /**
     * 卸货地址
     */
    private String address;
    /**
     * 区域划分
     */
    private String doorArea;
    /**
     * 车型
     */
    private String vehicleModel;
    /**
     * 卡车长度
     */
    private String vehicleLength;
    /**
     * 货物名称
     */
    private String goodsName;

    /**
     * 货物类型
     */
    private String goodsType;
    /**
     * 货物类型code
     */
    private String goodsTypeCode;

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    /**
     * 送货地址
     */
    private String shippingAddress;

    /**
     * isSpace tests for blankness without trimming. A stored null or "   " comes back as "", while
     * a value with any non-space character, such as " A ", is returned exactly as stored,
     * surrounding spaces included. Other address getters, such as getAddress and getSendaddress,
     * do no such replacement.
     */
    public String getShippingAddress() {
        // When StringUtils.isSpace reports true for the stored value, callers get an empty string instead of the
        // raw field. Code that needs to tell the two cases apart must read the field some other
        // way.
        if (StringUtils.isSpace(shippingAddress)) {
            return "";
        }
        return shippingAddress;
    }

    /**
     * Stores the argument unchanged, null and blank values included; only the getter substitutes
     * the empty string. The field and the getter can therefore disagree, and Gson, which reads
     * fields by reflection, serializes the raw value, null included, rather than the getter's "".
     */
    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * 订单提现ID
     */
    private String withdrawalId;
    /**
     * 提现状态
     */
    private int withdrawalStatus;

    public String getWithdrawalId() {
        return withdrawalId;
    }

    public void setWithdrawalId(String withdrawalId) {
        this.withdrawalId = withdrawalId;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getImportX() {
        return importX;
    }

    public void setImportX(String importX) {
        this.importX = importX;
    }

    public String getBoat() {
        return boat;
    }

    public void setBoat(String boat) {
        this.boat = boat;
    }

    public String getVoyage() {
        return voyage;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public String getBlno() {
        return blno;
    }

    public void setBlno(String blno) {
        this.blno = blno;
    }

    /**
     * port, startPort and endPort are three independent fields. Setting one leaves the others as
     * they were, so code that needs a route must read all three.
     */
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getStartPort() {
        return startPort;
    }

    public void setStartPort(String startPort) {
        this.startPort = startPort;
    }

    public String getEndPort() {
        return endPort;
    }

    public void setEndPort(String endPort) {
        this.endPort = endPort;
    }

    /**
     * discharge, introduction, mobile and many later fields are declared only after their
     * accessors, near the end of the class. Java lets methods refer to fields declared anywhere in
     * the class body, so this order has no effect on behaviour.
     */
    public String getDischarge() {
        return discharge;
    }

    public void setDischarge(String discharge) {
        this.discharge = discharge;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getMome() {
        return mome;
    }

    public void setMome(String mome) {
        this.mome = mome;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getEntrust() {
        return entrust;
    }

    public void setEntrust(String entrust) {
        this.entrust = entrust;
    }

    /**
     * Stored as text with no parsing or range check. Any string set here, null included, comes
     * back as given, and a caller needing a number must parse it and handle the failure itself.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Also plain text. A distance such as "12.5" is not converted here, and nothing recomputes it
     * when lat or lng change.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * usercode and userCode differ only in letter case and are two separate fields. Under Gson's
     * case-sensitive key matching, each is filled only from its own key.
     */
    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getCustomerCall() {
        return customerCall;
    }

    public void setCustomerCall(String customerCall) {
        this.customerCall = customerCall;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getPutBoxFileList() {
        return putBoxFileList;
    }

    public void setPutBoxFileList(Object putBoxFileList) {
        this.putBoxFileList = putBoxFileList;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCarton() {
        return carton;
    }

    public void setCarton(String carton) {
        this.carton = carton;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getYard() {
        return yard;
    }

    public void setYard(String yard) {
        this.yard = yard;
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

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getWheat() {
        return wheat;
    }

    public void setWheat(String wheat) {
        this.wheat = wheat;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTweight() {
        return tweight;
    }

    public void setTweight(String tweight) {
        this.tweight = tweight;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    /**
     * A BigDecimal that holds its decimal value exactly, but it is null, not zero, when never set,
     * so sums must check for null before calling add. yunfei is a separate BigDecimal field, and
     * nothing here keeps the two equal.
     */
    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public String getTheOperator() {
        return theOperator;
    }

    public void setTheOperator(String theOperator) {
        this.theOperator = theOperator;
    }

    /**
     * A primitive int, so a record whose input has no temperature reports 0, the same as a genuine
     * zero reading. Code that must treat the value as absent needs some other signal.
     */
    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getUnited() {
        return united;
    }

    public void setUnited(String united) {
        this.united = united;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns the camel-case field, which is independent of usercode. Changing one through its
     * setter leaves the other untouched.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Returns the raw field, null included. Unlike getShippingAddress, it does not replace blank
     * values, so display code needs its own null handling.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDoorArea() {
        return doorArea;
    }

    public void setDoorArea(String doorArea) {
        this.doorArea = doorArea;
    }

    public String getCartonphoto() {
        return cartonphoto;
    }

    public void setCartonphoto(String cartonphoto) {
        this.cartonphoto = cartonphoto;
    }

    public String getTitlesphoto() {
        return titlesphoto;
    }

    public void setTitlesphoto(String titlesphoto) {
        this.titlesphoto = titlesphoto;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getFxstatus() {
        return fxstatus;
    }

    public void setFxstatus(String fxstatus) {
        this.fxstatus = fxstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * orderStatus is an int defaulting to 0, while status and fxstatus are Strings defaulting to
     * null. They are independent fields, and setting one never updates another.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getSendaddress() {
        return sendaddress;
    }

    public void setSendaddress(String sendaddress) {
        this.sendaddress = sendaddress;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getPrestate() {
        return prestate;
    }

    public void setPrestate(String prestate) {
        this.prestate = prestate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getYptReceiveStatus() {
        return yptReceiveStatus;
    }

    public void setYptReceiveStatus(String yptReceiveStatus) {
        this.yptReceiveStatus = yptReceiveStatus;
    }

    /**
     * A binary double, unlike the BigDecimal amounts such as freight. Decimal fractions are held
     * only approximately: 0.1 + 0.2 evaluates to 0.30000000000000004, so rounding is needed before
     * display or comparison.
     */
    public double getService() {
        return service;
    }

    public void setService(double service) {
        this.service = service;
    }

    /**
     * Stored as given and never derived here. Changing freight, service or yunfei does not alter
     * this total, and an unset value reads as 0.0.
     */
    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getEirCode() {
        return eirCode;
    }

    public void setEirCode(String eirCode) {
        this.eirCode = eirCode;
    }

    public String getDriverIdCard() {
        return driverIdCard;
    }

    public void setDriverIdCard(String driverIdCard) {
        this.driverIdCard = driverIdCard;
    }

    public String getDriverSignature() {
        return driverSignature;
    }

    public void setDriverSignature(String driverSignature) {
        this.driverSignature = driverSignature;
    }

    public String getOutFare() {
        return outFare;
    }

    public void setOutFare(String outFare) {
        this.outFare = outFare;
    }

    /**
     * Typed as Object. With Gson's default settings a JSON number becomes a Double, so an input of
     * 1001 is stored as 1001.0 and its toString prints "1001.0", while a quoted input stays a
     * String. Callers must handle both runtime types.
     */
    public Object getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(Object customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getDoorid() {
        return doorid;
    }

    public void setDoorid(String doorid) {
        this.doorid = doorid;
    }

    /**
     * Null until set, and independent of freight and the other amounts. A caller adding it to
     * another BigDecimal must guard against null or get a NullPointerException.
     */
    public BigDecimal getVehiclesMoney() {
        return vehiclesMoney;
    }

    public void setVehiclesMoney(BigDecimal vehiclesMoney) {
        this.vehiclesMoney = vehiclesMoney;
    }

    public BigDecimal getOilWear() {
        return oilWear;
    }

    public void setOilWear(BigDecimal oilWear) {
        this.oilWear = oilWear;
    }

    public String getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(String motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public String getTwinState() {
        return twinState;
    }

    public void setTwinState(String twinState) {
        this.twinState = twinState;
    }

    /**
     * returnYard is a String, but the return-prefixed driver, vehicle and fleet fields that follow
     * are typed as Object. Each of those needs a runtime type check before use as text.
     */
    public String getReturnYard() {
        return returnYard;
    }

    public void setReturnYard(String returnYard) {
        this.returnYard = returnYard;
    }

    public Object getReturnPlateNumber() {
        return returnPlateNumber;
    }

    public void setReturnPlateNumber(Object returnPlateNumber) {
        this.returnPlateNumber = returnPlateNumber;
    }

    public Object getReturnDriverName() {
        return returnDriverName;
    }

    public void setReturnDriverName(Object returnDriverName) {
        this.returnDriverName = returnDriverName;
    }

    public Object getReturnMobile() {
        return returnMobile;
    }

    public void setReturnMobile(Object returnMobile) {
        this.returnMobile = returnMobile;
    }

    public Object getReturnDriverIdCard() {
        return returnDriverIdCard;
    }

    public void setReturnDriverIdCard(Object returnDriverIdCard) {
        this.returnDriverIdCard = returnDriverIdCard;
    }

    public Object getReturnSendsomeoneId() {
        return returnSendsomeoneId;
    }

    public void setReturnSendsomeoneId(Object returnSendsomeoneId) {
        this.returnSendsomeoneId = returnSendsomeoneId;
    }

    /**
     * The lower-case "m" makes this a different field from motorcadeId. This one is also an Object
     * rather than a String, so comparing the two needs a conversion such as String.valueOf, which
     * turns null into "null".
     */
    public Object getReturnmotorcadeId() {
        return returnmotorcadeId;
    }

    public void setReturnmotorcadeId(Object returnmotorcadeId) {
        this.returnmotorcadeId = returnmotorcadeId;
    }

    public Object getTwinBlno() {
        return twinBlno;
    }

    public void setTwinBlno(Object twinBlno) {
        this.twinBlno = twinBlno;
    }

    /**
     * carton2 and titles2 are Object while carton and titles are Strings. Under Gson defaults, a
     * numeric value in these Object fields arrives as a Double rather than text.
     */
    public Object getCarton2() {
        return carton2;
    }

    public void setCarton2(Object carton2) {
        this.carton2 = carton2;
    }

    public Object getTitles2() {
        return titles2;
    }

    public void setTitles2(Object titles2) {
        this.titles2 = titles2;
    }

    /**
     * Another Object field, holding whatever generic structure the input supplies. The getter
     * returns the stored reference, so changes made to a returned map or list are visible through
     * this object.
     */
    public Object getContainerLoad() {
        return containerLoad;
    }

    public void setContainerLoad(Object containerLoad) {
        this.containerLoad = containerLoad;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    public void setBookingNote(String bookingNote) {
        this.bookingNote = bookingNote;
    }

    public String getShippingNote() {
        return shippingNote;
    }

    public void setShippingNote(String shippingNote) {
        this.shippingNote = shippingNote;
    }

    public String getBoxState() {
        return boxState;
    }

    public void setBoxState(String boxState) {
        this.boxState = boxState;
    }

    /**
     * boatAgentId and shipAgencyId are two distinct String fields. Nothing in this class copies
     * one into the other, so callers must read whichever one their source fills.
     */
    public String getBoatAgentId() {
        return boatAgentId;
    }

    public void setBoatAgentId(String boatAgentId) {
        this.boatAgentId = boatAgentId;
    }

    public String getShipAgencyId() {
        return shipAgencyId;
    }

    public void setShipAgencyId(String shipAgencyId) {
        this.shipAgencyId = shipAgencyId;
    }

    public String getShipAgencyName() {
        return shipAgencyName;
    }

    public void setShipAgencyName(String shipAgencyName) {
        this.shipAgencyName = shipAgencyName;
    }

    /**
     * Typed as Object, so a numeric receipt number read through Gson's defaults becomes a Double.
     * With large numbers this can lose digits that a String would keep.
     */
    public Object getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(Object receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getSingleEIR() {
        return singleEIR;
    }

    public void setSingleEIR(String singleEIR) {
        this.singleEIR = singleEIR;
    }

    public String getYptOutsource() {
        return yptOutsource;
    }

    public void setYptOutsource(String yptOutsource) {
        this.yptOutsource = yptOutsource;
    }

    public String getIntImport() {
        return intImport;
    }

    public void setIntImport(String intImport) {
        this.intImport = intImport;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * An Object rather than BigDecimal, so with Gson defaults a numeric amount becomes a Double
     * and loses the exact decimal representation that freight and yunfei keep. A caller must
     * convert it before doing money arithmetic.
     */
    public Object getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Object totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    /**
     * boxPhoto, boxPhoto1 and boxPhoto2 are three separate String slots rather than a collection.
     * Code that handles photos must read each slot, and an unset slot is null.
     */
    public String getBoxPhoto() {
        return boxPhoto;
    }

    public void setBoxPhoto(String boxPhoto) {
        this.boxPhoto = boxPhoto;
    }

    public String getBoxPhoto1() {
        return boxPhoto1;
    }

    public void setBoxPhoto1(String boxPhoto1) {
        this.boxPhoto1 = boxPhoto1;
    }

    public String getBoxPhoto2() {
        return boxPhoto2;
    }

    public void setBoxPhoto2(String boxPhoto2) {
        this.boxPhoto2 = boxPhoto2;
    }

    public String getFleetSalesman() {
        return fleetSalesman;
    }

    public void setFleetSalesman(String fleetSalesman) {
        this.fleetSalesman = fleetSalesman;
    }

    public String getIsapplyWccyun() {
        return isapplyWccyun;
    }

    public void setIsapplyWccyun(String isapplyWccyun) {
        this.isapplyWccyun = isapplyWccyun;
    }

    public int getReceiptAppraise() {
        return receiptAppraise;
    }

    public void setReceiptAppraise(int receiptAppraise) {
        this.receiptAppraise = receiptAppraise;
    }

    public String getTeamFullName() {
        return teamFullName;
    }

    public void setTeamFullName(String teamFullName) {
        this.teamFullName = teamFullName;
    }

    public String getTeamMobile1() {
        return teamMobile1;
    }

    public void setTeamMobile1(String teamMobile1) {
        this.teamMobile1 = teamMobile1;
    }

    public String getTaxPoint() {
        return taxPoint;
    }

    public void setTaxPoint(String taxPoint) {
        this.taxPoint = taxPoint;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSendAppraise() {
        return sendAppraise;
    }

    public void setSendAppraise(String sendAppraise) {
        this.sendAppraise = sendAppraise;
    }

    public String getTeamCompanyName() {
        return teamCompanyName;
    }

    public void setTeamCompanyName(String teamCompanyName) {
        this.teamCompanyName = teamCompanyName;
    }

    public String getTeamAddress() {
        return teamAddress;
    }

    public void setTeamAddress(String teamAddress) {
        this.teamAddress = teamAddress;
    }

    public String getTeamPhone1() {
        return teamPhone1;
    }

    public void setTeamPhone1(String teamPhone1) {
        this.teamPhone1 = teamPhone1;
    }

    public String getDischrgAddress() {
        return dischrgAddress;
    }

    public void setDischrgAddress(String dischrgAddress) {
        this.dischrgAddress = dischrgAddress;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getDischargeTime() {
        return dischargeTime;
    }

    public void setDischargeTime(String dischargeTime) {
        this.dischargeTime = dischargeTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getWccyunAuditStatus() {
        return wccyunAuditStatus;
    }

    public void setWccyunAuditStatus(String wccyunAuditStatus) {
        this.wccyunAuditStatus = wccyunAuditStatus;
    }

    public String getInportTime() {
        return inportTime;
    }

    public void setInportTime(String inportTime) {
        this.inportTime = inportTime;
    }

    public String getWccyunId() {
        return wccyunId;
    }

    public void setWccyunId(String wccyunId) {
        this.wccyunId = wccyunId;
    }

    /**
     * actualOil and differenceOil are stored values, not computed here. Setting oilWear or
     * actualOil leaves differenceOil unchanged, so whoever updates one must keep the others
     * consistent.
     */
    public BigDecimal getActualOil() {
        return actualOil;
    }

    public void setActualOil(BigDecimal actualOil) {
        this.actualOil = actualOil;
    }

    public BigDecimal getDifferenceOil() {
        return differenceOil;
    }

    public void setDifferenceOil(BigDecimal differenceOil) {
        this.differenceOil = differenceOil;
    }

    public String getOtherBoxId() {
        return otherBoxId;
    }

    public void setOtherBoxId(String otherBoxId) {
        this.otherBoxId = otherBoxId;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getOutWardEirNo() {
        return outWardEirNo;
    }

    public void setOutWardEirNo(String outWardEirNo) {
        this.outWardEirNo = outWardEirNo;
    }

    public String getWystatus() {
        return wystatus;
    }

    public void setWystatus(String wystatus) {
        this.wystatus = wystatus;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    public String getInportState() {
        return inportState;
    }

    public void setInportState(String inportState) {
        this.inportState = inportState;
    }

    /**
     * The wildcard element type lets callers read elements only as Object and add nothing but
     * null. With Gson, elements arrive as generic maps, lists or primitives rather than typed
     * beans. The stored list itself is returned, so edits through it affect this object.
     */
    public List<?> getContainerBillList() {
        return containerBillList;
    }

    public void setContainerBillList(List<?> containerBillList) {
        this.containerBillList = containerBillList;
    }

    /**
     * Same behaviour as getContainerBillList: the list is returned by reference with elements of
     * unknown type, and it stays null when the input has no such key.
     */
    public List<?> getDoorList() {
        return doorList;
    }

    public void setDoorList(List<?> doorList) {
        this.doorList = doorList;
    }

    public BigDecimal getYunfei() {
        return yunfei;
    }

    public void setYunfei(BigDecimal yunfei) {
        this.yunfei = yunfei;
    }

    /**
     * 卸货网点
     */
    private String discharge;
    /**
     * 介绍
     */
    private String introduction;
    /**
     * 联系人手机号
     */
    private String mobile;
    /**
     * Image fields are plain strings with no format check, so any value, null included, is stored
     * and returned as given.
     */
    private String cartonphoto;
    private String titlesphoto;
    private String images;

    /**
     * plateNumber and driverName are Strings, while their return-prefixed counterparts are Object.
     * Copying between the two sets needs an explicit conversion.
     */
    private String plateNumber;
    private String driverName;


    private String status;
    /**
     * 放箱/还重/送货
     */
    private String fxstatus;

    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 车队
     */
    private String team;
    /**
     * 送货地址
     */
    private String sendaddress;
    /**
     * 送货时间
     */
    private String sendtime;
    /**
     * 装车状态
     */
    private String prestate;

    /**
     * 是否走运营平台
     */
    private String yptReceiveStatus;

    /**
     * 服务费
     */
    private double service;
    /**
     * 总运费
     */
    private double totalFreight;
    /**
     * 单证箱号等信息
     */
    private String eirCode;
    /**
     * 司机身份证
     */
    private String driverIdCard;
    /**
     * 司机签名
     */
    private String driverSignature;
    private String outFare;

    /**
     * 客户编号
     */
    private Object customerNumber;
    /**
     * 门点id
     */
    private String doorid;

    /**
     * 车辆金额
     */
    private BigDecimal vehiclesMoney;

    /**
     * 油耗
     */
    private BigDecimal oilWear;

    /**
     * 车队id
     */
    private String motorcadeId;
    /**
     * 是否打双标签
     */
    private String twinState;
    /**
     * 还箱网点名称
     */
    private String returnYard;
    /**
     * 卡车车牌号
     */
    private Object returnPlateNumber;
    /**
     * 司机名称
     */
    private Object returnDriverName;
    /**
     * 司机手机号码
     */
    private Object returnMobile;
    /**
     * 司机身份证号
     */
    private Object returnDriverIdCard;
    /**
     * 发运人身份证号
     */
    private Object returnSendsomeoneId;
    /**
     * 车队id
     */
    private Object returnmotorcadeId;

    /**
     * 双标签ID
     */
    private Object twinBlno;
    /**
     * 出柜封条号
     */
    private Object carton2;
    /**
     * 出柜室号
     */
    private Object titles2;
    /**
     * 拼柜订单
     */
    private Object containerLoad;
    /**
     * 放箱单据文件相对地址
     */
    private String bookingNote;
    /**
     * 装箱单文件相对地址
     */
    private String shippingNote;
    /**
     * 提柜时箱状态
     */
    private String boxState;
    /**
     * 船代公司id
     */
    private String boatAgentId;
    /**
     * 船代公司id
     */
    private String shipAgencyId;
    /**
     * 船代公司
     */
    private String shipAgencyName;
    /**
     * 回单编号
     */
    private Object receiptNo;
    /**
     * eir文件存在目录
     */
    private String singleEIR;
    /**
     * 是否委托运营商提送柜
     */
    private String yptOutsource;
    /**
     * 进口类型
     */
    private String intImport;

    /**
     * A primitive int like orderStatus, so an absent value reads as 0. It is separate from the
     * String fields status, inportState and boxState.
     */
    private int state;

    /**
     * 费用总价
     */
    private Object totalMoney;

    /**
     * row is plain text with no parsing, and it is not kept in step with any other field.
     */
    private String row;
    private String boxPhoto;
    private String boxPhoto1;
    private String boxPhoto2;
    /**
     * 车队业务员id
     */
    private String fleetSalesman;
    /**
     * 是否申请WCC云
     */
    private String isapplyWccyun;

    /**
     * 回单评价
     */
    private int receiptAppraise;
    /**
     * 车队名字
     */
    private String teamFullName;
    /**
     * 车队电话
     */
    private String teamMobile1;

    /**
     * 税点
     */
    private String taxPoint;
    /**
     * 车队提送柜评价
     */
    private String sendAppraise;

    /**
     * 车队公司名称
     */
    private String teamCompanyName;

    /**
     * 车队地址
     */
    private String teamAddress;
    /**
     * 车队电话
     */
    private String teamPhone1;

    /**
     * 运输目的地地址
     */
    private String dischrgAddress;
    /**
     * 装货地点
     */
    private String loadAddress;

    /**
     * 卸货时间
     */
    private String dischargeTime;
    /**
     * 司机id
     */
    private String driverId;


    /**
     * 钱包提现id
     */
    private String wccyunId;

    /**
     * 运费
     */
    private BigDecimal yunfei;

    /**
     * 实际油耗
     */
    private BigDecimal actualOil;
    /**
     * 油耗差
     */
    private BigDecimal differenceOil;

    /**
     * 其他箱号
     */
    private String otherBoxId;
    /**
     * 封条类型
     */
    private String sealType;

    /**
     * 出柜单证
     */
    private String outWardEirNo;
    /**
     * 物流状态
     */
    private String wystatus;

    /**
     * 系统订单号
     */
    private String systemNumber;

    /**
     * 入场状态
     */
    private String inportState;

    /**
     * 入场时间
     */
    private String inportTime;

    /**
     * 提现申请状态
     */
    private String wccyunAuditStatus;

    /**
     * 多门点信息
     */
    private List<?> containerBillList;
    /**
     * 门点列表
     */
    private List<?> doorList;

}
