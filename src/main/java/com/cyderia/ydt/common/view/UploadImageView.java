package com.cyderia.ydt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyderia.util.ImageUtils;

/**
 * One certificate photo slot. It shows the photo and, when tapped, tells its listener which slot
 * it is, so one screen can serve several slots with one listener. The slot number is set with
 * setIndex, setImageIndex, setImageType or setUploadType (the same number under the names the
 * screens use).
 */
public class UploadImageView extends AppCompatImageView {
    private int index;
    private UploadImageListener uploadImageListener;
    private UploadListener uploadListener;

    /**
     * Listener of the certification screens that open a capture screen per slot. A screen
     * implements the one method it uses; both are called with the slot number.
     */
    public interface UploadImageListener {
        default void openCaptureActivity(int type) {
        }

        default void onUploadImageClick(int index) {
        }
    }

    /**
     * Listener of the screens that pick and upload the photo themselves.
     */
    public interface UploadListener {
        void onUploadClick(int index);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadImageListener != null) {
                    uploadImageListener.openCaptureActivity(index);
                    uploadImageListener.onUploadImageClick(index);
                }
                if (uploadListener != null) {
                    uploadListener.onUploadClick(index);
                }
            }
        });
    }

    public void setUpdateListener(UploadImageListener listener) {
        this.uploadImageListener = listener;
    }

    public void setUploadListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setImageIndex(int index) {
        this.index = index;
    }

    public void setImageType(int type) {
        this.index = type;
    }

    public void setUploadType(int type) {
        this.index = type;
    }

    /**
     * Shows an uploaded image as the server returns it, converted the way the screens convert
     * the same images for this view.
     */
    public void setImage(String image) {
        setImageBitmap(ImageUtils.toBitmap(image));
    }
}
