/*
 * Binds the eleven row views of an OrderAdapter.ViewHolder from an inflated row by resource id,
 * and later clears them. The constructor looks up each id in source with Butter Knife's
 * findRequiredViewAsType, which throws if a view is missing or has another class. unbind nulls the
 * same fields and may run only once per instance.
 */
package hx.resident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.view.StarBar;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields get filled. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent from source or
    // the view has another class.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", TextView.class);
    target.fSex = Utils.findRequiredViewAsType(source, R.id.f_sex, "field 'fSex'", TextView.class);
    target.fAge = Utils.findRequiredViewAsType(source, R.id.f_age, "field 'fAge'", TextView.class);
    target.fTime = Utils.findRequiredViewAsType(source, R.id.f_time, "field 'fTime'", TextView.class);
    target.fAddress = Utils.findRequiredViewAsType(source, R.id.f_address, "field 'fAddress'", TextView.class);
    target.submitAt = Utils.findRequiredViewAsType(source, R.id.submit_at, "field 'submitAt'", TextView.class);
    target.orderAnew = Utils.findRequiredViewAsType(source, R.id.order_anew, "field 'orderAnew'", TextView.class);
    target.stayEvaluate = Utils.findRequiredViewAsType(source, R.id.stay_evaluate, "field 'stayEvaluate'", TextView.class);
    target.starBard = Utils.findRequiredViewAsType(source, R.id.starBard, "field 'starBard'", StarBar.class);
    target.idBtnSignOutLogin = Utils.findRequiredViewAsType(source, R.id.id_btnSignOutLogin, "field 'idBtnSignOutLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the
    // IllegalStateException above, so the clearing never runs twice.
    this.target = null;

    // Drops the holder's references to the row views so they can no longer be reached through it.
    target.profileImage = null;
    target.familyName = null;
    target.fSex = null;
    target.fAge = null;
    target.fTime = null;
    target.fAddress = null;
    target.submitAt = null;
    target.orderAnew = null;
    target.stayEvaluate = null;
    target.starBard = null;
    target.idBtnSignOutLogin = null;
  }
}
