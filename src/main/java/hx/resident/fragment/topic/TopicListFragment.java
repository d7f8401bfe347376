/*
 * Shows a paged list of doctor topics for one TopicTag; for the hot tag, up to three topics go
 * into an auto-scrolling ViewPager header above the list. setTag must be called before init, which
 * shows an empty state and wires nothing when no tag is set. getData works out a 1-based page from
 * the items already held and filters by the hot flag or the tag id. It splits results between
 * topicsBanner and topics, then updateUI builds the banner header and list adapter on first
 * content and only notifies them afterwards. onResume refreshes when a shared preference names
 * this tag, onActivityResult bumps a topic's read count, and onDestroy stops the banner timer and
 * cancels tagged requests.
 */
package hx.resident.fragment.topic;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.TopicBannerAdapter;
import hx.resident.adapter.TopicListViewAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentTopicListBinding;
import hx.resident.databinding.ItemHeaderTopicBannerBinding;
import hx.resident.entity.Topic;
import hx.resident.entity.TopicTag;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 医生话题列表，热门标签时顶部显示轮播
 */
public class TopicListFragment extends BaseLazyBindingFragment<FragmentTopicListBinding> {

    private static final String TAG = "TopicListFragment";

    private static final int PAGE_SIZE = 10;
    private static final int MAX_BANNER_COUNT = 3;
    /**
     * Interval in milliseconds between automatic banner page advances.
     */
    private static final int MSEC = 5000;

    private LoadingLayout loadingLayout;
    private TopicTag tag;
    private LinearLayout llIndicator;
    private Handler handler;
    private Runnable runnable;

