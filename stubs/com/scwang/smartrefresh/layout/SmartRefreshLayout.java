/*
 * Stand-in for the SmartRefreshLayout 1 library (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * A container around one scrolling content view. Pulling down at the top of the content starts
 * a refresh, pulling up at its end (or scrolling a long list to its end) starts a load-more; the
 * listener is called and the matching hint shows until finishRefresh / finishLoadMore.
 * Load-more is enabled by setting its listener and stops after finishLoadMoreWithNoMoreData
 * until setNoMoreData(false).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData = false;
    private boolean refreshing = false;
    private boolean loading = false;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };
    private RecyclerView scrolledList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);
        header = createHint(Gravity.TOP);
        footer = createHint(Gravity.BOTTOM);
    }

    private TextView createHint(int gravity) {
        TextView hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.GRAY);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setBackgroundColor(Color.WHITE);
        hint.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50), gravity);
        hint.setLayoutParams(lp);
        return hint;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addHints();
    }

    private void addHints() {
        if (header.getParent() == null) {
            addView(header);
            addView(footer);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addHints();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            scrolledList = (RecyclerView) target;
            scrolledList.addOnScrollListener(recyclerScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (scrolledList != null) {
            scrolledList.removeOnScrollListener(recyclerScrollListener);
            scrolledList = null;
        }
        super.onDetachedFromWindow();
    }

    /** The first scrolling view inside the content, or the content itself. */
    private View scrollTarget() {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
                break;
            }
        }
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() == VISIBLE && (view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof NestedScrollView)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null && !noMoreData && !loading && !refreshing;
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null && !refreshing && !loading;
    }

    /** A list long enough to scroll that has reached its end loads more without a pull. */
    private void checkAutoLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        View target = scrollTarget();
        if (target != null && !target.canScrollVertically(1) && target.canScrollVertically(-1)) {
            autoLoadMore();
        }
    }

    /** Whether a move of dy from the touch-down is a pull this layout handles. */
    private boolean isPull(float dy) {
        View target = scrollTarget();
        if (target == null) {
            return false;
        }
        return dy > touchSlop && canRefresh() && !target.canScrollVertically(-1)
                || dy < -touchSlop && canLoadMore() && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || isPull(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // reached when the content does not take touches itself
                downY = ev.getY();
                dragging = false;
                return canRefresh() || canLoadMore() || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // The content and hint never follow the finger during a pull in this stub; only
                // the distance at release counts, unlike SmartRefreshLayout, which drags the
                // header or footer with the content as the finger moves.
                dragging = dragging || isPull(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    float dy = ev.getY() - downY;
                    if (dy >= triggerDistance) {
                        autoRefresh();
                    } else if (dy <= -triggerDistance) {
                        autoLoadMore();
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The hint is hidden at once with no closing animation, while SmartRefreshLayout animates
        // the header back before the refresh is over.
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // The footer is hidden here like any finished load-more, whereas SmartRefreshLayout keeps
        // its footer showing a no-more-data state.
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        refreshing = true;
        addHints();
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        header.bringToFront();
        // The listener runs synchronously inside this call, before autoRefresh returns, while
        // SmartRefreshLayout first animates the header open and calls the listener later.
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        loading = true;
        addHints();
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        loadMoreListener.onLoadMore(this);
        return true;
    }
}
