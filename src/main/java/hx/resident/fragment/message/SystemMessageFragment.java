/*
 * Shows system messages in a paged, pull-to-refresh list, ten at a time from the myNews endpoint,
 * kept in one list that loading, the item and swipe handlers and a push broadcast receiver all
 * edit in place. getData fetches a page and merges it by id, and readOrDel marks one message read
 * or deletes it on the server and then patches the local copy by id. Both end in updateList, which
 * builds the adapter once, only notifies it after that, and reports through the listener whether
 * any unread message remains. init registers the receiver, which prepends pushed messages;
 * onDestroy unregisters it and cancels every request tagged with TAG.
 */
package hx.resident.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hx.resident.R;
import hx.resident.activity.doctor.FamilyDoctorActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.message.SystemMessageDetailsActivity;
import hx.resident.activity.personal.ConsultDoctorFeedbackActivity;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.activity.personal.FollowDetailActivity;
import hx.resident.activity.personal.MyFamilyActivity;
import hx.resident.activity.personal.OrderDetailActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.SystemMessageAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentSystemMessageBinding;
import hx.resident.entity.SystemMessage;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageFragment extends BaseLazyBindingFragment<FragmentSystemMessageBinding> {

    private static final String TAG = "SystemMessageFragment";

    /**
     * Both the page length sent to the server and the threshold for the end of the data: a
     * returned page shorter than this means nothing is left to load.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Null until the first successful response or the first push; after that it is never
     * reassigned, only cleared, appended, trimmed or edited in place.
     */
    private ArrayList<SystemMessage> messages;
    /**
     * Created the first time updateList sees a non-empty list; readOrDel is reached only from this
     * adapter's callbacks, so it is set by then.
     */
    private SystemMessageAdapter adapter;
    private boolean isNewRead;

    /**
     * Set only when an activity was present in init, which is why onDestroy checks it for null.
     */
    private NewPushReceiver receiver;//接收新推送的广播

    /**
     * Wraps the refresh layout and switches it between loading, error, empty and content states.
     */
    private LoadingLayout loadingLayout;

    /**
     * Optional; every call site checks it for null.
     */
    private OnNewMessageReadStateChangeListener onNewMessageReadStateChangeListener;

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // Must run before the first getData, because getData calls showLoading on this wrapper
        // when nothing is loaded yet.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry passes neither flag, so the page comes from the current list size and
                // onFinish stops no spinner.
                getData(false, false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always requests page 1 and clears the list when the response arrives.
                getData(true, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page that follows the items already held.
                getData(false, true);
            }
        });

        if (getActivity() != null){
            //注册广播接收
            receiver = new NewPushReceiver();
            // The action here must match the case checked in NewPushReceiver.onReceive, or pushes
            // are never handled.
            getActivity().registerReceiver(receiver, new IntentFilter("hx.resident.ACTION_NEW_PUST"));
        }

        getData(false, false);
    }

    /**
     * A refresh asks for page 1; otherwise the page is size / PAGE_SIZE + 1, so 20 held messages
     * ask for page 3, and 23 also ask for page 3, fetching it again and relying on the id check
     * below to skip items already present.
     */
    private void getData(final boolean isRefresh, final boolean isLoadMore) {
        //起始页是第一页
        HashMap<String, String> params = new HashMap<>();
        int page = 1;
        if (messages != null && messages.size() != 0) {
            if (!isRefresh) {
                page = (messages.size() / PAGE_SIZE) + 1;
            }
        } else {
            // The full-screen loading view appears only when nothing is listed, so refreshes keep
            // the current content visible.
            loadingLayout.showLoading();
        }
        //网络请求
        params.put("pages", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkGo.<String>post("https://sq.api.example/api/v1/myNews")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        if (messages == null) {
                            messages = new ArrayList<>();
                        }
                        // Clearing happens before the response code is checked, so a refresh whose
                        // code is not "1" leaves an empty list and updateList shows the empty
                        // state.
                        if (isRefresh) messages.clear();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                // A short page turns the footer into its no-more-data state; after
                                // a refresh, a full page turns loading back on, since an earlier
                                // short page had turned it off.
                                if (list.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    if (isRefresh) binding.refreshLayout.setNoMoreData(false);
                                }
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jsonObject1 = list.getJSONObject(i);
                                    SystemMessage systemMessage = new SystemMessage();
                                    systemMessage.setId(jsonObject1.optInt("id", 0));
                                    systemMessage.setTitle(jsonObject1.optString("title", ""));
                                    systemMessage.setContent(jsonObject1.optString("content", ""));
                                    systemMessage.setType(jsonObject1.optInt("type", 0));
                                    // create_at is in seconds and is stored in milliseconds, so
                                    // 1700 becomes 1700000.
                                    systemMessage.setTime(jsonObject1.optLong("create_at", 0) * 1000);
                                    // An is_read of 2, or no is_read field at all, marks the
                                    // message as new, which makes the item click send a read
                                    // request.
                                    systemMessage.setNewRead(2 == jsonObject1.optInt("is_read", 2));
                                    systemMessage.setDataId(jsonObject1.optInt("type_id", 0));

                                    // Skips ids already listed, which happens when a page is
                                    // fetched again or a pushed message also arrives in a page.
                                    if (getMessagePosition(systemMessage.getId()) == -1) {
                                        messages.add(systemMessage);//添加到集合中
                                    }

                                }
                                Log.i("app_message", "onSuccess: "+isNewRead);
                            }
                        } catch (JSONException e) {
                            // Items parsed before the failure are kept, and the updateList call
                            // below still runs.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }

                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With nothing on screen the error view with its retry button replaces the
                        // list; otherwise a toast is shown and the loaded items stay.
                        if (messages == null || messages.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops only the spinner that started this request; first loads and
                        // retries have neither flag set.
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Shows the empty or content state, builds the adapter and its touch handling on first use or
     * notifies it afterwards, and then tells the listener whether any new message remains.
     */
    private void updateList() {
        if (messages == null) return;
        if (messages.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无消息");
            isNewRead = false;
        } else {
            loadingLayout.showContent();
            // The item click listener and the swipe touch listener are attached only here, once,
            // so later calls do not stack duplicate handlers.
            if (adapter == null) {
                adapter = new SystemMessageAdapter(messages);
                binding.rvList.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new SystemMessageAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A read request goes out only for a new message that has no request
                        // pending; the detail screen opens at once, without waiting for the reply.
                        if (messages.get(position).isNewRead() && !messages.get(position).isLoading()) {
                            readOrDel(position, "1");
                        }
                        startDetalisPage(messages.get(position));
                    }
                });

                // Swiping cardView reveals llMenu, and the ivRead and ivDelete views inside it act
                // as the option buttons handled below.
                RecyclerTouchListener touchListener = new RecyclerTouchListener(getActivity(), binding.rvList);
                touchListener
                        .setSwipeOptionViews(R.id.ivRead, R.id.ivDelete)
                        .setSwipeable(R.id.cardView, R.id.llMenu, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                            @Override
                            public void onSwipeOptionClicked(int viewID, int position) {
                                switch (viewID) {
                                    case R.id.ivRead:
                                        // Unlike the item click, the swipe option sends the read
                                        // request whatever the message's state or pending flag.
                                        readOrDel(position, "1");
                                        break;
                                    case R.id.ivDelete:
                                        showDeleteDialog(position);
                                        break;
                                }
                            }
                        });
                binding.rvList.addOnItemTouchListener(touchListener);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // The scan stops at the first new message; it reports true and stores true under isNewPush
        // in the Resident preferences, and if none is found it reports false.
        boolean haveNewMessage = false;
        if (messages.size() != 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).isNewRead()) {
                    haveNewMessage = true;
                    if (onNewMessageReadStateChangeListener != null)
                        onNewMessageReadStateChangeListener.onReadStateChanged(true);
                    SharedPrefsUtil.putValue(getContext(), "Resident", "isNewPush", haveNewMessage);
                    break;
                }
            }
            if (!haveNewMessage && onNewMessageReadStateChangeListener != null) {
                onNewMessageReadStateChangeListener.onReadStateChanged(false);
            }
        } else {
            // An empty list always reports that no new message remains.
            if (onNewMessageReadStateChangeListener != null) {
                onNewMessageReadStateChangeListener.onReadStateChanged(false);
            }
        }
    }

    /**
     * Type "1" marks the message read and type "2" deletes it. The pending flag set first keeps
     * the item click from sending the same read again, and the id is captured because pushes or
     * refreshes can shift positions before the reply arrives.
     */
    private void readOrDel(final int position, final String type) {
        messages.get(position).setLoading(true);
        adapter.notifyDataSetChanged();
        final int id = messages.get(position).getId();
        HashMap<String, String> params = new HashMap<>();
        //网络请求
        params.put("rid", String.valueOf(id));
        params.put("rlx", type);
        OkGo.<String>post("https://sq.api.example/api/v1/readSystem")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // The position is looked up again by id because the list may have changed
                        // while the request was in flight; -1 means the message is gone and only
                        // the list is redrawn.
                        int currentPosition = getMessagePosition(id);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                isNewRead = 1 == data.optInt("pd", 2);
                                if (currentPosition != -1) {
                                    // A delete removes the item, and a read clears both its new
                                    // flag and its pending flag.
                                    if ("2".equals(type)) {
                                        messages.remove(currentPosition);
                                    } else {
                                        messages.get(currentPosition).setNewRead(false);
                                        messages.get(currentPosition).setLoading(false);
                                    }
                                }
                            } else {
                                showToast(jsonObject.optString("msg", "操作失败"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        updateList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                        // On failure only the pending flag is cleared, and only if the message is
                        // still listed, so the user can try again.
                        int currentPosition = getMessagePosition(id);
                        if (currentPosition == -1) {
                            return;
                        }
                        messages.get(currentPosition).setLoading(false);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Linear search by id; returns -1 when the list is null or holds no such id.
     */
    private int getMessagePosition(int id) {
        if (messages == null) return -1;
        int currentPosition = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() == id) {
                currentPosition = i;
                break;
            }
        }
        return currentPosition;
    }

    private void showDeleteDialog(final int position) {
        // Goes straight to readOrDel with type "2".
        readOrDel(position, "2");
    }

    /**
     * Picks the screen from the message type. Some targets get dataId as a String and others as an
     * int, so the extra's type must match what each screen reads. Any unlisted type opens the
     * generic detail screen with the whole message under KEY.
     */
    private void startDetalisPage(SystemMessage message) {
        if (message == null) return;
        switch (message.getType()){
            case 2:
            case 3:
                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("id",String.valueOf(message.getDataId())));
                break;
            case 4:
                startActivity(new Intent(getActivity(), FollowDetailActivity.class)
                        .putExtra("id",String.valueOf(message.getDataId())));
                break;
            case 6:
                startActivity(new Intent(getActivity(), ConsultDoctorFeedbackActivity.class)
                        .putExtra("id",message.getDataId()));
                break;
            case 7:
                startActivity(new Intent(getActivity(), FamilyDoctorActivity.class));
                break;
            case 12:
                startActivity(new Intent(getActivity(), MyFamilyActivity.class));
                break;
            case 17:
                startActivity(new Intent(getActivity(), ChatActivity2.class)
                        .putExtra("id",message.getDataId()));
                break;
            case 5:
            case 18:
                startActivity(new Intent(getActivity(), ConsultPhoneDetailActivity.class)
                        .putExtra("id",String.valueOf(message.getDataId())));
                break;
            case 8:
                //跳话题
                startActivity(new Intent(getActivity(), TopicDetailsActivity.class)
                        .putExtra("KEY",message.getDataId()));
                break;
            default:
                startActivity(new Intent(getActivity(), SystemMessageDetailsActivity.class)
                        .putExtra("KEY",message));
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null && receiver != null){
            // Unregistering here pairs with the registration in init; cancelling by TAG stops
            // pending callbacks from touching the list and views after the fragment is gone.
            getActivity().unregisterReceiver(receiver);
        }
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    public interface OnNewMessageReadStateChangeListener {
        /**
         * Called with true when at least one new message is in the list after an update, and with
         * false otherwise.
         */
        void onReadStateChanged(boolean isNewMessage);
    }

    public void setOnNewMessageReadStateChangeListener(OnNewMessageReadStateChangeListener onNewMessageReadStateChangeListener) {
        this.onNewMessageReadStateChangeListener = onNewMessageReadStateChangeListener;
    }

    //接收新推送的广播
    class NewPushReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores intents that are missing or have no action before switching on the action.
            if (intent == null || intent.getAction() == null) return;
            try {
                String action = intent.getAction();
                switch (action) {
                    case "hx.resident.ACTION_NEW_PUST":
                        // The pushed message arrives as a parcelable extra under KEY; a missing
                        // extra is ignored.
                        SystemMessage message = intent.getParcelableExtra("KEY");
                        if (message == null) return;
                        if (messages == null){
                            messages = new ArrayList<>();
                            messages.add(message);
                        }else {
                            if (messages.size() > 0){
                                // The last item is dropped so that the size stays the same and the
                                // page arithmetic in getData stays aligned: 20 held messages stay
                                // 20 after a push, and the next load still asks for page 3.
                                messages.remove(messages.size()-1);
                            }
                            messages.add(0,message);
                        }
                        isNewRead = true;
                        // updateList builds the adapter if this push is the first content, or else
                        // redraws and refreshes the new-message state.
                        updateList();
                        break;
                }
            } catch (Exception e) {
                // Any failure while handling the push is passed to the exception handler and not
                // rethrown.
                ExceptionUtil.handleException(e);
            }
        }
    }
}
