/*
 * Holds typed, final references to the views of the activity_doctor_details layout and offers
 * static entry points that create or attach such a holder. The inflate overloads inflate the
 * layout resource, while bind wraps a view tree that already exists. Both go through
 * ViewDataBinding, which builds the concrete binding registered for the layout and passes the
 * located views into the protected constructor. Overloads without a component argument look up
 * DataBindingUtil's default component and forward it to the deprecated overload that takes one
 * explicitly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;
import hx.resident.view.ObservableViewPager;

/**
 * Abstract, so callers depend only on the view fields; ActivityDoctorDetailsBindingImpl supplies
 * the binding logic and decides which mapped view fills each constructor slot.
 */
public abstract class ActivityDoctorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageButton ibShare;

  /**
   * The star slots ivStar1 to ivStar5 are TextViews despite their prefix, so TextView setters
   * apply to them and ImageView methods do not.
   */
  @NonNull
  public final TextView ivStar1;

  @NonNull
  public final TextView ivStar2;

  @NonNull
  public final TextView ivStar3;

  @NonNull
  public final TextView ivStar4;

  @NonNull
  public final TextView ivStar5;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final MarqueeView mvService;

  @NonNull
  public final RoundedImageView rivHeader;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvBeGoodAt;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhoneCount;

  @NonNull
  public final TextView tvServiceHint;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicMore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ObservableViewPager vpTime;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout, so a
   * subclass must match each view to its parameter by name. _localFieldCount tells ViewDataBinding
   * how many observed fields to reserve.
   */
  protected ActivityDoctorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageButton ibMenu, ImageButton ibShare, TextView ivStar1,
      TextView ivStar2, TextView ivStar3, TextView ivStar4, TextView ivStar5,
      LinearLayout linearLayout, LinearLayout llChat, LinearLayout llHead, LinearLayout llHome,
      LinearLayout llIndicator, LinearLayout llOrder, LinearLayout llPhone, MarqueeView mvService,
      RoundedImageView rivHeader, RelativeLayout rlTitle, RecyclerView rvTopic,
      ObservableScrollView scrollView, TextView tvBeGoodAt, TextView tvEducation,
      TextView tvImageCount, TextView tvInfo, TextView tvMessage, TextView tvName,
      TextView tvOnline, TextView tvOrder, TextView tvPhoneCount, TextView tvServiceHint,
      TextView tvStation, TextView tvTitle, TextView tvTopicMore, TextView tvType,
      ObservableViewPager vpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final and assigned exactly once here, so views cannot be swapped after
    // construction; adding or removing a field means changing this constructor and the subclass
    // call together.
    this.ibBack = ibBack;
    this.ibMenu = ibMenu;
    this.ibShare = ibShare;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.linearLayout = linearLayout;
    this.llChat = llChat;
    this.llHead = llHead;
    this.llHome = llHome;
    this.llIndicator = llIndicator;
    this.llOrder = llOrder;
    this.llPhone = llPhone;
    this.mvService = mvService;
    this.rivHeader = rivHeader;
    this.rlTitle = rlTitle;
    this.rvTopic = rvTopic;
    this.scrollView = scrollView;
    this.tvBeGoodAt = tvBeGoodAt;
    this.tvEducation = tvEducation;
    this.tvImageCount = tvImageCount;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvOrder = tvOrder;
    this.tvPhoneCount = tvPhoneCount;
    this.tvServiceHint = tvServiceHint;
    this.tvStation = tvStation;
    this.tvTitle = tvTitle;
    this.tvTopicMore = tvTopicMore;
    this.tvType = tvType;
    this.vpTime = vpTime;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, a non-null root
   * still supplies LayoutParams for the top view, and a null root gives none.
   */
  @NonNull
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default has been set, and that null is passed on
    // to the @Nullable component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_doctor_details through DataBindingUtil and casts
    // the result to this type.
    return ViewDataBinding.<ActivityDoctorDetailsBinding>inflateInternal(inflater, R.layout.activity_doctor_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the root view themselves,
    // for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorDetailsBinding>inflateInternal(inflater, R.layout.activity_doctor_details, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_doctor_details; the lookup is keyed on that
   * layout id, so view must be that layout's root.
   */
  public static ActivityDoctorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, hence the cast to this type.
    return (ActivityDoctorDetailsBinding)bind(component, view, R.layout.activity_doctor_details);
  }
}
