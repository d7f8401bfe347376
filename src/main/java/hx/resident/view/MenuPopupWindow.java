/*
 * A popup menu built from a layout resource, sized to its content and closed by a touch outside
 * it. makeDropDownMeasureSpec lets a caller measure the content before placing the popup.
 */
package hx.resident.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 右上角弹出菜单：内容为传入的布局，宽高包裹内容，点外部关闭
 */
public class MenuPopupWindow extends PopupWindow {

    public MenuPopupWindow(Activity activity, int layoutId) {
        // The layout is inflated with a null root, so its root's own size attributes are ignored.
        // The final true makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(activity).inflate(layoutId, null, false),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 把 PopupWindow 的宽或高（WRAP_CONTENT 或像素值）转成测量内容用的 MeasureSpec
     */
    public int makeDropDownMeasureSpec(int measureSpec) {
        // WRAP_CONTENT (-2) becomes an UNSPECIFIED spec. Any other value, for example 300, becomes
        // EXACTLY 300 pixels.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), View.MeasureSpec.EXACTLY);
    }
}
