/*
 * Binds the views of OrderFollowDetailActivity's layout to that activity's fields and clears them
 * again. The constructor looks up each id under a root view and assigns the cast result to the
 * matching field of the target. unbind later sets those same fields back to null. The calls must
 * come in that order, and unbind works only once per binding object.
 */
package hx.resident.activity.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.view.MyListView;
import hx.resident.view.ObservableScrollView;
import hx.resident.view.StarBar;

public class OrderFollowDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a second unbind is detected.
   */
  private OrderFollowDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole window's
   * view tree.
   */
  public OrderFollowDetailActivity_ViewBinding(OrderFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view is not
   * of the given class, and the quoted field name appears in that message. The layout therefore
   * has to contain every one of these ids.
   */
  public OrderFollowDetailActivity_ViewBinding(OrderFollowDetailActivity target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.idBtnSignOutLogin = Utils.findRequiredViewAsType(source, R.id.id_btnSignOutLogin, "field 'idBtnSignOutLogin'", QMUIRoundButton.class);
    target.idEve = Utils.findRequiredViewAsType(source, R.id.id_eve, "field 'idEve'", QMUIRoundButton.class);
    target.starBard = Utils.findRequiredViewAsType(source, R.id.starBard, "field 'starBard'", StarBar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.fName = Utils.findRequiredViewAsType(source, R.id.f_name, "field 'fName'", TextView.class);
    target.fSex = Utils.findRequiredViewAsType(source, R.id.f_sex, "field 'fSex'", TextView.class);
    target.fAge = Utils.findRequiredViewAsType(source, R.id.f_age, "field 'fAge'", TextView.class);
    target.fTime = Utils.findRequiredViewAsType(source, R.id.f_time, "field 'fTime'", TextView.class);
    target.fAddress = Utils.findRequiredViewAsType(source, R.id.f_address, "field 'fAddress'", TextView.class);
    target.fPhone = Utils.findRequiredViewAsType(source, R.id.f_phone, "field 'fPhone'", TextView.class);
    target.fUser = Utils.findRequiredViewAsType(source, R.id.f_user, "field 'fUser'", TextView.class);
    target.fContent = Utils.findRequiredViewAsType(source, R.id.f_content, "field 'fContent'", TextView.class);
    target.fRl = Utils.findRequiredViewAsType(source, R.id.f_rl, "field 'fRl'", RelativeLayout.class);
    target.fRecord = Utils.findRequiredViewAsType(source, R.id.f_record, "field 'fRecord'", TextView.class);
    target.fTimes = Utils.findRequiredViewAsType(source, R.id.f_times, "field 'fTimes'", TextView.class);
    target.fLl = Utils.findRequiredViewAsType(source, R.id.f_ll, "field 'fLl'", LinearLayout.class);
    target.fDai = Utils.findRequiredViewAsType(source, R.id.f_dai, "field 'fDai'", TextView.class);
    target.idTvBtn2 = Utils.findRequiredViewAsType(source, R.id.id_tvBtn2, "field 'idTvBtn2'", TextView.class);
    target.fTv1 = Utils.findRequiredViewAsType(source, R.id.f_tv_1, "field 'fTv1'", TextView.class);
    target.fTv11 = Utils.findRequiredViewAsType(source, R.id.f_tv_1_1, "field 'fTv11'", TextView.class);
    target.fRl1 = Utils.findRequiredViewAsType(source, R.id.f_rl_1, "field 'fRl1'", RelativeLayout.class);
    // orderFollow, scrollView and starBard are custom view classes from hx.resident.view; the type
    // check treats them the same as platform views.
    target.orderFollow = Utils.findRequiredViewAsType(source, R.id.order_follow, "field 'orderFollow'", MyListView.class);
    target.bloodGlucose = Utils.findRequiredViewAsType(source, R.id.blood_glucose, "field 'bloodGlucose'", TextView.class);
    target.bloodPressure = Utils.findRequiredViewAsType(source, R.id.blood_pressure, "field 'bloodPressure'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.fDaiType = Utils.findRequiredViewAsType(source, R.id.f_dai_type, "field 'fDaiType'", TextView.class);
    target.followLl = Utils.findRequiredViewAsType(source, R.id.follow_ll, "field 'followLl'", LinearLayout.class);
  }

  /**
   * Clears the link to the activity first, then every field set by the constructor, so the
   * activity no longer holds references to its views.
   */
  @Override
  public void unbind() {
    OrderFollowDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, and each field assigned in the constructor
    // has a matching line here.
    target.ivHeader = null;
    target.ibBack = null;
    target.profileImage = null;
    target.idBtnSignOutLogin = null;
    target.idEve = null;
    target.starBard = null;
    target.linearLayout = null;
    target.tvRemove = null;
    target.scrollView = null;
    target.rlInfo = null;
    target.fName = null;
    target.fSex = null;
    target.fAge = null;
    target.fTime = null;
    target.fAddress = null;
    target.fPhone = null;
    target.fUser = null;
    target.fContent = null;
    target.fRl = null;
    target.fRecord = null;
    target.fTimes = null;
    target.fLl = null;
    target.fDai = null;
    target.idTvBtn2 = null;
    target.fTv1 = null;
    target.fTv11 = null;
    target.fRl1 = null;
    target.orderFollow = null;
    target.bloodGlucose = null;
    target.bloodPressure = null;
    target.weight = null;
    target.fDaiType = null;
    target.followLl = null;
  }
}
