/*
 * Reads a whole text file from the app's assets into a String, decoding it as UTF-8.
 */
package com.cyderia.ydt.common.inject;

import android.content.Context;

import com.cyderia.util.DirUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的文本文件（UTF-8）。
 */
public class AssetReader {

    /**
     * 文件的全部文本；文件不存在或读取失败时返回""
     */
    public static String readAsset(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read reports end of stream with -1.
            while ((read = in.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            // Decoding happens once on the full byte buffer, so a multi-byte character split
            // across two chunks is still decoded correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs after the return value is built in both the success and the failure path, so
            // the stream is closed either way.
            DirUtil.closeQuietly(in);
        }
    }
}
