/*
 * Stand-in for the QMUI 1 library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with an indicator line under (or over) the selected one. Mode 1 shares the
 * width equally between the tabs, mode 0 lets the row scroll with setItemSpaceInScrollMode
 * between tabs. Bound to a ViewPager, the selected tab follows the page and a tap turns the page.
 */
public class QMUITabSegment extends HorizontalScrollView {

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Container container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLUE;
    private int textSize;
    private boolean hasIndicator = true;
    private boolean indicatorTop = false;
    private boolean indicatorWidthAdjustContent = true;
    private int itemSpaceInScrollMode;
    private int mode = 1;
    private int selectedIndex = 0;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        container = new Container(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        rebuild();
        return this;
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        rebuild();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        rebuild();
    }

    /** Size in px. */
    public void setTabTextSize(int textSize) {
        this.textSize = textSize;
        rebuild();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        container.invalidate();
    }

    /** true: the indicator sits above the text; false: below. */
    public void setIndicatorPosition(boolean isIndicatorTop) {
        indicatorTop = isIndicatorTop;
        container.invalidate();
    }

    /** true: the indicator is as wide as the tab's text; false: as the whole tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        indicatorWidthAdjustContent = adjust;
        container.invalidate();
    }

    /** Space in px between tabs in scroll mode. */
    public void setItemSpaceInScrollMode(int space) {
        itemSpaceInScrollMode = space;
        rebuild();
    }

    /** 0: scrollable row; 1: tabs share the width. */
    public void setMode(int mode) {
        this.mode = mode;
        rebuild();
    }

    /**
     * Follows the pager's page and turns it on a tap. With useAdapterTitle the tabs are replaced
     * by the adapter's page titles.
     */
    public void setupWithViewPager(final ViewPager viewPager, boolean useAdapterTitle) {
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                tabs.add(new Tab(adapter.getPageTitle(i)));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        selectedIndex = viewPager.getCurrentItem();
        rebuild();
    }

    private void select(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == index ? selectedColor : normalColor);
        }
        container.invalidate();
        View selected = container.getChildAt(index);
        if (selected != null) {
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    private void rebuild() {
        container.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setTextColor(i == selectedIndex ? selectedColor : normalColor);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    } else {
                        select(index);
                    }
                }
            });
            LinearLayout.LayoutParams lp;
            if (mode == 1) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.leftMargin = i == 0 ? 0 : itemSpaceInScrollMode;
            }
            container.addView(view, lp);
        }
    }

    /** Holds the tab views and draws the indicator. */
    private class Container extends LinearLayout {

        Container(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!hasIndicator || selectedIndex >= getChildCount()) {
                return;
            }
            TextView tab = (TextView) getChildAt(selectedIndex);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (indicatorWidthAdjustContent) {
                float textWidth = tab.getPaint().measureText(tab.getText().toString());
                float center = (left + right) / 2f;
                left = center - textWidth / 2f;
                right = center + textWidth / 2f;
            }
            float height = 2 * getResources().getDisplayMetrics().density;
            float top = indicatorTop ? 0 : getHeight() - height;
            indicatorPaint.setColor(selectedColor);
            canvas.drawRect(left, top, right, top + height, indicatorPaint);
        }
    }
}
