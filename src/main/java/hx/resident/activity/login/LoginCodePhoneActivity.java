/*
 * First step of code-based login: the user enters a phone number, and a valid number opens
 * PhoneVerificationActivity. The next button is enabled as soon as the field holds any text.
 * Format is checked only when next is pressed. The number goes under "KEY" and the caller's name
 * under "name". This screen makes no network call itself.
 */
package hx.resident.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityLoginCodeBinding;
import hx.resident.utils.Tools;

/**
 * Description: 验证码登陆输入手机页
 */
public class LoginCodePhoneActivity extends BaseBindingActivity<ActivityLoginCodeBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initImmersionBar() {
        // Hides the keyboard on entry and pans instead of resizing when it opens.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true,
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Shows the highlighted underline only while the phone field is focused.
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
                // Unlike the password-recovery screen, any non-empty text enables next here, so an
                // invalid number can reach next().
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                    binding.tvNext.setEnabled(false);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.tvNext.setEnabled(true);
                }
            }
        });
    }

    //--------------------------------------------------点击事件-------------------------

    /**
     * 通用点击事件处理
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ivClear://清除手机号
                // Clearing fires the watcher, which hides the clear icon and disables next.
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
        // With no editable text the click is ignored.
        if (editable == null) {
            return;
        }
        String phone = binding.etPhone.getText().toString();
        // This is the only format check on this screen, so an invalid number stops here with a
        // toast.
        if (!Tools.isMobile(phone)) {
            showToast("请输入正确格式手机号");
            return;
        }
        // The "name" extra is a literal class-name string, which tells the verification screen
        // this is the code-login flow.
        startActivity(new Intent(LoginCodePhoneActivity.this, PhoneVerificationActivity.class)
                .putExtra("KEY", phone)
                .putExtra("name", "LoginCodePhoneActivity"));
    }

    //--------------------------------------------------辅助类-------------------------

    /**
     * 处理屏幕触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //点击空白处关闭软键盘
        Tools.closeInputMethod(this, event);
        // Closes the keyboard and pulls focus to the root on every touch.
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class.
        super.onDestroy();
    }

}
