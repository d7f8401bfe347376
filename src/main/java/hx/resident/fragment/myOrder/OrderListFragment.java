/*
 * Shows one status's page-by-page list of the user's appointments, and for status 5 lets a row be
 * swiped to delete it. init wraps the refresh layout in a LoadingLayout and routes retry,
 * pull-to-refresh and load-more into getDateList. getDateList fetches a page, parses it into
 * ReserveInfo items in the shared list, and hands off to updateList, which chooses the empty or
 * content state and feeds the adapter. The swipe handler stores the row in deleteIndex,
 * showDeleteDialog asks for confirmation, and delete posts the removal and drops that row from the
 * list. setType must run before init, because state drives the request, the swipe setup and the
 * SharedPreferences refresh flag read in onResume.
 */
package hx.resident.fragment.myOrder;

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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.activity.personal.OrderDetailActivity;
import hx.resident.adapter.MyReserveAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.FragmentOrderListBinding;
import hx.resident.entity.ReserveInfo;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseLazyBindingFragment<FragmentOrderListBinding> {
    /**
     * Request tag; setType appends the state so that cancelTag only hits this fragment's requests.
     */
    private String TAG = "OrderListFragment";

    private static final int PAGE_SIZE = 10;
    /**
     * Status sent to the server and stamped on every parsed item; 5 is the only value that enables
     * swipe-to-delete.
     */
    private int state = 0;

    private List<ReserveInfo> list;
    private MyReserveAdapter adapter;
    /**
     * Row chosen by the last swipe; showDeleteDialog and delete read it later, so it must be set
     * before the dialog opens.
     */
    private int deleteIndex;
    private Dialog dialog;
    private LoadingLayout loadingLayout;
    /**
     * Optional callback, told the state on each pull-to-refresh before the reload starts.
     */
    private OnListRefreshListener onListRefreshListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // The wrapper owns the loading, empty, error and content states shown in place of the
        // refresh layout.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from page 0 without ending any refresh or load-more animation.
                getDateList(false, false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The callback fires before the request, so it runs even if the reload later
                // fails.
                if (onListRefreshListener != null) {
                    onListRefreshListener.onRefresh(state);
                }
                getDateList(true, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDateList(false, true);
            }
        });
        // The first load runs while list is still null, so it shows the loading state.
        getDateList(false, false);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            //重新回到页面 需要刷新
            if (SharedPrefsUtil.getValue(getContext(), "Resident", "SP_IS_REFRESH_ORDER" + state, false)) {
                SharedPrefsUtil.putValue(getContext(), "Resident", "SP_IS_REFRESH_ORDER" + state, false);
                // The flag is already cleared here, so a resume before the first successful load
                // skips the reload and does not retry it later.
                if (list == null) return;
                getDateList(false, false);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 获取服务端预约列表
     */
    private void getDateList(boolean isRefresh, boolean isLoadMore) {
        // Page 0 is used for the first load, for any refresh or retry, and for any load while the
        // list is empty.
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else {
            // The next page index is derived from how many items are held: 20 items gives page 2,
            // and 15 gives page 1 again, whose repeats the id check below skips.
            if (isLoadMore) page = list.size() / PAGE_SIZE;
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(state));
        map.put("pages", String.valueOf(page));
        map.put("size", String.valueOf(PAGE_SIZE));
        // Tagging lets the cancel listener in delete abort this request as well.
        OkGo.<String>get("http://api.example/api/v1/getmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code "1" changes the list; any other code leaves it untouched
                            // but still falls through to updateList.
                            if ("1".equals(jsonObject.getString("code"))) {
                                // The list is created once and later only cleared, so the adapter
                                // built in updateList keeps pointing at the same instance.
                                if (list == null) list = new ArrayList<>();
                                // A non-load-more call replaces the contents, so refresh, retry
                                // and resume all start again from page 0.
                                if (!isLoadMore) list.clear();
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // A short page, for example 7 items against a size of 10, means
                                // the server has no more, so load-more is switched off.
                                if (jsonArray.length() < PAGE_SIZE) {
                                    //如果加载完成所有的数据则不可以继续滑动
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    // Any reload (refresh, retry or resume) re-enables load-more.
                                    if (!isLoadMore) {
                                        //重新设置可以滑动
                                        binding.refreshLayout.setNoMoreData(false);
                                    }
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    ReserveInfo reserveInfo = new ReserveInfo();
                                    reserveInfo.setId(jsonObject.optInt("id", 0));
                                    // Both epoch fields are scaled by 1000; a value of 5 is stored
                                    // as 5000.
                                    reserveInfo.setDate(jsonObject.optLong("scheduling_id", 0) * 1000);
                                    String timeStr = jsonObject.optString("scheduling_date", "");
                                    // A literal "0" from the server is treated the same as a
                                    // missing time.
                                    if ("0".equals(timeStr)) timeStr = "";
                                    reserveInfo.setTimeStr(timeStr);
                                    reserveInfo.setCode(jsonObject.optString("appointcode", ""));
                                    reserveInfo.setScore(jsonObject.optInt("fenshu", 0));
                                    reserveInfo.setType(jsonObject.optInt("type_id", 0));
                                    reserveInfo.setTime(jsonObject.optLong("create_at", 0) * 1000);
                                    // The nested object is read only when it has content; if it is
                                    // not an object, getJSONObject throws, and the catch below
                                    // stops parsing, keeping the items already added.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "forusers"))) {
                                        JSONObject object = jsonObject.getJSONObject("forusers");
                                        reserveInfo.setName(object.optString("name", ""));
                                        reserveInfo.setAge(object.optInt("new_age", 0));
                                        reserveInfo.setHeaderUrl(object.optString("head_icon_url", ""));
                                        if (!TextUtils.isEmpty(JSONUtils.getContent(object, "usermember"))) {
                                            // Sex is set only when a member object exists: "1"
                                            // maps to the first label and any other value to the
                                            // second.
                                            reserveInfo.setSex(("1".equals(object.getJSONObject("usermember").optString("sex", "")) ? "男" : "女"));
                                        }
                                    }
                                    reserveInfo.setState(state);
                                    boolean exists = false;
                                    // The whole list is scanned, so an id already held is never
                                    // added twice, for example when the same page is fetched
                                    // again.
                                    for (ReserveInfo other : list) {
                                        if (other.getId() == reserveInfo.getId()) exists = true;
                                    }
                                    if (!exists) list.add(reserveInfo);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                        // The view is refreshed after success, a non-"1" code and a parse error
                        // alike, so an empty result shows the empty state.
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure only replaces the screen when nothing is shown; otherwise the
                        // current rows stay visible.
                        if (OrderListFragment.this.list == null || OrderListFragment.this.list.size() == 0) {
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The animation to stop depends on how the load started; a retry or resume
                        // load stops neither.
                        if (isRefresh) {
                            //结束下拉刷新
                            binding.refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            //结束上拉加载
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void updateList() {
        // An empty list shows the empty placeholder even after a successful response.
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                // The adapter is built on first content, and the click listener and the state 5
                // swipe listener are attached only at that point.
                adapter = new MyReserveAdapter(list);
                binding.rvOrder.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new MyReserveAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // The detail screen gets the item id as a string extra, looked up from the
                        // same list the adapter shows.
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                .putExtra("id", String.valueOf(list.get(postion).getId())));
                    }
                });
                // Only status 5 rows can be swiped; the delete icon is the option revealed on the
                // card.
                if (state == 5) {
                    RecyclerTouchListener touchListener = new RecyclerTouchListener(getActivity(), binding.rvOrder);
                    touchListener
                            .setSwipeOptionViews(R.id.ivDelete)
                            .setSwipeable(R.id.cardView, R.id.ivDelete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                                @Override
                                public void onSwipeOptionClicked(int viewID, int position) {
                                    switch (viewID) {
                                        case R.id.ivDelete:
                                            deleteIndex = position;
                                            showDeleteDialog();
                                            break;
                                    }
                                }
                            });
                    binding.rvOrder.addOnItemTouchListener(touchListener);
                }
            } else {
                // Later loads reuse the adapter, which works because the list instance never
                // changes.
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showDeleteDialog() {
        // The dialog is built and wired once; later calls only reshow it, reusing the first
        // content view and listeners.
        if (dialog == null) {
            // Without a context, nothing is shown and the dialog stays null, so the next swipe
            // tries again.
            if (getContext() == null) return;
            dialog = new Dialog(getContext(), R.style.NormalDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.show();
            return;
        }
        dialog.show();
        // The window is sized only after show, and the method stops early if there is none.
        if (dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        DialogChatEndEnterBinding chatEndEnterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_chat_end_enter, null, false);
        chatEndEnterBinding.tvHint.setText("确定删除该条预约记录吗？\n删除不可恢复！");
        // The content is set on the window, which now spans the full width at the bottom.
        dialog.getWindow().setContentView(chatEndEnterBinding.getRoot());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Any tap other than confirm, here only cancel, just closes the dialog.
                    default:
                        if (dialog != null) dialog.dismiss();
                        break;
                    case R.id.tvEnter:
                        // Closing the dialog before the request starts keeps the confirm dialog
                        // from sitting under the loading dialog.
                        if (dialog != null) dialog.dismiss();
                        delete();
                        break;
                }
            }
        };
        chatEndEnterBinding.tvCancel.setOnClickListener(listener);
        chatEndEnterBinding.tvEnter.setOnClickListener(listener);
    }

    private void delete() {
        // Cancelling the loading dialog cancels every request tagged for this fragment, including
        // a list load still running.
        showLoading("删除中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String ,String> map = new HashMap<>();
        // The id is taken from deleteIndex when the request is built, and the same index is
        // removed when it succeeds.
        map.put("id", String.valueOf(list.get(deleteIndex).getId()));
        OkGo.<String>post("http://api.example/api/v1/delmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                try {
                                    // The row at the stored index is removed, and updateList then
                                    // shows the empty state if it was the last one.
                                    list.remove(deleteIndex);
                                    updateList();
                                } catch (Exception e) {
                                    ExceptionUtil.handleException(e);
                                    showToast("删除失败");
                                }
                            } else {
                                // A rejected delete shows the server's msg, or the default text
                                // when none is sent.
                                showToast(jsonObject.optString("msg", "删除失败"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        // The loading dialog closes after success, error or rejection alike.
                        dismissLoading();
                    }
                });
    }

    /**
     * Returns this so that it can be chained when the fragment is created; each call appends to
     * TAG again, so setting 5 then 3 gives a tag ending in "53".
     */
    public OrderListFragment setType(int state) {
        this.state = state;
        TAG += state;
        return this;
    }

    public int getState() {
        return state;
    }

    public void setOnRefreshListener(OnListRefreshListener onListRefreshListener) {
        this.onListRefreshListener = onListRefreshListener;
    }

    /**
     * Implemented by the host to learn which status tab was pulled to refresh.
     */
    public interface OnListRefreshListener {
        void onRefresh(int state);
    }

}
