package com.cyderia.ydt.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Loads an image into an ImageView through Picasso. The path is either an http(s) address or a
 * local file path (a photo just picked or taken).
 */
public class ImageLoader {

    /**
     * An empty path leaves the view as it is.
     */
    public static void load(ImageView imageView, Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        request(path).into(imageView);
    }

    public static void loadImage(ImageView imageView, Context context, String path) {
        load(imageView, context, path);
    }

    /**
     * Shows defaultRes while loading, when loading fails and when there is no path at all.
     */
    public static void loadImageWithDefault(ImageView imageView, Context context, String path, int defaultRes) {
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        request(path).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    private static RequestCreator request(String path) {
        // Picasso reads a plain path without a scheme only when it is given as a File.
        if (path.startsWith("/")) {
            return Picasso.get().load(new File(path));
        }
        return Picasso.get().load(path);
    }
}
