/*
 * Connects PersonalDataActivity's view fields to the views in its layout and releases them again.
 * The constructor looks up each id under the source view, checks the view's type and assigns the
 * matching field. unbind sets those fields to null and drops the activity reference, so the
 * binding can be released only once.
 */
package hx.resident.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;
import hx.resident.view.SimpleToolbar;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the binding as already released.
   */
  private PersonalDataActivity target;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the root to search, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in the description string, when the id is
    // absent or the view cannot be cast to the class given.
    target.fackCheckoutDetail = Utils.findRequiredViewAsType(source, R.id.fack_checkout_detail, "field 'fackCheckoutDetail'", ImageView.class);
    target.idCheckoutTitle = Utils.findRequiredViewAsType(source, R.id.id_checkout_title, "field 'idCheckoutTitle'", RelativeLayout.class);
    target.simpleToolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'simpleToolbar'", SimpleToolbar.class);
    target.dataNickname = Utils.findRequiredViewAsType(source, R.id.data_nickname, "field 'dataNickname'", TextView.class);
    target.imgCompileName = Utils.findRequiredViewAsType(source, R.id.img_compile_name, "field 'imgCompileName'", TextView.class);
    target.imgCompilePhoto = Utils.findRequiredViewAsType(source, R.id.img_compile_photo, "field 'imgCompilePhoto'", ImageView.class);
    target.dataUserSex = Utils.findRequiredViewAsType(source, R.id.data_user_sex, "field 'dataUserSex'", TextView.class);
    target.dataUserAge = Utils.findRequiredViewAsType(source, R.id.data_user_age, "field 'dataUserAge'", TextView.class);
    target.dataUsername = Utils.findRequiredViewAsType(source, R.id.data_username, "field 'dataUsername'", TextView.class);
    target.dataIdNumber = Utils.findRequiredViewAsType(source, R.id.data_id_number, "field 'dataIdNumber'", TextView.class);
    target.communityRightIv = Utils.findRequiredViewAsType(source, R.id.community_right_iv, "field 'communityRightIv'", ImageView.class);
    target.addressRightIv = Utils.findRequiredViewAsType(source, R.id.address_right_iv, "field 'addressRightIv'", ImageView.class);
    target.numberRightIv = Utils.findRequiredViewAsType(source, R.id.number_right_iv, "field 'numberRightIv'", ImageView.class);
    target.dataRightPassword = Utils.findRequiredViewAsType(source, R.id.data_right_password, "field 'dataRightPassword'", ImageView.class);
    target.dataCommunity = Utils.findRequiredViewAsType(source, R.id.data_community, "field 'dataCommunity'", TextView.class);
    target.dataRiv = Utils.findRequiredViewAsType(source, R.id.data_riv, "field 'dataRiv'", RoundedImageView.class);
    target.numberPhone = Utils.findRequiredViewAsType(source, R.id.number_phone, "field 'numberPhone'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The classes passed here must match the declared field types; for example, data_rl and
    // data_rl1 are bound as LinearLayout, while data_rl2 and data_rl3 are bound as RelativeLayout.
    target.dataRl = Utils.findRequiredViewAsType(source, R.id.data_rl, "field 'dataRl'", LinearLayout.class);
    target.dataRl1 = Utils.findRequiredViewAsType(source, R.id.data_rl1, "field 'dataRl1'", LinearLayout.class);
    target.dataRl2 = Utils.findRequiredViewAsType(source, R.id.data_rl2, "field 'dataRl2'", RelativeLayout.class);
    target.dataRl3 = Utils.findRequiredViewAsType(source, R.id.data_rl3, "field 'dataRl3'", RelativeLayout.class);
    target.personalSex = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'personalSex'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Setting each view to null lets the views be collected while the activity object lives on.
    target.fackCheckoutDetail = null;
    target.idCheckoutTitle = null;
    target.simpleToolbar = null;
    target.dataNickname = null;
    target.imgCompileName = null;
    target.imgCompilePhoto = null;
    target.dataUserSex = null;
    target.dataUserAge = null;
    target.dataUsername = null;
    target.dataIdNumber = null;
    target.communityRightIv = null;
    target.addressRightIv = null;
    target.numberRightIv = null;
    target.dataRightPassword = null;
    target.dataCommunity = null;
    target.dataRiv = null;
    target.numberPhone = null;
    target.addressTv = null;
    target.dataRl = null;
    target.dataRl1 = null;
    target.dataRl2 = null;
    target.dataRl3 = null;
    target.personalSex = null;
  }
}
