/*
 * A Toolbar with its start and end content insets set to zero, so its child views reach both
 * edges.
 */
package hx.resident.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * 标题栏容器：没有默认的左右内边距，标题、返回键等由布局里的子控件提供
 */
public class SimpleToolbar extends Toolbar {

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetsAbsolute(0, 0);
    }
}
