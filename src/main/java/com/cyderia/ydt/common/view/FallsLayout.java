/*
 * Flow layout for string tags: children are placed left to right and wrapped onto new rows when
 * the next one would pass the right padding. setDataList builds one inflated item per string,
 * tagged with its string, and clicking an item marks the items whose tag equals its tag as
 * selected, then tells the listener. onMeasure and onLayout use the same wrap rule and the same
 * horizontal and line spacing from XML, so the measured height matches where children are placed.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 瀑布流展示的自定义控件
 */
public class FallsLayout extends ViewGroup implements View.OnClickListener {

    /**
     * Pixel gap added after each item in a row; it is also counted after the last item when
     * testing for a wrap.
     */
    private int itemSpacingHorizontal = 0;
    private int lineSpacing = 0;

    private OnItemSelectedListener itemSelectedListener;

    public FallsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取横向竖向间隔
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyderia.ydt.R.styleable.FallsLayout);

        itemSpacingHorizontal = typedArray.getDimensionPixelOffset(0, 0);
        lineSpacing = typedArray.getDimensionPixelOffset(1, 0);

        typedArray.recycle();

    }

    /**
     * parentWidth holds the width used on the current row, including trailing spacing, and
     * firstLineHeight holds the tallest item seen on that row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        int firstLineHeight = 0;
        int parentHeight = 0;
        int parentWidth = 0;

        parentHeight += getPaddingTop() + getPaddingBottom();
        for (int index = 0; index < getChildCount(); index++) {
            View itemView = getChildAt(index);

            if(itemView.getVisibility() == GONE){
                continue;
            }

            // Children are measured against the parent's full specs; the spacing is not
            // subtracted.
            measureChild(itemView, widthMeasureSpec, heightMeasureSpec);

            int itemWidth = itemView.getMeasuredWidth();
            int itemHeight = itemView.getMeasuredHeight();

            // With content width 300, spacing 10 and 100px items, after two items the used width
            // is 220. The third gives 320 > 300, so it starts a new row.
            if (parentWidth + itemWidth > parentWidthSize - getPaddingLeft() - getPaddingRight()) {
                parentWidth = itemWidth + itemSpacingHorizontal;
                // On a wrap, the larger of the finished row's height and the wrapped item's height
                // is added, plus lineSpacing. The new row then starts at the wrapped item's
                // height.
                parentHeight += (firstLineHeight > itemHeight ? firstLineHeight : itemHeight) + lineSpacing;
                firstLineHeight = itemHeight;
            } else {
                parentWidth += itemWidth + itemSpacingHorizontal;
                firstLineHeight = Math.max(firstLineHeight, itemHeight);
            }
        }

        // Width is always the size the parent offered. The last row's height is added here because
        // it is never closed inside the loop.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(parentWidthSize, parentWidthMode),
                MeasureSpec.makeMeasureSpec(parentHeight + firstLineHeight, parentHeightMode));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = 0;

        for (int index = 0; index < getChildCount(); index++) {
            View itemView = getChildAt(index);

            if (itemView.getVisibility() == GONE) {
                continue;
            }

            int viewWidth = itemView.getMeasuredWidth();
            int viewHeight = itemView.getMeasuredHeight();

            // Same wrap test as onMeasure, expressed against the laid-out width.
            if (left + viewWidth > getWidth() - getPaddingRight()) {
                left = getPaddingLeft();
                // The next row starts below the tallest item of the previous row plus the line
                // spacing.
                top += lineSpacing + height;
                height = 0;
            }

            itemView.layout(left, top, left + viewWidth, top + viewHeight);

            left += viewWidth + itemSpacingHorizontal;
            height = Math.max(height, viewHeight);
        }
    }

    /**
     * 设置真实数据
     *
     * @param dataList 数据集合
     */
    public void setDataList(List<String> dataList) {
        // Old items and their selected state are discarded.
        removeAllViews();

        int itemHeight = getResources().getDimensionPixelOffset(R.dimen.falls_item_height);

        for (String data : dataList) {
            View itemView = createItemView(data);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each item gets the fixed height from the dimension resource, while its width still
            // wraps its content.
            params.height = itemHeight;

            addView(itemView, params);
        }

        requestLayout();
    }

    /**
     * 设置选中状态
     *
     * @param selectedState 选中的数据
     */
    public void setSelectedData(String selectedState) {
        for (int index = 0; index < getChildCount(); index++) {
            View itemView = getChildAt(index);

            // Each child needs a String tag, as those from createItemView have. Duplicate strings
            // are all selected together.
            if (((String) itemView.getTag()).equals(selectedState)) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }
        }
    }

    private View createItemView(String data) {
        // Inflated without a parent, so the item's root layout params are not kept. setDataList
        // supplies them when adding the view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_option, null);

        TextView nameView = rootView.findViewById(R.id.name_view);
        nameView.setText(data);

        rootView.setTag(data);
        rootView.setOnClickListener(this);

        return rootView;
    }

    /**
     * 通过点击事件改变选中效果
     */
    @Override
    public void onClick(View view) {
        // Selection is updated before the listener runs, so the listener sees the new state.
        String selectedState = (String) view.getTag();

        setSelectedData(selectedState);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedState);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedState);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
