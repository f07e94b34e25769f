/*
 * A labelled image slot with a tip, a required marker and a click callback. The constructor sets
 * up texts, marker visibility and the initial drawable from XML attributes, then wires the image
 * click to a single listener field. The listener receives whatever position was last stored with
 * setClickPosition, so one listener can serve several of these views.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

public class CustomerUploadImageView extends RelativeLayout {

    private TextView leftView;
    private TextView tipView;
    private TextView mustView;
    private ImageView imageView;
    private TextView desMustView;

    private String leftText;
    private String tipText;

    private boolean mustShown;

    private Drawable imageDrawable = null;

    /**
     * Defaults to 0 until setClickPosition is called; it is read at click time, not captured when
     * the listener is set.
     */
    private int clickPosition;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private OnImageClickListener listener;

    public CustomerUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.CustomerUploadImageView);

        leftText = typedArray.getString(3);
        tipText = typedArray.getString(2);
        mustShown = typedArray.getBoolean(1, false);
        imageDrawable = typedArray.getDrawable(0);

        LayoutInflater.from(context).inflate(R.layout.layout_customer_img, this, true);

        leftView = findViewById(R.id.tvleft);
        tipView = findViewById(R.id.tv_img_tip);
        mustView = findViewById(R.id.tv_is_must);
        imageView = findViewById(R.id.iv_img);
        desMustView = findViewById(R.id.tv_des_must);

        leftView.setText(leftText);
        tipView.setText(tipText);

        // When required, the second marker is GONE. When not required, both are INVISIBLE, so
        // their space stays.
        if (mustShown) {
            mustView.setVisibility(VISIBLE);
            desMustView.setVisibility(View.GONE);
        } else {
            mustView.setVisibility(INVISIBLE);
            desMustView.setVisibility(INVISIBLE);
        }

        // A missing attribute gives null here, which leaves the image view empty.
        imageView.setImageDrawable(imageDrawable);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (listener == null) {
                    return;
                }
                listener.onImageClick(clickPosition);
            }
        });

        typedArray.recycle();
    }

    public void setClickPosition(int position) {
        this.clickPosition = position;
    }

    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, so the current image stays shown.
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    public void setShowMust(boolean isShow) {
        mustView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * Both setters write the same field, so whichever is called last replaces the other's
     * listener.
     */
    public void setUpdateListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void setUploadListener(OnImageClickListener listener) {
        this.listener = listener;
    }
}
