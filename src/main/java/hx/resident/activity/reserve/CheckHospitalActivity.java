/*
 * Lists examination hospitals for a user and opens details, reservation or an external map for one
 * of them. init wires refresh, load-more and retry to getData, using the "KEY" user or the stored
 * one. getData computes the page from the list size and appends parsed hospitals to the shared
 * hospitals list, putting signed ones in front. updateList then shows that list through a single
 * adapter that is reused on later loads. Loading, error and empty states depend on whether the
 * list already has entries.
 */
package hx.resident.activity.reserve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.adapter.CheckHospitalAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityCheckHospitalBinding;
import hx.resident.entity.CheckHospital;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckHospitalActivity extends BaseBindingActivity<ActivityCheckHospitalBinding> {
    private static final String TAG = "CheckHospitalActivity";
    /**
     * Each request asks for up to this many rows. The page number is derived from it, and a short
     * reply means there are no more pages.
     */
    private static final int PAGE_SIZE = 10000;

    private LoadingLayout loadingLayout;
    private CheckHospitalAdapter adapter;

    private User user;
    private ArrayList<CheckHospital> hospitals;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);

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

        user = getIntent().getParcelableExtra("KEY");
        // Falls back to the user stored by UserManager when the caller passed none.
        if (user == null) user = UserManager.getSPUser(this);

        getData(false, false);
    }

    private void getData(final boolean isRefresh, final boolean isLoadMore) {
        GetRequest<String> request = OkGo.<String>get("http://resident.example/api/v1/gethospitalinfo").tag(TAG);
        Map<String, String> params = new HashMap<>();

        int page = 1;
        // The full-screen loading view appears only while nothing is listed yet, so
        // pull-to-refresh keeps the old rows visible. With 20000 rows loaded, a load-more requests
        // page 20000 / 10000 + 1 = 3.
        if (hospitals == null || hospitals.size() == 0) {
            loadingLayout.showLoading();
        } else {
            page = isRefresh ? 1 : hospitals.size() / PAGE_SIZE + 1;
        }

        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userId", String.valueOf(user.getId()));

        request.headers(ParamUtils.createSignHeaders(params)).params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                if (hospitals == null) hospitals = new ArrayList<>();
                // The list is cleared only after a refresh succeeds, so a failed refresh keeps the
                // old rows.
                if (isRefresh) hospitals.clear();

                try {
                    JSONObject object = new JSONObject(s);
                    if ("1".equals(object.getString("code"))) {
                        JSONArray array = object.getJSONArray("data");

                        // A reply shorter than PAGE_SIZE turns off load-more. A full reply to a
                        // refresh turns it back on after an earlier short page.
                        if (array.length() < PAGE_SIZE) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else if (isRefresh) {
                            binding.refreshLayout.setNoMoreData(false);
                        }

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            CheckHospital hospital = new CheckHospital();
                            hospital.setId(o.getInt("id"));
                            hospital.setName(o.getString("title"));
                            hospital.setAddress(o.getString("addr"));
                            // Only "istop" equal to "1" marks a signed hospital, and only signed
                            // ones read "signid". It defaults to 0 when missing.
                            hospital.setSign("1".equals(o.getString("istop")));
                            if (hospital.isSign()) {
                                hospital.setSignId(o.optInt("signid"));
                            }
                            // Coordinates are read only when "community" has content. Otherwise
                            // they stay at their default, which go() below treats as no location.
                            if (!TextUtils.isEmpty(JSONUtils.getContent(o, "community"))) {
                                JSONObject community = o.getJSONObject("community");
                                hospital.setLongitude(Double.parseDouble(community.getString("longitude")));
                                hospital.setLatitude(Double.parseDouble(community.getString("latitude")));
                            }

                            if (hospital.isSign()) {
                                // Inserting each signed hospital at index 0 puts all of them ahead
                                // of unsigned ones, in reverse of their reply order.
                                hospitals.add(0, hospital);
                            } else {
                                hospitals.add(hospital);
                            }
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }

                updateList();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Without rows the error view offers retry. With rows only a toast appears and the
                // list stays.
                if (hospitals == null || hospitals.size() == 0) {
                    loadingLayout.showError();
                } else {
                    showToast("无法连接网络");
                }
            }

            @Override
            public void onFinish() {
                // Ends only the animation that started this request, and runs after both success
                // and error.
                if (isRefresh) binding.refreshLayout.finishRefresh();
                else if (isLoadMore) binding.refreshLayout.finishLoadMore();
            }
        });
    }

    private void updateList() {
        // An empty result, including a failed parse on the first load, shows the empty view.
        if (hospitals == null || hospitals.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无体检医院");
            return;
        }

        loadingLayout.showContent();
        // The adapter is created once around the hospitals list itself. Later loads change that
        // list and just notify the adapter.
        if (adapter == null) {
            adapter = new CheckHospitalAdapter(hospitals);
            binding.rvHospital.setAdapter(adapter);

            adapter.setOnItemViewClickListener(new CheckHospitalAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Each click reads hospitals.get(position) at click time, so it follows any
                    // reordering or refresh.
                    startActivity(new Intent(CheckHospitalActivity.this, CheckDetailsActivity.class)
                            .putExtra("KEY", hospitals.get(position))
                            .putExtra("user", user));
                }

                @Override
                public void onItemGoClick(View view, int position) {
                    go(hospitals.get(position));
                }

                @Override
                public void onItemReseverClick(View view, int position) {
                    startActivity(new Intent(CheckHospitalActivity.this, ReserveCheckActivity.class).putExtra("KEY", hospitals.get(position)).putExtra("user", user));
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void go(CheckHospital hospital) {
        // Both coordinates must be non-zero, so a hospital with only one coordinate set still gets
        // the not-found toast.
        if (!(hospital.getLatitude() == 0.0) && !(hospital.getLongitude() == 0.0)) {
            Tools.startExternalMap(this, hospital.getLatitude(), hospital.getLongitude(), hospital.getName());
        } else {
            showToast("抱歉，未找到该医院位置");
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests so their callbacks don't update this screen's views after
        // it is destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_hospital;
    }
}
