/*
 * Shows a two-tab message screen, with consultation messages at index 0 and system messages at
 * index 1, in a ViewPager linked to a MagicIndicator tab bar. Each fragment reports changes in its
 * unread state through a listener, and the listener turns the red dot on its tab on or off. Flags
 * stored in SharedPreferences set the initial dots before the fragments report anything.
 */
package hx.resident.activity.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.adapter.TabAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityMessageBinding;
import hx.resident.fragment.message.ConsultMessageFragment;
import hx.resident.fragment.message.SystemMessageFragment;
import hx.resident.utils.SharedPrefsUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 消息界面
 */
public class MessageActivity extends BaseBindingActivity<ActivityMessageBinding> {

    /**
     * Created after the fragments and their listeners, so it stays null until init reaches the
     * TabAdapter line.
     */
    private TabAdapter tabAdapter;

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
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        ConsultMessageFragment consultMessageFragment = new ConsultMessageFragment();
        consultMessageFragment.setOnNewMessageReadStateChangeListener(new ConsultMessageFragment.OnNewMessageReadStateChangeListener() {
            @Override
            public void onReadStateChanged(boolean hasNewMsg) {
                // A listener can fire before tabAdapter is assigned; that early update is dropped
                // rather than dereferencing null.
                if (tabAdapter == null) {
                    return;
                }
                // Index 0 is the consult tab, matching the fragment order and the first title
                // below.
                tabAdapter.showRedTips(0, hasNewMsg);
            }
        });
        SystemMessageFragment systemMessageFragment = new SystemMessageFragment();
        systemMessageFragment.setOnNewMessageReadStateChangeListener(new SystemMessageFragment.OnNewMessageReadStateChangeListener() {
            @Override
            public void onReadStateChanged(boolean hasNewMsg) {
                if (tabAdapter == null) {
                    return;
                }
                tabAdapter.showRedTips(1, hasNewMsg);
            }
        });
        Fragment[] fragments = new Fragment[]{consultMessageFragment, systemMessageFragment};
        // Both fragments are created once and held in the array, and getItem returns the same
        // instance for each position.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        tabAdapter = new TabAdapter(new String[]{"当前咨询", "系统消息"}, binding.viewPager);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode makes the two tabs share the bar's width equally.
        navigator.setAdjustMode(true);
        navigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // Keeps the indicator in step with the pager's page and scroll position.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The "isNewMessage" and "isNewPush" flags in the "Resident" preferences only ever switch
        // a dot on here; a false or missing flag leaves it unchanged.
        if (SharedPrefsUtil.getValue(this, "Resident", "isNewMessage", false)) {
            tabAdapter.showRedTips(0, true);
        }
        if (SharedPrefsUtil.getValue(this, "Resident", "isNewPush", false)) {
            tabAdapter.showRedTips(1, true);
        }
        binding.viewPager.setScroll(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack: // 返回
                finish();
                break;
        }
    }
}
