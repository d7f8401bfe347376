/*
 * Shows a paged list of follow-up orders fetched from the follow-list endpoint with type "2", in a
 * ListView inside a load-more layout wrapped by a LoadingLayout. initView wires the retry and
 * load-more triggers to reservedOrder, builds the adapter over the shared list field and makes the
 * first request. reservedOrder posts the page request and parses each JSON item into an
 * OrderFollowEntity appended to that same list. updateList then picks the empty or content state.
 * Tapping a row opens the detail screen with that row's id and type "5"; requests carry TAG so
 * onDestroyView can cancel them.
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

public class ReservedFragment extends BaseLazyFragment {
    private static final String TAG = "ReservedFragment";
    /**
     * Serves both as the requested page size and as the last-page test: a response with fewer than
     * 10 items disables further loading.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.reservedLv)
    ListView reservedLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private OrderAdapter adapter;
    /**
     * The adapter reads this same instance, so appending or clearing here and then calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reserved;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the superclass inflates from setLayoutId, so it must follow
        // the super call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests before unbinding keeps their callbacks from reaching
        // refreshLayout or loadingLayout after the views are released.
        OkGo.getInstance().cancelTag(TAG);
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        super.initView();
        // Wrapping refreshLayout lets the loading, empty and error states take the list area's
        // place.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reservedOrder(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                reservedOrder(true);
            }
        });
        // The adapter has to exist before the first reservedOrder call, because onSuccess always
        // calls adapter.notifyDataSetChanged.
        adapter = new OrderAdapter(getContext(), list);
        reservedLv.setAdapter(adapter);

        reservedOrder(false);
        reservedLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the click position indexes list directly.
                startActivity(new Intent(getContext(), OrderFollowDetailActivity.class).putExtra("id", list.get(position).getfId()).putExtra("type", "5"));
            }
        });
    }

    private void reservedOrder(boolean loadMore) {
        // Pages are zero-based and derived from rows already held: with 20 rows, 20 / 10 = 2
        // requests the third page. An empty list requests page 0 and shows the loading state.
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else {
            page = list.size() / PAGE_SIZE;
        }
        Map<String, String> headers = new HashMap<>();
        // The same map is signed into headers and sent as form params, so the signature covers
        // exactly the values sent.
        headers.put("type", "2");
        headers.put("pages", String.valueOf(page));
        headers.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("http://api.community.example/api/v1/myfollowlist").tag(TAG).headers(ParamUtils.createSignHeaders(headers)).params(headers).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if ("1".equals(jsonObject.getString("code"))) {
                        // A request that is not load-more (first load or retry) replaces the rows,
                        // while load-more appends to them.
                        if (!loadMore) {
                            list.clear();
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // A short page means the server has nothing further, so the footer is
                        // switched to its no-more-data state.
                        if (jsonArray.length() < PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderFollowEntity orderFollowEntity = new OrderFollowEntity();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            orderFollowEntity.setfName(obj.optString("name", ""));
                            orderFollowEntity.setfSex(obj.optString("sex", ""));
                            orderFollowEntity.setfAge(obj.optString("age", ""));
                            orderFollowEntity.setFollow_times(obj.optString("scheduling_date", ""));
                            orderFollowEntity.setfAddress(obj.optString("address", ""));
                            // Both values are seconds and are multiplied by 1000 for the
                            // formatter. A missing field defaults to 0 and formats as the epoch
                            // date.
                            long submitTime = obj.optLong("create_at_n", 0L);
                            long create_time = obj.optLong("scheduling_id", 0L);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                            orderFollowEntity.setSubmit_at(format.format(submitTime * 1000));
                            orderFollowEntity.setCreate_at(format.format(create_time * 1000));
                            orderFollowEntity.setHead_icon(obj.optString("head_icon_tx", ""));
                            orderFollowEntity.setStatus(obj.optString("status", ""));
                            orderFollowEntity.setfId(obj.optString("id", ""));
                            list.add(orderFollowEntity);
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                }
                // This runs whether the code was "1", another code, or parsing failed, so the
                // screen state always matches what list now holds.
                updateList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                // The full-screen error appears only when nothing is shown yet; otherwise the
                // existing rows stay and a toast reports the failure.
                if (list.size() == 0) {
                    loadingLayout.showError();
                } else {
                    showToast("无法连接网络");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only load-more requests have a footer animation to end; first loads and retries
                // have none to finish.
                if (loadMore) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Chooses between the empty state with its placeholder text and the list content, based only
     * on the current row count.
     */
    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
        }
    }
}
