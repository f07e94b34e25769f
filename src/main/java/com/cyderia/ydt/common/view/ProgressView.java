/*
 * Draws a circular progress ring with a percentage label. It paints a filled outer disc, then a
 * wedge swept clockwise from the top in proportion to progress, then an inner disc that covers the
 * middle so the wedge shows only as a ring ringWidth wide. Colors, ring width and text size come
 * from styled attributes with resource defaults. They are read once in the constructor and set
 * into the paints, so changing them later needs new paints. setProgress stores the value, builds
 * the label and asks for a redraw.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jyt.wlhy_client.R;

public class ProgressView extends View {

    private int progress = 0;
    private String progressText = "";
    private Paint outerPaint;
    private Paint progressPaint;
    private Paint innerPaint;
    private Paint textPaint;

    private int ringWidth;
    private int outerColor, progressColor, innerColor, textColor;
    private int textSize;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index into the ProgressView styleable array, so the indices must
        // match that array's order; the array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.ProgressView);
        ringWidth = typedArray.getDimensionPixelSize(3, 10);
        outerColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.colorBackground));
        innerColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.colorBackground));
        textColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textSize = typedArray.getDimensionPixelSize(5, getResources().getDimensionPixelOffset(R.dimen.text_size_content));

        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        outerPaint = new Paint();
        outerPaint.setColor(outerColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        innerPaint = new Paint();
        innerPaint.setColor(innerColor);
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The shorter side sets the diameter, and the circle is anchored at the top-left: in a
        // 300x200 view it is 200 px across, centered at (100,100).
        int spaceSize = width >= height ? height: width;

        int cx=spaceSize/2;
        int r=spaceSize/2;

        canvas.drawCircle(cx, cx, r, outerPaint);

        RectF oval = new RectF(0, 0, spaceSize, spaceSize);
        final int startAngle = 270;
        // Converts the percent to degrees with integer math: 25 gives 90 and 100 gives a full 360;
        // the value is not clamped here.
        int sweepAngle = progress * 360 / 100;
        // With useCenter set to true this draws a pie wedge to the center, whose middle the inner
        // disc then hides.
        canvas.drawArc(oval, startAngle, sweepAngle, true, progressPaint);

        canvas.drawCircle(cx, cx, r-ringWidth, innerPaint);

        Rect rect = new Rect(0, 0, spaceSize, spaceSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics(); // 获取Paint的FontMetrics
        float top = fontMetrics.top; // 获取top值
        float bottom = fontMetrics.bottom; // 获取bottom值
        // Centers the text vertically: top is negative and bottom positive, so with top -30 and
        // bottom 8 in a 200 px circle the baseline is 100 + 15 - 4 = 111.
        int baseLine = (int) (rect.centerY() - top / 2 - bottom / 2); // 计算baseLine的坐标
        canvas.drawText(progressText, rect.centerX(), baseLine, textPaint); // 在baseLine处绘制文字
    }

    public void setProgress(int progressValue) {
        progress = progressValue;
        // The label is only built here, so it stays empty until setProgress is first called.
        progressText = progress + " %";
        invalidate();
    }
}
