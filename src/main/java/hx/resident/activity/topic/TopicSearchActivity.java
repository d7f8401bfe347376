/*
 * Runs a topic search screen: text typed into the search field is sent as a paged GET query, and
 * the returned topics fill a list that grows as the user scrolls to load more. An empty query
 * shows the saved search history instead. That history is one comma-joined preference string, read
 * by readCacheData and rewritten by saveCacheData. Every request shares one OkGo tag, so each new
 * search cancels the one before it and onDestroy cancels whatever is still pending. The topics
 * list is the single store that search fills, updateUI renders and onActivityResult edits.
 */
package hx.resident.activity.topic;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.BeGoodAtAdapter;
import hx.resident.adapter.TopicAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityTopicSearchBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;
import hx.resident.view.WrapLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout binding is typed by the generic argument, so every view is reached through binding
 * fields.
 */
public class TopicSearchActivity extends BaseBindingActivity<ActivityTopicSearchBinding> {

    private static final String TAG = "TopicSearchActivity";
    /**
     * Used both as the requested page size and as the test for another page: a reply shorter than
     * this ends load-more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Holds the history items in order, newest first. The history adapter is built over this same
     * list, so it must be cleared and refilled in place, never replaced.
     */
    private ArrayList<String> histories;//历史记录
    private static final int MAX_SEARCH_COUNT = 10;//最大搜索记录数

    private LoadingLayout loadingLayout;
    /**
     * Shared with TopicAdapter and filled by search. It is cleared on each new query and appended
     * to on load-more.
     */
    private ArrayList<Topic> topics;
    private TopicAdapter adapter;
    private BeGoodAtAdapter adapterHistory;

    /**
     * The lists are created here, before init runs, so readCacheData and search can use them at
     * once.
     */
    public TopicSearchActivity() {
        histories = new ArrayList<>();
        topics = new ArrayList<>();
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
    protected int setLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    protected void init() {
        //读取缓存数据
        readCacheData();

        // The wrapper switches the result area between loading, error and content states. Its
        // retry reruns the current text as a fresh first-page search.
        loadingLayout = LoadingLayout.wrap(binding.relativeLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(binding.etSearch.getText().toString(), false);
            }
        });

        // The cancel button shows while the field has focus or is empty. Once the field loses
        // focus with text in it, the menu button shows instead.
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.ibMenu.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                        binding.ibMenu.setVisibility(View.GONE);
                        binding.tvCancel.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvCancel.setVisibility(View.GONE);
                        binding.ibMenu.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit. Each call cancels the previous request by tag, so only
                // the latest text gets results. Clearing the field brings the history back.
                search(s.toString(), false);
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = binding.etSearch.getText().toString();
                    // Returning false for an empty query leaves the key unhandled, so only a
                    // non-empty query is saved to history.
                    if (TextUtils.isEmpty(s) && s.length() == 0) {
                        showToast("请输入搜索内容");
                        return false;
                    }

                    //保存缓存数据
                    saveCacheData(s);
                    //搜索信息
                    search(s, false);

