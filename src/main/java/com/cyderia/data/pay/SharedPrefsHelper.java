/*
 * Wraps one private SharedPreferences file for the app. putValue and getValue handle strings,
 * ints, longs, floats and booleans by checking the runtime or requested class, while putObject and
 * putList store any value as fastjson text that getObject and getList parse back. Each write opens
 * a new editor and commits synchronously. Reads return a default or null, rather than throwing,
 * when a key is missing, holds another type or fails to parse.
 */
package com.cyderia.data.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyderia.data.App;

import java.util.List;

public class SharedPrefsHelper {

    public static SharedPreferences getPrefs() {
        return App.getAppContext().getSharedPreferences("com.cyderia.ydt.shared.preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public static void putValue(String key, Object value) {
        try {
            SharedPreferences.Editor editor = getEditor();
            // A null value throws here; the exception is caught and printed, and nothing is
            // stored.
            Class<?> clazz = value.getClass();
            if (clazz == String.class) {
                editor.putString(key, (String) value);
            } else if (clazz == Integer.class || clazz == int.class) {
                editor.putInt(key, (Integer) value);
            } else if (clazz == Long.class || clazz == long.class) {
                editor.putLong(key, (Long) value);
            } else if (clazz == Float.class || clazz == float.class) {
                editor.putFloat(key, (Float) value);
            } else if (clazz == Boolean.class || clazz == boolean.class) {
                editor.putBoolean(key, (Boolean) value);
            }
            // Commit runs even when no branch matched, in which case nothing changes. Commit
            // writes to disk before returning.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> T getValue(String key, Object defvalue, Class<T> clazz) {
        try {
            if (clazz == String.class) {
                return (T) getPrefs().getString(key, (String) defvalue);
            } else if (clazz == Integer.class || clazz == int.class) {
                return (T) (Integer.valueOf(getPrefs().getInt(key, (Integer) defvalue)));
            } else if (clazz == Long.class || clazz == long.class) {
                return (T) (Long.valueOf(getPrefs().getLong(key, (Long) defvalue)));
            } else if (clazz == Float.class || clazz == float.class) {
                return (T) (Float.valueOf(getPrefs().getFloat(key, (Float) defvalue)));
            } else if (clazz == Boolean.class || clazz == boolean.class) {
                return (T) (Boolean.valueOf(getPrefs().getBoolean(key, (Boolean) defvalue)));
            }
        } catch (Exception e) {
            // SharedPreferences throws ClassCastException when the key holds another type, for
            // example an int read as Long, and unboxing a null default also throws. In both cases
            // defvalue is returned.
            return (T) defvalue;
        }
        // Reached only for a class outside the five handled types.
        return null;
    }

    public static <T> T getValue(String key, Class<T> clazz) {
        // Picks each type's zero as the default: null for String, and 0, 0L, 0f or false for the
        // others.
        if (clazz == String.class) {
            return getValue(key, null, clazz);
        } else if (clazz == Integer.class || clazz == int.class) {
            return getValue(key, 0, clazz);
        } else if (clazz == Long.class || clazz == long.class) {
            return getValue(key, 0L, clazz);
        } else if (clazz == Float.class || clazz == float.class) {
            return getValue(key, 0f, clazz);
        } else if (clazz == Boolean.class || clazz == boolean.class) {
            return getValue(key, false, clazz);
        }
        return null;
    }

    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, JSON.toJSONString(value)).commit();
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        SharedPreferences preferences = getPrefs();
        String jsonString = preferences.getString(key, null);
        // Null means the key was never written. A stored string that fastjson cannot parse into
        // clazz also gives null.
        if (jsonString == null) {
            return null;
        }
        try {
            return JSON.parseObject(jsonString, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putList(String key, Object list) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, JSON.toJSONString(list)).commit();
    }

    public static <T> List<T> getList(String key, Class<T> clazz) {
        SharedPreferences preferences = getPrefs();
        String jsonString = preferences.getString(key, null);
        // List callers treat this null as "no list yet" and start a new one.
        if (jsonString == null) {
            return null;
        }
        try {
            return JSON.parseArray(jsonString, clazz);
        } catch (Exception e) {
            return null;
        }
    }

}
