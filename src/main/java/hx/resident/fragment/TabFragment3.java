/*
 * Shows the logged-in resident's personal tab: a profile header, the sign status, count badges and
 * entries that open other screens. Profile data lives in the user record kept by UserManager.
 * getUserInfo fetches the full profile, stores it, then calls updateUserInfo, which reads only
 * that stored record to fill the header. getLookDoctor fetches the counts and sign status on each
 * resume and merges a few resident fields back into the stored record. On every resume, login
 * state decides whether the content scroll view or the login prompt is visible.
 */
package hx.resident.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.BindView;
import hx.resident.R;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.message.MessageActivity;
import hx.resident.activity.personal.HealthFilesActivity;
import hx.resident.activity.personal.MyConsultActivity;
import hx.resident.activity.personal.MyFamilyActivity;
import hx.resident.activity.personal.MyFamilyDoctorActivity;
import hx.resident.activity.personal.MyOrderActivity;
import hx.resident.activity.personal.OrderFollowActivity;
import hx.resident.activity.personal.PersonalDataActivity;
import hx.resident.activity.personal.SetUpActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment3 extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.personal_head)
    RoundedImageView personalHead;
    @BindView(R.id.tab_sign)
    TextView tabSign;
    @BindView(R.id.personal_nick_name)
    TextView personalNickName;
    @BindView(R.id.tab_sex_age)
    TextView tabSexAge;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.tab_my_doctor)
    TextView tabMyDoctor;
    @BindView(R.id.family_doctor)
    RelativeLayout familyDoctor;
    @BindView(R.id.my_family)
    RelativeLayout myFamily;
    @BindView(R.id.my_consult)
    LinearLayout myConsult;
    @BindView(R.id.my_order)
    LinearLayout myOrder;
    @BindView(R.id.tab_consult)
    TextView tabConsult;
    @BindView(R.id.tab_order)
    TextView tabOrder;
    @BindView(R.id.tab_follow)
    TextView tabFollow;
    @BindView(R.id.order_follow)
    LinearLayout orderFollow;
    @BindView(R.id.data_rl)
    RelativeLayout dataRl;
    @BindView(R.id.data_rl2)
    LinearLayout dataRl2;
    @BindView(R.id.btn)
    RelativeLayout btn;

    /**
     * Badge for the message count, filled by getLookDoctor from the mymessage entry.
     */
    @BindView(R.id.tab_civ)
    TextView tabCiv;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Shown in place of the tabFragment3 scroll view when no user is logged in; onResume keeps
     * exactly one of the two visible.
     */
    @BindView(R.id.teb_ll)
    LinearLayout tebLl;
    @BindView(R.id.tab_fragment3)
    NestedScrollView tabFragment3;


    /**
     * Host activity captured in initView; onClick builds every Intent from it, so clicks rely on
     * initView having run.
     */
    private Context context;
    /**
     * Glide options with the default avatar as placeholder and error image, built on first use in
     * updateUserInfo and reused after that.
     */
    private RequestOptions options;
    /**
     * Tag on the count request so that onDestroy can cancel it through OkGo.
     */
    private static final String TAG = "TabFragment3";

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        context = getActivity();
        center.setOnClickListener(this);
        myFamily.setOnClickListener(this);
        btn.setOnClickListener(this);
        familyDoctor.setOnClickListener(this);
        orderFollow.setOnClickListener(this);
        myConsult.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        dataRl.setOnClickListener(this);
        dataRl2.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        boolean login = UserManager.isLogin(getContext());

        if (login) {
            getUserInfo();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = UserManager.isLogin(getContext());
        if (isLogin) {
            tebLl.setVisibility(View.GONE);
            tabFragment3.setVisibility(View.VISIBLE);
            updateUserInfo();
            getLookDoctor();
        } else {
            tabFragment3.setVisibility(View.GONE);
            tebLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches counts and sign status with signed headers and no extra parameters. Nothing is
     * touched unless code is the string "1". A missing data, count or residents object makes
     * getJSONObject throw, which ends the update at that point and passes the error to
     * ExceptionUtil. Views already changed keep their new values, and the stored record is not
     * saved.
     */
    private void getLookDoctor() {
        OkGo.<String>get("https://api.resident.example/api/v1/mine").tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            if ("1".equals(object.getString("code"))) {
                                JSONObject data = object.getJSONObject("data");
                                JSONObject myconsult = data.getJSONObject("myconsult");
                                JSONObject mysubscribe = data.getJSONObject("mysubscribe");
                                JSONObject myfollow = data.getJSONObject("myfollow");
                                JSONObject mymessage = data.getJSONObject("mymessage");
                                // Each badge is hidden when its count is the string "0" and shown
                                // with the raw text otherwise. A count of 3 shows "3". A missing
                                // key yields the empty default, which is not "0", so that badge is
                                // shown with no text.
                                if (myconsult.optString("myconsult", "").equals("0")) {
                                    tabConsult.setVisibility(View.GONE);
                                } else {
                                    tabConsult.setVisibility(View.VISIBLE);
                                    tabConsult.setText(myconsult.optString("myconsult", ""));
                                }
                                if (mysubscribe.optString("mysubscribe", "").equals("0")) {
                                    tabOrder.setVisibility(View.GONE);
                                } else {
                                    tabOrder.setVisibility(View.VISIBLE);
                                    tabOrder.setText(mysubscribe.optString("mysubscribe", ""));
                                }
                                if (myfollow.optString("myfollow", "").equals("0")) {
                                    tabFollow.setVisibility(View.GONE);
                                } else {
                                    tabFollow.setVisibility(View.VISIBLE);
                                    tabFollow.setText(myfollow.optString("myfollow", ""));
                                }
                                if (mymessage.optString("mymessage", "").equals("0")) {
                                    tabCiv.setVisibility(View.GONE);
                                } else {
                                    tabCiv.setVisibility(View.VISIBLE);
                                    tabCiv.setText(mymessage.optString("mymessage", ""));
                                }
                                JSONObject residents = data.getJSONObject("residents");
                                // A signing value of 1 picks the signed label for both status
                                // views. Any other value picks the unsigned label, including the
                                // default 2 used when the key is missing.
                                if (1 == residents.optInt("signing", 2)) {
                                    tabSign.setText("已签约");
                                    tabMyDoctor.setText("已签约");
                                } else {
                                    tabSign.setText("未签约");
                                    tabMyDoctor.setText("未签约");
                                }
                                // Each resident field falls back to the value already stored, so a
                                // key missing from the response leaves the cached value in place.
                                // The merged record is then saved, but the header is not repainted
                                // here.
                                User spUser = UserManager.getSPUser(getContext());
                                spUser.setCommunityId(residents.optInt("community_id", spUser.getCommunityId()));
                                spUser.setSginStatus(residents.optInt("sign_status", spUser.getSginStatus()));
                                spUser.setCommunity(residents.optString("com_name", spUser.getCommunity()));
                                spUser.setHeadUrl(residents.optString("head_icon_url", spUser.getHeadUrl()));
                                UserManager.saveUserInfoToSP(getContext(), spUser);
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Loads the full profile, replaces the stored record's fields with it, saves the record, and
     * repaints the header through updateUserInfo.
     */
    private void getUserInfo() {/*获取用户的个人信息*/
        OkGo.<String>get("https://api.resident.example/api/v1/me")
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if ("1".equals((object.getString("code")))) {
                                JSONObject data = object.getJSONObject("data");
                                JSONObject member = data.getJSONObject("member");
                                JSONObject community = data.getJSONObject("community");
                                // Unlike getLookDoctor, missing optional keys here overwrite
                                // stored values with 0 or an empty string instead of keeping them.
                                // The getBoolean and getInt reads throw when their key is absent,
                                // and so does the nested sign object with its expert_id. In that
                                // case the catch skips both the save and the repaint.
                                User spUser = UserManager.getSPUser(getContext());
                                spUser.setId(data.optInt("id", 0));
                                spUser.setPid(data.optInt("pid", 0));
                                spUser.setNickname(data.optString("nickname", ""));
                                spUser.setSex(member.optString("sex", ""));
                                spUser.setAge(member.optString("age", ""));
                                spUser.setName(data.optString("name", ""));
                                spUser.setUserID(data.optString("id_number", ""));
                                spUser.setCommunityId(data.optInt("community_id", 0));
                                spUser.setCommunity(community.optString("community_name", ""));
                                spUser.setAddress(member.optString("address", ""));
                                spUser.setPhone(JSONUtils.getContent(data, "phone"));
                                spUser.setSetPassword(data.getBoolean("is_password"));
                                spUser.setComplete(data.getBoolean("is_complete"));
                                spUser.setHeadUrl(data.optString("head_icon_url", ""));
                                spUser.setSginDoctorTeamId(member.getJSONObject("sign").getInt("expert_id"));
                                spUser.setSginStatus(member.getInt("sign_status"));
                                spUser.setImName(data.optString("tencent_uuid", ""));
                                spUser.setImSign(data.optString("user_sign", ""));
                                UserManager.saveUserInfoToSP(getContext(), spUser);
                                updateUserInfo();
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Fills the header only from the stored record, so it shows whatever getUserInfo or
     * getLookDoctor last saved. The nickname is written before the context check; when the
     * fragment is detached, getContext() returns null and the remaining steps are skipped.
     */
    private void updateUserInfo() {
        User spUser = UserManager.getSPUser(getContext());
        if (TextUtils.isEmpty(spUser.getNickname())) {
            personalNickName.setText("未设置昵称");
        } else {
            personalNickName.setText(spUser.getNickname());
        }
        if (getContext() == null) return;
        // Sex "1" picks the first label, and any other value, empty included, picks the other. An
        // age of "30" gives the label, four spaces, "30", one space and the years suffix.
        if ("1".equals(spUser.getSex())) {
            tabSexAge.setText("男" + "    " + spUser.getAge() + " " + "岁");
        } else {
            tabSexAge.setText("女" + "    " + spUser.getAge() + " " + "岁");
        }
        if (options == null) {
            options = new RequestOptions().error(R.mipmap.img_user_header_default).placeholder(R.mipmap.img_user_header_default);
        }
        // Avatar sources are tried in order: the stored head URL, then the getWxHeadUrl value.
        // With neither present, the default image is set directly without Glide.
        if (TextUtils.isEmpty(spUser.getHeadUrl())) {
            if (!TextUtils.isEmpty(spUser.getWxHeadUrl())) {
                Glide.with(getContext()).load(spUser.getWxHeadUrl()).apply(options).into(personalHead);
            } else {
                personalHead.setImageResource(R.mipmap.img_user_header_default);
            }
        } else {
            Glide.with(getContext()).load(spUser.getHeadUrl()).apply(options).into(personalHead);
        }
        // Clears the isRefreshUserInfo flag in the Resident preferences after each repaint.
        SharedPrefsUtil.putValue(getContext(), "Resident", "isRefreshUserInfo", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.center://头像编辑
                startActivity(new Intent(context, PersonalDataActivity.class));
                break;
            case R.id.my_family://我的家庭
                startActivity(new Intent(context, MyFamilyActivity.class));
                break;
            case R.id.btn:
                startActivity(new Intent(context, SetUpActivity.class));
                break;
            case R.id.family_doctor://家庭医生
                startActivity(new Intent(context, MyFamilyDoctorActivity.class));
                break;
            case R.id.order_follow://订单维护
                startActivity(new Intent(context, OrderFollowActivity.class));
                break;
            case R.id.my_consult://我的问诊
                startActivity(new Intent(context, MyConsultActivity.class));
                break;
            case R.id.my_order://我的预约
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
            case R.id.data_rl://健康档案
                startActivity(new Intent(context, HealthFilesActivity.class));
                break;
            case R.id.data_rl2://消息
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.tvLogin:
                startActivity(new Intent(context, LoginSelectActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
