/*
 * Generated by ButterKnife, this class connects the fragment's view fields to views in its layout
 * by resource id and later clears them. The constructor looks up each id under the source view;
 * the unbind method releases the fragment and nulls every field it set.
 */
package hx.resident.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import hx.resident.R;

public class MyFamilyDetailsFragment3_ViewBinding implements Unbinder {
  private MyFamilyDetailsFragment3 target;

  /**
   * findRequiredViewAsType fails if a view is missing or is not of the given class; the quoted
   * field name is used in that error message.
   */
  public MyFamilyDetailsFragment3_ViewBinding(MyFamilyDetailsFragment3 target, View source) {
    this.target = target;

    target.groupListView1 = Utils.findRequiredViewAsType(source, R.id.groupListView1, "field 'groupListView1'", QMUIGroupListView.class);
    target.idLlBg1 = Utils.findRequiredViewAsType(source, R.id.id_llBg1, "field 'idLlBg1'", QMUILinearLayout.class);
    target.groupListView2 = Utils.findRequiredViewAsType(source, R.id.groupListView2, "field 'groupListView2'", QMUIGroupListView.class);
    target.groupListView3 = Utils.findRequiredViewAsType(source, R.id.groupListView3, "field 'groupListView3'", QMUIGroupListView.class);
    target.groupListView4 = Utils.findRequiredViewAsType(source, R.id.groupListView4, "field 'groupListView4'", QMUIGroupListView.class);
    target.idLlBg2 = Utils.findRequiredViewAsType(source, R.id.id_llBg2, "field 'idLlBg2'", QMUILinearLayout.class);
    target.groupListView5 = Utils.findRequiredViewAsType(source, R.id.groupListView5, "field 'groupListView5'", QMUIGroupListView.class);
    target.idLlBg3 = Utils.findRequiredViewAsType(source, R.id.id_llBg3, "field 'idLlBg3'", QMUILinearLayout.class);
    target.idTvBtn1 = Utils.findRequiredViewAsType(source, R.id.id_tvBtn1, "field 'idTvBtn1'", TextView.class);
    target.idTvBtn2 = Utils.findRequiredViewAsType(source, R.id.id_tvBtn2, "field 'idTvBtn2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFamilyDetailsFragment3 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer refers to the
    // fragment.
    this.target = null;

    target.groupListView1 = null;
    target.idLlBg1 = null;
    target.groupListView2 = null;
    target.groupListView3 = null;
    target.groupListView4 = null;
    target.idLlBg2 = null;
    target.groupListView5 = null;
    target.idLlBg3 = null;
    target.idTvBtn1 = null;
    target.idTvBtn2 = null;
  }
}
