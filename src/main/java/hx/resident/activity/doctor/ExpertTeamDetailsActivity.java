/*
 * Loads one expert team by the id passed under the intent extra "KEY" and fills a scrolling
 * details page with its name, station, counts, specialties, introduction and members. init handles
 * a missing id by showing the empty state without making a request, hooks a scroll listener that
 * fades the header, and calls getData. getData posts the signed id, parses the first entry of data
 * into an ExpertTeam and hands it to updateUI. The station view's tag carries the community id
 * from updateUI to onClick, which opens the hospital page. The isBlack field lets the scroll
 * listener swap icons and status bar font only when the fade crosses the midpoint.
 */
package hx.resident.activity.doctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.adapter.BeGoodAtAdapter;
import hx.resident.adapter.DoctorTeamAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityExpertTeamDetailsBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.ExpertTeam;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ObservableScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 专家详情
 */
public class ExpertTeamDetailsActivity extends BaseBindingActivity<ActivityExpertTeamDetailsBinding> {

    private static final String TAG = "ExpertTeamDetailsActivity";

    private LoadingLayout loadingLayout;

    /**
     * Card elevation at the top of the page: 2dp converted to pixels in init, then scaled down as
     * the header fades.
     */
    private float elevation;
    /**
     * True while the black back and menu icons and the dark status bar font are shown; starts
     * false.
     */
    private boolean isBlack;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets ImmersionBar offset the header view by the status bar height.
        ImmersionBar.setTitleBar(this, binding.ivHeader);
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.scrollView);
        // -1 marks a missing extra; the page then shows the not-found text and sets up no listener
        // or request.
        final int id = getIntent().getIntExtra("KEY", -1);
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该团队");
            return;
        }

        elevation = UIUtil.dip2px(this, 2.0);
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int dx, int dy) {
                // The fade spans the first 300 px of scroll: dy 0 gives 1, dy 150 gives 0.5, dy
                // 300 gives 0, and further scrolling goes below 0.
                float progress = 1 - dy / 300f;
                try {
                    binding.ivHeader.setAlpha(progress);
                    // isBlack makes each swap happen once per crossing of 0.5 rather than on every
                    // scroll event; exactly 0.5 matches neither branch and leaves the current
                    // icons.
                    if (progress > 0.5 && isBlack) {
                        binding.ibBack.setImageResource(R.mipmap.img_left_back_white);
                        binding.ibMenu.setImageResource(R.mipmap.img_menu_white);
                        mImmersionBar.statusBarDarkFont(false).init();
                        isBlack = false;
                    } else if (progress < 0.5 && !isBlack) {
                        binding.ibBack.setImageResource(R.mipmap.img_left_back_black);
                        binding.ibMenu.setImageResource(R.mipmap.img_menu_black);
                        mImmersionBar.statusBarDarkFont(true).init();
                        isBlack = true;
                    }
                    binding.cardView.setCardElevation(elevation * progress);
                } catch (Exception e) {
                    LogUtils.e("elevation error");
                }
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        getData(id);
    }

    /**
     * Every call, retries included, shows the loading view first; the id is sent as a signed POST
     * parameter.
     */
    private void getData(int teamId) {
        loadingLayout.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(teamId));
        OkGo.<String>post("http://api.example/api/v1/teamDetail")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                // code "1" with an empty data array counts as not found, the same
                                // outcome as any other code.
                                if (jsonObject.getJSONArray("data").length() <= 0) {
                                    updateUI(null);
                                    return;
                                }

                                // Only the first entry of data is read; any further entries are
                                // ignored.
                                JSONObject data = jsonObject.getJSONArray("data").getJSONObject(0);
                                ExpertTeam team = new ExpertTeam();
                                team.setId(data.getInt("id"));
                                team.setName(data.getString("name"));
                                // community_id is optional and falls back to 0, which still
                                // becomes the station tag and so still opens the hospital page.
                                team.setCommunityId(data.optInt("community_id", 0));
                                team.setInfo(data.getString("intro"));
                                JSONArray goodAt = data.getJSONArray("good_ats_name");
                                ArrayList<String> beGoodAt = new ArrayList<>();
                                for (int i = 0; i < goodAt.length(); i++) {
                                    beGoodAt.add(goodAt.getString(i));
                                }
                                team.setBeGoodAt(beGoodAt);

                                JSONArray memberArray = data.getJSONArray("members");
                                ArrayList<Doctor> members = new ArrayList<>();
                                Doctor doctor;
                                JSONObject memberObj;
                                for (int i = 0; i < memberArray.length(); i++) {
                                    memberObj = memberArray.getJSONObject(i);
                                    doctor = new Doctor();
                                    doctor.setId(memberObj.getInt("id"));
                                    doctor.setName(memberObj.getString("name"));
                                    doctor.setHeaderUrl(memberObj.getString("head_icon_url"));

                                    //是否在线
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(memberObj, "online"))) {
                                        JSONObject online = memberObj.getJSONObject("online");
                                        if ("1".equals(online.getString("status"))) {
                                            String startAt = JSONUtils.getContent(online, "start_at");
                                            String endAt = JSONUtils.getContent(online, "end_at");
                                            if (!TextUtils.isEmpty(startAt) && !TextUtils.isEmpty(endAt)) {
                                                try {
                                                    @SuppressLint("SimpleDateFormat")
                                                    SimpleDateFormat format = new SimpleDateFormat("HHmm", Locale.CHINA);
                                                    int current = Integer.valueOf(format.format(System.currentTimeMillis()));
                                                    if (current >= Integer.parseInt(startAt)
                                                            && current <= Integer.parseInt(endAt)) {
                                                        doctor.setOnline(true);
                                                    }
                                                } catch (Exception e) {
                                                    ExceptionUtil.handleException(e);
                                                }
                                            }
                                        }
                                    }

                                    members.add(doctor);
                                }
                                team.setDoctors(members);
                                // These fields are required: if any is missing, the JSONException
                                // lands in the catch below and the error view with retry is shown.
                                team.setOnline(data.getInt("online_doctor"));
                                team.setConsult(data.getInt("total_talk"));
                                team.setOrder(data.getInt("yuyue_talk"));
                                team.setStation(data.getJSONObject("community").getString("title"));
                                updateUI(team);
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText("未找到该团队");
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    private void updateUI(final ExpertTeam team) {
        // A null team, which comes from an empty data array, shows the same not-found state as a
        // missing id.
        if (team == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该团队");
            return;
        }
        loadingLayout.showContent();
        binding.ivHeader.setVisibility(View.VISIBLE);
        binding.tvName.setText(team.getName());
        binding.tvStation.setText(team.getStation());
        // The community id is kept on the view so onClick can open the hospital page without
        // holding the team in a field.
        binding.tvStation.setTag(team.getCommunityId());
        binding.tvConsult.setText("已有 " + team.getConsult() + " 位患者咨询");
        binding.tvOrder.setText("已有 " + team.getOrder() + " 位患者预约");
        binding.rvBeGoodAt.setAdapter(new BeGoodAtAdapter(team.getBeGoodAt()));
        // Nested scrolling is turned off so these lists move with the outer scroll view instead of
        // scrolling on their own.
        binding.rvBeGoodAt.setNestedScrollingEnabled(false);
        binding.rvBeGoodAt.setHasFixedSize(true);
        // Two ideographic spaces indent the first line of the introduction.
        binding.tvInfo.setText("\u3000\u3000" + team.getInfo());
        binding.tvCount.setText("共 " + team.getDoctors().size() + " 名");
        DoctorTeamAdapter adapter = new DoctorTeamAdapter(team.getDoctors());
        binding.rvMember.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener uses the team captured here, so each tap looks up the member at
                // that position in the same list the adapter shows.
                startActivity(new Intent(ExpertTeamDetailsActivity.this, DoctorDetailsActivity.class)
                        .putExtra("KEY", team.getDoctors().get(position).getId()));
            }
        });
        binding.rvMember.setNestedScrollingEnabled(false);
        binding.rvMember.setHasFixedSize(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, view);
                break;
            case R.id.tvStation:
                // The tag is null only until updateUI has shown a team, so a tap before then gets
                // a toast instead of casting null.
                if (binding.tvStation.getTag() == null) {
                    showToast("未找到该医院");
                    return;
                }
                startActivity(new Intent(ExpertTeamDetailsActivity.this, HospitalDetailsActivity.class)
                        .putExtra("KEY", (Integer) binding.tvStation.getTag()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with TAG so no callback reaches this activity's views
        // after destroy.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_expert_team_details;
    }
}
