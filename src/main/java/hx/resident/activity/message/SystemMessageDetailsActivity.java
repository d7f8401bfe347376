/*
 * Shows one system message passed in the Intent as a SystemMessage parcel under "KEY": its title,
 * its formatted time and its content. When no message is passed, it shows an empty-state layout
 * instead. After the message is shown, it is marked read through UserManager with the "msgId"
 * extra.
 */
package hx.resident.activity.message;

import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivitySystemMessageDetailsBinding;
import hx.resident.entity.SystemMessage;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 系统消息详情页面
 */
public class SystemMessageDetailsActivity extends BaseBindingActivity<ActivitySystemMessageDetailsBinding> {

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    protected void init() {
        // Wraps the refresh layout so the empty state can replace the content.
        LoadingLayout loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        SystemMessage systemMessage = getIntent().getParcelableExtra("KEY");
        // With no parcel the page shows the empty text and returns before marking anything as
        // read.
        if (systemMessage == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无消息内容");
            return;
        }
        // An empty or null title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(systemMessage.getTitle())) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(systemMessage.getTitle());
        }
        // The pattern gives text of the form "2020年01月05日 14:30", with hours on a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        binding.tvTime.setText(format.format(systemMessage.getTime()));
        binding.tvContent.setText(systemMessage.getContent());
        // msgId defaults to -1 when the extra is absent, and that value is still passed to
        // readMessage.
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack: // 返回
                finish();
                break;
        }
    }
}
