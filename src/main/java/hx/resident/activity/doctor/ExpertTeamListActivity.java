/*
 * Shows a paged list of expert teams, optionally filtered by a community picked from a drop-down
 * panel. The selected community id lives in the tag of the cbCommunity checkbox (-1 for all), and
 * the retry and load-more listeners read it back, so each later fetch uses the current filter.
 * getTeam appends each page to the shared teams list, derives the next page index from that list's
 * size, and then calls updateList, which builds the adapter over the same list once. The community
 * list is first parsed from a cached JSON copy in shared preferences and is then refreshed from
 * the network.
 */
package hx.resident.activity.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.CommunityAdapter;
import hx.resident.adapter.ExpertTeamAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityExpertTeamListBinding;
import hx.resident.entity.Community;
import hx.resident.entity.Doctor;
import hx.resident.entity.ExpertTeam;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertTeamListActivity extends BaseBindingActivity<ActivityExpertTeamListBinding> {
    private static final String TAG = "ExpertTeamListActivity";
    /**
     * Page size sent to the server; a reply shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;
    private LoadingLayout loadingLayout;

    /**
     * The team adapter is built over this exact list, so clearing or appending here is what the
     * list shows after notifyDataSetChanged.
     */
    private ArrayList<ExpertTeam> teams = new ArrayList<>();
    /**
     * Null until community data is parsed; both parsers put the id -1 entry first, before the
     * server's items.
     */
    private ArrayList<Community> communities;
    private ExpertTeamAdapter adapterTeam;
    private CommunityAdapter adapterCommunity;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_expert_team_list;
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
        // A cached community response lets the panel show entries at once, before getCommunityData
        // returns.
        String data = SharedPrefsUtil.getValue(this, "Resident", "communityInfo", "");
        if (!TextUtils.isEmpty(data)) {
            parserCommunityData(data);
        }

        // Checking the box opens the community panel over the list; unchecking hides it, and that
        // is how item clicks, the root click and Back close it.
        binding.cbCommunity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.layoutCommunity.root.setVisibility(View.VISIBLE);
                    showCommunity();
                } else {
                    binding.layoutCommunity.root.setVisibility(View.GONE);
                }
            }
        });

        // The tag stores the selected community id; -1 means no filter, which makes getTeam leave
        // out the id parameter.
        binding.cbCommunity.setTag(-1);

        // This must be created before the first getTeam call, because getTeam calls showLoading on
        // it.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry keeps the current filter; the error view only appears when no teams are
                // held, so the retry asks for page 0.
                int id = binding.cbCommunity.getTag() == null ? -1 : (int) binding.cbCommunity.getTag();
                getTeam(id, false);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after those already held, for the same community.
                int id = binding.cbCommunity.getTag() == null ? -1 : (int) binding.cbCommunity.getTag();
                getTeam(id, true);
            }
        });

        getCommunityData();
        getTeam(-1, false);
    }

    /**
     * Rebuilds communities from a JSON body whose code is "1", putting the id -1 entry first and
     * then one entry per id/title item; a JSONException goes to ExceptionUtil and keeps whatever
     * was built so far.
     */
    private void parserCommunityData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            if ("1".equals(code)) {
                JSONArray array = object.getJSONArray("data");
                communities = new ArrayList<>();
                communities.add(new Community(-1, "所有社区"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Community community = new Community();
                    community.setId(item.getInt("id"));
                    community.setName(item.getString("title"));
                    communities.add(community);
                }
            }
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
        if (communities.size() == 0)
            communities = null;
    }

    /**
     * Shows a loading hint while communities is null, a no-data hint when it is empty, and the
     * list otherwise; the adapter is created once, and later calls only notify it.
     */
    private void showCommunity() {
        if (communities == null) {
            binding.layoutCommunity.rvCommunity.setVisibility(View.GONE);
            binding.layoutCommunity.tvHint.setVisibility(View.VISIBLE);
            binding.layoutCommunity.tvHint.setText("数据加载中...");
        } else if (communities.size() == 0) {
            binding.layoutCommunity.rvCommunity.setVisibility(View.GONE);
            binding.layoutCommunity.tvHint.setVisibility(View.VISIBLE);
            binding.layoutCommunity.tvHint.setText("暂无数据");
        } else {
            binding.layoutCommunity.tvHint.setVisibility(View.GONE);
            binding.layoutCommunity.rvCommunity.setVisibility(View.VISIBLE);
            if (adapterCommunity == null) {
                adapterCommunity = new CommunityAdapter(communities);
                binding.layoutCommunity.rvCommunity.setAdapter(adapterCommunity);
                adapterCommunity.setOnItemViewClickListener(new CommunityAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Unchecking first closes the panel even when the same community is picked
                        // again, and that case then returns without refetching.
                        binding.cbCommunity.setChecked(false);
                        if (binding.cbCommunity.getTag() != null && (int) binding.cbCommunity.getTag() == communities.get(position).getId())
                            return;
                        binding.cbCommunity.setText(communities.get(position).getName());
                        binding.cbCommunity.setTag(communities.get(position).getId());
                        // Changing the filter restarts paging: an empty teams list makes getTeam
                        // request page 0 and show the loading view, in-flight requests tagged TAG
                        // are cancelled, and the no-more-data flag left by the old list is reset.
                        teams.clear();
                        OkGo.getInstance().cancelTag(TAG);
                        binding.refreshLayout.setNoMoreData(false);
                        getTeam(communities.get(position).getId(), false);
                    }
                });
            } else
                adapterCommunity.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the community list; only a reply with code "1" and a non-empty data array is written
     * to the cache that init reads, and the list is refilled in place so an adapter built over it
     * keeps the same object.
     */
    private void getCommunityData() {
        GetRequest<String> getRequest = OkGo.<String>get("http://community.example/api/v1/getCommunity")
                .tag(TAG);
        HttpHeaders httpHeaders = ParamUtils.createSignHeaders(null);
        getRequest.headers(httpHeaders).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    if ("1".equals(code)) {
                        JSONArray array = object.getJSONArray("data");
                        if (array.length() > 0) {
                            SharedPrefsUtil.putValue(ExpertTeamListActivity.this, "Resident", "communityInfo", response);

                            if (communities == null)
                                communities = new ArrayList<>();
                            else
                                communities.clear();
                            communities.add(new Community(-1, "所有社区"));

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                Community community = new Community();
                                community.setId(item.getInt("id"));
                                community.setName(item.getString("title"));
                                communities.add(community);
                            }
                        }
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                }
            }
        });
    }

    /**
     * Requests one page of teams for community id (-1 for all) and appends it to teams; isLoadMore
     * only decides whether the load-more footer is finished afterwards.
     */
    private void getTeam(int id, boolean isLoadMore) {
        PostRequest<String> postRequest = OkGo.<String>post("http://community.example/api/v1/teamListId")
                .tag(TAG);
        Map<String, String> map = new HashMap<>();
        // page index follows from the number of teams already loaded
        int pages;
        // An empty list means a fresh load, shown with the full-screen loading view; otherwise the
        // index is teams.size() / PAGE_SIZE, so holding 20 teams gives page 2, the third page
        // counting from 0.
        if (teams == null || teams.size() == 0) {
            loadingLayout.showLoading();
            pages = 0;
        } else
            pages = teams.size() / PAGE_SIZE;
        map.put("pages", String.valueOf(pages));
        map.put("size", String.valueOf(PAGE_SIZE));
        if (id != -1) {
            map.put("id", String.valueOf(id));
        }
        HttpHeaders httpHeaders = ParamUtils.createSignHeaders(map);
        postRequest.headers(httpHeaders).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    if ("1".equals(code)) {
                        JSONArray array = object.getJSONArray("data");
                        // A short page means the server has nothing more, so load-more is switched
                        // off; a full page of exactly 10 still allows one more request.
                        if (array.length() < PAGE_SIZE) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            ExpertTeam team = new ExpertTeam();
                            team.setId(item.getInt("id"));
                            team.setName(item.getString("name"));
                            team.setInfo(item.getString("intro"));
                            JSONArray doctorArr = item.getJSONArray("members");
                            ArrayList<Doctor> doctors = new ArrayList<>();

                            for (int j = 0; j < doctorArr.length(); j++) {
                                JSONObject doctorItem = doctorArr.getJSONObject(j);
                                Doctor doctor = new Doctor();
                                doctor.setId(doctorItem.getInt("id"));
                                doctor.setName(doctorItem.getString("name"));
                                doctor.setHeaderUrl(doctorItem.getString("head_icon_url"));
                                doctors.add(doctor);
                            }
                            team.setDoctors(doctors);
                            // online_doctor and total_talk become the team's online and consult
                            // counts, and the station is the title of the nested community object.
                            team.setOnline(item.getInt("online_doctor"));
                            team.setConsult(item.getInt("total_talk"));
                            JSONObject station = item.getJSONObject("community");
                            team.setStation(station.getString("title"));
                            teams.add(team);
                        }
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    // A parse failure still reaches updateList, so teams parsed before the bad
                    // item stay on screen.
                    showToast("无法连接服务器");
                }
                updateList();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // With nothing loaded, the full-screen error view with its retry listener replaces
                // the list; otherwise the loaded teams stay and only a toast appears.
                if (teams.size() == 0)
                    loadingLayout.showError();
                else
                    showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                // Only load-more calls started the footer animation, so only they end it.
                if (isLoadMore)
                    binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows the empty view when teams holds nothing; otherwise shows the content and either
     * creates the adapter over teams or notifies the existing one.
     */
    private void updateList() {
        if (teams.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
            if (adapterTeam == null) {
                adapterTeam = new ExpertTeamAdapter(teams);
                binding.rvList.setAdapter(adapterTeam);
                adapterTeam.setOnItemViewClickListener(new ExpertTeamAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The detail screen receives the team id under the "KEY" extra.
                        startActivity(new Intent(ExpertTeamListActivity.this, ExpertTeamDetailsActivity.class)
                                .putExtra("KEY", teams.get(position).getId()));
                    }
                });
            } else
                adapterTeam.notifyDataSetChanged();
        }
    }

    /**
     * Handles the back button and the search entry, and the panel's root view, where a click
     * closes the community panel by unchecking the box.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                startActivity(new Intent(this, DoctorSearchActivity.class));
                break;
            case R.id.root:
                binding.cbCommunity.setChecked(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open community panel and only leaves the screen when the panel is
        // already closed.
        if (binding.cbCommunity.isChecked()) {
            binding.cbCommunity.setChecked(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request tagged TAG before the screen is torn down.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
