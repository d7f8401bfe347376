/*
 * Shows one follow-up booking, fetched by the intent's id and type, and lets the user rate it,
 * delete it, book again or open its address in an installed map app. initView reads the extras,
 * binds the list adapter and the buttons, and starts getData, whose response fills the header
 * fields and, depending on status, shows the rating stars, item rows, refusal reason or action
 * buttons. getData also stores tf_id and member_name, which later clicks read: the doctor link
 * uses tf_id, and getExpired sends member_name with the rating. A successful rating calls getData
 * again, while a successful delete closes the screen. The map flow checks which of three map
 * packages are installed and offers one row per package found.
 */
package hx.resident.activity.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.activity.doctor.FamilyDoctorDetailsActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.adapter.OrderFollowAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.OrderFollowEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.MyListView;
import hx.resident.view.ObservableScrollView;
import hx.resident.view.StarBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single follow-up order; most behaviour depends on the "status" field in the details
 * response.
 */
@Deprecated
public class OrderFollowDetailActivity extends BaseActivity {
    private static final String TAG = "OrderFollowDetailActivity";
    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.starBard)
    StarBar starBard;
    /**
     * Bound from the activity layout at first, but mapDialogView later points this field at the
     * star bar inside the rating dialog.
     */
    @BindView(R.id.starBards)
    StarBar starBards;
    @BindView(R.id.f_user)
    TextView fUser;
    @BindView(R.id.f_phone)
    TextView fPhone;
    @BindView(R.id.f_address)
    TextView fAddress;
    @BindView(R.id.f_time)
    TextView fTime;
    @BindView(R.id.f_name)
    TextView fName;
    @BindView(R.id.f_sex)
    TextView fSex;
    @BindView(R.id.f_age)
    TextView fAge;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.f_content)
    TextView fContent;
    @BindView(R.id.bloodGlucose)
    TextView bloodGlucose;
    @BindView(R.id.bloodPressure)
    TextView bloodPressure;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.follow_ll)
    LinearLayout followLl;
    @BindView(R.id.f_record)
    TextView fRecord;
    @BindView(R.id.f_dai)
    TextView fDai;
    /**
     * Holds the refusal remarks text in status 5.
     */
    @BindView(R.id.f_type)
    TextView fDaiType;
    @BindView(R.id.f_users)
    TextView fTv1;
    @BindView(R.id.f_tv1)
    TextView fTv11;
    @BindView(R.id.visit_ls)
    LinearLayout fLl;
    @BindView(R.id.visit_rl0)
    RelativeLayout fRl;
    @BindView(R.id.visit_rl)
    RelativeLayout fRl1;
    @BindView(R.id.order_follow)
    MyListView orderFollow;
    @BindView(R.id.follow_map)
    LinearLayout followMap;
    @BindView(R.id.tvRemove)
    TextView tvRemove;
    @BindView(R.id.idTvBtn2)
    TextView idTvBtn2;
    /**
     * Shown in status 4 only when "pd_pd" is not "0".
     */
    @BindView(R.id.id_btn_signOut_login)
    QMUIRoundButton idBtnSignOutLogin;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.f_time_s)
    TextView fTimes;
    /**
     * Opens the rating dialog; status 4 hides it once the order already has a score.
     */
    @BindView(R.id.id_eve)
    QMUIRoundButton idEve;

    /**
     * Largest elevation in pixels, 2dp converted once in initView and scaled by the header alpha
     * while scrolling.
     */
    private float elevation;
    /**
     * Rating dialog, built on first use and then reused, so its listeners keep the id from the
     * first build.
     */
    private Dialog mDialog;
    /**
     * Map chooser dialog, rebuilt on every map click.
     */
    private Dialog mMapDialog;
    /**
     * Both come from the launching intent and are sent unchanged to the details request; id is
     * also used for delete and rating.
     */
    private String id, type;
    /**
     * Doctor key from the details response, read when followLl is clicked, so it holds whatever
     * the latest successful getData stored.
     */
    private int tf_id;
    /**
     * Filled from "member_ids" in getData and sent as "ids" by getExpired; it is null until a
     * details request succeeds.
     */
    private String member_name;
    /**
     * Glide options with the default avatar as placeholder and error image, created on first use
     * and reused.
     */
    private RequestOptions options;
    /**
     * Backing list shared with the adapter; getData clears and refills it in place, so the adapter
     * never needs a new list.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    /**
     * Tracks whether the status bar currently uses dark font, so the bar is reconfigured only when
     * alpha crosses 0.5.
     */
    private boolean isBlack;
    /**
     * Wraps the scroll view and shows the empty or error state when a request fails.
     */
    private LoadingLayout loadingLayout;

    private OrderFollowAdapter adapter;
    TextView dialogCancel;
    TextView dialogConfirm;
    LinearLayout mapBaidu;
    TextView mapBaiduTv;
    LinearLayout mapGaode;
    TextView mapGaodeTv;
    LinearLayout mapTengxun;
    TextView mapTengxunTv;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_follow_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, ivHeader);
    }

    @Override
    protected void initView() {
        super.initView();

        // Wrapped here so later failures can swap the content for an empty or error view.
        loadingLayout = LoadingLayout.wrap(scrollView);
        elevation = UIUtil.dip2px(this, 2);
        // fade the header out over the first 300px of scrolling
        scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int t) {
                // At t = 60 this gives 1 - 0.2 = 0.8 and at t = 150 exactly 0.5; beyond 300 the
                // value drops below zero.
                float alpha = 1f - t / 300f;
                ivHeader.setAlpha(alpha);
                // View elevation exists only from API 21, so older devices skip the shadow change.
                if (Build.VERSION.SDK_INT >= 21) {
                    linearLayout.setElevation(elevation * alpha);
                }
                // An alpha of exactly 0.5 matches neither branch, and isBlack makes each branch
                // fire only once per crossing instead of on every scroll event.
                if (alpha > 0.5 && isBlack) {
                    ibBack.setImageResource(R.mipmap.img_left_back_black);
                    mImmersionBar.statusBarDarkFont(false).init();
                    isBlack = false;
                } else if (alpha < 0.5 && !isBlack) {
                    ibBack.setImageResource(R.mipmap.img_left_back_black);
                    mImmersionBar.statusBarDarkFont(true).init();
                    isBlack = true;
                }
            }
        });


        // Either extra may be absent; getData sends whatever is read here.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // The adapter holds this same list instance, so getData only mutates it and calls
        // notifyDataSetChanged.
        adapter = new OrderFollowAdapter(list);
        orderFollow.setAdapter(adapter);


        // Opens the booking screen with no extras; getData relabels and shows this button for
        // statuses 2 to 5.
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderFollowDetailActivity.this,
                        FollowReserveActivity.class));
            }
        });
        // The delete button, made visible only for status 5.
        idTvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(id);
            }
        });
        idEve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRelieve(id);
            }
        });
        // Loads the details; all status-dependent views are set in its response.
        getData(id, type);

        // Passes -1 when the intent carries no "msgId" extra.
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
    }

    /**
     * Builds the bottom rating dialog on the first call and only shows it again on later calls.
     */
    private void DialogRelieve(String id) {
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.view_expired_dialog, null);
            //将布局设置给Dialog
            mDialog.setContentView(dialogView);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数
            dialogWindow.setGravity(Gravity.BOTTOM); // 设置对话框显示在底部
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度填充全屏
            dialogWindow.setAttributes(lp);
            // The window is already set up before show; the background and attributes below are
            // applied to the same window after it.
            mDialog.show();//显示对话框

            Window window = mDialog.getWindow();
            // A transparent window background lets the inflated layout supply the visible shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);
            // With cancelable off, the back key does not close the dialog; the cancel text and the
            // request callbacks do.
            mDialog.setCancelable(false);
            // Wiring runs only on the first build, so the confirm handler keeps this first id.
            mapDialogView(dialogView);
            mapDialogListener(id);
        } else {
            mDialog.show();
        }

    }

    /**
     * Looks up the dialog's buttons and star bar; after this starBards refers to the dialog's bar.
     */
    private void mapDialogView(final View dialogView) {

        dialogCancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) dialogView.findViewById(R.id.dialog_confirm);
        starBards = dialogView.findViewById(R.id.starBards);
    }

    /**
     * Configures the dialog's star bar for whole-number marks with setOnTouch(true), the opposite
     * of the detail bar in getData, then wires the two buttons.
     */
    private void mapDialogListener(final String id) {
        starBards.setFocusable(false);
        starBards.setClickable(false);
        starBards.setIntegerMark(true);
        starBards.setOnTouch(true);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until getExpired's callbacks dismiss it.
                getExpired(id, starBards.getStarMark());
            }
        });
    }

    /**
     * Posts the star rating for the order and, on success, reloads the details so the page
     * reflects the score.
     */
    private void getExpired(String id, float star) {

        // The cancel listener is empty, so cancelling the loading view leaves the request running.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Depends on getData having succeeded earlier; otherwise null is put here.
        params.put("ids", member_name);
        // A float mark of 4 is sent as "4.0".
        params.put("fenshu", String.valueOf(star));

        // The signed headers are built from the same map passed as params, so every parameter must
        // be put before this call.
        OkGo.<String>post("https://service.example/api/v1/myfollowfenshu")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // A code of "1" means success; any other code, a parse failure or a
                            // network error shows the same failure toast and closes the dialog.
                            if ("1".equals(code)) {
                                SharedPrefsUtil.putValue(OrderFollowDetailActivity.this, "Resident", "isPHONE", true);
                                // Uses the activity field rather than the parameter; both carry
                                // the intent's id.
                                getData(OrderFollowDetailActivity.this.id, type);
                                mDialog.dismiss();

                            } else {
                                showToast("评分失败");
                                mDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("评分失败");
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        showToast("评分失败");
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error, so the loading view closes in every
                        // case.
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    /**
     * Posts a delete for the order; success closes the screen, failure shows the empty or error
     * state.
     */
    private void deleteOrder(String id) {

        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        OkGo.<String>post("https://service.example/api/v1/myfollowdel")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                // Sets the same shared preference flag as a successful rating
                                // before leaving.
                                SharedPrefsUtil.putValue(OrderFollowDetailActivity.this, "Resident", "isPHONE", true);

                                OrderFollowDetailActivity.this.finish();
                            } else {
                                // A non-success code shows the empty view with the failure text
                                // instead of a toast.
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText("删除失败");
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        loadingLayout.showError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    /**
     * Fetches the order details and fills the page, dispatching on the "status" field to choose
     * which sections appear.
     */
    private void getData(String id, String type) {

        // The cancel listener is empty, so cancelling the loading view does not stop the request.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        Map<String, String> params = new HashMap<>();
        // String.valueOf on a null id gives the text "null", which is what the request then sends.
        params.put("id", String.valueOf(id));
        params.put("type", type);

        OkGo.<String>post("https://service.example/api/v1/myfollowdetails")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only code "1" fills the page; any other code shows the empty state
                            // with the not-found text.
                            if ("1".equals(code)) {
                                scrollView.setVisibility(View.VISIBLE);
                                JSONObject data = jsonObject.getJSONObject("data");
                                // getJSONObject and getInt throw when "list" or "tf_id" is
                                // missing, which lands in the catch and shows the error view.
                                JSONObject object = data.getJSONObject("list");
                                tf_id = object.getInt("tf_id");
                                // The click reads the tf_id field when tapped, so a later reload
                                // changes the target doctor.
                                followLl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(OrderFollowDetailActivity.this,
                                                FamilyDoctorDetailsActivity.class
                                        ).putExtra("KEY", tf_id));
                                    }
                                });
                                fName.setText(object.optString("name", ""));
                                // Only "1" picks the first label; any other value, including a
                                // missing field, picks the second.
                                if (object.optString("sex", "").equals("1")) {
                                    fSex.setText("男");
                                } else {
                                    fSex.setText("女");
                                }
                                // A missing age leaves just the suffix text.
                                fAge.setText(object.optString("age", "") + "岁");
                                if (options == null) {
                                    options = new RequestOptions()
                                            .error(R.mipmap.img_user_header_default)
                                            .placeholder(R.mipmap.img_user_header_default);
                                }
                                // With an empty icon URL Glide is not called, so the image keeps
                                // its current content.
                                if (!TextUtils.isEmpty(object.optString("head_icon_tx", ""))) {
                                    Glide.with((Context) context)
                                            .load(object.optString("head_icon_tx", ""))
                                            .apply(options)
                                            .into(profileImage);
                                }
                                // The server value is in seconds; 86400 becomes 86400000 ms, one
                                // day after the epoch, and a missing field gives 0, the epoch date
                                // itself.
                                long timeStamp = object.optLong("scheduling_id", 0);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                String time = sdf.format(new Date(timeStamp * 1000L));
                                fTime.setText(time + "  " + object.optString("scheduling_date", ""));

                                fAddress.setText(object.optString("address", ""));
                                fPhone.setText(object.optString("phone", ""));
                                fUser.setText(object.optString("tf_name", ""));
                                fContent.setText(object.optString("comment", ""));
                                long timeStamp1 = object.optLong("create_at_n", 0);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                String time1 = sdf1.format(new Date(timeStamp1 * 1000L));
                                fTimes.setText(time1);
                                // Saved for the rating request made later from the dialog.
                                member_name = object.optString("member_ids", "");
                                // Each status branch only turns views visible or changes text;
                                // none hides what an earlier load showed, and unknown statuses
                                // update only the common fields above.
                                if (object.optString("status", "").equals("1")) {
                                    ivHeader.setBackgroundResource
                                            (R.mipmap.icon_follow_up_1);
                                } else if (object.optString("status", "").equals("2")) {
                                    // Status 2 shows the rebook button and its own header image.
                                    tvRemove.setVisibility(View.VISIBLE);
                                    ivHeader.setBackgroundResource
                                            (R.mipmap.icon_follow_up_2);

                                } else if (object.optString("status", "").equals("3")) {
                                    ivHeader.setBackgroundResource
                                            (R.mipmap.icon_follow_up_3);
                                    // Status 3 also shows the record heading and the fDai text
                                    // view.
                                    fRecord.setVisibility(View.VISIBLE);
                                    fDai.setVisibility(View.VISIBLE);
                                    tvRemove.setVisibility(View.VISIBLE);
                                } else if (object.optString("status", "").equals("4")) {
                                    // Status 4 is the completed case: it shows the rating, the
                                    // item list and the three measurement buttons.
                                    ivHeader.setBackgroundResource
                                            (R.mipmap.icon_follow_up_4);
                                    tvRemove.setVisibility(View.VISIBLE);
                                    fRecord.setVisibility(View.VISIBLE);
                                    // Only "0" hides the button; any other value, including a
                                    // missing field, shows it.
                                    if (object.optString("pd_pd", "").equals("0")) {
                                        idBtnSignOutLogin.setVisibility(View.GONE);
                                    } else {
                                        idBtnSignOutLogin.setVisibility(View.VISIBLE);
                                    }
                                    fRl.setVisibility(View.VISIBLE);
                                    starBard.setVisibility(View.VISIBLE);
                                    fLl.setVisibility(View.VISIBLE);
                                    fRl1.setVisibility(View.VISIBLE);
                                    fTv1.setVisibility(View.VISIBLE);
                                    orderFollow.setVisibility(View.VISIBLE);
                                    fTv11.setText(object.optString("member_name", ""));

                                    // The detail bar is display-only; the user rates through the
                                    // dialog's bar instead.
                                    starBard.setFocusable(false);
                                    starBard.setClickable(false);
                                    starBard.setIntegerMark(true);
                                    starBard.setOnTouch(false);
                                    // With no score the bar shows 0 and idEve stays visible so the
                                    // user can rate; with a score the bar shows it and idEve is
                                    // hidden.
                                    if (TextUtils.isEmpty(JSONUtils.getContent(object, "pj_fenshu"))) {
                                        starBard.setStarMark(0);
                                    } else {
                                        starBard.setStarMark(Float.parseFloat
                                                (object.getString("pj_fenshu")));
                                        idEve.setVisibility(View.GONE);
                                    }

                                    // "child" may be absent, e.g. for a pending or refused
                                    // follow-up; the order then shows without item rows.
                                    JSONArray child = data.optJSONArray("child");
                                    // Cleared before refilling so a reload after rating does not
                                    // duplicate rows.
                                    list.clear();
                                    if (child != null) {
                                        for (int i = 0; i < child.length(); i++) {
                                            // Each child becomes one row with its name, unit and
                                            // display value.
                                            JSONObject o = child.optJSONObject(i);
                                            OrderFollowEntity entity = new OrderFollowEntity();
                                            entity.setRecord_type(o.optString("name"));
                                            entity.setUnit(o.optString("unit"));
                                            // For checkbox items the value holds comma-separated
                                            // option keys; value "1,3" with options
                                            // {"1":"A","3":"B"} yields "AB", joined with no
                                            // separator.
                                            if (o.optInt("is_checkbox") == 1) {
                                                StringBuilder sb = new StringBuilder();
                                                JSONObject jsonObject1 = o.optJSONObject("options");
                                                if (jsonObject1 != null) {
                                                    String value = o.optString("value");
                                                    // Empty pieces such as the middle of "1,,3" are
                                                    // skipped; String.split already drops trailing empty
                                                    // pieces.
                                                    String[] split = value.split(",");
                                                    if (split != null && split.length > 0) {
                                                        for (int i1 = 0; i1 < split.length; i1++) {
                                                            String s1 = split[i1];
                                                            if (!TextUtils.isEmpty(s1)) {
                                                                sb.append(jsonObject1.optString(s1));
                                                            }
                                                        }
                                                    }
                                                }
                                                entity.setRecord_content(sb.toString());
                                            } else {
                                                entity.setRecord_content(o.optString("value"));
                                            }
                                            list.add(entity);
                                        }
                                        // The doctor names row is built only when child exists,
                                        // because this block sits inside that check.
                                        JSONArray sdfs = data.optJSONArray("sdfs");
                                        if (sdfs != null) {
                                            StringBuilder sb = new StringBuilder();
                                            for (int i = 0; i < sdfs.length(); i++) {
                                                JSONObject o = sdfs.optJSONObject(i);
                                                // Commas go between names only; ["X","Y"] yields
                                                // "X,Y".
                                                if (i == sdfs.length() - 1) {
                                                    sb.append(o.optString("name"));
                                                } else {
                                                    sb.append(o.optString("name") + ",");
                                                }
                                            }
                                            OrderFollowEntity entity = new OrderFollowEntity();
                                            entity.setRecord_type("随访医生");
                                            entity.setRecord_content(sb.toString());

                                            // Inserted at index 0 so the doctor names row appears
                                            // above the item rows.
                                            list.add(0, entity);
                                        }
                                        // Refreshes the shared list only after all rows are added.
                                        adapter.notifyDataSetChanged();
                                    }
                                    // getString throws if any of these three flags is missing,
                                    // sending the whole response to the error view.
                                    if (data.getString("is_surge").equals("1")) {
                                        bloodGlucose.setEnabled(true);
                                        bloodGlucose.setTextColor(Color.WHITE);
                                    } else {
                                        // A flag other than "1" hides the button and also disables
                                        // and greys it.
                                        bloodGlucose.setVisibility(View.GONE);
                                        bloodGlucose.setEnabled(false);
                                        bloodGlucose.setTextColor(0xff666666);
                                    }
                                    if (data.getString("is_push").equals("1")) {
                                        bloodPressure.setEnabled(true);
                                        bloodPressure.setTextColor(Color.WHITE);
                                    } else {
                                        bloodPressure.setVisibility(View.GONE);
                                        bloodPressure.setEnabled(false);
                                        bloodPressure.setTextColor(0xff666666);
                                    }
                                    if (data.getString("is_weight").equals("1")) {
                                        weight.setEnabled(true);
                                        weight.setTextColor(Color.WHITE);
                                    } else {
                                        weight.setVisibility(View.GONE);
                                        weight.setEnabled(false);
                                        weight.setTextColor(0xff666666);
                                    }
                                } else if (object.optString("status", "").equals("5")) {
                                    ivHeader.setBackgroundResource
                                            (R.mipmap.icon_follow_up_5);
                                    fRecord.setVisibility(View.VISIBLE);
                                    idTvBtn2.setVisibility(View.VISIBLE);

                                    fRecord.setText("拒绝原因");
                                    String refuse_status = object.optString("refuse_status", "");
                                    // Codes "1", "2" and "3" each pick a fixed reason text; any
                                    // other value, including missing, falls back to the generic
                                    // reason, always in red.
                                    if (refuse_status.equals("1")) {
                                        fDai.setVisibility(View.VISIBLE);
                                        fDai.setText("时间不方便");
                                        fDai.setTextColor(Color.RED);
                                    } else if (refuse_status.equals("2")) {
                                        fDai.setVisibility(View.VISIBLE);
                                        fDai.setText("随访地址超出服务范围");
                                        fDai.setTextColor(Color.RED);
                                    } else if (refuse_status.equals("3")) {
                                        fDai.setVisibility(View.VISIBLE);
                                        fDai.setText("电话无人接听");
                                        fDai.setTextColor(Color.RED);
                                    } else {
                                        fDai.setVisibility(View.VISIBLE);
                                        fDai.setText("其他原因");
                                        fDai.setTextColor(Color.RED);
                                    }
                                    fDaiType.setVisibility(View.VISIBLE);
                                    fDaiType.setText(object.optString("remarks", ""));
                                    // Reuses the rebook button with the status 5 label; its click
                                    // still opens the booking screen.
                                    tvRemove.setText("重新预约");
                                    tvRemove.setVisibility(View.VISIBLE);


                                }
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText("未找到该团队");
                            }
                        } catch (JSONException e) {
                            // Any missing required field or malformed JSON replaces the content
                            // with the error view.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Network or server failures show the error view; the loading view is
                        // closed by onFinish.
                        loadingLayout.showError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Handles back and the address row; other ids fall through with no effect.
     */
    @OnClick({R.id.ibBack, R.id.follow_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.follow_map:
                chooseMapApp();
                break;
        }
    }

    /**
     * Shows a toast when none of the map packages are installed, otherwise opens the chooser with
     * only the installed ones.
     */
    private void chooseMapApp() {

        List<String> strings = checkInstalledPackage(MAP_PACKAGES);
        LogUtils.e(String.valueOf(strings));
        if (strings.size() == 0) {
            showToast("请安装地图应用");
        } else {
            mapDialog(strings);
        }
    }


    /**
     * These must stay compile-time constants because mapDialogListener uses them as switch case
     * labels.
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";


    /**
     * The order here is the order in which packages are checked and returned.
     */
    private static final String[] MAP_PACKAGES = new String[]{
            BAIDUMAP_PACKAGENAME, AUTONAVI_PACKAGENAME, QQMAP_PACKAGENAME
    };

    /**
     * Matches by substring, so an installed package whose name contains a target also counts; it
     * stops scanning once every target is found.
     */
    private List<String> checkInstalledPackage(String[] packages) {
        // Flag 0 asks for basic package info only, which is enough to read package names.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        List<String> result = new ArrayList<>();
        int targetLength = packages.length;
        if (null != packageInfos && packageInfos.size() > 0) {
            for (String packageName : packages) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String name = packageInfos.get(i).packageName;
                    if (name.contains(packageName)) {
                        result.add(packageName);

                        // With three targets, the scan returns as soon as the third match is added
                        // and skips the remaining installed packages.
                        if (result.size() == targetLength) {
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates a fresh chooser dialog on every call, unlike the rating dialog, so each opening
     * reflects the current install list.
     */
    private void mapDialog(List<String> strings) {

        mMapDialog = new Dialog(OrderFollowDetailActivity.this);
        mMapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(OrderFollowDetailActivity.this).inflate(R.layout.view_map_dialog, null);
        //将布局设置给Dialog
        mMapDialog.setContentView(dialogView);
        // Copies the window's current attributes and applies them again after show, along with a
        // transparent background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mMapDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        mMapDialog.show();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        mMapDialog.setCancelable(true);

        MapDialogView(dialogView);
        mapDialogListener(strings);
    }

    /**
     * Looks up the three map rows and their labels in the freshly inflated chooser.
     */
    private void MapDialogView(View view) {
        mapGaode = view.findViewById(R.id.map_gaode);
        mapGaodeTv = view.findViewById(R.id.map_gaode_tv);
        mapBaidu = view.findViewById(R.id.map_baidu);
        mapBaiduTv = view.findViewById(R.id.map_baidu_tv);
        mapTengxun = view.findViewById(R.id.map_tengxun);
        mapTengxunTv = view.findViewById(R.id.map_tengxun_tv);

    }

    /**
     * Makes visible and wires only the rows whose packages were found; other rows keep their
     * layout state.
     */
    private void mapDialogListener(List<String> strings) {
        for (String s : strings) {
            switch (s) {
                case BAIDUMAP_PACKAGENAME:
                    mapBaidu.setVisibility(View.VISIBLE);
                    mapBaidu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invokeBaiDuMap();
                        }
                    });
                    break;
                case AUTONAVI_PACKAGENAME:
                    mapGaode.setVisibility(View.VISIBLE);
                    mapGaode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invokeAuToNaveMap();

                        }
                    });
                    break;
                case QQMAP_PACKAGENAME:
                    mapTengxun.setVisibility(View.VISIBLE);
                    mapTengxun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invokeQQMap();
                        }
                    });
                    break;

            }
        }

    }

    // 跳转百度地图
    private void invokeBaiDuMap() {
        try {

            // The address text is encoded into the URI. Any launch failure,
            // such as a missing app, is shown as a toast with the exception message.
            Uri uri = Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(fAddress.getText().toString()));
            Intent intent = new Intent();
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(uri);
            // Limiting the intent to one package means it only opens if that app can handle the
            // URI.
            startActivity(intent); // 启动调用
        } catch (Exception exception) {
            showToast(exception.getMessage());
        }
    }

    // 跳转高德地图
    private void invokeAuToNaveMap() {
        try {
            // The address from the detail page is encoded into the keyword parameter.
            Uri uri = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(fAddress.getText().toString()) + " &style=2");
            // An implicit VIEW intent with no package set, resolved by the URI scheme.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            // If no app handles the intent, startActivity throws and the catch below shows the
            // exception message.
            startActivity(intent);// 启动调用
        } catch (Exception exception) {
            showToast(exception.getMessage());
        }

    }

    // 跳转QQ地图
    private void invokeQQMap() {
        try {

            // No package is set, so the system picks a handler by the URI scheme; the encoded
            // address is the route destination.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(fAddress.getText().toString()) + "&policy=2&referer=myapp");
            Intent intent = new Intent();
            intent.setData(uri);
            startActivity(intent);// 启动调用
        } catch (Exception exception) {
            // Any launch failure, such as no handler, is shown as a toast with the exception
            // message.
            showToast(exception.getMessage());
        }

    }

}
