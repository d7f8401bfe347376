/*
 * Handles the step where the user types an SMS code sent to a phone number from the previous
 * screen, then logs in, registers or verifies for a password reset, depending on which screen
 * opened it. init reads the phone number and the caller name, wires the code field, builds a
 * countdown that ticks once a second on a Handler, and requests a code at once. The server's
 * sms_key is kept in codeKey and sent back with the typed code. The countdown state (time,
 * handler, runnable) is shared by sendCode, showError and onDestroy. A successful answer becomes a
 * User, which is stored through UserManager, and the user is sent to the password, profile or main
 * tab screen.
 */
package hx.resident.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityPhoneVerificationBinding;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseBindingActivity, which supplies binding, mImmersionBar, showToast, showLoading and
 * dismissLoading used below.
 */
public class PhoneVerificationActivity extends BaseBindingActivity<ActivityPhoneVerificationBinding> {
    /**
     * Every request here carries this tag, so cancelTag(TAG) can abort all of them at once.
     */
    private static final String TAG = "PhoneVerificationActivity";
    private Handler handler;
    private Runnable runnable;
    /**
     * Countdown length in seconds; runnable shows it from 120 down to 1 before it offers a resend.
     */
    private static final int TIME_TOTAL = 120;
    /**
     * Seconds left. It goes back to TIME_TOTAL when the countdown ends or a send fails, so the
     * next send starts from the full value.
     */
    private int time = TIME_TOTAL;
    private String phone = "";

    /**
     * sms_key from the last successful getSmsKey call. It stays null until a send succeeds and is
     * sent unchanged as sms_key with the typed code.
     */
    private String codeKey;
    /**
     * Code type sent with getSmsKey, chosen in init from the caller name; it stays 0 if the name
     * matches none of the three cases.
     */
    private byte type;

