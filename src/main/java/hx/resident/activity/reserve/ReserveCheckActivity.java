/*
 * Books a health-check appointment for one member: it reads the member and an optional hospital
 * from the launching intent, collects a date, a time slot and a phone number, and posts them as a
 * form to the server. Four boolean flags, shared by the text watcher and both picker callbacks,
 * record which inputs are filled, and checkNextEnable enables the submit button only when all four
 * are set. A date must be picked before a time slot, and picking a new date clears the slot. A
 * successful reply shows a dialog whose dismissal opens the home tabs and then the order list.
 */
package hx.resident.activity.reserve;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.personal.MyOrderActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityReserveCheckBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.CheckHospital;
import hx.resident.entity.ReserveCheckInfo;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveCheckActivity extends BaseBindingActivity<ActivityReserveCheckBinding> {

    public static final String TAG = "ReserveCheckActivity";

    /**
     * Built lazily on the first time-slot request and reused; its options are reloaded from times
     * on every open.
     */
    private OptionsPickerView pickerView; // 时间段选择器
    /**
     * Built once on the first date request, so its allowed range is fixed from that moment for the
     * life of the screen.
     */
    private TimePickerView timePickerView; // 日期选择器
    /**
     * Slot labels for the chosen date; the picker returns an index into this list, so it must
     * match what was last passed to setPicker.
     */
    private ArrayList<String> times; // 具体时间段

    /**
     * Readiness flags read by checkNextEnable; each is set by init, the phone watcher or a picker
     * callback.
     */
    private boolean isTime;
    private boolean isDate;
    private boolean isCommunity;
    private boolean isPhone;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reserve_check;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Falls back to the stored user when the intent carries none.
        User user = getIntent().getParcelableExtra("user");
        if (user == null) {
            user = UserManager.getSPUser(this);
        }

        binding.tvName.setText(user.getName());
        // collectInfo casts this tag to int, so it must hold an Integer.
        binding.tvName.setTag(user.getId());

        // Without a hospital extra the community tag stays null and isCommunity stays false, so
        // submit cannot be enabled.
        CheckHospital hospital = getIntent().getParcelableExtra("KEY");
        if (hospital != null) {
            binding.tvCommunity.setText(hospital.getName());
            binding.tvCommunity.setTag(hospital.getId());
            // The package label is sent as-is in the medic_pack field.
            if (hospital.isSign()) {
                binding.tvPackage.setText("签约套餐");
            } else {
                binding.tvPackage.setText("普通套餐");
            }
            isCommunity = true;
        }

        binding.etPhone.setText(user.getPhone());
        // Seeds the flag from the prefilled number, because the watcher only fires on later edits.
        isPhone = !TextUtils.isEmpty(user.getPhone());
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here; the number's format is validated by
                // Tools.isMobile at submit time.
                isPhone = !TextUtils.isEmpty(s.toString());
                checkNextEnable();
            }
        });
    }

    /**
     * Called after every change to one of the four flags.
     */
    private void checkNextEnable() {
        if (isDate && isTime && isCommunity && isPhone) {
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.setEnabled(false);
        }
    }

    /**
     * Dispatches by view id; unknown ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.llDate:
                showDate();
                break;
            case R.id.llTime:
                showTime();
                break;
            case R.id.tvSubmit:
                collectInfo();
                break;
            default:
                break;
        }
    }

    private void showDate() {
        if (timePickerView == null) {
            // 最终的月份日期输出
            final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd(EEEE)", Locale.CHINA);
            // 用于时间判断
            final SimpleDateFormat sdfTime = new SimpleDateFormat("HHmm", Locale.CHINA);
            // 初始时间为当天 超过18:00时就是第二天
            Calendar start = Calendar.getInstance();
            // Compares the current time as an HHmm integer, e.g. 18:01 gives 1801 > 1800, so the
            // first bookable day is tomorrow; at exactly 18:00 today is still allowed.
            if (Integer.parseInt(sdfTime.format(System.currentTimeMillis())) > 1800) {
                start.add(Calendar.DATE, 1);
            }
            // 最大值28天
            Calendar end = Calendar.getInstance();
            // The upper bound is 28 days from now.
            end.add(Calendar.DATE, 28);
            //日期选取控件
            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // Only the second and third fields of the type array are true, so the wheel shows
                // month and day only.
                @Override
                public void onTimeSelect(Date date, View v) {
                    binding.tvDate.setText(sdf.format(date));
                    // The tag holds epoch milliseconds; showTime formats it and collectInfo casts
                    // it to long.
                    binding.tvDate.setTag(date.getTime());
                    // 日期改变,时间也要重新选择
                    isDate = true;
                    // The slot list depends on the date, so any earlier slot is cleared and submit
                    // is disabled again.
                    binding.tvTime.setText("");
                    isTime = false;
                    checkNextEnable();
                }
            }).setSubmitColor(Color.parseColor("#FFAE00")).setCancelColor(Color.parseColor("#333333"))
                    .setTitleText("体检日期").setType(new boolean[]{
                            false, true, true, false, false, false
                    }).setRangDate(start, end).build();
        }
        timePickerView.show();
    }

    private void showTime() {
        // The tag check guards the yyyyMMdd formatting below, which needs a date value.
        if (isDate && binding.tvDate.getTag() != null) {
            if (pickerView == null) {
                pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Guard in case a selection arrives before the list exists.
                        if (times == null) return;
                        binding.tvTime.setText(times.get(options1));
                        isTime = true;
                        checkNextEnable();
                    }
                }).setTitleText("体检时间段").setSubmitColor(Color.parseColor("#FFAE00"))
                        .setCancelColor(Color.parseColor("#333333")).build();
            }
            // The same list instance is refilled, then handed to the picker again below.
            if (times == null) {
                times = new ArrayList<>();
            } else {
                times.clear();
            }
            // 当日
            final SimpleDateFormat yyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // 当前时间段
            final SimpleDateFormat HHmm = new SimpleDateFormat("HHmm", Locale.CHINA);
            // Same-day test by comparing yyyyMMdd integers of now and the chosen date.
            if (Integer.parseInt(yyMMdd.format(System.currentTimeMillis())) == Integer.parseInt(yyMMdd.format(binding.tvDate.getTag()))) {
                //若当前选择的日期为今天则上下午至少有一个
                if (Integer.parseInt(HHmm.format(System.currentTimeMillis())) < 1200) {
                    times.add("上午 (09:00-12:00)");
                }
                times.add("下午 (14:00-18:00)");
            } else {
                times.add("上午 (09:00-12:00)");
                times.add("下午 (14:00-18:00)");
            }
            pickerView.setPicker(times);
            pickerView.show(binding.tvTime);
        } else {
            showToast("请先选择日期");
        }
    }

    /**
     * Only the hospital and phone format are rechecked; date and slot rely on the flags that
     * enabled the button.
     */
    private void collectInfo() {
        // 体检医院
        if (binding.tvCommunity.getTag() == null) {
            showToast("未选择体检医院");
            return;
        }

        // 手机号
        String phone = binding.etPhone.getText().toString();
        if (!Tools.isMobile(phone)) {
            showToast("请输入正确格式手机号");
            return;
        }

        // check验证都通过后采集数据
        ReserveCheckInfo info = new ReserveCheckInfo();
        // Casts from view tags set in init and showDate; a tag of another type throws
        // ClassCastException.
        info.setUserId((int) binding.tvName.getTag());
        info.setUserName(binding.tvName.getText().toString());
        info.setDate((long) binding.tvDate.getTag());
        info.setTime(binding.tvTime.getText().toString());
        info.setCommunityId((int) binding.tvCommunity.getTag());
        info.setPackages(binding.tvPackage.getText().toString());
        info.setPhone(phone);

        submit(info);
    }

    private void submit(ReserveCheckInfo info) {
        // Cancelling the loading dialog aborts the request through its tag.
        showLoading("预约提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("for_member_id", String.valueOf(info.getUserId()));
        params.put("for_member_name", info.getUserName());
        // The server receives seconds; integer division drops the milliseconds, e.g. 1700000000123
        // becomes 1700000000.
        params.put("visitdate", String.valueOf(info.getDate() / 1000));
        params.put("mark", info.getTime());
        params.put("hospital_id", String.valueOf(info.getCommunityId()));
        params.put("medic_pack", info.getPackages());
        params.put("phone", info.getPhone());

        // Signing headers are built from the same map sent as the form body, so both must use
        // identical values.
        OkGo.<String>post("https://resident.example/api/v1/postsignmedical").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject obj = new JSONObject(body);
                            // A code of "1" means the booking was accepted; any other code shows
                            // the server's msg text.
                            if ("1".equals(obj.getString("code"))) {
                                showSuccessDialog();
                            } else {
                                showToast(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON or lacks code or msg lands here.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接网络");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the loading dialog is always closed.
                        dismissLoading();
                    }
                });
    }

    private void showSuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Window attributes are adjusted after show(); without a window the dialog stays at
        // default size and gets no content.
        if (dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Docks the dialog to the bottom at full screen width.
        window.setGravity(Gravity.BOTTOM);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        DialogSuccessBinding bind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null, false);
        dialog.getWindow().setContentView(bind.getRoot());
        bind.tvHint.setText("预约成功");
        bind.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        // Touching outside does not close the dialog, so it closes through the button or back key;
        // either way the home tabs start first and the order list opens on top. This activity is
        // not finished here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(ReserveCheckActivity.this, BottomTabActivity.class));
                startActivity(new Intent(ReserveCheckActivity.this, MyOrderActivity.class));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch hides the keyboard and moves focus to the container, so the phone field
        // loses focus when tapping elsewhere.
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending booking request so its callbacks do not reach views of a destroyed
        // activity.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
