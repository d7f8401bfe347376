/*
 * Binds the two text views of an OrderFollowAdapter.ViewHolder from a row by id, and clears them
 * in unbind, which throws if called a second time.
 */
package hx.resident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class OrderFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFollowAdapter.ViewHolder target;

  public OrderFollowAdapter$ViewHolder_ViewBinding(OrderFollowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fTv1 = Utils.findRequiredViewAsType(source, R.id.f_tv_1, "field 'fTv1'", TextView.class);
    target.fTv11 = Utils.findRequiredViewAsType(source, R.id.f_tv_1_1, "field 'fTv11'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFollowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail.
    this.target = null;

    target.fTv1 = null;
    target.fTv11 = null;
  }
}
