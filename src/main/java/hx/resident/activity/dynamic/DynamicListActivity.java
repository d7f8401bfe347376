/*
 * Shows a paged list of community posts, with a drop-down panel for filtering them by community.
 * The checkbox cbCommunity opens and closes the panel and also keeps the chosen community id in
 * its tag (-1 for all), which retry and load-more read back. The community list comes first from
 * JSON cached in shared preferences; getCommunityData then refreshes it in place and rewrites the
 * cache. getData works out the page from how many topics are already held, appends the new rows
 * and lets updateList choose between the empty and content states. Tapping a post opens
 * DynamicDetailsActivity for a result, and a RESULT_OK carrying a position adds one to that row's
 * view count.
 */
package hx.resident.activity.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.CommunityAdapter;
import hx.resident.adapter.DynamicAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityDynamicListBinding;
import hx.resident.entity.Community;
import hx.resident.entity.Topic;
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

public class DynamicListActivity extends BaseBindingActivity<ActivityDynamicListBinding> {

    /**
     * Used as the requested page size, as the divisor for the page index and as the threshold that
     * detects the last page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Matched in onActivityResult to recognise the return from DynamicDetailsActivity.
     */
    public static final int REQUEST_CODE_LOOK_DYNAMIC = 0x65;

    private static final String TAG = "DynamicListActivity";

    private DynamicAdapter adapter;
    /**
     * The one list instance handed to DynamicAdapter, so every clear or add here shows up after
     * notifyDataSetChanged.
     */
    private ArrayList<Topic> topics = new ArrayList<>();

    private CommunityAdapter adapterCommunity;
    /**
     * Null until community data arrives, and showCommunity then shows a loading hint; once built,
     * index 0 is always the "all communities" entry with id -1.
     */
    private ArrayList<Community> communities;

