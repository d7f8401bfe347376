/*
 * Stand-in for the MagicIndicator library (not served by any registry here): only the members
 * this app calls, written from its callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under the selected title in CommonNavigator. */
public interface IPagerIndicator {

    /**
     * The library's interface also declares onPageSelected and onPageScrollStateChanged; this stub
     * omits them.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The titles' positions, given after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
