/*
 * Gives typed access to the views of R.layout.activity_test_chat through public final fields, plus
 * static factories. inflate overloads delegate to ViewDataBinding.inflateInternal with this layout
 * id, and bind overloads delegate to the library's bind with the same id. Overloads without a
 * component pass DataBindingUtil's default. The constructor just stores views supplied by a
 * subclass.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_test_chat, one final field per view with an id.
 */
public abstract class ActivityTestChatBinding extends ViewDataBinding {
    @NonNull
    public final EditText etIMName;
    @NonNull
    public final EditText etId;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvGetImei;
    @NonNull
    public final TextView tvImei;

    /**
     * The parameter order matches the field order, so a subclass must pass views in that order.
     * _localFieldCount is forwarded unchanged.
     */
    protected ActivityTestChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etIMName, EditText etId, TextView tvChat, TextView tvGetImei, TextView tvImei) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIMName = etIMName;
        this.etId = etId;
        this.tvChat = tvChat;
        this.tvGetImei = tvGetImei;
        this.tvImei = tvImei;
    }

    @NonNull
    public static ActivityTestChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTestChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<ActivityTestChatBinding>inflateInternal(inflater, R.layout.activity_test_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTestChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTestChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attach, the inflated root receives no parent layout params.
        return ViewDataBinding.<ActivityTestChatBinding>inflateInternal(inflater, R.layout.activity_test_chat, null, false, component);
    }
    public static ActivityTestChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of this layout, because the returned binding is cast to this
        // type.
        return (ActivityTestChatBinding)bind(component, view, R.layout.activity_test_chat);
    }
}
