/*
 * Draws a six-cell PIN box: a rounded border, five vertical dividers and one dot per entered
 * digit. Digits come from outside through addDigit and deleteDigit, not from a keyboard. Each
 * change redraws the view, and when the sixth digit is appended the listener gets the full string.
 */
package com.cyderia.ydt.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PasswordView extends View {
    private Paint borderPaint;
    private Paint linePaint;
    private Paint dotPaint;
    private int viewWidth;
    private int viewHeight;
    /**
     * Starts empty; drawDots paints one dot for each character.
     */
    private String password = "";
    private OnPasswordInputListener inputListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        setFocusable(true);
        borderPaint = new Paint();
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.parseColor("#838B8B"));
        borderPaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#838B8B"));
        linePaint.setStrokeWidth(2);

        dotPaint = new Paint();
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStrokeWidth(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is read on each draw, so the drawing follows the latest measurement.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        drawBorder(canvas);
        drawDividers(canvas);
        drawDots(canvas);
    }

    @TargetApi(21)
    private void drawBorder(Canvas canvas) {
        RectF rectF;
        rectF =new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(rectF, 5, 5, borderPaint); // 圆角半径为5
    }

    private void drawDividers(Canvas canvas) {
        int numberOfDividers = 5;
        for (int i = 1; i <= numberOfDividers; i++) {
            // Splits the width into six equal cells, so a 600 px view gets dividers at x = 100,
            // 200, 300, 400 and 500; viewWidth * i / 6 is integer math, truncated before it
            // becomes a float.
            float startX = viewWidth * i / 6;
            float endX = startX;
            canvas.drawLine(startX, 0, endX, viewHeight, linePaint);
        }
    }

    private void drawDots(Canvas canvas) {
        int radius = 15;
        float centerX;
        float centerY = viewHeight / 2; // 圆点垂直居中
        // Half a cell width, which centers each dot in its cell: for a 600 px view the dots sit at
        // 50, 150, 250 and so on.
        float spacing = viewWidth / 6 / 2;
        for (int i = 0; i < password.length(); i++) {
            centerX = viewWidth * i / 6 + spacing;
            canvas.drawCircle(centerX, centerY, radius, dotPaint); // 绘制密码点
        }
    }

    public void addDigit(int digit) {

        // Adding an int to a String appends its decimal text, so digit 7 adds "7" and a value
        // above 9 adds more than one character.
        password=password + digit;
        // The listener fires only when the length is exactly 6 after this append.
        if (password.length() == 6) {
            if (inputListener != null) {
                inputListener.onPasswordComplete(password); // 通知外部监听器密码输入完成
            }
        }
        invalidate(); // 触发重绘
    }

    public void deleteDigit() {
        // On an empty password nothing is removed, but the view still redraws.
        if (password.length() > 0) {
            password = password.substring(0, password.length() - 1);
        }
        invalidate(); // 触发重绘
    }

    public void setOnInputListener(OnPasswordInputListener listener) {
        inputListener = listener;
    }

    public interface OnPasswordInputListener {
        void onPasswordComplete(String password);
    }
}
