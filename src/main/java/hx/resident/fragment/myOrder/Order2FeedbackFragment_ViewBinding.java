/*
 * Fills the fragment's refreshLayout and order2Lv fields with views looked up by id in source, and
 * throws if either view is missing or of another type; unbind later clears both fields.
 */
package hx.resident.fragment.myOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public class Order2FeedbackFragment_ViewBinding implements Unbinder {
  private Order2FeedbackFragment target;

  public Order2FeedbackFragment_ViewBinding(Order2FeedbackFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.order2Lv = Utils.findRequiredViewAsType(source, R.id.order2_lv, "field 'order2Lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Order2FeedbackFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.order2Lv = null;
  }
}
