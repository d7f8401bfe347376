/*
 * Lists appointment orders in four tabs, one OrderListFragment each, with types 2 to 5 (booked,
 * awaiting feedback, completed, expired). Badges for the first two tabs come from a separate count
 * request. One listener is shared by all lists: when one list refreshes with its type, the other
 * lists get a per-state flag in shared preferences and a direct onResume call, and then the counts
 * reload. The isLoading flag keeps count requests from overlapping, and onResume reloads the
 * counts when the SP_IS_REFRESH_ORDER_COUNT flag has been set.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

import hx.resident.R;
import hx.resident.activity.reserve.CheckHospitalActivity;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.adapter.TabTextAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityMyOrderBinding;
import hx.resident.fragment.myOrder.OrderListFragment;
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

public class MyOrderActivity extends BaseBindingActivity<ActivityMyOrderBinding> {

    /**
     * Used as the request tag so that onDestroy can cancel the count call still in flight.
     */
    private static final String TAG = "MyOrderActivity";

    /**
     * Set true when getCount starts and false in onFinish; the callers check it so that only one
     * count request runs at a time.
     */
    private boolean isLoading;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        final List<Fragment> fragments = new ArrayList<>();

        OrderListFragment.OnListRefreshListener listener = new OrderListFragment.OnListRefreshListener() {
            @Override
            public void onRefresh(int type) {
                // Every fragment except the one whose state equals the incoming type is marked.
                // For example, state 3 writes the key "SP_IS_REFRESH_ORDER3" as true, and then its
                // onResume is called directly, outside the lifecycle.
                for (int i = 0; i < fragments.size(); i++) {
                    try {
                        OrderListFragment listFragment = (OrderListFragment) fragments.get(i);
                        if (listFragment.getState() != type) {
                            SharedPrefsUtil.putValue(MyOrderActivity.this, "Resident", "SP_IS_REFRESH_ORDER" + String.valueOf(listFragment.getState()), true);
                           listFragment.onResume();
                        }
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e);
                    }
                }
                // Skips the count reload when a request is already in flight.
                if (!isLoading)
                    getCount();
            }
        };

        // 已预约
        OrderListFragment fragment1 = new OrderListFragment().setType(2);
        // The count response reports these same status numbers, and only statuses 2 and 3 drive
        // the tvHint1 and tvHint2 badges.
        fragment1.setOnRefreshListener(listener);
        fragments.add(fragment1);
        // 待反馈
        OrderListFragment fragment2 = new OrderListFragment().setType(3);
        fragment2.setOnRefreshListener(listener);
        fragments.add(fragment2);
        // 已完成
        OrderListFragment fragment3 = new OrderListFragment().setType(4);
        fragment3.setOnRefreshListener(listener);
        fragments.add(fragment3);
        // 已过期
        OrderListFragment fragment4 = new OrderListFragment().setType(5);
        fragment4.setOnRefreshListener(listener);
        fragments.add(fragment4);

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
        TabTextAdapter tabAdapter = new TabTextAdapter(binding.vpContent, new String[]{"已预约", "待反馈", "已完成", "已过期"});
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent);
        // With four pages, a limit of 3 keeps every list fragment alive, so the refresh loop
        // always works on attached instances.
        binding.vpContent.setOffscreenPageLimit(3);
        binding.vpContent.setScroll(false);

        // First badge load; later loads come from list refreshes or the resume flag.
        getCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so one set of the flag leads to at most one reload.
        if (SharedPrefsUtil.getValue(this,"Resident","SP_IS_REFRESH_ORDER_COUNT",false)){
            SharedPrefsUtil.putValue(MyOrderActivity.this,"Resident","SP_IS_REFRESH_ORDER_COUNT",false);
            if (!isLoading)
                getCount();
        }
    }

    private void getCount() {
        isLoading = true;
        OkGo.<String>get("https://resident.example/api/v1/getmyappointcount").tag(TAG).headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Both badges are hidden first, so a status missing from the response
                        // leaves its badge hidden.
                        binding.tvHint1.setVisibility(View.GONE);
                        binding.tvHint2.setVisibility(View.GONE);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int count = jsonObject1.optInt("count", 0);
                            switch (jsonObject1.optInt("status", 0)) {
                                case 2:
                                    // More than 99 shows "...", 1 to 99 shows the number and 0
                                    // hides the badge; for example, 120 shows "...", 5 shows "5"
                                    // and 0 hides it.
                                    if (count > 99) {
                                        binding.tvHint1.setVisibility(View.VISIBLE);
                                        binding.tvHint1.setText("...");
                                    } else if (count > 0){
                                        binding.tvHint1.setVisibility(View.VISIBLE);
                                        binding.tvHint1.setText(String.valueOf(count));
                                    }else {
                                        binding.tvHint1.setVisibility(View.GONE);
                                    }
                                    break;
                                case 3:
                                    if (count > 99){
                                        binding.tvHint2.setVisibility(View.VISIBLE);
                                        binding.tvHint2.setText("...");
                                    }else if (count > 0){
                                        binding.tvHint2.setVisibility(View.VISIBLE);
                                        binding.tvHint2.setText(String.valueOf(count));
                                    }else {
                                        binding.tvHint2.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A response that is not JSON, or lacks code or data, is only logged, and the
                    // badges keep their previous state.
                    ExceptionUtil.handleException(e);
                }
            }

            @Override
            public void onFinish() {
                // Resets the guard here so that later getCount calls are not blocked.
                isLoading = false;
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rl1:
                // The rl1 to rl4 views jump straight to pages 0 to 3, in the same order as the
                // tabs.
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
            case R.id.consult_image_text:/** 图文咨询 **/
                startActivity(new Intent(this, ReserveOutpatientActivity.class));
                break;
            case R.id.consult_phone:/** 电话咨询 **/
                startActivity(new Intent(this, CheckHospitalActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged count request before the activity goes away, so its callback does not
        // touch binding afterwards.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order;
    }
}
