/*
 * Binds the refresh layout and the RecyclerView from a root view onto the fields of an
 * Order4ExpiredFragment, and nulls those fields again on unbind.
 */
package hx.resident.fragment.myOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public class Order4ExpiredFragment_ViewBinding implements Unbinder {
  private Order4ExpiredFragment target;

  public Order4ExpiredFragment_ViewBinding(Order4ExpiredFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.order4Lv = Utils.findRequiredViewAsType(source, R.id.order4_lv, "field 'order4Lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Order4ExpiredFragment target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.order4Lv = null;
  }
}
