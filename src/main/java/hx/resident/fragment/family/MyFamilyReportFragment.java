/*
 * Shows a paged list of health check reports for one family member, whose id is sent as "rid" to
 * the HealthList endpoint. init wires the loading layout and the load-more listener, then getData
 * fetches a page. Its callback appends parsed rows to the shared list and calls updateList, which
 * picks the empty or content view and binds the adapter once. Tapping a row opens the report
 * details screen with that row's report id.
 */
package hx.resident.fragment.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.activity.personal.CheckReportDetailsActivity;
import hx.resident.adapter.HealthRecordsAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentMyFamilyReportBinding;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFamilyReportFragment extends BaseLazyBindingFragment<FragmentMyFamilyReportBinding> {


    private static final String TAG = "MyFamilyReportFragment";
    private static final int PAGE_SIZE = 10;

    /**
     * Null until the first response with code "1"; the same instance backs the adapter, so rows
     * are only appended, never replaced, and row positions index straight into it.
     */
    private List<HealthRecordsEntity> list;
    private HealthRecordsAdapter adapter;
    private LoadingLayout loadingLayout;


    /**
     * Member id sent as "rid"; stays 0 if neither setId nor the arguments supply one.
     */
    private int id;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_family_report;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // setId keeps the id in the arguments too, so a fragment that the system recreates asks for
        // the same member.
        if (getArguments() != null) id = getArguments().getInt("id");
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        // With no id the empty text is shown first, but the getData call below still runs and, as
        // the list is empty, switches to the loading view.
        if (id == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        }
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
     * isLoadMore only decides whether onFinish closes the load-more footer; the page itself is
     * always derived from the list.
     */
    private void getData(final boolean isLoadMore) {
        // the next page is derived from how many full pages are already loaded
        int page;
        if (list == null || list.size() == 0) {
            page = 0;
            loadingLayout.showLoading();
        } else {
            // Example: 20 rows loaded gives page 2, sent below as pages 3 because the server's
            // page count starts at 1.
            page = list.size() / PAGE_SIZE;
        }

        Map<String, String> params = new HashMap<>();
        params.put("rid", String.valueOf(id));
        params.put("pages", String.valueOf(page + 1));
        params.put("size", String.valueOf(PAGE_SIZE));

        OkGo.<String>post("https://resident-api.example/api/v1/HealthList")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Any other code adds nothing, yet updateList still runs, so an empty
                            // list then shows the empty view.
                            if ("1".equals(jsonObject.getString("code"))) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                JSONArray array = jsonObject.getJSONObject("data").getJSONArray("list");
                                // A page with fewer than PAGE_SIZE rows, such as 7 or 0, is the
                                // last one, so the footer stops offering more.
                                if (array.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    HealthRecordsEntity entity = new HealthRecordsEntity();
                                    JSONObject object = array.getJSONObject(i);
                                    entity.setTid(object.optString("tj_id", ""));
                                    long time = object.optLong("tj_create_time", 0);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    // The server time is in seconds and format takes milliseconds;
                                    // a missing time stays 0 and formats as the epoch date.
                                    entity.setTime(sdf.format(time * 1000));
                                    String name = object.optString("community_name", "");
                                    // A literal "null" string is treated like a missing name and
                                    // shown as 无.
                                    if (TextUtils.isEmpty(name) || "null".equals(name)) {
                                        entity.setTitle("无");
                                    } else {
                                        entity.setTitle(name);
                                    }
                                    list.add(entity);
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.handleException(e);
                        }
                        // Runs after a parse failure too, so the view leaves the loading state;
                        // rows added before the failure are kept.
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only an empty list swaps to the retryable error view; when rows are
                        // already shown, a toast keeps them visible.
                        if (list == null || list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the load-more footer only for load-more requests, on success and
                        // error alike.
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    private void updateList() {
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
            return;
        }
        loadingLayout.showContent();
        // The adapter is created once and holds the list itself, so later pages only need a change
        // notification.
        if (adapter == null) {
            adapter = new HealthRecordsAdapter(list);
            binding.idLv.setAdapter(adapter);
            binding.idLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes list directly, which holds because the adapter was built on
                    // this same list.
                    startActivity(new Intent(getContext(), CheckReportDetailsActivity.class)
                            .putExtra("hid", list.get(position).getTid()));
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Returns this so it can be chained after the constructor; the argument copy is what init
     * reads back.
     */
    public MyFamilyReportFragment setId(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
        return this;
    }
}
