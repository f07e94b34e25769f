package com.cyderia.ydt.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (in pixels) between the items of a RecyclerView. orientation is a RecyclerView
 * orientation: RecyclerView.VERTICAL (1) puts the space under each item, RecyclerView.HORIZONTAL
 * (0) to the right of each item. The last item gets none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int orientation;

    public SpaceItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
