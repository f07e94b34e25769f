/*
 * Builds the app's directory paths and turns picker Uris into readable file paths. getDirPath
 * picks the external files directory and falls back to internal storage. getSubDir appends a fixed
 * name to it, creates the directory when missing and returns it with a trailing slash, and each
 * named directory method goes through it. getPathFromUri tries the Uri's own path, then the media
 * store's DATA column, and otherwise copies the content into the cache subdirectory via
 * copyToCache. closeQuietly closes streams without throwing, so callers can use it in finally
 * blocks.
 */
package com.cyderia.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用的文件目录。目录都在应用自己的外部文件目录下（没有外部存储时在内部文件目录下），
 * 返回的路径以"/"结尾，调用方直接在后面接文件名；目录不存在时先创建。
 */
public class DirUtil {

    /**
     * 应用的根目录，如日志文件所在的目录
     */
    public static String getDirPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal storage.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getPath() + "/";
    }

    /**
     * 图片处理的临时目录
     */
    public static String getCacheDir(Context context) {
        return getSubDir(context, "cache");
    }

    /**
     * 压缩后的图片
     */
    public static String getCompressDir(Context context) {
        return getSubDir(context, "compress");
    }

    /**
     * 拍照、裁剪的图片
     */
    public static String getPictureDir(Context context) {
        return getSubDir(context, "picture");
    }

    /**
     * 签名图片
     */
    public static String getSignDir(Context context) {
        return getSubDir(context, "sign");
    }

    /**
     * 下载的文件，如升级安装包
     */
    public static String getSavePath(Context context) {
        return getSubDir(context, "download");
    }

    private static String getSubDir(Context context, String name) {
        File dir = new File(getDirPath(context) + name);
        if (!dir.exists()) {
            // The check runs on every call, so a directory removed after an earlier call is
            // created again on the next request.
            dir.mkdirs();
        }
        return dir.getPath() + "/";
    }

    /**
     * 相册或文件选择返回的Uri对应的文件路径。file:// 直接取路径；content:// 先查媒体库的文件路径，
     * 查不到时把内容复制到getCacheDir中再返回复制出的文件；都不成时返回null。
     */
    public static String getPathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path the app cannot read falls through to copying the content, as does a null
                // path or an empty cursor.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // 没有DATA列时改为复制内容
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return copyToCache(uri, context);
    }

    private static String copyToCache(Uri uri, Context context) {
        // The copy is named from the current time in milliseconds and lands in the cache
        // subdirectory, so it can be read like any other local file.
        File file = new File(getCacheDir(context) + "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can yield null for a provider with nothing to read; that is reported
            // as null, the same as a failure.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int read;
            // The copy runs in 8192-byte chunks and ends once read returns no more bytes.
            while ((read = in.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed whatever path was taken; closeQuietly passes over out when
            // it was never opened.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 同closeQuietly
     */
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * 关闭流，null时什么也不做，关闭时的异常忽略
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // 忽略
        }
    }
}
