/*
 * Shows a paged list of follow-up orders of type "3", fetched by signed POST and parsed into
 * OrderFollowEntity rows, and opens a detail screen when a row is tapped. initView wires the retry
 * and load-more hooks, binds an adapter to the shared list, and starts the first fetch.
 * feedbackOrder loads one page, either replacing or appending to that list, and then updateList
 * switches the LoadingLayout between empty and content. The view binding is created in
 * onCreateView, and onDestroyView cancels pending requests before the views are unbound.
 */
package hx.resident.fragment.orderFollow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.activity.personal.OrderFollowDetailActivity;
import hx.resident.adapter.OrderAdapter;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.OrderFollowEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends BaseLazyFragment {
    private static final String TAG = "FeedbackFragment";
    /**
     * A response holding fewer than this many items is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.feedbackLv)
    ListView feedbackLv;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private OrderAdapter adapter;
    /**
     * The adapter holds this same instance and the click handler indexes into it, so it is changed
     * in place rather than replaced, and notifyDataSetChanged is enough to redraw.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    private LoadingLayout loadingLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        // Wrapping the refresh layout lets the loading, empty and error states be drawn over it.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry is not a load-more, so a successful response replaces the list instead
                // of appending to it.
                feedbackOrder(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                feedbackOrder(true);
            }
        });
        adapter = new OrderAdapter(getContext(), list);
        feedbackLv.setAdapter(adapter);
        feedbackOrder(false);
        feedbackLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to the list index because the adapter is backed by
                // the same list.
                startActivity(new Intent(getContext(), OrderFollowDetailActivity.class).putExtra("id", list.get(position).getfId()).putExtra("type", "5"));
            }
        });
    }

    /**
     * Picks the page from how many items are already held, posts the request, and fills the list
     * on success; isLoadMore decides between appending and replacing, and whether the load-more
     * footer is closed when the request finishes.
     */
    private void feedbackOrder(boolean isLoadMore) {
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else {
            // Integer division gives the next page index: with 20 items held this sends page 2,
            // and with 25 it still sends page 2.
            page = list.size() / PAGE_SIZE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        // Tagging with the fragment lets onDestroyView cancel this request.
        OkGo.<String>post("http://resident.example/api/v1/myfollowlist").tag(this).headers(ParamUtils.createSignHeaders(params)).params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject object = new JSONObject(body);
                    if ("1".equals(object.getString("code"))) {
                        // Clearing only after a successful code means a failed refresh keeps the
                        // old rows on screen.
                        if (!isLoadMore) list.clear();
                        JSONArray array = object.getJSONArray("data");
                        // A short page marks the footer as having no more data, so load-more stops
                        // firing.
                        if (array.length() < PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            OrderFollowEntity entity = new OrderFollowEntity();
                            JSONObject jsonObject = array.getJSONObject(i);
                            entity.setfName(jsonObject.optString("name", ""));
                            entity.setfSex(jsonObject.optString("sex", ""));
                            entity.setfAge(jsonObject.optString("age", ""));
                            entity.setFollow_times(jsonObject.optString("scheduling_date", ""));
                            entity.setfAddress(jsonObject.optString("address", ""));
                            long create_at_n = jsonObject.optLong("create_at_n", 0);
                            long create_at = jsonObject.optLong("scheduling_id", 0L);
                            // The pattern produces a Chinese year-month-day date string.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                            // The server values are in seconds, so they are multiplied to get
                            // milliseconds: 1600000000 becomes 1600000000000 before it is
                            // formatted.
                            entity.setSubmit_at(sdf.format(create_at_n * 1000L));
                            entity.setCreate_at(sdf.format(create_at * 1000L));
                            entity.setHead_icon(jsonObject.optString("head_icon_tx", ""));
                            entity.setStatus(jsonObject.optString("status", ""));
                            entity.setfId(jsonObject.optString("id", ""));
                            list.add(entity);
                        }
                    } else {
                        // On a non-success code the server message is shown and the list is left
                        // as it was.
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                }
                // This also runs after a failed code or a parse error, so the loading view is
                // always replaced by either content or the empty state.
                updateList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                // The full-screen error is shown only when there is nothing to display; otherwise
                // the rows stay and only a toast appears.
                if (list.size() == 0) {
                    loadingLayout.showError();
                } else showToast("无法连接网络");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only the load-more path started the footer animation, so only that path has to
                // stop it.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that the base class inflates, so it happens after the super
        // call.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the view is torn down, so no callback reaches unbound
        // views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
