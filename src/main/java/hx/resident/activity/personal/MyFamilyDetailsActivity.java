/*
 * Shows one family member's details, using the "id" extra from the launching intent. It posts that
 * id with signed headers, builds a User from the first element of data.res, then fills the header
 * views and sets up a three-tab pager for basic info, health record and public-health info, each
 * built from that user. A LoadingLayout wrapped around the content moves between loading, empty,
 * error and content states, and its retry button runs the same request again. An id of 0 stops at
 * the empty state and sends no request.
 */
package hx.resident.activity.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.adapter.TabAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityMyFamilyDetailsBinding;
import hx.resident.entity.User;
import hx.resident.fragment.family.MyFamilyInfoFragment;
import hx.resident.fragment.family.MyFamilyPublicFragment;
import hx.resident.fragment.family.MyFamilyReportFragment;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONObject;

public class MyFamilyDetailsActivity extends BaseBindingActivity<ActivityMyFamilyDetailsBinding> {

    /**
     * Wraps binding.llContent. It is created at the start of init, so every later callback can
     * switch its state.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.llContent);
        // A missing extra yields 0, which is treated as having no member to show.
        final int id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无信息");
            return;
        }
        // The retry listener is only registered once the id is known to be non-zero, so retry
        // always requests that same id.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFamilyDetails(id);
            }
        });
        getFamilyDetails(id);
    }

    /**
     * Shows the loading state, then sends the single id param both as form params and as input to
     * the signed headers. The request is tagged with this activity.
     */
    private void getFamilyDetails(int id) {
        loadingLayout.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        OkGo.<String>post("https://resident.example/api/v1/getFamily").tag(this).headers(ParamUtils.createSignHeaders(map)).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code "1" means success, and only the first entry of data.res is used. An
                    // empty array throws, which falls into the catch below and shows the empty
                    // state.
                    if ("1".equals(jsonObject.getString("code"))) {
                        jsonObject = jsonObject.getJSONObject("data").getJSONArray("res").getJSONObject(0);

                        User member = new User();
                        // Fields missing from the entry default to 0 or an empty string, except
                        // phone and head_icon_url, which use optString's own default.
                        member.setId(jsonObject.optInt("id", 0));
                        member.setName(jsonObject.optString("name", ""));
                        member.setPid(jsonObject.optInt("pid"));
                        member.setUserID(jsonObject.optString("id_number", ""));
                        member.setPhone(jsonObject.optString("phone"));
                        member.setCommunity(jsonObject.optString("com_name", ""));
                        member.setHeadUrl(jsonObject.optString("head_icon_url"));

                        // The nested user_number object is optional; it is read only when
                        // JSONUtils.getContent reports it non-empty. A sex of "2" gives 女
                        // (female), and any other value, including a missing one, gives 男 (male).
                        // A missing sign_status becomes 1.
                        if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "user_number"))) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("user_number");
                            member.setSex("2".equals(jsonObject1.optString("sex")) ? "女" : "男");
                            member.setSginStatus(jsonObject1.optInt("sign_status", 1));
                            // The role name is nested one level deeper and is only read when
                            // present, so getRole may stay unset.
                            if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject1, "role_name"))) {
                                member.setRole(jsonObject1.getJSONObject("role_name").optString("d_name", ""));
                            }
                            member.setAge(jsonObject1.optString("age"));
                        }

                        updateUI(member);
                    } else {
                        // Shows the server's msg when the response has one, or else the default
                        // "not found" text.
                        loadingLayout.showEmpty();
                        loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到家人信息"));
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing data key or an empty res array, ends in
                    // the empty state rather than a crash.
                    loadingLayout.showEmpty();
                    loadingLayout.setEmptyText("未找到家人信息");
                    ExceptionUtil.handleException(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Calls super first, then shows the error state, from which the retry listener can
                // reach getFamilyDetails again.
                loadingLayout.showError();
            }
        });
    }

    private void updateUI(final User user) {
        if (user == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到家人信息");
            return;
        }
        loadingLayout.showContent();
        binding.tvName.setText(user.getName());
        binding.tvSex.setText(user.getSex());
        // Hides the age when it is empty or "0"; otherwise "35" becomes "35岁".
        if (TextUtils.isEmpty(user.getAge()) || "0".equals(user.getAge())) {
            binding.tvAge.setVisibility(View.GONE);
        } else {
            binding.tvAge.setText(user.getAge() + "岁");
        }
        if (TextUtils.isEmpty(user.getCommunity())) {
            binding.tvCommunity.setText("未设置社区");
        } else {
            binding.tvCommunity.setText(user.getCommunity());
        }
        // With no head URL, the Glide load is skipped and ivHead keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(user.getHeadUrl())) {
            Glide.with(this).load(user.getHeadUrl()).apply(
                    new RequestOptions().centerCrop().placeholder(R.mipmap.img_user_header_default).error(R.mipmap.img_user_header_default)
            ).into(binding.ivHead);
        }
        // Compares with the stored logged-in user, so your own record shows 我 ("me") instead of a
        // role.
        if (user.getId() == UserManager.getSPUser(this).getId()) {
            binding.tvRole.setText("我");
        } else {
            binding.tvRole.setText(user.getRole());
        }
        // The order of this list must match the three tab titles below, because the pager and the
        // indicator both index by position.
        final List<Fragment> fragments = new ArrayList<>();
        MyFamilyInfoFragment fragment1 = new MyFamilyInfoFragment().setUser(user);
        MyFamilyReportFragment fragment2 = new MyFamilyReportFragment().setId(user.getId());
        MyFamilyPublicFragment fragment3 = new MyFamilyPublicFragment().setId(user.getId());
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // The adapter reads the captured fragments list directly by position.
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

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabAdapter(new String[]{"基础信息", "健康档案", "公卫信息"}, binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager so that tab taps and page changes stay in step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    public void onClick(View v) {
        // Only the back icon is handled, and it closes the screen.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_family_details;
    }
}
