/*
 * Declares non-null typed handles to the four views of activity_web_html, namely the back image,
 * scroll container, content text and title text. It also provides the static inflate and bind
 * entry points for that layout. A concrete subclass fills the fields through the protected
 * constructor. Overloads without a component forward to those that use
 * DataBindingUtil.getDefaultComponent().
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_web_html, one final field per view with an id.
 */
public abstract class ActivityWebHtmlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * View arguments come in alphabetical field order, which a subclass must follow when casting
     * its slots. _localFieldCount is the number of watched observables.
     */
    protected ActivityWebHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, NestedScrollView scrollView, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, a non-null root still supplies layout parameters, but the caller
     * adds the view.
     */
    @NonNull
    public static ActivityWebHtmlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebHtmlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the component is passed
        // through untyped.
        return ViewDataBinding.<ActivityWebHtmlBinding>inflateInternal(inflater, R.layout.activity_web_html, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebHtmlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is inflated detached and gets no container layout parameters.
        return ViewDataBinding.<ActivityWebHtmlBinding>inflateInternal(inflater, R.layout.activity_web_html, null, false, component);
    }
    /**
     * The view should be the root view inflated from activity_web_html.
     */
    public static ActivityWebHtmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebHtmlBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding looked up by layout id to this type.
        return (ActivityWebHtmlBinding)bind(component, view, R.layout.activity_web_html);
    }
}
