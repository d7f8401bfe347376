/*
 * Stand-in for the QMUI 1 library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A vertical list of sections of QMUICommonListItemView rows. */
public class QMUIGroupListView extends LinearLayout {

    public static final int SEPARATOR_STYLE_NORMAL = 0;
    public static final int SEPARATOR_STYLE_NONE = 1;

    private int separatorStyle = SEPARATOR_STYLE_NORMAL;

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** SEPARATOR_STYLE_NORMAL draws a line between rows, SEPARATOR_STYLE_NONE does not. */
    public void setSeparatorStyle(int separatorStyle) {
        this.separatorStyle = separatorStyle;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public QMUICommonListItemView createItemView(CharSequence titleText) {
        return createItemView(null, titleText, null, QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
    }

    public QMUICommonListItemView createItemView(Drawable imageDrawable, CharSequence titleText, String detailText,
                                                 int orientation, int accessoryType) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.setOrientation(orientation);
        item.setImageDrawable(imageDrawable);
        item.setText(titleText);
        item.setDetailText(detailText);
        item.setAccessoryType(accessoryType);
        return item;
    }

    /** Rows added together to a QMUIGroupListView. */
    public static class Section {
        private final Context context;
        private final List<QMUICommonListItemView> items = new ArrayList<>();

        public Section(Context context) {
            this.context = context;
        }

        /** Sections here carry no title view, so nothing changes with this flag. */
        public Section setUseTitleViewForSectionSpace(boolean useTitleViewForSectionSpace) {
            return this;
        }

        public Section addItemView(QMUICommonListItemView itemView, OnClickListener onClickListener) {
            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            }
            items.add(itemView);
            return this;
        }

        /**
         * Rows of each section are appended right after the previous section's rows, with no gap
         * or section title between sections, whereas QMUI separates sections with spacing or a
         * title view.
         */
        public void addTo(QMUIGroupListView groupListView) {
            for (int i = 0; i < items.size(); i++) {
                if (i > 0 && groupListView.separatorStyle == SEPARATOR_STYLE_NORMAL) {
                    View line = new View(context);
                    line.setBackgroundColor(Color.parseColor("#DEE0E2"));
                    groupListView.addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                View item = items.get(i);
                if (item.getParent() != null) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                groupListView.addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
