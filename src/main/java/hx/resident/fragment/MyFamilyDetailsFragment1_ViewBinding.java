/*
 * Wires the three views that MyFamilyDetailsFragment1 reads by looking up their layout ids, and
 * clears them again on unbind.
 */
package hx.resident.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import hx.resident.R;

public class MyFamilyDetailsFragment1_ViewBinding implements Unbinder {
  private MyFamilyDetailsFragment1 target;

  public MyFamilyDetailsFragment1_ViewBinding(MyFamilyDetailsFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails here at bind time.
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
    target.idTvBtn1 = Utils.findRequiredViewAsType(source, R.id.id_tvBtn1, "field 'idTvBtn1'", TextView.class);
    target.idTvBtn2 = Utils.findRequiredViewAsType(source, R.id.id_tvBtn2, "field 'idTvBtn2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFamilyDetailsFragment1 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupListView = null;
    target.idTvBtn1 = null;
    target.idTvBtn2 = null;
  }
}
