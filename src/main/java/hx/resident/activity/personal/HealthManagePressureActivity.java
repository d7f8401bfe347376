/*
 * Shows a paged list of blood pressure records from a signed POST request, with the first record's
 * readings and date in a header above the list. init wires the retry and load-more hooks and
 * fetches page zero. getDateList parses each response into the shared list field, and updateList
 * binds that same list to an adapter created once. Swiping a row reveals a delete option that
 * opens a reused confirm dialog; confirming posts a delete for that row and reloads from the first
 * page. A preference flag set after a delete makes the next onResume reload once and clear it.
 */
package hx.resident.activity.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.HealthPressureAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityHealthManagePressureBinding;
import hx.resident.entity.HealthFilesEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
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

/**
 * @Description: 血压
 */
public class HealthManagePressureActivity extends BaseBindingActivity<ActivityHealthManagePressureBinding> {

    private static final String TAG = "HealthManagePressureActivity";

    /**
     * Wraps the content layout so it can switch between loading, empty, error and content states;
     * created in init before any request can use it.
     */
    private LoadingLayout loadingLayout;

    /**
     * Page length sent to the server and used to detect the last page, since a reply shorter than
     * this stops further load-more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Owned by the activity and handed by reference to the adapter, so in-place clears and adds
     * show up after notifyDataSetChanged.
     */
    private List<HealthFilesEntity> list = new ArrayList<>();

