/*
 * Converts Chinese labels for day, line and box choices into 0 or 1 codes via three static maps
 * filled once at class load.
 */
package com.cyderia.ydt.common.mapping;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CodeLookup {
    private static Map<String, Integer> dayCodes;
    private static Map<String, Integer> lineCodes;
    private static Map<String, Integer> boxCodes;

    static {
        // The three maps are written only here and read only by lookupCode.
        dayCodes = new HashMap<>();
        dayCodes.put("今天", 0);
        dayCodes.put("明天", 1);

        lineCodes = new HashMap<>();
        lineCodes.put("线下", 0);
        lineCodes.put("线上", 1);

        boxCodes = new HashMap<>();
        boxCodes.put("小箱", 0);
        boxCodes.put("大箱", 1);
    }

    /**
     * codeType 0 is day, 1 line, 2 box. An unknown type or name, or a name StringUtils.isSpace rejects, returns
     * null; lookupCode(0, "明天") returns 1.
     */
    public static Integer lookupCode(int codeType, String name) {
        if (StringUtils.isSpace(name)) {
            return null;
        }

        // codeType picks a single map, so a name from another map misses: lookupCode(1, "明天")
        // returns null, not 1.
        if (codeType == 0)
            return dayCodes.get(name);
        else if (codeType == 1)
            return lineCodes.get(name);
        else if (codeType == 2)
            return boxCodes.get(name);
        else
            return null;
    }
}
