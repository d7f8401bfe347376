/*
 * Connects the fragment's @BindView fields to views in its inflated layout and later releases
 * them. The constructor looks up each id under the source view and stores the cast result in the
 * matching field, and unbind clears them all. Click listeners are not set here;
 * TabFragment3.initView registers them on these fields.
 */
package hx.resident.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;

public class TabFragment3_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound. It becomes null after unbind, which marks the bindings as
     * released.
     */
    private TabFragment3 target;

    /**
     * findRequiredViewAsType throws an IllegalStateException naming the field when an id is
     * missing from the layout or the view has a different type. A layout change that drops or
     * retypes any of these views therefore fails here at bind time instead of at first use.
     */
    @UiThread
    public TabFragment3_ViewBinding(TabFragment3 target, View source) {
        this.target = target;

        target.personalHead = Utils.findRequiredViewAsType(source, R.id.personal_head, "field 'personalHead'", RoundedImageView.class);
        target.tabSign = Utils.findRequiredViewAsType(source, R.id.tab_sign, "field 'tabSign'", TextView.class);
        target.personalNickName = Utils.findRequiredViewAsType(source, R.id.personal_nick_name, "field 'personalNickName'", TextView.class);
        target.tabSexAge = Utils.findRequiredViewAsType(source, R.id.tab_sex_age, "field 'tabSexAge'", TextView.class);
        target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
        target.tabMyDoctor = Utils.findRequiredViewAsType(source, R.id.tab_my_doctor, "field 'tabMyDoctor'", TextView.class);
        target.familyDoctor = Utils.findRequiredViewAsType(source, R.id.family_doctor, "field 'familyDoctor'", RelativeLayout.class);
        target.tabConsult = Utils.findRequiredViewAsType(source, R.id.tab_consult, "field 'tabConsult'", TextView.class);
        target.myConsult = Utils.findRequiredViewAsType(source, R.id.my_consult, "field 'myConsult'", LinearLayout.class);
        target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TextView.class);
        target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", LinearLayout.class);
        target.tabFollow = Utils.findRequiredViewAsType(source, R.id.tab_follow, "field 'tabFollow'", TextView.class);
        target.orderFollow = Utils.findRequiredViewAsType(source, R.id.order_follow, "field 'orderFollow'", LinearLayout.class);
        target.dataRl = Utils.findRequiredViewAsType(source, R.id.data_rl, "field 'dataRl'", RelativeLayout.class);
        target.myFamily = Utils.findRequiredViewAsType(source, R.id.my_family, "field 'myFamily'", RelativeLayout.class);
        target.dataRl2 = Utils.findRequiredViewAsType(source, R.id.data_rl2, "field 'dataRl2'", LinearLayout.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", RelativeLayout.class);
        target.tabCiv = Utils.findRequiredViewAsType(source, R.id.tab_civ, "field 'tabCiv'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.tebLl = Utils.findRequiredViewAsType(source, R.id.teb_ll, "field 'tebLl'", LinearLayout.class);
        target.tabFragment3 = Utils.findRequiredViewAsType(source, R.id.tab_fragment3, "field 'tabFragment3'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TabFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalHead = null;
        target.tabSign = null;
        target.personalNickName = null;
        target.tabSexAge = null;
        target.center = null;
        target.tabMyDoctor = null;
        target.familyDoctor = null;
        target.tabConsult = null;
        target.myConsult = null;
        target.tabOrder = null;
        target.myOrder = null;
        target.tabFollow = null;
        target.orderFollow = null;
        target.dataRl = null;
        target.myFamily = null;
        target.dataRl2 = null;
        target.btn = null;
        target.tabCiv = null;
        target.tvLogin = null;
        target.tebLl = null;
        target.tabFragment3 = null;
    }
}
