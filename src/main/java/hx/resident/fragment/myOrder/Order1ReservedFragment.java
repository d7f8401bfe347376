/*
 * Shows a paged list of appointment orders requested with status 2, ten per request, and appends
 * further pages as the user scrolls. initView wraps refreshLayout in a LoadingLayout, attaches the
 * adapter to the shared list and starts the first fetch. getDateList sends signed paging
 * parameters, and its callback turns each returned order into an OrderFollowEntity before
 * updateList picks the empty or the content state. The list field is the state shared by the
 * adapter, the pager and the callbacks. onDestroyView cancels tagged requests and then unbinds the
 * views, which sets refreshLayout to null for any late callback.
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

public class Order1ReservedFragment extends BaseLazyFragment {
    /**
     * Tags the request from getDateList so that onDestroyView can cancel pending ones by this tag.
     */
    private static final String TAG = "Order1ReservedFragment";
    /**
     * Sent to the server as the page size, and also used to work out the page index and to detect
     * the last page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter holds this same list, so the callbacks change it in place and then notify the
     * adapter instead of handing it a new list.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    private MyOrderAdapter adapter;
    private LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order1_lv)
    RecyclerView order1Lv;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Needs refreshLayout already bound; the retry button in the error state starts a fresh,
        // non-appending fetch.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDateList(false);
            }
        });
        // Scrolling to the bottom appends the next page instead of replacing the list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDateList(true);
            }
        });

        adapter = new MyOrderAdapter(getContext(), list);
        order1Lv.setAdapter(adapter);
        // The list is still empty here, so this first call shows the loading state and asks for
        // page 0.
        getDateList(false);
    }

    /**
     * Requests one page; isLoadMore decides whether a successful response appends to list or
     * replaces it, and whether onFinish closes the load-more footer.
     */
    private void getDateList(final boolean isLoadMore) {
        int pageStart = 0;
        // The page index comes from how many items are held: with 20 items, 20 / 10 gives page 2,
        // the third page counting from 0. An empty list asks for page 0 and shows the loading
        // state.
        if ((list != null) && (list.size() != 0)) {
            pageStart = list.size() / PAGE_SIZE;
        } else {
            loadingLayout.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", "2");
        map.put("pages", String.valueOf(pageStart));
        map.put("size", String.valueOf(PAGE_SIZE));
        // The signature headers are computed from the same map that is sent as query parameters.
        OkGo.<String>get("https://resident-api.example/api/v1/getmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // ButterKnife's unbind sets refreshLayout to null, so a response that
                        // arrives after onDestroyView stops here before it touches any view.
                        if (refreshLayout == null) {
                            return;
                        }
                        LogUtils.d(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // Only code "1" counts as success; any other code shows the server's
                            // msg text and leaves list as it was.
                            if ("1".equals(object.getString("code"))) {
                                // The list is cleared only once a new page has arrived, so a
                                // failed refresh keeps the old items on screen.
                                if (!isLoadMore) {
                                    list.clear();
                                }
                                // 处理数据
                                JSONArray array = object.getJSONArray("data");
                                // A short page, including an empty one, marks the end so the
                                // footer stops offering more; a full page of 10 leaves load-more
                                // enabled.
                                if (array.length() < PAGE_SIZE) {
                                    // 没有更多数据
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    OrderFollowEntity entity = new OrderFollowEntity();
                                    JSONObject order = array.getJSONObject(i);
                                    // getJSONObject throws if users or usermember is missing,
                                    // which ends the loop with the entries parsed so far already
                                    // added.
                                    JSONObject fJson = order.getJSONObject("users");
                                    JSONObject fz = fJson.getJSONObject("usermember");
                                    entity.setHead_icon(fJson.optString("head_icon_url", ""));
                                    entity.setfName(fJson.optString("name", ""));
                                    entity.setfSex(fz.optString("sex", ""));
                                    entity.setOrder_type(order.optString("type_id", ""));
                                    entity.setfId(order.optString("id", ""));
                                    entity.setfAge(fJson.optString("age", ""));
                                    // Both timestamps are read as seconds and multiplied by 1000
                                    // for SimpleDateFormat, which takes milliseconds; a missing
                                    // field gives 0 and formats the epoch. The appointment text is
                                    // the month and day from this value followed by the raw
                                    // scheduling_date string.
                                    long schedulingtime = order.optLong("scheduling_id", 0);
                                    entity.setCreate_at(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(schedulingtime * 1000)
                                            + " " + order.optString("scheduling_date", ""));
                                    long time = order.optLong("create_at", 0);
                                    entity.setSubmit_at(new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(time * 1000));
                                    entity.setOrder_number(order.optString("appointcode", ""));
                                    // Each entity is stamped with the same status the request
                                    // filtered on.
                                    entity.setStatus("2");
                                    list.add(entity);
                                }
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // Runs after success, an error code and a parse failure alike.
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // With nothing to show, the full-page error view offers retry; otherwise
                        // the loaded items stay and only a toast appears.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only load-more requests started the footer animation, so only they close
                        // it, and only while the views are still bound.
                        if (isLoadMore && refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Chooses the empty state or the list; notifyDataSetChanged is needed because the adapter
     * reads list directly.
     */
    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests still in flight before the views they would update are unbound.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroyView();
        unbinder.unbind();
    }
}
