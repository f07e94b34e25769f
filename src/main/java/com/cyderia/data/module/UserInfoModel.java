/*
 * Holds the signed-in user's profile, vehicle and account amounts as String fields with plain
 * getters and setters. The static helpers persist one instance as JSON: setUserInfo writes it with
 * Gson under the SPUtils key "userInfo", and getUseInfo reads and parses it again on every call.
 * Each static getter calls getUseInfo, then returns a single field, or for getToalBalacnce the sum
 * of two amounts. When no user is stored they fall back to "" for text or "0.00" for amounts, and
 * for site id to "2". getExpireFlag is the exception: it reads the stored user without checking
 * for null, so a user must have been saved before it is called.
 */
package com.cyderia.data.module;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.cyderia.util.DateFormatter;

import java.io.Serializable;

/**
 * Gson maps fields by their declared names, so names such as FullName or vehicleId are also the
 * keys in the stored JSON. Renaming a field means a value saved under the old name is no longer
 * read into it.
 */
public class UserInfoModel implements Serializable {

    /**
     * Every field is a String, including the amounts and dates. getToalBalacnce parses balance and
     * cashBalance, and getExpireFlag passes ServiceTime to DateFormatter; no other static helper
     * parses a field.
     */
    private String numbering;

    private String driverCertification;

    private String carCertification;

    private String appSecurity;


    private String enterpriseSenderCode;

    private String environment;

    private String fax;
    private String driverCer;
    private String individualHZCer;
    private String comHZCert;
    private String Grade;
    private String FullName;
    private String CompanyName;
    private String Phone1;
    private String Phone2;
    private String Address;
    private String Brief;
    private String Memo;
    private String Mobile1;
    private String QQ;
    private String ClientType;
    /**
     * balance and cashBalance are the two amounts added by getToalBalacnce. allcashBalance,
     * unexpiredCashBalance and oilAmount are only read back one at a time, each by its own static
     * getter.
     */
    private String balance;
    private String cashBalance;
    private String PhoneNumber;
    private String LockoutEndDateUtc;
    private String UserName;
    private String UserId;
    private String UserCode;
    private String DateCreated;
    private String State;
    /**
     * getExpireFlag compares ServiceTime with the current date. ServiceStartTime and
     * ServiceEndTime are not read by any static helper.
     */
    private String ServiceTime;
    private String Phone4;
    private String Mobile4;
    private String Email;
    /**
     * Read by both getCarNo and getPlatNumber.
     */
    private String PlateNumber;
    private String vehicleId;
    private String ServiceStartTime;
    private String ServiceEndTime;
    private String Margin;
    private String Sex;
    private String IdCard;
    private String IdCardValidation;
    private String NickName;
    /**
     * getUserStatus returns this String.
     */
    private String UserType;
    /**
     * Read by getSiteAreaId.
     */
    private String SiteId;
    private String ServiceState;
    private String Phone3;
    private String Mobile2;
    private String Mobile3;
    private String AccountBalance;
    private String allcashBalance;

    private String unexpiredCashBalance;//	未到期现金金额

    private String oilAmount;//油卡金额

    public String getAppSecurity() {
        return appSecurity;
    }

    public void setAppSecurity(String appSecurity) {
        this.appSecurity = appSecurity;
    }

    public String getEnterpriseSenderCode() {
        return enterpriseSenderCode;
    }

