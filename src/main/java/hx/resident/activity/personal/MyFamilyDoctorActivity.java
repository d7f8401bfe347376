/*
 * Shows two tabs: the signed doctor and the signing service packages. A shared sign-click listener
 * is given to the doctor fragment; when it fires, it opens FamilyDoctorActivity with KEY=true and
 * closes this screen. When this activity is itself launched with KEY=true, it opens on the second
 * tab.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.activity.doctor.FamilyDoctorActivity;
import hx.resident.adapter.TabAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityMyFamilyDoctorBinding;
import hx.resident.fragment.FamilyDoctorPackageFragment;
import hx.resident.fragment.doctor.MyFamilyDoctorFragment;
import hx.resident.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyFamilyDoctorActivity extends BaseBindingActivity<ActivityMyFamilyDoctorBinding> {

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Built once and attached in two places: directly to fragment1 below, and to any
        // MyFamilyDoctorFragment the adapter hands out.
        final MyFamilyDoctorFragment.OnSignClickListener signClickListener = new MyFamilyDoctorFragment.OnSignClickListener() {
            @Override
            public void onSignClick(View v) {
                startActivity(new Intent(MyFamilyDoctorActivity.this, FamilyDoctorActivity.class).putExtra("KEY", true));
                finish();
            }
        };
        MyFamilyDoctorFragment fragment1 = new MyFamilyDoctorFragment();
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(new FamilyDoctorPackageFragment());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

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
                return fragments.size();
            }
        });
        // With only two pages, a limit of 1 keeps both fragments alive.
        binding.viewPager.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabAdapter(new String[]{"签约医生", "签约服务"}, binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Covers the fragment1 instance made in this method, which receives the listener whether
        // or not it ends up being the instance the pager shows.
        fragment1.setOnSignClickListener(signClickListener);

        // Runs after the adapter is set, so index 1 exists and the service-package tab opens
        // first.
        if (getIntent().getBooleanExtra("KEY", false))
            binding.viewPager.setCurrentItem(1);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.ibMenu:
                // The menu button shows the shared popup menu from Tools, anchored to the tapped
                // view.
                Tools.showPopupWindowMenu(this, v);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_family_doctor;
    }

}
