/*
 * Holds typed references to the doctor list screen's views, including three bindings for included
 * sub-layouts, and offers inflate and bind entry points for the activity_doctor_list resource.
 * Both routes go through ViewDataBinding, which builds the concrete binding and hands it the
 * located views and include bindings. Overloads without a component use DataBindingUtil's default
 * component.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public abstract class ActivityDoctorListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCommunity;

  @NonNull
  public final CheckBox cbDepartment;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final ImageView ivBack;

  /**
   * Mind the pairing by type: layoutCommunity holds the community "more" include, while
   * layoutDepartment below holds the plain community include.
   */
  @NonNull
  public final ItemLayoutCommunityMoreBinding layoutCommunity;

  @NonNull
  public final ItemLayoutCommunityBinding layoutDepartment;

  @NonNull
  public final ItemLayoutOptionsMoreBinding layoutOptions;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearch;

  /**
   * Receives the three include bindings already built; the concrete subclass passes 3 as
   * _localFieldCount, one observed slot per include.
   */
  protected ActivityDoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCommunity, CheckBox cbDepartment, CheckBox cbOption, ImageView ivBack,
      ItemLayoutCommunityMoreBinding layoutCommunity,
      ItemLayoutCommunityBinding layoutDepartment, ItemLayoutOptionsMoreBinding layoutOptions,
      LinearLayout llList, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCommunity = cbCommunity;
    this.cbDepartment = cbDepartment;
    this.cbOption = cbOption;
    this.ivBack = ivBack;
    this.layoutCommunity = layoutCommunity;
    // setContainedBinding makes this binding the container of the included one, so the include's
    // rebind requests go through this binding instead of being scheduled separately. All three
    // includes get this call, each right after its field is set.
    setContainedBinding(this.layoutCommunity);
    this.layoutDepartment = layoutDepartment;
    setContainedBinding(this.layoutDepartment);
    this.layoutOptions = layoutOptions;
    setContainedBinding(this.layoutOptions);
    this.llList = llList;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may be null, and that null is then passed to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_doctor_list and casts the result to this type.
    return ViewDataBinding.<ActivityDoctorListBinding>inflateInternal(inflater, R.layout.activity_doctor_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorListBinding>inflateInternal(inflater, R.layout.activity_doctor_list, null, false, component);
  }

  /**
   * view must be the root of a tree already inflated from activity_doctor_list, since the lookup
   * is keyed on that layout id.
   */
  public static ActivityDoctorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base-class bind returns a ViewDataBinding.
    return (ActivityDoctorListBinding)bind(component, view, R.layout.activity_doctor_list);
  }
}
