/*
 * Stand-in for the MarqueeView library (not served by any registry here): only the members this
 * app calls, written from its callers.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Turns each data item into the view that MarqueeView shows for it. */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private List<E> data;
    private List<T> views;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        this.data = data;
        views = new ArrayList<>();
        if (data != null) {
            for (E item : data) {
                views.add(generateMarqueeItemView(item));
            }
        }
        if (marqueeView != null) {
            marqueeView.refreshChildViews();
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attachedToMarqueeView(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }
}
