/*
 * Binds the two text views of a list-row holder by id, and clears them again later. The
 * constructor looks up each view in the given row and throws if it is missing or is not a
 * TextView. unbind may run only once.
 */
package hx.resident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class HealthFilesAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HealthFilesAdapter2.ViewHolder target;

  public HealthFilesAdapter2$ViewHolder_ViewBinding(HealthFilesAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.healthDoctro = Utils.findRequiredViewAsType(source, R.id.health_doctro, "field 'healthDoctro'", TextView.class);
    target.healthTime = Utils.findRequiredViewAsType(source, R.id.health_time, "field 'healthTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFilesAdapter2.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthDoctro = null;
    target.healthTime = null;
  }
}
