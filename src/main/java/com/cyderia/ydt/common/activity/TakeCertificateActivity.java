/*
 * Captures a photo of a document with the back camera and returns the saved file's path to the
 * caller. When the main thread first goes idle, the CAMERA permission is requested; a grant opens
 * and configures the camera, and a denial finishes the activity. The preview is attached either in
 * startCamera, if the surface already exists, or later in surfaceCallback. A button tap in
 * FrameView takes one JPEG, which is cropped by the frame view, written to the picture directory,
 * and returned under the "certificate_field" extra that getCertificatePath reads. A tap in the
 * frame requests auto-focus on that area, and onDestroy releases the camera.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.cyderia.util.DirUtil;
import com.cyderia.util.StatusBarUtil;
import com.cyderia.ydt.common.view.FrameView;
import com.johan.image.picker.PermissionHelper;
import com.jyt.wlhy_client.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakeCertificateActivity extends BaseFinderActivity<TakeCertificateViewFinder> implements Camera.AutoFocusCallback, FrameView.OnButtonClickListener, FrameView.OnFocusChangedListener {

    /**
     * Reads the path from the result intent; getStringExtra gives null when no path was added, as
     * on a cancelled result.
     */
    public static String getCertificatePath(Intent intent){
        return intent.getStringExtra("certificate_field");
    }

    /**
     * Null until startCamera opens it and again after releaseCamera; each callback checks it
     * before use.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Set on the first capture and never cleared in this class, so a second tap while a picture is
     * pending is ignored. The activity finishes after the picture callback either way.
     */
    private boolean takingPicture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_certificate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);

        viewFinder.frameView.setOnButtonClickListener(this);
        viewFinder.frameView.setOnFocusChangedListener(this);

        surfaceHolder = viewFinder.preview.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Defers the permission request until the main queue has no pending work after creation.
        // Returning false removes the handler, so it fires once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                PermissionHelper.requestPermissions(TakeCertificateActivity.this, new String[]{Manifest.permission.CAMERA}, permissionCallback);
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The camera is released before the superclass teardown, so the device is freed even
        // though the activity is going away.
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Hands the system's answer to PermissionHelper, which then calls permissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback(){

        @Override
        public void onGranted(int requestCode, String... perms) {
            startCamera();
        }

        @Override
        public void onDenied(int requestCode, String... perms) {
            // Finishing without setResult gives the caller RESULT_CANCELED and no path.
            showToast("没有拍照权限");
            finish();
        }
    };

    private void startCamera(){
        if (Camera.getNumberOfCameras() == 0){
            showToast("查找不到摄像头");
            finish();
            return;
        }

        // openCamera returns null instead of throwing, so the null check below covers a busy or
        // failing camera.
        camera = openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);

        if (camera == null) {
            showToast("打开相机失败");
            finish();
            return;
        }

        camera.setDisplayOrientation(90);

        configureCamera(camera);
        setCameraOrientation(camera);

        // With no surface yet, the preview is started later by surfaceCallback.surfaceCreated.
        if (surfaceHolder.getSurface() == null) return;

        try {
            // An IOException is only printed, leaving the camera open without a preview.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        }
        catch (IOException ex){
            ex.printStackTrace();
        }
    }

    private void releaseCamera(){
        // The null check makes a call after the camera is released, or before it opens, a no-op.
        if (camera == null) return;

        try {
            // If stopPreview or release throws, the exception is printed and camera keeps its
            // reference.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private Camera openCamera(int id){
        try {
            // Camera.open throws a RuntimeException when the camera is in use or unavailable; that
            // case returns null.
            return Camera.open(id);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    private void configureCamera(Camera camera){
        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> previewSizes = camera.getParameters().getSupportedPreviewSizes();

        //得到屏幕的分辨率
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // These are the portrait screen dimensions, while camera sizes are listed in landscape,
        // hence the swapped comparison below.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        Camera.Size currentSize = null;

        // first size whose sides match the screen in portrait
        for (Camera.Size size : previewSizes) {
            // Takes the first size matching both sides. On a 1080x1920 screen, only a size 1920
            // wide and 1080 high matches.
            if (screenWidth == size.height && screenHeight == size.width) {
                currentSize = size;
                break;
            }
        }

        // With no matching size, the driver's default preview size is kept.
        if (currentSize != null){
            parameters.setPreviewSize(currentSize.width, currentSize.height);
            // The picture size is changed only when the same size is also listed as a picture
            // size; otherwise the default picture size applies.
            if (parameters.getSupportedPictureSizes().contains(currentSize)) {
                parameters.setPictureSize(currentSize.width, currentSize.height);
            }
        }

        // JPEG output is what onPictureTaken hands to BitmapFactory.decodeByteArray.
        parameters.setPictureFormat(PixelFormat.JPEG);

        camera.setParameters(parameters);
    }

    private void setCameraOrientation(Camera camera){
        // Rotates the preview by 90 degrees to suit the portrait screen; startCamera also sets
        // this just before configuration.
        camera.setDisplayOrientation(90);
    }

    @Override
    public void onButtonClick() {
        if (camera == null || takingPicture) return;
        takingPicture = true;

        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                // The full frame is replaced by the area that FrameView's cropImage returns.
                bmp = viewFinder.frameView.cropImage(bmp);

                // The directory string is joined directly to the file name, so it must end with a
                // path separator; the millisecond timestamp keeps names distinct.
                String path = DirUtil.getPictureDir(TakeCertificateActivity.this) + "IMG_" + System.currentTimeMillis() + ".jpg";

                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(path);
                    // Saved at JPEG quality 80.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // When the file cannot be opened, the caller gets RESULT_CANCELED and no path.
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                } finally {
                    // Runs on both the failure and the success path, before the result is set.
                    DirUtil.close(out);
                }

                // The path is returned and the activity finishes once the file is opened.
                Intent data_ = new Intent();
                data_.putExtra("certificate_field", path);
                setResult(RESULT_OK, data_);
                finish();
            }
        });
    }

    @Override
    public void onFocusChanged(Rect rect) { //聚焦
        // The rect from FrameView is passed to Camera.Area without conversion, and Camera.Area
        // expects the -1000..1000 coordinate space of the camera driver. The weight 1000 is the
        // largest the API allows.
        if (camera == null) return;

        Camera.Parameters params = camera.getParameters();
        // Devices without auto-focus ignore the tap.
        if (!params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) return;
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        // A maximum of 0 means focus areas are unsupported; auto-focus then runs on the driver's
        // default area.
        if (params.getMaxNumFocusAreas() > 0){
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(rect, 1000));
            params.setFocusAreas(areas);
        }

        // Any focus in progress is cancelled before the parameters change and a new focus starts,
        // with the result sent to onAutoFocus.
        camera.cancelAutoFocus();
        camera.setParameters(params);
        camera.autoFocus(this);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The result is only written to standard error; nothing on screen changes.
        System.err.print("聚焦  -> " + success);
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The camera is still null while permission is pending; startCamera then attaches the
            // surface itself.
            if (camera == null) return;
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera == null) return;

            if (holder.getSurface() == null) {
                // preview surface does not exist
                return;
            }

            // stop preview before making changes
            try {
                // Stopping can throw when no preview is running; that exception is printed, and
                // the preview is restarted on the new surface regardless.
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Losing the surface stops the preview; surfaceCreated starts it again.
            if (camera == null) return;
            camera.stopPreview();
        }
    };
}
