package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Saves a picture (the certification QR code) into the phone's album.
 */
public class PhotoSaveUtils {

    /**
     * Writes bitmap as a new PNG into dirName under the public Pictures directory and asks the
     * media scanner to add it to the album. A null bitmap (the image could not be loaded) saves
     * nothing.
     */
    public static void saveToAlbum(Bitmap bitmap, String dirName, Context context) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        if (BitmapSaver.save(bitmap, file.getPath())) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