    private HealthPressureAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_manage_pressure;
    }

    @Override
    protected void init() {

        // The retry button on the error state reloads from the first page rather than appending.
        loadingLayout = LoadingLayout.wrap(binding.linearLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDateList(false);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDateList(true);
            }
        });

        // First load; the list is empty here, so the full-screen loading state is shown and page 0
        // is requested.
        getDateList(false);

    }

    private Dialog mDialog2;

    /**
     * The dialog and its inflated view are built only on the first call and reused afterwards, so
     * the three TextView fields are bound only once.
     */
    private void seekDialog(final int position) {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this);
            mDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.view_relieve_consult_dialog, null);
            mDialog2.setContentView(view);
            Window dialogWindow = mDialog2.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            mDialog2.show();
            // Transparent background lets the inflated layout's own shape show at the bottom of
            // the screen; it is set after show().
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setAttributes(lp);
            // Not cancelable, so only the cancel or confirm buttons close the dialog.
            mDialog2.setCancelable(false);
            seekDialogView(view);
        } else {
            mDialog2.show();
        }

        // Listeners are reattached on every show so the confirm button captures the position of
        // the row swiped this time, not the first one.
        seekDialogListener(position);
    }

    TextView dialogCancel;
    TextView dialogConfirm;
    TextView dialogContent;

    private void seekDialogView(View view) {
        dialogCancel = view.findViewById(R.id.dialog_cancel);
        dialogConfirm = view.findViewById(R.id.dialog_confirm);
        dialogContent = view.findViewById(R.id.dialog_content);
    }

    /**
     * Requires seekDialogView to have run, because the three TextViews stay null until the dialog
     * is first built.
     */
    private void seekDialogListener(final int position) {

        dialogContent.setText("确定删除该条健康动态？");

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                DialogRelieve(position);
            }
        });
    }

    /**
     * Deletes the record at the given adapter position by sending its h_id as rid, then reloads
     * the list on success; position must still be in range of list when this runs.
     */
    private void DialogRelieve(int position) {
        // The cancel callback is empty, so cancelling the progress dialog does not stop the
        // request.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("rid", String.valueOf(list.get(position).getH_id()));

        OkGo.<String>post("https://service.example/api/v1/dataDelete")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.e(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String code = jsonObject.getString("code");
                            // A code of "1" is treated as success; any other code, or a body that
                            // fails to parse, shows the failure toast instead.
                            if ("1".equals(code)) {
                                getDateList(false);
                                // Raising this flag makes the next onResume reload again and clear
                                // it.
                                SharedPrefsUtil.putValue(HealthManagePressureActivity.this, "Resident", "isWeight", true);
                            } else {
                                showToast("删除失败");
                                mDialog2.dismiss();
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("删除失败");
                            mDialog2.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("删除失败");
                        mDialog2.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the progress dialog is
                        // always closed once the request ends.
                        dismissLoading();
                    }
                });
    }


    /**
     * 请求数据
     */
    private void getDateList(final boolean onLoadMore) {

        // Page index is list size divided by PAGE_SIZE, e.g. 20 loaded rows request page 2; a
        // refresh, or any load while the list is empty, asks for page 0.
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else if (onLoadMore) {
            page = list.size() / PAGE_SIZE;
        }

        Map<String, String> params = new HashMap<>();
        // The rlx, pages and size values are also passed to createSignHeaders, so the headers are
        // built from the same map sent as the body.
        params.put("rlx", "3");
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));

        OkGo.<String>post("https://service.example/api/v1/weightgl")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsonObjectAll = new JSONObject(body);
                            String code = jsonObjectAll.getString("code");
                            if ("1".equals(code)) {
                                // A refresh replaces the list and re-enables load-more; a
                                // load-more appends to what is already there.
                                if (!onLoadMore) {
                                    list.clear();
                                    binding.refreshLayout.setNoMoreData(false);
                                }
                                JSONArray jsonArray = jsonObjectAll.getJSONArray("data");
                                // Fewer than PAGE_SIZE rows means the last page, e.g. 7 rows
                                // disables further load-more, while exactly 10 keeps it on.
                                if (jsonArray.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    HealthFilesEntity bean = new HealthFilesEntity();
                                    bean.setH_id(jsonObject.optInt("id", 0));
                                    bean.setType_id(jsonObject.optInt("type_id", 0));
                                    // ntime is read as seconds and multiplied by 1000 for
                                    // milliseconds, so 1 becomes 1000 ms; a missing ntime gives 0
                                    // and formats as that epoch date.
                                    long createAt = jsonObject.optLong("ntime", 0);
                                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    String createTime = simpleDateFormat.format(createAt * 1000);
                                    bean.setCreate_at(createTime);
                                    String temp = JSONUtils.getContent(jsonObject, "value");
                                    // An empty or missing value becomes 0.0 instead of being
                                    // parsed.
                                    double value = TextUtils.isEmpty(temp) ? 0.0 : Double.parseDouble(temp);
                                    bean.setValue(value);
                                    bean.setMin_press(jsonObject.optInt("min_press", 0));
                                    bean.setMax_press(jsonObject.optInt("max_press", 0));
                                    list.add(bean);
                                }
                                updateList();
                            } else if (list.size() == 0) {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText("暂无记录");
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("暂无记录");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // With no rows yet the full error state with its retry button is shown;
                        // otherwise a toast keeps the existing rows visible.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only a load-more needs its footer spinner stopped; a refresh never
                        // started one.
                        if (onLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });

    }


    /**
     * 更新数据
     */
    private void updateList() {
        // Empty list after a successful reply shows the empty state, so the header is never filled
        // from a missing first element.
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");

        } else {
            loadingLayout.showContent();

            // The adapter and swipe listener are attached only once; adding the touch listener
            // again on later refreshes would stack duplicate swipe handlers.
            if (adapter == null) {
                adapter = new HealthPressureAdapter(HealthManagePressureActivity.this, list);
                binding.pressureLv.setAdapter(adapter);
                RecyclerTouchListener onTouchListener = new RecyclerTouchListener(HealthManagePressureActivity.this, binding.pressureLv);
                onTouchListener
                        .setSwipeOptionViews(R.id.change)
                        .setSwipeable(R.id.rowFG, R.id.change, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                            @Override
                            public void onSwipeOptionClicked(int viewID, int position) {
                                if (viewID == R.id.change) {
                                    seekDialog(position);
                                }
                            }
                        });
                binding.pressureLv.addOnItemTouchListener(onTouchListener);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Header shows the first record in list order as max over min, e.g. 120/80.
            binding.pressurePass.setText(list.get(0).getMax_press() + "/" + list.get(0).getMin_press());
            binding.pressureTime.setText(list.get(0).getCreate_at());

        }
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
    public void onResume() {
        super.onResume();
        // Reloads only when the flag was raised, as after a delete, and clears it first so the
        // reload happens once per raise.
        if (SharedPrefsUtil.getValue(this, "Resident", "isWeight", false)) {
            SharedPrefsUtil.putValue(HealthManagePressureActivity.this, "Resident", "isWeight", false);
            getDateList(false);
        }
    }

    /**
     * Click handler bound from the layout by view id rather than set in code.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.root:
                // Opens the add screen prefilled from the first record, so it needs at least one
                // record loaded; the id value is passed to the add screen as a fixed string.
                startActivity(new Intent(this, HealthManageAddActivity.class)
                        .putExtra("id", "9")
                        .putExtra("value", String.valueOf(list.get(0).getValue()))
                        .putExtra("time", list.get(0).getCreate_at())
                        .putExtra("max", String.valueOf(list.get(0).getMax_press()))
                        .putExtra("min", String.valueOf(list.get(0).getMin_press()))
                        .putExtra("hid", String.valueOf(list.get(0).getH_id())));

                break;
            case R.id.health_pressure:
                // Opens the add screen with only the id extra and no prefilled record.
                startActivity(new Intent(this, HealthManageAddActivity.class).putExtra("id", "9"));
                break;
        }

    }
}
