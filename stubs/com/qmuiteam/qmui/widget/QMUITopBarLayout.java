/*
 * Stand-in for the QMUI 1 library (not served by any registry here): only the members the app's
 * callers use, written from them.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title bar: a centred title with image buttons at the left and right ends. */
public class QMUITopBarLayout extends FrameLayout {

    private final TextView titleView;
    private final LinearLayout leftContainer;
    private final LinearLayout rightContainer;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        leftContainer = new LinearLayout(context);
        addView(leftContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        rightContainer = new LinearLayout(context);
        addView(rightContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        return addImageButton(leftContainer, drawableResId, viewId);
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        return addImageButton(rightContainer, drawableResId, viewId);
    }

    private ImageButton addImageButton(LinearLayout container, int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        container.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }
}
