/*
 * Downloads an APK from a URL into the app's save directory on a background AsyncTask, shows
 * byte-count and percent progress in the popup, and on success starts installation through a file
 * provider and closes the popup. show() creates and starts a new task and must come before the
 * button is used, because onClick cancels downloadTask. The task's cancelled flag, set from the UI
 * thread, is polled by the read loop to stop early.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.cyderia.util.DirUtil;
import com.cyderia.util.MoneyFormatter;
import com.jyt.wlhy_client.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class DownloadWindow extends BasePopupWindow<DownloadViewFinder> implements OnClickListener {

    /**
     * Source address; every call to show downloads from this same URL.
     */
    private String url;
    private DownloadTask downloadTask;

    public DownloadWindow(Context context, String url) {
        super(context);

        this.url = url;

        setAnimationStyle(R.style.DownloadWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        bindKeyListener();

        finder.operationButton.setOnClickListener(this);
    }

    public void show(View anchor) {
        // A task runs only once, and the activity shows this window again after a dismiss.
        downloadTask = new DownloadTask();
        // The download starts before the popup is shown; onPreExecute resets the progress bar and
        // status text on the UI thread.
        downloadTask.execute(url);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // cancel(false) does not interrupt the worker, so the flag is what ends the read loop at
        // the next chunk. Because the task is cancelled, AsyncTask calls onCancelled instead of
        // onPostExecute, so neither the failure text nor the install runs.
        downloadTask.cancelled = true;
        downloadTask.cancel(false);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_download;
    }

    private class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Written on the UI thread and read by the worker thread; it is checked once per 1 KB
         * chunk.
         */
        private boolean cancelled;
        /**
         * Set only after the whole body has been written and flushed; the finally block deletes
         * the file when this is still false.
         */
        private boolean finished;

        @Override
        protected void onPreExecute() {
            finder.progressView.setProgress(0);
            finder.tipView.setText("正在连接");
        }

        @Override
        protected String doInBackground(String... urls) {
            return downloadFile(urls);
        }

        /**
         * Returns the saved file path on success, or null on an empty argument, a non-200 status,
         * an I/O error or cancellation; onDownloadFinished treats null as a failure.
         */
        protected String downloadFile(String... urls) {
            if (urls.length == 0)
                return null;

            String url = urls[0];
            // The file name is the current time in milliseconds plus ".apk", so each attempt
            // writes a new file; a failed createNewFile is only logged, and FileOutputStream
            // creates the file later anyway.
            String outFileName = DirUtil.getSavePath(context) + System.currentTimeMillis() + ".apk";
            File out = new File(outFileName);
            if (out.exists())
                out.delete();
            try {
                out.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            InputStream in = null;
            OutputStream os = null;
            HttpURLConnection conn = null;
            try {
                URL urlObj = new URL(url);
                conn = (HttpURLConnection) urlObj.openConnection();      //创建连接请求对象
                conn.setRequestMethod("GET");    //设置请求方式为GET
                conn.setDoInput(true);    //设置实体内容能够读取
                conn.setConnectTimeout(20 * 1000);
                conn.setReadTimeout(20 * 1000);
                int code = conn.getResponseCode();
                // Only an exact 200 continues; any other status returns null, and the finally
                // block still runs and deletes the empty file.
                if (code != 200)
                    return null;

                // getContentLength returns -1 when the server sends no length; updateProgress then
                // shows only the bytes read so far.
                int total = conn.getContentLength();
                in = conn.getInputStream();

                os = new FileOutputStream(out);

                byte[] buf = new byte[1024];
                int actRead = 0;
                int totalRead = 0;

                // Reads until read returns -1 at end of stream. Progress is published after every
                // chunk as the running total and the expected total.
                while ((actRead = (int) in.read(buf)) > 0) {
                    if (cancelled)
                        return null;
                    os.write(buf, 0, actRead);
                    totalRead += actRead;
                    this.publishProgress(totalRead, total);
                }
                os.flush();
                finished = true;
                return outFileName;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Streams and the connection are closed on every path, including the early returns
                // inside the try.
                DirUtil.close(in);
                DirUtil.close(os);
                if (conn != null)
                    conn.disconnect();
                if (!finished)
                    out.delete();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            updateProgress(progress);
        }

        /**
         * Needs exactly two values, bytes read and total, as passed by publishProgress.
         */
        protected void updateProgress(Integer... progress) {
            if (progress.length != 2)
                return;

            long curr = progress[0];
            long total = progress[1];
            if (total <= 0) {
                finder.tipView.setText(formatSize(curr));
                return;
            }
            finder.tipView.setText(formatSize(curr) + " / " + formatSize(total));
            // The math is done in long because curr * 100 overflows an int once more than about 21
            // MB have been read; for example, 524288 of 1048576 bytes gives 50.
            long p = curr * 100 / total;
            finder.progressView.setProgress((int) p);
        }

        @Override
        protected void onPostExecute(String file) {
            onDownloadFinished(file);
        }

        /**
         * A null path shows "下载失败" and leaves the popup open; otherwise the APK is handed to the
         * installer through the file provider authority and the popup closes.
         */
        protected void onDownloadFinished(String file) {
            if (file == null) {
                finder.tipView.setText("下载失败");
                return;
            }
            MoneyFormatter.installApk(context, "com.jyt.wlhy_client.fileprovider", file);
            dismiss();
        }

        /**
         * Integer division rounds down, and anything under 1024 bytes shows as "1K": 1536 bytes
         * gives "1K", and 5500000 bytes gives 5371 K, then "5M".
         */
        private String formatSize(long size) {
            if (size < 1024) {
                return "1K";
            } else if (size < 1024 * 1024) {
                size /= 1024;
                return size + "K";
            } else {
                size /= 1024;
                size /= 1024;
                return size + "M";
            }
        }
    }
}
