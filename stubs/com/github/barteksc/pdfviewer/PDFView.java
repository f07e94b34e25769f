/*
 * Copies the stream to a cache file on a new thread, then, on the main thread, draws every page
 * into a bitmap at the view's width (the screen width before layout) inside a vertical ScrollView
 * and deletes the file. The library instead draws pages as they scroll into view; here all pages
 * are held in memory at once, and a copy or render that fails calls no listener.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for android-pdf-viewer's PDFView (not served), a PDF renderer. It hands on to
 * Android's PdfRenderer: load() copies the stream to a cache file off the main thread, then
 * renders every page at the view's width into a vertical scrolling list and calls the load
 * listener. A stream that can't be read or rendered shows nothing and calls no listener.
 */
public class PDFView extends FrameLayout {
    private final LinearLayout pagesLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean recycled = true;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** True while no document is shown. */
    public boolean isRecycled() {
        return recycled;
    }

    /** Drops the shown document. */
    public void recycle() {
        pagesLayout.removeAllViews();
        recycled = true;
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private File copyToCache(InputStream stream) {
        File file = null;
        try (InputStream in = stream) {
            file = File.createTempFile("pdf", ".pdf", getContext().getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | RuntimeException e) {
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    private void render(File file, OnLoadCompleteListener listener) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int pageCount;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            recycle();
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(),
                            Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pagesLayout.addView(imageView, new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
            recycled = false;
        } catch (IOException | RuntimeException e) {
            recycle();
            return;
        } finally {
            file.delete();
        }
        if (listener != null) {
            listener.loadComplete(pageCount);
        }
    }

    /** Collects the options for one document; load() shows it. */
    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** The stand-in always scrolls its pages vertically, so swiping is not switched. */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            final OnLoadCompleteListener listener = onLoadCompleteListener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File file = stream == null ? null : copyToCache(stream);
                    if (file == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            render(file, listener);
                        }
                    });
                }
            }).start();
        }
    }
}
