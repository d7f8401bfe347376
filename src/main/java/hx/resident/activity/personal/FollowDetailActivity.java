/*
 * Shows one follow-up visit, chosen by the "id" intent extra, and lets the user rate a finished
 * visit or delete a refused one. init checks the id, sets up the scroll fade and the retry action,
 * then calls getData. getData posts a signed request and turns the JSON reply into one FollowInfo
 * with an ordered list of FollowRecord rows. updateUI then shows or hides sections by the visit's
 * status code. The followInfo field is the shared state: it stays null until a reply parses, and
 * the click handlers, scoring and deletion all read it; every request carries TAG so cancelling a
 * loading dialog can abort it.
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
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.doctor.FamilyDoctorDetailsActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.adapter.FollowRecordAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityFollowDetailBinding;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.DialogScoreBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.FollowInfo;
import hx.resident.entity.FollowRecord;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ObservableScrollView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives BaseBindingActivity the layout id, the status bar setup and the startup logic through the
 * three overridden hooks below.
 */
public class FollowDetailActivity extends BaseBindingActivity<ActivityFollowDetailBinding> {

    private static final String TAG = "FollowDetailActivity";

    /**
     * Set only by a getData reply with code "1". It stays null if the id is missing, the request
     * fails or the reply is rejected, so the later handlers expect a loaded record.
     */
    private FollowInfo followInfo;

    /**
     * Switches the wrapped scroll view between loading, empty, error and content states. It is
     * created first in init so that every exit path, including the empty-id check, can use it.
     */
    private LoadingLayout loadingLayout;

    /**
     * Card elevation at full opacity, converted once in init from 2dp to pixels and then scaled by
     * the scroll alpha.
     */
    private float elevation;
    /**
     * Both dialogs are built on first use and reused afterwards, so their layout and listeners are
     * set up only once.
     */
    private Dialog dialogScore, dialogDelete;

