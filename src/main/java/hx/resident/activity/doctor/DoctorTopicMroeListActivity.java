/*
 * Shows a paged list of topics for the user id passed under the intent extra "KEY", fetched ten at
 * a time by a signed GET request. init wraps the list in a LoadingLayout and asks getData for the
 * first page. The load-more listener and the retry button call getData again. Each successful
 * response appends parsed Topic objects to the shared topics list, and updateList then sets the
 * LoadingLayout state and either creates the adapter over that same list or tells it to refresh.
 * onDestroy cancels pending requests by tag.
 */
package hx.resident.activity.doctor;

import android.content.Intent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.TopicAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityDoctorTopicMoreListBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorTopicMroeListActivity extends BaseBindingActivity<ActivityDoctorTopicMoreListBinding> {

    /**
     * Attached to every request so onDestroy can cancel whatever is still in flight.
     */
    private static final String TAG = "DoctorTopicMroeListActivity";
    private static final int PAGE_SIZE = 10;

    /**
     * Grows with each page and is handed to TopicAdapter by reference, so appending here and
     * calling notifyDataSetChanged is enough to show new rows; its size also gives the next page
     * number.
     */
    private ArrayList<Topic> topics = new ArrayList<>();
    private TopicAdapter adapter;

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
        loadingLayout = LoadingLayout.wrap(binding.llList);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        getData(false);
    }

    /**
     * isLoadMore only decides whether onFinish closes the load-more footer; the page requested
     * always comes from the current list size.
     */
    private void getData(final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        int pages = 0;
        // The full-screen loading view appears only while nothing is listed yet, so a load-more
        // keeps the rows visible.
        if (topics == null || topics.size() == 0) {
            loadingLayout.showLoading();
        } else {
            // Integer division turns the item count into the next page: 0 items send pages=0, and
            // 20 items send pages=2.
            pages = topics.size() / PAGE_SIZE;
        }
        params.put("pages", String.valueOf(pages));
        params.put("size", String.valueOf(PAGE_SIZE));

        OkGo.<String>get("http://api.example/api/v1/getTopicByUserId/" + getIntent().getIntExtra("KEY", 0))
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                JSONObject data;
                                Topic topic;
                                for (int i = 0; i < dataArray.length(); i++) {
                                    data = dataArray.getJSONObject(i);
                                    topic = new Topic();

                                    // id, user, title, content and master_img_url are required: a
                                    // missing one throws JSONException, which ends the loop, keeps
                                    // the topics already added and shows a toast.
                                    topic.setId(data.getInt("id"));
                                    topic.getDoctor().setName(data.getJSONObject("user").getString("display_name"));
                                    topic.setTitle(data.getString("title"));
                                    topic.setContent(data.getString("content"));
                                    // stars, reads and created_at are optional; each failure is
                                    // logged and the topic is kept with that field unset.
                                    try {
                                        topic.setGood(data.getInt("stars"));
                                    } catch (Exception e) {
                                        ExceptionUtil.handleException(e);
                                    }
                                    try {
                                        topic.setLook(data.getInt("reads"));
                                    } catch (Exception e) {
                                        ExceptionUtil.handleException(e);
                                    }
                                    try {
                                        // created_at is multiplied by 1000 into milliseconds, so
                                        // 1600000000 becomes 1600000000000.
                                        topic.setTime(data.getLong("created_at") * 1000);
                                    } catch (Exception e) {
                                        ExceptionUtil.handleException(e);
                                    }
                                    topic.setBannerUrl(data.getString("master_img_url"));
                                    topics.add(topic);
                                }

                                // A page shorter than PAGE_SIZE means no more topics remain, so
                                // load-more is turned off only then.
                                if (dataArray.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // Runs after success, after a parse failure and when code is not "1", so
                        // the empty or content state always matches what topics holds.
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With no rows on screen, the error view with its retry button replaces
                        // the list; otherwise a toast keeps the loaded rows.
                        if (topics.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only load-more requests started the footer animation, so only they close
                        // it here.
                        if (isLoadMore) {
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
            // The adapter is built once, on the first non-empty result; the click listener reads
            // topics at click time, so it stays correct as pages are appended.
            if (adapter == null) {
                adapter = new TopicAdapter(topics);
                binding.rvList.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new TopicAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startActivity(new Intent(DoctorTopicMroeListActivity.this, TopicDetailsActivity.class)
                                .putExtra("KEY", topics.get(position).getId()));
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with TAG so no callback touches this activity's views after it
        // is destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doctor_topic_more_list;
    }
}
