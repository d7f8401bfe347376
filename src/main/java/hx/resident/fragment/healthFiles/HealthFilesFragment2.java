/*
 * Shows a paged list of health-file entries fetched by signed POST and opens the details screen
 * for a tapped entry. getData builds the page request from how many entries are already held. Its
 * callback parses each JSON entry into a HealthFilesEntity in the shared list, then refreshes the
 * LoadingLayout state and the adapter. A first load or retry replaces the list, while pull-up
 * load-more appends to it. Pending requests are tagged with TAG so they can be cancelled together
 * when the view is destroyed.
 */
package hx.resident.fragment.healthFiles;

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
import hx.resident.activity.personal.CheckReportDetailsActivity;
import hx.resident.adapter.HealthFilesAdapter2;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.HealthFilesEntity;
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

public class HealthFilesFragment2 extends BaseLazyFragment {

    private static final String TAG = "HealthFilesFragment2";
    /**
     * Sent as the request's size and also used to derive the page index and to detect the last
     * page, so all three stay consistent only while this one constant drives them.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.healthFragment2)
    ListView healthFragment2;

    Unbinder unbinder;

    /**
     * Owned by this fragment and handed to the adapter by reference, so every change here reaches
     * the ListView only after notifyDataSetChanged.
     */
    private List<HealthFilesEntity> list = new ArrayList<>();
    private HealthFilesAdapter2 adapter2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_health_files2;
    }

    /**
     * Created in initView by wrapping the refresh layout; it switches between loading, empty,
     * error and content views.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected void initView() {
        super.initView();

        // The loading layout wraps the refresh layout. It must exist before the first getData,
        // because getData calls showLoading when the list is empty.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        // Retry reloads from scratch (isLoadMore false), so a successful response replaces
        // whatever the list holds.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
            }
        });

        // Load-more appends; the next page index comes from the current list size inside getData.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }
        });


        adapter2 = new HealthFilesAdapter2(list);
        healthFragment2.setAdapter(adapter2);

        getData(false);

        //设置条目的点击事件
        healthFragment2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry's tj_id, stored as H_id during parsing, is passed as a String extra
                // named "hid".
                startActivity(new Intent(getContext(), CheckReportDetailsActivity.class).putExtra("hid", String.valueOf(list.get(position).getH_id())));

            }
        });
    }

    /**
     * Requests one page and merges it into list; isLoadMore chooses append (true) or replace
     * (false) and whether the load-more spinner is closed in onFinish.
     */
    private void getData(final boolean isLoadMore) {

        int pages;
        // An empty list always asks for page 0 and shows the full-screen loading view; otherwise
        // the page index is the count of whole pages held, e.g. 20 entries gives pages = 2 and 10
        // entries gives pages = 1.
        if (list == null || list.size() == 0) {
            pages = 0;
            loadingLayout.showLoading();
        } else {
            pages = list.size() / PAGE_SIZE;
        }

        Map<String, String> params = new HashMap<>();
        params.put("rlx", "2");
        params.put("pages", String.valueOf(pages));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("https://residents.example/api/v1/waitSh")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The code field is compared as a String; any other value only toasts
                            // msg and leaves the list unchanged.
                            if ("1".equals(jsonObject.getString("code"))) {
                                // Cleared only after a successful response, so a failed refresh
                                // keeps the old entries on screen.
                                if (!isLoadMore) {
                                    list.clear();
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // A short page, e.g. 7 of 10, marks the refresh layout as having
                                // no more data, which stops further load-more calls.
                                if (jsonArray.length()<PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HealthFilesEntity entity = new HealthFilesEntity();
                                    JSONObject eventJsonObject = jsonArray.getJSONObject(i);
                                    // apiuser and its community object are required; if either is
                                    // missing, getJSONObject throws, the loop stops, and entries
                                    // added before it stay in the list.
                                    JSONObject apiuserJsonObject = eventJsonObject.getJSONObject("apiuser");
                                    JSONObject communityJsonObject = apiuserJsonObject.getJSONObject("community");
                                    entity.setH_id(eventJsonObject.optInt("tj_id", 0));
                                    entity.setTitle(communityJsonObject.optString("title", ""));
                                    // tj_create_time is in seconds and is multiplied by 1000 for
                                    // SimpleDateFormat's milliseconds; a missing value gives 0,
                                    // which formats as the 1970 epoch date.
                                    long time = eventJsonObject.optLong("tj_create_time", 0);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    String tj_create_time = sdf.format(time * 1000);
                                    entity.setTj_create_time(tj_create_time);

                                    list.add(entity);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                        // Runs even after a JSONException, so the empty or content view always
                        // matches the list's final size.
                        updateList();
                        adapter2.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With nothing loaded, the error view offers the retry button; with
                        // entries already shown, only a toast appears and the list is kept.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only load-more requests started the footer spinner, so only they need
                        // finishLoadMore here.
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before unbinding so requests still in flight under TAG are dropped before the
        // bound views are released.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }


}
