/*
 * A TextView that reports whether its last visible line was cut off, together with the current
 * maxLines. It reports after every layout pass, and once more after a listener is set.
 */
package hx.resident.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * 能告知文字是否被省略（超过最大行数）的 TextView
 */
public class EllipsisTextView extends AppCompatTextView {

    public interface OnEllipsisListener {
        /**
         * @param isEllipsize 文字是否被省略
         * @param maxLines    最大行数
         */
        void onEllipsis(boolean isEllipsize, int maxLines);
    }

    private OnEllipsisListener onEllipsisListener;

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEllipsisListener(OnEllipsisListener onEllipsisListener) {
        this.onEllipsisListener = onEllipsisListener;
        // A new text of the same height may not lay the view out again, so the state is also
        // reported once the current text is laid out.
        post(new Runnable() {
            @Override
            public void run() {
                notifyEllipsis();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on every layout, so the listener may hear the same state many times.
        notifyEllipsis();
    }

    private void notifyEllipsis() {
        Layout layout = getLayout();
        if (onEllipsisListener == null || layout == null) {
            return;
        }
        int lineCount = layout.getLineCount();
        // Only the last laid-out line is checked. Its ellipsis count is non-zero only when an
        // ellipsize mode is set and the text is longer than the lines allow, so without ellipsize
        // the listener hears false.
        boolean isEllipsize = lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0;
        onEllipsisListener.onEllipsis(isEllipsize, getMaxLines());
    }
}
