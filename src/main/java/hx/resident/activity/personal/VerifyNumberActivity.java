/*
 * Verifies a phone number by SMS code: on start it requests a code, runs a 120-second resend
 * countdown on a Handler, then submits the typed code with the sms_key the send response returned.
 * The "type" intent extra picks the flow. "1" asks for SMS type 2 and, once the check passes,
 * opens UpdateNumberActivity with the number, code and key. Any other type asks for SMS type 7
 * and, after the check, calls BingdingPhone, which posts fields of the HealthRecordsEntity read
 * only when type is "2". showError is the failure path shared by all three requests. Every request
 * is tagged with TAG so onDestroy can cancel it along with the countdown.
 */
package hx.resident.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyNumberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the OkGo tag on all three requests, so onDestroy can cancel them together by this
     * value.
     */
    private static final String TAG = "PhoneVerificationActivity"; // 标签日志
    /**
     * Read from the "KEY" extra; if it is empty, initView returns before any listener, countdown
     * or request is set up.
     */
    private String phone = ""; // 电话号码
    /**
     * 倒计时
     */
    private Handler handler;
    /**
     * Each run shows the remaining seconds, decrements time and reposts itself after 1000 ms; when
     * time reaches 0 it re-enables tvSecond, shows the resend label and resets time.
     */
    private Runnable runnable;
    private final static int TIME_TOTAL = 120;     // 倒计时
    /**
     * Counts down from 120: the first tick shows 120s and the last shows 1s, and the 121st tick,
     * about 120 seconds in, hits 0 and offers resend.
     */
    private int time = TIME_TOTAL;


    @BindView(R.id.ivBack)
    ImageView ivBack; // 返回
    @BindView(R.id.tv123)
    TextView tv123;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.etCode)
    TextInputEditText etCode; // 验证码输入框
    @BindView(R.id.tvSecond)
    TextView tvSecond; // 倒计时
    @BindView(R.id.vPhoneLine)
    View vPhoneLine;
    @BindView(R.id.vPhoneLineSelete)
    View vPhoneLineSelete;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.updata_number)
    TextView updataNumber;//下一步
    /**
     * The sms_key from a successful send response, sent with the typed code to both the check and
     * the binding request; it stays null until a send succeeds.
     */
    private String codeKey;
    private String type;
    /**
     * Only filled when type is "2", from the "key" extra, and read by BingdingPhone for the
     * member's icon, sex, role and name.
     */
    private HealthRecordsEntity entity;


    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setOnClickListener(this);

        phone = getIntent().getStringExtra("KEY");
        type = getIntent().getStringExtra("type");
        if (type.equals("2")) {
            entity = getIntent().getParcelableExtra("key");
            LogUtils.e("头像：" + entity.getJhead_icon() + "性别：" + entity.getJsex()
                    + "角色：" + entity.getRole() + "真实姓名：" + entity.getJname() + "身份证号：" + entity.getJid_number() + "社区：" + entity.getJcom_name() + phone
            );
        }
        // Because of this return, handler stays null when no phone is passed, which is why
        // onDestroy checks it.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // 根据焦点切换分隔线显示
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the plain divider for the highlighted one while the code field has focus,
                // and back again when focus leaves.
                if (hasFocus) {
                    vPhoneLine.setVisibility(View.GONE);
                    vPhoneLineSelete.setVisibility(View.VISIBLE);
                } else {
                    vPhoneLineSelete.setVisibility(View.GONE);
                    vPhoneLine.setVisibility(View.VISIBLE);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the next button enabled only while the code field holds text, so clearing
                // it disables submission again.
                if (TextUtils.isEmpty(s.toString())) {
                    updataNumber.setEnabled(false);
                } else {
                    updataNumber.setEnabled(true);
                }
            }
        });
        // A no-argument Handler posts to the Looper of the thread that builds it, so the countdown
        // runs where initView runs.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time == 0) {
                    tvSecond.setEnabled(true);
                    tvSecond.setText("重新发送");
                    time = TIME_TOTAL;
                } else {
                    tvSecond.setText("已发送(" + time + "s)");
                    time--;
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        // The first code is requested automatically as soon as the screen opens.
        sendCodeOriginal();

    }

    /**
     * 发送验证码
     */
    private void sendCodeOriginal() {
        // Locks the resend button and starts the countdown before the server answers; showError
        // undoes both if the send fails.
        tvSecond.setEnabled(false);
        handler.post(runnable);
        tvHint.setText("验证码发送中...");
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Type "1" asks the server for SMS type 2, and every other type asks for 7.
        if ("1".equals(type)) {
            params.put("type", "2");
        } else {
            params.put("type", "7");
        }
        OkGo.<String>post("https://api.community.example/api/v1/getSmsKey")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // A "code" of "1" is the only success value; anything else shows the
                            // server's "msg".
                            if ("1".equals(object.getString("code"))) {
                                codeKey = object.getJSONObject("data").getString("sms_key");
                                // Masks characters 3 to 6, so 12345678901 is shown as 123****8901.
                                tvHint.setText("验证码已发送至当前绑定手机号码" + new StringBuilder(phone).replace(3, 7, "****"));
                            } else {
                                showError(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not the expected JSON is reported to the user as a
                            // server failure.
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showError("无法连接到网络");
                    }


                });
    }

    /**
     * Shared by every request's failure path: it stops the pending countdown tick, re-enables
     * resend, restores the full 120 seconds and toasts the message, so a failed check or binding
     * also resets the countdown.
     */
    private void showError(String msg) {
        handler.removeCallbacks(runnable);
        tvSecond.setEnabled(true);
        tvSecond.setText("重新发送");
        time = TIME_TOTAL;
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // tvSecond and updata_number reach here through android:onClick in personal_verify.xml.
            case R.id.tvSecond:
                sendCodeOriginal();
                break;
            case R.id.updata_number:
                Verify();
                break;

        }
    }

    /**
     * Shows a loading dialog whose cancel callback does nothing, then posts phone, typed code and
     * codeKey; onFinish dismisses the dialog whether the request succeeded or failed.
     */
    private void Verify() {
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("sms_code", etCode.getText().toString());
        params.put("sms_key", codeKey);

        OkGo.<String>post("https://api.community.example/api/v1/checkSmsKey")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("code"))) {
                                // Type "1" changes the number: the verified number, code and key
                                // go to UpdateNumberActivity as "oriphone", "verify" and "verKye".
                                if (type.equals("1")) {
                                    showToast("原手机号码验证通过");
                                    Intent intent = new Intent(context, UpdateNumberActivity.class).putExtra("oriphone", phone)
                                            .putExtra("verify", etCode.getText().toString()).putExtra("verKye", codeKey);
                                    startActivity(intent);
                                } else {
                                    // Any other type goes straight on to the binding request,
                                    // which reuses the same code and key.
                                    BingdingPhone();
                                }

                            } else {
                                showError(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showError("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                });
    }

    /**
     * 绑定亲情账号
     */
    private void BingdingPhone() {
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // The fields come from entity, so this request depends on entity having been read, which
        // initView does only for type "2".
        Map<String, String> params = new HashMap<>();

        params.put("head_icon", entity.getJhead_icon());
        params.put("sex", entity.getJsex());
        params.put("role_id", entity.getRole());
        params.put("name", entity.getJname());
        params.put("phone", phone);
        params.put("sms_code", etCode.getText().toString());
        params.put("sms_key", codeKey);

        OkGo.<String>post("https://api.community.example/api/v1/addFamily")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("code"))) {

                                showToast("亲情账号绑定成功");
                                // Opens BangdingActivity on success without finishing this screen.
                                Intent intent = new Intent(context, BangdingActivity.class);
                                startActivity(intent);

                            } else {
                                showError(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showError("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        // Runs the callback's own finish handling before closing the loading
                        // dialog.
                        super.onFinish();
                        dismissLoading();
                    }

                });
    }


    /**
     * 触摸屏幕时关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Closes the soft keyboard through Tools first, then passes the event on so normal touch
        // handling still happens.
        Tools.closeInputMethod(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Cancels requests still in flight so their callbacks do not touch this screen's views
        // after it is destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.personal_verify;
    }
}
