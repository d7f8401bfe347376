/*
 * Connects the list and the refresh layout of HealthFilesFragment2 to its fields when built with
 * the fragment and its root view, and clears both fields in unbind.
 */
package hx.resident.fragment.healthFiles;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * Binds the list and its refresh layout by id; a missing id or wrong type throws while binding.
 */
public class HealthFilesFragment2_ViewBinding implements Unbinder {
  private HealthFilesFragment2 target;

  public HealthFilesFragment2_ViewBinding(HealthFilesFragment2 target, View source) {
    this.target = target;

    target.healthFragment2 = Utils.findRequiredViewAsType(source, R.id.healthFragment2, "field 'healthFragment2'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthFilesFragment2 target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthFragment2 = null;
    target.refreshLayout = null;
  }
}
