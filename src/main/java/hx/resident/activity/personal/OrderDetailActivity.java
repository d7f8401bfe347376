/*
 * Shows one reservation whose id comes in the launching Intent. init checks the id and wires the
 * scroll fade and retry. getData fetches the record into the shared reserveInfo field, and
 * updateUI renders it, picking visible rows by reservation type (1 outpatient, 2 physical exam)
 * and status. The click handlers then act on that same reserveInfo: rating, deleting, opening the
 * hospital or report, or booking again. Every request is tagged with TAG so the loading dialogs'
 * cancel listener can abort it. A successful rating or deletion sets a per-status refresh flag in
 * shared preferences.
 */
package hx.resident.activity.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.activity.reserve.ReserveCheckActivity;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityOrderDetailBinding;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.DialogScoreBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.CheckHospital;
import hx.resident.entity.Doctor;
import hx.resident.entity.DutyTable;
import hx.resident.entity.ReserveInfo;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ObservableScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseBindingActivity<ActivityOrderDetailBinding> {

    private static final String TAG = "OrderDetailActivity";

    /**
     * Wraps the scroll view and switches it between loading, empty, error and content states; each
     * outcome of getData ends by selecting one of these.
     */
    private LoadingLayout loadingLayout;
    /**
     * Null until getData gets a code "1" response, and replaced by a fresh object on each
     * successful reload; updateUI and every click handler read it, so they assume a load has
     * already succeeded.
     */
    private ReserveInfo reserveInfo;

    /**
     * Both dialogs are built lazily on first use and then reused, so a second tap only calls
     * show() on the existing instance.
     */
    private Dialog dialogDelete;
    private Dialog dialogScore;

    /**
     * Card elevation at the top of the scroll, 2dp converted to pixels; the scroll listener
     * multiplies it by the header alpha so the card flattens as the header fades.
     */
    private float elevation;

    @Override
    protected void initImmersionBar() {
        // Hands the header view to ImmersionBar so it accounts for the status bar area under an
        // immersive bar.
        ImmersionBar.setTitleBar(this, binding.ivHeader);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void init() {
        // Wrapping happens before the id check so the empty state can still be shown when no id
        // was passed.
        loadingLayout = LoadingLayout.wrap(binding.scrollView);

        String id = getIntent().getStringExtra("id");
        // A missing or empty id shows the not-found text and returns early, so no scroll listener,
        // retry listener or request is set up.
        if (TextUtils.isEmpty(id)) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该预约信息");
            return;
        }

        elevation = UIUtil.dip2px(this, 2);
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int x, int y) {
                // Float division maps scroll offset to header opacity: y=0 gives 1, y=150 gives
                // 0.5, y=300 gives 0. Any exception thrown while applying alpha or elevation is
                // only logged, so scrolling keeps working.
                float alpha = 1 - y / 300F;
                try {
                    binding.ivHeader.setAlpha(alpha);
                    binding.cardView.setCardElevation(elevation * alpha);
                } catch (Exception e) {
                    LogUtils.e("elevation error");
                }
            }
        });

        // Retry reuses the id captured from the Intent, so the error state can reload without
        // re-reading the extras.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });

        // 标记对应消息为已读
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));

        // Initial load; it runs after the listeners are attached so retry is available as soon as
        // an error can be shown.
        getData(id);
    }

    /**
     * Posts the id as "rid" with signature headers built from the same params map. Code "1" parses
     * into a new ReserveInfo and calls updateUI. Any other code shows the server's msg as empty
     * text. A JSONException shows the not-found text, and a transport failure shows the error
     * state with retry.
     */
    private void getData(final String id) {
        loadingLayout.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("rid", id);
        OkGo.<String>post("https://resident-api.example/api/v1/detailMyhas")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // getString throws when "code" is absent, which lands in the catch
                            // below and shows the not-found state.
                            String code = object.getString("code");
                            if ("1".equals(code)) {
                                JSONObject data = object.getJSONObject("data");

                                // A fresh object per response keeps a retry from mixing fields
                                // left over from an earlier load.
                                reserveInfo = new ReserveInfo();
                                reserveInfo.setId(data.optInt("id", 0));
                                reserveInfo.setDoctorId(data.optInt("user_id", 0));
                                // The server sends seconds and SimpleDateFormat needs
                                // milliseconds, e.g. 86400 becomes 86400000; the time-slot text
                                // from the next field is appended after this formatted day.
                                reserveInfo.setDate(data.optLong("scheduling_id", 0) * 1000);
                                reserveInfo.setTimeStr(data.optString("scheduling_date", ""));
                                reserveInfo.setPackages(data.optString("medic_pack", ""));
                                // Creation time is also in seconds and gets the same ×1000
                                // conversion before being shown with minutes.
                                reserveInfo.setTime(data.optLong("create_at", 0) * 1000);
                                reserveInfo.setState(data.optInt("status", 0));
                                // A missing type defaults to 3, which updateUI rejects as an
                                // unknown reservation type.
                                reserveInfo.setType(data.optInt("type_id", 3));
                                reserveInfo.setCode(data.optString("appointcode", "0000"));
                                // -1 means no exam report; for an exam in status 4 it disables the
                                // report button and shows the waiting text.
                                reserveInfo.setCheckId(data.optInt("phy_id", -1));
                                // Only the value 1 sets a flag; the default 2 and any other value
                                // leave it false, which greys out and hides that measurement row
                                // in status 4.
                                reserveInfo.setWeight(1 == data.optInt("is_weight", 2));
                                reserveInfo.setBloodSugar(1 == data.optInt("is_surge", 2));
                                reserveInfo.setBloodPressure(1 == data.optInt("is_push", 2));
                                reserveInfo.setResult(data.optString("result_describe", ""));

                                // Nested objects are read only when JSONUtils.getContent reports
                                // content for the key; a present value that is not an object would
                                // make getJSONObject throw, and the whole load would fall into the
                                // not-found state.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "aipuserdoc"))) {
                                    JSONObject aipUserDoc = data.getJSONObject("aipuserdoc");
                                    reserveInfo.setDoctor(aipUserDoc.optString("name", ""));

                                    // Community id and title first come from the doctor record,
                                    // which matters for outpatient reservations.
                                    reserveInfo.setCommunityId(aipUserDoc.optInt("community_id", 0));
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(aipUserDoc, "community"))) {
                                        JSONObject aipUserDocCommunity = aipUserDoc.getJSONObject("community");
                                        reserveInfo.setCommunity(aipUserDocCommunity.optString("title", ""));
                                    }
                                }

                                // Processed after the doctor block, so when both are present this
                                // object's id and title overwrite those set from the doctor.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "orgians"))) {
                                    JSONObject orgians = data.getJSONObject("orgians");
                                    reserveInfo.setCommunityId(orgians.optInt("id", 0));
                                    reserveInfo.setCommunity(orgians.optString("title", ""));
                                }

                                // optString without a default yields an empty string when d_name
                                // is missing.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "dict_dict"))) {
                                    reserveInfo.setDepartment(data.getJSONObject("dict_dict").optString("d_name"));
                                }

                                // A missing rating stays 0; updateUI treats any score of 0 or
                                // below as not yet rated and shows the rate button instead of
                                // stars.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "rela_pja"))) {
                                    reserveInfo.setScore(data.getJSONObject("rela_pja").optInt("pj_fenshu", 0));
                                }

                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "meminfo"))) {
                                    JSONObject meminfo = data.getJSONObject("meminfo");
                                    reserveInfo.setName(meminfo.optString("name"));
                                    reserveInfo.setHeaderUrl(meminfo.optString("head_icon_url"));
                                    reserveInfo.setAge(meminfo.optInt("old", 0));
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(meminfo, "member"))) {
                                        // Sex "1" maps to 男 and anything else to 女; when the
                                        // member object is missing, sex is left unset.
                                        reserveInfo.setSex("1".equals(meminfo.getJSONObject("member").optString("sex")) ? "男" : "女");
                                    }
                                }

                                updateUI();
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该预约信息");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback handles the failure first; the error state then offers
                        // the retry listener set in init.
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Guards first reject a null record or a type other than 1 or 2, e.g. the default type 3,
     * before any row is shown. Then it fills the common fields and hides rows per type and status;
     * visibility is only ever set to GONE here, apart from the header, stars and result title.
     */
    private void updateUI() {
        if (null == reserveInfo) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到预约信息");
            return;
        }
        if (reserveInfo.getType() != 1 && reserveInfo.getType() != 2) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("预约类型未知");
            return;
        }

        loadingLayout.showContent();
        // The header stays hidden until content is ready, so the empty and error states show
        // without it.
        binding.ivHeader.setVisibility(View.VISIBLE);

        binding.tvName.setText(reserveInfo.getName());
        // Combines sex and age, e.g. 男 and 35 give "男 35岁".
        binding.tvSex.setText(reserveInfo.getSex() + " " + reserveInfo.getAge() + "岁");
        // An empty URL skips Glide, so the layout's own image stays. Otherwise the default avatar
        // is shown while loading and on failure.
        if (!TextUtils.isEmpty(reserveInfo.getHeaderUrl())) {
            Glide.with(this)
                    .load(reserveInfo.getHeaderUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_user_header_default)
                            .error(R.mipmap.img_user_header_default)
                            .centerCrop())
                    .into(binding.ivHead);
        }
        // The reserved day is shown as month and day plus the server's time-slot text, while the
        // creation time includes year and minutes; both use Locale.CHINA.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        binding.tvReserveTime.setText(sdf.format(reserveInfo.getDate()) + " " + reserveInfo.getTimeStr());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        binding.tvTime.setText(sdf2.format(reserveInfo.getTime()));

        binding.tvHospital.setText(reserveInfo.getCommunity());

        // Outpatient reservations hide the exam package and report rows and show department and
        // doctor.
        if (reserveInfo.getType() == 1) {
            binding.tvType.setText("门诊预约");
            binding.llPackage.setVisibility(View.GONE);
            binding.llCheck.setVisibility(View.GONE);

            binding.tvDepartment.setText(reserveInfo.getDepartment());
            binding.tvDoctor.setText(reserveInfo.getDoctor());

            // Status 1 sets its icon and then falls through into case 2. There the guarded call
            // changes the icon only for status 2, so both statuses share the same hidden rows
            // while keeping their own header image.
            switch (reserveInfo.getState()) {
                case 1:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_1);
                case 2:
                    if (reserveInfo.getState() == 2) binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_2);
                    binding.llOutpatient.setVisibility(View.GONE);
                    binding.llScore.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.GONE);
                    binding.phoneDaily.setVisibility(View.GONE);
                    binding.phoneDailyDetail.setVisibility(View.GONE);
                    binding.ivUse.setVisibility(View.GONE);
                    binding.linearLayout.setVisibility(View.GONE);
                    break;
                // Status 3 keeps the rating row. Without a score the stars are hidden, leaving the
                // rate button; with a score the button is hidden and the stars show it. The
                // reservation code is disabled and the hint and delete action are removed.
                case 3:
                    binding.tvOutpatientResult.setText("待反馈");
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_3);
                    if (reserveInfo.getScore() <= 0) {
                        binding.starBard.setVisibility(View.GONE);
                    } else {
                        binding.tvScore.setVisibility(View.GONE);
                        binding.starBard.setStarMark(reserveInfo.getScore());
                    }
                    binding.tvResult.setVisibility(View.GONE);
                    binding.phoneDaily.setVisibility(View.GONE);
                    binding.phoneDailyDetail.setVisibility(View.GONE);
                    binding.tvCode.setEnabled(false);
                    binding.tvHint.setVisibility(View.GONE);
                    binding.tvDelete.setVisibility(View.GONE);
                    break;
                // Status 4 is the only outpatient status that shows the result. Existing stars are
                // locked with setOnTouch(false) so the rating can't be changed.
                case 4:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_4);
                    binding.llOutpatient.setVisibility(View.GONE);
                    if (reserveInfo.getScore() <= 0) {
                        binding.starBard.setVisibility(View.GONE);
                    } else {
                        binding.tvScore.setVisibility(View.GONE);
                        binding.starBard.setStarMark(reserveInfo.getScore());
                        binding.starBard.setOnTouch(false);
                    }
                    binding.tvResultTitle.setVisibility(View.VISIBLE);
                    binding.tvResult.setText(reserveInfo.getResult());

                    // Each measurement row is hidden when its flag is false. The following blocks
                    // also set enabled state and text colour: grey 0xFF666666 when false, white
                    // 0xFFFFFFFF when true.
                    if (!reserveInfo.isBloodSugar()) {
                        binding.llBloodGlucose.setVisibility(View.GONE);
                    }
                    if (!reserveInfo.isBloodPressure()) {
                        binding.llBloodPressure.setVisibility(View.GONE);
                    }
                    if (!reserveInfo.isWeight()) {
                        binding.llWeight.setVisibility(View.GONE);
                    }
                    if (!reserveInfo.isBloodSugar()) {
                        binding.llBloodGlucose.setEnabled(false);
                        binding.llBloodGlucose.setTextColor(0xFF666666);
                    } else {
                        binding.llBloodGlucose.setEnabled(true);
                        binding.llBloodGlucose.setTextColor(0xFFFFFFFF);
                    }
                    if (!reserveInfo.isBloodPressure()) {
                        binding.llBloodPressure.setEnabled(false);
                        binding.llBloodPressure.setTextColor(0xFF666666);
                    } else {
                        binding.llBloodPressure.setEnabled(true);
                        binding.llBloodPressure.setTextColor(0xFFFFFFFF);
                    }
                    if (!reserveInfo.isWeight()) {
                        binding.llWeight.setEnabled(false);
                        binding.llWeight.setTextColor(0xFF666666);
                    } else {
                        binding.llWeight.setEnabled(true);
                        binding.llWeight.setTextColor(0xFFFFFFFF);
                    }
                    binding.tvCode.setEnabled(false);
                    binding.tvHint.setVisibility(View.GONE);
                    binding.tvDelete.setVisibility(View.GONE);
                    break;
                // Status 5 sets its icon and falls through to case 6, which sets the same icon.
                // Unlike statuses 1 and 2, linearLayout stays visible and tvHint is hidden.
                case 5:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_5);
                case 6:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_5);
                    binding.llOutpatient.setVisibility(View.GONE);
                    binding.llScore.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.GONE);
                    binding.phoneDaily.setVisibility(View.GONE);
                    binding.phoneDailyDetail.setVisibility(View.GONE);
                    binding.tvHint.setVisibility(View.GONE);
                    binding.ivUse.setVisibility(View.GONE);
                    break;
                // Any other status hides the same rows as statuses 1 and 2 but leaves the header
                // background unchanged.
                default:
                    binding.llOutpatient.setVisibility(View.GONE);
                    binding.llScore.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.GONE);
                    binding.phoneDaily.setVisibility(View.GONE);
                    binding.phoneDailyDetail.setVisibility(View.GONE);
                    binding.ivUse.setVisibility(View.GONE);
                    binding.linearLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Exam reservations hide the department, doctor, outpatient and result rows for every
            // status before the status switch, and show the package instead.
            binding.tvType.setText("体检预约");
            binding.llDepartment.setVisibility(View.GONE);
            binding.llDoctor.setVisibility(View.GONE);
            binding.llOutpatient.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.GONE);
            binding.phoneDaily.setVisibility(View.GONE);
            binding.phoneDailyDetail.setVisibility(View.GONE);

            binding.tvPackage.setText(reserveInfo.getPackages());

            switch (reserveInfo.getState()) {
                // Same fall-through as the outpatient branch: status 1 keeps icon 1 because the
                // case 2 guard only fires for status 2.
                case 1:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_1);
                case 2:
                    if (reserveInfo.getState() == 2) binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_2);
                    binding.llCheck.setVisibility(View.GONE);
                    binding.llScore.setVisibility(View.GONE);
                    binding.ivUse.setVisibility(View.GONE);
                    binding.linearLayout.setVisibility(View.GONE);
                    break;
                // The report button is disabled and shows pending feedback; rating follows the
                // same score ≤ 0 rule as outpatient status 3.
                case 3:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_3);
                    binding.tvCheckResult.setText("待反馈");
                    binding.tvCheckResult.setEnabled(false);
                    if (reserveInfo.getScore() <= 0) {
                        binding.starBard.setVisibility(View.GONE);
                    } else {
                        binding.tvScore.setVisibility(View.GONE);
                        binding.starBard.setStarMark(reserveInfo.getScore());
                    }
                    binding.tvCode.setEnabled(false);
                    binding.tvHint.setVisibility(View.GONE);
                    binding.tvDelete.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_4);
                    // A checkId of -1 (phy_id absent) disables the button with the
                    // waiting-for-report text. Otherwise it reads as view report, and its click
                    // opens the report screen with that id.
                    if (reserveInfo.getCheckId() == -1) {
                        binding.tvCheckResult.setEnabled(false);
                        binding.tvCheckResult.setText("等待录入体检报告");
                    } else {
                        binding.tvCheckResult.setText("查看报告");
                    }
                    if (reserveInfo.getScore() <= 0) {
                        binding.starBard.setVisibility(View.GONE);
                    } else {
                        binding.tvScore.setVisibility(View.GONE);
                        binding.starBard.setStarMark(reserveInfo.getScore());
                    }
                    binding.tvCode.setEnabled(false);
                    binding.tvHint.setVisibility(View.GONE);
                    binding.tvDelete.setVisibility(View.GONE);
                    break;
                case 5:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_5);
                // As in the outpatient branch, status 5 falls into case 6; the package row and
                // linearLayout stay visible here.
                case 6:
                    binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_5);
                    binding.llCheck.setVisibility(View.GONE);
                    binding.llScore.setVisibility(View.GONE);
                    binding.tvHint.setVisibility(View.GONE);
                    binding.ivUse.setVisibility(View.GONE);
                    break;
                default:
                    binding.llCheck.setVisibility(View.GONE);
                    binding.llScore.setVisibility(View.GONE);
                    binding.ivUse.setVisibility(View.GONE);
                    binding.linearLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // Set after both switches, so the reservation code appears for every accepted type and
        // status; statuses 3 and 4 show it disabled.
        binding.tvCode.setText(reserveInfo.getCode());
    }

    /**
     * Dispatches clicks by view id. Every branch except back reads reserveInfo, which is only
     * filled after a successful load.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvCheckResult:
                // The report screen receives the check id as a string under "hid"; this button is
                // enabled only when checkId is not -1.
                startActivity(new Intent(this, CheckReportDetailsActivity.class)
                        .putExtra("hid", String.valueOf(reserveInfo.getCheckId())));
                break;
            case R.id.tvDelete:
                showDeleteDialog();
                break;
            case R.id.tvHospital:
                // Community id 0 is the default when neither the doctor nor the organisation
                // object supplied one, so a toast replaces navigation.
                if (0 == reserveInfo.getCommunityId()) {
                    showToast("未找到该社区医院");
                    return;
                }
                startActivity(new Intent(this, HospitalDetailsActivity.class)
                        .putExtra("KEY", reserveInfo.getCommunityId()));
                break;
            case R.id.tvReserver:
                // Outpatient rebooking must first fetch the doctor from the server, while exam
                // rebooking builds its target locally; any other type only gets a toast.
                if (1 == reserveInfo.getType()) {
                    startOutpatient();
                } else if (2 == reserveInfo.getType()) {
                    startCheck();
                } else {
                    showToast("无法再次预约哦");
                }
                break;
            case R.id.tvScore:
                showScoreDialog();
                break;
        }
    }

    /**
     * The first call builds a full-width, bottom-anchored dialog. show() comes before the window
     * is configured, and the outside-touch cancel is off. Later calls re-show the same instance,
     * so a previous star selection is still there.
     */
    private void showScoreDialog() {
        if (null == dialogScore) {
            dialogScore = new Dialog(this, R.style.NormalDialogStyle);
            dialogScore.setCanceledOnTouchOutside(false);
            dialogScore.show();
            if (null == dialogScore.getWindow()) return;
            Window window = dialogScore.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            final DialogScoreBinding bindingDialogScore = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_score, null, false);
            // Only whole-star marks can be picked, so the int cast below loses nothing; the second
            // confirm button is hidden.
            bindingDialogScore.starBards.setIntegerMark(true);
            bindingDialogScore.tvEnter1.setVisibility(View.GONE);
            bindingDialogScore.tvHint.setText("请对本次预约评分！");
            dialogScore.getWindow().setContentView(bindingDialogScore.getRoot());

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() != R.id.tvEnter) {
                        dialogScore.dismiss();
                    } else {
                        // A mark of 0 means no star was chosen, so a toast appears and the dialog
                        // stays open; any other mark closes it and submits.
                        int mark = (int) bindingDialogScore.starBards.getStarMark();
                        if (0 == mark) {
                            showToast("请选择分数");
                        } else {
                            dialogScore.dismiss();
                            scoreConsult(mark);
                        }
                    }
                }
            };
            bindingDialogScore.tvCancel.setOnClickListener(listener);
            bindingDialogScore.tvEnter.setOnClickListener(listener);
        } else {
            dialogScore.show();
        }
    }

    /**
     * Sends relationid, type and the chosen score, plus doctorid for outpatient or community_id
     * for exam reservations. Cancelling the loading dialog cancels every request tagged TAG,
     * including this one.
     */
    private void scoreConsult(final int score) {
        showLoading("评分中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("relationid", String.valueOf(reserveInfo.getId()));
        params.put("type", String.valueOf(reserveInfo.getType()));
        params.put("fenshu", String.valueOf(score));
        if (1 == reserveInfo.getType()) {
            params.put("doctorid", String.valueOf(reserveInfo.getDoctorId()));
        } else if (2 == reserveInfo.getType()) {
            params.put("community_id", String.valueOf(reserveInfo.getCommunityId()));
        }
        OkGo.<String>post("http://resident-api.example/api/v1/evaluationappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            // On success the score is stored locally and the rate button is
                            // swapped for locked stars. A refresh flag keyed by the current status
                            // is set, e.g. status 4 gives "SP_IS_REFRESH_ORDER4", and the
                            // thank-you dialog opens.
                            if ("1".equals(code)) {
                                reserveInfo.setScore(score);
                                binding.tvScore.setVisibility(View.GONE);
                                binding.starBard.setVisibility(View.VISIBLE);
                                binding.starBard.setStarMark(score);
                                binding.starBard.setOnTouch(false);
                                SharedPrefsUtil.putValue(OrderDetailActivity.this, "Resident", "SP_IS_REFRESH_ORDER" + reserveInfo.getState(), true);
                                showScoreSuccessDialog();
                            } else {
                                // getString throws when msg is absent; that JSONException is
                                // caught below and shows the server-connection toast instead.
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    // Runs after both success and error, so the loading dialog is dismissed
                    // whichever path the request takes.
                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Built anew on each success rather than cached, with the same bottom, full-width layout; its
     * only button dismisses it.
     */
    private void showScoreSuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if (null == dialog.getWindow()) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        DialogSuccessBinding bindingDialogSuccess = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null, false);
        dialog.getWindow().setContentView(bindingDialogSuccess.getRoot());
        bindingDialogSuccess.tvHint.setText("感谢您的评分");
        bindingDialogSuccess.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the doctor by id with signature headers built from no params. id, community_id and
     * name are read with throwing getters, so a missing one shows the server-connection toast.
     */
    private void startOutpatient() {
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        OkGo.<String>get("http://resident-api.example/api/v1/getDoctorInfoById/" + reserveInfo.getDoctorId())
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            if ("1".equals(code)) {
                                JSONObject data = object.getJSONObject("data");
                                JSONObject baseInfo = data.getJSONObject("base_info");

                                Doctor doctor = new Doctor();
                                doctor.setId(baseInfo.getInt("id"));
                                doctor.setCommunityId(baseInfo.getInt("community_id"));
                                doctor.setName(baseInfo.getString("name"));
                                if (!TextUtils.isEmpty(JSONUtils.getContent(baseInfo, "user"))) {
                                    JSONObject user = baseInfo.getJSONObject("user");
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(user, "keshi"))) {
                                        doctor.setDepartmentId(user.getJSONObject("keshi").getInt("id"));
                                        doctor.setDepartment(user.getJSONObject("keshi").getString("d_name"));
                                    }
                                }
                                if (!TextUtils.isEmpty(JSONUtils.getContent(baseInfo, "community"))) {
                                    doctor.setCommunity(baseInfo.getJSONObject("community").getString("community_name"));
                                }
                                // out_status 1 marks the doctor as open for outpatient booking;
                                // without the online object the Doctor's own default is kept.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(baseInfo, "online"))) {
                                    JSONObject online = baseInfo.getJSONObject("online");
                                    doctor.setOrder(1 == online.optInt("out_status", 0));
                                }

                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "visit_time"))) {
                                    JSONArray visitTimes = data.getJSONArray("visit_time");
                                    ArrayList<DutyTable> dutyTables = new ArrayList<>();
                                    // Each schedule entry is parsed in its own try, so a malformed
                                    // entry is skipped and the rest are kept. Timestamps are
                                    // converted from seconds to milliseconds.
                                    for (int i = 0; i < visitTimes.length(); i++) {
                                        try {
                                            JSONObject visitTime = visitTimes.getJSONObject(i);
                                            DutyTable dutyTable = new DutyTable();
                                            dutyTable.setTime(visitTime.getLong("unix_timestamp") * 1000);
                                            dutyTable.setAm("1".equals(visitTime.getString("am")));
                                            dutyTable.setPm("1".equals(visitTime.getString("pm")));
                                            dutyTables.add(dutyTable);
                                        } catch (Exception e) {
                                            ExceptionUtil.handleException(e);
                                        }
                                    }
                                    doctor.setDutyTables(dutyTables);
                                }

                                // The tab screen is started first and the booking screen second,
                                // so the booking screen opens above it with the parsed doctor
                                // passed under "KEY".
                                if (doctor.isOrder()) {
                                    startActivity(new Intent(OrderDetailActivity.this, BottomTabActivity.class));
                                    startActivity(new Intent(OrderDetailActivity.this, ReserveOutpatientActivity.class).putExtra("KEY", doctor));
                                } else {
                                    showToast("当前医生不可预约门诊");
                                }
                            } else {
                                showToast(object.optString("msg", "医生信息获取失败"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * No request is needed: the hospital comes from the stored community id and title. The sign
     * flag is true only when the package text equals "签约套餐" exactly, and screens open in the same
     * order as outpatient rebooking.
     */
    private void startCheck() {
        CheckHospital checkHospital = new CheckHospital();
        checkHospital.setId(reserveInfo.getCommunityId());
        checkHospital.setName(reserveInfo.getCommunity());
        checkHospital.setSign("签约套餐".equals(reserveInfo.getPackages()));
        startActivity(new Intent(OrderDetailActivity.this, BottomTabActivity.class));
        startActivity(new Intent(OrderDetailActivity.this, ReserveCheckActivity.class).putExtra("KEY", checkHospital));
    }

    /**
     * Built once like the rating dialog, with a bottom, full-width layout and a warning that
     * deletion cannot be undone; later calls re-show it.
     */
    private void showDeleteDialog() {
        if (null == dialogDelete) {
            dialogDelete = new Dialog(this, R.style.NormalDialogStyle);
            dialogDelete.setCanceledOnTouchOutside(false);
            dialogDelete.show();
            if (null == dialogDelete.getWindow()) return;
            Window window = dialogDelete.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            DialogChatEndEnterBinding bindingDialogDelete = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_chat_end_enter, null, false);
            dialogDelete.getWindow().setContentView(bindingDialogDelete.getRoot());
            bindingDialogDelete.tvHint.setText("确定删除该条预约记录吗？\n删除不可恢复！");
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel just closes the dialog; confirm closes it before starting the
                    // request, so the loading dialog doesn't appear under it.
                    if (v.getId() != R.id.tvEnter) {
                        dialogDelete.dismiss();
                    } else {
                        dialogDelete.dismiss();
                        deleteOrder();
                    }
                }
            };
            bindingDialogDelete.tvCancel.setOnClickListener(listener);
            bindingDialogDelete.tvEnter.setOnClickListener(listener);
        } else {
            dialogDelete.show();
        }
    }

    /**
     * Posts the reservation id. On success it sets the same status-keyed refresh flag as rating,
     * then finishes and toasts. A missing msg, bad JSON or transport failure leaves the screen
     * open with a toast.
     */
    private void deleteOrder() {
        showLoading("删除中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(reserveInfo.getId()));
        OkGo.<String>post("http://resident-api.example/api/v1/delmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            if ("1".equals(code)) {
                                SharedPrefsUtil.putValue(OrderDetailActivity.this, "Resident", "SP_IS_REFRESH_ORDER" + reserveInfo.getState(), true);
                                finish();
                                showToast("删除成功");
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Returns the layout resource behind ActivityOrderDetailBinding, used as the binding for this
     * activity.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }
}
