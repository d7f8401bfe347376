/*
 * Shows a server-backed, paged list of measurement records, each with a value, a type id and a
 * date, and repeats the first record in a header with a meal-timing label. init() starts
 * getDateList(), which posts a signed request, parses the rows into the shared list and hands off
 * to updateList() to pick the loading, empty or content state. Swiping a row opens a confirmation
 * dialog (seekDialog), and confirming calls DialogRelieve(), which deletes the record and reloads
 * page 0. A boolean "isWeight" preference is read in onResume() to trigger one reload when it is
 * set.
 */
package hx.resident.activity.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.lzy.okgo.request.PostRequest;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.HealthSugerAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityHealthManageSugarBinding;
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
 * Every network request is tagged with TAG, and all list state lives in the fields below.
 */
public class HealthManageSugarActivity extends BaseBindingActivity<ActivityHealthManageSugarBinding> {

    private static final String TAG = "HealthManageSugarActivity";
    /**
     * One constant sets the request page size, the cut-off for detecting the last page and the
     * divisor used to work out the next page index.
     */
    private static final int PAGE_SIZE = 10;    //every page number

    /**
     * Filled in place (cleared and appended, never reassigned) and passed to the adapter once, so
     * the header and the rows read the same records.
     */
    private List<HealthFilesEntity> list = new ArrayList<>();
    private HealthSugerAdapter adapter;
    private LoadingLayout loadingLayout;
    /**
     * Built lazily on the first delete request and reused afterwards; only its buttons close it
     * because it is not cancelable.
     */
    private Dialog mDialog2;

