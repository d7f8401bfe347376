/*
 * Shows a paged, pull-to-refresh list of doctors that can be narrowed to one community picked from
 * a drop-down. Communities come first from a cached response in shared preferences and then from
 * the network. Doctor pages are posted to a search endpoint, and the page number is derived from
 * how many doctors are already held. The tag on cbCommunity carries the selected community id and
 * every doctor request reads it, so it must be set before the first request. Both lists sit behind
 * adapters that are created once and then notified after in-place changes.
 */
package hx.resident.activity.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.adapter.CommunityAdapter;
import hx.resident.adapter.DoctorAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityDoctorListBinding;
import hx.resident.entity.Community;
import hx.resident.entity.Doctor;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部医生：按页从搜索接口（空关键字）获取，可按社区筛选（所选社区 id 存在 cbCommunity 的 tag 中，-1 为全部）
 */
public class DoctorListActivity extends BaseBindingActivity<ActivityDoctorListBinding> {
    private static final String TAG = "DoctorListActivity";
    /**
     * Serves as both the page size sent to the server and the end-of-data threshold. A reply with
     * fewer rows stops load-more, and the next page number is the held count divided by this.
     */
    private static final int PAGE_SIZE = 10;
    private LoadingLayout loadingLayout;

    /**
     * Shared with adapterDoctor once that exists. The list is only cleared or appended to and
     * never replaced, so the adapter always sees the same list.
     */
    private ArrayList<Doctor> doctors = new ArrayList<>();
    /**
     * Stays null until the cache or the network delivers data, and showCommunity treats null as
     * still loading. Once set, its first entry is always the id -1 entry for all communities.
     */
    private ArrayList<Community> communities;
    private DoctorAdapter adapterDoctor;
    private CommunityAdapter adapterCommunity;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doctor_list;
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
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DoctorListActivity.this, DoctorSearchActivity.class));
            }
        });
        // 科室和筛选的选项没有接口提供，只保留社区筛选
        binding.cbDepartment.setVisibility(View.GONE);
        binding.cbOption.setVisibility(View.GONE);
        binding.layoutCommunity.rvStation.setVisibility(View.GONE);

        //上次缓存的社区数据
        String data = SharedPrefsUtil.getValue(this, "Resident", "communityInfo", "");
        // Parsing the cached response here lets the dropdown show communities before
        // getCommunityData returns. The cache is written only by a successful network load with at
        // least one community.
        if (!TextUtils.isEmpty(data)) {
            parserCommunityData(data);
        }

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
        //点击下拉列表外的阴影关闭
        binding.layoutCommunity.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbCommunity.setChecked(false);
            }
        });
        // -1 means no community filter. It must be set before getDoctors runs at the end of init,
        // because getDoctors unboxes this tag and a missing tag would throw there.
        binding.cbCommunity.setTag(-1);

        // The list's loading, empty and error states are shown through this wrapper around
        // refreshLayout. Retry reloads page 1 as a plain load.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDoctors(false, false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks for page 1, and the current rows stay visible until the reply
                // replaces them. Load-more appends the page after the rows already held.
                getDoctors(true, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDoctors(false, true);
            }
        });

        // Both requests are asynchronous and carry the same TAG, so cancelling TAG stops either
        // one.
        getCommunityData();
        getDoctors(false, false);
    }

    /**
     * Builds a fresh communities list, headed by the all-communities entry, from a saved body in
     * the same format as getCommunityData's reply. A code other than "1" leaves communities null,
     * and a JSON error part-way leaves the entries read so far.
     */
    private void parserCommunityData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if ("1".equals(object.getString("code"))) {
                JSONArray array = object.getJSONArray("data");
                communities = new ArrayList<>();
                // Id -1 matches the sentinel in cbCommunity's tag, so picking this entry drops
                // community_id from doctor requests.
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
    }

    /**
     * Shows a loading hint while communities is null and the list otherwise. The adapter and its
     * click handling are created on first use, and later calls only notify the adapter of in-place
     * changes.
     */
    private void showCommunity() {
        if (communities == null || communities.size() == 0) {
            binding.layoutCommunity.llCommunity.setVisibility(View.GONE);
            binding.layoutCommunity.tvHint.setVisibility(View.VISIBLE);
            binding.layoutCommunity.tvHint.setText(communities == null ? "数据加载中..." : "暂无数据");
        } else {
            binding.layoutCommunity.tvHint.setVisibility(View.GONE);
            binding.layoutCommunity.llCommunity.setVisibility(View.VISIBLE);
            if (adapterCommunity == null) {
                adapterCommunity = new CommunityAdapter(communities);
                binding.layoutCommunity.rvCommunity.setAdapter(adapterCommunity);
                adapterCommunity.setOnItemViewClickListener(new CommunityAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The dropdown is closed first, so re-picking the current community, which
                        // returns just below, still dismisses it.
                        binding.cbCommunity.setChecked(false);
                        if ((int) binding.cbCommunity.getTag() == communities.get(position).getId())
                            return;
                        binding.cbCommunity.setText(communities.get(position).getName());
                        binding.cbCommunity.setTag(communities.get(position).getId());
                        //换了社区，从第一页重新获取
                        doctors.clear();
                        // Drops any in-flight page for the previous community so its reply is not
                        // mixed into the new list. A pending community load is cancelled as well,
                        // since it shares TAG.
                        OkGo.getInstance().cancelTag(TAG);
                        // The previous community may already have reached its last page, so
                        // load-more is re-enabled.
                        binding.refreshLayout.setNoMoreData(false);
                        getDoctors(false, false);
                    }
                });
            } else {
                adapterCommunity.notifyDataSetChanged();
            }
        }
    }

    /**
     * On a successful, non-empty reply this caches the raw body and rebuilds communities in place.
     * An empty or failed reply keeps the list already held. Either way, an open dropdown is
     * redrawn afterwards.
     */
    private void getCommunityData() {
        OkGo.<String>get("http://community.example/api/v1/getCommunity")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("1".equals(object.getString("code"))) {
                                JSONArray array = object.getJSONArray("data");
                                if (array.length() > 0) {
                                    SharedPrefsUtil.putValue(DoctorListActivity.this, "Resident", "communityInfo", response);
                                    // 原地更新，adapterCommunity 持有同一个列表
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
                        // This replaces the loading hint if the dropdown was opened before the
                        // data arrived.
                        if (binding.cbCommunity.isChecked()) {
                            showCommunity();
                        }
                    }
                });
    }

    /**
     * Fetches one page for the selected community. The two flags only decide which spinner to stop
     * and whether the reply replaces or extends doctors. With both false, the call is a first load
     * or a retry of page 1.
     */
    private void getDoctors(final boolean isRefresh, final boolean isLoadMore) {
        //起始页是第一页
        int page = 1;
        // An empty list always requests page 1 with full-screen loading, even for load-more.
        // Otherwise load-more asks for the page after those held: with 20 doctors, page = 1 + 20 /
        // 10 = 3.
        if (doctors.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            page += doctors.size() / PAGE_SIZE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("title", "");
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        int communityId = (int) binding.cbCommunity.getTag();
        //不传社区 id 时返回所有社区的医生
        if (communityId != -1) {
            params.put("community_id", String.valueOf(communityId));
        }
        // The signature headers are built from the same params map that is posted, so any new
        // parameter must be added to the map before this call.
        OkGo.<String>post("http://api.example/api/v1/searchresults")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // The list is replaced only once a reply arrives, so old rows stay on
                        // screen while a refresh is pending.
                        if (!isLoadMore) {
                            doctors.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // 医生
                                JSONArray doctorArr = object.getJSONArray("doctor");
                                // A short page ends paging, so 7 rows marks no more data. A full
                                // page of exactly 10 keeps load-more on, and the end is found when
                                // the next page comes back short or empty.
                                if (doctorArr.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.setNoMoreData(false);
                                }
                                for (int i = 0; i < doctorArr.length(); i++) {
                                    JSONObject obj = doctorArr.getJSONObject(i);
                                    Doctor doctor = new Doctor();
                                    doctor.setId(obj.getInt("id"));
                                    doctor.setName(obj.getString("name"));
                                    doctor.setStation(obj.getString("title"));
                                    doctor.setBeGoodAt(obj.getString("good_at"));
                                    doctor.setType(JSONUtils.getContent(obj, "d_name"));
                                    doctor.setScore(obj.optInt("fenshu", 0));
                                    // The doctor counts as online only when zzz is 1. An absent
                                    // value counts as 0, just as a missing fenshu gives a score of
                                    // 0.
                                    doctor.setOnline(1 == obj.optInt("zzz", 0));
                                    doctor.setHeaderUrl(obj.getString("head_icon_url"));
                                    doctors.add(doctor);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            // A malformed reply still reaches updateList, which shows the rows
                            // that remain, or the empty state if the list was cleared above.
                            showToast("无法连接服务器");
                        }
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The full-screen error and its retry only replace an empty list.
                        // Otherwise the rows stay and a toast reports the failure.
                        if (doctors.size() == 0)
                            loadingLayout.showError();
                        else
                            showToast("无法连接网络");
                    }

                    @Override
                    public void onFinish() {
                        // Only the spinner that started this request is stopped; a first load or
                        // retry has none.
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Switches the wrapper between the empty and content states. The adapter is created once over
     * doctors, so later calls only notify it.
     */
    private void updateList() {
        if (doctors.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无医生");
        } else {
            loadingLayout.showContent();
            if (adapterDoctor == null) {
                adapterDoctor = new DoctorAdapter(doctors);
                binding.rvList.setAdapter(adapterDoctor);
                adapterDoctor.setOnItemViewClickListener(new DoctorAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The doctor's id is passed to the detail screen under KEY.
                        startActivity(new Intent(DoctorListActivity.this, DoctorDetailsActivity.class)
                                .putExtra("KEY", doctors.get(position).getId()));
                    }
                });
            } else {
                adapterDoctor.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //先关闭社区下拉列表
        if (binding.cbCommunity.isChecked()) {
            binding.cbCommunity.setChecked(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels both community and doctor requests, since all of them carry TAG.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
