/*
 * Hosts two tabs in a ViewPager, one for the user's own family doctor and one for the full doctor
 * list, with a MagicIndicator tab bar bound to the pager. A sign click in the first tab's fragment
 * jumps to the second tab, and so does a true "KEY" extra at launch. Any RESULT_OK from a started
 * activity returns to the first tab. On creation the screen also passes the intent's msgId
 * (default -1) to UserManager.readMessage.
 */
package hx.resident.activity.doctor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.adapter.TabAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityFamilyDoctorBinding;
import hx.resident.fragment.doctor.FamilyDoctorListFragment;
import hx.resident.fragment.doctor.MyFamilyDoctorFragment;
import hx.resident.utils.Tools;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FamilyDoctorActivity extends BaseBindingActivity<ActivityFamilyDoctorBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_family_doctor;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        final MyFamilyDoctorFragment.OnSignClickListener signClickListener = new MyFamilyDoctorFragment.OnSignClickListener() {
            @Override
            public void onSignClick(View view) {
                // Switches to the list tab, index 1, with animation.
                binding.viewPager.setCurrentItem(1, true);
            }
        };
        MyFamilyDoctorFragment fragment1 = new MyFamilyDoctorFragment();
        final Fragment[] fragments = {
                fragment1,
                new FamilyDoctorListFragment()
        };
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            // super.instantiateItem can return a fragment the FragmentManager already holds, such
            // as one restored after recreation, instead of the array's instance, so the listener
            // is attached to whichever instance is actually shown.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (item instanceof MyFamilyDoctorFragment) {
                    ((MyFamilyDoctorFragment) item).setOnSignClickListener(signClickListener);
                }
                return item;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        String[] titles = new String[]{"我的家庭医生", "全部家庭医生"};
        TabAdapter adapter = new TabAdapter(titles, binding.viewPager);
        commonNavigator.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper keeps the indicator in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Sets the listener on the array's own instance as well; instantiateItem covers any other
        // instance that is shown.
        fragment1.setOnSignClickListener(signClickListener);

        if (getIntent().getBooleanExtra("KEY", false))
            binding.viewPager.setCurrentItem(1);

        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any successful result switches back to the first
        // tab.
        if (resultCode == RESULT_OK) {
            binding.viewPager.setCurrentItem(0);
        }
    }
}
