/*
 * Sets up a QMUI top bar in one call: the title, the background colour and one image button on
 * each side with its click listener.
 */
package hx.resident.utils;

import android.app.Activity;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 顶部标题栏设置
 */
public class CustomToolbarUtil {

    /**
     * 设置标题、背景色，左右各一个图片按钮
     *
     * @param bgColor       背景色（颜色值，不是资源id）
     * @param leftIconRes   左侧按钮图片
     * @param rightIconRes  右侧按钮图片
     * @param leftListener  左侧按钮点击
     * @param rightListener 右侧按钮点击
     */
    public static void setTopToolbar(QMUITopBarLayout topBar, Activity activity, String title, int bgColor,
                                     int leftIconRes, int rightIconRes,
                                     View.OnClickListener leftListener, View.OnClickListener rightListener) {
        topBar.setTitle(title);
        topBar.setBackgroundColor(bgColor);
        // Each call adds a new button with a newly generated id. Calling it twice on the same bar
        // leaves two buttons on each side.
        topBar.addLeftImageButton(leftIconRes, View.generateViewId()).setOnClickListener(leftListener);
        topBar.addRightImageButton(rightIconRes, View.generateViewId()).setOnClickListener(rightListener);
    }
}
