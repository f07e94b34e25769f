/*
 * Draws a pill-shaped badge with centred text over a bound view, sized from the text's font height
 * and width plus padding, and placed by gravity and offset inside a container that takes the
 * target's size.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Stand-in for QBadgeView (not served): a red rounded badge with white text drawn in a corner of
 * the view it is bound to. Binding wraps the target in a container that keeps the target's place
 * and layout params and lays the badge over it; an empty text or a zero number shows no badge.
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String text;
    private float padding;
    private float gravityOffset;
    private int gravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(toPx(11, TypedValue.COMPLEX_UNIT_SP));
        padding = toPx(5, TypedValue.COMPLEX_UNIT_DIP);
        gravityOffset = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    /** Lays the badge over target, replacing target in its parent by a container holding both. */
    public QBadgeView bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = target.getParent();
        if (parent instanceof BadgeContainer) {
            ((BadgeContainer) parent).addView(this, matchParent());
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            BadgeContainer container = new BadgeContainer(getContext());
            container.addView(target, matchParent());
            container.addView(this, matchParent());
            group.addView(container, index, params);
        }
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? toPx(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? toPx(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float offset, boolean isDpValue) {
        this.gravityOffset = isDpValue ? toPx(offset, TypedValue.COMPLEX_UNIT_DIP) : offset;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    /** Shows the number; zero shows no badge. */
    public QBadgeView setBadgeNumber(int number) {
        // A negative number is shown here as its digits, with a minus sign; the library shows a
        // small dot for a negative number instead.
        return setBadgeText(number == 0 ? null : String.valueOf(number));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty text draws nothing in this stub, unlike the library, which draws a small dot
        // for it.
        if (text == null || text.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + 2 * padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = gravityOffset;
                break;
            case Gravity.RIGHT:
                left = getWidth() - gravityOffset - width;
                break;
            default:
                left = (getWidth() - width) / 2;
        }
        float top;
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                top = gravityOffset;
                break;
            case Gravity.BOTTOM:
                top = getHeight() - gravityOffset - height;
                break;
            default:
                top = (getHeight() - height) / 2;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Holds a bound target and its badges in the target's former place, at the target's size. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            target.measure(widthMeasureSpec, heightMeasureSpec);
            int width = target.getMeasuredWidth();
            int height = target.getMeasuredHeight();
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }
    }
}
