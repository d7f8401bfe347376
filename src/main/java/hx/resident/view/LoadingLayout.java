/*
 * A frame that stacks the wrapped content and up to three state pages (loading, empty and error)
 * and keeps exactly one child visible. wrap moves an existing view into a new LoadingLayout at the
 * view's old place in its parent. showLoading, showEmpty and showError build their page the first
 * time they are called, adding it above the content, then call show, which hides every other
 * child. The texts and the retry listener may be set before or after the pages exist.
 */
package hx.resident.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import hx.resident.R;

/**
 * 加载状态布局：在内容、加载中、空数据、加载失败（可重试）之间切换。
 * 用 wrap(view) 把已有的内容控件包起来，在它原来的位置和大小上显示各状态
 */
public class LoadingLayout extends FrameLayout {
    private View contentView;
    private View loadingView;
    private TextView tvLoading;
    private View emptyView;
    private TextView tvEmpty;
    private View errorView;
    private TextView tvErrorRetry;
    private String loadingText = "加载中...";
    private String emptyText = "暂无数据";
    private OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用加载状态布局包住控件：布局放在控件原来的父容器中的同一位置，沿用它的布局参数
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext(), null);
        // The old layout parameters are read before the view is detached and are given to the
        // wrapper, so the wrapper takes the view's old size and position rules.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        // With no parent, the wrapper comes back unattached, and the caller must add it to the
        // view hierarchy.
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(layout, index, lp);
        }
        // The content fills the wrapper, except in a direction where it wrapped its content
        // before.
        int width = lp != null && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a view that was MATCH_PARENT wide and WRAP_CONTENT high keeps both modes
        // inside the wrapper. A view with no layout parameters fills the wrapper.
        layout.addView(view, new LayoutParams(width, height));
        layout.contentView = view;
        return layout;
    }

    public void setLoadingText(String text) {
        loadingText = text;
        // Before the loading page exists, the text is only stored; showLoading applies it when it
        // builds the page.
        if (tvLoading != null) {
            tvLoading.setText(text);
        }
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (tvEmpty != null) {
            tvEmpty.setText(text);
        }
    }

    /**
     * 加载失败页点击"重新加载"时回调
     */
    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        if (loadingView == null) {
            LinearLayout layout = createStateLayout();
            ProgressBar progressBar = new ProgressBar(getContext());
            int size = dp(36);
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            tvLoading = createText(loadingText);
            layout.addView(tvLoading);
            loadingView = layout;
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            LinearLayout layout = createStateLayout();
            tvEmpty = createText(emptyText);
            layout.addView(tvEmpty);
            emptyView = layout;
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            LinearLayout layout = createStateLayout();
            layout.addView(createText("加载失败，请检查网络"));
            tvErrorRetry = createText("重新加载");
            tvErrorRetry.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main_green));
            tvErrorRetry.setPadding(dp(24), dp(8), dp(24), dp(8));
            // The listener field is read at click time, so setRetryListener works before or after
            // the error page is built. With no listener set, the tap does nothing.
            tvErrorRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
            layout.addView(tvErrorRetry);
            errorView = layout;
        }
        show(errorView);
    }

    /**
     * 只显示其中一个状态
     */
    private void show(View target) {
        // Children are compared by identity across all children, so only the target stays VISIBLE
        // and every other child is GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }

    /**
     * 居中的竖排状态页，盖住整个布局
     */
    private LinearLayout createStateLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_gray));
        // Swallows touches so the hidden content below does not get them.
        layout.setClickable(true);
        // The page is added last, so it draws over the content, and MATCH_PARENT makes it cover
        // the whole frame.
        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // The parameters are stored on the view, so a plain addView into the state page uses them.
        // The 12 dp top margin spaces each text from the item above it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        textView.setLayoutParams(lp);
        return textView;
    }

    private int dp(float dp) {
        // Converts dp to pixels, rounding to the nearest: dp(36) at density 2.75 is 99 + 0.5,
        // truncated to 99.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
