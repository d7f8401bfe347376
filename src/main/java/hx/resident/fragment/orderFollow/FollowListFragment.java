/*
 * Shows one category of follow records, chosen by setType, as a paged list with pull-to-refresh,
 * load-more and a reload triggered by a shared-preferences flag. getDateList fetches a page,
 * creates the list on first success, and merges rows while skipping ids already present, then
 * updateList builds the adapter the first time there is data and only notifies it after that. For
 * category 5 a row can be swiped to reveal a delete button, which opens a reusable confirmation
 * dialog and then delete, which removes the row once the server reports success. The list load and
 * the delete share one request tag, so cancelling the delete's loading dialog cancels both kinds
 * of request.
 */
package hx.resident.fragment.orderFollow;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import hx.resident.activity.personal.FollowDetailActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.adapter.MyFollowAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.FragmentFollowListBinding;
import hx.resident.entity.FollowInfo;
import hx.resident.utils.ExceptionUtil;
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

public class FollowListFragment extends BaseLazyBindingFragment<FragmentFollowListBinding> {
    /**
     * A page shorter than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Not final because setType appends the type, which gives each category its own request tag.
     */
    private String TAG = "FollowListFragment";
    /**
     * The category: sent as the request type, used as the default row status, added to the
     * refresh-flag key, and with value 5 it turns on swipe-to-delete.
     */
    private int state = 0;