    @Override
    protected void initImmersionBar() {
        // Puts the layout below a white status bar with dark icons. When the keyboard opens, the
        // window pans instead of resizing, and the keyboard starts hidden.
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void init() {
        // The phone number comes in the "KEY" extra. With no number, init stops here: no code is
        // sent and handler stays null, which is why onDestroy checks handler for null.
        phone = getIntent().getStringExtra("KEY");
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The caller's class name picks the type for the SMS request: 1 for code login, 3 for
        // registration, 5 for a forgotten password. next switches on the same extra to pick the
        // follow-up request.
        switch (getIntent().getStringExtra("name")) {
            case "LoginCodePhoneActivity":
                type = 1;
                break;
            case "RegisterActivity":
                type = 3;
                break;
            case "ForgetPasswordActivity":
                type = 5;
                break;
        }
        // Shows the highlighted underline while the code field has focus and the plain one
        // otherwise.
        binding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.vPhoneLine.setVisibility(View.GONE);
                    binding.vPhoneLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vPhoneLineSelete.setVisibility(View.GONE);
                    binding.vPhoneLine.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only while the field holds at least one character; the code's
                // length is not checked here.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvNext.setEnabled(false);
                } else {
                    binding.tvNext.setEnabled(true);
                }
            }
        });

        // A Handler built with no Looper argument binds to the thread that calls init, so each
        // countdown tick updates the views on that thread.
        handler = new Handler();
        // Each run shows the seconds left and schedules itself again one second later. Starting at
        // 120, it shows 120s, 119s ... 1s. On the run where time is 0, it re-enables tvSecond with
        // the resend label and resets time, about 120 seconds after the first tick.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time == 0) {
                    binding.tvSecond.setEnabled(true);
                    binding.tvSecond.setText("重新发送");
                    time = TIME_TOTAL;
                } else {
                    binding.tvSecond.setText("已发送(" + time + "s)");
                    time--;
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        sendCode();
    }

    /**
     * Back drops any stored session before it closes the screen, as onBackPressed does. tvSecond
     * sends a new code, which restarts the countdown.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (UserManager.isLogin(this)) {
                    UserManager.clearLoginInfo(this);
                }
                finish();
                break;
            case R.id.tvNext:
                next();
                break;
            case R.id.tvSecond:
                sendCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The resend button stays disabled until the countdown reaches zero or showError enables
        // it again.
        binding.tvSecond.setEnabled(false);
        // Queues the first tick at once, so the label starts counting while the request is still
        // in flight.
        handler.post(runnable);
        binding.tvHint.setText("验证码发送中...");
        // Headers are computed by ParamUtils from this map, so every parameter goes into the map
        // before the request is built.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", String.valueOf(type));
        OkGo.<String>post("https://sq.example/api/v1/getSmsKey")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject j = new JSONObject(body);
                            // The server reports success with code "1" as a string. Any other
                            // value shows the server's msg and stops the countdown through
                            // showError.
                            if ("1".equals(j.getString("code"))) {
                                codeKey = j.getJSONObject("data").getString("sms_key");
                                // Masks the middle four digits of the number: "13812345678"
                                // becomes "138****5678".
                                binding.tvHint.setText("验证码已发送至" + new StringBuilder(phone).replace(3, 7, "****"));
                            } else {
                                showError(j.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks code, msg or data.sms_key,
                            // ends up here and is handled like a failed send.
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure the countdown stops, so the user can resend right
                        // away.
                        showError("无法连接到网络");
                    }
                });
    }

    /**
     * Puts the countdown back in its idle state so tvSecond works at once, then shows msg.
     */
    private void showError(String msg) {
        // The pending tick is removed first; otherwise it would overwrite the resend label a
        // second later.
        handler.removeCallbacks(runnable);
        binding.tvSecond.setEnabled(true);
        binding.tvSecond.setText("重新发送");
        time = TIME_TOTAL;
        showToast(msg);
    }

    /**
     * Picks the request from the same "name" extra that set type in init; a name that matches no
     * case does nothing.
     */
    private void next() {
        switch (getIntent().getStringExtra("name")) {
            case "LoginCodePhoneActivity":
                login();
                break;
            case "RegisterActivity":
                register();
                break;
            case "ForgetPasswordActivity":
                verificationCode();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        if (binding.etCode.getText() == null)
            return;
        String code = binding.etCode.getText().toString();
        // Cancelling the loading dialog aborts every request tagged TAG, including a code send
        // that is still pending.
        showLoading("注册中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The follow-up request sends "type" as "2" whatever type was used to request the code,
        // together with the typed code and the stored codeKey.
        params.put("type", "2");
        params.put("sms_code", code);
        params.put("sms_key", codeKey);
        OkGo.<String>post("https://sq.example/api/v1/register")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject j = new JSONObject(body);
                            if ("1".equals(j.getString("code"))) {
                                JSONObject data = j.getJSONObject("data");
                                String access_token = data.getString("access_token");
                                // The register answer supplies only phone, the IM name and
                                // signature, and two flags. optString keeps missing IM fields from
                                // failing the parse, but both getBoolean flags must be present.
                                JSONObject info = data.getJSONObject("user");
                                User user = new User();
                                user.setPhone(info.getString("phone"));
                                user.setImName(info.optString("tencent_uuid"));
                                user.setImSign(info.optString("user_sign"));
                                boolean is_password = info.getBoolean("is_password");
                                user.setSetPassword(is_password);
                                boolean isComplete = info.getBoolean("is_complete");
                                user.setComplete(isComplete);
                                // The user and token are stored before the next screen is chosen.
                                UserManager.login(PhoneVerificationActivity.this, user, access_token);
                                showToast("注册成功");
                                // Routing: with no password yet, the user goes to
                                // SettingPasswordActivity; otherwise an incomplete profile goes to
                                // SetUserInfoActivity and a complete one to BottomTabActivity.
                                // This screen finishes in each case.
                                if (!is_password) {
                                    startActivity(new Intent(PhoneVerificationActivity.this, SettingPasswordActivity.class));
                                    finish();
                                } else {
                                    if (!isComplete) {
                                        startActivity(new Intent(PhoneVerificationActivity.this, SetUserInfoActivity.class));
                                        finish();
                                    } else {
                                        startActivity(new Intent(PhoneVerificationActivity.this, BottomTabActivity.class));
                                        finish();
                                    }
                                }
                            } else {
                                showToast(j.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接到网络");
                    }

                    // onFinish follows both success and error, so the loading dialog closes either
                    // way.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    /**
     * 忘记密码-验证验证码
     */
    private void verificationCode() {
        if (binding.etCode.getText() == null)
            return;
        String code = binding.etCode.getText().toString();
        showLoading("验证中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "2");
        params.put("sms_code", code);
        params.put("sms_key", codeKey);
        OkGo.<String>post("https://sq.example/api/v1/findPassword")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject j = new JSONObject(body);
                            if ("1".equals(j.getString("code"))) {
                                JSONObject data = j.getJSONObject("data");
                                String access_token = data.getString("access_token");
                                JSONObject user = data.getJSONObject("user");
                                User u = new User();
                                // Unlike register, the full profile must be present here. A
                                // missing id, pid, id_number, name, nickname, head_icon_url,
                                // community_id or community.community_name throws and is reported
                                // as a server error.
                                u.setId(user.getInt("id"));
                                u.setPhone(user.getString("phone"));
                                u.setPid(user.getInt("pid"));
                                u.setUserID(user.getString("id_number"));
                                u.setName(user.getString("name"));
                                u.setNickname(user.getString("nickname"));
                                u.setHeadUrl(user.getString("head_icon_url"));
                                u.setCommunityId(user.getInt("community_id"));
                                u.setCommunity(user.getJSONObject("community").getString("community_name"));
                                u.setImName(user.optString("tencent_uuid"));
                                u.setImSign(user.optString("user_sign"));
                                u.setSetPassword(user.getBoolean("is_password"));
                                boolean is_complete = user.getBoolean("is_complete");
                                u.setComplete(is_complete);
                                // member is read only for complete profiles, so an incomplete
                                // account may leave it out.
                                if (is_complete) {
                                    JSONObject member = user.getJSONObject("member");
                                    u.setSex(member.getString("sex"));
                                    u.setAddress(member.getString("address"));
                                    u.setAge(member.getString("age"));
                                }
                                UserManager.login(PhoneVerificationActivity.this, u, access_token);
                                // After the session is stored, every successful verification goes
                                // on to set a new password. This screen is not finished, so if the
                                // user returns here and presses back, onBackPressed clears that
                                // login.
                                startActivity(new Intent(PhoneVerificationActivity.this, SettingPasswordActivity.class));
                            } else {
                                showToast(j.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    private void login() {
        if (binding.etCode.getText() == null)
            return;
        String code = binding.etCode.getText().toString();
        showLoading("登录中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("sms_code", code);
        params.put("type", "2");
        params.put("sms_key", codeKey);
        OkGo.<String>post("https://sq.example/api/v1/loginByCode")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject j = new JSONObject(body);
                            if ("1".equals(j.getString("code"))) {
                                JSONObject data = j.getJSONObject("data");
                                String access_token = data.getString("access_token");
                                JSONObject user = data.getJSONObject("user");
                                User u = new User();
                                u.setId(user.getInt("id"));
                                u.setPhone(user.getString("phone"));
                                u.setPid(user.getInt("pid"));
                                u.setUserID(user.getString("id_number"));
                                u.setCommunityId(user.getInt("community_id"));
                                u.setName(user.getString("name"));
                                u.setNickname(user.getString("nickname"));
                                u.setHeadUrl(user.getString("head_icon_url"));
                                u.setCommunity(user.getJSONObject("community").getString("community_name"));
                                u.setImName(user.optString("tencent_uuid"));
                                u.setImSign(user.optString("user_sign"));
                                boolean is_password = user.getBoolean("is_password");
                                u.setSetPassword(is_password);
                                boolean is_complete = user.getBoolean("is_complete");
                                u.setComplete(is_complete);
                                // For complete profiles the login answer must also carry
                                // member.sign_status and member.sign.expert_id; if either is
                                // missing, the whole login fails as a JSON error.
                                if (is_complete) {
                                    JSONObject member = user.getJSONObject("member");
                                    u.setSex(member.getString("sex"));
                                    u.setAddress(member.getString("address"));
                                    u.setAge(member.getString("age"));
                                    u.setSginStatus(member.getInt("sign_status"));
                                    u.setSginDoctorTeamId(member.getJSONObject("sign").getInt("expert_id"));
                                }
                                UserManager.login(PhoneVerificationActivity.this, u, access_token);
                                showToast("登录成功");
                                // Same routing as register, except that this screen stays on the
                                // back stack.
                                if (!is_password) {
                                    startActivity(new Intent(PhoneVerificationActivity.this, SettingPasswordActivity.class));
                                } else {
                                    if (!is_complete) {
                                        startActivity(new Intent(PhoneVerificationActivity.this, SetUserInfoActivity.class));
                                    } else {
                                        startActivity(new Intent(PhoneVerificationActivity.this, BottomTabActivity.class));
                                    }
                                }
                            } else {
                                showToast(j.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    /**
     * Every touch first goes through Tools.closeInputMethod, then linearLayout is asked to take
     * focus. That lets etCode lose focus, and its focus listener shows the plain underline again.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Leaving with the system back button drops any stored session, the same as ivBack.
        if (UserManager.isLogin(this)) {
            UserManager.clearLoginInfo(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // handler is null when init returned early because no phone number was passed. Removing
        // the tick keeps the countdown from touching views after the screen is destroyed.
        if (null != handler)
            handler.removeCallbacks(runnable);
        // Cancels any code, login, register or reset request still in flight under TAG.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
