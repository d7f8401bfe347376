/*
 * Shows one tab of the user's consultation records as a paged, pull-to-refresh list, filtered by a
 * status string and a phone/text type. init and onResume call getDateList, which posts page, size,
 * is_phone and status, parses each record into a Consult with its Doctor and optional User, merges
 * them into the shared list and hands off to updateList. updateList switches the LoadingLayout
 * between empty and content, and builds the adapter once. For status "3" it also adds
 * swipe-to-delete, which goes through showDeleteDialog and then delete using the stored
 * deleteIndex. setState should be called before requests start, because it changes the tag every
 * request is sent and cancelled under.
 */
package hx.resident.fragment.myConsult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.adapter.MyConsultAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.FragmentConsultListBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultListFragment extends BaseLazyBindingFragment<FragmentConsultListBinding> {

    /**
     * Gets the state appended by setState, so each instance's requests can be cancelled without
     * touching other tabs.
     */
    private String TAG = "ConsultListFragment";

    /**
     * Server page size; a reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Stays null until the first successful reply, which is how onResume and showTypeList tell
     * that no load has finished yet.
     */
    private ArrayList<Consult> list;
    private MyConsultAdapter adapter;

    /**
     * Sent as the status parameter, compared with "3" to enable swiping, and suffixed onto the
     * refresh-flag key in onResume.
     */
    private String state = "0";
    /**
     * Sent as is_phone. showTypeList changes it and reloads.
     */
    private int type = 0;
    private LoadingLayout loadingLayout;


    /**
     * Optional. It is told about pull-to-refresh before the reload starts, with this fragment's
     * state.
     */
    private OnListRefreshListener onListRefreshListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consult_list;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // The wrapper must exist before any getDateList call, because that method shows loading,
        // error or empty states through it.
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
                // Notifies the listener first, then reloads from page 1. The true flag makes
                // onFinish stop the refresh animation.
                if (onListRefreshListener != null) {
                    onListRefreshListener.onRefresh(state);
                }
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
            // Another screen can set a per-state flag to ask for a reload. It is cleared before
            // reloading so it fires only once.
            if (SharedPrefsUtil.getValue(getContext(), "Resident", "SP_IS_REFRESH_MY_CONSULT" + state, false)) {
                SharedPrefsUtil.putValue(getContext(), "Resident", "SP_IS_REFRESH_MY_CONSULT" + state, false);
                // A null list means the first load from init has not finished yet, and that load
                // will bring fresh data anyway.
                if (list == null)
                    return;
                getDateList(false, false);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    private Dialog dialog;
    /**
     * Adapter position captured when the swipe delete option is tapped; delete later uses it to
     * find the record id and to remove the row.
     */
    private int deleteIndex;

    private void getDateList(final boolean isRefresh, final boolean isLoadMore) {
        // The page is 1 for the first load, a retry or a refresh. For load-more it is 1 + size/10:
        // with 20 rows it asks page 3. With 15 rows it asks page 2 again, and the id check below
        // drops the repeated rows.
        int currentPage = 1;
        if (list == null || list.size() == 0) {
            // The full-screen loader is used only while nothing is shown; otherwise the refresh
            // header or footer shows progress.
            loadingLayout.showLoading();

        } else {
            if (isLoadMore) {
                currentPage += list.size() / PAGE_SIZE;
            }
        }

        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("is_phone", String.valueOf(type));
        params.put("status", String.valueOf(state));
        OkGo.<String>post("http://api.example/api/v1/userConsuLst")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Any reply that is not load-more replaces the list. If the code is not
                        // "1", the cleared list stays empty and updateList shows the empty state.
                        if (!isLoadMore) {
                            list.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray data = jsonObject.getJSONArray("data");

                                // A short page turns off further load-more. A full first page or
                                // refresh turns it back on, in case an earlier short page had
                                // turned it off.
                                if (data.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    if (!isLoadMore) binding.refreshLayout.setNoMoreData(false);
                                }
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject item = data.getJSONObject(i);
                                    Consult consult = new Consult();
                                    consult.setId(item.getInt("id"));
                                    consult.setType(item.getInt("is_phone"));
                                    consult.setState(item.getInt("status"));
                                    // create_at is in seconds and is stored in milliseconds, so 5
                                    // becomes 5000.
                                    consult.setTime(item.getLong("create_at") * 1000);
                                    JSONObject docJson = item.getJSONObject("doctor");
                                    Doctor doctor = new Doctor();
                                    doctor.setId(docJson.optInt("id", 0));//医生ID
                                    doctor.setImName(docJson.optString("tencent_uuid", "") + "");
                                    doctor.setHeaderUrl(docJson.optString("head_icon_url", "") + "");//头像
                                    doctor.setName(docJson.optString("name", "") + "");//姓名

                                    // The title is read from doctor.user.dtypes.d_name. It is left
                                    // unset when either nested object is missing.
                                    JSONObject userJson = docJson.optJSONObject("user");
                                    if (userJson != null) {
                                        JSONObject typeJson = userJson.optJSONObject("dtypes");
                                        if (typeJson != null) {
                                            doctor.setType(typeJson.optString("d_name", ""));// 职称
                                        }
                                    }

                                    // The content check guards getJSONObject, which would throw if
                                    // community were absent.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(docJson, "community"))) {
                                        doctor.setCommunity(docJson.getJSONObject("community").optString("title"));//社区
                                    }
                                    consult.setDoctor(doctor);
                                    // for_member is optional. Without it the consult has no User.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(item, "for_member"))) {
                                        JSONObject userJson2 = item.getJSONObject("for_member");
                                        User user = new User();
                                        user.setId(userJson2.optInt("id", 0));
                                        user.setName(userJson2.optString("name", "") + "");
                                        user.setHeadUrl(userJson2.optString("head_icon_url", "") + "");
                                        consult.setUser(user);
                                    }
                                    consult.setScore(item.optInt("score", 0));//评分
                                    consult.setIsConfirm(item.optInt("is_confirm", 0));//接诊
                                    consult.setIs_phone(item.optInt("is_phone", 0));

                                    // Skips a record whose id is already in the list. This matters
                                    // when load-more asks for the same page again after a short
                                    // page.
                                    boolean exists = false;
                                    for (Consult other : list) {
                                        if (other.getId() == consult.getId()) exists = true;
                                    }
                                    if (!exists) list.add(consult);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error state only replaces an empty screen. With rows showing, they stay
                        // and only the header or footer stops.
                        if (list == null || list.size() == 0)
                            loadingLayout.showError();
                    }

                    @Override
                    public void onFinish() {
                        // At most one of the two flags is true. Plain loads and retries have no
                        // animation to stop.
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void updateList() {
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无咨询");
        } else {

            loadingLayout.showContent();
            // The adapter wraps the same list object, so later loads only need
            // notifyDataSetChanged. Listeners are attached only on this first pass.
            if (adapter == null) {
                adapter = new MyConsultAdapter(list);
                binding.rvConsult.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new MyConsultAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View convertView, int position) {
                        // Type 1 opens the chat screen with the id as an int. Type 2 opens the
                        // phone detail screen with the id as a string. Any other value only shows
                        // a toast.
                        switch (list.get(position).getType()) {
                            case 1:
                                //图文
                                startActivity(new Intent(getActivity(), ChatActivity2.class)
                                        .putExtra("id", list.get(position).getId())
                                );
                                break;
                            case 2:
                                //电话
                                startActivity(new Intent(getActivity(), ConsultPhoneDetailActivity.class)
                                        .putExtra("id", String.valueOf(list.get(position).getId()))
                                );
                                break;
                            default:
                                showToast("类型错误");
                                break;
                        }
                    }
                });

                // Swipe-to-delete is attached only for state "3", and only once, when the adapter
                // is first created.
                if (String.valueOf(3).equals(state)) {
                    RecyclerTouchListener onTouchListener = new RecyclerTouchListener(getActivity(), binding.rvConsult);
                    onTouchListener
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

                    binding.rvConsult.addOnItemTouchListener(onTouchListener);
                }

            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showDeleteDialog() {
        // The dialog is built and wired once, then reused. The confirm action reads deleteIndex at
        // click time, so reuse still deletes the latest swiped row.
        if (dialog == null) {
            if (getContext() == null) {
                return;
            }
            dialog = new Dialog(getContext(), R.style.NormalDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            // show() is called before the window is sized and given content, and the window is
            // then set to bottom gravity and full width.
            dialog.show();
            if (this.dialog.getWindow() == null) {
                return;
            }
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            DialogChatEndEnterBinding dialogBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_end_enter, null, false);

            dialogBinding.tvHint.setText("确定删除该条咨询记录吗？\n删除不可恢复！");
            dialog.getWindow().setContentView(dialogBinding.getRoot());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {

                        // Only confirm runs delete. Cancel and any other view just dismiss.
                        case R.id.tvEnter:
                            dialog.dismiss();
                            delete();
                            break;
                        default:
                            dialog.dismiss();
                            break;
                    }
                }
            };
            dialogBinding.tvCancel.setOnClickListener(listener);
            dialogBinding.tvEnter.setOnClickListener(listener);
        } else {
            dialog.show();
        }
    }

    private void delete() {
        // Cancelling the progress dialog cancels every request under this fragment's tag,
        // including any list load still running.
        showLoading("删除中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        // The record id comes from deleteIndex. The row is removed only after the server answers
        // with code "1".
        OkGo.<String>get("http://api.example/api/v1/delRecord/" + list.get(deleteIndex).getId())
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(
                        new MStringCallback() {
                            @Override
                            public void onSuccess(String s) {
                                LogUtils.e(s);
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    if ("1".equals(jsonObject.getString("code"))) {
                                        try {
                                            // Removal goes by index, not id, so it relies on the
                                            // list not having been reordered or reloaded while the
                                            // request ran.
                                            list.remove(deleteIndex);
                                            updateList();
                                        } catch (Exception e) {
                                            ExceptionUtil.handleException(e);
                                            showToast("删除失败");
                                        }
                                    } else {
                                        // Uses the server's msg when it has one, and falls back to
                                        // the generic failure text.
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
                                dismissLoading();
                            }
                        }
                );
    }

    /**
     * Returns this so it can be chained at creation. Each call appends to TAG again, so calling it
     * twice gives a compound tag.
     */
    public ConsultListFragment setState(String state) {
        this.state = state;
        TAG += state;
        return this;
    }

    public String getState() {
        return state;
    }

    /**
     * Before the first load finishes it only stores the type, which the next getDateList sends.
     * Afterwards it cancels pending requests, empties the list so the loader shows, and loads page
     * 1 again.
     */
    public void showTypeList(int type) {
        this.type = type;
        if (binding == null || list == null) {
            return;
        }
        OkGo.getInstance().cancelTag(TAG);
        list.clear();
        getDateList(false, false);
    }

    /**
     * Lets a host react when the user pulls to refresh a given status tab.
     */
    public interface OnListRefreshListener {
        void onRefresh(String state);
    }

    public void setOnRefreshListener(OnListRefreshListener onListRefreshListener) {
        this.onListRefreshListener = onListRefreshListener;
    }
}
