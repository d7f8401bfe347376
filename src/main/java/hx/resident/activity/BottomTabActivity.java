/*
 * Hosts the main three-tab screen: a pager holding three fragments tied to a bottom tab bar, plus
 * a setup sequence for a logged-in user. init builds the pager, sends a user who lacks a password
 * or a complete profile to the matching setup screen, starts TIMService and registers vendor push.
 * onResume restarts the service if it stopped while the user is logged in. onNewIntent jumps back
 * to the first tab when the intent carries a true KEY flag, and onBackPressed needs two presses
 * within two seconds to exit.
 */
package hx.resident.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import hx.resident.R;
import hx.resident.activity.login.SetUserInfoActivity;
import hx.resident.activity.login.SettingPasswordActivity;
import hx.resident.app.App;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityBottomTabBinding;
import hx.resident.entity.User;
import hx.resident.fragment.TabFragment1;
import hx.resident.fragment.TabFragment2;
import hx.resident.fragment.TabFragment3;
import hx.resident.service.TIMService;
import hx.resident.thirdpush.ThirdPushTokenMgr;
import hx.resident.utils.Tools;

public class BottomTabActivity extends BaseBindingActivity<ActivityBottomTabBinding> {
    /**
     * Time in ms of the last back press that showed the exit hint; it is 0 until the first press,
     * so the first press always only warns.
     */
    private long exit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bottom_tab;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Only intents carrying KEY=true reset the pager; any other relaunch keeps the current
        // tab.
        if (!intent.getBooleanExtra("KEY", false)) {
            return;
        }
        if (binding != null) {
            binding.viewPage.setCurrentItem(0);
        }
    }

    @Override
    protected void init() {
        TabFragment1 fragment1 = new TabFragment1();

        final Fragment[] fragments = new Fragment[]{fragment1, new TabFragment2(), new TabFragment3()};
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs does not
        // rebuild them.
        binding.viewPage.setOffscreenPageLimit(2);
        fragment1.setOnNearbyClickListener(new TabFragment1.OnNearbyClickListener() {
            @Override
            public void onNearbyClick(View view) {
                binding.viewPage.setCurrentItem(1, true);
            }
        });
        binding.tabBottom.bindingViewPager(binding.viewPage);
        binding.tabBottom.selectTab(0);

        if (UserManager.isLogin(BottomTabActivity.this)) {
            User user = UserManager.getSPUser(BottomTabActivity.this);
            // A missing password takes priority: the return skips the profile check, the setScroll
            // call, the service start and push setup for this launch.
            if (!user.isSetPassword()) {
                startActivity(new Intent(BottomTabActivity.this, SettingPasswordActivity.class));
                return;
            }
            if (!user.isComplete()) {
                startActivity(new Intent(BottomTabActivity.this, SetUserInfoActivity.class));
            }
        }
        binding.viewPage.setScroll(false);
        if (UserManager.isLogin(BottomTabActivity.this)) {
            // Guarded so a running service is not started twice; onResume repeats the same check.
            if (!Tools.isServiceRunning(BottomTabActivity.this, TIMService.class)) {
                startService(new Intent(BottomTabActivity.this, TIMService.class));
            }
            UserManager.userCount();
        }
        initThirdPush();
    }

    //初始化第三方推送
    private void initThirdPush() {
        // On Huawei devices the HMS agent is connected first and then a token is requested; both
        // handlers ignore their result codes.
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(BottomTabActivity.this, new ConnectHandler() {
                @Override
                public void onConnect(int i) {
                }
            });
            getHuaWeiPushToken();
        }
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    // Only state 0 reads the registration id and hands it to ThirdPushTokenMgr,
                    // which stores it and then pushes it to TIM; other states leave the token
                    // unset.
                    if (i == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                }
            });
        }
    }

    //获取华为token
    private void getHuaWeiPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int i) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Tools.isServiceRunning(this, TIMService.class)) {
            if (UserManager.isLogin(BottomTabActivity.this)) {
                startService(new Intent(this, TIMService.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        String s = "再按一次退出应用";
        long l = System.currentTimeMillis();

        // Example: presses at 10000 and 11500 ms differ by 1500, so the second press exits; at
        // 10000 and 12500 the gap is 2500, which re-arms the timer and shows the hint again.
        if (l - exit > 2000) {
            exit = l;
            showToast(s);
        } else {
            super.onBackPressed();
            App.get().exit();
        }
    }
}
