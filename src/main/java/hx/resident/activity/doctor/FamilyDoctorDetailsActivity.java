/*
 * Shows one family doctor team: it reads the team id from the "KEY" extra, picks an action mode
 * from the stored user's sign status, posts the id to the server, and builds a FamilyDoctorTeam
 * with its leader and seven member lists. The field type, chosen once in init, sets the order
 * button's label and decides what onClick does with that button. A scroll listener fades the
 * header and swaps the icon and status-bar style as the page scrolls. Requests carry TAG so
 * onDestroy can cancel any still pending.
 */
package hx.resident.activity.doctor;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import hx.resident.R;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.personal.ApplyMigrationActivity;
import hx.resident.activity.personal.ApplySignActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.adapter.BeGoodAtAdapter;
import hx.resident.adapter.DoctorTeamAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityFamilyDoctorDetailsBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ObservableScrollView;
import hx.resident.view.WrapLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家庭医生团队详情
 */

public class FamilyDoctorDetailsActivity extends BaseBindingActivity<ActivityFamilyDoctorDetailsBinding> {
    /**
     * Used as the OkGo request tag in getData, so that onDestroy can cancel this screen's pending
     * requests as one group.
     */
    private static final String TAG = "FamilyDoctorDetailsActivity";

    /**
     * Card elevation in pixels at full header opacity, computed once from 2dp in init; the scroll
     * listener multiplies it by the current alpha.
     */
    private float elevation;
    /**
     * True while the back and menu icons and the status-bar font use their dark look. The scroll
     * listener flips it only when alpha crosses 0.5, so images and ImmersionBar are not reset on
     * every scroll event.
     */
    private boolean isBlack;
    /**
     * Wraps the scroll view and switches it between the loading, empty, error and content states.
     */
    private LoadingLayout loadingLayout;

