/*
 * The ButterKnife binder for WebActivity: the constructor fills its four bound view fields from
 * the source view, and unbind nulls them.
 */
package hx.resident.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hx.resident.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws through Utils if its id is missing or the view is not of the given class.
    target.qmuitop = Utils.findRequiredViewAsType(source, R.id.qmuitop, "field 'qmuitop'", QMUITopBarLayout.class);
    target.idTvContent = Utils.findRequiredViewAsType(source, R.id.id_tvContent, "field 'idTvContent'", TextView.class);
    target.idLinearLayout = Utils.findRequiredViewAsType(source, R.id.id_LinearLayout, "field 'idLinearLayout'", LinearLayout.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tvTitle, "field 'idTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuitop = null;
    target.idTvContent = null;
    target.idLinearLayout = null;
    target.idTvTitle = null;
  }
}
