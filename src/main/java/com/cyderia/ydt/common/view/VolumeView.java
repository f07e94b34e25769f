package com.cyderia.ydt.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Volume level shown as a row of max bars, rising from left to right, of which the first position
 * are lit. It only shows the level; the volume screen changes it with its own buttons.
 */
public class VolumeView extends View {
    private static final int LIT_COLOR = Color.parseColor("#3A8FF7");
    private static final int UNLIT_COLOR = Color.parseColor("#DDDDDD");

    private int max;
    private int position;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (max <= 0) {
            return;
        }
        // Each bar takes two thirds of its slot; the rest is the gap to the next bar.
        float slot = (float) getWidth() / max;
        float barWidth = slot * 2 / 3;
        float height = getHeight();
        for (int i = 0; i < max; i++) {
            float barHeight = height * (i + 1) / max;
            float left = i * slot;
            paint.setColor(i < position ? LIT_COLOR : UNLIT_COLOR);
            canvas.drawRect(left, height - barHeight, left + barWidth, height, paint);
        }
    }
}
