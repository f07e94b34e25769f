/*
 * Smaller binding to the native library mpcv6lite, loaded at class initialization, that exposes
 * only location and site lookups; LocIdToName calls LocIdToName2 with format 0.
 */
package com.cyderia.mpc;

public class MpClntLite {
    static {
        System.loadLibrary("mpcv6lite");
    }

    public static native int LocNameToId(String name);

    
    public static native String LocIdToName2(int loc,int format);  
    
    public static String LocIdToName(int loc)  
    {  
       return LocIdToName2(loc,0);  
    } 
    

    public static native String GetLoc(int loc);

    public static native String GetNear(int loc,int dist);

    public static native int SiteNameToId(String name);

    public static native String SiteIdToName(int site);
    
    
}
