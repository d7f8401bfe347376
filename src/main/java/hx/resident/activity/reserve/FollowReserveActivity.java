/*
 * Lets a resident book a home follow-up visit. On start it asks the server for the user's signing
 * record, and the returned sign_status and appointment_type decide what appears: the booking form,
 * a waiting notice, or a prompt to sign with a family doctor. The user comes from the launching
 * intent, or from the stored login if the intent has none, and the server record then overwrites
 * its id, phone, community and address. The date picker keeps the chosen day's millisecond time in
 * tvDate's tag, which both the time-slot picker and the submit step read, so a date must be picked
 * before a slot. Submission checks the form, posts the booking with signed headers, and on success
 * shows a dialog whose dismissal opens the order list.
 */
package hx.resident.activity.reserve;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.doctor.FamilyDoctorActivity;
import hx.resident.activity.personal.OrderFollowActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityFollowReserveBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随访预约：选择随访日期、时间段，填写联系地址和联系电话，联系人默认为当前页面关联的用户
 */
public class FollowReserveActivity extends BaseBindingActivity<ActivityFollowReserveBinding> {

    /**
     * Tag put on both requests. The cancelTag(TAG) calls in the loading dialog's cancel listener
     * and in onDestroy rely on it to drop whichever request is in flight.
     */
    private static final String TAG = "FollowReserveActivity";

    /**
     * Wraps rlContent and switches it between loading, empty, error and content states while the
     * signing lookup runs.
     */
    private LoadingLayout loadingLayout;

    //  当前页面关联的用户
    private User user;

    // 随访时间段
    private OptionsPickerView pickerView;
    // 时间段数据源
    private ArrayList<String> times;

    /**
     * Built on the first showDate call only. Its allowed date range is therefore fixed at that
     * moment and is not recomputed when the picker is opened again.
     */
    private TimePickerView timePickerView;

