/*
 * Looks up OverFragment's refreshLayout and auditLv by id in the given view, and throws if either
 * is missing or of the wrong type. unbind sets both fields to null and forgets the target; calling
 * it twice throws IllegalStateException.
 */
package hx.resident.fragment.myConsult;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public class OverFragment_ViewBinding implements Unbinder {
  private OverFragment target;

  public OverFragment_ViewBinding(OverFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.auditLv = Utils.findRequiredViewAsType(source, R.id.audit_lv, "field 'auditLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.auditLv = null;
  }
}