    private LoadingLayout loadingLayout;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    protected void init() {
        // start with the cached community list until the fresh one arrives
        String cinfo = SharedPrefsUtil.getValue(this, "Resident", "communityInfo", "");
        if (!TextUtils.isEmpty(cinfo)) {
            parserCommunityData(cinfo);
        }

        binding.cbCommunity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.layoutCommunity.root.setVisibility(View.VISIBLE);
                    showCommunity();
                } else {
                    binding.layoutCommunity.root.setVisibility(View.GONE);
                }
            }
        });
        // -1 stands for all communities, and getData then leaves the "id" param out.
        binding.cbCommunity.setTag(-1);

        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry and load-more both read the current filter from the checkbox tag, so they
                // always follow the last selection.
                int type = binding.cbCommunity.getTag() != null ? (int) binding.cbCommunity.getTag() : -1;
                getData(type, false);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int type = binding.cbCommunity.getTag() != null ? (int) binding.cbCommunity.getTag() : -1;
                getData(type, true);
            }
        });

        // The two requests run side by side and share TAG, so their responses can arrive in either
        // order.
        getCommunityData();
        getData(-1, false);
    }

    private void parserCommunityData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // If the code is not "1", communities keeps its earlier value.
            if ("1".equals(object.getString("code"))) {
                JSONArray array = object.getJSONArray("data");
                communities = new ArrayList<>();
                // The synthetic "all communities" entry always comes before the server's entries,
                // so choosing it sets the tag back to -1.
                communities.add(new Community(-1, "所有社区"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Community community = new Community();
                    community.setId(jsonObject.getInt("id"));
                    community.setName(jsonObject.getString("title"));
                    communities.add(community);
                }
            }
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
        if (communities.size() == 0) communities = null;
    }

    private void showCommunity() {
        if (communities == null) {
            binding.layoutCommunity.rvCommunity.setVisibility(View.GONE);
            binding.layoutCommunity.tvHint.setVisibility(View.VISIBLE);
            binding.layoutCommunity.tvHint.setText("数据加载中...");
            return;
        }
        if (communities.size() == 0) {
            binding.layoutCommunity.rvCommunity.setVisibility(View.GONE);
            binding.layoutCommunity.tvHint.setVisibility(View.VISIBLE);
            binding.layoutCommunity.tvHint.setText("暂无数据");
            return;
        }
        binding.layoutCommunity.tvHint.setVisibility(View.GONE);
        binding.layoutCommunity.rvCommunity.setVisibility(View.VISIBLE);
        // The adapter is made once around the communities instance; this works because
        // getCommunityData clears and refills that same list rather than replacing it.
        if (adapterCommunity == null) {
            adapterCommunity = new CommunityAdapter(communities);
            binding.layoutCommunity.rvCommunity.setAdapter(adapterCommunity);
            adapterCommunity.setOnItemViewClickListener(new CommunityAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The panel always closes first; tapping the community already selected stops
                    // there without reloading.
                    binding.cbCommunity.setChecked(false);
                    if (binding.cbCommunity.getTag() != null && (int) binding.cbCommunity.getTag() == communities.get(position).getId()) {
                        return;
                    }
                    binding.cbCommunity.setText(communities.get(position).getName());
                    binding.cbCommunity.setTag(communities.get(position).getId());
                    // Clearing topics makes getData ask for page 0 and show the loading state;
                    // cancelTag drops in-flight list responses from the old filter, and also a
                    // pending getCommunityData call, since it shares TAG.
                    topics.clear();
                    OkGo.getInstance().cancelTag(TAG);
                    // Resets the no-more-data flag left by the previous filter so load-more works
                    // again.
                    binding.refreshLayout.setNoMoreData(false);
                    getData(communities.get(position).getId(), false);
                }
            });
        } else {
            adapterCommunity.notifyDataSetChanged();
        }
    }

    private void getCommunityData() {
        GetRequest<String> request = OkGo.<String>get("http://community.example/api/v1/getCommunity").tag(TAG);
        request.headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if ("1".equals(object.getString("code"))) {
                        JSONArray array = object.getJSONArray("data");
                        // An empty array is neither cached nor allowed to replace the list already
                        // shown.
                        if (array.length() > 0) {
                            // Stores the raw response so the next init can build communities
                            // before the network answers.
                            SharedPrefsUtil.putValue(DynamicListActivity.this, "Resident", "communityInfo", response);
                            if (communities == null) {
                                communities = new ArrayList<>();
                            } else {
                                communities.clear();
                            }
                            communities.add(new Community(-1, "所有社区"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                Community community = new Community();
                                community.setId(jsonObject.getInt("id"));
                                community.setName(jsonObject.getString("title"));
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

    private void getData(int type, boolean refresh) {
        PostRequest<String> request = OkGo.<String>post("http://community.example/api/v1/dynamiclist").tag(TAG);
        Map<String, String> map = new HashMap<>();
        // the page index follows from how many items are already loaded
        int p;
        // The page index is the number of full pages already held, e.g. 20 topics give p=2 and 25
        // topics also give 2 because of integer division.
        if (topics == null || topics.size() == 0) {
            p = 0;
            // The full-screen loading state is shown only for the first page; later pages rely on
            // the load-more footer.
            loadingLayout.showLoading();
        } else {
            p = topics.size() / PAGE_SIZE;
        }
        map.put("pages", String.valueOf(p));
        map.put("size", String.valueOf(PAGE_SIZE));
        if (type != -1) {
            map.put("id", String.valueOf(type));
        }
        request.headers(ParamUtils.createSignHeaders(map)).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if ("1".equals(object.getString("code"))) {
                        JSONArray array = object.getJSONArray("data");
                        // A short page marks the end, e.g. 7 items with PAGE_SIZE 10 stop further
                        // load-more calls.
                        if (array.length() < PAGE_SIZE) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            Topic topic = new Topic();
                            topic.setId(jsonObject.optInt("id", 0));
                            topic.setTitle(jsonObject.optString("title", ""));
                            topic.setTime(jsonObject.optLong("create_at", 0) * 1000L);
                            topic.setLook(jsonObject.optInt("see_nums", 0));
                            topic.setTag(jsonObject.optString("community_title", ""));
                            topics.add(topic);
                        }
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
                // Runs even when the code is not "1" or parsing failed, so an empty list still
                // ends in the empty state.
                updateList();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The full error page is shown only when no rows are visible; otherwise the
                // current rows stay and a toast reports the failure.
                if (topics.size() == 0) {
                    loadingLayout.showError();
                } else {
                    showToast("无法连接网络");
                }
            }

            @Override
            public void onFinish() {
                // Only load-more calls pass true, and the footer animation they started is stopped
                // here whether the call succeeded or failed.
                if (refresh) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void updateList() {
        if (topics.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                adapter = new DynamicAdapter(topics);
                binding.rvList.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new DynamicAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // The row position is sent along so the details screen can return it in
                        // its result.
                        startActivityForResult(new Intent(DynamicListActivity.this, DynamicDetailsActivity.class)
                            .putExtra("KEY", topics.get(position).getId())
                            .putExtra("position", position), REQUEST_CODE_LOOK_DYNAMIC);
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOOK_DYNAMIC && resultCode == RESULT_OK) {
            if (data != null) {
                int p = data.getIntExtra("position", -1);
                // The bounds check covers a list that was cleared or shortened while the details
                // screen was open.
                if (p != -1 && topics.size() > p) {
                    // Adds one to the shown view count without reloading the page.
                    topics.get(p).setLook(topics.get(p).getLook() + 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Tapping the panel's root unchecks the box, and its listener then hides the panel.
            case R.id.root:
                binding.cbCommunity.setChecked(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A back press closes an open filter panel before it leaves the screen.
        if (binding.cbCommunity.isChecked()) {
            binding.cbCommunity.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both the list and community requests, since both use TAG.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
