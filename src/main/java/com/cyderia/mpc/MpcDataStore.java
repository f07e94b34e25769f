/*
 * Persists a single MpcData as fastjson JSON under one fixed SharedPreferences key, replacing any
 * earlier copy, and reads it back.
 */
package com.cyderia.mpc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class MpcDataStore {

	public static void save(Context context, MpcData data) {
		SharedPreferences sp = context.getSharedPreferences("com.cyderia.mpc.shared.preference.name", 0);
		String json = JSON.toJSONString(data);
		// commit() writes synchronously, so a load straight after save sees the new value.
		sp.edit().putString("com.cyderia.mpc.shared.preference.key", json).commit();
	}
	
	public static MpcData load(Context context) {
		SharedPreferences sp = context.getSharedPreferences("com.cyderia.mpc.shared.preference.name", 0);
		String json = sp.getString("com.cyderia.mpc.shared.preference.key", null);
		// No stored value and unparseable JSON both give null.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		
		try {
            return JSON.parseObject(json, MpcData.class);
        } catch (Exception e) {
            return null;
        }
	}
}
