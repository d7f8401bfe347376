/*
 * A bottom navigation bar of three equal-width text tabs, built in code. A tap goes through
 * selectTab, which recolours the tabs and moves the bound ViewPager without animation. A swipe
 * reaches updateTabs through the page listener added in bindingViewPager. Until bindingViewPager
 * is called, taps only recolour the tabs. No tab shows the selected colour until selectTab runs or
 * the page changes.
 */
package hx.resident.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * 主页底部导航：首页、附近、我的。点击切换 ViewPager 的页面，翻页时跟着选中
 */
public class BottomTabView extends LinearLayout {
    private static final String[] TITLES = {"首页", "附近", "我的"};

    private final TextView[] tabs = new TextView[TITLES.length];
    private ViewPager viewPager;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // 50 dp in pixels, rounded: at density 3 this is 150 + 0.5, truncated to 150.
        int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Zero width with weight 1 splits the bar's width evenly among the three tabs.
            addView(tab, new LayoutParams(0, height, 1));
            tabs[i] = tab;
        }
    }

    /**
     * 关联 ViewPager：翻页时选中对应的标签
     */
    public void bindingViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds one more listener and leaves any earlier ones on the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
    }

    /**
     * 选中标签，并切换到对应的页面
     */
    public void selectTab(int index) {
        updateTabs(index);
        // setCurrentItem fires onPageSelected, which only recolours the tabs again, so the two
        // paths never loop. The check skips the page change when the pager is already on that
        // page.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void updateTabs(int selected) {
        int colorSelected = ContextCompat.getColor(getContext(), R.color.colortestBottomtabTextSelected);
        int colorNormal = ContextCompat.getColor(getContext(), R.color.color_textview_gray);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == selected ? colorSelected : colorNormal);
        }
    }
}
