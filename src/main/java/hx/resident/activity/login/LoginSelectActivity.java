/*
 * Entry screen whose buttons open registration, password login or the legal and privacy page; it
 * has no input fields and keeps no state.
 */
package hx.resident.activity.login;

import android.content.Intent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityLoginSelectBinding;

/**
 * Description: 源生登陆页
 */
public class LoginSelectActivity extends BaseBindingActivity<ActivityLoginSelectBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_select;
    }

    @Override
    protected void initImmersionBar() {
        // Sets only a white status bar with dark icons.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    //--------------------------------------------------点击事件-------------------------
    /**
     * 通用点击事件处理
     */
    public void onClick(View v) {
        // Ids other than these four do nothing.
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.tvRegister://注册
                startActivity(new Intent(LoginSelectActivity.this,RegisterActivity.class));
                break;
            case R.id.tvLogin://登录
                startActivity(new Intent(LoginSelectActivity.this,LoginActivity.class));
                break;
            case R.id.tvPrivate://法律声明及隐私权政策
                // WebHtmlActivity receives the page title to show and a fixed "KEY" value of "9".
                Intent intent = new Intent(LoginSelectActivity.this, WebHtmlActivity.class);
                intent.putExtra("title", "法律声明及隐私权政策");
                intent.putExtra("KEY", "9");
                startActivity(intent);
                break;
        }
    }

}
