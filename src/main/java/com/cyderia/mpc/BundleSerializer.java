/*
 * Wraps one Serializable under the key "obj" in a new Bundle and reads it back with an unchecked
 * cast, so callers must ask for the stored type; a null Bundle gives null.
 */
package com.cyderia.mpc;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Bundle序列化/反序列化的工具类
 */
public class BundleSerializer {

    public static Bundle toBundle(Serializable obj) {
        Bundle resultBundle = new Bundle();
        resultBundle.putSerializable("obj", obj);
        return resultBundle;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromBundle(Bundle readBundle) {
        if (readBundle == null) {
            return null;
        }
        return (T) readBundle.getSerializable("obj");
    }
}
