/*
 * A free-hand signature pad. Touches build a Path that is drawn both on screen and into an
 * offscreen bitmap the size of the view. getBitmap returns that bitmap once a stroke has started
 * or a preset image is set. The bitmap and its canvas are created in onLayout, so clear and
 * drawing rely on layout having run. Each onDraw fills the offscreen bitmap with opaque white,
 * unless setTrans(true) was called, and then redraws the whole path and preset image into it.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignatureView extends View implements View.OnTouchListener {

    private boolean touchEnabled = true;
    private boolean hasSignature;//标记是否已经进行过签名
    private float strokeWidth;//画笔宽度
    private int borderInset;//边框缩进距离
    private int viewWidth;//View 宽度
    private int viewHeight;//View 高度
    private RectF borderRect;//边框矩形
    /**
     * Wraps signatureBitmap and is replaced whenever that bitmap is recreated.
     */
    private Canvas canvas;
    private boolean transparent;//背景颜色
    private Paint paint;//画笔
    private Path path; //手绘路径对象

    private Bitmap presetBitmap;//预置图片
    private Bitmap signatureBitmap;//签名图片

    private Context context;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    public void setOnTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    private void init() {
        path = new Path();
        hasSignature = false;
        strokeWidth = dpToPx(context, 5f);
        borderInset = dpToPx(context, 0f);//borderInset为0时不画边框
        // The view listens to its own touches; another setOnTouchListener call would replace this
        // and stop drawing.
        setOnTouchListener(this);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setPresetBmp(Bitmap bmp) {
        this.presetBitmap = bmp;
        // A preset counts as a signature, so getBitmap returns the bitmap before any stroke is
        // made; passing null leaves the flag as it was.
        if (presetBitmap != null) {
            hasSignature = true;
        }
        this.invalidate();
    }

    public void setTrans(boolean tra) {
        transparent = tra;
    }

    public void clear() {
        path.reset();//清空路径对象
        signatureBitmap = null;//清空签名图片
        // Uses the size stored by onLayout; if layout has not run, the size is zero and
        // Bitmap.createBitmap throws.
        signatureBitmap = Bitmap.createBitmap(viewWidth - borderInset, viewHeight - borderInset, Bitmap.Config.ARGB_8888);//重新创建图片
        presetBitmap = null;//清空预置图片
        canvas = new Canvas(signatureBitmap);
        hasSignature = false;
        invalidate();
    }

    public void recycleBitmap() {
        if (signatureBitmap != null && !signatureBitmap.isRecycled()) {
            signatureBitmap = null;
        }
    }

    public Bitmap getBitmap() {
        // Returns the offscreen bitmap itself rather than a copy, so later strokes keep changing
        // it.
        return hasSignature ? signatureBitmap : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Each layout pass replaces the bitmap; earlier strokes show up in the new one only
        // because onDraw redraws the whole path.
        if (signatureBitmap != null && !signatureBitmap.isRecycled()) {
            signatureBitmap = null;
        }
        signatureBitmap = Bitmap.createBitmap(viewWidth - borderInset, viewHeight - borderInset, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(signatureBitmap);
        if (borderInset > 0) {//如果画边框，则border RectF
            borderRect = new RectF(borderInset, borderInset, viewWidth - borderInset, viewHeight - borderInset);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
        if (transparent) {
            this.canvas.drawARGB(0, 255, 255, 255);
        } else {
            this.canvas.drawRGB(255, 255, 255);
        }
        this.canvas.drawPath(path, paint);
        if (presetBitmap != null) {
            // The preset image is drawn at the top-left corner over the path, both on screen and
            // into the bitmap.
            canvas.drawBitmap(presetBitmap, 0, 0, paint);
            this.canvas.drawBitmap(presetBitmap, 0, 0, paint);
        }
        if (borderInset > 0) {
            canvas.drawRect(borderRect, paint);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!touchEnabled) return false;
        // DOWN starts a new subpath and MOVE extends it; UP and any other action change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                hasSignature = true;
                path.moveTo(event.getX(), event.getY());
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                path.lineTo(event.getX(), event.getY());
                invalidate();
                break;
            }
            default:
                break;
        }
        // Returning true, even for ignored actions, keeps the gesture's later events coming to
        // this listener.
        return true;
    }

    /**
     * dip 转换成px
     */
    public int dpToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 2.0 gives 10.5,
        // stored as 10.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
