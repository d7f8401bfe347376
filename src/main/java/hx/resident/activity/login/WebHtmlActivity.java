/*
 * Shows one of three built-in agreement texts, chosen by the KEY extra, under the title passed in
 * the title extra.
 */
package hx.resident.activity.login;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityWebHtmlBinding;

/**
 * 协议页：按页面标识 "KEY" 显示协议文字，标题为 "title"
 */
public class WebHtmlActivity extends BaseBindingActivity<ActivityWebHtmlBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_html;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // A missing title extra gives null, which the TextView shows as empty.
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        String key = getIntent().getStringExtra("KEY");
        // Keys are compared as strings. Any other key, or none, leaves tvContent as the layout
        // defines it.
        if ("9".equals(key)) {//法律声明及隐私权政策
            binding.tvContent.setText(R.string.web_html_privacy);
        } else if ("10".equals(key)) {//健康服务条款
            binding.tvContent.setText(R.string.web_html_health_service);
        } else if ("11".equals(key)) {//软件许可使用协议
            binding.tvContent.setText(R.string.web_html_license);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
        }
    }
}
