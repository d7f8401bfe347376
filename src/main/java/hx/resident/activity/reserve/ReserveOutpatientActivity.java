/*
 * Collects an outpatient reservation: who it is for, a contact phone, a visit date, a half-day
 * time slot, a community and a department. With no doctor passed in, the date comes from a
 * calendar picker and the community and department from a list fetched by getData() (or its cached
 * copy), and the next button hands a ReserveOutpatient to GoodDocotrReserveActivity. With a doctor
 * passed in, the community and department are fixed, dates come from the doctor's duty tables, and
 * the button posts the reservation directly through submit(). Each chosen value is kept in a
 * view's text and tag, and collectInfo() reads the tags back. Five flags record which fields are
 * filled, and checkNextEnable() turns them into the button state.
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
import hx.resident.activity.login.LoginActivity;
import hx.resident.activity.personal.MyOrderActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityReserveOutpatientBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.Community;
import hx.resident.entity.Department;
import hx.resident.entity.Doctor;
import hx.resident.entity.DutyTable;
import hx.resident.entity.ReserveOutpatient;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReserveOutpatientActivity extends BaseBindingActivity<ActivityReserveOutpatientBinding> {

    public static final String TAG = "ReserveOutpatientActivity";
    /**
     * Each flag turns true when its field holds a value. checkNextEnable() enables the next button
     * only when all five are true.
     */
    private boolean isPhone, isDate, isTime, isCommunity, isDepartment;
    /**
     * Built on first use by showTimes() and then reused. It is used only when no doctor was passed
     * in.
     */
    private TimePickerView timePickerView;

    /**
     * The doctor's duty tables, kept only if they are for today or later and still have a morning
     * or afternoon open. Stays null when no doctor was passed in.
     */
    private ArrayList<DutyTable> tables;
    /**
     * Slot labels offered for the chosen date. They are rebuilt on every date selection and stay
     * empty until a date is picked, unless the intent fixed the time.
     */
    private ArrayList<String> times;
    private ArrayList<User> users;//预约人列表
    private ArrayList<Community> communities;//医院列表
    private ArrayList<Department> departments;//科室列表
    /**
     * A single options picker serves every selection type. Its callback tells which field to fill
     * from the view that was passed to show().
     */
    private OptionsPickerView pickerView;//选项选择弹出器
    /**
     * Set from the "KEY" extra. When it is non-null the screen switches to the fixed-doctor,
     * direct-submit mode.
     */
    private Doctor doctor;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_reserve_outpatient;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Defaults to true. The consult-user row is then selectable and starts with the logged-in
        // user. When false, the user from the "user" extra is fixed and the row is disabled.
        boolean isChange = getIntent().getBooleanExtra("isChange", true);//是否可以更改预约人
        binding.llUser.setEnabled(isChange);
        if (isChange) {
            binding.ivUserRight.setVisibility(View.VISIBLE);
            // This call runs before the phone TextWatcher is attached. That is why setConsultUser
            // sets isPhone itself rather than relying on the watcher.
            setConsultUser(UserManager.getSPUser(this));
        } else {
            binding.ivUserRight.setVisibility(View.INVISIBLE);
            binding.tvName.setEnabled(false);
            User user = getIntent().getParcelableExtra("user");
            if (user == null) {
                binding.tvName.setText("未选择咨询人");
            } else {
                setConsultUser(user);
            }
        }

        // The last successful community response is cached, so the user and community pickers have
        // data before the network call returns. getData() later replaces this data.
        String reserveCommunity = SharedPrefsUtil.getValue(this, "Resident", "reserveCommunity", "");
        if (!TextUtils.isEmpty(reserveCommunity)) {
            parserCacheData(reserveCommunity);
        }

        // Created before any picker callback can run, because those callbacks call times.clear()
        // without a null check.
        times = new ArrayList<>();

        //检查跳转方式
        doctor = getIntent().getParcelableExtra("KEY");
        try {
            // A positive outpatient_date extra, in epoch milliseconds, fixes the date. The grey
            // text and the disabled row show that it can't be changed, and the tag keeps the
            // millis as a Long for collectInfo().
            long d = getIntent().getLongExtra("outpatient_date", 0);
            if (d > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd(EEEE)", Locale.CHINA);
                binding.tvDate.setText(sdf.format(d));
                binding.tvDate.setTag(d);
                isDate = true;
                binding.tvDate.setTextColor(0xFF999999);
                binding.llDate.setEnabled(false);
                checkNextEnable();
            }
            String t = getIntent().getStringExtra("outpatient_time");
            if (!TextUtils.isEmpty(t)) {
                binding.tvTime.setText(t);
                // Only the exact morning label gets tag "1". Any other text gets "2".
                binding.tvTime.setTag("上午 (09:00-12:00)".equals(t) ? "1" : "2");
                isTime = true;
                binding.tvTime.setTextColor(0xFF999999);
                binding.llTime.setEnabled(false);
                checkNextEnable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The duty-table filter compares dates as yyyyMMdd integers and times as HHmm integers.
        // Both formats grow with time, so a plain integer comparison orders them.
        if (doctor != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            int currentDate = Integer.parseInt(sdf.format(System.currentTimeMillis()));
            tables = new ArrayList<>();
            // Each table is changed in place on the doctor's own objects. For today at 13:05, 1305
            // > 1200 clears the morning. At exactly 12:00, 1200 is not greater than 1200, so the
            // morning stays. Past dates are skipped, and tables with neither half open are
            // dropped.
            for (DutyTable table : doctor.getDutyTables()) {
                int tableDate = Integer.parseInt(sdf.format(table.getTime()));
                if (currentDate > tableDate) continue;
                if (currentDate == tableDate) {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HHmm", Locale.CHINA);
                    int timeNow = Integer.parseInt(sdf1.format(System.currentTimeMillis()));
                    if (timeNow > 1200) {
                        table.setAm(false);
                    }
                    if (timeNow > 1800) {
                        table.setPm(false);
                    }
                }
                if (table.isAm() || table.isPm()) {
                    tables.add(table);
                }
            }
            // Community and department come from the doctor and are locked. Their tags hold the
            // ids that collectInfo() casts and sends.
            binding.tvCommunity.setText(doctor.getCommunity());
            binding.tvCommunity.setTag(doctor.getCommunityId());
            binding.tvCommunity.setTextColor(0xFF999999);
            binding.llCommunity.setEnabled(false);
            isCommunity = true;
            binding.tvDepartment.setText(doctor.getDepartment());
            binding.tvDepartment.setTag(doctor.getDepartmentId());
            binding.tvDepartment.setTextColor(0xFF999999);
            binding.llDepartment.setEnabled(false);
            isDepartment = true;
            // This path submits straight away instead of going to another screen, so the button
            // label changes.
            binding.tvNext.setText("提交预约");
            // Community and department are now set, but the button still waits for date, time and
            // phone.
            checkNextEnable();
        }

        //监听手机号码输入框
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here. The mobile-number format is checked when the
                // button is pressed, in collectInfo() via Tools.isMobile.
                if (TextUtils.isEmpty(s.toString())) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
                checkNextEnable();
            }
        });

        // Runs after the cache has been parsed, so a successful response clears the cached lists
        // and refills them.
        getData();

    }

    /**
     * 解析缓存数据
     */
    private void parserCacheData(String json) {
        // Reads the same shape that getData() stores: code "1", data.faminfos as users, and
        // data.infos as communities, each with an org and its depts. It uses getInt and getString,
        // so a missing key throws, and the lists keep whatever entries were added before the
        // failure.
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            if ("1".equals(jsonObject1.getString("code"))) {
                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                // The lists are created only if null and otherwise appended to. The only call is
                // in init, before getData(), so they start out null there.
                if (users == null) {
                    users = new ArrayList<>();
                }
                JSONArray jsonArray0 = jsonObject2.getJSONArray("faminfos");
                for (int j = 0; j < jsonArray0.length(); j++) {
                    JSONObject jsonObject3 = jsonArray0.getJSONObject(j);
                    User user = new User();
                    user.setId(jsonObject3.getInt("id"));
                    user.setName(jsonObject3.getString("name"));
                    user.setPhone(jsonObject3.getString("phone"));
                    users.add(user);
                }
                if (communities == null) {
                    communities = new ArrayList<>();
                }
                JSONArray jsonArray1 = jsonObject2.getJSONArray("infos");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject3 = jsonArray1.getJSONObject(j);
                    Community community = new Community();
                    community.setId(jsonObject3.getJSONObject("org").getInt("id"));
                    community.setName(jsonObject3.getJSONObject("org").getString("title"));
                    JSONArray jsonArray2 = jsonObject3.getJSONArray("depts");
                    for (int k = 0; k < jsonArray2.length(); k++) {
                        JSONObject jsonObject4 = jsonArray2.getJSONObject(k);
                        Department department = new Department();
                        department.setId(jsonObject4.getJSONObject("dept").getInt("id"));
                        department.setName(jsonObject4.getJSONObject("dept").getString("d_name"));
                        community.getDepartments().add(department);
                    }
                    communities.add(community);
                }
            }
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Fills the name, keeps the user id as the name tag (read by collectInfo() and checked for
     * null there), and fills the phone. Once the TextWatcher is attached, setting the phone text
     * also triggers it.
     */
    private void setConsultUser(User user) {
        if (user == null) {
            return;
        }
        binding.tvName.setText(user.getName());
        binding.tvName.setTag(user.getId());
        binding.etPhone.setText(user.getPhone());
        isPhone = !TextUtils.isEmpty(user.getPhone());
        // Moves focus off the phone field so it does not keep the cursor after being filled.
        binding.linearLayout.requestFocus();
    }

    /**
     * 获得数据
     */
    private void getData() {
        // The request carries signed headers and the TAG tag, so onDestroy() and the submit
        // loading dialog can cancel it.
        OkGo.<String>get("https://api.example/api/v1/getcommuninfos").tag(TAG).headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    if ("1".equals(jsonObject1.getString("code"))) {
                        // The raw response is cached only when code is "1", so parserCacheData()
                        // always sees a successful payload on later visits.
                        SharedPrefsUtil.putValue(ReserveOutpatientActivity.this, "Resident", "reserveCommunity", response);
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        // Existing lists are cleared rather than replaced. The cached entries
                        // added in init are dropped before the fresh ones are added.
                        if (users == null) {
                            users = new ArrayList<>();
                        } else {
                            users.clear();
                        }
                        JSONArray jsonArray0 = jsonObject2.getJSONArray("faminfos");
                        for (int j = 0; j < jsonArray0.length(); j++) {
                            JSONObject jsonObject3 = jsonArray0.getJSONObject(j);
                            User user = new User();
                            user.setId(jsonObject3.getInt("id"));
                            user.setName(jsonObject3.getString("name"));
                            user.setPhone(jsonObject3.getString("phone"));
                            users.add(user);
                        }
                        if (communities == null) {
                            communities = new ArrayList<>();
                        } else {
                            communities.clear();
                        }
                        JSONArray jsonArray1 = jsonObject2.getJSONArray("infos");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject3 = jsonArray1.getJSONObject(j);
                            Community community = new Community();
                            // Unlike the cache parser, missing org or dept fields here fall back
                            // to 0 or an empty string, where the cache parser would stop.
                            community.setId(jsonObject3.getJSONObject("org").optInt("id", 0));
                            community.setName(jsonObject3.getJSONObject("org").optString("title", ""));
                            JSONArray jsonArray2 = jsonObject3.getJSONArray("depts");
                            for (int k = 0; k < jsonArray2.length(); k++) {
                                JSONObject jsonObject4 = jsonArray2.getJSONObject(k);
                                Department community1 = new Department();
                                community1.setId(jsonObject4.getJSONObject("dept").optInt("id"));
                                community1.setName(jsonObject4.getJSONObject("dept").optString("d_name"));
                                community.getDepartments().add(community1);
                            }
                            communities.add(community);
                        }
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    // On a parse failure, and likewise in onError, a list that is still null
                    // becomes empty. The pickers then show the no-data text instead of the loading
                    // text. If code is not "1", the lists stay as they were.
                    if (users == null) {
                        users = new ArrayList<>();
                    }
                    if (communities == null) {
                        communities = new ArrayList<>();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (users == null) {
                    users = new ArrayList<>();
                }
                if (communities == null) {
                    communities = new ArrayList<>();
                }
            }
        });
    }

    /**
     * 检查下一步按钮能否点击
     */
    private void checkNextEnable() {
        // All five flags are required. No field on its own can enable the button.
        if (isDate && isTime && isCommunity && isDepartment && isPhone) {
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setEnabled(false);
        }
    }

    /**
     * 监听方法
     */
    public void onClick(View view) {
        // Each selectable row goes to the matching picker. The date row goes through showTimes(),
        // which chooses between the calendar picker and the duty-table list.
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvNext:
                collectInfo();
                break;
            case R.id.llCommunity:
                showOptions(SELECT_COMMUNITY);
                break;
            case R.id.llDate:
                showTimes();
                break;
            case R.id.llTime:
                showOptions(SELECT_TIME);
                break;
            case R.id.llUser:
                showOptions(SELECT_USER);
                break;
            case R.id.llDepartment:
                showOptions(SELECT_DEPARTMENT);
                break;
        }
    }

    /**
     * Without a doctor, any date in a window is allowed through a calendar picker. With a doctor,
     * only the filtered duty tables are offered.
     */
    private void showTimes() {
        if (doctor == null) {
            // The current time is read once, when the picker is built. The date range and today's
            // slot list keep reflecting the moment the picker was first opened.
            if (timePickerView == null) {
                final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd(EEEE)", Locale.CHINA);
                final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                SimpleDateFormat sdf1 = new SimpleDateFormat("HHmm", Locale.CHINA);
                final int currentTime = Integer.parseInt(sdf1.format(System.currentTimeMillis()));
                Calendar startDate = Calendar.getInstance();
                // After 18:00, for example 1830 > 1800, the picker starts from tomorrow.
                if (currentTime > 1800) {
                    startDate.add(Calendar.DATE, 1);
                }
                Calendar endDate = Calendar.getInstance();
                // The range ends 28 days after today.
                endDate.add(Calendar.DATE, 28);
                // Choosing a date clears any chosen time and rebuilds the slot list, so a slot
                // valid for the old date can't carry over.
                timePickerView = new TimePickerBuilder(ReserveOutpatientActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        binding.tvDate.setText(sdf.format(date));
                        binding.tvDate.setTag(date.getTime());
                        isDate = true;

                        binding.tvTime.setText("");
                        binding.tvTime.setTag(null);
                        isTime = false;

                        times.clear();
                        // For today, the morning slot is offered only before noon (1159 < 1200
                        // keeps it, 1200 drops it). The afternoon slot is always added.
                        if (Integer.parseInt(sdfDate.format(System.currentTimeMillis()))
                                == Integer.parseInt(sdfDate.format(date))) {
                            if (currentTime < 1200) {
                                times.add("上午 (09:00-12:00)");
                            }
                            times.add("下午 (14:00-18:00)");
                        } else {
                            times.add("上午 (09:00-12:00)");
                            times.add("下午 (14:00-18:00)");
                        }

                        checkNextEnable();
                    }
                }).setSubmitColor(Color.parseColor("#FFAE00")).setCancelColor(Color.parseColor("#333333"))
                        .setTitleText("门诊日期")
                        .setType(new boolean[]{false, true, true, false, false, false})
                        .setRangDate(startDate, endDate)
                        .build();
            }
            timePickerView.show();
        } else {
            showOptions(SELECT_OUTPATIENT_DATE);
        }
    }

    /**
     * The type values passed to showOptions(). They decide which list and title are loaded into
     * the shared picker.
     */
    private final static int SELECT_USER = 1, SELECT_TIME = 2, SELECT_COMMUNITY = 3,
            SELECT_DEPARTMENT = 4, SELECT_OUTPATIENT_DATE = 5;

    /**
     * The picker is built once. Each call loads a list and title and then shows it anchored to a
     * field view, whose id the callback switches on.
     */
    private void showOptions(int type) {
        if (pickerView == null) {
            final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd(EEEE)", Locale.CHINA);
            pickerView = new OptionsPickerBuilder(ReserveOutpatientActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // No field view means the picker was not opened through show(view), so there
                    // is nothing to fill.
                    if (v == null) {
                        return;
                    }
                    switch (v.getId()) {
                        case R.id.tvCommunity:
                            // A null or empty list means the picker showed a placeholder string,
                            // so the selected index does not point at a real community.
                            if (communities == null || communities.size() == 0) {
                                return;
                            }
                            binding.tvCommunity.setText(communities.get(options1).getName());
                            binding.tvCommunity.setTag(communities.get(options1).getId());
                            isCommunity = true;
                            // The department list now belongs to the chosen community. Any
                            // department picked before is cleared because it may not exist there.
                            departments = communities.get(options1).getDepartments();
                            binding.tvDepartment.setText("");
                            binding.tvDepartment.setTag(null);
                            isDepartment = false;
                            checkNextEnable();
                            break;
                        case R.id.tvDate:
                            // Index options1 lines up with tables because setPicker(tables) loaded
                            // the same list. The time is reset, and the slots are rebuilt from
                            // that table's am and pm flags.
                            binding.tvDate.setText(sdf.format(tables.get(options1).getTime()));
                            binding.tvDate.setTag(tables.get(options1).getTime());
                            isDate = true;

                            binding.tvTime.setText("");
                            binding.tvTime.setTag(null);
                            isTime = false;

                            times.clear();
                            if (tables.get(options1).isAm()) {
                                times.add("上午 (09:00-12:00)");
                            }
                            if (tables.get(options1).isPm()) {
                                times.add("下午 (14:00-18:00)");
                            }
                            checkNextEnable();
                            break;
                        case R.id.tvTime:
                            // times can be empty if no date has been chosen yet. Selecting the
                            // time then does nothing.
                            if (times == null || times.size() == 0) {
                                return;
                            }
                            binding.tvTime.setText(times.get(options1));
                            binding.tvTime.setTag("上午 (09:00-12:00)".equals(times.get(options1)) ? "1" : "2");
                            isTime = true;
                            checkNextEnable();
                            break;
                        case R.id.tvName:
                            if (users == null || users.size() == 0) {
                                return;
                            }
                            setConsultUser(users.get(options1));
                            break;
                        case R.id.tvDepartment:
                            if (departments == null || departments.size() == 0) {
                                return;
                            }
                            binding.tvDepartment.setText(departments.get(options1).getName());
                            binding.tvDepartment.setTag(departments.get(options1).getId());
                            isDepartment = true;
                            checkNextEnable();
                            break;
                    }
                }
            }).setSubmitColor(Color.parseColor("#FFAE00")).setCancelColor(Color.parseColor("#333333"))
                    .build();
        }
        // A null list shows a loading placeholder and an empty list shows a no-data placeholder.
        // The callback's guards check the same conditions, so confirming a placeholder changes
        // nothing.
        switch (type) {
            case SELECT_COMMUNITY:
                if (communities == null) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("数据加载中...");
                    pickerView.setPicker(strings);
                } else if (communities.size() == 0) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("暂无数据");
                    pickerView.setPicker(strings);
                } else {
                    pickerView.setPicker(communities);
                }
                pickerView.setTitleText("门诊医院");
                pickerView.show(binding.tvCommunity);
                break;
            case SELECT_USER:
                if (users == null) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("家人数据加载中...");
                    pickerView.setPicker(strings);
                } else if (users.size() == 0) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("暂无家人");
                    pickerView.setPicker(strings);
                } else {
                    pickerView.setPicker(users);
                }
                pickerView.setTitleText("预约人");
                pickerView.show(binding.tvName);
                break;
            case SELECT_TIME:
                // The times list is shown as it is and may be empty. The tvTime branch of the
                // callback then ignores the selection.
                pickerView.setPicker(times);
                pickerView.setTitleText("门诊时间段");
                pickerView.show(binding.tvTime);
                break;
            case SELECT_DEPARTMENT:
                // The department list depends on the chosen community, so a community must be
                // picked first. Its tag is null until then.
                if (binding.tvCommunity.getTag() == null) {
                    showToast("请先选择门诊医院");
                    return;
                }
                if (departments == null || departments.size() == 0) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("暂无数据");
                    pickerView.setPicker(strings);
                } else {
                    pickerView.setPicker(departments);
                }
                pickerView.setTitleText("科室");
                pickerView.show(binding.tvDepartment);
                break;
            case SELECT_OUTPATIENT_DATE:
                // With a doctor, dates can come only from duty tables. If none survived the
                // filter, the picker is not shown.
                if (tables == null || tables.size() == 0) {
                    showToast("医生暂无排班信息");
                    return;
                }
                pickerView.setTitleText("门诊日期");
                pickerView.setPicker(tables);
                pickerView.show(binding.tvDate);
                break;
        }
    }

    /**
     * 维护预约信息
     */
    private void collectInfo() {
        // An unauthenticated user is sent to login, and nothing is kept or submitted.
        if (!UserManager.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The name tag is the user id and is null when no user was set, for example when the
        // "user" extra was missing.
        if (binding.tvName.getTag() == null) {
            showToast("未选择预约人");
            return;
        }
        String phone = binding.etPhone.getText().toString();
        if (Tools.isMobile(phone)) {
            ReserveOutpatient outpatient = new ReserveOutpatient();
            // These casts expect the tags to hold Integer ids and a Long date, as stored by the
            // selection code. The date, community and department tags are set because the button
            // is enabled only after those fields are filled.
            outpatient.setUserId((Integer) binding.tvName.getTag());
            outpatient.setUserName(binding.tvName.getText().toString());
            outpatient.setDate((Long) binding.tvDate.getTag());
            outpatient.setTime(binding.tvTime.getText().toString());
            outpatient.setCommunityId((Integer) binding.tvCommunity.getTag());
            outpatient.setDepartmentId((Integer) binding.tvDepartment.getTag());
            outpatient.setPhone(phone);
            // Without a doctor the reservation continues on the next screen. With one it is posted
            // here.
            if (doctor == null) {
                startActivity(new Intent(this, GoodDocotrReserveActivity.class).putExtra("KEY", outpatient));
            } else {
                outpatient.setDoctor(doctor);
                submit(outpatient);
            }
            LogUtils.i("预约信息==================》 " + outpatient.toString());
        } else {
            showToast("请输入正确格式手机号");
        }
    }

    /**
     * 提交预约
     */
    private void submit(ReserveOutpatient outpatient) {
        // Cancelling the loading dialog cancels every request tagged TAG, including getData() if
        // it is still running.
        showLoading("预约提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // The server receives the slot's label text as mark, not the "1" or "2" tag. user_id
        // carries the doctor's id.
        Map<String, String> params = new HashMap<>();
        params.put("for_member_id", String.valueOf(outpatient.getUserId()));
        params.put("for_member_name", outpatient.getUserName());
        // Milliseconds become seconds by integer division, for example 1700000000123 becomes
        // 1700000000.
        params.put("visitdate", String.valueOf(outpatient.getDate() / 1000));
        params.put("mark", outpatient.getTime());
        params.put("community_id", String.valueOf(outpatient.getCommunityId()));
        params.put("dept_id", String.valueOf(outpatient.getDepartmentId()));
        params.put("phone", outpatient.getPhone());
        params.put("user_id", String.valueOf(outpatient.getDoctor().getId()));
        // The same params map goes into both the signature headers and the form body, so both are
        // built from the same values.
        OkGo.<String>post("https://api.example/api/v1/postsigninfo").tag(TAG).headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code "1" means success. Any other code shows the server's msg field.
                    if ("1".equals(jsonObject.getString("code"))) {
                        showSuccessDialog();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("无法连接网络");
            }

            // Runs after both success and error, so the loading dialog is always dismissed.
            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    /**
     * 弹出预约成功框
     */
    private void showSuccessDialog() {
        // The dialog can't be closed by touching outside it. Closing it happens through the
        // confirm button, which leads to dismissal.
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if (null == dialog.getWindow()) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Shown at the bottom of the screen, full width, with height set by its content.
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        DialogSuccessBinding databind = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_success, null, false);
        dialog.getWindow().setContentView(databind.getRoot());
        databind.tvHint.setText("预约成功");
        databind.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Any dismissal opens the tab screen and then the orders screen on top of it. This
        // activity is not finished here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(ReserveOutpatientActivity.this, BottomTabActivity.class));
                startActivity(new Intent(ReserveOutpatientActivity.this, MyOrderActivity.class));
            }
        });
    }

    /**
     * Every touch first gives Tools.closeInputMethod a chance to hide the keyboard and moves focus
     * to the container, then the event is dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancelling requests tagged TAG before teardown stops pending callbacks from writing to
        // the binding or lists after destruction.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
