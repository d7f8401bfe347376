/*
 * Places every adapter item in a single pass, left to right, and starts a new row when the next
 * item's width, margins included, would pass the right padding edge. Each row is as tall as its
 * tallest item, and the next row starts below it. Nothing scrolls: every item is laid out at once,
 * and auto-measure lets a wrap_content RecyclerView take its height from the rows.
 */
package hx.resident.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：条目从左到右排列，一行放不下时换行（用于标签）；全部条目一次排好，不滚动
 */
public class WrapLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items with no layout params of their own are sized to their content, so each tag is
        // measured at its natural width.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * RecyclerView 的高度按排好的行计算（wrap_content 可用，包括布局里用 app:layoutManager 指定时）
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds the whole layout: scrapping the attached views lets
        // getViewForPosition hand them back, so views are reused rather than added twice.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        // Rows end at the inner right edge. Items wrap against this value; they are not clipped to
        // it.
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // A row always takes at least one item, even one wider than the row.
            if (x + width > right && x > left) {
                x = left;
                // Example: with left 0, right 300 and three items 120 wide, the third item finds x
                // at 240, and 240 + 120 > 300, so it moves to x 0 on the next row.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
            // The row height only grows, so a short item never shrinks a row that already holds a
            // taller one.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