    private MyFollowAdapter adapter;
    /**
     * Stays null until the first successful response and is then created once; the adapter is
     * built on this same instance.
     */
    private List<FollowInfo> list;
    private LoadingLayout loadingLayout;
    private Dialog dialog;
    /**
     * The row position stored when the swipe delete button is tapped; delete reads it when it
     * sends the request and again when the response arrives.
     */
    private int deleteIndex;
    private OnListRefreshListener onListRefreshListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDateList(false, false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The listener is told which category was pulled before the reload starts.
                if (onListRefreshListener != null) {
                    onListRefreshListener.onRefresh(state);
                }
                // Because this is not a load-more, the request asks for page 0 and the response
                // replaces the whole list.
                getDateList(true, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDateList(false, true);
            }
        });
        getDateList(false, false);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // The flag is stored per category in the "Resident" preferences and is cleared before
            // reloading, so each time it is set causes one reload.
            boolean value = SharedPrefsUtil.getValue(getContext(), "Resident", "SP_IS_REFRESH_FOLLOW" + state, false);
            if (value) {
                SharedPrefsUtil.putValue(getContext(), "Resident", "SP_IS_REFRESH_FOLLOW" + state, false);
                // With no list yet, the request started from init is still the one that fills the
                // screen, so no second one is sent.
                if (list == null) return;
                getDateList(false, false);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * isRefresh and isLoadMore only choose which indicator to stop in onFinish; only isLoadMore
     * advances the page and keeps the existing rows.
     */
    private void getDateList(final boolean isRefresh, final boolean isLoadMore) {
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            // A page index is computed only for load-more: with 30 rows held it asks for page 3,
            // while refresh and retry always ask for page 0.
            page = list.size() / PAGE_SIZE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(state));
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("http://resident.example/api/v1/myfollowlist")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject object = new JSONObject(body);
                            if ("1".equals(object.getString("code"))) {
                                if (list == null) list = new ArrayList<>();
                                if (!isLoadMore) list.clear();
                                JSONArray array = object.getJSONArray("data");
                                // A short page locks the footer; a full page reached through
                                // refresh or retry unlocks it, so paging works again after an
                                // earlier end.
                                if (array.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else if (!isLoadMore) {
                                    binding.refreshLayout.setNoMoreData(false);
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    FollowInfo info = new FollowInfo();
                                    info.setId(jsonObject.optInt("id", 0));
                                    // scheduling_id is read as seconds and converted to
                                    // milliseconds.
                                    info.setDate(jsonObject.optLong("scheduling_id", 0) * 1000);
                                    String timeStr = jsonObject.optString("scheduling_date", "");
                                    // A "0" schedule time is treated the same as a missing one.
                                    if ("0".equals(timeStr)) timeStr = "";
                                    info.setTimeStr(timeStr);
                                    info.setTime(jsonObject.optLong("create_at", 0) * 1000);
                                    info.setAddress(jsonObject.optString("address", ""));
                                    // When status is missing, the row takes the fragment's own
                                    // category.
                                    info.setState(jsonObject.optInt("status", state));
                                    info.setName(jsonObject.optString("name", ""));
                                    // Only "1" maps to male; any other value, including a missing
                                    // one, maps to female.
                                    info.setSex("1".equals(jsonObject.optString("sex", "")) ? "男" : "女");
                                    info.setAge(jsonObject.optInt("age", 0));
                                    info.setScore(jsonObject.optInt("pj_fenshu", 0));
                                    info.setHeaderUrl(jsonObject.optString("head_icon_tx", ""));
                                    // Rows whose id is already held are skipped, so a page that
                                    // overlaps rows already shown does not duplicate them.
                                    boolean exists = false;
                                    for (FollowInfo other : list) {
                                        if (other.getId() == info.getId()) exists = true;
                                    }
                                    if (!exists) list.add(info);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                        // This runs for every parsed response, including failed codes, which get
                        // no toast here.
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // If rows are already showing, a failed request leaves them as they are
                        // and shows nothing.
                        if (list == null || list.size() == 0) {
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Creates the adapter and its listeners the first time data exists and only notifies it later,
     * so the click and swipe listeners are attached once.
     */
    private void updateList() {
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                adapter = new MyFollowAdapter(list);
                binding.rvFollow.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new MyFollowAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The id is passed as a string extra.
                        startActivity(new Intent(getContext(), FollowDetailActivity.class).putExtra("id", String.valueOf(list.get(position).getId())));
                    }

                    @Override
                    public void onFollowClick(View view, int position) {
                        startActivity(new Intent(getActivity(), FollowReserveActivity.class).putExtra("id", String.valueOf(list.get(position).getId())));
                    }
                });
                // Swipe-to-delete is set up only for category 5.
                if (state == 5) {
                    RecyclerTouchListener listener = new RecyclerTouchListener(getActivity(), binding.rvFollow);
                    listener.setSwipeOptionViews(R.id.ivDelete)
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
                    binding.rvFollow.addOnItemTouchListener(listener);
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The dialog is built on first use and reused after that; its window is placed at the bottom
     * at full width once it is shown.
     */
    private void showDeleteDialog() {
        if (dialog == null) {
            // Without a context there is nothing to build on, so the tap does nothing.
            if (getContext() == null) return;
            dialog = new Dialog(getContext(), R.style.NormalDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            if (dialog.getWindow() == null) return;
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // This local binding hides the fragment's binding field inside this block.
            DialogChatEndEnterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_end_enter, null, false);
            binding.tvHint.setText("确定删除该条随访记录吗？\n删除不可恢复！");
            dialog.getWindow().setContentView(binding.getRoot());
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any click other than the confirm button just closes the dialog.
                    if (v.getId() != R.id.tvEnter) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        delete();
                    }
                }
            };
            binding.tvCancel.setOnClickListener(l);
            binding.tvEnter.setOnClickListener(l);
        } else dialog.show();
    }

    private void delete() {
        showLoading("删除中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling uses the shared tag, so a list load still in flight is dropped as
                // well.
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(list.get(deleteIndex).getId()));
        OkGo.<String>post("http://resident.example/api/v1/myfollowdel")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.e(body);
                        try {
                            JSONObject object = new JSONObject(body);
                            if ("1".equals(object.getString("code"))) {
                                try {
                                    // The stored position is read again when the response arrives;
                                    // if removing fails, the error is handled and reported as a
                                    // failed delete.
                                    list.remove(deleteIndex);
                                    updateList();
                                } catch (Exception e) {
                                    ExceptionUtil.handleException(e);
                                    showToast("删除失败");
                                }
                            } else {
                                showToast(object.optString("msg", "删除失败"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            // A body that cannot be parsed is reported to the user as a server
                            // connection problem.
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
                        // The loading dialog closes whether the request succeeded or failed.
                        dismissLoading();
                    }
                });
    }

    /**
     * Must be called before any request is sent; each call appends again, so calling it with 5
     * twice gives the tag "FollowListFragment55". Returns this so calls can be chained.
     */
    public FollowListFragment setType(int type) {
        this.state = type;
        TAG = TAG + type;
        return this;
    }

    public int getState() {
        return state;
    }

    public void setOnRefreshListener(OnListRefreshListener onListRefreshListener) {
        this.onListRefreshListener = onListRefreshListener;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Notifies the host on pull-to-refresh, passing the category being reloaded.
     */
    public interface OnListRefreshListener {
        void onRefresh(int followState);
    }
}
