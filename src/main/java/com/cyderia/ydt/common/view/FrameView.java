/*
 * Full-view camera overlay: it darkens the screen, cuts out a frame at a set size with corner
 * marks, draws a rotated hint beside it and draws a button below. onDraw computes and stores the
 * frame and button rectangles. onTouchEvent uses the button rectangle for hit-testing and turns
 * other touches into a focus rectangle for a listener. cropImage uses the stored frame rectangle,
 * so it gives meaningful results only after at least one draw.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyderia.util.StatusBarUtil;
import com.jyt.wlhy_client.R;

public class FrameView extends View {
    public interface OnFocusChangedListener {
        void onFocusChanged(Rect rect);
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    private int frameWidth;
    private int frameHeight;

    /**
     * Pixels by which each corner bitmap extends outside the frame's edges.
     */
    private int bitmapOffset;

    private Bitmap leftTopBitmap;
    private Bitmap leftBottomBitmap;
    private Bitmap rightTopBitmap;
    private Bitmap rightBottomBitmap;
    private Bitmap buttonBitmap;

    private Paint maskPaint;
    private Paint clearPaint;
    private Paint textPaint;

    private int topOffset; // 上部偏移量
    private String tipText;

    private Rect frameRect;
    private Rect buttonRect;

    private OnButtonClickListener buttonListener;
    private OnFocusChangedListener focusListener;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.FrameView);

        // Both frame sizes default to 100 pixels when the attribute is absent.
        frameWidth = typedArray.getDimensionPixelOffset(1, 100);
        frameHeight = typedArray.getDimensionPixelOffset(0, 100);

        typedArray.recycle();

        leftTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_frame_left_top);
        leftBottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_frame_left_bottom);
        rightTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_frame_right_top);
        rightBottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_frame_right_bottom);
        buttonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_frame_button);

        bitmapOffset = 15;

        // The frame is pushed down by the status bar height.
        topOffset = StatusBarUtil.getStatusBarHeight(context);

        tipText = "请将证件与提示框对齐";

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.BLACK);
        // Alpha 100 out of 255 gives a translucent dark mask.
        maskPaint.setAlpha(100);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.BLACK);
        // DST_OUT erases what is already drawn under it, which punches the frame hole through the
        // mask.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_tip));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1);


        frameRect = new Rect();
        buttonRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int parentWidth = getWidth();
        int parentHeight = getHeight();

        // Centers the frame horizontally, and the same margin is used as the frame's top gap below
        // topOffset. With width 1080 and frame 900, frameLeft is 90, so the frame spans x 90 to
        // 990.
        int frameLeft = (parentWidth - frameWidth) / 2;

        // The top-left corner bitmap's width serves as the width and height of all four corners.
        int bitmapWidth = leftTopBitmap.getWidth();
        int buttonBitmapWidth = buttonBitmap.getWidth();

        // 设置canvas的图层
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        canvas.drawRect(0, 0, parentWidth, parentHeight, maskPaint);

        // Stored for cropImage; it matches the rectangle erased on the next line.
        frameRect.set(frameLeft, frameLeft + topOffset, frameLeft + frameWidth, frameLeft + frameHeight + topOffset);
        canvas.drawRect(frameLeft, frameLeft + topOffset, frameLeft + frameWidth, frameLeft + frameHeight + topOffset, clearPaint);

        canvas.drawBitmap(leftTopBitmap, frameLeft - bitmapOffset, frameLeft + topOffset - bitmapOffset, null);
        canvas.drawBitmap(leftBottomBitmap, frameLeft - bitmapOffset, frameLeft + frameHeight + topOffset - bitmapWidth + bitmapOffset, null);
        canvas.drawBitmap(rightTopBitmap, frameLeft + frameWidth - bitmapWidth + bitmapOffset, frameLeft + topOffset - bitmapOffset, null);
        canvas.drawBitmap(rightBottomBitmap, frameLeft + frameWidth - bitmapWidth + bitmapOffset, frameLeft + frameHeight + topOffset - bitmapWidth + bitmapOffset, null);

        // 计算字体宽高
        Rect rect = new Rect();
        textPaint.getTextBounds(tipText, 0, tipText.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();

        // After rotating 90° about the origin, a rotated point (x, y) appears on screen at (-y,
        // x). The text's x therefore centers it along the frame's height, and the negative y puts
        // it in the margin right of the frame, reading top to bottom.
        canvas.rotate(90);
        canvas.drawText("请将证件与提示框对齐", frameLeft + topOffset + (frameHeight - textWidth) / 2, -(frameWidth + frameLeft + (frameLeft - textHeight) / 2), textPaint);
        // Undoes the rotation before the button is placed in normal coordinates.
        canvas.rotate(-90);

        // The button is centered horizontally and vertically in the space between the frame bottom
        // and the view bottom. Its bitmap width is used as its height too.
        buttonRect.set((parentWidth - buttonBitmapWidth) / 2,
                frameLeft + frameHeight + topOffset + (parentHeight - (frameLeft + frameHeight + topOffset) - buttonBitmapWidth) / 2,
                (parentWidth - buttonBitmapWidth) / 2 + buttonBitmapWidth,
                frameLeft + frameHeight + topOffset + (parentHeight - (frameLeft + frameHeight + topOffset) - buttonBitmapWidth) / 2 + buttonBitmapWidth);

        canvas.drawBitmap(buttonBitmap, (parentWidth - buttonBitmapWidth) / 2,
                frameLeft + frameHeight + topOffset + (parentHeight - (frameLeft + frameHeight + topOffset) - buttonBitmapWidth) / 2, null);

        // 重置绘图图层到初始状态
        canvas.restoreToCount(sc);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_DOWN strictly inside the button rectangle counts as a press. It is
        // consumed and does not produce a focus rectangle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (x > buttonRect.left && x < buttonRect.right && y > buttonRect.top && y < buttonRect.bottom) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick();
                }
                return true;
            }
        }

        // Every other event, including moves and ups, reports a focus rectangle.
        focusAt((int)event.getX(), (int)event.getY());
        // 转发事件
        return super.onTouchEvent(event);
    }

    /**
     * Maps a 200px square around the touch from view pixels into a -1000 to 1000 range on each
     * axis. With width 1080 and x 540, left is 440*2000/1080-1000 = -186 and right is 1185-1000 =
     * 185.
     */
    private void focusAt(int x, int y){
        Rect click = new Rect(x - 100, y - 100, x + 100, y + 100);
        int left = click.left * 2000 / getWidth() - 1000;
        int top = click.top * 2000 / getHeight() - 1000;
        int right = click.right * 2000 / getWidth() - 1000;
        int bottom = click.bottom * 2000 / getHeight() - 1000;

        // Only the outer sides are clamped, so near an edge the rectangle gets smaller instead of
        // shifting inward.
        if (left < -1000){
            left = -1000;
        }

        if (top < -1000){
            top = -1000;
        }

        if (right > 1000){
            right = 1000;
        }

        if (bottom > 1000){
            bottom = 1000;
        }

        if (focusListener != null){
            focusListener.onFocusChanged(new Rect(left, top, right, bottom));
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonListener = listener;
    }

    public void setOnFocusChangedListener(OnFocusChangedListener listener){
        focusListener = listener;
    }

    /**
     * The bitmap is turned 90°, cut at the frame rectangle in view pixel coordinates, and turned
     * back. The result is right only if the rotated bitmap's pixels line up with the view's
     * coordinates.
     */
    public Bitmap cropImage(Bitmap bitmap) {
        // 将图像旋转
        bitmap = rotateBitmap(bitmap, 90);

        // 裁剪图片
        bitmap = cropBitmap(bitmap, frameRect);

        bitmap = rotateBitmap(bitmap, -90);
        return bitmap;
    }

    /**
     * 裁剪图片
     */
    private Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        Bitmap cropBitmap = null;
        try {
            // Only OutOfMemoryError is caught and returns the input unchanged. A rectangle outside
            // the bitmap throws IllegalArgumentException to the caller.
            cropBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (cropBitmap == null) {
            return bitmap;
        }

        // On success the input bitmap is recycled, so callers must use only the returned one.
        bitmap.recycle();
        return cropBitmap;
    }

    /**
     * 旋转图片
     *
     * @param renderAngle 旋转角度
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int renderAngle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(renderAngle);

        Bitmap rotateBitmap = null;
        try {
            // filter true smooths the rotated pixels. On success the source is recycled just as in
            // cropBitmap.
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (rotateBitmap == null) {
            return bitmap;
        }

        bitmap.recycle();

        return rotateBitmap;
    }
}
