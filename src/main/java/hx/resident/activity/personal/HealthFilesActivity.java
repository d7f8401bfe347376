/*
 * Shows a screen of three health-file pages that the user moves between by tab or by swipe, with a
 * back button that closes the screen. initView builds the three fragments into mListFragment,
 * which the inner MyAdapter reads by position for the CustomViewPager. It then links the tab bar
 * to that pager so the two stay in step. The order of the fragments in the list must match the
 * order of the tabs, since tab i selects page i.
 */
package hx.resident.activity.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import hx.resident.R;
import hx.resident.base.BaseActivity;
import hx.resident.fragment.healthFiles.HealthFilesFragment1;
import hx.resident.fragment.healthFiles.HealthFilesFragment2;
import hx.resident.fragment.healthFiles.HealthFilesFragment3;
import hx.resident.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class HealthFilesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.vp_content)
    CustomViewPager vpContent;
    /**
     * Shared by initView, which fills it, and MyAdapter, which reads it; it must be filled before
     * the adapter is attached, and calling initView a second time would append duplicate pages.
     */
    List<Fragment> mListFragment = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_files;
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons; the two keyboard flags are OR'd so the keyboard starts
        // hidden and the window pans instead of resizing when it opens.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        super.initView();
        HealthFilesFragment1 healthFilesFragment1 = new HealthFilesFragment1();
        HealthFilesFragment2 healthFilesFragment2 = new HealthFilesFragment2();
        HealthFilesFragment3 healthFilesFragment3 = new HealthFilesFragment3();
        mListFragment.add(healthFilesFragment1);
        mListFragment.add(healthFilesFragment2);
        mListFragment.add(healthFilesFragment3);

        vpContent.setAdapter(new MyAdapter(getSupportFragmentManager()));
        vpContent.setScroll(true);
        // With three pages, a limit of two keeps every page alive: from page 0, pages 1 and 2 are
        // both retained, so switching tabs does not recreate fragments.
        vpContent.setOffscreenPageLimit(2);
        tabs.addTab(new QMUITabSegment.Tab("健康动态"));
        tabs.addTab(new QMUITabSegment.Tab("体检报告"));
        tabs.addTab(new QMUITabSegment.Tab("公卫信息"));

        tabs.setDefaultNormalColor(getResources().getColor(R.color.color_text_black));
        tabs.setDefaultSelectedColor(getResources().getColor(R.color.color_main_green));
        tabs.setBackgroundColor(getResources().getColor(R.color.white));
        tabs.setTabTextSize((int) getResources().getDimension(R.dimen.sp_16));
        tabs.setHasIndicator(true);
        tabs.setIndicatorPosition(false);
        tabs.setItemSpaceInScrollMode(100);
        tabs.setIndicatorWidthAdjustContent(true);
        tabs.setMode(1);
        // Passing false keeps the three tabs added above instead of building tabs from adapter
        // page titles, which MyAdapter does not supply.
        tabs.setupWithViewPager(vpContent, false);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; the layout must already be set,
        // or the lookups fail.
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view fall through with no effect.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    class MyAdapter extends FragmentStatePagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView rather than a new one; position runs from 0
            // to getCount() minus one.
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();
        }


    }
}
