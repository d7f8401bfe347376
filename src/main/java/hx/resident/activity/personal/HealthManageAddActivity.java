/*
 * Collects and submits one health reading (weight, blood sugar, or blood pressure) and shows only
 * the form chosen by the "id" intent extra. initView fills that form in one of two modes. If a
 * "value" extra is present it pre-loads an existing record to edit; otherwise it starts a new
 * record dated now. The shared fields id, dateAdd, Hid and type_id link the form, the date and
 * period pickers and the save handler. The save handler validates the visible form, then calls an
 * add method or an edit method, each of which posts a signed OkGo request and finishes the screen
 * when the reply's code is "1".
 */
package hx.resident.activity.personal;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import butterknife.BindView;
import hx.resident.R;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthManageAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag attached to every request below, so the loading dialog's cancel listener can cancel all
     * in-flight saves with one cancelTag call.
     */
    private static final String TAG = "HealthManageAddActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.add_weight)
    LinearLayout addWeight;
    @BindView(R.id.add_sugar)
    LinearLayout addSugar;
    @BindView(R.id.add_pressure)
    LinearLayout addPressure;
    @BindView(R.id.add_weight_rl)
    RelativeLayout addWeightRl;
    @BindView(R.id.add_sugar_rl)
    RelativeLayout addSugarRl;
    @BindView(R.id.add_pressure_rl)
    RelativeLayout addPressureRl;
    @BindView(R.id.add_weight_et)
    EditText addWeightEt;
    @BindView(R.id.add_weight_tv)
    TextView addWeightTv;
    @BindView(R.id.manage_add_iv)
    ImageView manageAddIv;
    @BindView(R.id.add_sugar_et)
    EditText addSugarEt;
    @BindView(R.id.add_sugar_time)
    TextView addSugarTime;
    @BindView(R.id.manage_add_iv2)
    ImageView manageAddIv2;
    @BindView(R.id.add_sugar_tv)
    TextView addSugarTv;
    @BindView(R.id.sugar_time)
    RelativeLayout sugarTime;
    @BindView(R.id.pressure_min)
    EditText pressureMin;
    @BindView(R.id.pressure_max)
    EditText pressureMax;
    @BindView(R.id.pressure_xinLv)
    EditText pressureXinLv;
    @BindView(R.id.add_pressure_time)
    TextView addPressureTime;
    @BindView(R.id.manage_add_iv3)
    ImageView manageAddIv3;
    @BindView(R.id.add_save)
    TextView addSave;
    @BindView(R.id.manage_add_iv5)
    ImageView manageAddIv5;
    /**
     * id picks the form ("1", "9", anything else) in every switch; dateAdd is the measurement date
     * as whole seconds since the epoch in string form; Hid is set only in edit mode and is sent as
     * "rid" to the rewRite endpoint.
     */
    private String id, dateAdd, Hid;
    /**
     * Built lazily on the first showOptions call and reused after that.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Period labels in picker order; a chosen index plus 2 becomes the period code, so index 0
     * gives 2 and index 6 gives 8.
     */
    private ArrayList<String> times;
    /**
     * One date picker shared by all three forms; its callback routes the chosen date by id.
     */
    private TimePickerView timePickerView;
    /**
     * Sugar period code (2 to 8); set from the "type" extra when editing or from the options
     * picker, and sent as "rlx" by saveSugar.
     */
    private int type_id;

    /**
     * Configures the status bar through ImmersionBar with a white background and dark text, and
     * enables keyboard handling so the input fields can adjust when the keyboard shows.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardEnable(true, 34);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_manage_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // Required: the switch statements below throw NullPointerException on a null String, so
        // the launching intent must carry this extra.
        id = getIntent().getStringExtra("id");
        // Keeps weight input to at most two decimal places, turns a lone dot into "0.", and
        // removes a leading zero that is not followed by a dot. Each setText fires this watcher
        // again with the corrected text.
        addWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot; for "12.345" that is 6 - 1 - 2 = 3 > 2, so
                    // the text is cut to indexOf(".") + 3 = 5 characters, "12.34", and the cursor
                    // moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        addWeightEt.setText(s);
                        addWeightEt.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot, so Double.parseDouble at
                // save time gets a number string.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    addWeightEt.setText(s);
                    addWeightEt.setSelection(2);
                }

                // "05" becomes "0", but "0.5" is kept because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        addWeightEt.setText(s.subSequence(0, 1));
                        addWeightEt.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rules as the weight watcher, but with one decimal place: "5.67" gives 5 - 1 - 1 = 3
        // > 1 and is cut to "5.6".
        addSugarEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 删除“.”后面超过1位后的数据
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 1);
                        addSugarEt.setText(s);
                        addSugarEt.setSelection(s.length());
                    }
                }
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    addSugarEt.setText(s);
                    addSugarEt.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        addSugarEt.setText(s.subSequence(0, 1));
                        addSugarEt.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The date pattern shared by the display text and the parsing of the "time" extra; a
        // parsed date yields midnight of that day in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        // String switch matching is by label, not by order, so "9" still reaches its own case even
        // though default comes before it; default catches every id other than "1" and "9" and
        // shows the sugar form.
        switch (id) {
            case "1"://体重
                addWeight.setVisibility(View.VISIBLE);
                // A non-null "value" extra means edit mode; the same check in the save handler
                // picks the edit method over the add method.
                if (getIntent().getStringExtra("value") != null) {
                    Hid = getIntent().getStringExtra("hid");
                    LogUtils.e(getIntent().getStringExtra("value") + ":" + getIntent().getStringExtra("time"));
                    addWeightEt.setText(getIntent().getStringExtra("value"));
                    addWeightTv.setText(getIntent().getStringExtra("time"));
                    try {
                        // Converts milliseconds to seconds. If "time" does not match the pattern,
                        // dateAdd stays null and the save handler stops with the choose-date
                        // prompt.
                        dateAdd = String.valueOf(formatter.parse(getIntent().getStringExtra("time")).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // New record: defaults the date to now, in seconds, and shows today's date.
                    long time = System.currentTimeMillis();
                    dateAdd = String.valueOf(time / 1000);
                    addWeightTv.setText(formatter.format(time));
                }
                break;
            default://血糖
                addSugar.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("value") != null) {
                    Hid = getIntent().getStringExtra("hid");
                    LogUtils.e(getIntent().getStringExtra("value") + ":" + getIntent().getStringExtra("time"));
                    addSugarEt.setText(getIntent().getStringExtra("value"));
                    addSugarTime.setText(getIntent().getStringExtra("time"));
                    try {
                        dateAdd = String.valueOf(formatter.parse(getIntent().getStringExtra("time")).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The "type" extra must be a decimal integer string, or parseInt throws.
                    // Values 2 to 8 set the matching label; any other value leaves the label
                    // unchanged.
                    type_id = Integer.parseInt(getIntent().getStringExtra("type"));
                    if (type_id == 2) {
                        addSugarTv.setText("早餐前");
                    } else if (type_id == 3) {
                        addSugarTv.setText("早餐后");
                    } else if (type_id == 4) {
                        addSugarTv.setText("中餐前");
                    } else if (type_id == 5) {
                        addSugarTv.setText("中餐后");
                    } else if (type_id == 6) {
                        addSugarTv.setText("晚餐前");
                    } else if (type_id == 7) {
                        addSugarTv.setText("晚餐后");
                    } else if (type_id == 8) {
                        addSugarTv.setText("睡前");
                    }
                    // The tag marks that a period has been chosen, and the save check relies on
                    // it. A code of 0 or less leaves the tag null, so the user must pick a period
                    // before saving.
                    if (type_id > 0) {
                        addSugarTv.setTag(type_id);
                    }
                } else {
                    long time = System.currentTimeMillis();
                    dateAdd = String.valueOf(time / 1000);
                    addSugarTime.setText(formatter.format(time));
                }
                break;
            case "9"://血压
                addPressure.setVisibility(View.VISIBLE);
                // In pressure edit mode the "value" extra is the heart rate; "max" fills the
                // systolic field and "min" the diastolic field.
                if (getIntent().getStringExtra("value") != null) {
                    Hid = getIntent().getStringExtra("hid");
                    pressureXinLv.setText(getIntent().getStringExtra("value"));
                    addPressureTime.setText(getIntent().getStringExtra("time"));
                    try {
                        dateAdd = String.valueOf(formatter.parse(getIntent().getStringExtra("time")).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    pressureMax.setText(getIntent().getStringExtra("max"));
                    pressureMin.setText(getIntent().getStringExtra("min"));
                } else {
                    long time = System.currentTimeMillis();
                    dateAdd = String.valueOf(time / 1000);
                    addPressureTime.setText(formatter.format(time));
                }
                break;
        }
        // Checks the visible form in a fixed order and shows the first prompt that fails, then
        // sends the record as an add or an edit.
        addSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (id) {
                    case "1"://体重
                        if (TextUtils.isEmpty(addWeightEt.getText().toString())) {
                            showToast("请输入体重");
                            return;
                        }
                        if (TextUtils.isEmpty(dateAdd)) {
                            showToast("请选择日期");
                            return;
                        }
                        // Accepts weights from 0.11 to 500 inclusive; "0" or "0." parse to 0.0 and
                        // are rejected here.
                        if (!(Double.parseDouble(addWeightEt.getText().toString()) <= 500 && Double.parseDouble(addWeightEt.getText().toString()) >= 0.11)) {
                            showToast("请填写正确的体重");
                            return;
                        }
                        // Same mode test as initView: with no "value" extra the record is added,
                        // otherwise the record Hid is rewritten.
                        if (getIntent().getStringExtra("value")==null){
                            getWeight();
                        }else{
                            saveWeight();
                        }
                        break;
                    default://血糖
                        if (TextUtils.isEmpty(addSugarEt.getText().toString())) {
                            showToast("请输入血糖");
                            return;
                        }
                        if (TextUtils.isEmpty(dateAdd)) {
                            showToast("请选择日期");
                            return;
                        }
                        // A null tag means no period is set, either from the picker or from a
                        // valid "type" extra.
                        if (addSugarTv.getTag() == null) {
                            showToast("请选择时段");
                            return;
                        }
                        // Only a lower bound applies to sugar; any value of 0.01 or more passes.
                        if (!(Double.parseDouble(addSugarEt.getText().toString()) >= 0.01)) {
                            showToast("请填写正确的血糖值");
                            return;
                        }
                        if (getIntent().getStringExtra("value")==null){
                            getSugar();
                        }else{
                            saveSugar();
                        }
                        break;
                    case "9"://血压
                        // Pressure fields are only checked for being non-empty; no numeric range
                        // is applied.
                        if (TextUtils.isEmpty(pressureMin.getText().toString())) {
                            showToast("请输入舒张压");
                            return;
                        }
                        if (TextUtils.isEmpty(pressureMax.getText().toString())) {
                            showToast("请输入收缩压");
                            return;
                        }
                        if (TextUtils.isEmpty(pressureXinLv.getText().toString())) {
                            showToast("请输入心率");
                            return;
                        }
                        if (TextUtils.isEmpty(dateAdd)) {
                            showToast("请选择日期");
                            return;
                        }
                        if (getIntent().getStringExtra("value")==null){
                            getPressur();
                        }else{
                            savePressur();
                        }
                        break;
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three date rows and the sugar period row go to onClick below.
        addWeightRl.setOnClickListener(this);
        addSugarRl.setOnClickListener(this);
        addPressureRl.setOnClickListener(this);
        sugarTime.setOnClickListener(this);

        // Built before any picker is shown; showOptions passes this list each time it opens.
        times = new ArrayList<>();
        times.add("早餐前");
        times.add("早餐后");
        times.add("午餐前");
        times.add("午餐后");
        times.add("晚餐前");
        times.add("晚餐后");
        times.add("睡前");
        // Builds timePickerView here, because the date rows' click handler calls show() on it
        // without a null check.
        updateTime();
    }

    /**
     * Builds the date picker once. On selection it stores the date as seconds in dateAdd and
     * writes the formatted date into the date label of the form that id selects.
     */
    private void updateTime() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows only year, month and day, so the stored seconds come from
                // whatever time of day the picker's Date holds.
                dateAdd = String.valueOf(date.getTime() / 1000);
                switch (id) {
                    case "1":
                        addWeightTv.setText(sdfDate.format(date));
                        break;
                    default:
                        addSugarTime.setText(sdfDate.format(date));
                        break;
                    case "9":
                        addPressureTime.setText(sdfDate.format(date));
                        break;
                }
            }
        }).setTitleText("测量日期")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Adds a new weight record. The loading dialog can be cancelled, which cancels the request by
     * TAG; onFinish closes the dialog after either success or error.
     */
    private void getWeight() {
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // The map is passed to both createSignHeaders and params(), so the headers and the body
        // are built from the same entries.
        final Map<String, String> params = new HashMap<>();
        params.put("cstime", dateAdd);
        params.put("weight", addWeightEt.getText().toString());
        OkGo.<String>post("https://sq.health-records.example/api/v1/weightAdd").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    // Only a "code" of "1" counts as success; any other code shows the server's
                    // "msg" text and keeps the screen open for another try.
                    if ("1".equals(object.getString("code"))) {
                        showToast("保存成功");
                        // Sets two boolean flags in the "Resident" preferences before finishing;
                        // the success branch of each of the six save methods writes the same pair.
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeight", true);
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeightManager", true);
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            // Called when the request itself fails, as opposed to a reply with a non-success code.
            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

            // Runs after success or error, so the loading dialog is always dismissed.
            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }
    /**
     * Edits an existing weight record through the rewRite endpoint, sending Hid as the record id
     * and "1" as "rlx", the same value as the weight id.
     */
    private void saveWeight() {
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        final Map<String, String> params = new HashMap<>();
        // Hid comes from the "hid" extra and is set only when a "value" extra was present, which
        // is the only case that reaches this method.
        params.put("rid", Hid);
        params.put("rlx", "1");
        params.put("cstime", dateAdd);
        params.put("weight", addWeightEt.getText().toString());
        OkGo.<String>post("https://sq.health-records.example/api/v1/rewRite").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("1".equals(object.getString("code"))) {
                        showToast("修改成功");
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeight", true);
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeightManager", true);
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    /**
     * Adds a new blood pressure record with systolic, diastolic, heart rate and date; the flow
     * matches getWeight.
     */
    private void getPressur() {
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        final Map<String, String> params = new HashMap<>();
        // "ssy" takes the field labelled systolic (pressureMax) and "szy" the field labelled
        // diastolic (pressureMin).
        params.put("ssy", pressureMax.getText().toString());
        params.put("szy", pressureMin.getText().toString());
        params.put("xinl", pressureXinLv.getText().toString());
        params.put("cstime", dateAdd);
        OkGo.<String>post("https://sq.health-records.example/api/v1/sugnbAdd").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("1".equals(object.getString("code"))) {
                        showToast("保存成功");
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeight", true);
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeightManager", true);
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }
    /**
     * Edits a blood pressure record through the rewRite endpoint, using "9" as "rlx", the same
     * value as the pressure id.
     */
    private void savePressur() {
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        final Map<String, String> params = new HashMap<>();
        params.put("rid", Hid);
        params.put("rlx", "9");

        params.put("ssy", pressureMax.getText().toString());
        params.put("szy", pressureMin.getText().toString());
        params.put("xinl", pressureXinLv.getText().toString());
        params.put("cstime", dateAdd);
        OkGo.<String>post("https://sq.health-records.example/api/v1/rewRite").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("1".equals(object.getString("code"))) {
                        showToast("修改成功");
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeight", true);
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeightManager", true);
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }
    /**
     * 新增血糖记录
     */
    private void getSugar() {
        // Same cancellable loading pattern as the other save methods; cancelling stops every
        // request tagged TAG.
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        final Map<String, String> params = new HashMap<>();
        params.put("xtz", addSugarEt.getText().toString());
        // The tag is an Integer, from 2 to 8, so the string concatenation sends for example "2"
        // for the first period.
        params.put("sjd", addSugarTv.getTag() + "");
        params.put("cstime", dateAdd);
        OkGo.<String>post("https://sq.health-records.example/api/v1/bloodAdd").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("1".equals(object.getString("code"))) {
                        showToast("保存成功");
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeight", true);
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeightManager", true);
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }
    /**
     * Edits a sugar record through the rewRite endpoint. Unlike the weight and pressure edits,
     * "rlx" carries the period code rather than the form id.
     */
    private void saveSugar() {
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        final Map<String, String> params = new HashMap<>();
        params.put("rid", Hid);
        // type_id holds the current period, whether loaded from the "type" extra or chosen again
        // in the picker.
        params.put("rlx", type_id + "");
        params.put("xtz", addSugarEt.getText().toString());
        params.put("cstime", dateAdd);
        OkGo.<String>post("https://sq.health-records.example/api/v1/rewRite").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("1".equals(object.getString("code"))) {
                        showToast("修改成功");
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeight", true);
                        SharedPrefsUtil.putValue(HealthManageAddActivity.this, "Resident", "isWeightManager", true);
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    /**
     * Routes row clicks: each date row opens the shared date picker, and the period row opens the
     * options picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_weight_rl:
                timePickerView.show();
                break;
            case R.id.add_sugar_rl:
                timePickerView.show();
                break;
            case R.id.add_pressure_rl:
                timePickerView.show();
                break;
            case R.id.sugar_time:
                showOptions();
                break;
        }
    }

    /**
     * Shows the sugar period picker anchored to the period row; a selection stores both the label
     * and the code.
     */
    private void showOptions() {
        // Built only once; later calls reuse it and refresh only its data and title.
        if (pickerView == null) {
            //条件选择器
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (v == null) {
                        return;
                    }
                    // The view handed to show(sugarTime) comes back as v, so this id match is how
                    // the choice reaches the period label; a null v is ignored above.
                    switch (v.getId()) {
                        case R.id.sugar_time:
                            addSugarTv.setText(times.get(options1));
                            // Index plus 2 gives codes 2 to 8, the same codes initView maps from
                            // the "type" extra, and type_id is updated so saveSugar sends the new
                            // period.
                            addSugarTv.setTag(options1 + 2);
                            type_id = (int) addSugarTv.getTag();
                            break;
                    }
                }
            }).setSubmitColor(Color.parseColor("#FFAE00")).setCancelColor(Color.parseColor("#333333")).build();
        }
        // Passes the list on every show, so the picker always reflects times.
        pickerView.setPicker(times);
        pickerView.setTitleText("测量时段");
        // Anchors the picker to the period row, which the selection callback uses to identify the
        // source.
        pickerView.show(sugarTime);
    }

    /**
     * Passes every touch event to Tools.closeInputMethod before normal dispatch, so it runs
     * whichever view receives the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tools.closeInputMethod(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
