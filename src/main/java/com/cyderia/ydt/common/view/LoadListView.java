/*
 * Extends ListView so that when scrolling comes to rest with the last row visible, it attaches a
 * "loading" text footer and asks the OnLoadListener for more data. The view is its own scroll
 * listener and passes each scroll callback to an optional custom listener first. The footer's
 * Boolean tag records whether a load is pending. Callers must call setLoading(false) once data
 * arrives, because while the tag is true, later trips to the bottom neither add the footer again
 * nor call onLoadMore.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

/**
 * 滚动到底部自动加载刷新的ListView
 *
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadListener loadListener;
    /**
     * Receives the same scroll callbacks this view gets, since the list's single scroll listener
     * slot is taken by the view itself.
     */
    private AbsListView.OnScrollListener customScrollListener;
    /**
     * Created lazily on first need and then reused; a null or false tag means it is not attached,
     * and true means it is attached as the loading footer.
     */
    private View footerView;
    private boolean atTop;
    private boolean atBottom;


    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Any later setOnScrollListener call from outside would replace this and disable
        // auto-loading, so outside listeners go through setCustomOnScrollListener.
        setOnScrollListener(this);
    }

    public void setCustomOnScrollListener(AbsListView.OnScrollListener customScrollListener) {
        this.customScrollListener = customScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Forwarded before any load is triggered, so the custom listener sees the state change
        // first.
        if (customScrollListener != null) {
            customScrollListener.onScrollStateChanged(view, scrollState);
        }
        // 滚动到最后的时候执行加载
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            // Reached only when scrolling stops and the last position, counting any footer, is
            // visible; with 20 rows and no footer, a last visible position of 19 equals getCount()
            // - 1.
            if (footerView == null) {
                footerView = createFooterView();
            }

            // A null tag counts as not loading; this guard stops a second footer from being added
            // and onLoadMore from firing again while a load is pending.
            boolean isLoading= (footerView.getTag() != null && (Boolean)footerView.getTag()) ;
            if (!isLoading) {
                footerView.setTag(true);
                addFooterView(footerView);
                if (loadListener != null) {
                    loadListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (customScrollListener != null) {
            customScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The top case needs the first item at index 0 with its top edge at the list's top. The
        // bottom case needs the last item on screen with the last child's bottom equal to the view
        // height. Anything else clears both flags.
        if (firstVisibleItem == 0) {
            View topChildView = getChildAt(0);
            if (topChildView != null && topChildView.getTop() == 0) {
                atTop = true;
                atBottom = false;
            } else {
                atTop = false;
                atBottom = false;
            }
        } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
            View lastChildView = getChildAt(getChildCount() - 1);
            if (lastChildView != null && lastChildView.getBottom() == getHeight()) {
                atTop = false;
                atBottom = true;
            } else {
                atTop = false;
                atBottom = false;
            }
        } else {
            atTop = false;
            atBottom = false;
        }
    }

    /**
     * Builds a centered, full-width text row padded on all sides by the layout_space dimension; it
     * uses AbsListView.LayoutParams because the view is added as a list footer.
     */
    private View createFooterView() {
        TextView textView = new TextView(getContext());
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.layout_space);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("努力加载中 ...");
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Shows or hides the footer without calling onLoadMore: true adds it if it is not already
     * shown, and false removes it if shown or returns at once if it was never created.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (footerView == null) {
                footerView = createFooterView();
            }
            boolean isLoading= (footerView.getTag() != null && (Boolean)footerView.getTag()) ;
            if (!isLoading) {
                footerView.setTag(true);
                addFooterView(footerView);
            }
        } else {
            if (footerView == null) {
                return;
            }
            boolean isLoading= (footerView.getTag() != null && (Boolean)footerView.getTag());
            if (isLoading) {
                footerView.setTag(false);
                removeFooterView(footerView);
            }
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Called each time the footer is newly attached on reaching the bottom.
     */
    public interface OnLoadListener {
        /**
         * 加载更多数据
         */
        void onLoadMore();
    }
}
