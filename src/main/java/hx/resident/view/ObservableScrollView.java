/*
 * A ScrollView that passes each change of scroll position to one listener, after the superclass
 * has handled it.
 */
package hx.resident.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /**
         * @param scrollX 横向滚动距离（px）
         * @param scrollY 纵向滚动距离（px）
         */
        void onScroll(int scrollX, int scrollY);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // Only the new offsets are passed on. This fires for programmatic scrolls such as
            // scrollTo as well as for finger scrolls.
            onScrollChangedListener.onScroll(l, t);
        }
    }
}
