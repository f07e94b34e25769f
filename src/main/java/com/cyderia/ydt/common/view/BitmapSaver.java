package com.cyderia.ydt.common.view;

import android.graphics.Bitmap;
import android.util.Base64;

import com.cyderia.util.DirUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes bitmaps to files (the drawn signature) and reads image files as Base64 text for
 * requests that carry the image inline.
 */
public class BitmapSaver {

    /**
     * Saves bitmap as a PNG at path, replacing any file there. The parent directory must exist.
     * Returns false when the file cannot be written.
     */
    public static boolean save(Bitmap bitmap, String path) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            DirUtil.closeQuietly(out);
        }
    }

    /**
     * The bytes of the image file at path as Base64 without line breaks, or null when the file
     * cannot be read.
     */
    public static String encodeImage(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(new File(path));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            DirUtil.closeQuietly(in);
        }
    }
}
