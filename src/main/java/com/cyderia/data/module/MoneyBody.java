/*
 * A request body built around an Act string, with public fields the caller assigns directly; no
 * getters, setters or validation sit between the caller and the values.
 */
package com.cyderia.data.module;

public class MoneyBody {

    /**
     * Sets only Act; every other field keeps its default, null for the Strings and 0 for the ints
     * such as PNo, PSize and State.
     */
    public MoneyBody(String act) {
        this.Act = act;
    }

    public String Act;
    public String ETime;
    public String IDCardNo;
    public String Keyword;
    public String LoginIp;
    public int MsgCityCode;
    public String MsgContent;
    public String MsgId;
    public String ONumber;
    public int PNo;
    public int PSize;
    public String PayPwd;
    public String BUserName;
    public int PayType;
    public int PaymenttypeId;
    public String Pwd;
    public String PwdNew;
    public String RealName;
    public int Refund;
    public String SId;
    public String STime;
    public String Remarks;
    public int State;
    public String TNumber;
    public int TState;
    public int Type;
    public String UniKey;
    public String UserName;
    public String Version;
    public String Versions;
    public String BankMobile;
    public String BankNo;
    public String BankFullName;
    public String BankName;
    public String BankCode;
    public String App;
    public String CityName;
    public int Cny;
    public int ComType;
    public String ProvinceName;
    public String TradeType;
    public String UniKeyTo;
    public String UserNameTo;
}
