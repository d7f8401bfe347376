/*
 * Feeds a MagicIndicator CommonNavigator with one text tab per title and a fixed-size underline,
 * and sends taps back to the ViewPager. Each title view carries its index as a tag. One shared
 * click listener reads that tag and moves the pager to that page, so the order of titles must
 * match the order of the pager's pages.
 */
package hx.resident.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import hx.resident.utils.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * <p>描述：文字标签adapter，用于标签较多的订单页</p>
 */
public class TabTextAdapter extends CommonNavigatorAdapter {
    private String[] titles;
    private View.OnClickListener listener;

    /**
     * The pager is required up front because the shared listener captures it and uses it on every
     * tap.
     */
    public TabTextAdapter(final ViewPager viewPager, String[] titles) {
        if (viewPager == null)
            throw new NullPointerException("viewPager is not null!");

        this.titles = titles;
        // Built once and reused by every title view, instead of one listener per tab.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view without a tag is ignored. The tag is the boxed index set in getTitleView,
                // and the cast unboxes it.
                if (v.getTag() == null)
                    return;
                viewPager.setCurrentItem((int) v.getTag());
            }
        };
    }

    @Override
    public int getCount() {
        // A null titles array yields no tabs.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(titles[index]);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        simplePagerTitleView.setNormalColor(0xFF666666);
        simplePagerTitleView.setSelectedColor(0xFF00C690);
        // Store the index so the shared listener knows which page to open.
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(listener);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the width set below instead of sizing it to the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // size is the dip2px result for 1. The line is 2 × size high and 20 × size wide, so if
        // dip2px returns 3 the line is 6 by 60 pixels. The line uses the same color value as a
        // selected title.
        int size = UIUtil.dip2px(context, 1);
        indicator.setLineHeight(size * 2);
        indicator.setLineWidth(size * 20);
        indicator.setColors(0xFF00C690);
        return indicator;
    }
}