    // 是否接受随访
    private boolean isFollow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_follow_reserve;
    }

    @Override
    protected void initImmersionBar() {
        // 状态栏透明和间距处理
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true, 34);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Must run before getSignState, which drives loadingLayout straight away.
        loadingLayout = LoadingLayout.wrap(binding.rlContent);

        // A User passed under "KEY" lets the page act for a member other than the logged-in one.
        // Without it the stored login user is used.
        user = (User) getIntent().getParcelableExtra("KEY");
        if (user == null) {
            user = UserManager.getSPUser(this);
        }

        // After onError shows the error state, retrying repeats the same lookup.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSignState();
            }
        });

        getSignState();
    }

    /**
     * 检测用户签约信息 （提示用户去选择服务医生）
     */
    private void getSignState() {
        loadingLayout.showLoading();
        loadingLayout.setLoadingText("签约信息查找中...");

        // The same single-entry map builds the signing headers and is sent as the form params, so
        // both see identical values.
        Map<String, String> params = new HashMap<>(1);
        params.put("id", String.valueOf(user.getId()));

        OkGo.<String>post("http://community.example/api/v1/subscribefollow")
                .tag(TAG)
                // 公共前置参数
                .headers(ParamUtils.createSignHeaders(params))
                // 公共后置参数
                .params(params)
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            // Only code "1" counts as success. Any other code shows the server's
                            // msg, or the default text when msg is absent, in the empty state.
                            if ("1".equals(result.getString("code"))) {
                                JSONObject data = result.getJSONObject("data");
                                int status;
                                // A missing or empty sign_status is treated as unsigned (status
                                // 1). In that case user is left untouched and isFollow keeps its
                                // previous value, which is false on first load.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "sign_status"))) {
                                    status = data.getInt("sign_status");
                                    // The server's id, phone, community and address replace the
                                    // local ones. They later prefill the form and feed the booking
                                    // params.
                                    user.setId(data.getInt("id"));
                                    user.setPhone(data.getString("phone"));
                                    user.setCommunityId(data.getInt("community_id"));
                                    user.setAddress(data.getString("address"));
                                    // Only appointment_type 1 enables booking. A missing field
                                    // defaults to 0, which shows "not accepting".
                                    isFollow = 1 == data.optInt("appointment_type", 0);

                                    // 更新全局当前用户的签约状态
                                    User userInfo = UserManager.getSPUser(FollowReserveActivity.this);
                                    // The cached login user is updated only when this page acts
                                    // for that same user, compared after user's id was replaced by
                                    // the server id. This keeps a lookup for another member from
                                    // overwriting the login user's sign status. expert_id is saved
                                    // only when present.
                                    if(userInfo.getId()==user.getId()){
                                        userInfo.setSginStatus(status);
                                        if (!TextUtils.isEmpty(JSONUtils.getContent(data, "expert_id"))) {
                                            userInfo.setSginDoctorTeamId(data.getInt("expert_id"));
                                        }
                                        UserManager.saveUserInfoToSP(FollowReserveActivity.this, userInfo);
                                    }
                                } else {
                                    status = 1;
                                }

                                updateUI(status);
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(result.optString("msg","未找到签约信息"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到签约信息");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * 根据不同的状态显示交互
     */
    private void updateUI(int sta) {
        // Status 2 means pending review. Statuses 3, 4 and 6 allow booking, subject to isFollow.
        // Status 1 and any other value, such as 5, prompt the user to sign first.
        loadingLayout.showContent();
        switch (sta) {
            case 2:
                // 待审核
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llState.setVisibility(View.VISIBLE);
                binding.tvSign.setVisibility(View.GONE);
                binding.tvState.setText("签约信息审核中，请等待");
                break;
            case 3:
            case 4:
            case 6:
                // 可预约随访的签约状态
                if (!isFollow) {
                    // 不接受随访
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.llState.setVisibility(View.VISIBLE);
                    binding.tvSign.setVisibility(View.GONE);
                    binding.tvState.setText("暂不接受随访");
                } else {
                    // 接受随访
                    binding.llState.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.tvName.setText(user.getName());
                    // Address and phone are written only when non-empty, so a blank server value
                    // leaves whatever the field already held.
                    if(!TextUtils.isEmpty(user.getAddress())){
                        binding.etAddress.setText(user.getAddress());
                    }
                    if(!TextUtils.isEmpty(user.getPhone())){
                        binding.etPhone.setText(user.getPhone());
                    }
                    // Takes focus away from the edit texts that were just filled.
                    binding.linearLayout.requestFocus();
                }
                break;
            case 1:
            default:
                // 1未签约
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llState.setVisibility(View.VISIBLE);
                binding.tvSign.setVisibility(View.VISIBLE);
                binding.tvState.setText("请先签约绑定家庭医生\n再预约随访！");
                break;
        }
    }

    /**
     * Handles clicks for the listed view ids; any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.llDate:
                // 随访日期
                showDate();
                break;
            case R.id.llTime:
                // 随访时间段
                showTime();
                break;
            case R.id.tvSubmit:
                // 收集和检测信息
                collectInfo();
                break;
            case R.id.tvSign:
                // Opens the family doctor page so the user can sign. The status here is re-read
                // only from init or the retry listener.
                startActivity(new Intent(this, FamilyDoctorActivity.class).putExtra("KEY", true));
                break;
        }
    }

    /**
     * 随访日期 （只选择月份和日期）
     * 当前时间过了18:00，则只能从明天开始预约
     * 可选范围到28天后
     */
    private void showDate() {
        // The formatter below renders month-day followed by the full weekday name in Chinese.
        if (timePickerView == null) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd(EEEE)", Locale.CHINA);
            // 判断当前日期是否过期预约操作
            Calendar startDate = Calendar.getInstance();
            SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.CHINA);
            // Formatting the clock as HHmm and parsing it gives a comparable number. At 18:01 the
            // value is 1801, which is over 1800, so the first selectable day becomes tomorrow. At
            // exactly 18:00 the value is 1800, so today stays selectable.
            if (Integer.parseInt(timeFormat.format(System.currentTimeMillis())) > 1800) {
                startDate.add(Calendar.DATE, 1);
            }

            Calendar endDate = Calendar.getInstance();
            // The last selectable day is 28 days from now.
            endDate.add(Calendar.DATE, 28);
            // The type array shows only the month and day columns; year, hour, minute and second
            // are hidden.
            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The tag holds the chosen date's milliseconds and is the only place the date
                    // is kept. The slot is cleared because the slot list depends on the date,
                    // since the morning may be dropped for today.
                    binding.tvDate.setText(dateFormat.format(date));
                    binding.tvDate.setTag(date.getTime());
                    binding.tvTime.setText("");
                }
            })
                    .setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .setTitleText("随访日期")
                    .setType(new boolean[]{false, true, true, false, false, false})
                    .setRangDate(startDate, endDate)
                    .build();
        }

        timePickerView.show();
    }

    /**
     * 根据所选日期确定可选的时间段：
     * 1,上午（09:00-12:00）
     * 2,下午（14:00-18:00）
     */
    private void showTime() {
        // Without a date the slot list cannot be computed, as it depends on whether the date is
        // today.
        if (binding.tvDate.getTag() == null) {
            showToast("请先选择日期");
            return;
        }

        if (pickerView == null) {
            // The listener indexes the times field, so it always picks from the list rebuilt on
            // this open.
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (times == null) {
                        return;
                    }

                    binding.tvTime.setText(times.get(options1));
                }
            })
                    .setTitleText("随访时间段")
                    .setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .build();
        }

        // The list is reused, and clearing it stops options from earlier opens from accumulating.
        if (times == null) {
            times = new ArrayList<>();
        } else {
            times.clear();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Both sides become an eight-digit yyyyMMdd number, so equality means the same calendar
        // day whatever the time of day. The Long tag is formatted directly as a Number.
        if (Integer.parseInt(dateFormat.format(System.currentTimeMillis())) == Integer.parseInt(dateFormat.format(binding.tvDate.getTag()))) {
            /**
             * 当前日期等于随访日期，则进一步判断时间点过期情况，进行显示选择
             * 过期判断规则：12:00之后不再显示上午
             */
            SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.CHINA);
            // Before noon, for example 11:59 → 1159, the morning is still offered. From 12:00 on,
            // only the afternoon is offered. The afternoon is always listed for today, while the
            // date picker moves its start to tomorrow after 18:00 when it is built.
            if (Integer.parseInt(timeFormat.format(System.currentTimeMillis())) < 1200) {
                times.add("上午 (09:00-12:00)");
            }

            times.add("下午 (14:00-18:00)");
        } else {
            // 默认
            times.add("上午 (09:00-12:00)");
            times.add("下午 (14:00-18:00)");
        }

        pickerView.setPicker(times);
        pickerView.show(binding.tvTime);
    }

    /**
     * 日期、时间段、地址、联系电话必填，备注选填
     * <p>
     * 预约参数：
     * scheduling_id 随访日期时间戳（秒）
     * scheduling_date 随访时间段
     */
    private void collectInfo() {
        // Checks run in form order. The first missing value shows its toast and stops the submit.
        if (binding.tvDate.getTag() == null) {
            showToast("请选择随访日期");
            return;
        }

        String temp = binding.tvTime.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            showToast("请选择随访时间段");
            return;
        }

        // temp is reused for the address; this later value is what goes into the params.
        temp = binding.etAddress.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            showToast("请填写随访地点");
            return;
        }

        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系电话");
            return;
        }

        // If the user cancels the loading dialog, the pending booking request is cancelled by TAG.
        showLoading("预约提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        Map<String, String> params = new HashMap<>(6);
        params.put("for_member_id", String.valueOf(user.getId()));
        params.put("community_id", String.valueOf(user.getCommunityId()));
        params.put("address", temp);
        params.put("phone", phone);
        // If the tag is not a Long, schedulingId stays 0. The tag is in milliseconds and the
        // server gets seconds: 1234567000 ms is sent as "1234567".
        long schedulingId = 0;
        try {
            schedulingId = (long) binding.tvDate.getTag();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        params.put("scheduling_id", String.valueOf(schedulingId / 1000));
        // The comment is sent only when non-empty, so the map holds six or seven entries.
        if (binding.etRemarks.getText() != null) {
            String remark = binding.etRemarks.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                params.put("comment", remark);
            }
        }
        // The slot's display text is sent verbatim, for example "下午 (14:00-18:00)".
        params.put("scheduling_date", binding.tvTime.getText().toString());

        OkGo.<String>post("http://community.example/api/v1/addsubscribefollow")
                .tag(TAG)
                // 公共前置参数
                .headers(ParamUtils.createSignHeaders(params))
                // 公共后置参数
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            // On success the dialog is shown and the boolean "isPHONE" in the
                            // "Resident" preferences is set to true.
                            if ("1".equals(result.getString("code"))) {
                                showEnterDialog();
                                SharedPrefsUtil.putValue(FollowReserveActivity.this, "Resident", "isPHONE", true);
                            } else {
                                showToast(result.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            // Also covers a success body missing code or msg.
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
                        // Runs after both success and error, so the loading dialog always closes.
                        dismissLoading();
                    }
                });
    }

    /**
     * 预约成功提示框
     */
    private void showEnterDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        // Touching outside does not dismiss the dialog, so the user leaves through tvEnter or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }

        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Shown as a full-width sheet pinned to the bottom of the screen.
        w.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        DialogSuccessBinding view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null,
                false);
        // The inflated layout becomes the whole content of the dialog window.
        dialog.getWindow().setContentView(view.getRoot());
        view.tvHint.setText("预约已提交\n等待家庭医生审核中");
        view.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Every dismissal runs this listener: tvEnter's dismiss(), and also a back-key cancel,
        // which dismisses the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 跳转到订单列表页
                startActivity(new Intent(FollowReserveActivity.this, BottomTabActivity.class));
                startActivity(new Intent(FollowReserveActivity.this, OrderFollowActivity.class));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to Tools.closeInputMethod and moves focus to linearLayout before normal
        // dispatch continues.
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        Tools.closeInputKeyboard(this);
        // Drops any request still in flight, so its callbacks don't update the views of a
        // destroyed page.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
