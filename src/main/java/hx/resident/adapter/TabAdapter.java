/*
 * Gives MagicIndicator's CommonNavigator one text tab per title and a fixed-size line indicator;
 * tapping a tab moves the given ViewPager to that index. The created tab views and the red-dot
 * flags are kept in two arrays, both sized once from the titles. showRedTips may run before or
 * after the navigator creates a tab: it always stores the flag, and updateRedTips draws the dot
 * only once the view exists. getTitleView then applies any stored flag when it creates the view.
 */
package hx.resident.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
 * <p>描述：页面标签adapter，标签右上角可显示红点提示</p>
 */
public class TabAdapter extends CommonNavigatorAdapter {
    private String[] titles;
    private View.OnClickListener listener;
    /**
     * 已创建的标签，显示红点时直接修改
     */
    private SimplePagerTitleView[] titleViews;
    /**
     * 每个标签是否显示红点；标签还未创建时先记下，创建时再显示
     */
    private boolean[] redTips;

    public TabAdapter(String[] titles, final ViewPager viewPager) {
        // A null pager fails at once, because the click listener below relies on it.
        if (viewPager == null)
            throw new NullPointerException("viewPager is not null!");

        this.titles = titles;
        // Read after titles is set so both arrays match its length; null titles give zero-length
        // arrays and no tabs.
        int count = getCount();
        titleViews = new SimplePagerTitleView[count];
        redTips = new boolean[count];
        // One listener serves every tab; the target page comes from the tab's tag.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null)
                    return;
                viewPager.setCurrentItem((int) v.getTag());
            }
        };
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(titles[index]);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        simplePagerTitleView.setNormalColor(0xFF333333);
        simplePagerTitleView.setSelectedColor(0xFF00C690);
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(listener);
        // Kept so a later showRedTips can reach this view; if the navigator builds the tab again,
        // the newest view replaces the old one.
        titleViews[index] = simplePagerTitleView;
        // Applies a red-dot flag set before this tab existed.
        updateRedTips(index);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // One dp in pixels, used as a unit: the line is 2 dp high and 30 dp wide.
        int size = UIUtil.dip2px(context, 1);
        indicator.setLineHeight(size * 2);
        indicator.setLineWidth(size * 30);
        indicator.setColors(0xFF00C690);
        return indicator;
    }

    /**
     * 显示或隐藏某个标签的红点
     */
    public void showRedTips(int index, boolean show) {
        // Out-of-range indexes are ignored without error.
        if (index < 0 || index >= redTips.length)
            return;
        redTips[index] = show;
        updateRedTips(index);
    }

    private void updateRedTips(int index) {
        SimplePagerTitleView titleView = titleViews[index];
        if (titleView == null)
            return;
        if (redTips[index]) {
            // The dot is 6 dp across.
            int size = UIUtil.dip2px(titleView.getContext(), 6);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFF3B30);
            // 向上偏移一个红点的高度，显示在文字右上方
            dot.setBounds(0, -size, size, 0);
            // The gap between text and dot is half the dot, so 3 dp.
            titleView.setCompoundDrawablePadding(size / 2);
            // setCompoundDrawables uses the bounds set above rather than intrinsic ones, so the
            // dot keeps its raised position.
            titleView.setCompoundDrawables(null, null, dot, null);
        } else {
            // Clears every compound drawable on the tab, not only the dot.
            titleView.setCompoundDrawables(null, null, null, null);
        }
    }
}
