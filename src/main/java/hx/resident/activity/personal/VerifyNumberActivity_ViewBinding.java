/*
 * A ButterKnife view binder for VerifyNumberActivity: the constructor looks up each bound id under
 * the source view and writes it into the activity's fields, and unbind clears those fields again.
 * Utils.findRequired* throws if a view is missing or has the wrong type, so binding fails at once
 * rather than leaving a null field.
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

public class VerifyNumberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks bindings as already cleared.
   */
  private VerifyNumberActivity target;

  @UiThread
  public VerifyNumberActivity_ViewBinding(VerifyNumberActivity target) {
    // Without an explicit source, views are searched from the window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyNumberActivity_ViewBinding(VerifyNumberActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv123 = Utils.findRequiredViewAsType(source, R.id.tv123, "field 'tv123'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", TextInputEditText.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    // Both dividers are kept as plain Views, so no cast is needed and only their presence is
    // checked.
    target.vPhoneLine = Utils.findRequiredView(source, R.id.vPhoneLine, "field 'vPhoneLine'");
    target.vPhoneLineSelete = Utils.findRequiredView(source, R.id.vPhoneLineSelete, "field 'vPhoneLineSelete'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.updataNumber = Utils.findRequiredViewAsType(source, R.id.updata_number, "field 'updataNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyNumberActivity target = this.target;
    // A second unbind throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv123 = null;
    target.tvHint = null;
    target.etCode = null;
    target.tvSecond = null;
    target.vPhoneLine = null;
    target.vPhoneLineSelete = null;
    target.linearLayout = null;
    target.updataNumber = null;
  }
}
