/*
 * Exposes typed references to the 35 views with ids in fragment_my_family_doctor: one CardView,
 * one ImageView, two LinearLayouts, two RelativeLayouts, nine RecyclerViews, two
 * ObservableScrollViews and eighteen TextViews. It also offers static factories to inflate or bind
 * that layout. All fields are final and assigned once by the constructor, which a subclass calls
 * after it has looked the views up. Every inflate and bind path ends in ViewDataBinding with
 * R.layout.fragment_my_family_doctor, and that layout id picks the concrete subclass.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;

public abstract class FragmentMyFamilyDoctorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * This field is a RelativeLayout inside the layout. It is not the view passed as _root to the
   * constructor, and not the ViewGroup parameter named root in the inflate methods.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rv1;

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
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvFirst;

  /**
   * Both scroll views are typed as ObservableScrollView from hx.resident.view, so callers reach
   * that class's methods without a cast.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ObservableScrollView svSignTo;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvCount5;

  @NonNull
  public final TextView tvCount6;

  @NonNull
  public final TextView tvCount7;

  @NonNull
  public final TextView tvInreview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvReBinding;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnSign;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Parameters follow the alphabetical field order. The nine RecyclerView parameters share one
   * type and the eighteen TextView parameters share another, so a misordered argument compiles and
   * only shows up as the wrong view at run time. The parameter named root fills the RelativeLayout
   * field, while _root is the view handed to ViewDataBinding.
   */
  protected FragmentMyFamilyDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView ivHeader, LinearLayout llMaster,
      LinearLayout llSign, RelativeLayout rlInfo, RelativeLayout root, RecyclerView rv1,
      RecyclerView rv2, RecyclerView rv3, RecyclerView rv4, RecyclerView rv5, RecyclerView rv6,
      RecyclerView rv7, RecyclerView rvCommunity, RecyclerView rvFirst, ObservableScrollView scrollView,
      ObservableScrollView svSignTo, TextView tvCommunity, TextView tvCount1, TextView tvCount2,
      TextView tvCount3, TextView tvCount4, TextView tvCount5, TextView tvCount6, TextView tvCount7,
      TextView tvInreview, TextView tvName, TextView tvOrder, TextView tvReBinding,
      TextView tvRemove, TextView tvSign, TextView tvSignTo, TextView tvState, TextView tvUnSign,
      TextView tvUnbind) {
    // Passes the component and root view to ViewDataBinding, which keeps them for getRoot and for
    // rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivHeader = ivHeader;
    this.llMaster = llMaster;
    this.llSign = llSign;
    this.rlInfo = rlInfo;
    this.root = root;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rv6 = rv6;
    this.rv7 = rv7;
    this.rvCommunity = rvCommunity;
    this.rvFirst = rvFirst;
    this.scrollView = scrollView;
    this.svSignTo = svSignTo;
    this.tvCommunity = tvCommunity;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCount5 = tvCount5;
    this.tvCount6 = tvCount6;
    this.tvCount7 = tvCount7;
    this.tvInreview = tvInreview;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvReBinding = tvReBinding;
    this.tvRemove = tvRemove;
    this.tvSign = tvSign;
    this.tvSignTo = tvSignTo;
    this.tvState = tvState;
    this.tvUnSign = tvUnSign;
    this.tvUnbind = tvUnbind;
  }

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, root gives layout parameters
   * and adopts the view only if attachToRoot is true.
   */
  @NonNull
  public static FragmentMyFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFamilyDoctorBinding>inflateInternal(inflater, R.layout.fragment_my_family_doctor, root, attachToRoot, component);
  }

  /**
   * Goes through the overload below with the default component.
   */
  @NonNull
  public static FragmentMyFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the returned root view detached.
    return ViewDataBinding.<FragmentMyFamilyDoctorBinding>inflateInternal(inflater, R.layout.fragment_my_family_doctor, null, false, component);
  }

  /**
   * Intended for a view already inflated from fragment_my_family_doctor; the cast in the overload
   * below depends on that.
   */
  public static FragmentMyFamilyDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFamilyDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this class's own layout id is what makes the downcast hold.
    return (FragmentMyFamilyDoctorBinding)bind(component, view, R.layout.fragment_my_family_doctor);
  }
}
