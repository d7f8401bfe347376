/*
 * Fills twenty-two fields of a HealthManageAddActivity with views found by id, grouped by name
 * under weight, sugar and pressure, and nulls them again in unbind(). The lookups run against the
 * activity's window unless another root is passed. Each lookup must find a view of the declared
 * type, or the constructor throws and leaves the later fields unset. unbind() is valid once per
 * binding.
 */
package hx.resident.activity.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;

public class HealthManageAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null value is what makes a repeated unbind()
     * fail.
     */
    private HealthManageAddActivity target;

    @UiThread
    public HealthManageAddActivity_ViewBinding(HealthManageAddActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthManageAddActivity_ViewBinding(HealthManageAddActivity target, View source) {
        this.target = target;

        // ivBack reuses the id of the back button in HealthFilesActivity; each binding searches
        // only its own root, so the two do not clash.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.manageAddIv = Utils.findRequiredViewAsType(source, R.id.manage_add_iv, "field 'manageAddIv'", ImageView.class);
        target.addWeight = Utils.findRequiredViewAsType(source, R.id.add_weight, "field 'addWeight'", LinearLayout.class);
        target.manageAddIv2 = Utils.findRequiredViewAsType(source, R.id.manage_add_iv2, "field 'manageAddIv2'", ImageView.class);
        target.manageAddIv3 = Utils.findRequiredViewAsType(source, R.id.manage_add_iv3, "field 'manageAddIv3'", ImageView.class);
        target.addSugar = Utils.findRequiredViewAsType(source, R.id.add_sugar, "field 'addSugar'", LinearLayout.class);
        target.manageAddIv5 = Utils.findRequiredViewAsType(source, R.id.manage_add_iv5, "field 'manageAddIv5'", ImageView.class);
        target.addPressure = Utils.findRequiredViewAsType(source, R.id.add_pressure, "field 'addPressure'", LinearLayout.class);
        target.addSave = Utils.findRequiredViewAsType(source, R.id.add_save, "field 'addSave'", TextView.class);
        target.addWeightEt = Utils.findRequiredViewAsType(source, R.id.add_weight_et, "field 'addWeightEt'", EditText.class);
        target.addWeightTv = Utils.findRequiredViewAsType(source, R.id.add_weight_tv, "field 'addWeightTv'", TextView.class);
        target.addWeightRl = Utils.findRequiredViewAsType(source, R.id.add_weight_rl, "field 'addWeightRl'", RelativeLayout.class);
        target.addSugarEt = Utils.findRequiredViewAsType(source, R.id.add_sugar_et, "field 'addSugarEt'", EditText.class);
        target.addSugarTime = Utils.findRequiredViewAsType(source, R.id.add_sugar_time, "field 'addSugarTime'", TextView.class);
        target.addSugarTv = Utils.findRequiredViewAsType(source, R.id.add_sugar_tv, "field 'addSugarTv'", TextView.class);
        target.addSugarRl = Utils.findRequiredViewAsType(source, R.id.add_sugar_rl, "field 'addSugarRl'", RelativeLayout.class);
        target.addPressureTime = Utils.findRequiredViewAsType(source, R.id.add_pressure_time, "field 'addPressureTime'", TextView.class);
        target.addPressureRl = Utils.findRequiredViewAsType(source, R.id.add_pressure_rl, "field 'addPressureRl'", RelativeLayout.class);
        // sugarTime is declared as a RelativeLayout, while addSugarTime is a TextView; the
        // declared class must match the view in the layout, or the cast fails.
        target.sugarTime = Utils.findRequiredViewAsType(source, R.id.sugar_time, "field 'sugarTime'", RelativeLayout.class);
        target.pressureMax = Utils.findRequiredViewAsType(source, R.id.pressure_max, "field 'pressureMax'", EditText.class);
        target.pressureMin = Utils.findRequiredViewAsType(source, R.id.pressure_min, "field 'pressureMin'", EditText.class);
        // Only the views are stored here: no text is read and no listener is attached to the
        // pressure inputs.
        target.pressureXinLv = Utils.findRequiredViewAsType(source, R.id.pressure_xin_lv, "field 'pressureXinLv'", EditText.class);
    }

    @Override
    public void unbind() {
        // Taken into a local before this.target is cleared, so the view fields can still be reset
        // below.
        HealthManageAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The clearing list mirrors the constructor, so adding or removing a field means changing
        // both places.
        target.ivBack = null;
        target.manageAddIv = null;
        target.addWeight = null;
        target.manageAddIv2 = null;
        target.manageAddIv3 = null;
        target.addSugar = null;
        target.manageAddIv5 = null;
        target.addPressure = null;
        target.addSave = null;
        target.addWeightEt = null;
        target.addWeightTv = null;
        target.addWeightRl = null;
        target.addSugarEt = null;
        target.addSugarTime = null;
        target.addSugarTv = null;
        target.addSugarRl = null;
        target.addPressureTime = null;
        target.addPressureRl = null;
        target.sugarTime = null;
        target.pressureMax = null;
        target.pressureMin = null;
        target.pressureXinLv = null;
    }
}
