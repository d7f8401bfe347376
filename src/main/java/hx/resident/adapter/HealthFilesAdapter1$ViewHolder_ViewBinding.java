/*
 * Fills the five TextView fields of HealthFilesAdapter1.ViewHolder by looking up their ids in a
 * row view, and sets them back to null in unbind.
 */
package hx.resident.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class HealthFilesAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private HealthFilesAdapter1.ViewHolder target;

  @UiThread
  public HealthFilesAdapter1$ViewHolder_ViewBinding(HealthFilesAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
    // description string is used in that error message.
    target.healthType = Utils.findRequiredViewAsType(source, R.id.health_type, "field 'healthType'", TextView.class);
    target.healthTime = Utils.findRequiredViewAsType(source, R.id.health_time, "field 'healthTime'", TextView.class);
    target.healthValue = Utils.findRequiredViewAsType(source, R.id.health_value, "field 'healthValue'", TextView.class);
    target.healthUnit = Utils.findRequiredViewAsType(source, R.id.health_unit, "field 'healthUnit'", TextView.class);
    target.healthAdd = Utils.findRequiredViewAsType(source, R.id.health_add, "field 'healthAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFilesAdapter1.ViewHolder target = this.target;
    // A second call to unbind throws. The target reference is cleared before its fields, so this
    // check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthType = null;
    target.healthTime = null;
    target.healthValue = null;
    target.healthUnit = null;
    target.healthAdd = null;
  }
}