    /**
     * Found once, when the dialog is first built, then reused every time it opens.
     */
    TextView dialogCancel;
    TextView dialogConfirm;
    TextView dialogContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_manage_sugar;
    }

    @Override
    protected void init() {
        // The wrapper switches the list area between loading, error, empty and content views.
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
                // Load more asks for the page that follows the rows already held.
                getDateList(true);
            }
        });
        getDateList(false);
    }


    //open delete dialog
    private void seekDialog(final int position) {
        // The first call inflates the dialog, anchors it full-width to the bottom and gives it a
        // transparent window background; later calls only show it again.
        if (mDialog2 == null) {
            mDialog2 = new Dialog(HealthManageSugarActivity.this);
            mDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View contentView = LayoutInflater.from(HealthManageSugarActivity.this).inflate(R.layout.view_relieve_consult_dialog, null);
            mDialog2.setContentView(contentView);
            Window window = mDialog2.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            mDialog2.show();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);
            mDialog2.setCancelable(false);
            seekDialogView(contentView);
        } else {
            mDialog2.show();
        }
        // Listeners are rebound on every open, so Confirm deletes the row passed in this call and
        // not the one from the first open.
        seekDialogListener(position);
    }

    //setup view
    private void seekDialogView(View contentView) {
        dialogCancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) contentView.findViewById(R.id.dialog_confirm);
        dialogContent = (TextView) contentView.findViewById(R.id.dialog_content);
    }

    //setup listeners
    private void seekDialogListener(final int position) {
        // The prompt asks the user to confirm deleting this health entry.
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

    //delete interface
    private void DialogRelieve(int position){
        // The loading indicator has a no-op cancel listener and is always dismissed in onFinish,
        // whatever the outcome.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {@Override public void onCancel(DialogInterface dialog) { } });
        Map<String, String> params = new HashMap<>();
        // The record id comes from the row at the swiped position, so position must still index
        // into list.
        params.put("rid", String.valueOf(list.get(position).getH_id()));
        OkGo.<String> post("http://api.example/api/v1/dataDelete").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params)).params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Code "1" means success: the list is reloaded from page 0 and the
                            // "isWeight" flag that onResume checks is set.
                            if ("1".equals(object.getString("code"))) {
                                getDateList(false);
                                SharedPrefsUtil.putValue(HealthManageSugarActivity.this, "Resident", "isWeight", true);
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
                        dismissLoading();
                    }
                });
    }

    /**
     * A reload always sends page 0. Load more sends list.size() / PAGE_SIZE: with 20 rows held it
     * requests page 2 with size 10.
     */
    private void getDateList(final boolean isLoadMore) {
        int pageIndex;
        // With no rows yet, the full-area loading view is shown and page 0 is requested even for a
        // load-more call.
        if (list == null || list.size() == 0) {
            pageIndex = 0;
            loadingLayout.showLoading();
        } else {
            pageIndex = isLoadMore ? list.size() / PAGE_SIZE : 0;   //current page; a reload starts again from the first
        }
        Map<String, String> params = new HashMap<>();
        params.put("rlx", "2");
        params.put("pages", String.valueOf(pageIndex));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("http://api.example/api/v1/weightgl").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("code"))) {
                                // A reload drops the old rows and re-enables load more, which an
                                // earlier short page may have switched off. Load more appends
                                // instead.
                                if (!isLoadMore) {
                                    list.clear();
                                    binding.refreshLayout.setNoMoreData(false);
                                }
                                JSONArray dataArray = object.getJSONArray("data");
                                // A page shorter than PAGE_SIZE (for example 7 rows) is treated as
                                // the last one, and the load-more footer stops offering more.
                                if (dataArray.length() < PAGE_SIZE)
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject obj = dataArray.getJSONObject(i);
                                    HealthFilesEntity entity = new HealthFilesEntity();
                                    entity.setH_id(obj.optInt("id", 0));
                                    entity.setType_id(obj.optInt("type_id", 0));
                                    // ntime is in seconds and is scaled to milliseconds for
                                    // SimpleDateFormat. A missing ntime becomes 0 and formats as
                                    // the epoch start date.
                                    long ntime = obj.optLong("ntime", 0);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    String time = sdf.format(ntime * 1000);
                                    entity.setCreate_at(time);
                                    // An empty value is stored as 0 rather than parsed.
                                    String deit = JSONUtils.getContent(obj, "value");
                                    entity.setValue(TextUtils.isEmpty(deit) ? 0 : Double.parseDouble(deit));

                                    list.add(entity);
                                }
                            } else {
                                // On a non-success code the server's msg is shown and the existing
                                // rows stay as they were.
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // Runs after every parsed or failed response, so the view always leaves
                        // the loading state.
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // With nothing to show, the retry layout appears. Otherwise a toast is
                        // shown and the rows already loaded stay on screen.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only a load-more request has a footer animation to stop.
                        if (isLoadMore)
                            binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Empty list gives the empty view. Otherwise the adapter and its swipe listener are created on
     * the first non-empty result and only refreshed afterwards, then the header shows the first
     * record.
     */
    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无记录");
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                adapter = new HealthSugerAdapter(this, list);
                binding.sugarLv.setAdapter(adapter);
                // Create the RecyclerTouchListener
                final RecyclerTouchListener touchListener = new RecyclerTouchListener(this, binding.sugarLv);
                // Add the swipe options
                touchListener.setSwipeOptionViews(R.id.change).setSwipeable(R.id.rowFG, R.id.change, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewIndex, int position) {
                        switch (viewIndex) {
                                case R.id.change:
                                    seekDialog(position);
                                    break;
                        }
                    }
                });
                binding.sugarLv.addOnItemTouchListener(touchListener);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The header always shows list.get(0), the first record in the order the server
            // returned.
            HealthFilesEntity data = list.get(0);
            binding.sugarVel.setText(String.valueOf(data.getValue()));
            binding.sugarTime.setText(data.getCreate_at());
            int typeId = data.getType_id();
            // Type ids 2 to 8 map to before/after breakfast, lunch and dinner, and bedtime. Any
            // other id clears the label.
            if (typeId == 2) {//早餐前
                binding.sugarChi.setText("早餐前");
            } else if (typeId == 3) {//早餐后
                binding.sugarChi.setText("早餐后");
            } else if (typeId == 4) {//中餐前
                binding.sugarChi.setText("中餐前");
            } else if (typeId == 5) {//中餐后
                binding.sugarChi.setText("中餐后");
            } else if (typeId == 6) {//晚餐前
                binding.sugarChi.setText("晚餐前");
            } else if (typeId == 7) {//晚餐后
                binding.sugarChi.setText("晚餐后");
            } else if (typeId == 8) {//睡前
                binding.sugarChi.setText("睡前");
            } else {
                binding.sugarChi.setText("");
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps content below it.
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one set produces exactly one reload on resume.
        if (SharedPrefsUtil.getValue(HealthManageSugarActivity.this, "Resident",
                "isWeight", false)) {
            SharedPrefsUtil.putValue(HealthManageSugarActivity.this, "Resident", "isWeight", false);
            getDateList(false);
        }
    }

    /**
     * Handles the back button, the header and the add button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Sends the first record's value, type id, formatted date and record id as string
            // extras, so list must hold at least one row here.
            case R.id.llSugar: // edit the latest record
                startActivity(new Intent(this, HealthManageAddActivity.class).putExtra("id", "3")
                        .putExtra("value", String.valueOf(list.get(0).getValue()))   //value
                        .putExtra("type", String.valueOf(list.get(0).getType_id()))  //type
                        .putExtra("time", list.get(0).getCreate_at())  //time
                        .putExtra("hid", String.valueOf(list.get(0).getH_id())));   //id
                break;
            case R.id.health_suger:
                // Opens the same screen with only the "id" extra and no record fields.
                startActivity(new Intent(this, HealthManageAddActivity.class).putExtra("id", "3"));
                break;
        }
    }
}
