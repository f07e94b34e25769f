/*
 * Pulls phone-number-like runs of digits and hyphens out of free text. Runs longer than six
 * characters are kept, and the last run is also kept when nothing else was found. A hyphen-free
 * result of 7 or 8 characters then gets the last seen hyphen prefix prepended. A two-part
 * hyphenated result whose second part is longer than eight characters is cut down to that part.
 */
package com.cyderia.util;

import java.util.ArrayList;
import java.util.List;

public class NumberExtractor {
    public static String[] extractNumbers(String value) {
        List<String> result = new ArrayList<>();
        StringBuilder builder = null;
        // Set at each hyphen to the run's text before it, so a later hyphen anywhere in the input
        // overwrites it.
        String bigNumber = null;//尽量提取电话号码
        for (int i = 0, length = value.length(); i < length; i++) {
            if ((value.charAt(i) >= '0' && value.charAt(i) <= '9') || value.charAt(i) == '-') {
                if (builder == null) {
                    builder = new StringBuilder();
                }
                if (value.charAt(i) == '-') {
                    bigNumber = builder.toString();
                }
                builder.append(value.charAt(i));
            } else {
                if (builder != null) {
                    if (builder.length() > 6) {
                        result.add(builder.toString());
                    }
                }
                builder = null;
            }
        }
        // The trailing run has no separator after it to flush it, so it is handled here. For
        // example, "abc 12" yields ["12"] because nothing else was found.
        if (builder != null && (result.size() == 0 || (result.size() > 0 && builder.length() > 6))) {
            result.add(builder.toString());
        }
        String[] strings = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            strings[i] = result.get(i);
            // For "010-, 12345678", the "010-" run is dropped as too short, but bigNumber "010"
            // turns the result into "010-12345678".
            if ((strings[i].length() == 7 || strings[i].length() == 8) && strings[i].indexOf("-") == -1 && bigNumber != null && bigNumber.length() > 0) {
                strings[i] = bigNumber + "-" + strings[i];
            }
            if (strings[i].indexOf("-") != -1) {
                String[] split = strings[i].split("-");
                // For example, "12-123456789" has a nine-character second part, so only
                // "123456789" is kept.
                if (split.length == 2 && split[1].length() > 8) {
                    strings[i] = split[1];
                }
            }
        }
        return strings;
    }
}
