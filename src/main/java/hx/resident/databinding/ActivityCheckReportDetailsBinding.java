/*
 * Declares one public final field per id-bearing view of the check-report-details layout: a back
 * button, a refresh layout, twelve lists rv1 to rv12 and four text views. The protected
 * constructor only stores the views it is given and forwards the binding component, root and local
 * field count to ViewDataBinding, so subclasses decide which mapped view lands in which field. The
 * static inflate and bind methods are the entry points; each one calls ViewDataBinding with this
 * layout's resource id, using the default component when none is passed.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_check_report_details, one final field per view with an id.
 */
public abstract class ActivityCheckReportDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv10;
    @NonNull
    public final RecyclerView rv11;
    @NonNull
    public final RecyclerView rv12;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final RecyclerView rv3;
    @NonNull
    public final RecyclerView rv4;
    @NonNull
    public final RecyclerView rv5;
    @NonNull
    public final RecyclerView rv6;
    @NonNull
    public final RecyclerView rv7;
    @NonNull
    public final RecyclerView rv8;
    @NonNull
    public final RecyclerView rv9;
    @NonNull
    public final TextView tvDoctor;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters come in name order, so rv10 to rv12 sit between rv1 and rv2. A caller must pass
     * views in this order, not in layout order.
     */
    protected ActivityCheckReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, SmartRefreshLayout refreshLayout, RecyclerView rv1, RecyclerView rv10,
        RecyclerView rv11, RecyclerView rv12, RecyclerView rv2, RecyclerView rv3, RecyclerView rv4,
        RecyclerView rv5, RecyclerView rv6, RecyclerView rv7, RecyclerView rv8, RecyclerView rv9,
        TextView tvDoctor, TextView tvHospital, TextView tvState, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.refreshLayout = refreshLayout;
        this.rv1 = rv1;
        this.rv10 = rv10;
        this.rv11 = rv11;
        this.rv12 = rv12;
        this.rv2 = rv2;
        this.rv3 = rv3;
        this.rv4 = rv4;
        this.rv5 = rv5;
        this.rv6 = rv6;
        this.rv7 = rv7;
        this.rv8 = rv8;
        this.rv9 = rv9;
        this.tvDoctor = tvDoctor;
        this.tvHospital = tvHospital;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityCheckReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component; root and
        // attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root, attaching it only when attachToRoot is
        // true, and returns the binding made for it.
        return ViewDataBinding.<ActivityCheckReportDetailsBinding>inflateInternal(inflater, R.layout.activity_check_report_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityCheckReportDetailsBinding>inflateInternal(inflater, R.layout.activity_check_report_details, null, false, component);
    }
    public static ActivityCheckReportDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns the binding for a view of this layout, and the
        // cast narrows it to this type.
        return (ActivityCheckReportDetailsBinding)bind(component, view, R.layout.activity_check_report_details);
    }
}
