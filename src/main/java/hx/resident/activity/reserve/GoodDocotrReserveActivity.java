/*
 * Shows the doctors available for a booking passed in the launching Intent, lets the user pick
 * one, and submits the booking. init reads the ReserveOutpatient extra and wires retry and
 * load-more to getData. getData requests a page of doctors for the booking's date, half-day,
 * community and department, and appends each parsed Doctor to the shared doctors list before
 * calling updateUI. updateUI builds the adapter once over that same list and records the chosen
 * doctor on reserve, which submit then posts; a success dialog's dismissal opens the tab screen
 * and then the order list. Both requests carry TAG, so cancelling the submit dialog or destroying
 * the activity cancels what is in flight.
 */
package hx.resident.activity.reserve;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.personal.MyOrderActivity;
import hx.resident.adapter.DoctorSelectAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityGoodDoctorReserveBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.ReserveOutpatient;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择门诊医生预约
 */
public class GoodDocotrReserveActivity extends BaseBindingActivity<ActivityGoodDoctorReserveBinding> {

    private static final String TAG = "GoodDocotrReserveActivity";

    /**
     * Page size for the doctor query. The next page index is derived from how many doctors are
     * held, and a response shorter than this marks the end of paging.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * The adapter shares this list, so getData appends to it and updateUI only needs to notify.
     * Nothing here ever clears it.
     */
    private ArrayList<Doctor> doctors = new ArrayList<Doctor>();

    private DoctorSelectAdapter adapter;

    /**
     * The booking read from the Intent. updateUI and item clicks set its doctor, and submit reads
     * every field from it.
     */
    private ReserveOutpatient reserve;

