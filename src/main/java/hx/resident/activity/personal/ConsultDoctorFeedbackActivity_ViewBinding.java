/*
 * Fills the four TextView fields of a ConsultDoctorFeedbackActivity from a view tree, and sets
 * them back to null on unbind; a second unbind throws.
 */
package hx.resident.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

/**
 * Binds the views of ConsultDoctorFeedbackActivity by id. Every lookup is required, so a layout
 * missing any of these ids fails at bind time. The back button is reached through the layout's
 * android:onClick.
 */
public class ConsultDoctorFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value is how a repeated unbind is detected.
   */
  private ConsultDoctorFeedbackActivity target;

  @UiThread
  public ConsultDoctorFeedbackActivity_ViewBinding(ConsultDoctorFeedbackActivity target) {
    // With no explicit source the activity's decor view is searched, so this constructor only
    // works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDoctorFeedbackActivity_ViewBinding(ConsultDoctorFeedbackActivity target, View source) {
    this.target = target;

    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'weight'", TextView.class);
    target.bloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'bloodPressure'", TextView.class);
    target.bloodGlucose = Utils.findRequiredViewAsType(source, R.id.tv_blood_glucose, "field 'bloodGlucose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDoctorFeedbackActivity target = this.target;
    // A repeated unbind finds target already null and fails here instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.feedbackContent = null;
    target.weight = null;
    target.bloodPressure = null;
    target.bloodGlucose = null;
  }
}
