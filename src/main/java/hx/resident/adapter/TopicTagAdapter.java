/*
 * Builds the tab strip for a MagicIndicator CommonNavigator from a list of topic tags and links it
 * to a ViewPager. Each title view is tagged with its index and shares one click listener, created
 * in the constructor, which switches the pager to that index. The indicator is a fixed-size line
 * under the selected title. The pager must be passed in at construction, because the listener
 * keeps a reference to it.
 */
package hx.resident.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import hx.resident.entity.TopicTag;
import hx.resident.utils.UIUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * <p>描述：文章标签adapter</p>
 */
public class TopicTagAdapter extends CommonNavigatorAdapter {
    private ArrayList<TopicTag> tags;
    private View.OnClickListener listener;

    public TopicTagAdapter(ArrayList<TopicTag> tags, final ViewPager viewPager) {
        // A null pager is refused at construction instead of failing later on a tab click.
        if (viewPager == null)
            throw new NullPointerException("viewPager is not null!");

        this.tags = tags;
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null)
                    return;
                // The tag is the index set in getTitleView.
                int position = (int) v.getTag();

                // A tab only switches the page when the pager's adapter has more pages than the tab
                // index.
                if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > position) {
                    viewPager.setCurrentItem(position);
                }
            }
        };
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // The navigator asks only for indexes from 0 to getCount() - 1, so tags is non-null
        // whenever this runs.
        simplePagerTitleView.setText(tags.get(index).getName());
        simplePagerTitleView.setNormalColor(Color.BLACK);
        // Selected titles use the same color value as the indicator line.
        simplePagerTitleView.setSelectedColor(0xFF00C690);
        simplePagerTitleView.setTag(index);
        simplePagerTitleView.setOnClickListener(listener);

        // Sizes are one dp in pixels times a factor, giving 15 dp left and right padding and 6 dp
        // bottom padding.
        int padding6 = UIUtil.dip2px(context, 1) * 6;
        int padding15 = UIUtil.dip2px(context, 1) * 15;
        simplePagerTitleView.setPadding(padding15, 6, padding15, padding6);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the width set below, not at the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        int size=UIUtil.dip2px(context, 1);
        // The line is 2 dp tall and 30 dp wide.
        indicator.setLineHeight(size * 2);
        indicator.setLineWidth(size * 30);
        indicator.setColors(0xFF00C690);
        return indicator;
    }
}
