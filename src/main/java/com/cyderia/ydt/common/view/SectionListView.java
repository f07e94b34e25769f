/*
 * Pins the current section header at the top of a ListView. On each scroll it finds the nearest
 * header at or above the first visible row, builds and lays out a separate copy of that row from
 * the adapter, and draws it over the children in dispatchDraw. When the next header scrolls into
 * the pinned header's space, the copy moves up by the overlap, so the new header pushes it out.
 * This works only when the adapter implements SectionAdapter.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class SectionListView extends ListView implements AbsListView.OnScrollListener {

  /**
   * Implemented by the list's adapter to mark which positions are section header rows.
   */
  public interface SectionAdapter {
    boolean isSectionHeader(int position);
  }

  private View headerView;
  private int headerOffset;
  /**
   * Adapter position of the pinned header, or -1 when there is none; while the same section stays
   * on top, this avoids rebuilding the header view.
   */
  private int headerPosition = -1;

  public SectionListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setOnScrollListener(this);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if (getAdapter() == null || !(getAdapter() instanceof SectionAdapter)) {
      return;
    }
    if (getAdapter().getCount() <= 0) {
      headerView = null;
      headerOffset = 0;
      headerPosition = -1;
      return;
    }
    SectionAdapter sectionAdapter = (SectionAdapter) getAdapter();
    {
      boolean found = false;
      // Walks back from the first visible position to find the section that row belongs to.
      for (int i = firstVisibleItem; i >= 0; i--) {
        if (!sectionAdapter.isSectionHeader(i)) {
          continue;
        }
        if (headerPosition != i) {
          headerPosition = i;
          // A null convertView makes the adapter build a new view apart from the on-screen rows;
          // it is measured at the list's exact width and natural height and then laid out, so it
          // can be drawn without being a child.
          headerView = getAdapter().getView(i, null, this);
          int width = getWidth();
          int measureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
          int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
          headerView.measure(measureSpec, heightSpec);
          headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
        found = true;
        break;
      }
      if (!found) {
        headerView = null;
        headerOffset = 0;
        headerPosition = -1;
      }
    }

    if (headerView == null) {
      return;
    }

    headerOffset = 0;
    // Starts at 1 because child 0 is the row under the pinned header, and only the first later
    // header counts: a 60 px header with the next header's top at 40 gives headerOffset -20,
    // lifting the copy 20 px.
    for (int i = 1; i < visibleItemCount; i++) {
      if (!sectionAdapter.isSectionHeader(i + firstVisibleItem)) {
        continue;
      }

      View view1 = getChildAt(i);
      int top = view1.getTop();
      int firstHeaderViewOffset = headerView.getHeight();
      if (top < firstHeaderViewOffset) {
        headerOffset = top - firstHeaderViewOffset;
      }
      break;
    }

    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (headerView != null) {
      canvas.save();
      canvas.translate(0, headerOffset);
      canvas.clipRect(0, 0, headerView.getWidth(), headerView.getHeight());
      headerView.draw(canvas);
      canvas.restore();
    }
  }

}
