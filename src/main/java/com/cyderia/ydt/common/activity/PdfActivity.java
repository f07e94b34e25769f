/*
 * Shows a PDF fetched from the url extra in a viewer, with the title extra in the header. onCreate
 * reads the extras and calls loadPdf, which opens the URL stream on a background thread and hands
 * it to the PDF view on the main thread. Separately, every onResume asks for the two storage
 * permissions. The result goes through onRequestPermissionsResult to PermissionUtils, and a denial
 * ends in a dialog that closes the screen.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.jyt.wlhy_client.R;

import java.io.InputStream;
import java.net.URL;

import org.msgpack.core.annotations.Nullable;

public class PdfActivity extends BaseFinderActivity<PdfViewFinder> implements PermissionUtils.PermissionCallback {
    private String url;
    private String pageNo;
    private boolean pdfLoaded;
    /**
     * Both permissions are requested together on every onResume, and the granted or denied result
     * refers to this array.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Runs once from onCreate, so the download starts before the permission request in onResume
     * has any result, and does not wait for it.
     */
    private void initData() {
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        pageNo = getIntent().getStringExtra("no");
        viewFinder.titleView.setText(title);
        loadPdf(url);
    }

    @Override
    public void onGranted(int requestCode, String... permission) {
    }

    @Override
    public void onDenied(int requestCode, String... permission) {
        TipDialog.create(this).setTitle("提示")
                .setContent("查看合同缺少必要的权限！请点击\"权限\"，打开所需要的存储权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The settings button opens this app's system details page, where the
                        // storage permission can be switched on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                        startActivity(intent);
                    }
                }).setCancelButton("取消").setOnResultListener(new TipDialog.ResultListener() {
            @Override
            public void onResult(boolean sure) {
                // The sure flag is not checked, so whenever the dialog reports a result this toast
                // is shown and the activity finishes.
                showToast("应用缺少必要的权限，查看合同功能无法使用");
                finish();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Passes the system result to PermissionUtils together with this activity as the callback
        // that carries onGranted and onDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from the settings page opened by onDenied
        // asks again.
        PermissionUtils.requestPermissions(this, permissions, this);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPdf(final String pdfUrl) {
        // The one-slot array lets the background task store the stream where onPostExecute can
        // read it on the main thread, since the anonymous class may only capture final locals.
        final InputStream[] streams = new InputStream[1];
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Any failure, such as a malformed URL or no network, is caught and printed here.
                // It leaves streams[0] null, so onPostExecute shows the failure toast and never
                // touches the viewer.
                try {
                    URL url = new URL(pdfUrl);
                    streams[0] = url.openStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (streams[0] == null) {
                    showToast("合同加载失败，请稍后重试");
                    return;
                }
                try {
                    // The viewer is set up only while pv.isRecycled() holds and pdfLoaded is still false.
                    // Once the page callback below sets the flag, later calls skip the setup.
                    if (viewFinder.pv.isRecycled() && !pdfLoaded) {
                        viewFinder.pv.recycle();
                        viewFinder.pv.fromStream(streams[0])
                                .enableSwipe(true)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int currentPage) {
                                        pdfLoaded = true;
                                    }
                                })
                                .load();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
