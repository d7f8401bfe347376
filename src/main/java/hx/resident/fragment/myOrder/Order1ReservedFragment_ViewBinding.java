/*
 * Fills the fragment's refreshLayout and order1Lv fields with views looked up by id in source, and
 * throws if either view is missing or of another type; unbind later sets both fields back to null.
 */
package hx.resident.fragment.myOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public class Order1ReservedFragment_ViewBinding implements Unbinder {
  private Order1ReservedFragment target;

  public Order1ReservedFragment_ViewBinding(Order1ReservedFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.order1Lv = Utils.findRequiredViewAsType(source, R.id.order1_lv, "field 'order1Lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Order1ReservedFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.order1Lv = null;
  }
}
