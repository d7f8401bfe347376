/*
 * Stand-in for the QMUI 1 library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose plain colour background (android:background) is drawn as a pill: the corners
 * are rounded by half the height.
 */
public class QMUIRoundButton extends Button {

    private GradientDrawable round;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain colour android:background is rounded, always by half the shorter side; QMUI
        // attributes in attrs such as radius, border colour or border width are ignored in this
        // stub, though QMUIRoundButton reads them.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            round = new GradientDrawable();
            round.setColor(((ColorDrawable) background).getColor());
            setBackground(round);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (round != null) {
            round.setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