    /**
     * Action mode of the order button. 1 applies to sign, 2 books a follow-up, 3 applies for
     * migration, and 4 returns RESULT_OK and closes. It stays 0 when no team id was passed, and
     * onClick then does nothing for that button after the login check.
     */
    private int type;
    /**
     * Snapshot of the stored user, taken in init; its sign status and signed team id pick the
     * mode.
     */
    private User user;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, binding.ivHeader);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_family_doctor_details;
    }

    @Override
    protected void init() {
        // Wrapped before the id check, because the missing-id branch needs loadingLayout to show
        // its empty state.
        loadingLayout = LoadingLayout.wrap(binding.scrollView);
        // -1 is the default for an absent extra. Returning early shows the empty message and never
        // registers the scroll or retry listeners or sends a request.
        final int id = getIntent().getIntExtra("KEY", -1);
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该团队");
            return;
        }
        user = UserManager.getSPUser(this);
        // Maps sign status and team id to a mode. Status 2 gives type 4 with the sign label.
        // Status 3 on the user's own signed team gives type 2 (follow-up). Status 3 on another
        // team gives type 3, where a sign master sees the migration label and anyone else has the
        // button hidden. Statuses 4 and 6 behave the same, except another team gives type 4. Every
        // other status gives type 1.
        switch (user.getSginStatus()) {
            case 2:
                type = 4;
                binding.tvOrder.setText("申请签约");
                break;
            case 3:
                if (id == user.getSginDoctorTeamId()) {
                    type = 2;
                    binding.tvOrder.setText("申请随访");
                } else {
                    type = 3;
                    // Reads the user from UserManager again; isSignMaster alone decides whether
                    // the button is shown.
                    if (UserManager.getSPUser(this).isSignMaster()) {
                        binding.tvOrder.setText("申请迁移");
                    } else {
                        binding.tvOrder.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
            case 6:
                if (id == user.getSginDoctorTeamId()) {
                    type = 2;
                    binding.tvOrder.setText("申请随访");
                } else {
                    type = 4;
                    if (UserManager.getSPUser(this).isSignMaster()) {
                        binding.tvOrder.setText("申请迁移");
                    } else {
                        binding.tvOrder.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                type = 1;
                binding.tvOrder.setText("申请签约");
                break;
        }
        // Converts 2dp to pixels, the full elevation used when the header is fully opaque.
        elevation = UIUtil.dip2px(this, 2.0);
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int t) {
                // Fades the header over the first 300px of scroll: t=0 gives 1, t=150 gives 0.5,
                // t=300 gives 0.
                float alpha = 1f - t / 300f;
                binding.ivHeader.setAlpha(alpha);
                // The elevation change runs only on Lollipop and later; on older devices only the
                // alpha and icons change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding.cardView.setCardElevation(elevation * alpha);
                }
                // Switches to white icons and light status-bar text above 0.5, and to dark ones
                // below it. At exactly 0.5 neither branch runs, so the current look is kept.
                if (alpha > 0.5 && isBlack) {
                    binding.ibBack.setImageResource(R.mipmap.img_left_back_white);
                    binding.ibMenu.setImageResource(R.mipmap.img_menu_white);
                    mImmersionBar.statusBarDarkFont(false).init();
                    isBlack = false;
                } else if (alpha < 0.5 && !isBlack) {
                    binding.ibBack.setImageResource(R.mipmap.img_left_back_black);
                    binding.ibMenu.setImageResource(R.mipmap.img_menu_black);
                    mImmersionBar.statusBarDarkFont(true).init();
                    isBlack = true;
                }
            }
        });

        // Retry reuses the same team id captured from the intent.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        getData(id);
    }

    /**
     * Shows the loading state and posts the id with signed headers. Code "1" builds the team and
     * calls updateUI. Any other code shows the server's msg, or the default text if it is absent,
     * as the empty state. A JSONException shows the empty state, and a network error shows the
     * error state, whose retry calls this method again.
     */
    private void getData(int id) {
        loadingLayout.showLoading();
        Map<String, String> p = new HashMap<>();
        p.put("id", String.valueOf(id));
        // Tagged with TAG so onDestroy can cancel it.
        OkGo.<String>post("http://resident.example/api/v1/familydoctordetails")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(p))
                .params(p)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jObj = new JSONObject(s);
                            String code = jObj.getString("code");
                            if ("1".equals(code)) {
                                JSONObject jsonObject = jObj.getJSONObject("data");
                                FamilyDoctorTeam team = new FamilyDoctorTeam();
                                // id, name, title, area_name, bossId and all seven member arrays
                                // are read with get methods that throw when missing. A missing one
                                // sends the whole response to the empty state. community_id and
                                // appointment_type fall back to 0.
                                team.setId(jsonObject.getInt("id"));
                                team.setName(jsonObject.getString("name"));
                                team.setCommunityId(jsonObject.optInt("community_id"));
                                team.setCommunity(jsonObject.getString("title"));
                                // Follow-up is allowed only when appointment_type is 1. An absent
                                // value gives false, which disables the button in type 2.
                                team.setFollow(1 == jsonObject.optInt("appointment_type", 0));
                                // The service communities are kept as plain strings and later
                                // shown as wrapped tags.
                                JSONArray jsonArray = jsonObject.getJSONArray("area_name");
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    list.add(jsonArray.getString(i));
                                }
                                team.setCommunities(list);

                                // Current local time as an HHmm integer, e.g. 09:05 gives "0905",
                                // which gives 905, and 14:30 gives 1430. It is compared with
                                // start_at and end_at parsed the same way.
                                int timeNum = Integer.parseInt(new SimpleDateFormat("HHmm", Locale.CHINA).format(System.currentTimeMillis()));

                                //团队长
                                JSONObject bossObject = jsonObject.getJSONObject("bossId");
                                // The leader is added only when its id is above 0; otherwise
                                // setListFirst is not called here.
                                if (bossObject != null && bossObject.optInt("id", 0) > 0) {
                                    Doctor doctor = new Doctor();
                                    doctor.setId(bossObject.optInt("id"));
                                    doctor.setName(bossObject.optString("name"));
                                    doctor.setHeaderUrl(bossObject.optString("head_icon_url").replaceAll("\\/", "/"));
                                    // A doctor is online only if "online" has content, its status
                                    // is "1", both times are non-empty and the current time is
                                    // inside the window with both ends included. For start "0800"
                                    // and end "1730", 12:00 (1200) is online and 17:31 (1731) is
                                    // not. A time that fails to parse is logged and leaves the
                                    // doctor offline.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(bossObject, "online"))) {
                                        JSONObject json = bossObject.getJSONObject("online");
                                        if ("1".equals(json.getString("status"))) {
                                            String start = JSONUtils.getContent(json, "start_at");
                                            String end = JSONUtils.getContent(json, "end_at");
                                            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                                                try {
                                                    if (timeNum >= Integer.parseInt(start) && timeNum <= Integer.parseInt(end)) {
                                                        doctor.setOnline(true);
                                                    }
                                                } catch (Exception e) {
                                                    ExceptionUtil.handleException(e);
                                                }
                                            }

                                        }
                                    }
                                    ArrayList<Doctor> listFirst = new ArrayList<>();
                                    listFirst.add(doctor);
                                    team.setListFirst(listFirst);
                                }
                                //团队成员
                                long nowTime = timeNum;
                                // Seven role arrays, each turned into a Doctor list by parseList.
                                // Each array must be present, but bad entries inside one are
                                // skipped.
                                JSONArray jsonArray1 = jsonObject.getJSONArray("doctorIds");
                                team.setListGoodAt(parseList(jsonArray1, nowTime));
                                JSONArray jsonArray2 = jsonObject.getJSONArray("assistIds");
                                team.setListAssistant(parseList(jsonArray2, nowTime));
                                JSONArray jsonArray3 = jsonObject.getJSONArray("nurseIds");
                                team.setListNurse(parseList(jsonArray3, nowTime));

                                JSONArray jsonArray4 = jsonObject.getJSONArray("generalIds");
                                team.setListGeneralIds(parseList(jsonArray4, nowTime));
                                JSONArray jsonArray5 = jsonObject.getJSONArray("publicIds");
                                team.setListPublicIds(parseList(jsonArray5, nowTime));
                                JSONArray jsonArray6 = jsonObject.getJSONArray("pharmacistIds");
                                team.setListPharmacistIds(parseList(jsonArray6, nowTime));
                                JSONArray jsonArray7 = jsonObject.getJSONArray("insuranceIds");
                                team.setListInsuranceIds(parseList(jsonArray7, nowTime));
                                updateUI(team);
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(jObj.optString("msg", "未找到该团队"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该团队");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the base callback, shows the error state, whose retry listener
                        // calls getData again.
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Turns each array element into a Doctor, using the same online-window rule as the leader.
     * Each element has its own try, so an entry missing id, name or head_icon_url is dropped and
     * the rest are kept. An empty array gives an empty list.
     */
    private ArrayList<Doctor> parseList(JSONArray jsonArray, long nowTime) {
        ArrayList<Doctor> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                Doctor doctor = new Doctor();
                doctor.setId(object.getInt("id"));
                doctor.setName(object.getString("name"));
                doctor.setHeaderUrl(object.getString("head_icon_url").replaceAll("\\/", "/"));
                if (!TextUtils.isEmpty(JSONUtils.getContent(object, "online"))) {
                    JSONObject json = object.getJSONObject("online");
                    if ("1".equals(json.getString("status"))) {
                        String start = JSONUtils.getContent(json, "start_at");
                        String end = JSONUtils.getContent(json, "end_at");
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                            try {
                                if (nowTime >= Integer.parseInt(start) && nowTime <= Integer.parseInt(end)) {
                                    doctor.setOnline(true);
                                }
                            } catch (Exception e) {
                                ExceptionUtil.handleException(e);
                            }
                        }
                    }
                }
                list.add(doctor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * A null team shows the "no data" empty state. Otherwise it shows the content and binds the
     * name, community, service areas and each role list to its RecyclerView.
     */
    private void updateUI(final FamilyDoctorTeam team) {
        if (team == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
            binding.ivHeader.setVisibility(View.VISIBLE);
            binding.tvName.setText(team.getName());
            // The team is stored as the tag so onClick can pass it on for types 1 and 3. Before
            // data loads the tag is null, and those clicks return.
            binding.tvName.setTag(team);
            binding.tvCommunity.setText(team.getCommunity());
            // The community id is tagged as an Integer for the tvCommunity click, which casts it
            // back.
            binding.tvCommunity.setTag(team.getCommunityId());
            // Only in follow-up mode: when the team does not accept follow-ups, the button is
            // disabled and relabelled.
            if (type == 2) {
                if (!team.isFollow()) {
                    binding.tvOrder.setEnabled(false);
                    binding.tvOrder.setText("暂不随访");
                }
            }
            //服务社区
            WrapLayoutManager wrapLayoutManager = new WrapLayoutManager();
            // Auto-measure lets the wrapped community tags take their full height inside the outer
            // scroll view.
            wrapLayoutManager.setAutoMeasureEnabled(true);
            binding.rvCommunity.setLayoutManager(wrapLayoutManager);
            BeGoodAtAdapter fieldAdapter = new BeGoodAtAdapter(team.getCommunities());
            binding.rvCommunity.setAdapter(fieldAdapter);
            // With nested scrolling off, drags are handled by the enclosing scroll view, which
            // drives the header fade, rather than by the inner list.
            binding.rvCommunity.setNestedScrollingEnabled(false);
            binding.rvCommunity.setHasFixedSize(true);

            //团队长
            DoctorTeamAdapter adapter = new DoctorTeamAdapter(team.getListFirst());
            adapter.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListFirst().get(position).getId()));

                }
            });
            binding.rvFirst.setAdapter(adapter);
            binding.rvFirst.setNestedScrollingEnabled(false);
            binding.rvFirst.setHasFixedSize(true);

            // Each of the seven role sections repeats the same pattern: an adapter over the team's
            // list, a tap that opens that doctor's details by id, and a count label.
            DoctorTeamAdapter adapter1 = new DoctorTeamAdapter(team.getListGoodAt());
            adapter1.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListGoodAt().get(position).getId()));

                }
            });
            binding.rv1.setAdapter(adapter1);
            binding.rv1.setNestedScrollingEnabled(false);
            binding.rv1.setHasFixedSize(true);
            // The label shows the list size, e.g. 3 doctors give "共 3 名"; an empty list gives "共 0
            // 名".
            binding.tvCount1.setText("共 " + team.getListGoodAt().size() + " 名");
            DoctorTeamAdapter adapter2 = new DoctorTeamAdapter(team.getListAssistant());
            adapter2.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListAssistant().get(position).getId()));

                }
            });
            binding.rv2.setAdapter(adapter2);
            binding.rv2.setNestedScrollingEnabled(false);
            binding.rv2.setHasFixedSize(true);
            // Count for the assistant list, built the same way.
            binding.tvCount2.setText("共 " + team.getListAssistant().size() + " 名");
            DoctorTeamAdapter adapter3 = new DoctorTeamAdapter(team.getListNurse());
            adapter3.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListNurse().get(position).getId()));

                }
            });
            binding.rv3.setAdapter(adapter3);
            binding.rv3.setNestedScrollingEnabled(false);
            binding.rv3.setHasFixedSize(true);
            // Count for the nurse list.
            binding.tvCount3.setText("共 " + team.getListNurse().size() + " 名");

            // The four sections below use the general, public, pharmacist and insurance lists
            // parsed in getData.
            DoctorTeamAdapter adapter4 = new DoctorTeamAdapter(team.getListGeneralIds());
            adapter4.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListGeneralIds().get(position).getId()));

                }
            });
            binding.rv4.setAdapter(adapter4);
            binding.rv4.setNestedScrollingEnabled(false);
            binding.rv4.setHasFixedSize(true);
            // Count for the general list.
            binding.tvCount4.setText("共 " + team.getListGeneralIds().size() + " 名");
            DoctorTeamAdapter adapter5 = new DoctorTeamAdapter(team.getListPublicIds());
            adapter5.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListPublicIds().get(position).getId()));

                }
            });
            binding.rv5.setAdapter(adapter5);
            binding.rv5.setNestedScrollingEnabled(false);
            binding.rv5.setHasFixedSize(true);
            // Count for the public list.
            binding.tvCount5.setText("共 " + team.getListPublicIds().size() + " 名");
            DoctorTeamAdapter adapter6 = new DoctorTeamAdapter(team.getListPharmacistIds());
            adapter6.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListPharmacistIds().get(position).getId()));

                }
            });
            binding.rv6.setAdapter(adapter6);
            binding.rv6.setNestedScrollingEnabled(false);
            binding.rv6.setHasFixedSize(true);
            // Count for the pharmacist list.
            binding.tvCount6.setText("共 " + team.getListPharmacistIds().size() + " 名");
            DoctorTeamAdapter adapter7 = new DoctorTeamAdapter(team.getListInsuranceIds());
            adapter7.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(FamilyDoctorDetailsActivity.this, DoctorDetailsActivity.class)
                            .putExtra("KEY", team.getListInsuranceIds().get(position).getId()));

                }
            });
            binding.rv7.setAdapter(adapter7);
            binding.rv7.setNestedScrollingEnabled(false);
            binding.rv7.setHasFixedSize(true);
            // Count for the insurance list, the last of the seven sections.
            binding.tvCount7.setText("共 " + team.getListInsuranceIds().size() + " 名");

        }
    }

    /**
     * Dispatches clicks by view id. The order button first sends a user who is not logged in to
     * login, then acts on the mode chosen in init.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, v);
                break;
            case R.id.tvOrder:
                if (!UserManager.isLogin(this)) {//登陆
                    startActivity(new Intent(this, LoginSelectActivity.class));
                    return;
                }
                switch (type) {
                    case 1:
                        // In sign mode the loaded team is passed to ApplySignActivity; before data
                        // arrives the tag is null and the click is ignored.
                        if (binding.tvName.getTag() == null) {
                            return;
                        }
                        FamilyDoctorTeam team = (FamilyDoctorTeam) binding.tvName.getTag();
                        startActivity(new Intent(this, ApplySignActivity.class).putExtra("KEY", team));
                        break;
                    case 2:
                        // Follow-up mode opens the reservation screen with no extras.
                        startActivity(new Intent(this, FollowReserveActivity.class));
                        break;
                    case 3:
                        // Migration mode needs the loaded team as well and passes it to
                        // ApplyMigrationActivity.
                        if (binding.tvName.getTag() == null) {
                            return;
                        }
                        FamilyDoctorTeam team1 = (FamilyDoctorTeam) binding.tvName.getTag();
                        startActivity(new Intent(this, ApplyMigrationActivity.class).putExtra("KEY", team1));
                        break;
                    case 4:
                        // Mode 4 hands RESULT_OK back to the caller, closes this screen and shows
                        // a short toast that the sign request is under review.
                        setResult(RESULT_OK);
                        finish();
                        ToastUtil.toastShortMessage("签约申请审核中...");
                        break;
                }
                break;
            case R.id.tvCommunity:
                // Before data loads, the community tag is null, so a toast is shown instead of
                // opening the hospital screen.
                if (binding.tvCommunity.getTag() == null) {
                    showToast("未找到该社区医院");
                    return;
                }
                // Opens HospitalDetailsActivity with the community id stored by updateUI.
                startActivity(new Intent(this, HospitalDetailsActivity.class)
                        .putExtra("KEY", (Integer) binding.tvCommunity.getTag()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged TAG before the base teardown, so pending detail loads do not
        // keep running after the screen is gone.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
