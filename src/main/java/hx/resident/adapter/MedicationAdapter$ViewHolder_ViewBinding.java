/*
 * Looks up the five TextViews with ids health_per2_11 to health_per2_15 in a row view and assigns
 * them to a MedicationAdapter.ViewHolder. unbind later drops those references and the holder
 * itself.
 */
package hx.resident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class MedicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicationAdapter.ViewHolder target;

  public MedicationAdapter$ViewHolder_ViewBinding(MedicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or belongs
    // to another view type.
    target.healthPer211 = Utils.findRequiredViewAsType(source, R.id.health_per2_11, "field 'healthPer211'", TextView.class);
    target.healthPer212 = Utils.findRequiredViewAsType(source, R.id.health_per2_12, "field 'healthPer212'", TextView.class);
    target.healthPer213 = Utils.findRequiredViewAsType(source, R.id.health_per2_13, "field 'healthPer213'", TextView.class);
    target.healthPer214 = Utils.findRequiredViewAsType(source, R.id.health_per2_14, "field 'healthPer214'", TextView.class);
    target.healthPer215 = Utils.findRequiredViewAsType(source, R.id.health_per2_15, "field 'healthPer215'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicationAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthPer211 = null;
    target.healthPer212 = null;
    target.healthPer213 = null;
    target.healthPer214 = null;
    target.healthPer215 = null;
  }
}
