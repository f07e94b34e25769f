/*
 * Reads a single int, long or string field from JSON text, giving 0 or null when the field is
 * absent or the text doesn't parse, and converts between arrays and space-separated strings.
 */
package com.cyderia.mpc;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static int getIntField(String json, String field) {
        try {
            JSONObject jObj = new JSONObject(json);
            // A missing field and a parse failure both give 0, so callers can't tell either from a
            // real zero.
            if (!jObj.has(field)) {
                return 0;
            }
            return jObj.getInt(field);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getLongField(String json, String field) {
        try {
            JSONObject jObj = new JSONObject(json);
            if (!jObj.has(field)) {
                return 0;
            }
            return jObj.getLong(field);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getStringField(String json, String field) {
        try {
            JSONObject jObj = new JSONObject(json);
            if (!jObj.has(field)) {
                return null;
            }
            return jObj.getString(field);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Joins elements by their string forms with single spaces, e.g. {3, 7} becomes "3 7"; a null
     * array throws inside the try, is logged, and gives an empty string.
     */
    public static String joinArray(Object array[]) {
    	StringBuilder sBuilder = new StringBuilder();
    	try {
    		for (int i = 0; i < array.length; i++) {
    			sBuilder.append(array[i]);
    			if (i != array.length - 1) {
    				sBuilder.append(" ");
    			}
    		}
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return sBuilder.toString();
	}
    
    /**
     * Inverse of joinArray for ints, e.g. "3 7" gives {3, 7}; any token that isn't an integer,
     * such as the empty one from a double space, makes the whole result empty.
     */
    public static int[] splitToInts(String tagsString) {
    	if (tagsString == null || tagsString.length() == 0) {
			return new int[0];
		}
    	
    	try {
    		String[] tagStrings = tagsString.split(" ");
    		int[] tags = new int[tagStrings.length];
    		for (int j = 0; j < tagStrings.length; j++) {
    			tags[j] = Integer.parseInt(tagStrings[j]);
    		}
    		
    		return tags;
    	} catch (Exception e) {
			return new int[0];
		}
	}
}
