/*
 * Shows every family doctor team as a paged list with pull-to-refresh and load-more, and opens a
 * team's details on tap. The first load, retry, refresh and load-more all go through getData,
 * which posts a signed page request. Its callback rebuilds or extends the teams list, then calls
 * updateList to switch between the loading, error, empty and content states. The adapter is built
 * once over that same list and afterwards only notified, so the list must be changed in place.
 */
package hx.resident.fragment.doctor;

import android.content.Intent;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.activity.doctor.FamilyDoctorDetailsActivity;
import hx.resident.adapter.FamilyDoctorTeamAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentFamilyDoctorListBinding;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部家庭医生团队，按页从搜索接口（空关键字）获取，点击进入团队详情
 */
public class FamilyDoctorListFragment extends BaseLazyBindingFragment<FragmentFamilyDoctorListBinding> {

    private static final String TAG = "FamilyDoctorListFragment";

    private static final int PAGE_SIZE = 10;
    /**
     * Owned by the fragment and shared by reference with the adapter; it is only cleared and
     * appended to, never replaced.
     */
    private ArrayList<FamilyDoctorTeam> teams = new ArrayList<>();
    private FamilyDoctorTeamAdapter adapter;
    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_doctor_list;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false, false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, true);
            }
        });
        getData(false, false);
    }

    /**
     * The two flags only decide whether the result replaces or extends teams and which indicator
     * onFinish stops. A call with both flags false is a first load or a retry.
     */
    private void getData(final boolean isRefresh, final boolean isLoadMore) {
        //起始页是第一页
        int page = 1;
        // An empty list always shows full-screen loading and requests page 1, even on load-more.
        // Otherwise load-more asks for the page after the rows already held: with 20 teams the
        // page is 1 + 20 / 10 = 3. A refresh keeps page 1.
        if (teams.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            page += teams.size() / PAGE_SIZE;
        }
        Map<String, String> params = new HashMap<>();
        // An empty title makes the search return all teams; the signed headers are built from the
        // same map that is sent as the body.
        params.put("title", "");
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("http://api.example/api/v1/searchresults")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // Old rows are dropped only once an answer arrives, so a failed refresh
                        // keeps what is on screen. A reply whose code is not "1" leaves the list
                        // empty after a refresh or a first load.
                        if (!isLoadMore) {
                            teams.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // 家庭医生团队
                                JSONArray familyDoctorTeamArr = object.getJSONArray("family_doctor");
                                // A page shorter than PAGE_SIZE ends load-more, and a full page
                                // re-enables it after an earlier end. If the last page holds
                                // exactly ten items, the next request returns an empty page, and
                                // that page ends load-more.
                                if (familyDoctorTeamArr.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.setNoMoreData(false);
                                }
                                for (int i = 0; i < familyDoctorTeamArr.length(); i++) {
                                    JSONObject obj = familyDoctorTeamArr.getJSONObject(i);
                                    FamilyDoctorTeam team = new FamilyDoctorTeam();
                                    team.setId(obj.getInt("id"));
                                    team.setName(obj.getString("name"));
                                    team.setCommunity(obj.getString("title"));
                                    //成员 id 以逗号分隔，个数即团队人数
                                    team.setCount(obj.getString("count").split(",").length);

                                    JSONArray areaNameArr = obj.getJSONArray("area_name");
                                    ArrayList<String> areas = new ArrayList<>();
                                    for (int j = 0; j < areaNameArr.length(); j++) {
                                        areas.add(areaNameArr.getString(j));
                                    }
                                    team.setCommunities(areas);
                                    teams.add(team);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With rows already shown, a network failure only raises a toast; with no
                        // rows, the error state and its retry button replace the list.
                        if (teams.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error and stops only the indicator the user
                        // started; first loads and retries start none.
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void updateList() {
        if (teams.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无家庭医生团队");
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                adapter = new FamilyDoctorTeamAdapter(teams);
                binding.rvList.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new FamilyDoctorTeamAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // 详情页在签约审核中时返回 RESULT_OK，由 FamilyDoctorActivity 切回“我的家庭医生”
                        if (getActivity() != null) {
                            // Started through the hosting activity so that its onActivityResult
                            // receives request code 1; the team id travels as an int extra under
                            // "KEY".
                            getActivity().startActivityForResult(new Intent(getActivity(), FamilyDoctorDetailsActivity.class)
                                    .putExtra("KEY", teams.get(position).getId()), 1);
                        }
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests still tagged with TAG so that no late callback reaches this fragment's
        // binding after destruction.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
