/*
 * Shows follow-up records of list type 4 in a paged ListView, ten per signed POST, appending the
 * next page when the user scrolls to the bottom. initView sets up the loading/retry wrapper, the
 * load-more listener and the adapter, then sends the first request through completeOrder. Its
 * callback parses each JSON item, including a score and a per-item type id, into an
 * OrderFollowEntity in the list the adapter reads. updateList then picks the empty or content
 * state. Requests carry the class-name tag so onDestroyView can cancel them before the views are
 * unbound.
 */
package hx.resident.fragment.orderFollow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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
import hx.resident.utils.JSONUtils;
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

public class CompleteFragment extends BaseLazyFragment {

    /**
     * Items per request, the divisor for the next page index, and the size below which a response
     * is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Tag used both when sending and in cancelTag, so pending callbacks are dropped before the
     * views are cleared.
     */
    private static final String TAG = CompleteFragment.class.getSimpleName();
    /**
     * Set by the binding; null before onCreateView binds and after onDestroyView unbinds.
     */
    ListView completeLv;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private OrderAdapter adapter;
    /**
     * Shared by reference with OrderAdapter; the callback edits it in place and then notifies the
     * adapter, so it must not be reassigned.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    private LoadingLayout loadingLayout;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills completeLv and refreshLayout, which initView uses; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending page requests, then clears the bound views.
        OkGo.getInstance().cancelTag(TAG);
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        super.initView();
        // Loading, empty, error and content states are switched through this wrapper around
        // refreshLayout.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        // The error page appears only when the list is empty, so retrying asks for page 0 again.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeOrder(false);
            }
        });

        // Scrolling to the bottom asks for the next page and appends it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                completeOrder(true);
            }
        });

        // The adapter exists before the first request, so the callback can always notify it.
        adapter = new OrderAdapter(getContext(), list);
        completeLv.setAdapter(adapter);
        completeOrder(false);
        completeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter shows; unlike the audit and expired
                // lists, the detail type comes from each item's sftype_id, empty when that field
                // is absent.
                startActivity(new Intent(getContext(), OrderFollowDetailActivity.class)
                        .putExtra("id", list.get(i).getfId())
                        .putExtra("type", list.get(i).getSftype_id())
                );
            }
        });
    }

    /**
     * Sends one page request; isLoadMore decides whether the callback appends or replaces, and
     * whether onFinish closes the load-more footer.
     */
    private void completeOrder(final boolean isLoadMore) {
        int pages = 0;
        // Empty list: show the spinner and ask for page 0. Otherwise the page is the count of full
        // pages held, e.g. 10 items gives 10 / 10 = 1, the second page.
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else {
            pages = list.size() / PAGE_SIZE;
        }
        String url = "http://api.example/api/v1/myfollowlist";
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");//已完成
        map.put("pages", String.valueOf(pages));
        map.put("size", String.valueOf(PAGE_SIZE));
        // The signing headers come from the same map as the params, so the map is complete before
        // this call.
        OkGo.<String>post(url)
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.d(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code "1" counts as success; other codes show the server's msg
                            // and leave the list unchanged, and a missing msg throws into the
                            // catch.
                            if ("1".equals(jsonObject.getString("code"))) {
                                // A first load or retry replaces the list; a load-more keeps what
                                // is already held.
                                if (!isLoadMore) {
                                    list.clear();
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Fewer than 10 items, including none, ends paging so the footer
                                // stops offering more.
                                if (jsonArray.length() < PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    OrderFollowEntity entity = new OrderFollowEntity();
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    entity.setfName(data.optString("name", ""));
                                    entity.setfSex(data.optString("sex", ""));
                                    entity.setfAge(data.optString("age", ""));
                                    entity.setFollow_times(data.optString("scheduling_date", ""));
                                    entity.setfAddress(data.optString("address", ""));
                                    // Missing fields default to 0; both are read as seconds and
                                    // multiplied by 1000 for SimpleDateFormat, e.g. 1000 becomes
                                    // 1,000,000 ms.
                                    long time = data.optLong("create_at_n", 0);
                                    long createTime = data.optLong("scheduling_id", 0);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    entity.setSubmit_at(sdf.format(time * 1000));
                                    entity.setCreate_at(sdf.format(createTime * 1000));
                                    entity.setHead_icon(data.optString("head_icon_tx", ""));
                                    entity.setStatus(data.optString("status", ""));
                                    // The score goes through JSONUtils.getContent instead of
                                    // optString.
                                    entity.setPj_fenshu(JSONUtils.getContent(data, "pj_fenshu"));
                                    entity.setfId(data.optString("id", ""));
                                    // Kept per item because the click handler forwards it as the
                                    // detail screen's type.
                                    entity.setSftype_id(data.optString("sftype_id", ""));
                                    list.add(entity);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, with no toast; items parsed before
                            // the failing one stay in the list.
                            ExceptionUtil.handleException(e);
                        }
                        // Runs on every success path, so the state view and adapter refresh even
                        // after a non-1 code or a parse failure.
                        updateList();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // With nothing on screen the error page and retry appear; otherwise the
                        // loaded items stay and a toast is shown.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only load-more requests opened the footer, so only they close it.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Chooses between the empty placeholder and the content from the list size alone.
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
    protected int setLayoutId() {
        return R.layout.fragment_complete;
    }
}
