/*
 * A ViewPager whose finger paging can be turned off with setScroll(false). Both touch hooks then
 * return false, so the pager neither takes nor consumes touches, while its children still get them
 * and setCurrentItem still changes pages.
 */
package hx.resident.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的 ViewPager（关闭后只能用 setCurrentItem 切换页面）
 */
public class CustomViewPager extends ViewPager {
    private boolean isScroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scroll 是否允许手指滑动翻页
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