    private ArrayList<Topic> topicsBanner = new ArrayList<>();
    private ArrayList<Topic> topics = new ArrayList<>();
    private TopicBannerAdapter adapterBanner;
    /**
     * Set only by setTag and true only for a hot tag. It decides whether the first items fill the
     * banner and whether list click positions shift by one for the header.
     */
    private boolean isShowBanner;
    private TopicListViewAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);

        // Returning here skips all listeners and the first request, so getData, which dereferences
        // tag, is never started from init without a tag.
        if (tag == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无话题内容");
            return;
        }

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

    @Override
    public void onResume() {
        super.onResume();
        // Another screen can store a tag name under "refreshTopicTag". Clearing it before
        // refreshing makes the refresh happen once. The loadingLayout check ensures init has
        // already run.
        if (tag != null && SharedPrefsUtil.getValue(getContext(), "Resident", "refreshTopicTag", "").equals(tag.getName()) && loadingLayout != null) {
            SharedPrefsUtil.putValue(getContext(), "Resident", "refreshTopicTag", "");
            getData(true, false);
        }
    }

    private void getData(boolean isRefresh, boolean isLoadMore) {
        GetRequest<String> request = OkGo.<String>get("http://api.community.example/api/v1/topicDoctor").tag(TAG);

        Map<String, String> map = new HashMap<>();

        int pageNo;
        // Banner items came from the same pages, so they count towards the offset. For example, 3
        // banner plus 17 list items gives 20 / 10 + 1 = page 3, while a refresh always asks for
        // page 1.
        int total = isShowBanner ? topicsBanner.size() + topics.size() : topics.size();
        if (total == 0) {
            pageNo = 1;
            loadingLayout.showLoading();
        } else {
            pageNo = isRefresh ? 1 : total / PAGE_SIZE + 1;
        }
        map.put("pages", String.valueOf(pageNo));
        map.put("size", String.valueOf(PAGE_SIZE));

        // A hot tag sends rm=1 instead of filtering by the tag's id.
        if (tag.isHot()) {
            map.put("rm", "1");
        } else {
            map.put("rlx", String.valueOf(tag.getId()));
        }

        request.headers(ParamUtils.createSignHeaders(map)).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                // Clearing in onSuccess rather than before the request keeps the old rows visible
                // until new data arrives, and leaves them in place if the request fails.
                if (isRefresh) {
                    if (isShowBanner) {
                        topicsBanner.clear();
                    }
                    topics.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        // A short page ends load-more. A full page on refresh re-enables load-more
                        // that an earlier short page had turned off.
                        if (array.length() < PAGE_SIZE) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else if (isRefresh) {
                            binding.refreshLayout.setNoMoreData(false);
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            Topic topic = new Topic();
                            topic.setId(obj.optInt("id", 0));
                            topic.setTitle(obj.optString("title", "暂无标题"));
                            topic.setGood(obj.optInt("stars", 0));
                            topic.setLook(obj.optInt("reads", 0));
                            topic.setTime(obj.optLong("passed_at", 0) * 1000);
                            topic.setBannerUrl(obj.optString("baner", "").replaceAll("\\/", "/"));

                            // The doctor name is read only when the user field has content, so
                            // topics without one keep their default doctor name.
                            if (!TextUtils.isEmpty(JSONUtils.getContent(obj, "user"))) {
                                topic.getDoctor().setName(obj.getJSONObject("user").optString("name", ""));
                            }

                            // The first three topics fill the banner while it has room; after a
                            // refresh clears the banner, page 1 refills it first.
                            if (isShowBanner && topicsBanner.size() < MAX_BANNER_COUNT) {
                                topicsBanner.add(topic);
                            } else {
                                topics.add(topic);
                            }
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
                // updateUI runs even when the code is not "1" or parsing threw, so the empty or
                // content state follows whatever the lists now hold.
                updateUI();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // total was captured when the request was built, so the error screen shows only if
                // nothing was held at that time.
                if (total == 0) {
                    loadingLayout.showError();
                } else {
                    showToast("无法连接网络");
                }
            }

            @Override
            public void onFinish() {
                // Only the gesture that started this request gets its animation ended; the initial
                // load and retry have none.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else if (isLoadMore) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void updateUI() {
        int total = isShowBanner ? topicsBanner.size() + topics.size() : topics.size();
        if (total == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无医生话题内容");
            return;
        }
        loadingLayout.showContent();

        // 设置轮播图
        if (isShowBanner) {
            // The banner header is inflated and added to the list only once. Later updates just
            // notify the adapter and restart the timer.
            if (adapterBanner == null) {
                final ItemHeaderTopicBannerBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_header_topic_banner, null, false);
                adapterBanner = new TopicBannerAdapter(getActivity(), topicsBanner);
                bannerBinding.vpPhone.setAdapter(adapterBanner);

                llIndicator = bannerBinding.llIndicator;

                bannerBinding.vpPhone.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    private int currentPosition = 0;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The modulo folds the pager index into the indicator range; with 3 banner
                        // topics, page 4 maps to dot 1.
                        position = position % topicsBanner.size();
                        View previous = llIndicator.getChildAt(currentPosition);
                        if (previous != null)
                            previous.setEnabled(false);
                        llIndicator.getChildAt(position).setEnabled(true);
                        currentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                bannerBinding.vpPhone.setOffscreenPageLimit(2);
                if (getContext() != null) {
                    bannerBinding.vpPhone.setPageMargin(UIUtil.dip2px(getContext(), 8));
                }
                bannerBinding.vpPhone.setPageTransformer(false, new ScaleTransformer());

                // The header occupies list position 0, which is why item clicks subtract one when
                // the banner is shown.
                binding.lvTopic.addHeaderView(bannerBinding.getRoot());

                // 自动轮播
                if (topicsBanner.size() > 1) {
                    // 设置定时轮询
                    handler = new Handler();
                    // The runnable advances the pager by one page and reposts itself, giving a 5
                    // second loop. It is created only when there are at least two banner topics.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // handler自带方法实现定时器
                            bannerBinding.vpPhone.setCurrentItem(bannerBinding.vpPhone.getCurrentItem() + 1, true);
                            handler.postDelayed(this, MSEC);
                        }
                    };
                    handler.postDelayed(runnable, MSEC);// 打开定时器，执行操作
                }
            } else {
                adapterBanner.notifyDataSetChanged();
                if (handler != null) {
                    // Removing before reposting leaves a single pending advance and restarts the 5
                    // second countdown after new data.
                    handler.removeCallbacks(runnable);//关闭定时器处理
                    handler.postDelayed(runnable, MSEC);// 打开定时器，执行操作
                }
            }

            // 设置导航点
            llIndicator.removeAllViews();

            // Dots are rebuilt on every update so their count follows the banner size, and the
            // first dot starts enabled.
            for (int i = 1; i <= topicsBanner.size(); i++) {
                addIndicatorPoint();
            }
            if (llIndicator.getChildCount() > 0) {
                llIndicator.getChildAt(0).setEnabled(true);
            }
        }

        // 设置话题列表
        if (adapter == null) {
            adapter = new TopicListViewAdapter(topics);
            binding.lvTopic.setAdapter(adapter);

            binding.lvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (isShowBanner) {
                        // Position 0 is the banner header. Other positions are shifted back by one
                        // to index topics, and that index is passed along so onActivityResult can
                        // find the topic.
                        if (position < 1) {
                            return;
                        }
                        startActivityForResult(new Intent(getActivity(), TopicDetailsActivity.class).putExtra("KEY", topics.get(position - 1).getId()).putExtra("position", position - 1), 101);
                    } else {
                        startActivityForResult(new Intent(getActivity(), TopicDetailsActivity.class).putExtra("KEY", topics.get(position).getId()).putExtra("position", position), 101);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && topics != null && adapter != null) {
            // The default of -1 and the size check guard against a result whose position no longer
            // fits the list, for example after a refresh.
            int position = data.getIntExtra("position", -1);
            if (position != -1 && topics.size() > position) {
                // The read count is bumped locally instead of refetching the page.
                topics.get(position).setLook(topics.get(position).getLook() + 1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void addIndicatorPoint() {
        if (getContext() == null) {
            return;
        }
        View point = new View(getContext());
        point.setBackgroundResource(R.drawable.bg_indicator);
        // Each dot is 9dp wide and 3dp tall with 3dp side margins, all derived from the single 3dp
        // value.
        int width = UIUtil.dip2px(getContext(), 3);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 3, width);
        params.leftMargin = width;
        params.rightMargin = width;
        point.setLayoutParams(params);
        point.setEnabled(false);
        llIndicator.addView(point);
    }

    public TopicListFragment setTag(TopicTag tag) {
        this.tag = tag;
        // A null tag never shows the banner; otherwise the banner follows the tag's hot flag.
        isShowBanner = tag != null && this.tag.isHot();
        return this;
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops the self-reposting loop from advancing the pager
        // after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