    private LoadingLayout loadingLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_good_doctor_reserve;
    }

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
        // With no booking extra, the empty text is shown and init returns before wiring listeners
        // or fetching. getData dereferences reserve, so it must not run in that case.
        reserve = getIntent().getParcelableExtra("KEY");
        //获取数据失败布局
        loadingLayout = LoadingLayout.wrap(binding.llList);
        if (reserve == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("您选择的时间段内，该社区医院无门诊医生可预约请重新选择预约时间！");
            return;
        }
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        getData(false);
    }

    /**
     * 获取列表数据
     */
    private void getData(final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        // The page is zero when nothing is loaded. Otherwise it is the integer quotient of the
        // loaded count, so 100 loaded doctors request page 1 and 200 request page 2.
        int page = 0;
        // The full-screen loading view appears only for the first load. Later loads rely on the
        // refresh layout's own footer.
        if (doctors == null || doctors.size() == 0) {
            loadingLayout.showLoading();
            loadingLayout.setLoadingText("正在查找推荐医生...");
        } else {
            page = doctors.size() / PAGE_SIZE;
        }
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        //预约日期年月日
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(reserve.getDate());
        params.put("visitdate", date);
        //预约时间段
        String time = reserve.getTime();
        // The two displayed half-day labels map to the codes "1" and "2". Any other string is sent
        // as it is.
        if ("上午 (09:00-12:00)".equals(time))
            time = "1";
        else if ("下午 (14:00-18:00)".equals(time))
            time = "2";
        params.put("mark", time);
        //社区id
        params.put("community_id", String.valueOf(reserve.getCommunityId()));
        //科室分类id
        params.put("dept_id", String.valueOf(reserve.getDepartmentId()));
        // The signing headers are computed from the same params map that is sent, so params must
        // be complete before this call.
        OkGo.<String>get("https://sq.example/api/v1/getappontinfo")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // For example, 37 rows with a page size of 100 end paging. A full
                                // page re-enables load-more.
                                if (jsonArray.length() < PAGE_SIZE)
                                    //没有更多数据
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                else
                                    //允许加载数据
                                    binding.refreshLayout.setNoMoreData(false);
                                //获取当前时间
                                String hour = new SimpleDateFormat("HHmm", Locale.CHINA)
                                        .format(System.currentTimeMillis());
                                int currentTime = Integer.parseInt(hour);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    Doctor doctor = new Doctor();
                                    // getJSONObject throws when userinfo, user or dtypes is
                                    // missing. The catch below then stops the loop, but doctors
                                    // already added stay in the list and updateUI still runs.
                                    JSONObject userInfo = object.getJSONObject("userinfo");
                                    doctor.setId(userInfo.optInt("id"));
                                    doctor.setName(userInfo.optString("name"));
                                    doctor.setStation(userInfo.optString("com_name"));
                                    //处理斜杠
                                    String replace = userInfo.optString("head_icon_url")
                                            .replaceAll("\\/", "/");
                                    doctor.setHeaderUrl(replace);
                                    JSONObject userObject = userInfo.getJSONObject("user");
                                    doctor.setBeGoodAt(userObject.getString("good_at"));
                                    JSONObject userType = userObject.getJSONObject("dtypes");
                                    doctor.setType(userType.getString("d_name"));
                                    doctor.setScore(object.optInt("starleravel"));
                                    // A doctor is marked online only when privideset is present,
                                    // its status is "1", and both bounds parse and enclose the
                                    // current time. In every other case the doctor stays offline.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(object, "privideset"))) {
                                        //驻诊时间
                                        JSONObject privideset = object.getJSONObject("privideset");
                                        if ("1".equals(privideset.optString("status", ""))) {
                                            String startAt = JSONUtils.getContent(privideset, "start_at");
                                            String endAt = JSONUtils.getContent(privideset, "end_at");
                                            if (!TextUtils.isEmpty(startAt) && !TextUtils.isEmpty(endAt))
                                                try {
                                                    int start = Integer.parseInt(startAt);
                                                    int end = Integer.parseInt(endAt);
                                                    if (currentTime >= start && currentTime <= end)
                                                        //医生在线
                                                        doctor.setOnline(true);
                                                } catch (Exception e) {
                                                    ExceptionUtil.handleException(e);
                                                }
                                        }
                                    }
                                    doctors.add(doctor);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // This runs after any response, including a non-"1" code or a parse
                        // failure, so the empty state appears when nothing has loaded.
                        updateUI();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The full-screen error is used only when the list is still empty.
                        // Otherwise a toast is shown, which keeps the doctors already loaded
                        // visible.
                        if (doctors.size() == 0)
                            loadingLayout.showError();
                        else
                            showToast("无法连接网络");
                    }

                    @Override
                    public void onFinish() {
                        // Only load-more calls started the footer animation, so only they end it
                        // here.
                        if (isLoadMore)
                            binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 更新界面
     */
    private void updateUI() {
        // showContent runs first so the wrapped list area is visible before either branch picks
        // which child views to show.
        loadingLayout.showContent();
        // An empty result hides the list and the submit button and shows the empty text and the
        // retry row.
        if (doctors.size() == 0) {
            binding.tvHint.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.GONE);
            binding.tvSubmit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.llRetry.setVisibility(View.VISIBLE);
            return;
        }
        // The first non-empty result swaps the visibility to the list and creates the adapter.
        // Later loads grow the shared list and only need a notify.
        if (adapter == null) {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.llRetry.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.tvSubmit.setVisibility(View.VISIBLE);
            adapter = new DoctorSelectAdapter(this, doctors);
            binding.rvDoctors.setAdapter(adapter);
            // The adapter's default selection is stored on the booking immediately, so submit has
            // a doctor even if the user taps nothing.
            reserve.setDoctor(doctors.get(adapter.getSelect()));
            adapter.setOnItemViewClickListener(new DoctorSelectAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    reserve.setDoctor(doctors.get(position));
                }
            });
        } else
            adapter.notifyDataSetChanged();
    }

    /**
     * The back view and the retry view both close this screen, submit posts the booking, and
     * cancel returns to the tab screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.tvRetry:
                finish();
                break;
            case R.id.tvSubmit:
                //提交预约信息
                submit();
                break;
            case R.id.tvCancel:
                //放弃预约
                startActivity(new Intent(this, BottomTabActivity.class));
                break;
        }
    }

    /**
     * 提交预约信息
     */
    private void submit() {
        // Cancelling the loading dialog cancels the tagged request, so the callbacks below do not
        // run for an abandoned submit.
        showLoading("预约提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("for_member_id", String.valueOf(reserve.getUserId()));
        params.put("for_member_name", reserve.getUserName());
        // Unlike the query, visitdate is sent here as Unix seconds (milliseconds divided by 1000),
        // and mark is the stored time label without the code mapping.
        params.put("visitdate", String.valueOf(reserve.getDate() / 1000L));
        params.put("mark", reserve.getTime());
        params.put("community_id", String.valueOf(reserve.getCommunityId()));
        params.put("dept_id", String.valueOf(reserve.getDepartmentId()));
        params.put("phone", reserve.getPhone());
        // This line requires a doctor on reserve. updateUI sets one whenever the submit button is
        // made visible.
        params.put("user_id", String.valueOf(reserve.getDoctor().getId()));
        OkGo.<String>post("https://sq.example/api/v1/postsigninfo")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only code "1" counts as success. Any other code shows the server's
                            // msg text.
                            if ("1".equals(code)) {
                                showSuccessDialog();
                            } else
                                showToast(jsonObject.optString("msg"));
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接网络");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish dismisses the loading dialog after both success and error.
                        dismissLoading();
                    }
                });
    }

    /**
     * 提交数据成功提示框
     */
    private void showSuccessDialog() {
        // The dialog cannot be closed by an outside touch, so the confirm button is the way to
        // dismiss it and trigger navigation.
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Without a window, the method returns before any layout or listener is set.
        if (dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        // The window sits at the bottom at full width, with its height sized to the content.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        DialogSuccessBinding bindingDialog = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_success, null, false);
        dialog.getWindow().setContentView(bindingDialog.getRoot());
        bindingDialog.tvHint.setText("预约成功");
        bindingDialog.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismissal starts the tab screen and then the order list, so the order list ends up on
        // top.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(GoodDocotrReserveActivity.this, BottomTabActivity.class));
                startActivity(new Intent(GoodDocotrReserveActivity.this, MyOrderActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling pending requests here stops late callbacks from touching the binding of a
        // destroyed activity.
        OkGo.getInstance().cancelTag(TAG);
        Tools.clearCacheFile();
        super.onDestroy();
    }
}
