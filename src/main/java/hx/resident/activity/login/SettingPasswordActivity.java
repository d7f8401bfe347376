/*
 * Lets a signed-in user choose a password, checks both entries on the device, and then posts the
 * password to one of two endpoints. The choice depends on whether the saved user already has a
 * password. submit validates the fields and reads the saved user. register posts to the
 * registration endpoint; on code "1" it builds a User from the reply, logs it in, and opens either
 * the profile-completion screen or the tab screen. findPassword posts to the reset endpoint; on
 * success it clears the login and returns to LoginActivity. Both requests carry TAG, so cancelling
 * the loading dialog or destroying the screen aborts them.
 */
package hx.resident.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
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
import hx.resident.databinding.ActivitySettingPasswordBinding;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码：用户已登录（注册、验证码登录、忘记密码验证后，或在设置里修改密码）。
 * 还没有密码的账号走 register 补全注册，已有密码的账号走 findPassword 重置密码。
 */
public class SettingPasswordActivity extends BaseBindingActivity<ActivitySettingPasswordBinding> {
    /**
     * Request tag shared by both posts. cancelTag(TAG) in each dialog's cancel listener and in
     * onDestroy aborts whichever request is still running.
     */
    private static final String TAG = "SettingPasswordActivity";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons. ADJUST_PAN pans the window so the focused field stays
        // visible above the keyboard, and STATE_HIDDEN keeps the keyboard closed when the screen
        // opens.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true,
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
    }

    /**
     * Only the back arrow and the confirm button are handled; any other id falls through and does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.tvEnter://确定
                submit();
                break;
        }
    }

    /**
     * Stops at the first failed check with a toast, in this order: empty fields, format, then
     * equality. Example: "abc12" is only 5 characters and fails the format check before equality
     * is compared; "abc123" against "abc124" passes the format check and fails on equality.
     */
    private void submit() {
        Editable editable = binding.etPwd.getText();
        Editable editable2 = binding.etPwdAgain.getText();
        // Null Editables return silently, without a toast.
        if (editable == null || editable2 == null) {
            return;
        }
        String pwd = editable.toString();
        String pwdAgain = editable2.toString();
        if (pwd.isEmpty() || pwdAgain.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        //密码为6-20位字母或数字
        if (!pwd.matches("^[a-zA-Z0-9]{6,20}$")) {
            showToast("密码为6-20位字母或数字");
            return;
        }
        // Only pwd went through the pattern. Requiring equality here makes pwdAgain meet the same
        // rule.
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The saved user decides the endpoint: isSetPassword true goes to findPassword, and false
        // goes to register. The phone sent is the saved one; no phone is typed on this screen.
        User user = UserManager.getSPUser(this);
        if (user.isSetPassword()) {
            findPassword(user.getPhone(), pwd);
        } else {
            register(user.getPhone(), pwd);
        }
    }

    /**
     * 注册：新账号设置密码，返回登录信息
     */
    private void register(String phone, String pwd) {
        // The loading dialog is cancelable, and cancelling it aborts the request by tag. onFinish
        // dismisses the dialog after either success or error.
        showLoading("提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        // findPassword sends the same fixed type value.
        params.put("type", "2");
        // The signature headers are computed from the same map that is sent as the form
        // parameters.
        OkGo.<String>post("https://sq.example/api/v1/register")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject j = new JSONObject(body);
                            // Only code "1", compared as a string, counts as success; any other
                            // code shows the server's msg. A missing key makes getString or getInt
                            // throw JSONException, which lands in the catch.
                            if ("1".equals(j.getString("code"))) {
                                JSONObject data = j.getJSONObject("data");
                                String accessToken = data.getString("access_token");
                                JSONObject userJson = data.getJSONObject("user");
                                User u = new User();
                                u.setId(userJson.getInt("id"));
                                u.setPhone(userJson.getString("phone"));
                                u.setPid(userJson.getInt("pid"));
                                u.setUserID(userJson.getString("id_number"));
                                u.setName(userJson.getString("name"));
                                u.setNickname(userJson.getString("nickname"));
                                u.setHeadUrl(userJson.getString("head_icon_url"));
                                u.setCommunityId(userJson.getInt("community_id"));
                                u.setCommunity(userJson.getJSONObject("community").getString("community_name"));
                                // optString makes the two IM fields optional; every other field is
                                // read with a getX call and is required.
                                u.setImName(userJson.optString("tencent_uuid"));
                                u.setImSign(userJson.optString("user_sign"));
                                u.setSetPassword(userJson.getBoolean("is_password"));
                                boolean isComplete = userJson.getBoolean("is_complete");
                                u.setComplete(isComplete);
                                // member and its nested sign object are read only when the profile
                                // is complete. Otherwise sex, address, age and the sign fields are
                                // not set on u.
                                if (isComplete) {
                                    JSONObject member = userJson.getJSONObject("member");
                                    u.setSex(member.getString("sex"));
                                    u.setAddress(member.getString("address"));
                                    u.setAge(member.getString("age"));
                                    u.setSginStatus(member.getInt("sign_status"));
                                    u.setSginDoctorTeamId(member.getJSONObject("sign").getInt("expert_id"));
                                }
                                // The user and token are stored before either next screen is
                                // started.
                                UserManager.login(SettingPasswordActivity.this, u, accessToken);
                                showToast("密码设置成功");
                                //判断是去补充信息还是主界面
                                if (!isComplete) {
                                    startActivity(new Intent(SettingPasswordActivity.this, SetUserInfoActivity.class));
                                } else {
                                    startActivity(new Intent(SettingPasswordActivity.this, BottomTabActivity.class));
                                }
                                // Finishing removes this screen, so back from the next screen does
                                // not return to the password form.
                                finish();
                            } else {
                                showToast(j.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed or incomplete reply is reported with the server-error
                            // toast, not the network one.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Reached when the request itself fails, for example with no connection or
                        // an HTTP error.
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both onSuccess and onError, so the dialog closes on every
                        // outcome.
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    /**
     * 忘记密码/修改密码：重置密码后退出登录，用新密码重新登录
     */
    private void findPassword(String phone, String pwd) {
        showLoading("提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("type", "2");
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
                                showToast("密码修改成功，请重新登录");
                                // The stored login is cleared, so the new password only takes
                                // effect after signing in again.
                                UserManager.clearLoginInfo(SettingPasswordActivity.this);
                                Intent intent = new Intent(SettingPasswordActivity.this, LoginActivity.class);
                                // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the
                                // back stack and drops the screens above it, instead of stacking a
                                // new copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击空白处关闭软键盘
        Tools.closeInputMethod(this, ev);
        // Every touch moves focus to the root layout, taking it off the password fields. The event
        // is still passed on, so taps reach their views.
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request so its callbacks do not run against a destroyed screen.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
