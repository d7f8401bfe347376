/*
 * Links the five TextView fields of a BedAdapter.ViewHolder to the views with matching ids under a
 * row, and clears them again in unbind(). Each lookup goes through Utils.findRequiredViewAsType,
 * which throws when the view is missing or of the wrong type; the field-name string is used in
 * that error message.
 */
package hx.resident.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class BedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BedAdapter.ViewHolder target;

  @UiThread
  public BedAdapter$ViewHolder_ViewBinding(BedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.healthPer26 = Utils.findRequiredViewAsType(source, R.id.health_per2_6, "field 'healthPer26'", TextView.class);
    target.healthPer27 = Utils.findRequiredViewAsType(source, R.id.health_per2_7, "field 'healthPer27'", TextView.class);
    target.healthPer28 = Utils.findRequiredViewAsType(source, R.id.health_per2_8, "field 'healthPer28'", TextView.class);
    target.healthPer29 = Utils.findRequiredViewAsType(source, R.id.health_per2_9, "field 'healthPer29'", TextView.class);
    target.healthPer210 = Utils.findRequiredViewAsType(source, R.id.health_per2_10, "field 'healthPer210'", TextView.class);
  }

  @Override
  public void unbind() {
    BedAdapter.ViewHolder target = this.target;
    // unbind works once; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthPer26 = null;
    target.healthPer27 = null;
    target.healthPer28 = null;
    target.healthPer29 = null;
    target.healthPer210 = null;
  }
}
