/*
 * Holds typed references to a SmartRefreshLayout and three RecyclerViews from the
 * fragment_health_files3 layout, each set once in the constructor. Static inflate and bind methods
 * create a binding or attach one to an existing view. Each of these methods resolves through
 * ViewDataBinding with R.layout.fragment_health_files3, and that layout id selects the concrete
 * subclass.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public abstract class FragmentHealthFiles3Binding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  /**
   * Stores the four views in the order the subclass passes them. rv1 to rv3 share one type, so
   * only the caller keeps their order right.
   */
  protected FragmentHealthFiles3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3) {
    // Hands the component and root view to ViewDataBinding for getRoot and for rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
  }

  /**
   * Uses the default DataBindingComponent. Following LayoutInflater, root supplies layout
   * parameters and takes in the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentHealthFiles3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthFiles3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthFiles3Binding>inflateInternal(inflater, R.layout.fragment_health_files3, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is detached.
   */
  @NonNull
  public static FragmentHealthFiles3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthFiles3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthFiles3Binding>inflateInternal(inflater, R.layout.fragment_health_files3, null, false, component);
  }

  /**
   * The view must be the root of a fragment_health_files3 layout for the cast below to hold.
   */
  public static FragmentHealthFiles3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthFiles3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHealthFiles3Binding)bind(component, view, R.layout.fragment_health_files3);
  }
}
