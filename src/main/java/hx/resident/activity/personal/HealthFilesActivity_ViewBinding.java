/*
 * Binds ivBack, tabs and vpContent of a HealthFilesActivity to the views with matching ids and
 * clears them in unbind(). The same fields carry @BindView annotations in the activity, so the ids
 * used here must stay in step with those annotations. A lookup throws if a view is missing or is
 * of another type, and a second unbind() throws.
 */
package hx.resident.activity.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import hx.resident.R;
import hx.resident.view.CustomViewPager;

public class HealthFilesActivity_ViewBinding implements Unbinder {
    private HealthFilesActivity target;

    @UiThread
    public HealthFilesActivity_ViewBinding(HealthFilesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthFilesActivity_ViewBinding(HealthFilesActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        HealthFilesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tabs = null;
        target.vpContent = null;
    }
}
