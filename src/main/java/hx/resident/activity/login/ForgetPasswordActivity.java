/*
 * Lets a user start password recovery by entering a phone number and opens
 * PhoneVerificationActivity only after the server reports that number as registered. The phone
 * field's text watcher keeps the icons and the next button in step with the input. onClick sends
 * the next button to next(), which re-checks the number and calls checkStatusFromService. That
 * request is tagged with TAG, so cancelling its loading dialog cancels it, and onFinish closes the
 * dialog. Every touch on the screen closes the soft keyboard and moves focus to the root layout.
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
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityForgetPasswordBinding;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.ToastUtils;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 忘记密码
 */
public class ForgetPasswordActivity extends BaseBindingActivity<ActivityForgetPasswordBinding> {

    /**
     * Tag shared by the request and the dialog's cancel listener; it is also sent as the "name"
     * extra so the verification screen can tell which flow opened it.
     */
    private static final String TAG = "ForgetPasswordActivity";

    //--------------------------------------------------初始化-------------------------

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initImmersionBar() {
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard appears; the status bar is white with dark icons.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true,
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Shows the highlighted underline only while the phone field has focus and the plain one
        // otherwise, so exactly one of the two lines is visible.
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

            }   //输入之前的监听

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }      //输入的时候监听

            @Override
            public void afterTextChanged(Editable s) { //输入后的监听
                // The clear icon first follows emptiness alone; the validity check below may hide
                // it again.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                // This must run after the emptiness check: for a number Tools.isMobile accepts,
                // the ok icon replaces the clear icon that was just shown and next is enabled.
                // Otherwise the ok icon becomes INVISIBLE, keeping its space, next is disabled,
                // and the clear icon stays as set above.
                if (Tools.isMobile(s.toString())) {
                    binding.ivOk.setVisibility(View.VISIBLE);
                    binding.ivClear.setVisibility(View.GONE);
                    binding.tvNext.setEnabled(true);
                } else {
                    binding.ivOk.setVisibility(View.INVISIBLE);
                    binding.tvNext.setEnabled(false);
                }
            }
        });
    }

    //--------------------------------------------------点击事件-------------------------

    /**
     * 通用点击事件处理
     */
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ivClear://清除手机号
                // Setting empty text fires afterTextChanged, which hides the clear icon, hides the
                // ok icon and disables next.
                binding.etPhone.setText("");
                break;
            case R.id.tvNext://下一步
                next();
                break;
        }
    }

    /**
     * 下一步
     */
    private void next() {
        Editable editable = binding.etPhone.getText();
        // With no editable text there is nothing to check, so the click is ignored.
        if (editable == null) {
            return;
        }
        String phone = binding.etPhone.getText().toString();
        // Checked again here even though the watcher enables the button only for a valid number,
        // so next() never sends a malformed phone.
        if (!Tools.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        checkStatusFromService(phone);
    }

    //--------------------------------------------------接口-------------------------

    private void checkStatusFromService(final String phone) {
        // The same map feeds both ParamUtils.createSignHeaders and the form params, so the signed
        // values and the sent values cannot drift apart; "type" is fixed at "2".
        Map<String, String> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("type", "2");

        // Cancelling the loading dialog cancels every request tagged TAG.
        showLoading("", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        OkGo.<String>post("https://api.resident.example/api/v1/checkPhoneIsRegister")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(maps))
                .params(maps)
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only a response code of "1" counts as success. optInt returns 0 when
                            // is_register is missing, so only an explicit 1 moves on. For example,
                            // is_register 0 shows the server's "msg" instead.
                            if ("1".equals(code)) {
                                int isRegister = jsonObject.optJSONObject("data").optInt("is_register");
                                if (isRegister == 1) {
                                    // The phone goes under "KEY" and TAG under "name".
                                    startActivity(new Intent(ForgetPasswordActivity.this, PhoneVerificationActivity.class)
                                            .putExtra("KEY", phone)
                                            .putExtra("name", TAG));
                                } else {
                                    showToast(jsonObject.getString("msg"));
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing "code" or "msg" ends up here and is
                            // reported as a server failure.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport errors get a network message rather than a server message.
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either success or error, so the loading dialog is closed on
                        // both paths.
                        dismissLoading();
                    }
                });
    }

    //--------------------------------------------------辅助类-------------------------

    /**
     * 用于显示toast提示
     *
     * @param msg 显示内容
     */
    @Override
    public void showToast(String msg) {
        // Null or empty messages fall back to "数据异常"; for example, a server "msg" of "" shows the
        // fallback text.
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? "数据异常" : msg);
    }


    /**
     * 处理屏幕触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //点击空白处关闭软键盘
        Tools.closeInputMethod(this, event);
        // Runs on every touch before the event reaches child views. Taking focus from the phone
        // field restores its plain underline, but a tap on the field itself can give it focus
        // back.
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(event);
    }


}
