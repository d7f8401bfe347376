/*
 * Stand-in for the MagicIndicator library (not served by any registry here): only the members
 * this app calls, written from its callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title in CommonNavigator; it hears when its page is selected or deselected. */
public interface IPagerTitleView {

    /**
     * The library also declares onEnter and onLeave; they are absent here.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
