/*
 * Lists the resident's ongoing and not-yet-started consultations with paging and pull-to-refresh,
 * marks those with unread replies, and opens chat or phone details on tap. getData posts a signed
 * page request and rebuilds or extends list. updateList then picks the screen state, refreshes the
 * adapter and recomputes whether any item is unread. That flag is stored in shared preferences and
 * passed to the listener. A receiver registered in init and unregistered in onDestroy adds ids to
 * newIds, which every later reload merges with the server's read state.
 */
package hx.resident.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.adapter.MessageConsultAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentConsultMessageBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息界面的“当前咨询”：进行中（1）和未开始（5）的咨询，收到新的聊天消息时标出红点
 */
public class ConsultMessageFragment extends BaseLazyBindingFragment<FragmentConsultMessageBinding> {

    private static final String TAG = "ConsultMessageFragment";

    private static final int PAGE_SIZE = 10;
    private ArrayList<Consult> list;
    private MessageConsultAdapter adapter;

    private NewMessageReceiver receiver;//接收新聊天消息的广播
    /**
     * Ids enter only from the broadcast and leave only when their item is opened. A mark set by a
     * broadcast therefore survives reloads, even if the server still reports the consultation as
     * read.
     */
    private ArrayList<Integer> newIds = new ArrayList<>();//收到新消息、还未打开的咨询id

    private LoadingLayout loadingLayout;

    private OnNewMessageReadStateChangeListener onNewMessageReadStateChangeListener;

    @Override
    protected boolean isLazyLoad() {
        // Turns off the base class's lazy mode for this fragment, unlike FamilyDoctorListFragment,
        // which keeps the default.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consult_message;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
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

        // Registration needs an attached activity; without one no receiver exists, and onDestroy
        // then skips unregistering.
        if (getActivity() != null) {
            //注册广播接收
            receiver = new NewMessageReceiver();
            getActivity().registerReceiver(receiver, new IntentFilter(UserManager.ACTION_NEW_MESSAGE));
        }

        getData(false, false);
    }

