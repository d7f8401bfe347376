/*
 * Shows the signed-in user's family members as swipeable pages and lets the user book or consult
 * on behalf of the selected one. init fetches the list through getData, whose callback parses the
 * JSON into User objects and then calls updateUI to build the pager, its indicator dots and the
 * page-change listener. The selected page is kept in index, which onPageSelected updates and
 * onClick reads to pick the User sent to each booking screen. onResume refetches when a shared
 * preference flag is set, and onDestroy cancels the pending request by its tag.
 */
package hx.resident.activity.family;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.personal.MyFamilyDetailsActivity;
import hx.resident.activity.reserve.CheckHospitalActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.adapter.HelpFamilyAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityHelpFamilyBinding;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ScaleTransformer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为家人预约
 */
public class HelpFamilyActivity extends BaseBindingActivity<ActivityHelpFamilyBinding> {
    /**
     * Tag attached to the list request so onDestroy can cancel it.
     */
    private static final String TAG = HelpFamilyActivity.class.getSimpleName();
    private LoadingLayout loadingLayout;
    private ArrayList<User> users;
    private HelpFamilyAdapter adapter;
    /**
     * Position of the selected member in users; starts at 0 and is changed only by onPageSelected.
     */
    private int index;
    /**
     * Id of the signed-in user, used to leave that user out of the family list.
     */
    private int id;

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
        // Must be set before getData runs, because the parser compares each member's id with it.
        id = UserManager.getSPUser(this).getId();
        // The wrapper swaps between loading, empty, error and content states, and its retry button
        // reruns getData.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "isFamily" flag is cleared as soon as it is read, so one set flag causes at most one
        // refetch, and none while no list has loaded yet.
        boolean isFamily = SharedPrefsUtil.getValue(HelpFamilyActivity.this, "Resident", "isFamily", false);
        if (isFamily) {
            SharedPrefsUtil.putValue(HelpFamilyActivity.this, "Resident", "isFamily", false);
            if (users == null)
                return;
            getData();
        }
    }

    private void getData() {
        loadingLayout.showLoading();
        //获取家人列表
        OkGo.<String>get("http://service.example/api/v1/familyLst")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any other code leaves users unchanged, and updateUI still runs
                            // below, so the screen keeps the previous list or shows the empty
                            // state.
                            if ("1".equals(jsonObject.getString("code"))) {//请求成功
                                // The list is cleared in place instead of replaced, so later
                                // refreshes keep the same ArrayList object.
                                if (users == null)
                                    users = new ArrayList<>();
                                else
                                    users.clear();
                                // Member id from the caller, defaulting to -1; the member with
                                // this id is moved to the front of the list.
                                int key = getIntent().getIntExtra("KEY", -1);
                                JSONArray data = jsonObject.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject user = data.getJSONObject(i);
                                    // Skips the signed-in user; a missing id reads as 0.
                                    if (id!=user.optInt("id", 0)){
                                        User u = new User();
                                        u.setId(user.optInt("id", 0));
                                        u.setPhone(user.optString("phone", ""));
                                        u.setName(user.optString("name", ""));
                                        u.setPid(user.optInt("pid", 0));
                                        u.setHeadUrl(user.optString("head_icon_url", ""));
                                        // JSONUtils.getContent serves as a presence test, so sex,
                                        // role, age, sign status and signing team are read only
                                        // when "member" has content, and other members keep User
                                        // defaults.
                                        boolean haveMember = !TextUtils.isEmpty(JSONUtils.getContent(user, "member"));
                                        if (haveMember) {
                                            JSONObject member = user.getJSONObject("member");
                                            // Only a sex value of "1" gives the male label; any
                                            // other value, including a missing one, gives the
                                            // female label.
                                            if ("1".equals(member.optString("sex", ""))) {
                                                u.setSex("男");
                                            } else {
                                                u.setSex("女");

                                            }
                                            // A missing sign_status defaults to 1;
                                            // setCurrentFamily uses this value to enable or
                                            // disable the follow button.
                                            u.setSginStatus(member.optInt("sign_status", 1));
                                            if (!TextUtils.isEmpty(JSONUtils.getContent(member, "role_name"))) {
                                                u.setRole(member.getJSONObject("role_name").optString("d_name", ""));
                                            }
                                            u.setAge(String.valueOf(member.optInt("age", 0)));

                                            if (!TextUtils.isEmpty(JSONUtils.getContent(member, "sign")) && !TextUtils.isEmpty(JSONUtils.getContent(member.getJSONObject("sign"), "expert"))) {
                                                u.setSignTeam(member.getJSONObject("sign").getJSONObject("expert").optString("name", ""));
                                            }
                                        }
                                        if (!TextUtils.isEmpty(JSONUtils.getContent(user, "community"))) {
                                            u.setCommunity(user.getJSONObject("community").optString("title"));
                                        }

                                        // For example, with server order A, B, C and key equal to
                                        // C's id, the list becomes C, A, B, and page 0 shows C.
                                        if (u.getId() == key) {
                                            users.add(0, u);
                                        } else {
                                            users.add(u);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error ends the loop, but members added before it are kept
                            // and still shown by updateUI.
                            ExceptionUtil.handleException(e);
                        }
                        updateUI();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With nothing on screen the error state with its retry button is shown;
                        // otherwise the old pages stay and only a toast appears.
                        if (users == null || users.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接到服务器");
                        }

                    }
                });
    }

    /**
     * Builds the pager on the first non-empty result and only refreshes it afterwards, while
     * indicator dots are rebuilt every time so their count matches users.
     */
    private void updateUI() {
        if (users == null || users.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无家人信息");
            return;
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                adapter = new HelpFamilyAdapter(users);
                binding.vpFamily.setAdapter(adapter);
                binding.vpFamily.setPageTransformer(false, new ScaleTransformer());
                binding.vpFamily.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Dot position enabled last, kept inside the listener so it persists across
                    // page changes.
                    private int currentPosition = 0;

                    @Override
                    public void onPageSelected(int position) {
                        // The position is checked against users before getChildAt is called for
                        // the new dot.
                        if (position >= 0 && position < users.size()) {
                            View previous = binding.llIndicator.getChildAt(currentPosition);
                            if (previous != null)
                                previous.setEnabled(false);
                            binding.llIndicator.getChildAt(position).setEnabled(true);
                            currentPosition = position;
                            index = position;
                            setCurrentFamily(position);
                        }
                    }

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
                binding.vpFamily.setPageMargin(UIUtil.dip2px(this, 8));
                adapter.setOnItemClickListener(new HelpFamilyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Uses the clicked page's position, not index, to choose the member whose
                        // details open.
                        startActivity(new Intent(HelpFamilyActivity.this, MyFamilyDetailsActivity.class).putExtra("id", users.get(position).getId()));
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }

            //设置默认选中
            setCurrentFamily(index);

            // Keeps every page alive; with four members the limit is 3.
            if (users.size() > 1)
                binding.vpFamily.setOffscreenPageLimit(users.size() - 1);
            //添加指示点
            binding.llIndicator.removeAllViews();
            // One dot per member, each added disabled; for three members the loop runs with i = 1,
            // 2, 3.
            for (int i = 1; i <= users.size(); i++) {
                addIndicatorPoint();
            }
            //选中
            if (binding.llIndicator.getChildCount() > 0 && binding.llIndicator.getChildCount() > index) {
                // Enables the dot for index only when that many dots exist.
                binding.llIndicator.getChildAt(index).setEnabled(true);
            }
        }
    }

    /**
     * 添加指示点
     */
    private void addIndicatorPoint() {
        View point = new View(HelpFamilyActivity.this);
        point.setBackgroundResource(R.drawable.bg_indicator);
        // size is 3 dp converted by UIUtil.dip2px; each dot is three times as wide as it is tall,
        // with size as the margin on both sides.
        int size = UIUtil.dip2px(this, 3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size * 3, size);
        layoutParams.leftMargin = size;
        layoutParams.rightMargin = size;
        point.setLayoutParams(layoutParams);
        point.setEnabled(false);
        binding.llIndicator.addView(point);
    }

    private void setCurrentFamily(int position) {
        if (users == null || users.size() == 0)
            return;
        // An index past the list end leaves the tag and follow button as they were.
        if (users.size() <= position)
            return;
        binding.vpFamily.setTag(position);
        int status = users.get(position).getSginStatus();
        // Only sign statuses 3, 4 and 6 enable the follow button; any other value disables it.
        if (status == 3 || status == 4 || status == 6) {
            binding.tvfollow.setEnabled(true);
        } else {
            binding.tvfollow.setEnabled(false);
        }
    }

    public void onClick(View view) {
        // Every button except back needs a loaded list and an index inside it; otherwise the click
        // does nothing.
        if (view.getId() != R.id.ibBack && (users == null || index < 0 || index >= users.size()))
            return;
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvOutpatient:
                // The outpatient screen gets the member under "user" with "isChange" false, while
                // the consult, check and follow screens get it under "KEY".
                startActivity(new Intent(this, ReserveOutpatientActivity.class).putExtra("isChange", false).putExtra("user", users.get(index)));
                break;
            case R.id.tvConsult:
                startActivity(new Intent(this, ConsultSelectActivity.class).putExtra("KEY", users.get(index)));
                break;
            case R.id.tvCheck:
                startActivity(new Intent(this, CheckHospitalActivity.class).putExtra("KEY", users.get(index)));
                break;
            case R.id.tvfollow:
                startActivity(new Intent(this, FollowReserveActivity.class).putExtra("KEY", users.get(index)));
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_family;
    }

    @Override
    protected void onDestroy() {
        // Cancels any list request from getData that is still pending under TAG.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
