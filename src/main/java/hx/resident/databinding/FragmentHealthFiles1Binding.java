/*
 * Declares typed handles to the 24 views with ids in the fragment_health_files1 layout: seventeen
 * TextViews, four LinearLayouts and three CardViews. It also offers static factories that inflate
 * that layout or attach to an already inflated one. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.fragment_health_files1, and that layout id decides which concrete subclass supplies the
 * views. The fields are final and set once in the constructor, so they keep pointing at the same
 * view objects for the life of the binding.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

public abstract class FragmentHealthFiles1Binding extends ViewDataBinding {
  @NonNull
  public final TextView healthPressureAdd;

  @NonNull
  public final TextView healthPressureTime;

  @NonNull
  public final TextView healthPressureType;

  @NonNull
  public final TextView healthPressureUnit;

  @NonNull
  public final TextView healthSugarAdd;

  @NonNull
  public final TextView healthSugarTime;

  @NonNull
  public final TextView healthSugarType;

  @NonNull
  public final TextView healthSugarUnit;

  @NonNull
  public final TextView healthSugarValue;

  @NonNull
  public final TextView healthValue;

  @NonNull
  public final TextView healthWeightAdd;

  @NonNull
  public final TextView healthWeightTime;

  @NonNull
  public final TextView healthWeightUnit;

  @NonNull
  public final TextView healthWeightValue;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final CardView pressureCv;

  @NonNull
  public final CardView sugarCv;

  @NonNull
  public final CardView weightCv;

  /**
   * Stores every view a subclass has already looked up. The parameters follow the alphabetical
   * field order, and seventeen of them share the TextView type, so swapping two of them still
   * compiles but wires the wrong view. _localFieldCount is the number of observable fields the
   * subclass tracks and is handed to ViewDataBinding unchanged.
   */
  protected FragmentHealthFiles1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView healthPressureAdd, TextView healthPressureTime, TextView healthPressureType,
      TextView healthPressureUnit, TextView healthSugarAdd, TextView healthSugarTime,
      TextView healthSugarType, TextView healthSugarUnit, TextView healthSugarValue,
      TextView healthValue, TextView healthWeightAdd, TextView healthWeightTime,
      TextView healthWeightUnit, TextView healthWeightValue, TextView hint1, TextView hint2,
      TextView hint3, LinearLayout linearLayout, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, CardView pressureCv, CardView sugarCv, CardView weightCv) {
    // Hands the component and root view to ViewDataBinding, which keeps them for getRoot and for
    // later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.healthPressureAdd = healthPressureAdd;
    this.healthPressureTime = healthPressureTime;
    this.healthPressureType = healthPressureType;
    this.healthPressureUnit = healthPressureUnit;
    this.healthSugarAdd = healthSugarAdd;
    this.healthSugarTime = healthSugarTime;
    this.healthSugarType = healthSugarType;
    this.healthSugarUnit = healthSugarUnit;
    this.healthSugarValue = healthSugarValue;
    this.healthValue = healthValue;
    this.healthWeightAdd = healthWeightAdd;
    this.healthWeightTime = healthWeightTime;
    this.healthWeightUnit = healthWeightUnit;
    this.healthWeightValue = healthWeightValue;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.linearLayout = linearLayout;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.pressureCv = pressureCv;
    this.sugarCv = sugarCv;
    this.weightCv = weightCv;
  }

  /**
   * Uses the process-wide default DataBindingComponent. As with LayoutInflater, root only supplies
   * layout parameters unless attachToRoot is true, in which case the new view is also added to it.
   */
  @NonNull
  public static FragmentHealthFiles1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthFiles1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthFiles1Binding>inflateInternal(inflater, R.layout.fragment_health_files1, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload below with the default component.
   */
  @NonNull
  public static FragmentHealthFiles1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthFiles1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false mean the returned binding's root view is detached and
    // has no parent-supplied layout parameters.
    return ViewDataBinding.<FragmentHealthFiles1Binding>inflateInternal(inflater, R.layout.fragment_health_files1, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated. The view must be the root of a
   * fragment_health_files1 layout.
   */
  public static FragmentHealthFiles1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthFiles1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the base bind call is given this class's own layout id.
    return (FragmentHealthFiles1Binding)bind(component, view, R.layout.fragment_health_files1);
  }
}
