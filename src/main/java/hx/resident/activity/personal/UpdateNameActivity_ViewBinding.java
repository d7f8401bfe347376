/*
 * Binds UpdateNameActivity's view fields to views found by resource id, and unbind sets the same
 * eight fields back to null. Each lookup goes through ButterKnife's findRequired helpers, which
 * throw when the id is missing from the searched tree, so layout ids and this class have to change
 * together.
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

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.updateName = Utils.findRequiredViewAsType(source, R.id.update_name, "field 'updateName'", TextInputEditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.ivOk, "field 'ivOk'", ImageView.class);
    // The underline views are bound as plain View, since their fields need no narrower type.
    target.vPhoneLine = Utils.findRequiredView(source, R.id.vPhoneLine, "field 'vPhoneLine'");
    target.vPhoneLineSelete = Utils.findRequiredView(source, R.id.vPhoneLineSelete, "field 'vPhoneLineSelete'");
    target.nameSave = Utils.findRequiredViewAsType(source, R.id.name_save, "field 'nameSave'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.updateName = null;
    target.ivClear = null;
    target.ivOk = null;
    target.vPhoneLine = null;
    target.vPhoneLineSelete = null;
    target.nameSave = null;
    target.linearLayout = null;
  }
}
