/*
 * Shows a paged, read-only list of the user's consultations for the status filter "2,4", ten rows
 * per request. getData posts the signed query and turns each JSON record into a ConsultEntity. It
 * appends these to the list that ConsultAdapter shows, then updateList switches the loading layout
 * between its empty and content states. showTypeList changes the is_phone filter and records it in
 * currentType, which retry and load-more reuse. All pending requests carry the class-wide TAG and
 * are cancelled in onDestroyView.
 */
package hx.resident.fragment.myConsult;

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
import hx.resident.adapter.ConsultAdapter;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.ConsultEntity;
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

// 说明：已完成列表
public class OverFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.audit_lv)
    RecyclerView auditLv;
    private static final String TAG = "OverFragment";
    //创建List集合
    private List<ConsultEntity> list = new ArrayList<>();
    //定义适配器
    private ConsultAdapter adapter;
    /**
     * Rows per request. It is also the divisor for the next page index and the length below which
     * a page counts as the last.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Only showTypeList updates this. getData sends whatever type it is given, so retry and
     * load-more read the filter from here.
     */
    private String currentType = "0";
    private LoadingLayout loadingLayout;

    @Override
    protected void initView() {
        super.initView();
        // Lets the refresh layout's area show a loading, empty or error view, or the list.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 0 with the current filter.
                getData(false, currentType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page and keeps the current filter.
                getData(true, currentType);
            }
        });
        //设置适配器
        adapter = new ConsultAdapter(getContext(), list);
        // The adapter receives this same list. getData changes it in place and then notifies the
        // adapter.
        auditLv.setAdapter(adapter);
        // The first load uses filter "0", the same value currentType starts with.
        getData(false, "0");
    }

    /**
     * Loads one page. Page 0 replaces the list on success; with isLoadMore, the next page is
     * appended. The loading view appears only while the list is empty, so a refresh of a filled
     * list keeps its rows visible in the meantime.
     */
    private void getData(boolean isLoadMore, String type) {
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            // Integer division of the rows held: 30 rows gives page 3, the fourth page counting
            // from 0. A load-more on an empty list stays at 0.
            page = list.size() / PAGE_SIZE;
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("is_phone", type);
        paramsMap.put("pages", String.valueOf(page));
        paramsMap.put("size", String.valueOf(PAGE_SIZE));
        // This list sends a fixed status value; FeedbackFragment queries the same endpoint with
        // another.
        paramsMap.put("status", "2,4");
        // Tagged with the static TAG string, so the cancelTag(TAG) call in onDestroyView cancels
        // every request carrying that tag.
        OkGo.<String>post("http://service.example/api/v1/userConsuLst")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(paramsMap))
                .params(paramsMap)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Any code other than "1" shows the server's msg and keeps the current
                            // rows.
                            if ("1".equals(code)) {
                                if (!isLoadMore) {
                                    // A refresh drops the old rows and allows load-more again
                                    // after an earlier short page ended it.
                                    list.clear();
                                    refreshLayout.setNoMoreData(false);
                                }
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                //判断是否全部显示了
                                if (dataArray.length() < PAGE_SIZE) {
                                    // Fewer than 10 rows marks the end. A full final page needs
                                    // one more request, which comes back empty, before this fires.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < dataArray.length(); i++) {
                                    //存储数据源
                                    ConsultEntity item = new ConsultEntity();
                                    JSONObject info = dataArray.getJSONObject(i);
                                    // A missing nested object throws JSONException and ends the
                                    // loop. Rows added before that point stay in the list.
                                    JSONObject for_member = info.getJSONObject("for_member");
                                    JSONObject doctor = info.getJSONObject("doctor");
                                    JSONObject user = doctor.getJSONObject("user");
                                    JSONObject community = doctor.getJSONObject("community");
                                    item.setC_id(info.optString("id", ""));
                                    item.setStatus(info.optString("status", ""));
                                    item.setScore(info.optString("score", ""));
                                    item.setConsult_name(for_member.optString("name", ""));
                                    item.setConsult_name_head(for_member.optString("head_icon_url", ""));
                                    // Seconds to milliseconds: 1500000000 becomes 1500000000000. A
                                    // missing create_at becomes 0 and formats as the epoch date.
                                    long create_at = info.optLong("create_at", 0);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    String consultTime = sdf.format(create_at * 1000);
                                    item.setConsult_time(consultTime);
                                    item.setIcon(info.optString("is_phone", ""));
                                    item.setDoctor_name(doctor.optString("name", ""));
                                    JSONObject dtypes = user.getJSONObject("dtypes");
                                    item.setDoctor_type(dtypes.optString("d_name", ""));
                                    item.setDoctor_type(dtypes.optString("d_name", ""));
                                    item.setDoctor_id(doctor.optString("id", ""));
                                    item.setHeaderUrl(doctor.optString("head_icon_url", ""));
                                    item.setCommunity(community.optString("title", ""));
                                    item.setImName(doctor.optString("tencent_uuid", ""));
                                    list.add(item);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged here, with no toast. The view state
                            // is still updated below.
                            ExceptionUtil.handleException(e);
                        }
                        // Reached after every success response, so the loading view never stays up
                        // after one.
                        updateList();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error view with retry appears only when there is nothing to show;
                        // otherwise the rows stay and a toast appears.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the footer animation, which only a load-more starts.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Picks the empty or content state from the list size alone.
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
        // Fills the BindView fields. The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests before the bound views are cleared.
        OkGo.getInstance().cancelTag(TAG);
        unbinder.unbind();
    }

    public void showTypeList(String type) {
        // Stored before loading, because getData does not record the type itself.
        currentType = type;
        getData(false, type);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_consult_over;
    }
}
