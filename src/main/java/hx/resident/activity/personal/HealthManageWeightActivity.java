/*
 * Shows a resident's weight records, fetched page by page from a remote service, with the first
 * record in a header and swipe-to-delete behind a confirmation dialog. init wraps the content in a
 * LoadingLayout and starts the first fetch. getDateList works out the page from how many rows are
 * held, parses the rows into the shared list, and hands off to updateList, which builds the
 * adapter and swipe handling once and afterwards only refreshes them. A delete runs seekDialog,
 * then seekDialogListener, then DialogRelieve, which on success refetches from page zero and
 * raises the "isWeight" preference flag that onResume consumes to reload.
 */
package hx.resident.activity.personal;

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
import hx.resident.adapter.HealthWeightAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityHealthManageBinding;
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

public class HealthManageWeightActivity extends BaseBindingActivity<ActivityHealthManageBinding> {

    private static final String TAG = "HealthManageWeightActivity";

    /**
     * Backing list handed to the adapter itself, so clearing, appending and then calling
     * notifyDataSetChanged is how the rows change; swipe positions, the header and the edit intent
     * all index into it.
     */
    private List<HealthFilesEntity> list = new ArrayList<>();

    /**
     * Rows requested per page; also the threshold below which a response is treated as the last
     * page.
     */
    private static final int PAGE_SIZE = 10;

    private HealthWeightAdapter adapter;

    /**
     * Looked up once by seekDialogView when the dialog is first built, then reused for every later
     * delete.
     */
    TextView dialogCancel, dialogConfirm, dialogContent;

