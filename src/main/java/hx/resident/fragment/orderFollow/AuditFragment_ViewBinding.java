/*
 * ButterKnife binding for AuditFragment that looks up its SmartRefreshLayout and ListView by id,
 * failing if either is missing or of the wrong type, and nulls both fields on unbind.
 */
package hx.resident.fragment.orderFollow;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  public AuditFragment_ViewBinding(AuditFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.auditLv = Utils.findRequiredViewAsType(source, R.id.audit_lv, "field 'auditLv'", ListView.class);
  }

  @Override
  public void unbind() {
    AuditFragment target = this.target;
    // A second unbind throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.auditLv = null;
  }
}
