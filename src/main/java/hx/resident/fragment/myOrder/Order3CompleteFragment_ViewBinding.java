/*
 * Binds the refreshLayout and order3Lv fields of an Order3CompleteFragment to views looked up by
 * id in the source view, and sets both fields back to null on unbind.
 */
package hx.resident.fragment.myOrder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public class Order3CompleteFragment_ViewBinding implements Unbinder {
    private Order3CompleteFragment target;

    @UiThread
    public Order3CompleteFragment_ViewBinding(Order3CompleteFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.order3Lv = Utils.findRequiredViewAsType(source, R.id.order3_lv, "field 'order3Lv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Order3CompleteFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.order3Lv = null;
    }
}
