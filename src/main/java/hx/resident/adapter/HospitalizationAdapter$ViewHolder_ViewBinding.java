/*
 * Fills the five TextView fields of a HospitalizationAdapter.ViewHolder from a row view by id, and
 * clears them again through ButterKnife's Unbinder contract. The constructor does the lookups, and
 * unbind releases the holder and its views.
 */
package hx.resident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class HospitalizationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalizationAdapter.ViewHolder target;

  public HospitalizationAdapter$ViewHolder_ViewBinding(HospitalizationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so a layout
    // mismatch fails here instead of at a later setText.
    target.healthPer1 = Utils.findRequiredViewAsType(source, R.id.health_per1, "field 'healthPer1'", TextView.class);
    target.healthPer2 = Utils.findRequiredViewAsType(source, R.id.health_per2, "field 'healthPer2'", TextView.class);
    target.healthPer3 = Utils.findRequiredViewAsType(source, R.id.health_per3, "field 'healthPer3'", TextView.class);
    target.healthPer4 = Utils.findRequiredViewAsType(source, R.id.health_per4, "field 'healthPer4'", TextView.class);
    target.healthPer5 = Utils.findRequiredViewAsType(source, R.id.health_per5, "field 'healthPer5'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalizationAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthPer1 = null;
    target.healthPer2 = null;
    target.healthPer3 = null;
    target.healthPer4 = null;
    target.healthPer5 = null;
  }
}