    public void setEnterpriseSenderCode(String enterpriseSenderCode) {
        this.enterpriseSenderCode = enterpriseSenderCode;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getDriverCertification() {
        return driverCertification;
    }

    public void setDriverCertification(String driverCertification) {
        this.driverCertification = driverCertification;
    }

    public String getCarCertification() {
        return carCertification;
    }

    public void setCarCertification(String carCertification) {
        this.carCertification = carCertification;
    }

    public String getPhone4() {
        return Phone4;
    }

    public void setPhone4(String Phone4) {
        this.Phone4 = Phone4;
    }

    public String getMobile4() {
        return Mobile4;
    }

    public void setMobile4(String Mobile4) {
        this.Mobile4 = Mobile4;
    }

    public String getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(String ServiceTime) {
        this.ServiceTime = ServiceTime;
    }

    public String getAllcashBalance() {
        return allcashBalance;
    }

    public void setAllcashBalance(String allcashBalance) {
        this.allcashBalance = allcashBalance;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getLockoutEndDateUtc() {
        return LockoutEndDateUtc;
    }

    public void setLockoutEndDateUtc(String LockoutEndDateUtc) {
        this.LockoutEndDateUtc = LockoutEndDateUtc;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String DateCreated) {
        this.DateCreated = DateCreated;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getDriverCer() {
        return driverCer;
    }

    public void setDriverCer(String driverCer) {
        this.driverCer = driverCer;
    }

    public String getIndividualHZCer() {
        return individualHZCer;
    }

    public void setIndividualHZCer(String individualHZCer) {
        this.individualHZCer = individualHZCer;
    }

    public String getComHZCert() {
        return comHZCert;
    }

    public void setComHZCert(String comHZCert) {
        this.comHZCert = comHZCert;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getOilAmount() {
        return oilAmount;
    }

    public void setOilAmount(String oilAmount) {
        this.oilAmount = oilAmount;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getPhone1() {
        return Phone1;
    }

    public void setPhone1(String Phone1) {
        this.Phone1 = Phone1;
    }

    public String getPhone2() {
        return Phone2;
    }

    public void setPhone2(String Phone2) {
        this.Phone2 = Phone2;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getMobile1() {
        return Mobile1;
    }

    public void setMobile1(String Mobile1) {
        this.Mobile1 = Mobile1;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String ClientType) {
        this.ClientType = ClientType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getUnexpiredCashBalance() {
        return unexpiredCashBalance;
    }

    public void setUnexpiredCashBalance(String unexpiredCashBalance) {
        this.unexpiredCashBalance = unexpiredCashBalance;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getServiceStartTime() {
        return ServiceStartTime;
    }

    public void setServiceStartTime(String ServiceStartTime) {
        this.ServiceStartTime = ServiceStartTime;
    }

    public String getServiceEndTime() {
        return ServiceEndTime;
    }

    public void setServiceEndTime(String ServiceEndTime) {
        this.ServiceEndTime = ServiceEndTime;
    }

    public String getMargin() {
        return Margin;
    }

    public void setMargin(String Margin) {
        this.Margin = Margin;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public String getIdCardValidation() {
        return IdCardValidation;
    }

    public void setIdCardValidation(String IdCardValidation) {
        this.IdCardValidation = IdCardValidation;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    /**
     * Returns the stored UserType text. It is separate from User.getUserType, which computes an
     * int code from other fields.
     */
    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public String getServiceState() {
        return ServiceState;
    }

    public void setServiceState(String ServiceState) {
        this.ServiceState = ServiceState;
    }

    public String getPhone3() {
        return Phone3;
    }

    public void setPhone3(String Phone3) {
        this.Phone3 = Phone3;
    }

    public String getMobile2() {
        return Mobile2;
    }

    public void setMobile2(String Mobile2) {
        this.Mobile2 = Mobile2;
    }

    public String getMobile3() {
        return Mobile3;
    }

    public void setMobile3(String Mobile3) {
        this.Mobile3 = Mobile3;
    }

    public String getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(String AccountBalance) {
        this.AccountBalance = AccountBalance;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }


    /**
     * 存储单个用户信息
     *
     * @param userinfo 用户信息
     */
    public static void setUserInfo(UserInfoModel userinfo) {
        // Overwrites any earlier stored user under "userInfo". With Gson's default settings, null
        // fields are left out of the JSON, so they read back as null.
        String jsonUser = new Gson().toJson(userinfo);
        SPUtils.getInstance().put("userInfo", jsonUser);
    }

    /**
     * 获取单个用户信息
     */
    public static UserInfoModel getUseInfo() {
        // Parses the stored JSON on every call, so each static getter works on a fresh object.
        // Changing a returned object does not touch storage until it is passed to setUserInfo. If
        // nothing is stored, the result is null, which the getters below test for.
        String jsonUser = SPUtils.getInstance().getString("userInfo");
        UserInfoModel userInfo = new Gson().fromJson(jsonUser, UserInfoModel.class);
        return userInfo;
    }

    /**
     * 获取姓名
     */
    public static String getName() {
        UserInfoModel userInfoModel = getUseInfo();
        // The null check covers only the case where no user is stored. A stored user whose
        // FullName is null still returns null.
        if (userInfoModel != null) {
            return userInfoModel.getFullName();
        } else {
            return "";
        }
    }


    /**
     * 获取车牌号
     */
    public static String getCarNo() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getPlateNumber();
        } else {
            return "";
        }
    }

    /**
     * 获取用户id
     */
    public static String getUserIdc() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getUserId();
        } else {
            return "";
        }
    }

    /**
     * 获取油卡余额
     */
    public static String getOilAccount() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getOilAmount();
        } else {
            return "";
        }
    }

    /**
     * 获取总余额
     */
    public static String getToalBalacnce() {
        // Starts at 0 and is only used on the branch where a user is stored.
        double toalBalacnce = 0;
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            String myBalacnce = userInfoModel.getBalance();
            String mycashBalance = userInfoModel.getCashBalance();
            double a = 0;
            // TextUtils.isEmpty counts null and "" as 0. Any other non-numeric text makes
            // Double.parseDouble throw NumberFormatException, which is not caught here.
            if (!TextUtils.isEmpty(myBalacnce)) {
                a = Double.parseDouble(myBalacnce);
            }
            double b = 0;
            if (!TextUtils.isEmpty(mycashBalance)) {
                b = Double.parseDouble(mycashBalance);
            }
            // For example, balance "10" and cashBalance "5.25" give "15.25". Two empty values give
            // "0.0" from String.valueOf, while having no stored user gives "0.00".
            toalBalacnce = a + b;
            return String.valueOf(toalBalacnce);
        } else {
            return "0.00";
        }
    }


    /**
     * 获取我的现金余额
     */
    public static String getMyCashBalance() {
        // Like the other amount getters below, it returns "0.00" only when no user is stored. A
        // stored user whose cashBalance is null returns null.
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getCashBalance();
        } else {
            return "0.00";
        }
    }

    /**
     * 获取我的未到期现金金额
     */
    public static String getMyUnexpiredCashBalance() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getUnexpiredCashBalance();
        } else {
            return "0.00";
        }
    }

