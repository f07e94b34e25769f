/*
 * Lenient string-to-number helpers that turn parse failures into zeros instead of throwing.
 */
package com.cyderia.util;

public class ParseUtils {
    /**
     * sep is a regular expression as in String.split, so "." needs escaping, and trailing empty
     * parts are dropped. A part that fails to parse stays 0: "1,x,3" with "," gives [1, 0, 3].
     */
    public static int[] splitToInts(String src, String sep) {
        if ("".equals(src)) {
            return new int[0];
        }
        String[] split = src.split(sep);
        if (split == null) {
            return new int[0];
        }
        int[] ints = new int[split.length];
        for (int i = 0; i < ints.length; i++) {
            try {
                ints[i] = Integer.parseInt(split[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ints;
    }

    /**
     * Null or non-numeric input returns 0, the same value as a real "0".
     */
    public static int parseIntOrZero(String src) {
        try {
            return Integer.parseInt(src);
        } catch (Exception e) {

        }
        return 0;
    }

    public static float parseFloatOrZero(String src) {
        try {
            return Float.parseFloat(src);
        } catch (Exception e) {

        }
        return 0;
    }

    public static String emptyString(String src) {
        return new StringBuilder().toString();
    }
}
