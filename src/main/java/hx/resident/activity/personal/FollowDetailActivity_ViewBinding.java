/*
 * Binds the view with id layout_doc_sign_view to the signLayout field of a FollowDetailActivity
 * and clears it again in unbind(). The lookup throws if that view is missing or is not a
 * LinearLayout, and a second unbind() throws because target is already null.
 */
package hx.resident.activity.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class FollowDetailActivity_ViewBinding implements Unbinder {
  private FollowDetailActivity target;

  @UiThread
  public FollowDetailActivity_ViewBinding(FollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowDetailActivity_ViewBinding(FollowDetailActivity target, View source) {
    this.target = target;

    target.signLayout = Utils.findRequiredViewAsType(source, R.id.layout_doc_sign_view, "field 'signLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signLayout = null;
  }
}