    /**
     * Paging works as in the team list: page 1 unless more rows are loaded onto existing ones,
     * then 1 + rows / PAGE_SIZE, so 10 rows give page 2. list stays null until the first
     * successful reply.
     */
    private void getData(final boolean isRefresh, final boolean isLoadMore) {
        //起始页是第一页
        int currentPage = 1;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else {
            if (isLoadMore) {
                currentPage += list.size() / PAGE_SIZE;
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        // Asks for phone flag 0 and statuses 1 and 5, while each item's own is_phone value still
        // decides how that item opens.
        params.put("is_phone", "0");
        params.put("status", "1,5");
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
                        if (!isLoadMore) {
                            list.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                // A full page re-enables load-more only on a refresh or first
                                // load; after a load-more the no-more state is left as it was.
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
                                    // Both server times are in seconds and are stored as
                                    // milliseconds, so 1600000000 becomes 1600000000000, and a
                                    // missing reply_at stays 0. A missing is_read counts as read,
                                    // and an id held in newIds forces the unread mark anyway.
                                    consult.setTime(item.getLong("create_at") * 1000);
                                    //最新回复时间（秒），没有回复为 0
                                    consult.setNewTime(item.optLong("reply_at", 0) * 1000);
                                    //is_read 为 2 表示有未读消息
                                    consult.setNewMessage(2 == item.optInt("is_read", 1)
                                            || newIds.contains(consult.getId()));
                                    // The doctor object is required, and if it is missing the rest
                                    // of the page goes to the JSONException branch. Its inner
                                    // fields fall back to empty strings or 0.
                                    JSONObject docJson = item.getJSONObject("doctor");
                                    Doctor doctor = new Doctor();
                                    doctor.setId(docJson.optInt("id", 0));//医生ID
                                    doctor.setImName(docJson.optString("tencent_uuid", "") + "");
                                    doctor.setHeaderUrl(docJson.optString("head_icon_url", "") + "");//头像
                                    doctor.setName(docJson.optString("name", "") + "");//姓名
                                    JSONObject userJson = docJson.optJSONObject("user");
                                    if (userJson != null) {
                                        JSONObject typeJson = userJson.optJSONObject("dtypes");
                                        if (typeJson != null) {
                                            doctor.setType(typeJson.optString("d_name", ""));// 职称
                                        }
                                    }
                                    // The community title is read only when JSONUtils.getContent
                                    // reports a non-empty value. getJSONObject throws if that
                                    // value is not an object, which also lands in the catch.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(docJson, "community"))) {
                                        doctor.setCommunity(docJson.getJSONObject("community").optString("title"));//社区
                                    }
                                    consult.setDoctor(doctor);
                                    consult.setIs_phone(item.optInt("is_phone", 0));

                                    list.add(consult);
                                }
                            }
                        } catch (JSONException e) {
                            // Rows added before the failure stay, and updateList still runs.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error screen appears only when nothing is shown yet; otherwise a
                        // toast keeps the old rows visible.
                        if (list == null || list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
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

    private void updateList() {
        // Before any successful reply, nothing changes, not even the stored unread flag.
        if (list == null) return;
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无咨询");
        } else {
            loadingLayout.showContent();
            if (adapter == null) {
                adapter = new MessageConsultAdapter(list);
                binding.rvList.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new MessageConsultAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The id is boxed before removal so that ArrayList.remove(Object) drops
                        // the matching id; remove(int) would treat it as an index. Clearing the
                        // mark then calls updateList again to redraw the list and recompute the
                        // unread flag.
                        Consult consult = list.get(position);
                        //打开即视为已读
                        newIds.remove(Integer.valueOf(consult.getId()));
                        if (consult.isNewMessage()) {
                            consult.setNewMessage(false);
                            updateList();
                        }
                        // The type comes from the item's is_phone field. 1 opens the chat with an
                        // int id and 2 opens phone details with the id as a String extra; any
                        // other value only shows a toast.
                        switch (consult.getType()) {
                            case 1:
                                //图文
                                startActivity(new Intent(getActivity(), ChatActivity2.class)
                                        .putExtra("id", consult.getId()));
                                break;
                            case 2:
                                //电话
                                startActivity(new Intent(getActivity(), ConsultPhoneDetailActivity.class)
                                        .putExtra("id", String.valueOf(consult.getId())));
                                break;
                            default:
                                showToast("类型错误");
                                break;
                        }
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // The flag stays true while any item is still marked. It is written under file "Resident"
        // and key "isNewMessage" and passed to the listener on every list update, and it is false
        // for an empty list.
        boolean haveNewMessage = false;
        for (Consult consult : list) {
            if (consult.isNewMessage()) {
                haveNewMessage = true;
                break;
            }
        }
        SharedPrefsUtil.putValue(getContext(), "Resident", "isNewMessage", haveNewMessage);
        if (onNewMessageReadStateChangeListener != null) {
            onNewMessageReadStateChangeListener.onReadStateChanged(haveNewMessage);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only the receiver that init registered, and only while an activity is
        // attached.
        if (getActivity() != null && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    /**
     * Receives the recomputed any-unread flag after each list update.
     */
    public interface OnNewMessageReadStateChangeListener {
        void onReadStateChanged(boolean hasNewMsg);
    }

    public void setOnNewMessageReadStateChangeListener(OnNewMessageReadStateChangeListener onNewMessageReadStateChangeListener) {
        this.onNewMessageReadStateChangeListener = onNewMessageReadStateChangeListener;
    }

    //接收新聊天消息的广播，广播只带咨询id
    class NewMessageReceiver extends BroadcastReceiver {
        /**
         * A receiver registered without a handler runs on the main thread, the same thread as the
         * fragment's other callbacks, so it uses list and newIds without locking.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !UserManager.ACTION_NEW_MESSAGE.equals(intent.getAction())) return;
            try {
                // A broadcast without "KEY" yields id 0, and an id already in newIds is not added
                // twice.
                int consultId = intent.getIntExtra("KEY", 0);
                if (!newIds.contains(consultId)) {
                    newIds.add(consultId);
                }
                // A consultation already in the list gets the mark and a reply time of now, and
                // the list redraws without a reload.
                if (list != null) {
                    for (Consult consult : list) {
                        if (consult.getId() == consultId) {
                            consult.setNewMessage(true);
                            consult.setNewTime(System.currentTimeMillis());
                            updateList();
                            return;
                        }
                    }
                }
                //列表中没有该咨询（新开始的咨询），重新加载
                OkGo.getInstance().cancelTag(TAG);
                // The in-flight request is cancelled first so that an older response cannot arrive
                // after this one. The reload then starts at page 1 and replaces the list.
                getData(false, false);
            } catch (Exception e) {
                // Any failure while handling the broadcast is only passed to ExceptionUtil.
                ExceptionUtil.handleException(e);
            }
        }
    }
}
