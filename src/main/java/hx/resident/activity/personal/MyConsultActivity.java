/*
 * Shows the user's consultations in two tabbed ConsultListFragment pages, one built with state
 * "2,4" and one with state "3", inside a ViewPager linked to a MagicIndicator tab bar. One shared
 * refresh listener lets a page that refreshed mark every other page for refresh and call its
 * onResume. A lazily built drop-down dialog picks a consultation type (0, 1 or 2) and pushes it to
 * every page through showTypeList. The fragments list is filled once in init and read by the pager
 * adapter, the refresh listener and the dialog listener.
 */
package hx.resident.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.consult.PhoneConsultActivity;
import hx.resident.adapter.TabAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityMyConsultBinding;
import hx.resident.fragment.myConsult.ConsultListFragment;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 咨询列表
 */
public class MyConsultActivity extends BaseBindingActivity<ActivityMyConsultBinding> {


    /**
     * Filled once in init; position i here is also page i of the pager and tab i of the indicator.
     */
    private List<Fragment> fragments;
    private Dialog mDialog;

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
        return R.layout.activity_my_consult;
    }

    @Override
    protected void init() {

        fragments = new ArrayList<>();
        // Shared by both pages; the state argument is the state of the page that refreshed, so
        // only the other pages are flagged and resumed.
        final ConsultListFragment.OnListRefreshListener listener = new ConsultListFragment.OnListRefreshListener() {
            @Override
            public void onRefresh(String state) {
                ConsultListFragment fragment;
                for (int i = 0; i < fragments.size(); i++) {
                    try {
                        fragment = (ConsultListFragment) fragments.get(i);
                        // Example: the "2,4" page refreshes, so the "3" page gets
                        // SP_IS_REFRESH_MY_CONSULT3 set to true and its onResume called, while
                        // "2,4" is skipped.
                        if (!fragment.getState().equals(state)) {
                            SharedPrefsUtil.putValue(MyConsultActivity.this, "Resident", "SP_IS_REFRESH_MY_CONSULT" + fragment.getState(), true);
                            fragment.onResume();
                        }
                    } catch (Exception e) {
                        // A failed cast or page call is handled here per page, so the loop still
                        // reaches the remaining pages.
                        ExceptionUtil.handleException(e);
                    }
                }
            }
        };


        ConsultListFragment _3Fragment = new ConsultListFragment();
        _3Fragment.setState("2,4");
        _3Fragment.setOnRefreshListener(listener);//设置刷新监听
        fragments.add(_3Fragment);

        ConsultListFragment _4Fragment = new ConsultListFragment();
        _4Fragment.setState(String.valueOf(3));
        _4Fragment.setOnRefreshListener(listener);//设置刷新监听
        fragments.add(_4Fragment);

        // The adapter serves the prebuilt instances from fragments, so getCount and the tab count
        // both come to 2.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The tab titles are in page order, so the first title belongs to the "2,4" page and the
        // second to the "3" page.
        TabAdapter dataAdapter = new TabAdapter(new String[]{"已结束", "已反馈"}, binding.viewPager);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(dataAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);

        // must after setNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // With only two pages, a limit of 1 keeps both pages alive while the other is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScroll(false);


    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.consult_phone://电话咨询
                startActivity(new Intent(this, PhoneConsultActivity.class));
                break;
            case R.id.consult_image_text://图文咨询
                startActivity(new Intent(this, ImageTextConsultActivity.class));
                break;
            case R.id.ivScreen:
                showSelect();
                break;
        }
    }

    /**
     * 显示选择对话框
     */
    private void showSelect() {
        // The dialog and its listeners are built on the first call only; later calls only show the
        // same instance again.
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(this).inflate(R.layout.view_consult_dialog, null);
            mDialog.setContentView(view);

            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();

            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            // The width and the x and y values are pixel offsets from the top-right corner, which
            // the gravity set above selects.
            params.width = 300;
            params.y = 150;
            params.x = 50;
            params.dimAmount = 0.3f;
            mDialog.show();

            // The background and layout params are applied after show(), on the window the dialog
            // already displays.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
            mDialog.setCancelable(true);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any view id other than the three handled keeps the default 0, the same value
                    // as consult_all.
                    int state = 0;
                    switch (v.getId()) {
                        case R.id.consult_all:
                            state = 0;
                            break;
                        case R.id.consult_img_book:
                            state = 1;
                            break;
                        case R.id.consult_phones:
                            state = 2;
                            break;
                    }
                    // The dialog closes before the pages are updated, and every page gets the same
                    // type value.
                    mDialog.dismiss();
                    ConsultListFragment fragment;
                    for (int i = 0; i < fragments.size(); i++) {
                        try {
                            fragment = (ConsultListFragment) fragments.get(i);
                            fragment.showTypeList(state);
                        } catch (Exception e) {
                            ExceptionUtil.handleException(e);
                        }
                    }
                }
            };
            view.findViewById(R.id.consult_all).setOnClickListener(listener);
            view.findViewById(R.id.consult_img_book).setOnClickListener(listener);
            view.findViewById(R.id.consult_phones).setOnClickListener(listener);

        } else {
            mDialog.show();
        }
    }


}