    /**
     * 获取我的余额其余现金金额全部加上
     */
    public static String getLastBalacnce() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            // Returns allcashBalance exactly as stored; it is not computed from the other amounts.
            return userInfoModel.getAllcashBalance();
        } else {
            return "0.00";
        }
    }

    /**
     * 获取单个用户余额
     */
    public static String getMyBalacnce() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getBalance();
        } else {
            return "0.00";
        }
    }


    /**
     * 获取车辆id
     */
    public static String getCarId() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getVehicleId();
        } else {
            return "";
        }
    }

    /**
     * 获取车牌号码
     */
    public static String getPlatNumber() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            // Returns the same PlateNumber value as getCarNo.
            return userInfoModel.getPlateNumber();
        } else {
            return "";
        }
    }

    /**
     * 获取会员的状态
     */
    public static String getUserStatus() {
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel != null) {
            return userInfoModel.getUserType();
        } else {
            return "";
        }
    }

    /**
     * 获取系站id
     */
    public static String getSiteAreaId() {
        // Defaults to "2" when no user is stored, or when StringUtils.isSpace returns true for SiteId.
        UserInfoModel userInfoModel = getUseInfo();
        if (userInfoModel == null) {
            return "2";
        } else {
            // StringUtils.isSpace is true for null, for empty text and for text made only of
            // whitespace, so "  " also falls back to "2".
            if (StringUtils.isSpace(userInfoModel.getSiteId())) {
                return "2";
            } else {
                return userInfoModel.getSiteId();
            }
        }
    }


    /**
     * 判断服务结束日期
     * "1":已经过期
     * "0":没有过期
     */
    public static String getExpireFlag() {
        // Reads ServiceTime, not ServiceEndTime. The result is "1" when StringUtils.isSpace(serviceTime) is true
        // or DateFormatter.isDateBefore(serviceTime, current date) is true, otherwise "0".
        UserInfoModel userInfoModel = getUseInfo();
        final String serviceTime = userInfoModel.getServiceTime();

        // isSpace is tested first and short-circuits, so a blank ServiceTime never reaches
        // DateFormatter and counts as expired.
        if (StringUtils.isSpace(serviceTime) || DateFormatter.isDateBefore(serviceTime, DateFormatter.getCurrentDate())) {
            return "1";  //过期
        } else {
            return "0";   //没有过期
        }
    }

}
