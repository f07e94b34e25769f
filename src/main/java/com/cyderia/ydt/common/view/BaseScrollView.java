/*
 * ScrollView that reports every scroll offset change to one optional ScrollListener after the
 * default handling runs; setting a listener replaces the previous one, and null stops the
 * callbacks.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BaseScrollView extends ScrollView {

    public BaseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScrollListener listener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (this.listener != null) {
            this.listener.onBaseScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnBaseScrollChangedListener(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        void onBaseScrollChanged(int l, int t, int oldl, int oldt);
    }
}
