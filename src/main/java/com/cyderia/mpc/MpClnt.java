/*
 * Java binding to the native library mpcv6, which is loaded once when the class initializes. Its
 * static native methods cover location and site lookups, login, connection handling, message
 * publishing and listing, and record search and fetch. Plain Java wrappers call these natives with
 * some arguments fixed, and the negative ec constants name error codes.
 */
package com.cyderia.mpc;

public class MpClnt {
    //需要重新指定版本
    public static final int ecNeedUpgrade = -1;
    //需要重新初始化
    public static final int ecNeedInit = -2;
    //需要创建连接
    public static final int ecNeedConnect = -11;
    //需要重新创建部分连接
    public static final int ecNeedConnectPart = -12;
    //创建连接时出错
    public static final int ecConnectFail = -13;
    //通讯时出错(消息错误)
    public static final int ecCommFail = -14;
    //无效会话
    public static final int ecSessionInvalid = -15;
    //需要登录
    public static final int ecNeedLogin = -21;
    /**
     * This has the same value, -21, as ecNeedLogin, so a check against either constant matches the
     * same code.
     */
    public static final int ecNeedNeedLogin = -21;
    //用户不存在
    public static final int ecLoginUid = -22;
    //登录密码错误
    public static final int ecLoginPwd = -23;
    public static final int ecLoginMid = -24;
    //用户所属服务己过期
    public static final int ecLoginSvcOut = -25;
    //用户权限较低（不允许调用这个功能）
    public static final int ecLoginLevel = -26;
    /**
     * The new-message codes run from -41 to -48, and no constant here uses -45.
     */
    public static final int ecNewMsgFromTo = -46;
    public static final int ecNewMsgLevel = -41;
    //信息内容太长
    public static final int ecNewMsgCntLen = -42;
    //手机号码长度错误
    public static final int ecNewMsgTelLen = -43;
    //发布频率太高
    public static final int ecNewMsgInterval = -44;
    //用户非法
    public static final int ecNewMsgFrom = -47;
    //无效手机号码
    public static final int ecNewMsgCntTel = -48;
    //用户不存在
    public static final int ecUsrNotFound = -51;
    //用户拨号信息查询太快
    public static final int ecHitTooFast = -31;



    static {
        // Every native method here depends on this load; if the library cannot be found,
        // initializing the class fails before any call can run.
        System.loadLibrary("mpcv6");
    }

    public static native int LocNameToId(String name);

    public static native String LocIdToName2(int loc, int format);

    /**
     * Format 0 is the only format this wrapper passes to LocIdToName2.
     */
    public static String LocIdToName(int loc) {
        return LocIdToName2(loc, 0);
    }

    public static native String GetLoc(int loc);

    public static native String GetNear(int loc, int distance);

    public static native String LocDist(int loc1, int loc2);

    public static native int SiteToLoc(int site);

    public static native int SiteNameToId(String name);

    public static native String SiteIdToName(int site);

    public static native String GetSite(int site);

    public static native String UsrDevLogin(String sKey, String sReg, int tout, double lati, double longi, int mcn, int mnc);

    public static native String UsrSmsLogin(String tel, String key, int tout, double lati, double longi, int mcn, int mnc);

    public static native String Init2(Object context, String did, int home);

    /**
     * Init is Init2 with home set to 0.
     */
    public static String Init(Object context, String did) {
        return Init2(context, did, 0);
    }

    public static native String UsrSetPos(
            int meth, int mcn, int mnc, double longi, double lati
            , int lac, int cid);

    public static native String Tick();

    public static native String GetUsrInfo(String usr);

    public static native String UsrCarSetInfo(String meth, float len, float wid, float hig, float z, float w, String plate);

    public static native String UsrCarSetStat(int stat, int[] fence, String network);


    public static native String Disconnect();

    public static native String ConnectPart();

    public static native String Connect(String code);

    public static native String JniUsrMsgNew(int lev, int msgid, int kind, String msg, String to, int alarm, int flag);

    public static native String JniUsrMsgChg(long ids, int msgid, int mixKind);

    //忽略传入的级别，始终按级别2发布
    public static String JniUsrMsgNewF2(int lev, int msgid, int kind, String msg, String to, int alarm, int flag)
    {
        return JniUsrMsgNew(2, msgid, kind, msg, to, alarm, flag);
    }

    public static native String MsgGetExInfo(long ids, String network);

    public static native String MsgAddCall(long ids, String linkMan);

    public static native String MsgGetView(String network, long ids);


    /**
     * Type 0 is used to refresh new messages and type 1 to load more, as the wrappers below show;
     * UsrMsg is the same call as UsrMsgRefresh with an empty network string.
     */
    public static native String JniUsrMsg(String network, int type);

    public static String UsrMsg()
    {
        return JniUsrMsg("", 0);
    }

    public static String UsrMsgRefresh(String net)//刷新新信息
    {
        return JniUsrMsg(net, 0);
    }

    public static String UsrMsgMore(String net)//加载更多
    {
        return JniUsrMsg(net, 1);
    }

    public static native String MsgLayerFilte(int f1, int f2);

    /**
     * A first filtered query passes an empty network, type 0 and the filter criteria; the refresh
     * and load-more wrappers pass only the network string, zero mcn and null kinds and cats.
     */
    public static String MsgFilteEx(int mcn,
                                    int[] kinds,
                                    int[] cats,
                                    String linkman) {
        return MsgCrossFilte("", 0, mcn, kinds, cats, linkman);
    }

    public static native String MsgCrossFilte(
            String network

            , int type
            , int mcn
            , int[] kinds
            , int[] cats
            , String linkman);


    public static String MsgFilteExRefresh(String net)//刷新新信息
    {
        return MsgCrossFilte(net, 0, 0, null, null, "");
    }


    public static String MsgFilteExMore(String net)//加载更多
    {
        return MsgCrossFilte(net, 1, 0, null, null, "");
    }


    /**
     * Each wrapper passes an empty search string; IdStSeek is IdStSeekOrder with orderKind 0.
     */
    public native static String JniIdStSeek(String network
            , int sKind
            , int mcn
            , int mnc
            , double longi
            , double lati
            , int len
            , String search
            , float size
            , float w
            , int orderBy
            , int orderKind);

    public static String IdStSeek(int sKind, int mcn, int mnc, double longi, double lati, int len,
                                  float size, float w, int orderBy) {
        return JniIdStSeek("", sKind, mcn, mnc, longi, lati, len, "", size, w, orderBy, 0);
    }

    public static String IdStSeekOrder(int sKind, int mcn, int mnc, double longi, double lati, int len,
                                       float size, float w, int orderBy, int orderKind) {
        return JniIdStSeek("", sKind, mcn, mnc, longi, lati, len, "", size, w, orderBy, orderKind);
    }

    //加载更多
    public static String IdStSeekMore(String net) {
        // Load-more zeroes every search criterion and passes only the network string.
        return JniIdStSeek(net, 0, 0, 0, 0.0, 0.0, 0, "", 0.0F, 0.0F, 0, 0);
    }

    /**
     * The free flag is 0 for IdStGet and 1 for IdStGetFree.
     */
    public static native String JniIdStGet(String key, int free);

    public static String IdStGet(String key) {
        return JniIdStGet(key, 0);
    }

    public static String IdStGetFree(String key) {
        return JniIdStGet(key, 1);
    }
}
