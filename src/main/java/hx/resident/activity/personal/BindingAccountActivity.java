/*
 * Collects a phone number for binding an account to a record passed in by the caller, then hands
 * both to the code-verification page. While the field has focus, one of two underline views shows.
 * The text in the field decides which of the clear icon and the valid mark shows and whether next
 * is enabled. Every touch on the screen closes the keyboard and moves focus away from the field.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityBindingAccountBinding;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.utils.Tools;

public class BindingAccountActivity extends BaseBindingActivity<ActivityBindingAccountBinding> {
    private HealthRecordsEntity entity;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true, 34);
        mImmersionBar.init();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_binding_account;
    }

    @Override
    protected void init() {
     // The record arrives under "key" and is forwarded unchanged in next().
     entity   = getIntent().getParcelableExtra("key");

//获得焦点改变下划线的颜色
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点
                    binding.vPhoneLine.setVisibility(View.GONE);
                    binding.vPhoneLineSelete.setVisibility(View.VISIBLE);

                } else {//失去焦点
                    binding.vPhoneLineSelete.setVisibility(View.GONE);
                    binding.vPhoneLine.setVisibility(View.VISIBLE);
                }
            }
        });
        //输入待登录账号做显示
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows for any non-empty text, but a valid mobile number replaces
                // it with the valid mark.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                // Next is enabled only while Tools.isMobile accepts the text, so next() is reached
                // only with a number that passed that check; the valid mark becomes INVISIBLE
                // rather than GONE, so it keeps its space.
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


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ivClear://清除输入的待登录手机号
                binding.etPhone.setText("");
                break;

            case R.id.tvNext://下一步
                next();
                break;
        }
    }

    private void next() {
        if (binding.etPhone.getText() == null) {
            return;
        }
        // The phone is passed under "KEY", the record under "key" and type "2"; the two extras
        // differ only in case.
        String s = binding.etPhone.getText().toString();
        //跳转到验证验证码的页面
        startActivity(new Intent(this, VerifyNumberActivity.class).putExtra("KEY", s).putExtra("key", entity).putExtra("type", "2"));
    }

    /**
     *  键盘失去焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch before normal dispatch: the keyboard is closed and focus moves to
        // linearLayout, which restores the unfocused underline; super still delivers the touch
        // itself.
        Tools.closeInputMethod(BindingAccountActivity.this, ev);
        //让键盘失去焦点
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }
}
