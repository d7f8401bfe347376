/*
 * Shows a paged list of appointment orders requested with status 3, ten per request, and carries a
 * score for each order. initView wraps refreshLayout in a LoadingLayout, attaches the adapter to
 * the shared list and starts the first fetch, while scrolling to the bottom asks for the next
 * page. getDateList sends signed paging parameters, and its callback builds OrderFollowEntity
 * objects, switches the loading state through updateList and then notifies the adapter.
 * onDestroyView unbinds the views, and the callbacks check refreshLayout for null before touching
 * them.
 */
package hx.resident.fragment.myOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.MyOrderAdapter;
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

public class Order2FeedbackFragment extends BaseLazyFragment {
    /**
     * Attached to each request as its OkGo tag.
     */
    private static final String TAG = "Order2FeedbackFragment";
    /**
     * Sent to the server as the page size, and also used to derive the page index and to spot the
     * final page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter is given this same list object, so every change made here shows up after the
     * next notify call.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    private MyOrderAdapter adapter;
    private LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order2_lv)
    RecyclerView order2Lv;
    /**
     * Filled in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order2;
    }

    @Override
    protected void initView() {
        super.initView();
        // refreshLayout must already be bound here; a retry from the error view runs a replacing
        // fetch rather than an append.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDateList(false);
            }
        });
        // The load-more gesture appends the next page to what is already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDateList(true);
            }
        });

        adapter = new MyOrderAdapter(getContext(), list);
        order2Lv.setAdapter(adapter);
        // With the list empty, this call shows the loading view and requests page 0.
        getDateList(false);
    }

    /**
     * Fetches one page; isLoadMore controls whether success replaces or extends list, and whether
     * onFinish ends the load-more footer.
     */
    private void getDateList(final boolean isLoadMore) {
        int pageStart = 0;
        // The page number is the item count divided by 10, so 30 loaded items request page 3; an
        // empty list requests page 0 and shows the loading state instead.
        if ((list != null) && (list.size() != 0)) {
            pageStart = list.size() / PAGE_SIZE;
        } else {
            loadingLayout.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", "3");
        map.put("pages", String.valueOf(pageStart));
        map.put("size", String.valueOf(PAGE_SIZE));
        // The same map supplies both the query parameters and the input for the signature headers.
        OkGo.<String>get("https://resident-api.example/api/v1/getmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // A null refreshLayout means the views were unbound, so the response is
                        // dropped.
                        if (refreshLayout == null) {
                            return;
                        }
                        LogUtils.d(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // Any code other than "1" shows the server's msg and keeps the current
                            // items.
                            if ("1".equals(object.getString("code"))) {
                                // The old items are cleared only after a replacing fetch succeeds.
                                if (!isLoadMore) {
                                    list.clear();
                                }
                                // 处理数据
                                JSONArray array = object.getJSONArray("data");
                                // Fewer than 10 entries, including none, disables further
                                // load-more; exactly 10 keeps it on.
                                if (array.length() < PAGE_SIZE) {
                                    // 没有更多数据
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    OrderFollowEntity entity = new OrderFollowEntity();
                                    JSONObject order = array.getJSONObject(i);
                                    JSONObject fJson = order.getJSONObject("users");
                                    // optString gives the text "null" for a JSON null, which is
                                    // stored as score "0"; a missing key stores "" instead.
                                    if ("null".equals(order.optString("fenshu", ""))) {
                                        entity.setPj_fenshu("0");
                                    } else {
                                        entity.setPj_fenshu(order.optString("fenshu", ""));
                                    }

                                    // A missing users or usermember object throws, leaving earlier
                                    // entries of this page in list.
                                    JSONObject fz = fJson.getJSONObject("usermember");
                                    entity.setHead_icon(fJson.optString("head_icon_url", ""));
                                    entity.setfName(fJson.optString("name", ""));
                                    entity.setfSex(fz.optString("sex", ""));
                                    entity.setfId(order.optString("id", ""));
                                    entity.setfAge(fJson.optString("age", ""));
                                    // With no fallback given, optString still returns an empty
                                    // string when type_id is absent.
                                    entity.setOrder_type(order.optString("type_id"));
                                    // Seconds are scaled by 1000 into milliseconds for
                                    // SimpleDateFormat; a missing value of 0 formats the epoch.
                                    // The appointment text pairs the month and day from this value
                                    // with the raw scheduling_date.
                                    long schedulingtime = order.optLong("scheduling_id", 0);
                                    entity.setCreate_at(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(schedulingtime * 1000)
                                            + " " + order.optString("scheduling_date", ""));
                                    long time = order.optLong("create_at", 0);
                                    entity.setSubmit_at(new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(time * 1000));
                                    // Tags each entity with the status this request filtered on.
                                    entity.setStatus("3");
                                    list.add(entity);
                                }
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // updateList only switches states, so the adapter is refreshed separately,
                        // for both the empty and the filled case.
                        updateList();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error view with retry appears only when nothing is loaded; otherwise
                        // a toast keeps the current list visible.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the footer animation only for load-more calls and only while
                        // refreshLayout is still bound.
                        if (isLoadMore && refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Switches only the LoadingLayout state; onSuccess notifies the adapter itself.
     */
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view from the base class and stores the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets refreshLayout to null, which the success and finish callbacks check
        // before using it.
        super.onDestroyView();
        unbinder.unbind();
    }
}
