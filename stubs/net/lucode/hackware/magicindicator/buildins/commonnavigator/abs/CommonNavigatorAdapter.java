/*
 * Stand-in for the MagicIndicator library (not served by any registry here): only the members
 * this app calls, written from its callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
/** Supplies CommonNavigator's titles and indicator. */
public abstract class CommonNavigatorAdapter {

    /**
     * The library's adapter also has notifyDataSetChanged and getTitleWeight, which this stub
     * lacks.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
