/*
 * Binds the fifteen view fields of UpdateNumberActivity by resource id, from either a given root
 * or the activity's decor view. unbind sets the same fifteen fields to null and releases the
 * target. Lookups use ButterKnife's findRequired helpers, which throw when an id is absent from
 * the searched tree, so any renamed id or new field must be mirrored here. Both lists cover the
 * same fields, so a field added to one must be added to the other or it stays bound after unbind.
 */
package hx.resident.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class UpdateNumberActivity_ViewBinding implements Unbinder {
  private UpdateNumberActivity target;

  @UiThread
  public UpdateNumberActivity_ViewBinding(UpdateNumberActivity target) {
    // With no root given, the decor view is searched, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNumberActivity_ViewBinding(UpdateNumberActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv123 = Utils.findRequiredViewAsType(source, R.id.tv123, "field 'tv123'", TextView.class);
    target.updateNumber = Utils.findRequiredViewAsType(source, R.id.update_number, "field 'updateNumber'", TextInputEditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    // The underline views are fetched as plain View with no type check, matching their field type.
    target.vPhoneLine = Utils.findRequiredView(source, R.id.vPhoneLine, "field 'vPhoneLine'");
    target.vPhoneLineSelete = Utils.findRequiredView(source, R.id.vPhoneLineSelete, "field 'vPhoneLineSelete'");
    target.goOn = Utils.findRequiredViewAsType(source, R.id.go_on, "field 'goOn'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", TextInputEditText.class);
    target.ivClear1 = Utils.findRequiredViewAsType(source, R.id.ivClear1, "field 'ivClear1'", ImageView.class);
    target.updateGoon = Utils.findRequiredViewAsType(source, R.id.update_goon, "field 'updateGoon'", TextView.class);
    target.vvPhoneLine = Utils.findRequiredView(source, R.id.vvPhoneLine, "field 'vvPhoneLine'");
    target.vvPhoneLineSelete = Utils.findRequiredView(source, R.id.vvPhoneLineSelete, "field 'vvPhoneLineSelete'");
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.ivOk, "field 'ivOk'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNumberActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv123 = null;
    target.updateNumber = null;
    target.ivClear = null;
    target.vPhoneLine = null;
    target.vPhoneLineSelete = null;
    target.goOn = null;
    target.linearLayout = null;
    target.verification = null;
    target.ivClear1 = null;
    target.updateGoon = null;
    target.vvPhoneLine = null;
    target.vvPhoneLineSelete = null;
    target.ivOk = null;
    target.numberTv = null;
  }
}
