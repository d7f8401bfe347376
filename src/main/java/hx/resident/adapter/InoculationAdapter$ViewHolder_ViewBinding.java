/*
 * Binds the three TextView fields of an InoculationAdapter.ViewHolder to ids health_per2_16
 * through health_per2_18 in a row view, and nulls them on unbind.
 */
package hx.resident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class InoculationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InoculationAdapter.ViewHolder target;

  public InoculationAdapter$ViewHolder_ViewBinding(InoculationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, so a mismatch surfaces here.
    target.healthPer216 = Utils.findRequiredViewAsType(source, R.id.health_per2_16, "field 'healthPer216'", TextView.class);
    target.healthPer217 = Utils.findRequiredViewAsType(source, R.id.health_per2_17, "field 'healthPer217'", TextView.class);
    target.healthPer218 = Utils.findRequiredViewAsType(source, R.id.health_per2_18, "field 'healthPer218'", TextView.class);
  }

  @Override
  public void unbind() {
    InoculationAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthPer216 = null;
    target.healthPer217 = null;
    target.healthPer218 = null;
  }
}
