/*
 * Decodes Base64 image text into a Bitmap and builds avatar URLs from query parameters. toBitmap
 * strips an optional data-URL header and returns null for empty or undecodable input. The other
 * bitmap methods and getImageUrl only delegate.
 */
package com.cyderia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片工具：把服务器返回的Base64图片文本转为Bitmap，以及用户头像的地址。
 */
public class ImageUtils {

    /**
     * 头像服务器，上传头像见RemoteApi.uploadImage（set.php）
     */
    private static final String HEAD_URL = "http://image.freight.example:9527/pp/get.php";

    /**
     * Base64图片文本转为Bitmap，可带"data:image/...;base64,"前缀；空文本或无法解码时返回null
     */
    public static Bitmap toBitmap(String base64) {
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        String data = base64;
        if (data.startsWith("data:")) {
            // Everything after the first comma is kept, e.g. "data:image/png;base64,ABC" becomes
            // "ABC".
            data = data.substring(data.indexOf(',') + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, so bad Base64 and bad
            // image data both end in null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 同toBitmap
     */
    public static Bitmap decodeBitmap(String base64) {
        return toBitmap(base64);
    }

    /**
     * 同toBitmap
     */
    public static Bitmap loadBitmap(String base64) {
        return toBitmap(base64);
    }

    /**
     * 同toBitmap
     */
    public static Bitmap stringToBitmap(String base64) {
        return toBitmap(base64);
    }

    /**
     * 用户头像地址。ident为用户标识，app为应用（如"ydt"），size为边长像素。
     * 参数相同则地址相同，Picasso据此缓存和清除头像。
     */
    public static String getHeadUrl(String ident, String app, int size) {
        // Example: ident "u1", app "ydt" and size 80 give HEAD_URL followed by
        // "?fuserid=u1&fos=ydt&size=80".
        return HEAD_URL + "?fuserid=" + ident + "&fos=" + app + "&size=" + size;
    }

    /**
     * 同getHeadUrl
     */
    public static String getImageUrl(String ident, String app, int size) {
        return getHeadUrl(ident, app, size);
    }
}
