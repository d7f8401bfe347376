/*
 * Hosts the follow-up screen: a pager of five FollowListFragment pages (types 1 to 5) under a tab
 * indicator, plus badge counts fetched from a statistics endpoint. One shared refresh listener
 * ties the pages together. When any page reports a refresh, every other page gets a
 * SharedPreferences flag keyed by its state and an onResume call, and the badge counts are
 * reloaded. getCount fills the tvHint1 to tvHint3 badges from the response, and the isLoading
 * field keeps onResume and the listener from starting a second request while one is pending.
 * onResume also reloads the counts when a preferences flag asks for it.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

import hx.resident.R;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.adapter.TabTextAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityMyOrderFollowBinding;
import hx.resident.fragment.orderFollow.FollowListFragment;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use:我的随访界面
 */
public class OrderFollowActivity extends BaseBindingActivity<ActivityMyOrderFollowBinding> {
    /**
     * Tag attached to the count request in getCount, so OkGo can identify requests started by this
     * screen.
     */
    private static final String TAG = "OrderFollowActivity";
    /**
     * True from the start of getCount until its callback's onFinish; onResume and the refresh
     * listener check it to skip a new request, while init calls getCount without checking.
     */
    private boolean isLoading;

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

        // Declared final so the listener and the pager adapter below, both anonymous classes, can
        // capture it; position i in this list is page i of the pager.
        final List<Fragment> fragments;
        fragments = new ArrayList<>();
        FollowListFragment.OnListRefreshListener listener = new FollowListFragment.OnListRefreshListener() {
            @Override
            public void onRefresh(int from) {
                // The argument from is the state of the page that triggered the refresh, and every
                // other page is flagged. Example: with from 2, a fragment whose getState returns 3
                // gets the key SP_IS_REFRESH_FOLLOW3 set to true, and then its onResume is called.
                for (int i = 0; i < fragments.size(); i++) {
                    try {
                        FollowListFragment fragment1 = (FollowListFragment) fragments.get(i);
                        if (fragment1.getState() != from) {
                            SharedPrefsUtil.putValue(OrderFollowActivity.this, "Resident", "SP_IS_REFRESH_FOLLOW" + fragment1.getState(), true);
                            fragment1.onResume();
                        }
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e);
                    }
                }
                // Badge counts are reloaded once per refresh, not once per page, unless a count
                // request is already pending.
                if (!isLoading) {
                    getCount();
                }
            }
        };


        // Each page is built with a type from 1 to 5 and shares the one listener, so a refresh on
        // any page reaches all the others.
        FollowListFragment fragment1 = new FollowListFragment().setType(1);
        fragment1.setOnRefreshListener(listener);
        fragments.add(fragment1);
        FollowListFragment fragment2 = new FollowListFragment().setType(2);
        fragment2.setOnRefreshListener(listener);
        fragments.add(fragment2);
        FollowListFragment fragment3 = new FollowListFragment().setType(3);
        fragment3.setOnRefreshListener(listener);
        fragments.add(fragment3);
        FollowListFragment fragment4 = new FollowListFragment().setType(4);
        fragment4.setOnRefreshListener(listener);
        fragments.add(fragment4);
        FollowListFragment fragment5 = new FollowListFragment().setType(5);
        fragment5.setOnRefreshListener(listener);
        fragments.add(fragment5);
        // The adapter hands out the prebuilt fragments from the list instead of creating new ones,
        // so its page count is always 5.
        binding.vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The five tab titles are given in page order; ViewPagerHelper.bind below makes the
        // indicator follow the pager's page changes.
        TabTextAdapter numTabAdapter = new TabTextAdapter(binding.vpContent, new String[]{"待审核", "已预约", "待反馈", "已完成", "未完成"});
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(numTabAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent);
        // With five pages, a limit of 4 keeps every page alive whichever one is shown, so
        // switching pages never destroys and recreates one.
        binding.vpContent.setOffscreenPageLimit(4); //缓存4
        binding.vpContent.setScroll(false); //禁止滑动
        // Initial badge load; it runs without checking isLoading because no request has started
        // yet.
        getCount();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so each time it is set it causes at most one
        // reload; if a request is already pending, the flag is still cleared and no new request
        // starts.
        if (SharedPrefsUtil.getValue(this, "Resident", "SP_IS_REFRESH_FOLLOW_COUNT", false)) {
            SharedPrefsUtil.putValue(this, "Resident", "SP_IS_REFRESH_FOLLOW_COUNT", false);
            if (!isLoading) {
                getCount();
            }
        }

    }

    private void getCount() {
        isLoading = true;
        OkGo.<String>get("http://api.example/api/v1/myfollowstatistical")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only a code of "1" updates the badges; any other code leaves them as
                            // they were. A missing code field throws JSONException, which is
                            // caught below.
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                // All three badges are hidden first, so a status absent from data
                                // ends up hidden rather than keeping an old count.
                                binding.tvHint1.setVisibility(View.GONE);
                                binding.tvHint2.setVisibility(View.GONE);
                                binding.tvHint3.setVisibility(View.GONE);
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject stateObject = data.getJSONObject(i);
                                    int count = stateObject.optInt("count", 0);
                                    int status = stateObject.optInt("status", 0);
                                    // Only statuses 1 to 3 have badges; other values, including a
                                    // missing status that defaults to 0, match no case and are
                                    // ignored. Example: count 150 shows "...", count 7 shows "7",
                                    // and count 0 hides the badge.
                                    switch (status) {
                                        case 1:
                                            if (count > 99) {
                                                binding.tvHint1.setVisibility(View.VISIBLE);
                                                binding.tvHint1.setText("...");
                                            } else if (count > 0) {
                                                binding.tvHint1.setVisibility(View.VISIBLE);
                                                binding.tvHint1.setText(String.valueOf(count));
                                            } else {
                                                binding.tvHint1.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 2:
                                            if (count > 99) {
                                                binding.tvHint2.setVisibility(View.VISIBLE);
                                                binding.tvHint2.setText("...");
                                            } else if (count > 0) {
                                                binding.tvHint2.setVisibility(View.VISIBLE);
                                                binding.tvHint2.setText(String.valueOf(count));
                                            } else {
                                                binding.tvHint2.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 3:
                                            if (count > 99) {
                                                binding.tvHint3.setVisibility(View.VISIBLE);
                                                binding.tvHint3.setText("...");
                                            } else if (count > 0) {
                                                binding.tvHint3.setVisibility(View.VISIBLE);
                                                binding.tvHint3.setText(String.valueOf(count));
                                            } else {
                                                binding.tvHint3.setVisibility(View.GONE);
                                            }
                                            break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        isLoading = false;
                    }
                });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order_follow;
    }

    /**
     * Card ids rl1 to rl5 jump to pages 0 to 4, the same order as the tabs.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvFollow:
                startActivity(new Intent(this, FollowReserveActivity.class));
                break;
            case R.id.rl1:
                binding.vpContent.setCurrentItem(0);
                break;
            case R.id.rl2:
                binding.vpContent.setCurrentItem(1);
                break;
            case R.id.rl3:
                binding.vpContent.setCurrentItem(2);
                break;
            case R.id.rl4:
                binding.vpContent.setCurrentItem(3);
                break;
            case R.id.rl5:
                binding.vpContent.setCurrentItem(4);
                break;
        }
    }
}
