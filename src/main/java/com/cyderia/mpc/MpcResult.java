/*
 * Wraps one raw response string and reads fields from it as JSON on demand. Each getter builds a
 * fresh JSONObject from the string, so repeated calls reparse it. A null string, text that is not
 * JSON, or a missing key gives a fixed fallback instead of an exception: false, 0, an empty
 * string, the "不明原因" message, or null. asResult and asItemList bind the string, or its "items"
 * field, to a caller-supplied class with fastjson.
 */
package com.cyderia.mpc;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MpcResult implements Serializable {
    private String result;

    public MpcResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns true only when "success" reads as the integer 1; a missing key or unparsable text
     * gives false.
     */
    public boolean isOk() {
        if (result == null) return false;
        try {
            JSONObject json = new JSONObject(result);
            return json.getInt("success") == 1;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * A result of 0 can mean errcode is 0, absent, or not parsable, since every failure also
     * returns 0.
     */
    public int getErrCode() {
        if (result == null) return 0;
        try {
            JSONObject json = new JSONObject(result);
            return json.getInt("errcode");
        } catch (JSONException e) {
            return 0;
        }
    }

    public String getErrMsg() {
        if (result == null) return "不明原因";
        try {
            JSONObject json = new JSONObject(result);
            return json.getString("errmsg");
        } catch (JSONException e) {
            return "不明原因";
        }
    }

    /**
     * An errmsg of "x" with errcode -22 gives "x(-22)".
     */
    public String getErrInfo() {
        return getErrMsg() + "(" + getErrCode() + ")";
    }

    public int getAgentSite() {
        if (result == null) return 0;
        try {
            JSONObject json = new JSONObject(result);
            return json.getInt("agentsite");
        } catch (JSONException e) {
            return 0;
        }
    }

    public String getAgentTel() {
        if (result == null) return "";
        try {
            JSONObject json = new JSONObject(result);
            return json.getString("agenttel");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The cast to T is unchecked, so a T that does not match clazz fails with ClassCastException
     * at the caller, outside this try block.
     */
    public <T> T asResult(Class<?> clazz) {
        if (result == null) return null;

        try {
            return (T) JSON.parseObject(result, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The "items" field is fetched as a string and parsed as an array; if getStringValue returns
     * null, so does this method.
     */
    public <T> T asItemList(Class<?> clazz) {
        if (result == null) return null;

        String item = getStringValue("items");
        if (item == null) return null;

        try {
            return (T) JSON.parseArray(item, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * These three getters delegate to JsonUtil, which decides what a missing key or null result
     * returns.
     */
    public int getIntValue(String key) {
        return JsonUtil.getIntField(result, key);
    }

    public long getLongValue(String key) {
        return JsonUtil.getLongField(result, key);
    }

    public String getStringValue(String key) {
        return JsonUtil.getStringField(result, key);
    }
}
