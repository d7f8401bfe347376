/*
 * Exposes the views of R.layout.activity_system_message_details as public final fields and gives
 * static entry points to create or attach a binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads go through the library's
 * bind with the same id, and the overloads without a component use DataBindingUtil's default.
 * Field values come only from the constructor, which a subclass calls with views it has already
 * looked up.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_system_message_details, one final field per view with an id.
 */
public abstract class ActivitySystemMessageDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    /**
     * Typed as the SmartRefreshLayout library class, so callers can use that class's refresh API
     * on it directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run in alphabetical field order, so a subclass has to supply each view at the
     * position of its field. _localFieldCount is handed to ViewDataBinding as is.
     */
    protected ActivitySystemMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, SmartRefreshLayout refreshLayout, TextView tvContent, TextView tvTime,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.refreshLayout = refreshLayout;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivitySystemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component stored on DataBindingUtil, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // provides layout params.
        return ViewDataBinding.<ActivitySystemMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_system_message_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySystemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent at all, so the new root view has no parent layout params.
        return ViewDataBinding.<ActivitySystemMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_system_message_details, null, false, component);
    }
    public static ActivitySystemMessageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySystemMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view that is the root of this layout, since the result is cast to this
        // type.
        return (ActivitySystemMessageDetailsBinding)bind(component, view, R.layout.activity_system_message_details);
    }
}
