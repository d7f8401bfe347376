/*
 * Connects a ConsultPhoneDetailActivity to the views of its layout and later lets go of them. The
 * constructor looks up twenty-six views by resource id under one root view. It stores each one,
 * cast to its widget type, in a field of the activity, and unbind() sets those same fields back to
 * null. A binding serves one activity for one bind-unbind cycle: it must be created after the
 * layout is in place, and unbind() may be called only once.
 */
package hx.resident.activity.personal;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.view.StarBar;

public class ConsultPhoneDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is non-null from construction until unbind() runs,
     * and that null value is what marks the binding as spent.
     */
    private ConsultPhoneDetailActivity target;

    @UiThread
    public ConsultPhoneDetailActivity_ViewBinding(ConsultPhoneDetailActivity target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity's
        // content can be found; the content view must already be set or the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultPhoneDetailActivity_ViewBinding(ConsultPhoneDetailActivity target, View source) {
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the stated
        // class; a missing view or a view of another type throws, and the quoted text names the
        // field in that error. The lookups run in order, so a failure leaves earlier fields set
        // and later ones still unassigned.
        target.phoneCiv = Utils.findRequiredViewAsType(source, R.id.phone_civ, "field 'phoneCiv'", CircleImageView.class);
        target.consultDoctorName = Utils.findRequiredViewAsType(source, R.id.consult_doctor_name, "field 'consultDoctorName'", TextView.class);
        target.consultCom = Utils.findRequiredViewAsType(source, R.id.consult_com, "field 'consultCom'", TextView.class);
        target.consultName = Utils.findRequiredViewAsType(source, R.id.consult_name, "field 'consultName'", TextView.class);
        target.consultPhone = Utils.findRequiredViewAsType(source, R.id.consult_phone, "field 'consultPhone'", TextView.class);
        target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
        target.consultSexAge = Utils.findRequiredViewAsType(source, R.id.consult_sex_age, "field 'consultSexAge'", TextView.class);
        target.consultCiv = Utils.findRequiredViewAsType(source, R.id.consult_civ, "field 'consultCiv'", CircleImageView.class);
        target.consultContent = Utils.findRequiredViewAsType(source, R.id.consult_content, "field 'consultContent'", TextView.class);
        target.phoneRv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phoneRv'", RecyclerView.class);
        target.starBard = Utils.findRequiredViewAsType(source, R.id.starBard, "field 'starBard'", StarBar.class);
        target.consultGoon = Utils.findRequiredViewAsType(source, R.id.consult_goon, "field 'consultGoon'", TextView.class);
        target.consultEx = Utils.findRequiredViewAsType(source, R.id.consult_ex, "field 'consultEx'", TextView.class);
        target.consultExt = Utils.findRequiredViewAsType(source, R.id.consult_ext, "field 'consultExt'", TextView.class);
        target.consultOnt = Utils.findRequiredViewAsType(source, R.id.consult_ont, "field 'consultOnt'", TextView.class);
        target.consultFeed = Utils.findRequiredViewAsType(source, R.id.consult_feed, "field 'consultFeed'", TextView.class);
        target.bloodGlucose = Utils.findRequiredViewAsType(source, R.id.blood_glucose, "field 'bloodGlucose'", TextView.class);
        target.bloodPressure = Utils.findRequiredViewAsType(source, R.id.blood_pressure, "field 'bloodPressure'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
        target.consultTv = Utils.findRequiredViewAsType(source, R.id.consult_tv, "field 'consultTv'", TextView.class);
        target.consultMyExt = Utils.findRequiredViewAsType(source, R.id.consult_my_ext, "field 'consultMyExt'", TextView.class);
        target.phoneNsv = Utils.findRequiredViewAsType(source, R.id.phone_nsv, "field 'phoneNsv'", NestedScrollView.class);
        target.consultDoctor = Utils.findRequiredViewAsType(source, R.id.consult_doctor, "field 'consultDoctor'", RelativeLayout.class);
        target.phoneDaily = Utils.findRequiredViewAsType(source, R.id.phone_Daily, "field 'phoneDaily'", TextView.class);
        target.phoneDailyDetail = Utils.findRequiredViewAsType(source, R.id.phone_Daily_detail, "field 'phoneDailyDetail'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local first, so the view fields can still be nulled after
        // this.target has been cleared.
        ConsultPhoneDetailActivity target = this.target;
        // A second unbind() finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so any later call on this binding hits the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. The list mirrors
        // the constructor one for one, so a field added there needs a matching line here.
        target.phoneCiv = null;
        target.consultDoctorName = null;
        target.consultCom = null;
        target.consultName = null;
        target.consultPhone = null;
        target.phoneLl = null;
        target.consultSexAge = null;
        target.consultCiv = null;
        target.consultContent = null;
        target.phoneRv = null;
        target.starBard = null;
        target.consultGoon = null;
        target.consultEx = null;
        target.consultExt = null;
        target.consultOnt = null;
        target.consultFeed = null;
        target.bloodGlucose = null;
        target.bloodPressure = null;
        target.weight = null;
        target.consultTv = null;
        target.consultMyExt = null;
        target.phoneNsv = null;
        target.consultDoctor = null;
        target.phoneDaily = null;
        target.phoneDailyDetail = null;
        target.linearLayout = null;
    }
}
