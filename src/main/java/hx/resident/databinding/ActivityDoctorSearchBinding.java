/*
 * Holds typed references to the doctor search screen's views and provides inflate and bind entry
 * points for the activity_doctor_search resource. Both routes go through ViewDataBinding, which
 * builds the concrete binding for that layout and passes the found views into the protected
 * constructor. Overloads without a component argument look up DataBindingUtil's default component
 * and forward it to the deprecated overload that takes one.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;

public abstract class ActivityDoctorSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llResult;

  /**
   * A layout view held in its own field. It arrives as a constructor argument separate from _root,
   * which the base class keeps as the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final RecyclerView rvFamilyTeam;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintDoctor;

  @NonNull
  public final TextView tvHintFamilyTeam;

  @NonNull
  public final TextView tvHintTeam;

  @NonNull
  public final TextView tvHintTopic;

  /**
   * Parameters follow alphabetical field order, so the concrete binding must pass each view in
   * that position; _localFieldCount sets how many observed slots ViewDataBinding reserves.
   */
  protected ActivityDoctorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageButton ibDelete, ImageButton ibMenu, ImageView ivBack,
      LinearLayout llHistory, LinearLayout llResult, LinearLayout root, RecyclerView rvDoctor,
      RecyclerView rvFamilyTeam, RecyclerView rvHistory, RecyclerView rvTeam, RecyclerView rvTopic,
      ObservableScrollView scrollView, TextView tvCancel, TextView tvHintDoctor,
      TextView tvHintFamilyTeam, TextView tvHintTeam, TextView tvHintTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned once here, so a different view needs a new binding object.
    this.etSearch = etSearch;
    this.ibDelete = ibDelete;
    this.ibMenu = ibMenu;
    this.ivBack = ivBack;
    this.llHistory = llHistory;
    this.llResult = llResult;
    this.root = root;
    this.rvDoctor = rvDoctor;
    this.rvFamilyTeam = rvFamilyTeam;
    this.rvHistory = rvHistory;
    this.rvTeam = rvTeam;
    this.rvTopic = rvTopic;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvHintDoctor = tvHintDoctor;
    this.tvHintFamilyTeam = tvHintFamilyTeam;
    this.tvHintTeam = tvHintTeam;
    this.tvHintTopic = tvHintTopic;
  }

  @NonNull
  public static ActivityDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null, and that null is passed to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, a non-null root
    // still supplies LayoutParams for the top view.
    return ViewDataBinding.<ActivityDoctorSearchBinding>inflateInternal(inflater, R.layout.activity_doctor_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.activity_doctor_search with a null parent and casts the result to this
    // type.
    return ViewDataBinding.<ActivityDoctorSearchBinding>inflateInternal(inflater, R.layout.activity_doctor_search, null, false, component);
  }

  public static ActivityDoctorSearchBinding bind(@NonNull View view) {
    // view must be the root of a tree already inflated from activity_doctor_search, because the
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base-class bind returns a ViewDataBinding.
    return (ActivityDoctorSearchBinding)bind(component, view, R.layout.activity_doctor_search);
  }
}
