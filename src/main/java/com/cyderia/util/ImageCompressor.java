/*
 * Compresses an image file to a JPEG within a byte limit, off the main thread. The builder methods
 * set the source path, the size limit and the decode format. compress(listener) starts a new
 * thread that runs the private compress() and posts onSuccess or onError to the main looper
 * through a Handler. The private compress() decodes the file and encodes it at quality 90. While
 * the output is over maxSize it lowers the quality in steps of 10 down to 10, then halves the
 * bitmap size, and finally writes the bytes into DirUtil.getCompressDir.
 */
package com.cyderia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：with(context).load(路径).maxSize(字节数).config(像素格式).compress(监听)。
 * 在后台线程按JPEG逐步降低质量（必要时缩小尺寸），直到不超过maxSize，写入DirUtil.getCompressDir，
 * 结果在主线程回调。
 */
public class ImageCompressor {

    public interface OnCompressListener {

        void onSuccess(String path);

        void onError(Exception error);
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    private Context context;
    private String path;
    /**
     * Long.MAX_VALUE means no limit unless maxSize is called, so the first quality-90 encoding is
     * kept.
     */
    private long maxSize = Long.MAX_VALUE;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    private ImageCompressor(Context context) {
        // The application context is kept so that a running compression does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public ImageCompressor load(String path) {
        this.path = path;
        return this;
    }

    /**
     * 压缩后文件的最大字节数
     */
    public ImageCompressor maxSize(long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public ImageCompressor config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public void compress(final OnCompressListener listener) {
        // The Handler is bound to the main looper, so both callbacks run on the main thread
        // whichever thread calls compress.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String result = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private String compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // 先降低质量，到最低质量仍然过大时把尺寸减半再试
        while (out.size() > maxSize && (quality > 10 || bitmap.getWidth() > 1 || bitmap.getHeight() > 1)) {
            if (quality > 10) {
                quality -= 10;
            } else {
                // Math.max(1, ...) keeps a side of 1 from halving to 0.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
            }
            // reset drops the previous attempt, so out.size() measures only the newest encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        String result = DirUtil.getCompressDir(context) + "IMG_" + System.currentTimeMillis() + ".jpg";
        FileOutputStream file = new FileOutputStream(result);
        try {
            out.writeTo(file);
        } finally {
            DirUtil.closeQuietly(file);
        }
        return result;
    }
}
