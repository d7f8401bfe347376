/*
 * Wires an activity's view fields to the widgets of its inflated layout, and later detaches them.
 * A constructor resolves each resource id against a root view, checks the match against the
 * field's declared class and stores it straight into the activity's field. unbind then clears
 * those same fields and drops the link to the activity. The only shared state is the target
 * reference, which is non-null from construction until the first unbind, so unbind may run at most
 * once and only after a constructor has finished.
 */
package hx.resident.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hx.resident.R;
import hx.resident.view.MyListView;

/**
 * Holds the activity between binding and unbinding. Because it implements Unbinder, a caller can
 * release the views without knowing which fields exist.
 */
public class HealthPresentationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared by unbind. A null value is what marks the
   * bindings as already released, so unbind relies on it to reject a second call.
   */
  private HealthPresentationActivity target;

  /**
   * Binds against the activity's whole window, so the layout must already be set on the activity.
   * Otherwise the required lookups below find nothing and throw.
   */
  public HealthPresentationActivity_ViewBinding(HealthPresentationActivity target) {
    // The decor view is the root of the window, so every id in the content layout is reachable
    // from it. Delegating keeps a single lookup path for both constructors.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every widget under the given root. Passing a smaller root than the window works only
   * if every id listed below sits inside it.
   */
  public HealthPresentationActivity_ViewBinding(HealthPresentationActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity. If a lookup
    // throws, the constructor fails and no binding object is returned to the caller.
    this.target = target;

    // Each lookup requires a view with that id and of the named class. A missing view or a
    // different class raises an exception whose message quotes the description string, such as
    // field 'ivBack', which points to the failing field. The class literal must fit the activity's
    // declared field type, since the result is assigned to it directly.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.healthPer1 = Utils.findRequiredViewAsType(source, R.id.health_per1, "field 'healthPer1'", TextView.class);
    target.healthPer2 = Utils.findRequiredViewAsType(source, R.id.health_per2, "field 'healthPer2'", TextView.class);
    target.healthPer3 = Utils.findRequiredViewAsType(source, R.id.health_per3, "field 'healthPer3'", TextView.class);
    target.healthPer4 = Utils.findRequiredViewAsType(source, R.id.health_per4, "field 'healthPer4'", TextView.class);
    target.healthPer5 = Utils.findRequiredViewAsType(source, R.id.health_per5, "field 'healthPer5'", TextView.class);
    target.healthPer6 = Utils.findRequiredViewAsType(source, R.id.health_per6, "field 'healthPer6'", TextView.class);
    target.healthPer7 = Utils.findRequiredViewAsType(source, R.id.health_per7, "field 'healthPer7'", TextView.class);
    // Each assignment is independent of the others. So a field such as healthPer117 can sit
    // between healthPer7 and healthPer8, and lines can be reordered without effect, as long as the
    // matching clear in unbind stays.
    target.healthPer117 = Utils.findRequiredViewAsType(source, R.id.health_per117, "field 'healthPer117'", TextView.class);
    target.healthPer8 = Utils.findRequiredViewAsType(source, R.id.health_per8, "field 'healthPer8'", TextView.class);
    target.healthPer10 = Utils.findRequiredViewAsType(source, R.id.health_per10, "field 'healthPer10'", TextView.class);
    target.healthPer11 = Utils.findRequiredViewAsType(source, R.id.health_per11, "field 'healthPer11'", TextView.class);
    target.healthPer12 = Utils.findRequiredViewAsType(source, R.id.health_per12, "field 'healthPer12'", TextView.class);
    target.healthPer13 = Utils.findRequiredViewAsType(source, R.id.health_per13, "field 'healthPer13'", TextView.class);
    target.healthPer14 = Utils.findRequiredViewAsType(source, R.id.health_per14, "field 'healthPer14'", TextView.class);
    target.healthPer15 = Utils.findRequiredViewAsType(source, R.id.health_per15, "field 'healthPer15'", TextView.class);
    target.healthPer16 = Utils.findRequiredViewAsType(source, R.id.health_per16, "field 'healthPer16'", TextView.class);
    target.healthPer17 = Utils.findRequiredViewAsType(source, R.id.health_per17, "field 'healthPer17'", TextView.class);
    target.healthPer19 = Utils.findRequiredViewAsType(source, R.id.health_per19, "field 'healthPer19'", TextView.class);
    target.healthPer20 = Utils.findRequiredViewAsType(source, R.id.health_per20, "field 'healthPer20'", TextView.class);
    target.healthPer21 = Utils.findRequiredViewAsType(source, R.id.health_per21, "field 'healthPer21'", TextView.class);
    target.healthPer22 = Utils.findRequiredViewAsType(source, R.id.health_per22, "field 'healthPer22'", TextView.class);
    target.healthPer23 = Utils.findRequiredViewAsType(source, R.id.health_per23, "field 'healthPer23'", TextView.class);
    target.healthPer24 = Utils.findRequiredViewAsType(source, R.id.health_per24, "field 'healthPer24'", TextView.class);
    // healthPer124 reads a plain numeric id, health_per124, so it is a separate widget from
    // healthPer24 rather than a variant of it.
    target.healthPer124 = Utils.findRequiredViewAsType(source, R.id.health_per124, "field 'healthPer124'", TextView.class);
    target.healthPer25 = Utils.findRequiredViewAsType(source, R.id.health_per25, "field 'healthPer25'", TextView.class);
    target.healthPer27 = Utils.findRequiredViewAsType(source, R.id.health_per27, "field 'healthPer27'", TextView.class);
    target.healthPer28 = Utils.findRequiredViewAsType(source, R.id.health_per28, "field 'healthPer28'", TextView.class);
    target.healthPer29 = Utils.findRequiredViewAsType(source, R.id.health_per29, "field 'healthPer29'", TextView.class);
    target.healthPer30 = Utils.findRequiredViewAsType(source, R.id.health_per30, "field 'healthPer30'", TextView.class);
    target.healthPer31 = Utils.findRequiredViewAsType(source, R.id.health_per31, "field 'healthPer31'", TextView.class);
    target.healthPer32 = Utils.findRequiredViewAsType(source, R.id.health_per32, "field 'healthPer32'", TextView.class);
    target.healthPer33 = Utils.findRequiredViewAsType(source, R.id.health_per33, "field 'healthPer33'", TextView.class);
    target.healthPer34 = Utils.findRequiredViewAsType(source, R.id.health_per34, "field 'healthPer34'", TextView.class);
    target.healthPer35 = Utils.findRequiredViewAsType(source, R.id.health_per35, "field 'healthPer35'", TextView.class);
    target.healthPer36 = Utils.findRequiredViewAsType(source, R.id.health_per36, "field 'healthPer36'", TextView.class);
    target.healthPer37 = Utils.findRequiredViewAsType(source, R.id.health_per37, "field 'healthPer37'", TextView.class);
    target.healthPer38 = Utils.findRequiredViewAsType(source, R.id.health_per38, "field 'healthPer38'", TextView.class);
    target.healthPer39 = Utils.findRequiredViewAsType(source, R.id.health_per39, "field 'healthPer39'", TextView.class);
    target.healthPer40 = Utils.findRequiredViewAsType(source, R.id.health_per40, "field 'healthPer40'", TextView.class);
    target.healthPer41 = Utils.findRequiredViewAsType(source, R.id.health_per41, "field 'healthPer41'", TextView.class);
    target.healthPer42 = Utils.findRequiredViewAsType(source, R.id.health_per42, "field 'healthPer42'", TextView.class);
    target.healthPer43 = Utils.findRequiredViewAsType(source, R.id.health_per43, "field 'healthPer43'", TextView.class);
    target.healthPer44 = Utils.findRequiredViewAsType(source, R.id.health_per44, "field 'healthPer44'", TextView.class);
    target.healthPer45 = Utils.findRequiredViewAsType(source, R.id.health_per45, "field 'healthPer45'", TextView.class);
    target.healthPer46 = Utils.findRequiredViewAsType(source, R.id.health_per46, "field 'healthPer46'", TextView.class);
    target.healthPer47 = Utils.findRequiredViewAsType(source, R.id.health_per47, "field 'healthPer47'", TextView.class);
    target.healthPer48 = Utils.findRequiredViewAsType(source, R.id.health_per48, "field 'healthPer48'", TextView.class);
    target.healthPer49 = Utils.findRequiredViewAsType(source, R.id.health_per49, "field 'healthPer49'", TextView.class);
    target.healthPer50 = Utils.findRequiredViewAsType(source, R.id.health_per50, "field 'healthPer50'", TextView.class);
    target.healthPer51 = Utils.findRequiredViewAsType(source, R.id.health_per51, "field 'healthPer51'", TextView.class);
    target.healthPer52 = Utils.findRequiredViewAsType(source, R.id.health_per52, "field 'healthPer52'", TextView.class);
    target.healthPer53 = Utils.findRequiredViewAsType(source, R.id.health_per53, "field 'healthPer53'", TextView.class);
    target.healthPer54 = Utils.findRequiredViewAsType(source, R.id.health_per54, "field 'healthPer54'", TextView.class);
    target.healthPer55 = Utils.findRequiredViewAsType(source, R.id.health_per55, "field 'healthPer55'", TextView.class);
    target.healthPer56 = Utils.findRequiredViewAsType(source, R.id.health_per56, "field 'healthPer56'", TextView.class);
    target.healthPer57 = Utils.findRequiredViewAsType(source, R.id.health_per57, "field 'healthPer57'", TextView.class);
    target.healthPer58 = Utils.findRequiredViewAsType(source, R.id.health_per58, "field 'healthPer58'", TextView.class);
    target.healthPer59 = Utils.findRequiredViewAsType(source, R.id.health_per59, "field 'healthPer59'", TextView.class);
    target.healthPer60 = Utils.findRequiredViewAsType(source, R.id.health_per60, "field 'healthPer60'", TextView.class);
    target.healthPer61 = Utils.findRequiredViewAsType(source, R.id.health_per61, "field 'healthPer61'", TextView.class);
    target.healthPer62 = Utils.findRequiredViewAsType(source, R.id.health_per62, "field 'healthPer62'", TextView.class);
    target.healthPer63 = Utils.findRequiredViewAsType(source, R.id.health_per63, "field 'healthPer63'", TextView.class);
    target.healthPer64 = Utils.findRequiredViewAsType(source, R.id.health_per64, "field 'healthPer64'", TextView.class);
    target.healthPer65 = Utils.findRequiredViewAsType(source, R.id.health_per65, "field 'healthPer65'", TextView.class);
    target.healthPer66 = Utils.findRequiredViewAsType(source, R.id.health_per66, "field 'healthPer66'", TextView.class);
    target.healthPer67 = Utils.findRequiredViewAsType(source, R.id.health_per67, "field 'healthPer67'", TextView.class);
    target.healthPer68 = Utils.findRequiredViewAsType(source, R.id.health_per68, "field 'healthPer68'", TextView.class);
    target.healthPer69 = Utils.findRequiredViewAsType(source, R.id.health_per69, "field 'healthPer69'", TextView.class);
    target.healthPer70 = Utils.findRequiredViewAsType(source, R.id.health_per70, "field 'healthPer70'", TextView.class);
    target.healthPer71 = Utils.findRequiredViewAsType(source, R.id.health_per71, "field 'healthPer71'", TextView.class);
    target.healthPer72 = Utils.findRequiredViewAsType(source, R.id.health_per72, "field 'healthPer72'", TextView.class);
    target.healthPer73 = Utils.findRequiredViewAsType(source, R.id.health_per73, "field 'healthPer73'", TextView.class);
    target.healthPer74 = Utils.findRequiredViewAsType(source, R.id.health_per74, "field 'healthPer74'", TextView.class);
    target.healthPer75 = Utils.findRequiredViewAsType(source, R.id.health_per75, "field 'healthPer75'", TextView.class);
    target.healthPer76 = Utils.findRequiredViewAsType(source, R.id.health_per76, "field 'healthPer76'", TextView.class);
    target.healthPer77 = Utils.findRequiredViewAsType(source, R.id.health_per77, "field 'healthPer77'", TextView.class);
    // Like healthPer117 and healthPer124, healthPer177 follows a plain numeric id, health_per177.
    // It is distinct from both healthPer17 and healthPer77.
    target.healthPer177 = Utils.findRequiredViewAsType(source, R.id.health_per177, "field 'healthPer177'", TextView.class);
    target.healthPer78 = Utils.findRequiredViewAsType(source, R.id.health_per78, "field 'healthPer78'", TextView.class);
    target.healthPer79 = Utils.findRequiredViewAsType(source, R.id.health_per79, "field 'healthPer79'", TextView.class);
    // The next groups follow the same pattern under other id prefixes. The field name is the id
    // written in camel case: for example, han_per1 becomes hanPer1.
    target.hanPer1 = Utils.findRequiredViewAsType(source, R.id.han_per1, "field 'hanPer1'", TextView.class);
    target.hanPer2 = Utils.findRequiredViewAsType(source, R.id.han_per2, "field 'hanPer2'", TextView.class);
    target.hanPer3 = Utils.findRequiredViewAsType(source, R.id.han_per3, "field 'hanPer3'", TextView.class);
    target.hanPer4 = Utils.findRequiredViewAsType(source, R.id.han_per4, "field 'hanPer4'", TextView.class);
    target.hanPer5 = Utils.findRequiredViewAsType(source, R.id.han_per5, "field 'hanPer5'", TextView.class);
    // Same scheme with the sheng_per prefix, ids 1 to 4. A rename in the layout needs the R.id
    // reference and the description string changed together, since the string only feeds the error
    // message.
    target.shengPer1 = Utils.findRequiredViewAsType(source, R.id.sheng_per1, "field 'shengPer1'", TextView.class);
    target.shengPer2 = Utils.findRequiredViewAsType(source, R.id.sheng_per2, "field 'shengPer2'", TextView.class);
    target.shengPer3 = Utils.findRequiredViewAsType(source, R.id.sheng_per3, "field 'shengPer3'", TextView.class);
    target.shengPer4 = Utils.findRequiredViewAsType(source, R.id.sheng_per4, "field 'shengPer4'", TextView.class);
    target.zhiPer1 = Utils.findRequiredViewAsType(source, R.id.zhi_per1, "field 'zhiPer1'", TextView.class);
    target.zhiPer2 = Utils.findRequiredViewAsType(source, R.id.zhi_per2, "field 'zhiPer2'", TextView.class);
    target.zhiPer3 = Utils.findRequiredViewAsType(source, R.id.zhi_per3, "field 'zhiPer3'", TextView.class);
    target.zhiPer4 = Utils.findRequiredViewAsType(source, R.id.zhi_per4, "field 'zhiPer4'", TextView.class);
    target.zhiPer5 = Utils.findRequiredViewAsType(source, R.id.zhi_per5, "field 'zhiPer5'", TextView.class);
    // The bPer fields bind the same way; only the id prefix differs, running from b_per1 to
    // b_per4.
    target.bPer1 = Utils.findRequiredViewAsType(source, R.id.b_per1, "field 'bPer1'", TextView.class);
    target.bPer2 = Utils.findRequiredViewAsType(source, R.id.b_per2, "field 'bPer2'", TextView.class);
    target.bPer3 = Utils.findRequiredViewAsType(source, R.id.b_per3, "field 'bPer3'", TextView.class);
    target.bPer4 = Utils.findRequiredViewAsType(source, R.id.b_per4, "field 'bPer4'", TextView.class);
    // Here the field names do not follow the ids: health_per1_1 fills ahealthPer11, and so on up
    // to health_per1_7 for ahealthPer17. Searching the layout by field name will therefore not
    // find these widgets; search by the id instead.
    target.ahealthPer11 = Utils.findRequiredViewAsType(source, R.id.health_per1_1, "field 'ahealthPer11'", TextView.class);
    target.ahealthPer12 = Utils.findRequiredViewAsType(source, R.id.health_per1_2, "field 'ahealthPer12'", TextView.class);
    target.ahealthPer13 = Utils.findRequiredViewAsType(source, R.id.health_per1_3, "field 'ahealthPer13'", TextView.class);
    target.ahealthPer14 = Utils.findRequiredViewAsType(source, R.id.health_per1_4, "field 'ahealthPer14'", TextView.class);
    target.ahealthPer15 = Utils.findRequiredViewAsType(source, R.id.health_per1_5, "field 'ahealthPer15'", TextView.class);
    target.ahealthPer16 = Utils.findRequiredViewAsType(source, R.id.health_per1_6, "field 'ahealthPer16'", TextView.class);
    target.ahealthPer17 = Utils.findRequiredViewAsType(source, R.id.health_per1_7, "field 'ahealthPer17'", TextView.class);
    // These ids share the health_per2_ prefix, but their fields drop the underscore, giving
    // healthPer219 for health_per2_19. They are different ids from health_per19 and health_per20
    // bound above, even though the field names look alike.
    target.healthPer219 = Utils.findRequiredViewAsType(source, R.id.health_per2_19, "field 'healthPer219'", TextView.class);
    target.healthPer220 = Utils.findRequiredViewAsType(source, R.id.health_per2_20, "field 'healthPer220'", TextView.class);
    target.healthPer223 = Utils.findRequiredViewAsType(source, R.id.health_per2_23, "field 'healthPer223'", TextView.class);
    // The four list views are requested as the project's MyListView class rather than a plain list
    // type. The layout must therefore declare that class, or a subclass, at these ids, or the type
    // check fails at bind time.
    target.healthMlv = Utils.findRequiredViewAsType(source, R.id.health_mlv, "field 'healthMlv'", MyListView.class);
    target.healthMlv1 = Utils.findRequiredViewAsType(source, R.id.health_mlv1, "field 'healthMlv1'", MyListView.class);
    target.healthMlv2 = Utils.findRequiredViewAsType(source, R.id.health_mlv2, "field 'healthMlv2'", MyListView.class);
    target.healthMlv3 = Utils.findRequiredViewAsType(source, R.id.health_mlv3, "field 'healthMlv3'", MyListView.class);
    // healthPer9 and healthPerYichang are bound last, after the list views. Like every other
    // lookup, they only need to exist somewhere under the root; their position in the layout does
    // not matter.
    target.healthPer9 = Utils.findRequiredViewAsType(source, R.id.health_per9, "field 'healthPer9'", TextView.class);
    target.healthPerYichang = Utils.findRequiredViewAsType(source, R.id.health_per_yichang, "field 'healthPerYichang'", TextView.class);
  }

  /**
   * Releases the views the constructor stored. A second call is an error, not a no-op.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the per-view clears. This leaves
    // the binding with no reference to the activity while the rest of the method runs.
    HealthPresentationActivity target = this.target;
    // Rejects a second unbind. The exception makes a double release visible instead of silently
    // clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here means this object no longer keeps the activity reachable, and
    // any later unbind hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity stops holding the view
    // tree. A field added to the constructor without a matching line here would keep its view
    // after unbind.
    target.ivBack = null;
    target.healthPer1 = null;
    target.healthPer2 = null;
    target.healthPer3 = null;
    target.healthPer4 = null;
    target.healthPer5 = null;
    target.healthPer6 = null;
    target.healthPer7 = null;
    target.healthPer117 = null;
    target.healthPer8 = null;
    target.healthPer10 = null;
    target.healthPer11 = null;
    target.healthPer12 = null;
    target.healthPer13 = null;
    target.healthPer14 = null;
    target.healthPer15 = null;
    target.healthPer16 = null;
    target.healthPer17 = null;
    target.healthPer19 = null;
    target.healthPer20 = null;
    target.healthPer21 = null;
    target.healthPer22 = null;
    target.healthPer23 = null;
    target.healthPer24 = null;
    target.healthPer124 = null;
    target.healthPer25 = null;
    target.healthPer27 = null;
    target.healthPer28 = null;
    target.healthPer29 = null;
    target.healthPer30 = null;
    target.healthPer31 = null;
    target.healthPer32 = null;
    target.healthPer33 = null;
    target.healthPer34 = null;
    target.healthPer35 = null;
    target.healthPer36 = null;
    target.healthPer37 = null;
    target.healthPer38 = null;
    target.healthPer39 = null;
    target.healthPer40 = null;
    target.healthPer41 = null;
    target.healthPer42 = null;
    target.healthPer43 = null;
    target.healthPer44 = null;
    target.healthPer45 = null;
    target.healthPer46 = null;
    target.healthPer47 = null;
    target.healthPer48 = null;
    target.healthPer49 = null;
    target.healthPer50 = null;
    target.healthPer51 = null;
    target.healthPer52 = null;
    target.healthPer53 = null;
    target.healthPer54 = null;
    target.healthPer55 = null;
    target.healthPer56 = null;
    target.healthPer57 = null;
    target.healthPer58 = null;
    target.healthPer59 = null;
    target.healthPer60 = null;
    target.healthPer61 = null;
    target.healthPer62 = null;
    target.healthPer63 = null;
    target.healthPer64 = null;
    target.healthPer65 = null;
    target.healthPer66 = null;
    target.healthPer67 = null;
    target.healthPer68 = null;
    target.healthPer69 = null;
    target.healthPer70 = null;
    target.healthPer71 = null;
    target.healthPer72 = null;
    target.healthPer73 = null;
    target.healthPer74 = null;
    target.healthPer75 = null;
    target.healthPer76 = null;
    target.healthPer77 = null;
    target.healthPer177 = null;
    target.healthPer78 = null;
    target.healthPer79 = null;
    target.hanPer1 = null;
    target.hanPer2 = null;
    target.hanPer3 = null;
    target.hanPer4 = null;
    target.hanPer5 = null;
    target.shengPer1 = null;
    target.shengPer2 = null;
    target.shengPer3 = null;
    target.shengPer4 = null;
    target.zhiPer1 = null;
    target.zhiPer2 = null;
    target.zhiPer3 = null;
    target.zhiPer4 = null;
    target.zhiPer5 = null;
    target.bPer1 = null;
    target.bPer2 = null;
    target.bPer3 = null;
    target.bPer4 = null;
    target.ahealthPer11 = null;
    target.ahealthPer12 = null;
    target.ahealthPer13 = null;
    target.ahealthPer14 = null;
    target.ahealthPer15 = null;
    target.ahealthPer16 = null;
    target.ahealthPer17 = null;
    target.healthPer219 = null;
    target.healthPer220 = null;
    target.healthPer223 = null;
    // The list-view fields are cleared like the text fields. The views themselves are not touched;
    // only the activity's references to them are dropped.
    target.healthMlv = null;
    target.healthMlv1 = null;
    target.healthMlv2 = null;
    target.healthMlv3 = null;
    target.healthPer9 = null;
    // This last clear mirrors the last lookup in the constructor. After it, the activity's bound
    // fields are null, so code that reads them later must expect null.
    target.healthPerYichang = null;
  }
}