                    //关闭输入法
                    Tools.closeInputKeyboard(TopicSearchActivity.this);
                    //获取焦点
                    binding.root.requestFocus();
                }

                // The action is reported as handled even when it is not the search action.
                return true;
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is ignored while the field is empty, because the history is showing
                // then.
                if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    search(binding.etSearch.getText().toString(), true);
                }
            }
        });

        // The extra only changes the hint; it does not start a search.
        String key = getIntent().getStringExtra("KEY");
        if (!TextUtils.isEmpty(key)) {
            binding.etSearch.setHint(key);
        }
    }

    /**
     * Rebuilds the history from preferences. Items are split on commas, so a query that contains a
     * comma comes back as two items. The adapter and its click handler are created once, and later
     * calls only refresh it.
     */
    private void readCacheData() {
        String s = SharedPrefsUtil.getValue(TopicSearchActivity.this, "Resident", "SearchTopicHistory", "");
        histories.clear();
        if (!TextUtils.isEmpty(s)) {
            histories.addAll(Arrays.asList(s.split(",")));
        }

        // Picking a history item sets the text, which fires the text watcher's search. The
        // explicit search that follows cancels that first request and replaces it.
        if (adapterHistory == null) {
            WrapLayoutManager layoutManager = new WrapLayoutManager();
            layoutManager.setAutoMeasureEnabled(true);
            binding.rvHistory.setLayoutManager(layoutManager);

            adapterHistory = new BeGoodAtAdapter(histories);
            binding.rvHistory.setAdapter(adapterHistory);
            adapterHistory.setOnItemClickListener(new BeGoodAtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    binding.etSearch.setText(histories.get(position));
                    binding.tvCancel.setVisibility(View.GONE);
                    binding.ibMenu.setVisibility(View.VISIBLE);
                    //进行搜索
                    search(histories.get(position), false);
                }
            });
        } else
            adapterHistory.notifyDataSetChanged();

        // The whole history block is hidden when there are no items.
        if (histories.size() == 0) {
            binding.llHistory.setVisibility(View.GONE);
        } else {
            binding.llHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the history string, newest first, at no more than MAX_SEARCH_COUNT items. With stored
     * "a,b,c", searching "d" gives "d,a,b,c", while searching "c" gives "c,b,a".
     */
    private void saveCacheData(String s) {
        boolean find = false;

        String string = SharedPrefsUtil.getValue(TopicSearchActivity.this, "Resident", "SearchTopicHistory", "");
        StringBuilder sb = new StringBuilder(string);
        if (!TextUtils.isEmpty(sb.toString())) {
            String[] sArr = sb.toString().split(",");
            for (int i = 0; i < sArr.length; i++) {
                // A match ends the scan. A match at index 0 leaves the order unchanged.
                if (s.equals(sArr[i])) {
                    find = true;
                    // Swaps the match with the first item rather than shifting the others, which
                    // is why "a,b,c" turns into "c,b,a".
                    if (i != 0) {
                        String t = sArr[0];
                        sArr[0] = sArr[i];
                        sArr[i] = t;
                    }
                    break;
                }
            }
            if (!find) {
                // New queries go to the front. If that makes eleven items, the text after the last
                // comma, the oldest item, is cut off.
                sb.insert(0, s + ",");
                //移除超过指定的个数的语句
                if (sb.toString().split(",").length > MAX_SEARCH_COUNT) {
                    sb = new StringBuilder(sb.substring(0, sb.lastIndexOf(",")));
                }
            } else {
                // Rejoins the swapped array and strips the trailing comma that the loop leaves
                // behind.
                sb = new StringBuilder();
                for (String t : sArr) sb.append(t).append(",");
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            }
        } else {
            // With no stored history, the query alone becomes the whole string.
            sb = new StringBuilder(s);
        }
        SharedPrefsUtil.putValue(TopicSearchActivity.this, "Resident", "SearchTopicHistory", sb.toString());
    }

    /**
     * With an empty query it shows the history and hides results. Otherwise it requests one page
     * of topics and hands the reply to updateUI.
     */
    private void search(String content, final boolean isLoadMore) {
        // Cancelling first means a slow reply for older text can never overwrite newer results.
        OkGo.getInstance().cancelTag(TAG);

        if (TextUtils.isEmpty(content)) {
            //重新读取缓存数据
            readCacheData();
            loadingLayout.showContent();
            binding.refreshLayout.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.GONE);
        } else {
            binding.llHistory.setVisibility(View.GONE);

            Map<String, String> map = new HashMap<>();
            // The page number is counted from how many topics are held. With 20 topics, load-more
            // asks for page 1 + 20/10 = 3, and a new query asks for page 1.
            int page = 1;
            if (topics != null && topics.size() != 0) {
                //只有加载更多时才请求下一页
                if (isLoadMore)
                    page += (topics.size() / PAGE_SIZE);
            } else//第一次获取数据时显示加载动画
                loadingLayout.showLoading();

            // These same map entries feed both the signing headers and the query parameters, so
            // they must not change between the two calls.
            map.put("pages", String.valueOf(page));
            map.put("size", String.valueOf(PAGE_SIZE));
            map.put("content", content);

            OkGo.<String>get("http://api.example/api/v1/topicDoctor")
                    .tag(TAG)
                    .headers(ParamUtils.createSignHeaders(map))
                    .params(map)
                    .execute(new MStringCallback() {
                        @Override
                        public void onSuccess(String res) {
                            try {
                                JSONObject object = new JSONObject(res);
                                //判断是否需要清空数据
                                if (!isLoadMore) {
                                    // A fresh query replaces the list only once a reply arrives,
                                    // so the old results stay visible until then.
                                    topics.clear();
                                }
                                if ("1".equals(object.getString("code"))) {
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    // A short page tells the refresh layout there is no more data.
                                    // A full page turns load-more back on.
                                    if (jsonArray.length() < PAGE_SIZE) {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        binding.refreshLayout.setNoMoreData(false);
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        Topic topic = new Topic();
                                        topic.setId(obj.getInt("id"));
                                        topic.setTitle(obj.getString("title"));
                                        // Wraps every literal match of the query in a colored font
                                        // tag. For example, title "cold care" with query "cold"
                                        // becomes "<font color='#FFAE00'>cold</font> care".
                                        topic.setTitle(obj.getString("title").replace(content, "<font color='#FFAE00'>" + content + "</font>"));
                                        topic.setGood(obj.getInt("stars"));
                                        topic.setLook(obj.getInt("reads"));
                                        // created_at is multiplied by 1000, so 1600 becomes
                                        // 1600000. It defaults to 0 when the field is missing.
                                        topic.setTime(obj.optLong("created_at", 0) * 1000);
                                        topic.setBannerUrl(obj.optString("baner", ""));
                                        //设置医生名称
                                        if (!TextUtils.isEmpty(JSONUtils.getContent(obj, "user"))) {
                                            // The doctor name is set only when JSONUtils reports a
                                            // non-empty "user" entry.
                                            topic.getDoctor().setName(obj.getJSONObject("user").optString("name", ""));
                                        }
                                        topics.add(topic);
                                    }
                                }
                            } catch (JSONException e) {
                                ExceptionUtil.handleException(e);
                            }
                            // Runs even after a parse error or a code other than "1". In those
                            // cases the list may be empty and the empty hint shows.
                            updateUI();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The full error view, with its retry, replaces the list only when
                            // nothing is shown yet. Otherwise a toast keeps the loaded results.
                            if (topics.size() == 0)
                                loadingLayout.showError();
                            else
                                showToast("无法连接到网络");
                        }

                        @Override
                        public void onFinish() {
                            // Only the load-more animation needs stopping, because first-page
                            // searches are not started by the refresh layout.
                            if (isLoadMore) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the empty hint when there are no topics, and the list otherwise. The topic adapter is
     * created on the first non-empty result and only refreshed after that.
     */
    private void updateUI() {
        loadingLayout.showContent();
        if (topics.size() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);

            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvHint.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);

            // Each click opens the details screen with the topic id and its list position. The
            // position comes back in onActivityResult.
            if (adapter == null) {
                adapter = new TopicAdapter(topics);
                binding.rvTopic.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new TopicAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        /*
                         * 使用startActivityForResult进行点击跳转，
                         * 在点击返回时显示返回数据
                         * */
                        startActivityForResult(new Intent(TopicSearchActivity.this, TopicDetailsActivity.class)
                                .putExtra("KEY", topics.get(position).getId())
                                .putExtra("position", position), 101);
                    }
                });
            } else
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is handled, whatever its request code.
        if (resultCode == RESULT_OK && data != null) {
            if (topics != null && binding.rvTopic.getAdapter() != null) {
                int position = data.getIntExtra("position", -1);
                // The returned position is checked against the current list, because the list may
                // have changed since the details screen opened. A valid position raises that
                // topic's read count by one.
                if (position != -1 && topics.size() > position) {
                    topics.get(position).setLook(topics.get(position).getLook() + 1);
                    binding.rvTopic.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Both back and cancel close the screen. Delete clears the stored history and the in-memory
     * list, then hides the history block.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ibDelete:
                SharedPrefsUtil.putValue(TopicSearchActivity.this, "Resident", "SearchTopicHistory", "");
                histories.clear();
                binding.llHistory.setVisibility(View.GONE);
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(TopicSearchActivity.this, binding.ibMenu);
                break;
        }
    }

    /**
     * Every touch passes through here first, so tapping outside the field closes the keyboard.
     * Moving focus to the root also makes the field's focus listener swap the cancel and menu
     * buttons.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击空白关闭输入法
        Tools.closeInputMethod(this, ev);
        //获取焦点
        binding.root.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancels the request still in flight, so its callbacks do not touch views after the
        // screen is gone.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