    LinearLayout signLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_follow_detail;
    }

    /**
     * Marks the header image as the title bar so content starts below the status bar, and asks for
     * dark status bar icons over the light header.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, binding.ivHeader);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }

    /**
     * The order matters here. The loading wrapper must exist before the empty-id check can show
     * the empty state, and the listeners are attached before the first fetch so a failed load can
     * be retried with the same id.
     */
    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.scrollView);
        String id = getIntent().getStringExtra("id");
        // A missing or empty id ends setup here, so no scroll listener, retry listener or request
        // is set up for this screen.
        if (TextUtils.isEmpty(id)) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该随访信息");
            return;
        }
        elevation = UIUtil.dip2px(this, 2);
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int t) {
                // Fades the header over the first 300 pixels of scroll. For example, t = 150 gives
                // alpha 0.5 and half the elevation, and t = 0 gives full opacity and full
                // elevation.
                float alpha = 1 - t / 300F;
                try {
                    binding.ivHeader.setAlpha(alpha);
                    binding.cardView.setCardElevation(elevation * alpha);
                } catch (Exception e) {
                    LogUtils.e("elevation error");
                }
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reuses the id captured from the intent and starts again from the loading
                // state.
                getData(id);
            }
        });
        // Passes -1 when the launching intent has no "msgId" extra.
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
        getData(id);
    }

    /**
     * Fetches the record for id and builds a new followInfo on each success, so a retry replaces
     * the earlier result instead of merging with it. Rows are added in this order: doctor name,
     * resident type, visit mode, next visit time, then each child item. A team list from "sdfs",
     * if present, is inserted at the front afterwards.
     */
    private void getData(String id) {
        // Shows loading until the callback switches to content, empty or error.
        loadingLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        // createSignHeaders gets the same params map that is sent as the body, so both describe
        // the same entries.
        params.put("id", id);
        OkGo.<String>post("http://resident-api.example/api/v1/myfollowdetails")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject result = new JSONObject(body);
                            // Any code other than "1" shows the server's "msg" as the empty text,
                            // or the not-found text when "msg" is absent.
                            if ("1".equals(result.getString("code"))) {
                                JSONObject data = result.getJSONObject("data");
                                JSONObject list = data.getJSONObject("list");
                                followInfo = new FollowInfo();
                                followInfo.setId(list.optInt("id", 0));
                                followInfo.setName(list.optString("name", ""));
                                // Any value other than "1", including a missing sex field, is
                                // shown as the second option.
                                followInfo.setSex("1".equals(list.optString("sex", "")) ? "男" : "女");
                                followInfo.setAge(list.optInt("age", 0));
                                followInfo.setHeaderUrl(list.optString("head_icon_url", ""));
                                // 是否是家庭医生所签约
                                followInfo.setDoctor(1 == list.optInt("pd_pd"));
                                // 随访预约时间
                                followInfo.setDate(list.optLong("scheduling_id", 0) * 1000);
                                // The date set just above comes in seconds and is multiplied by
                                // 1000, because the SimpleDateFormat in updateUI works in
                                // milliseconds. A time string of "0" is blanked below, so the
                                // label then shows only the date.
                                followInfo.setTimeStr(list.optString("scheduling_date", ""));
                                if ("0".equals(followInfo.getTimeStr())) {
                                    followInfo.setTimeStr("");
                                }
                                followInfo.setAddress(list.optString("address", ""));
                                followInfo.setPhone(list.optString("phone", ""));
                                followInfo.setTeam(list.optString("family_name", ""));
                                followInfo.setTeamId(list.optInt("family_id", 0));
                                // The literal text "null" in the comment field is treated as
                                // empty, so it never appears in the remarks view.
                                followInfo.setRemarks("null".equals(list.optString("comment", "")) ? "" : list.optString("comment", ""));
                                followInfo.setScore(list.optInt("score", 0));

                                // Each of these three flags is true only when its field equals 1.
                                // A missing field defaults to 2 and reads as false, which hides
                                // the matching button in updateUI.
                                followInfo.setWeight(1 == list.optInt("is_weight", 2));
                                followInfo.setBloodSugar(1 == list.optInt("is_surge", 2));
                                followInfo.setBloodPressure(1 == list.optInt("is_push", 2));

                                // Creation time, also stored in seconds and scaled to
                                // milliseconds.
                                followInfo.setTime(list.optLong("create_at", 0) * 1000);
                                followInfo.setState(list.optInt("status", 0));
                                followInfo.setDelStatus(list.optInt("del_status", 0));

                                // An unknown or absent reason code leaves the refuse text
                                // unchanged. Each known label ends with a space, which separates
                                // it from the free-text remarks appended next.
                                switch (list.optInt("refuse_status", 0)) {
                                    case 1:
                                        followInfo.setRefuse("时间不方便 ");
                                        break;
                                    case 2:
                                        followInfo.setRefuse("随访地址超出服务范围 ");
                                        break;
                                    case 3:
                                        followInfo.setRefuse("电话无人接听 ");
                                        break;
                                    case 4:
                                        followInfo.setRefuse("其他原因 ");
                                        break;
                                }
                                // The remarks are always appended. For example, reason code 3 with
                                // remarks "x" gives the third label, a space, then "x".
                                followInfo.setRefuse(followInfo.getRefuse() + list.optString("remarks", ""));

                                String url = list.optString("sign_pic_url", "");

                                followInfo.setDocSignViewUrl(url);

                                followInfo.setDocSignViewName(list.optString("sign", ""));

                                followInfo.setDoctorIds(list.optString("member_ids", ""));


                                // Adds a doctor-name row only when the "member_name" content is
                                // not empty.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(list, "member_name"))) {
                                    FollowRecord record = new FollowRecord();
                                    record.setName("随访医生");
                                    record.setValue(list.optString("member_name", ""));
                                    followInfo.getRecords().add(record);

                                }

                                //随访居民类型
                                String sftypeId = list.optString("sftype_id", "");
                                // One record is prepared, but it is added only for type ids "1" to
                                // "6". Any other value, or none, adds no resident-type row.
                                FollowRecord record = new FollowRecord();
                                record.setName("随访居民类型");
                                if ("1".equals(sftypeId)) {
                                    record.setValue("糖尿病患者");
                                    followInfo.getRecords().add(record);
                                } else if ("2".equals(sftypeId)) {
                                    record.setValue("高血压患者");
                                    followInfo.getRecords().add(record);
                                } else if ("3".equals(sftypeId)) {
                                    record.setValue("产孕妇");
                                    followInfo.getRecords().add(record);
                                } else if ("4".equals(sftypeId)) {
                                    record.setValue("普通居民");
                                    followInfo.getRecords().add(record);
                                } else if ("5".equals(sftypeId)) {
                                    record.setValue("精神病");
                                    followInfo.getRecords().add(record);
                                } else if ("6".equals(sftypeId)) {
                                    record.setValue("肺结核");
                                    followInfo.getRecords().add(record);
                                }


                                // Read without a default. Only "1", "2" or "3" add a visit-mode
                                // row.
                                String mode = list.optString("mode");
                                FollowRecord record1 = new FollowRecord();
                                record1.setName("随访方式");
                                if ("1".equals(mode)) {
                                    record1.setValue("门诊");
                                    followInfo.getRecords().add(record1);
                                } else if ("2".equals(mode)) {
                                    record1.setValue("家庭");
                                    followInfo.getRecords().add(record1);
                                } else if ("3".equals(mode)) {
                                    record1.setValue("电话");
                                    followInfo.getRecords().add(record1);
                                }

                                //获取下一次随访时间
                                String time = list.optString("next_at");
                                // The next visit time is shown as the raw server string, not
                                // reformatted.
                                if (!TextUtils.isEmpty(time)) {
                                    FollowRecord record2 = new FollowRecord();
                                    record2.setName("下次随访时间");
                                    record2.setValue(time);
                                    followInfo.getRecords().add(record2);
                                }

                                // 随访子项记录
                                JSONArray childArray = data.optJSONArray("child");
                                // "child" sits beside "list" under data. Each element becomes one
                                // row carrying its own name and unit.
                                if (childArray != null) {

                                    for (int i = 0; i < childArray.length(); i++) {
                                        JSONObject child = childArray.optJSONObject(i);

                                        FollowRecord recordC = new FollowRecord();
                                        recordC.setName(child.optString("name"));
                                        recordC.setUnit(child.optString("unit"));
                                        // For checkbox items, value holds comma-separated option
                                        // keys that are looked up in the "options" object and
                                        // joined with no separator. For example, value "2,,5"
                                        // splits into "2", "" and "5"; the empty key is skipped,
                                        // and the result is the option text for "2" followed
                                        // directly by that for "5". A checkbox item with no
                                        // "options" object gets an empty value.
                                        if (child.optInt("is_checkbox") == 1) {
                                            StringBuilder builder = new StringBuilder();
                                            JSONObject options = child.optJSONObject("options");
                                            if (options != null) {
                                                String[] ids = child.optString("value").split(",");
                                                if (ids != null && ids.length > 0) {
                                                    for (int j = 0; j < ids.length; j++) {
                                                        String id = ids[j];
                                                        if (!TextUtils.isEmpty(id)) {
                                                            builder.append(options.optString(id));
                                                        }
                                                    }
                                                }
                                            }
                                            recordC.setValue(builder.toString());
                                        } else {
                                            // Non-checkbox items show their value unchanged.
                                            recordC.setValue(child.optString("value"));
                                        }
                                        followInfo.getRecords().add(recordC);
                                    }
                                }

                                JSONArray sdfs = data.optJSONArray("sdfs");
                                if (sdfs != null) {
                                    StringBuilder teams = new StringBuilder();
                                    // Joins the team names with commas between them and none at
                                    // the end. For example, names A and B give "A,B".
                                    for (int i = 0; i < sdfs.length(); i++) {
                                        JSONObject team = sdfs.optJSONObject(i);
                                        if (i == sdfs.length() - 1) {
                                            teams.append(team.optString("name"));
                                        } else {
                                            teams.append(team.optString("name") + ",");
                                        }
                                    }
                                    FollowRecord record3 = new FollowRecord();
                                    record3.setName("随访医生");
                                    record3.setValue(teams.toString());
                                    // Inserted at index 0, so this row comes before every row
                                    // added above; an earlier doctor-name row moves to second
                                    // place.
                                    followInfo.getRecords().add(0, record3);
                                }
                                // Reached only when every getJSONObject and getString call above
                                // succeeded. A missing "data" or "list" object throws and goes to
                                // the JSONException branch instead.
                                updateUI();
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(result.optString("msg", "未找到该随访信息"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks a required key, is shown as
                            // the not-found empty state rather than as the error state.
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该随访信息");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows the error state after the base callback's own
                        // handling.
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Fills the header fields for every status, then a switch on the status code decides which
     * sections stay visible. States 2 to 5 return from inside the switch. State 1 and any other
     * value fall through to the shared hiding block at the end.
     */
    private void updateUI() {
        // Guards against a call made before any data has loaded.
        if (followInfo == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该随访信息");
            return;
        }
        loadingLayout.showContent();
        if (followInfo.isDoctor()) {//是否是家庭医生所签约
            binding.tvFamilyDoctor.setVisibility(View.VISIBLE);

        } else {
            binding.tvFamilyDoctor.setVisibility(View.GONE);


        }


        binding.tvName.setText(followInfo.getName());
        // For example, a sex label and age 35 produce the label, a space, then "35岁".
        binding.tvSex.setText(followInfo.getSex() + " " + followInfo.getAge() + "岁");
        // Without a URL the view keeps its layout default. With a URL, the default avatar is used
        // both as the placeholder and as the error image.
        if (!TextUtils.isEmpty(followInfo.getHeaderUrl())) {
            Glide.with(this)
                    .load(followInfo.getHeaderUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.img_user_header_default).error(R.mipmap.img_user_header_default).centerCrop())
                    .into(binding.ivHead);
        }
        // Shows month and day only; the separately received time string is appended after a space.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        binding.tvReserveTime.setText(simpleDateFormat.format(followInfo.getDate()) + " " + followInfo.getTimeStr());
        binding.tvAddress.setText(followInfo.getAddress());
        binding.tvPhone.setText(followInfo.getPhone());
        binding.tvTeam.setText(followInfo.getTeam());
        binding.tvRemarks.setText(followInfo.getRemarks());
        // A second pattern, with year, hour and minute, for the creation time.
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        binding.tvTime.setText(simpleDateFormat.format(followInfo.getTime()));
        switch (followInfo.getState()) {
            // Status 1 only swaps the header image and hides the phone sections. It then breaks to
            // the shared block below, which also hides the refuse, score, rating and record
            // sections and linearLayout.
            case 1:
                binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_1);
                binding.phoneDaily.setVisibility(View.GONE);
                binding.phoneDailyDetail.setVisibility(View.GONE);
                break;
            // Status 2 hides the refuse, score, rating, record, delete and phone sections.
            case 2:
                binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_2);
                binding.llRefuse.setVisibility(View.GONE);
                binding.llScore.setVisibility(View.GONE);
                binding.starBard.setVisibility(View.GONE);
                binding.llRecord.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.GONE);
                binding.phoneDaily.setVisibility(View.GONE);
                binding.phoneDailyDetail.setVisibility(View.GONE);
                return;
            // Status 3 hides the record list itself (rvRecord) rather than llRecord, so the record
            // section's container stays visible.
            case 3:
                binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_3);
                binding.llRefuse.setVisibility(View.GONE);
                binding.llScore.setVisibility(View.GONE);
                binding.starBard.setVisibility(View.GONE);
                binding.rvRecord.setVisibility(View.GONE);
                binding.phoneDaily.setVisibility(View.GONE);
                binding.phoneDailyDetail.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.GONE);
                return;
            // Status 4 is the only state that shows the record list, the signature area and the
            // measurement buttons. It is also the only state where scoring is offered.
            case 4:
                binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_4);
                binding.llRefuse.setVisibility(View.GONE);
                // With no score yet, the rating bar is hidden and tvScore stays, so the user can
                // open the score dialog. With a score, the bar shows it read-only and tvScore is
                // hidden.
                if (followInfo.getScore() <= 0) {
                    binding.starBard.setVisibility(View.GONE);
                } else {
                    binding.tvScore.setVisibility(View.GONE);
                    binding.starBard.setOnTouch(false);
                    binding.starBard.setStarMark(followInfo.getScore());
                }
                // Hides the no-record hint in every case; an empty record list only hides
                // rvRecord.
                binding.tvNoRecord.setVisibility(View.GONE);
                if (followInfo.getRecords().size() == 0) {
                    binding.rvRecord.setVisibility(View.GONE);
                } else {

                    // The adapter holds the same list built in getData. Nested scrolling is turned
                    // off so the list scrolls together with the outer scroll view.
                    FollowRecordAdapter adapter = new FollowRecordAdapter(followInfo.getRecords());
                    binding.rvRecord.setAdapter(adapter);
                    binding.rvRecord.setNestedScrollingEnabled(false);
                    binding.rvRecord.setHasFixedSize(true);

                }



                //随访签名
                if (!TextUtils.isEmpty(followInfo.getDocSignViewUrl())) {
                    // The signature container is shown when either the image URL or the name is
                    // present. Each inner view is shown or hidden on its own.
                    binding.layoutDocSignView.setVisibility(View.VISIBLE);
                    binding.imageDocSignView.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(followInfo.getDocSignViewUrl())
                            .into(binding.imageDocSignView);

                } else {
                    binding.imageDocSignView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(followInfo.getDocSignViewName())) {
                    binding.layoutDocSignView.setVisibility(View.VISIBLE);
                    binding.imageDocSignName.setVisibility(View.VISIBLE);
                    binding.imageDocSignName.setText(followInfo.getDocSignViewName());
                } else {
                    binding.imageDocSignName.setVisibility(View.GONE);
                }



                //                 是否开启血压 is_push
                //                 是否开启血糖 is_surge
                //                 是否开启体重 is_weight

                if (!followInfo.isBloodSugar()) {
                    // A button whose flag is false is disabled, greyed and hidden; an enabled one
                    // gets white text. The flags come from the is_surge, is_push and is_weight
                    // fields parsed in getData.
                    binding.bloodGlucose.setEnabled(false);
                    binding.bloodGlucose.setTextColor(0xFF666666);
                    binding.bloodGlucose.setVisibility(View.GONE);
                } else {
                    binding.bloodGlucose.setEnabled(true);
                    binding.bloodGlucose.setTextColor(0xFFFFFFFF);
                }

                if (!followInfo.isBloodPressure()) {
                    binding.bloodPressure.setEnabled(false);
                    binding.bloodPressure.setVisibility(View.GONE);
                    binding.bloodPressure.setTextColor(0xFF666666);
                } else {
                    binding.bloodPressure.setEnabled(true);
                    binding.bloodPressure.setTextColor(0xFFFFFFFF);
                }

                if (!followInfo.isWeight()) {
                    binding.weight.setEnabled(false);
                    binding.weight.setTextColor(0xFF666666);
                    binding.weight.setVisibility(View.GONE);
                } else {
                    binding.weight.setEnabled(true);
                    binding.weight.setTextColor(0xFFFFFFFF);
                }
                // Deletion is never offered for status 4.
                binding.tvDelete.setVisibility(View.GONE);


                return;
            case 5:
                binding.ivHeader.setBackgroundResource(R.mipmap.icon_follow_up_5);
                // With no refuse text the refuse block is hidden. Otherwise it stays visible and
                // shows the text.
                if (TextUtils.isEmpty(followInfo.getRefuse())) {
                    binding.llRefuse.setVisibility(View.GONE);
                } else {
                    binding.tvRefuse.setText(followInfo.getRefuse());

                }

                binding.llScore.setVisibility(View.GONE);
                binding.starBard.setVisibility(View.GONE);
                binding.llRecord.setVisibility(View.GONE);
                // Delete is offered for status 5 unless del_status is 2.
                if (followInfo.getDelStatus() == 2) {
                    binding.tvDelete.setVisibility(View.GONE);
                } else {
                    binding.tvDelete.setVisibility(View.VISIBLE);
                }

                binding.phoneDaily.setVisibility(View.GONE);
                binding.phoneDailyDetail.setVisibility(View.GONE);
                return;
        }

        // Reached only by status 1 and by codes outside 1 to 5, including the default of 0 when
        // status is missing.
        binding.llRefuse.setVisibility(View.GONE);
        binding.llScore.setVisibility(View.GONE);
        binding.starBard.setVisibility(View.GONE);
        binding.llRecord.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.GONE);


    }

    /**
     * Sends each tap to its action by view id. The team, score and delete actions read followInfo,
     * so they rely on the data having loaded.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvScore:
                showScoreDialog();
                break;
            case R.id.tvTeam:
                startActivity(new Intent(this, FamilyDoctorDetailsActivity.class).putExtra("KEY", followInfo.getTeamId()));
                break;
            case R.id.tvAddress:
                // Reads the address from the text view rather than from followInfo, so the map
                // opens exactly what is displayed.
                String address = binding.tvAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    showToast("未填写地址");
                } else {
                    Tools.startExternalMap(this, address);
                }
                break;
            case R.id.tvFollow:
                // Starts FollowReserveActivity with no extras.
                startActivity(new Intent(this, FollowReserveActivity.class));
                break;
            case R.id.tvDelete:
                showDeleteDialog();
                break;
        }
    }
    /**
     * The first call builds the dialog, sizes it as a full-width panel at the bottom and attaches
     * its listeners. Later calls only show the existing dialog again.
     */
    private void showScoreDialog() {
        if (dialogScore == null) {
            dialogScore = new Dialog(FollowDetailActivity.this, R.style.NormalDialogStyle);
            dialogScore.setCanceledOnTouchOutside(false);
            // show() is called before the window is adjusted; the size and gravity are then
            // applied to the window of the visible dialog.
            dialogScore.show();
            if (dialogScore.getWindow() == null) {
                return;
            }
            Window window = dialogScore.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            final DialogScoreBinding bindingDialogScore = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_score, null, false);

            bindingDialogScore.starBards.setIntegerMark(true);
            bindingDialogScore.tvEnter1.setVisibility(View.GONE);
            bindingDialogScore.tvHint.setText("请对本次随访评分！");
            dialogScore.getWindow().setContentView(bindingDialogScore.getRoot());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tvEnter:
                            // The star value is cast to int, which drops any fraction; for
                            // example, 3.0 becomes 3. A value of zero means nothing was picked, so
                            // the dialog stays open with a toast.
                            int score = (int) bindingDialogScore.starBards.getStarMark();
                            if (score == 0) {
                                showToast("请选择分数");
                                return;
                            }
                            // Dismissed before the request starts, so the loading dialog does not
                            // stack on top of it.
                            dialogScore.dismiss();
                            scoreConsult(score);
                            break;
                        default:
                            // Cancel, or any other view using this listener, only closes the
                            // dialog.
                            dialogScore.dismiss();
                            break;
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
     * Posts the score for the loaded visit together with the doctor ids read from "member_ids". On
     * success it updates followInfo and swaps tvScore for the read-only rating bar, without
     * reloading the page.
     */
    private void scoreConsult(int score) {
        showLoading("评分中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the loading dialog cancels every pending request tagged with TAG, not
                // only this one.
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(followInfo.getId()));
        params.put("ids", followInfo.getDoctorIds());//随访医生ids
        params.put("fenshu", String.valueOf(score));
        OkGo.<String>post("http://resident-api.example/api/v1/myfollowfenshu")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject result = new JSONObject(body);
                            if ("1".equals(result.getString("code"))) {
                                // Local state changes only after code "1", so a rejected score
                                // leaves tvScore available for another try.
                                followInfo.setScore(score);
                                binding.tvScore.setVisibility(View.GONE);
                                binding.starBard.setVisibility(View.VISIBLE);
                                binding.starBard.setStarMark(score);
                                binding.starBard.setOnTouch(false);
                                // Stores true in the "Resident" preferences under a key built from
                                // the status. For example, status 4 gives "SP_IS_REFRESH_FOLLOW4".
                                SharedPrefsUtil.putValue(FollowDetailActivity.this, "Resident", "SP_IS_REFRESH_FOLLOW" + followInfo.getState(), true);
                                showScoreSuccessDialog();
                            } else {
                                showToast(result.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            // A reply that is not valid JSON, or has no "code", is reported as a
                            // server problem.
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
                        // onFinish runs after both success and error, so the loading dialog closes
                        // either way.
                        dismissLoading();
                    }
                });
    }

    /**
     * Built fresh on every call rather than cached, with the same full-width layout at the bottom.
     * Outside taps are disabled, so only the confirm button closes it.
     */
    private void showScoreSuccessDialog() {
        final Dialog dialog = new Dialog(FollowDetailActivity.this, R.style.NormalDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        DialogSuccessBinding bindingSuccess = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null, false);
        dialog.getWindow().setContentView(bindingSuccess.getRoot());
        bindingSuccess.tvHint.setText("感谢您的评分");
        bindingSuccess.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same build-once, reuse-later pattern as the score dialog. Confirming closes the
     * dialog first and then calls delete.
     */
    private void showDeleteDialog() {
        if (dialogDelete == null) {
            dialogDelete = new Dialog(FollowDetailActivity.this, R.style.NormalDialogStyle);
            dialogDelete.setCanceledOnTouchOutside(false);
            dialogDelete.show();
            if (dialogDelete.getWindow() == null) {
                return;
            }
            Window window = dialogDelete.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            DialogChatEndEnterBinding bindingDelete = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_chat_end_enter, null, false);
            dialogDelete.getWindow().setContentView(bindingDelete.getRoot());
            bindingDelete.tvHint.setText("确定删除该条随访记录吗？\n删除不可恢复！");
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tvEnter:
                            dialogDelete.dismiss();
                            delete();
                            break;
                        default:
                            dialogDelete.dismiss();
                            break;
                    }
                }
            };

            bindingDelete.tvCancel.setOnClickListener(listener);
            bindingDelete.tvEnter.setOnClickListener(listener);
        } else {
            dialogDelete.show();
        }
    }

    /**
     * Deletes the visit by its id. On success it sets the same preference flag as scoring and
     * finishes the activity; on failure the screen stays open and shows a toast.
     */
    private void delete() {
        showLoading("删除中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(followInfo.getId()));
        OkGo.<String>post("http://resident-api.example/api/v1/myfollowdel")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject result = new JSONObject(body);
                            if ("1".equals(result.getString("code"))) {
                                showToast("删除成功");
                                SharedPrefsUtil.putValue(FollowDetailActivity.this, "Resident", "SP_IS_REFRESH_FOLLOW" + followInfo.getState(), true);
                                finish();
                            } else {
                                // Falls back to the fixed failure text when the reply has no
                                // "msg".
                                showToast(result.optString("msg", "删除失败"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures keep the screen open and only show a toast; onFinish
                        // still closes the loading dialog.
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

}
