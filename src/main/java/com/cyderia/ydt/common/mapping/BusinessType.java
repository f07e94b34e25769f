/*
 * Maps integer business type codes to names stored in a static table built at class load.
 */
package com.cyderia.ydt.common.mapping;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BusinessType {
    static HashMap<Integer, String> typeNames=new HashMap<>();

    static {
        List<String> types = Arrays.asList("进口","出口","散货","广告","短驳");
        for (int i=0; i<types.size();i++){
            // The last of five names skips a key: entries land on 1 to 4 and 6, so getTypeName(5)
            // returns an empty string.
            if (i==types.size()-1){
                typeNames.put(i+2,types.get(i));
            }else {
                typeNames.put(i+1,types.get(i));
            }
        }

    }

    public static String getTypeName(int type){
        for (int i:typeNames.keySet()){
            if (i==type){
                return typeNames.get(i);
            }
        }
        return "";
    }
}
