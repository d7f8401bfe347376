/*
 * Handles login with a phone and password. Two flags track whether each field is empty, and the
 * login button is enabled only when both hold text. The last phone used is restored from shared
 * preferences at start and saved again on each attempt that passes the format check. login() posts
 * the credentials and, on success, builds a User from the response and hands it with the access
 * token to UserManager.login. It then opens the set-password screen, the profile-completion screen
 * or the main tab screen. The request is tagged with TAG and cancelled when the loading dialog is
 * cancelled or the activity is destroyed.
 */
package hx.resident.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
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
import hx.resident.databinding.ActivityLoginBinding;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码登录
 */
public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> {

    /**
     * Tag used for the login request, the dialog's cancel listener and the cancel in onDestroy.
     */
    private static final String TAG = "LoginActivity";

    //--------------------------------------------------初始化-------------------------
    private boolean isEmptyPhone = true, isEmptyPwd = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        // Keeps the keyboard hidden on entry and pans rather than resizes when it opens; white
        // status bar with dark icons.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true,
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Swaps the phone field's underline views by focus, so only one is visible at a time.
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks emptiness only; the phone's format is checked later in login().
                isEmptyPhone = TextUtils.isEmpty(s.toString());
                if (isEmptyPhone) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                // For example, with a phone typed but no password, isEmptyPwd is still true, so
                // login stays disabled.
                if (isEmptyPhone || isEmptyPwd) {
                    binding.tvLogin.setEnabled(false);
                } else {
                    binding.tvLogin.setEnabled(true);
                }
            }
        });
        // Same underline swap for the password field.
        binding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.vPwdLine.setVisibility(View.GONE);
                    binding.vPwdLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vPwdLineSelete.setVisibility(View.GONE);
                    binding.vPwdLine.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher: it updates only isEmptyPwd and then re-evaluates the
                // button from both flags.
                isEmptyPwd = TextUtils.isEmpty(s.toString());
                if (isEmptyPhone || isEmptyPwd) {
                    binding.tvLogin.setEnabled(false);
                } else {
                    binding.tvLogin.setEnabled(true);
                }
            }
        });
        // Runs after the watchers are added, so setText fires the phone watcher, which sets
        // isEmptyPhone to false and shows the clear icon; login stays disabled until a password is
        // typed.
        String phone = SharedPrefsUtil.getValue(this, "Resident", "spPhone", "");
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
        }
    }

    //--------------------------------------------------点击事件-------------------------

    /**
     * 通用点击事件处理
     */
    public void onClick(View v) {
        // Routes each button by its id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ivClear://清除手机号
                binding.etPhone.setText("");
                break;
            case R.id.tvLogin://登录
                login();
                break;
            case R.id.tvLoginCode://验证码登录
                startActivity(new Intent(LoginActivity.this, LoginCodePhoneActivity.class));
                break;
            case R.id.tvForget://忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void login() {
        Editable editable = binding.etPhone.getText();
        Editable editable2 = binding.etPwd.getText();
        // If either field has no editable text, the click is ignored.
        if (editable == null || editable2 == null) {
            return;
        }
        String phone = binding.etPhone.getText().toString();
        // The format check lives here because the watcher only tests for emptiness.
        if (!Tools.isMobile(phone)) {
            showToast("请输入正确格式手机号");
            return;
        }
        // Saved before the request is sent, so the phone is remembered even when login fails.
        SharedPrefsUtil.putValue(this, "Resident", "spPhone", phone);
        // Despite its name, this holds the password text.
        String code = binding.etPwd.getText().toString();

        // Cancelling this dialog cancels the tagged login request.
        showLoading("登录中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        // One map is used for both the signed headers and the form params; "type" is fixed at "2".
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("password", code);
        param.put("type", "2");

        OkGo.<String>post("https://api.resident.example/api/v1/loginByPassword")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(param))
                .params(param)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                // getJSONObject, getString, getInt and getBoolean throw when a key
                                // is missing, which sends the whole response to the catch block.
                                // Only tencent_uuid and user_sign use optString, so they may be
                                // absent without aborting the login.
                                JSONObject data = jsonObject.getJSONObject("data");
                                String accessToken = data.getString("access_token");

                                JSONObject userJson = data.getJSONObject("user");
                                User user = new User();
                                user.setId(userJson.getInt("id"));
                                user.setPhone(userJson.getString("phone"));
                                user.setPid(userJson.getInt("pid"));
                                user.setUserID(userJson.getString("id_number"));
                                user.setName(userJson.getString("name"));
                                user.setNickname(userJson.getString("nickname"));
                                user.setHeadUrl(userJson.getString("head_icon_url"));
                                user.setCommunityId(userJson.getInt("community_id"));
                                // The community name is read from the nested "community" object.
                                user.setCommunity(userJson.getJSONObject("community").getString("community_name"));
                                user.setImName(userJson.optString("tencent_uuid"));
                                user.setImSign(userJson.optString("user_sign"));

                                //是否设置密码
                                boolean isSestPassword = userJson.getBoolean("is_password");
                                user.setSetPassword(isSestPassword);
                                //是否完善信息
                                boolean isNext = userJson.getBoolean("is_complete");
                                user.setComplete(isNext);
                                // The member block is parsed only when is_complete is true;
                                // otherwise sex, address, age and the sign fields stay unset on
                                // the User.
                                if (isNext) {
                                    JSONObject member = userJson.getJSONObject("member");
                                    user.setSex(member.getString("sex"));
                                    user.setAddress(member.getString("address"));
                                    user.setAge(member.getString("age"));
                                    user.setSginStatus(member.getInt("sign_status"));
                                    user.setSginDoctorTeamId(member.getJSONObject("sign").getInt("expert_id"));
                                }

                                // The session is stored through UserManager before any screen is
                                // opened.
                                UserManager.login(LoginActivity.this, user, accessToken);
                                showToast("登录成功");
                                //判断是去设置密码 、补充信息 还是主界面
                                if (!isSestPassword) {//设置密码
                                    startActivity(new Intent(LoginActivity.this, SettingPasswordActivity.class));
                                } else {//判断是否补充信息
                                    if (!isNext) {
                                        startActivity(new Intent(LoginActivity.this, SetUserInfoActivity.class));
                                    } else {
                                        startActivity(new Intent(LoginActivity.this, BottomTabActivity.class));
                                    }
                                }
                            } else {
                                // A response code other than "1" shows the server's message.
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            // Missing fields or malformed JSON are reported as a server connection
                            // failure.
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures show a network message instead.
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either outcome, so the loading dialog is always closed.
                        dismissLoading();
                    }
                });
    }

    //--------------------------------------------------辅助类-------------------------

    /**
     * 处理屏幕触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //点击空白处关闭软键盘
        Tools.closeInputMethod(this, event);
        // Focus moves to the root on every touch, which resets the underlines unless the tap lands
        // on a field that takes focus back.
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Cancels any login request still in flight when the screen is destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