    /**
     * Built lazily on the first delete request and kept for reuse.
     */
    private Dialog mDialog2;
    /**
     * Switches the screen between loading, empty, error and content states.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void init() {
        // Must be set before the first getDateList, which calls showLoading on it while the list
        // is empty.
        loadingLayout = LoadingLayout.wrap(findViewById(R.id.linearLayout));
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry always reloads from the first page.
                getDateList(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page to the rows already held.
                getDateList(true);
            }
        });
        getDateList(false);
    }

    private void seekDialog(final int position) {
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this);
            mDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View seekView = LayoutInflater.from(this)
                    .inflate(R.layout.view_relieve_consult_dialog, null);
            mDialog2.setContentView(seekView);
            Window mWindow = mDialog2.getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            mWindow.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
            mDialog2.show();
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
            mWindow.setAttributes(lp);
            // Back key and outside taps cannot close the dialog, so only the cancel and confirm
            // buttons dismiss it.
            mDialog2.setCancelable(false);
            seekDialogView(seekView);
        } else {
            mDialog2.show();
        }
        // Listeners are rebound on every call, replacing earlier ones, so confirm acts on the
        // position of the latest swipe rather than the first.
        seekDialogListener(position);
    }

    private void seekDialogView(View seekView) {
        dialogCancel = (TextView) seekView.findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) seekView.findViewById(R.id.dialog_confirm);
        dialogContent = (TextView) seekView.findViewById(R.id.dialog_content);
    }

    private void seekDialogListener(final int position) {
        dialogContent.setText("确定删除该条健康动态？");
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog2.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog2.dismiss();
                DialogRelieve(position);
            }
        });
    }

    /**
     * Deletes the record at an adapter position; the position indexes list, so it must still match
     * the row that was swiped.
     */
    private void DialogRelieve(final int position) {

        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        Map<String, String> params = new HashMap<>();
        // For example, position 2 sends the H_id of the third loaded record as "rid".
        params.put("rid", String.valueOf(list.get(position).getH_id()));

        // The same params are both signed into the headers and sent as the request body; the TAG
        // tag groups this request with the list requests.
        OkGo.<String>post("https://api.resident.example/api/v1/dataDelete")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject rootObj = new JSONObject(s);
                            if ("1".equals(rootObj.getString("code"))) {
                                // Instead of removing the row locally, the list is reloaded from
                                // page zero; the flag set just below stays true until the next
                                // onResume clears it and reloads again.
                                getDateList(false);
                                // 标记体重数据已变更
                                SharedPrefsUtil.putValue(HealthManageWeightActivity.this, "Resident",
                                        "isWeight", true);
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
                        // onFinish runs after either success or error, so the loading indicator is
                        // always hidden here.
                        dismissLoading();
                    }
                });

    }

    /**
     * Fetches one page; isLoadMore appends to the held rows, otherwise page zero replaces them
     * once a successful response arrives.
     */
    private void getDateList(final boolean isLoadMore) {
        int page;

        // With nothing held, even a load-more starts at page zero and shows the full-screen
        // loading state.
        if (list == null || list.size() == 0) {
            page = 0;

            loadingLayout.showLoading();
        } else {
            // Zero-based page from integer division: 20 rows held gives page 2, and 25 rows also
            // gives page 2; a refresh with rows present asks for page 0.
            page = isLoadMore ? list.size() / PAGE_SIZE : 0;
        }

        Map<String, String> params = new HashMap<>();
        params.put("rlx", "1");
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("https://api.resident.example/api/v1/weightgl")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        try {
                            JSONObject rootObj = new JSONObject(s);
                            // Any code other than "1" shows the empty view with the server
                            // message, unless a load-more fails while earlier rows are on screen.
                            if (!"1".equals(rootObj.getString("code"))) {
                                if (!isLoadMore || list.size() == 0) {
                                    loadingLayout.showEmpty();
                                    loadingLayout.setEmptyText(rootObj.optString("msg", "暂无记录"));
                                }
                                return;
                            }
                            // The old rows are cleared only here, after a good response, so a
                            // failed refresh leaves them on screen; the no-more-data state is also
                            // reset so load-more works again.
                            if (!isLoadMore) {
                                list.clear();
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            JSONArray dataAry = rootObj.getJSONArray("data");
                            // Fewer rows than a full page means the server has nothing further, so
                            // load-more is switched off.
                            if (dataAry.length() < PAGE_SIZE) {
                                // For example, 7 rows returned ends paging; exactly 10 leaves
                                // load-more on, so the next request may come back with zero rows.
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            for (int i = 0; i < dataAry.length(); i++) {
                                JSONObject dataObj = dataAry.getJSONObject(i);
                                HealthFilesEntity entity = new HealthFilesEntity();
                                entity.setH_id(dataObj.optInt("id", 0));
                                entity.setType_id(dataObj.optInt("type_id", 0));

                                // ntime is read as seconds and multiplied by 1000 for
                                // milliseconds; a missing value is 0, which formats as the epoch
                                // date.
                                long create = dataObj.optLong("ntime", 0);
                                entity.setCreate_at(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
                                        .format(create * 1000));

                                String content = JSONUtils.getContent(dataObj, "value");
                                // An empty or missing value is stored as 0.
                                entity.setValue(TextUtils.isEmpty(content) ? 0 : Double.parseDouble(content));

                                list.add(entity);
                            }
                            updateList();
                        } catch (JSONException e) {
                            // A parse failure switches to the empty view whether or not rows were
                            // already showing.
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("暂无记录");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The full-screen error with retry appears only when nothing is shown yet;
                        // otherwise a toast is shown and the existing rows stay.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only load-more has a running animation to stop here; a plain fetch
                        // drives just the LoadingLayout.
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Shows the empty view for no rows; otherwise creates the adapter and swipe listener on first
     * use and only notifies the adapter on later calls.
     */
    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无记录");
        } else {
            loadingLayout.showContent();

            if (adapter == null) {
                adapter = new HealthWeightAdapter(this, list);
                binding.auditLv.setAdapter(adapter);
                // 滑动事件
                RecyclerTouchListener swTouch = new RecyclerTouchListener(this, binding.auditLv);
                // Swiping rowFG2 uncovers change2; tapping it passes the adapter position to
                // seekDialog.
                swTouch.setSwipeOptionViews(R.id.change2).setSwipeable(R.id.rowFG2, R.id.change2,
                        new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                            @Override
                            public void onSwipeOptionClicked(int viewID, int position) {
                                switch (viewID) {
                                    case R.id.change2:// 删除
                                        seekDialog(position);
                                        break;
                                }
                            }
                        });
                binding.auditLv.addOnItemTouchListener(swTouch);
            } else {
                adapter.notifyDataSetChanged();
            }

            //展示最新数据
            HealthFilesEntity entity = list.get(0);
            // The header shows the first row the server returned, list.get(0), together with its
            // formatted date.
            binding.weightTv.setText(String.valueOf(entity.getValue()));
            binding.weightTime.setText(entity.getCreate_at());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so that each change triggers exactly one reload.
        if (SharedPrefsUtil.getValue(this, "Resident", "isWeight", false)) {
            SharedPrefsUtil.putValue(HealthManageWeightActivity.this, "Resident",
                    "isWeight", false);
            getDateList(false);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llWeight:
                // This reads list.get(0), so nothing happens if clicked before any record has
                // loaded.
                if (list.size() == 0) {
                    break;
                }
                // Opens the edit screen prefilled with the first record's value, date and id, with
                // "id" set to "1".
                startActivity(new Intent(this, HealthManageAddActivity.class)
                        .putExtra("id", "1").putExtra("value", String.valueOf(list.get(0).getValue()))
                        .putExtra("time", list.get(0).getCreate_at())
                        .putExtra("hid", String.valueOf(list.get(0).getH_id())));
                break;
            case R.id.health_weight:
                // Opens the same screen with only "id", so no existing record is passed along.
                startActivity(new Intent(this, HealthManageAddActivity.class)
                        .putExtra("id", "1"));
                break;
        }
    }
}
