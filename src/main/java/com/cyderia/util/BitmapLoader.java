/*
 * Chooses between BitmapFactory.decodeFile and an HttpURLConnection download by the path's scheme
 * prefix, running on the calling thread and returning null for every failure so callers test a
 * single value.
 */
package com.cyderia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 按路径同步读取图片：http(s)地址从网络下载，其他按本地文件读取。读不到时返回null。
 */
public class BitmapLoader {

    public static Bitmap load(String path) {
        if (path == null) {
            return null;
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return BitmapFactory.decodeFile(path);
        }
        InputStream in = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            // Connect and read each wait up to 10 seconds before throwing, which the catch below
            // turns into null.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            // Any status other than 200 returns null without reading the body.
            if (conn.getResponseCode() != 200) {
                return null;
            }
            in = conn.getInputStream();
            // decodeStream itself returns null for data it cannot decode.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit; in is still null when the stream was never opened.
            DirUtil.closeQuietly(in);
        }
    }
}
