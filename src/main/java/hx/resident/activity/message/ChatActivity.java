/*
 * Shows one consultation as a chat with its doctor. It loads the consultation by id over HTTP and
 * builds a Consult with its member and doctor, then opens a one-to-one IM conversation with the
 * doctor and lays out the screen by the consult state. Messages reach the shared chatMessages list
 * from history pages, a live listener and local sends, with index 0 always the newest, and every
 * change is redrawn through updateChat. Each outgoing message carries a JSON custom element with
 * the consult id and an action code. Incoming and history messages are kept only when that id
 * matches the current consult. The order is init, then getData, then updateUI, which calls
 * initChat for open states and loads history, with lastMsg as the paging cursor shared by history
 * loading and the automatic first message.
 */
package hx.resident.activity.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.activity.personal.ConsultDoctorFeedbackActivity;
import hx.resident.adapter.ChatAdapter;
import hx.resident.app.ActivityStackManager;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityChatBinding;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.DialogScoreBinding;
import hx.resident.entity.ChatMessage;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;
import hx.resident.entity.PhotoInfo;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.GlideEngine;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天页面
 */
@Deprecated
public class ChatActivity extends BaseBindingActivity<ActivityChatBinding> {

    /**
     * Tag on every OkGo request here, so the loading dialogs and onDestroy can cancel them as a
     * group.
     */
    private static final String TAG = "ChatActivity";
    // 选择图片请求码
    private static final byte REQUEST_CODE_START_PHOTO = 101;
    // 每次获取历史消息，数量
    private static final int PAGE_SIZE = 15;

    // 信息数据
    private ArrayList<ChatMessage> chatMessages = new ArrayList<>();
    // 提示对话框
    private Dialog dialog;
    // 评分对话框
    private Dialog dialogScore;
    /**
     * Kept after the first inflate so each later showScoreDialog call can reset the stars and hint
     * on the same views.
     */
    private DialogScoreBinding bindingDialogScore;
    // 聊天适配器
    private ChatAdapter adapter;
    // 会话对象
    private TIMConversation conversation;
    // 消息监听
    private TIMMessageListener timMessageListener;
    // 选择图片
    private SelectionCreator selectionCreator;

    // 当期咨询
    private Consult consult;
    // 进入时自动发送的咨询
    private Consult beforeConsult;
    // 当前读取历史消息的最后一条消息
    private TIMMessage lastMsg;

    /**
     * Wraps the chat area to switch between loading, empty, error and content views while the
     * consult details load.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected void initImmersionBar() {
        // The status bar stays white with dark icons over the chat, and keyboard handling is
        // switched on in the bar library.
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true, 34);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When this activity is reused for a new launch, it finishes itself and starts a fresh
        // instance carrying the new id and consult, so init runs again for that consult. An intent
        // without an id leaves the current screen open.
        super.onNewIntent(intent);
        try {
            // -1 is the marker for a missing id, matching the check in init.
            int id = intent.getIntExtra("id", -1);
            Consult consult = intent.getParcelableExtra("consult");
            if (id != -1) {
                finish();
                Intent i = new Intent(this, ChatActivity.class);
                i.putExtra("id", id);
                if (consult != null) {
                    i.putExtra("consult", consult);
                }
                startActivity(i);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    @Override
    protected void init() {
        // The wrap is done before the id check so the empty text can still show when no id was
        // passed.
        loadingLayout = LoadingLayout.wrap(binding.llChat);

        int id = getIntent().getIntExtra("id", -1);
        // A non-null consult here means the consultation was just submitted: initChat sends its
        // text and photos automatically, and updateUI skips the first history load.
        beforeConsult = getIntent().getParcelableExtra("consult");
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该咨询会话");
            return;
        }
        // Retry reruns the same fetch with the same id after a network error.
        loadingLayout.setRetryListener(v -> getData(id));
        // Clears the notification for this consult and records it as the open consult; onDestroy
        // resets the id to 0.
        UserManager.clearNotification(this, id);
        UserManager.setCurrentConsultId(this, id);
        getData(id);
    }

    private void getData(int id) {
        loadingLayout.showLoading();
        // The id is appended to the path and the request is signed with no parameters. The TAG
        // lets the request be cancelled in onDestroy.
        GetRequest<String> getRequest = OkGo.<String>get("https://api.example/api/v1/userConsuDetail/" + id)
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null));
        getRequest.execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only code "1" counts as success; any other code shows the server's msg, or a
                    // default text, as the empty state.
                    if ("1".equals(jsonObject.getString("code"))) {
                        jsonObject = jsonObject.getJSONObject("data");
                        consult = new Consult();
                        consult.setId(jsonObject.optInt("id", 0));
                        consult.setContent(jsonObject.optString("illness_describe", ""));
                        // 照片
                        if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "photos"))) {
                            JSONArray jsonArray = jsonObject.getJSONArray("photos");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                consult.getPhotos().add(
                                        new PhotoInfo(jsonArray.optString(i, ""))
                                );
                            }
                        }
                        // 时间
                        consult.setTime(jsonObject.optLong("create_at", 0) * 1000);
                        // 评分
                        consult.setScore(jsonObject.optInt("score", 0));
                        // 状态
                        consult.setState(jsonObject.optInt("status", 0));
                        // 回复内容
                        consult.setResult(jsonObject.optString("result_message", ""));
                        // 体重、血糖、血压
                        consult.setWeight(1 == jsonObject.optInt("is_weight", 0));
                        consult.setBloodSugar(1 == jsonObject.optInt("is_surge", 0));
                        consult.setBloodPressure(1 == jsonObject.optInt("is_push", 0));
                        // 取消原因
                        consult.setRefuse(jsonObject.optString("remarks", ""));
                        // 咨询者
                        if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "for_member"))) {
                            JSONObject member = jsonObject.getJSONObject("for_member");
                            User user = new User();
                            user.setId(member.optInt("id", 0));
                            user.setName(member.optString("name", ""));
                            user.setImName(member.optString("tencent_uuid", ""));
                            user.setHeadUrl(member.optString("head_icon_url", ""));
                            // 咨询者信息
                            if (!TextUtils.isEmpty(JSONUtils.getContent(member, "member"))) {
                                JSONObject memberInfo = member.getJSONObject("member");
                                // Sex "1" maps to 男; any other value, including a missing one,
                                // maps to 女.
                                user.setSex("1".equals(memberInfo.optString("sex")) ? "男" : "女");
                                user.setAge(memberInfo.optString("age", ""));
                            }
                            consult.setUser(user);
                        }
                        // 接收医生
                        if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "doctor"))) {
                            JSONObject doctorObj = jsonObject.getJSONObject("doctor");
                            Doctor doctor = new Doctor();
                            doctor.setId(doctorObj.optInt("id", 0));
                            doctor.setName(doctorObj.optString("name", ""));
                            doctor.setImName(doctorObj.optString("tencent_uuid", ""));
                            doctor.setHeaderUrl(doctorObj.optString("head_icon_url", ""));
                            // The community title is read only when a community object is present;
                            // otherwise the doctor's community stays unset.
                            if (!TextUtils.isEmpty(JSONUtils.getContent(doctorObj, "community"))) {
                                doctor.setCommunity(doctorObj.getJSONObject("community").optString("title"));
                            }
                            consult.setDoctor(doctor);
                        }
                        // Reached only after a successful parse, so consult is set whenever
                        // updateUI runs from here.
                        updateUI();
                    } else {
                        loadingLayout.showEmpty();
                        loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到该咨询"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    loadingLayout.showEmpty();
                    loadingLayout.setEmptyText("未找到该咨询");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingLayout.showError();
            }
        });
    }

    // 更新ui
    private void updateUI() {
        // consult is set only on a successful parse; the chat also needs its doctor and member, so
        // any of them missing shows the empty text.
        if (consult == null || consult.getDoctor() == null || consult.getUser() == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该咨询会话");
            return;
        }

        // Content is shown only once the consult has both a doctor and a member, which updateChat
        // and getCustomData dereference later.
        loadingLayout.showContent();

        // Opens the one-to-one conversation with the doctor's IM account.
        conversation = TIMManager.getInstance()
                .getConversation(TIMConversationType.C2C, consult.getDoctor().getImName());

        // The doctor header falls back to the default image on both placeholder and error; an
        // empty URL skips loading and keeps the layout's image.
        Doctor doctor = consult.getDoctor();
        if (!TextUtils.isEmpty(doctor.getHeaderUrl())) {
            Glide.with(this)
                    .load(doctor.getHeaderUrl())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.mipmap.img_doctor_header_default)
                                    .error(R.mipmap.img_doctor_header_default)
                                    .centerCrop()
                    )
                    .into(binding.ivHeader);
        }
        binding.tvName.setText(doctor.getName());
        binding.tvCommunity.setText(doctor.getCommunity());
        // States 1 and 5 are the open chat with an end button. State 2 is closed and waiting for
        // feedback. State 3 has feedback to view. State 4 is the cancelled state set when the
        // other side cancels, and it hides scoring. Any other state hides all three bars.
        switch (consult.getState()) {
            case 1:
            case 5:
                binding.tvEndConsult.setVisibility(View.VISIBLE);
                binding.llNext.setVisibility(View.GONE);
                // 聊天信息
                binding.llChatInput.setVisibility(View.VISIBLE);
                // Only the open states reach initChat, so only they register the live message
                // listener, the text watcher and the image picker.
                initChat();
                break;
            case 2:
                binding.llChatInput.setVisibility(View.GONE);
                binding.llNext.setVisibility(View.VISIBLE);
                // 评分
                if (consult.getScore() <= 0) {
                    binding.tvScore.setText("去评分");
                } else {
                    binding.tvScore.setText("已评分");
                }
                // 反馈
                binding.tvEndConsult.setVisibility(View.VISIBLE);
                binding.tvEndConsult.setText("等待反馈");
                // Opaque ARGB colour applied only to the waiting-for-feedback label.
                binding.tvEndConsult.setTextColor(0xffffae00);
                break;
            case 3:
                binding.llChatInput.setVisibility(View.GONE);
                binding.llNext.setVisibility(View.VISIBLE);
                // 评分
                if (consult.getScore() <= 0) {
                    binding.tvScore.setText("去评分");
                } else {
                    binding.tvScore.setText("已评分");
                }
                // 查看反馈
                binding.tvEndConsult.setVisibility(View.VISIBLE);
                binding.tvEndConsult.setText("查看反馈");
                break;
            case 4:
                binding.llChatInput.setVisibility(View.GONE);
                binding.llNext.setVisibility(View.VISIBLE);
                binding.tvScore.setVisibility(View.GONE);
                binding.tvEndConsult.setVisibility(View.GONE);
                break;
            default:
                binding.llChatInput.setVisibility(View.GONE);
                binding.llNext.setVisibility(View.GONE);
                binding.tvEndConsult.setVisibility(View.GONE);
                break;
        }

        // 刷新监听，获取聊天记录
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getHistoryMessage(true));
        // 第一次进聊天，设置所有消息为已读
        conversation.setReadMessage(null, null);
        // 通知首页刷新列表
        SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                "isRefreshConsultList", true);
        // With an automatic consult, initChat has already sent the first message and set lastMsg
        // to it, so older history is left to the refresh listener. Otherwise the newest page is
        // loaded now.
        if (beforeConsult == null) {
            getHistoryMessage(false);
        }
    }

    // 初始化聊天信息
    private void initChat() {
        // 监听新消息
        timMessageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // The SDK listener receives new messages from every conversation; receiverMessage
                // filters them by consult id one by one.
                LogUtils.i("腾讯IM==============》 chat() 收到新消息 size: " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    receiverMessage(list.get(i));
                }
                // Returns true after handling every message in the batch.
                return true;
            }
        };
        // Registered on the global manager, so it must be removed in onDestroy or it would keep
        // pointing at this finished activity.
        TIMManager.getInstance().addMessageListener(timMessageListener);
        // 发送文本信息
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Trimmed so that whitespace-only input still shows the add-image button instead
                // of send.
                String content = text.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    binding.tvSend.setVisibility(View.GONE);
                    binding.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAdd.setVisibility(View.GONE);
                    binding.tvSend.setVisibility(View.VISIBLE);
                }
            }
        });
        // 发送图片按钮事件
        selectionCreator = Matisse.from(ChatActivity.this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "hx.resident.fileprovider"))
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine());
        // 进入聊天页面，发送用户信息和照片
        if (beforeConsult != null) {
            // Joins the description and member details, e.g. a description "headache" for a
            // 30-year-old man becomes "headache\n<name>  男   30岁". Sex and age come from the
            // fetched consult, not from beforeConsult.
            String content = beforeConsult.getContent() + "\n" +
                    consult.getUser().getName() + "  " + consult.getUser().getSex() + "   " +
                    consult.getUser().getAge() + "岁";
            // true marks this as the consult message, so sendTextMessage sets it as lastMsg, the
            // start point for older history.
            sendTextMessage(content, true);
            for (PhotoInfo info : beforeConsult.getPhotos()) {
                // Each submitted photo is sent as its own image message after the text, in list
                // order.
                sendImageMessage(info.getPath());
            }
        }
    }

    /**
     * 获取聊天记录类型
     * 文字：1
     * 图片：2
     * 系统消息：3  太久没有回复，已自动关闭
     * 取消消息：4  对方已取消咨询
     */
    private void getHistoryMessage(boolean isRefreshLoadMore) {
        // Asks the SDK for up to PAGE_SIZE messages before lastMsg; on the first call lastMsg is
        // null, which starts from the newest. Results are appended to the end of chatMessages,
        // behind the newer ones.
        conversation.getMessage(PAGE_SIZE, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {

            @Override
            public void onError(int code, String s) {
                LogUtils.i("腾讯IM==============》 读取本地消息失败 code: " + code + " message: " + s);
                // On failure only the refresh spinner is stopped; lastMsg and the list stay
                // unchanged, so the next pull retries the same page.
                if (isRefreshLoadMore) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                LogUtils.i("腾讯IM==============》 读取本地消息成功 size: " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    TIMMessage timMessage = list.get(i);
                    ChatMessage chatMessage = new ChatMessage();
                    // 是否为自己发送的消息
                    chatMessage.setmIsMe(timMessage.isSelf());
                    // IM timestamps are in seconds and are scaled to milliseconds to match locally
                    // created messages.
                    chatMessage.setmTime(timMessage.timestamp() * 1000);
                    chatMessage.setmState(1);
                    // Every element of the message is read in turn, and later elements overwrite
                    // the type and content. A custom element followed by a text element ends as
                    // type 1 with the consult id taken from the custom data.
                    for (int j = 0; j < timMessage.getElementCount(); j++) {
                        TIMElem timElem = timMessage.getElement(j);
                        // 自定义消息
                        if (timElem.getType() == TIMElemType.Custom) {
                            TIMCustomElem customElem = (TIMCustomElem) timElem;
                            try {
                                // The custom bytes are decoded with the platform default charset
                                // before being parsed as JSON.
                                String customString = new String(customElem.getData());
                                JSONObject jsonObject = new JSONObject(customString);
                                chatMessage.setmConsultId(jsonObject.optInt("id"));
                                // action defaults to 0, the plain reply case, which keeps the type
                                // set by another element.
                                int action = jsonObject.optInt("action", 0);
                                switch (action) {
                                    case -1:
                                        // Action -1 is the auto-close notice and is shown as a
                                        // system line of type 3.
                                        chatMessage.setmType(3);
                                        chatMessage.setmContent("太久没有等到您的回复，咨询已自动关闭，请对我的服务进行评分！");
                                        break;
                                    case 0:
                                        // 该状态为回复信息消息
                                        break;
                                    case 1:
                                        // Action 1 is a cancellation; the remarks field carries
                                        // the reason and is appended to the text.
                                        chatMessage.setmType(4);
                                        chatMessage.setmContent("对方已取消咨询，原因：" + jsonObject.optString("remarks"));
                                        break;
                                    case 2:
                                        // 医生开始回复，不显示
                                        chatMessage.setmType(-1);
                                        break;
                                    default:
                                        // Unknown actions become type 0, which still passes the
                                        // filter below if the consult id matches.
                                        chatMessage.setmType(0);
                                        break;
                                }
                            } catch (Exception e) {
                                ExceptionUtil.handleException(e);
                            }
                        }
                        // 图片消息
                        else if (timElem.getType() == TIMElemType.Image) {
                            TIMImageElem imageElem = (TIMImageElem) timElem;
                            chatMessage.setmType(2);
                            // 遍历图片信息
                            List<TIMImage> imgs = imageElem.getImageList();
                            // Only the original-size image URL is kept; if there is none, the
                            // content stays unset.
                            for (TIMImage img : imgs) {
                                // 只显示原图
                                if (img.getType() == TIMImageType.Original) {
                                    chatMessage.setmContent(img.getUrl());
                                    break;
                                }
                            }
                        }
                        // 文本消息
                        else if (timElem.getType() == TIMElemType.Text) {
                            TIMTextElem textElem = (TIMTextElem) timElem;
                            chatMessage.setmType(1);
                            // History text is trimmed, while live text in receiverMessage is not.
                            chatMessage.setmContent(textElem.getText().trim());
                        } else {
                            chatMessage.setmType(0);
                        }
                    }
                    // 消息添加条件：消息类型不为-1，且消息id等于当前咨询id
                    if (chatMessage.getmType() != -1 && chatMessage.getmConsultId() == consult.getId()) {
                        chatMessages.add(chatMessage);
                    }
                    // 记录最后一条消息
                    if (i == list.size() - 1) {
                        lastMsg = timMessage;
                    }
                }
                if (isRefreshLoadMore) {
                    binding.refreshLayout.finishRefresh();
                }
                // A short page means there is nothing older: with PAGE_SIZE 15, a page of 15 keeps
                // pull-to-refresh on, while 7 turns it off for good.
                if (list.size() < PAGE_SIZE) {
                    binding.refreshLayout.setEnableRefresh(false);
                }
                // 更新聊天
                updateChat();
            }
        });
    }

    /**
     * Appends the consult's photos, then its description, as messages from the member, all marked
     * sent and stamped with the consult creation time.
     */
    private void addConsultDetails() {
        // 照片
        for (PhotoInfo info : consult.getPhotos()) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setmIsMe(true);
            chatMessage.setmType(2);
            chatMessage.setmTime(consult.getTime());
            chatMessage.setmContent(info.getPath());
            chatMessage.setmState(1);
            chatMessages.add(chatMessage);
        }
        // 描述
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setmIsMe(true);
        chatMessage.setmType(1);
        chatMessage.setmTime(consult.getTime());
        StringBuilder builder = new StringBuilder();
        // Builds "description\nname", then adds ",sex" when sex is non-empty and ",age岁" when age
        // is non-empty and not "0". Age "0" gives "description\nname,男".
        builder.append(consult.getContent()).append("\n").append(consult.getUser().getName());
        if (!TextUtils.isEmpty(consult.getUser().getSex())) {
            builder.append(",").append(consult.getUser().getSex());
        }
        if (!TextUtils.isEmpty(consult.getUser().getAge()) && !"0".equals(consult.getUser().getAge())) {
            builder.append(",").append(consult.getUser().getAge()).append("岁");
        }
        chatMessage.setmState(1);
        chatMessage.setmContent(builder.toString());
        chatMessages.add(chatMessage);
    }

    /**
     * 接收消息
     */
    private void receiverMessage(TIMMessage timMessage) {
        // The listener may pass entries from a batch one by one; a null entry is skipped.
        if (timMessage == null) {
            return;
        }
        LogUtils.i("腾讯IM==============》 TIMMessage TIMElem.size: " + timMessage.getElementCount());

        // 设置消息已读
        conversation.setReadMessage(timMessage, null);

        ChatMessage chatMessage = new ChatMessage();
        for (int j = 0; j < timMessage.getElementCount(); j++) {
            TIMElem timElem = timMessage.getElement(j);
            // 自定义消息
            if (timElem.getType() == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) timElem;
                try {
                    String customString = new String(customElem.getData());
                    JSONObject jsonObject = new JSONObject(customString);
                    LogUtils.i("腾讯IM==============》 自定义消息内容: " + customString);
                    // The id is taken from the custom element; messages without one keep the
                    // default and are rejected by the zero-id check below.
                    chatMessage.setmConsultId(jsonObject.optInt("id"));

                    // 不是当前会话消息，跳过
                    if (chatMessage.getmConsultId() != consult.getId()) {
                        LogUtils.i("腾讯IM==============》 不是当前会话消息");
                        return;
                    }

                    int action = jsonObject.optInt("action", 0);
                    switch (action) {
                        // Auto-close from the server moves the screen into state 2 the same way a
                        // successful sendEndMessage does: input hidden, next-step bar shown.
                        case -1:
                            chatMessage.setmType(3);
                            chatMessage.setmContent("太久没有等到您的回复，咨询已自动关闭，请对我的服务进行评分！");
                            binding.tvEndConsult.setVisibility(View.GONE);
                            consult.setState(2);
                            binding.llChatInput.setVisibility(View.GONE);
                            binding.llNext.setVisibility(View.VISIBLE);
                            // 标记刷新我的咨询列表
                            SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                                    "isRefreshConsultList", true);
                            break;
                        case 0:
                            // 该状态为回复信息消息
                            break;
                        // Cancellation by the other side sets state 4 and also hides the score
                        // button, matching updateUI's case 4.
                        case 1:
                            chatMessage.setmType(4);
                            chatMessage.setmContent("对方已取消咨询，原因：" + jsonObject.optString("remarks"));
                            binding.tvEndConsult.setVisibility(View.GONE);
                            consult.setState(4);
                            binding.llChatInput.setVisibility(View.GONE);
                            binding.llNext.setVisibility(View.VISIBLE);
                            binding.tvScore.setVisibility(View.GONE);
                            // 标记刷新我的咨询列表
                            SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                                    "isRefreshConsultList", true);
                            break;
                        // Action 2 returns at once, so the message is neither stored nor drawn.
                        case 2:
                            // 医生开始回复，不显示
                            chatMessage.setmType(-1);
                            LogUtils.i("腾讯IM==============》 医生开始回复，不做处理");
                            return;
                        case 3:
                            // Action 3 is also hidden; it is dropped by the type -1 check after
                            // the loop.
                            chatMessage.setmType(-1);
                            break;
                        default:
                            chatMessage.setmType(0);
                            break;
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                }
            }
            // 图片消息
            else if (timElem.getType() == TIMElemType.Image) {
                TIMImageElem imageElem = (TIMImageElem) timElem;
                chatMessage.setmType(2);
                // 遍历图片信息
                List<TIMImage> imgs = imageElem.getImageList();
                for (TIMImage img : imgs) {
                    // 只显示原图
                    if (img.getType() == TIMImageType.Original) {
                        chatMessage.setmContent(img.getUrl());
                        break;
                    }
                }
            }
            // 文本消息
            else if (timElem.getType() == TIMElemType.Text) {
                TIMTextElem textElem = (TIMTextElem) timElem;
                chatMessage.setmType(1);
                // Live text is stored untrimmed, unlike history text.
                chatMessage.setmContent(textElem.getText());
            } else {
                chatMessage.setmType(0);
            }
        }

        // Catches action 3, which sets type -1 but does not return inside the switch.
        if (chatMessage.getmType() == -1) {
            LogUtils.i("腾讯IM==============》 当前消息不做处理");
            return;
        }

        // Any message without a consult tag ends here, for example a plain text sent without a
        // custom element.
        if (chatMessage.getmConsultId() == 0) {
            LogUtils.i("腾讯IM==============》 当前消息没有咨询id");
            return;
        }

        // All live messages are treated as the doctor's, so they render on the other side from the
        // member's own messages.
        chatMessage.setmIsMe(false);
        chatMessage.setmState(1);
        chatMessage.setmTime(timMessage.timestamp() * 1000);
        // Inserted at index 0, the newest position, the same as locally sent messages.
        chatMessages.add(0, chatMessage);
        // 更新聊天
        updateChat();
    }

    /**
     * 按钮点击监听
     */
    public void onClick(View v) {
        // Handles clicks by view id for the header, input and bottom bars.
        switch (v.getId()) {
            case R.id.ivBack:
                // 返回
                finish();
                // Back finishes this screen and opens the home tabs only when they are not already
                // in the activity stack, so leaving a chat opened from a notification still lands
                // on the app.
                if (!ActivityStackManager.getInstance().exists(BottomTabActivity.class)) {
                    startActivity(new Intent(this, BottomTabActivity.class));
                }
                break;
            case R.id.ivAdd:
                // 发送图片
                selectionCreator.forResult(REQUEST_CODE_START_PHOTO);
                break;
            case R.id.ivHeader:
            case R.id.tvDoctorHome:
                // 查看医生首页
                startActivity(new Intent(this, DoctorDetailsActivity.class)
                        .putExtra("KEY", consult.getDoctor().getId()));
                break;
            case R.id.tvConsult:
                // 咨询他
                getDoctorInfo(consult.getDoctor().getId());
                break;
            case R.id.tvEndConsult:
                // In states 1 and 5 the button ends the consult after confirmation, and in state 3
                // it opens the feedback. In state 2 it is only a label and does nothing.
                if (consult.getState() == 1 || consult.getState() == 5) {
                    showEndEnterDialog();
                } else if (consult.getState() == 3) {
                    // 查看反馈
                    startActivity(new Intent(this, ConsultDoctorFeedbackActivity.class)
                            .putExtra("id", consult.getId()));
                }
                break;
            case R.id.tvScore:
                showScoreDialog();
                break;
            case R.id.tvSend:
                // The raw, untrimmed text is sent; the button is hidden while the trimmed text is
                // empty, so whitespace-only input cannot normally reach here.
                String msg = binding.etMessage.getText().toString();
                if (!TextUtils.isEmpty(msg)) {
                    sendTextMessage(msg);
                    // 清空输入框
                    binding.etMessage.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取医生信息
     */
    private void getDoctorInfo(int id) {
        // Cancelling the loading dialog cancels every request tagged TAG, not only this one.
        showLoading("数据加载中...", dialog -> OkGo.getInstance().cancelTag(TAG));
        GetRequest<String> getRequest = OkGo.<String>get("https://api.example/api/v1/getDoctorInfoById/" + id)
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null));
        getRequest.execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if ("1".equals(jsonObject.getString("code"))) {
                        // Uses getString and getInt, so any missing base_info field throws and is
                        // reported by the catch toast, not skipped.
                        JSONObject baseObj = jsonObject.getJSONObject("data")
                                .getJSONObject("base_info");
                        Doctor doctor = new Doctor();
                        doctor.setId(baseObj.getInt("id"));
                        doctor.setPhone(baseObj.getString("phone"));
                        doctor.setName(baseObj.getString("name"));
                        doctor.setImName(baseObj.getString("tencent_uuid"));
                        doctor.setHeaderUrl(baseObj.getString("head_icon_url"));
                        // 科室
                        if (!TextUtils.isEmpty(JSONUtils.getContent(baseObj, "user"))) {
                            JSONObject uObj = baseObj.getJSONObject("user");
                            if (!TextUtils.isEmpty(JSONUtils.getContent(uObj, "keshi"))) {
                                // The department is read only when both the user and its keshi
                                // object are present.
                                doctor.setDepartmentId(uObj.getJSONObject("keshi").getInt("id"));
                                doctor.setDepartment(uObj.getJSONObject("keshi").getString("d_name"));
                            }
                        }
                        // 服务社区
                        if (!TextUtils.isEmpty(JSONUtils.getContent(baseObj, "community"))) {
                            doctor.setCommunity(baseObj.getJSONObject("community")
                                    .getString("community_name"));
                        }
                        // 先打开首页，再打开图文咨询页面
                        startActivity(new Intent(ChatActivity.this, BottomTabActivity.class));
                        startActivity(new Intent(ChatActivity.this, ImageTextConsultActivity.class)
                                .putExtra("KEY", doctor));
                    } else {
                        showToast(jsonObject.getString("msg"));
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

            // onFinish runs after both success and error, so the loading dialog always closes.
            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other non-OK result, sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 发送图片
        if (requestCode == REQUEST_CODE_START_PHOTO) {
            try {
                // The picker allows one image, but the list is walked in full and empty paths are
                // skipped.
                List<String> list = Matisse.obtainPathResult(data);
                for (String img : list) {
                    if (TextUtils.isEmpty(img)) {
                        continue;
                    }
                    sendImageMessage(img);
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
    }

    private void sendTextMessage(String text) {
        // Plain user text; only the automatic consult message passes true.
        sendTextMessage(text, false);
    }

    // 发送文本消息
    private void sendTextMessage(String text, boolean isForConsult) {
        // Optimistic send: the bubble is added with state 0 before the SDK call, and the callback
        // later sets 1 on success or -1 on failure, which shows the retry action.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setmType(1);
        chatMessage.setmState(0);
        chatMessage.setmContent(text);
        chatMessage.setmTime(System.currentTimeMillis());
        chatMessage.setmIsMe(true);
        // Index 0 is the newest position, which the scroll below treats as the bottom of the chat.
        chatMessages.add(0, chatMessage);
        // 更新聊天
        updateChat();
        // 滚动到最底部
        binding.rvMessage.scrollToPosition(0);
        // 设置自定义数据
        chatMessage.setData(getCustomData(0).getBytes());

        TIMMessage msg = new TIMMessage();
        // The custom element goes first and the text second. A non-zero return means the SDK
        // refused the element, and the send is abandoned.
        if (msg.addElement(chatMessage) != 0) {
            LogUtils.i("腾讯IM==============》 添加文本消息标识失败");
            return;
        }
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(chatMessage.getmContent());
        if (msg.addElement(textElem) != 0) {
            LogUtils.i("腾讯IM==============》 添加文本消息失败");
            return;
        }
        // 自动发送的咨询消息作为读取历史消息的起点
        if (isForConsult) {
            // Set before the send completes, so history loading starts after this message even
            // while it is still in flight.
            lastMsg = msg;
        }
        // 发送消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Only the local bubble's state changes; resendMessage builds a new IM message
                // from it.
                LogUtils.i("腾讯IM==============》 发送文本消息失败 code: " + code + " errmsg: " + desc);
                // 显示发送失败效果
                chatMessage.setmState(-1);
                updateChat();
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                LogUtils.i("腾讯IM==============》 发送文本消息成功");
                chatMessage.setmState(1);
                updateChat();
            }
        });
    }

    private void sendImageMessage(String img) {
        // Same optimistic flow as text, but the content is the local file path, which the bubble
        // and the image viewer use directly.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setmType(2);
        chatMessage.setmContent(img);
        chatMessage.setmTime(System.currentTimeMillis());
        chatMessage.setmIsMe(true);
        chatMessages.add(0, chatMessage);
        // 更新聊天
        updateChat();
        // 滚动到最底部
        binding.rvMessage.scrollToPosition(0);
        // 设置自定义数据
        chatMessage.setData(getCustomData(0).getBytes());
        // 构建图片消息
        TIMMessage msg = new TIMMessage();
        if (msg.addElement(chatMessage) != 0) {
            LogUtils.i("腾讯IM==============》 添加图片消息标识失败");
            return;
        }

        TIMImageElem imageElem = new TIMImageElem();
        // The SDK uploads the image from this local path when the message is sent.
        imageElem.setPath(chatMessage.getmContent());
        if (msg.addElement(imageElem) != 0) {
            LogUtils.i("腾讯IM==============》 添加图片消息失败");
            return;
        }
        // 发送图片消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // 显示发送失败效果
                LogUtils.i("腾讯IM==============》 发送图片消息失败 code: " + code + " errmsg: " + desc);
                chatMessage.setmState(-1);
                updateChat();
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                LogUtils.i("腾讯IM==============》 发送图片消息成功");
                chatMessage.setmState(1);
                updateChat();
            }
        });
    }

    /**
     * 发送结束咨询消息
     */
    private void sendEndMessage() {
        // The end message has no text element, only the custom payload with action -1, the same
        // code the server uses for auto-close.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setmType(3);
        chatMessage.setmTime(System.currentTimeMillis());
        chatMessage.setmIsMe(true);
        chatMessages.add(0, chatMessage);
        // 更新聊天
        updateChat();
        // 滚动到最底部
        binding.rvMessage.scrollToPosition(0);
        // 设置自定义数据
        chatMessage.setData(getCustomData(-1).getBytes());
        // 构建结束消息
        TIMMessage msg = new TIMMessage();
        if (msg.addElement(chatMessage) != 0) {
            LogUtils.i("腾讯IM==============》 添加结束消息标识失败");
            return;
        }
        // The UI switches to the closed state only after the server accepts the message.
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.i("腾讯IM==============》 发送结束消息失败 code: " + code + " errmsg: " + desc);
                chatMessage.setmState(-1);
                updateChat();
                // Re-enables the end button that the confirm dialog disabled, so the user can try
                // ending again.
                binding.tvEndConsult.setEnabled(true);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                LogUtils.i("腾讯IM==============》 发送结束消息成功");
                chatMessage.setmState(1);
                updateChat();
                binding.tvEndConsult.setVisibility(View.GONE);
                // Mirrors updateUI's state 2: the input row is hidden and the score bar is shown.
                consult.setState(2);
                binding.llChatInput.setVisibility(View.GONE);
                binding.llNext.setVisibility(View.VISIBLE);
                // 标记刷新我的咨询列表
                SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                        "isRefreshConsultList", true);
            }
        });
    }

    /**
     * 获取自定义发送内容(JSON数据)
     * {
     * "id": 咨询id,
     * "action": 消息标识值（-1：未回复关闭，0：回复，1：取消，2：开始回复）,
     * "type": 类型,
     * "remarks": 备注 (取消时表示取消原因),
     * "user": {
     * "id": 咨询人id,
     * "name": 咨询人姓名,
     * "head_url": 咨询人头像地址,
     * "sex": 咨询人性别（男/女）,
     * "age": 咨询人年龄,
     * "community": 咨询人服务社区
     * }
     * }
     */
    private String getCustomData(int action) {
        // Builds the payload from the loaded consult and its member. type is fixed at 2 and
        // remarks is always empty for messages sent from here.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", consult.getId());
            jsonObject.put("action", action);
            jsonObject.put("type", 2);
            jsonObject.put("remarks", "");
            JSONObject userObject = new JSONObject();
            userObject.put("id", consult.getUser().getId());
            userObject.put("name", consult.getUser().getName());
            userObject.put("head_url", consult.getUser().getHeadUrl());
            userObject.put("sex", consult.getUser().getSex());
            userObject.put("age", consult.getUser().getAge());
            // The member's community is read from the User object, but getData never sets it.
            userObject.put("community", consult.getUser().getCommunity());
            jsonObject.put("user", userObject);
            LogUtils.i("腾讯IM==============》 自定义数据： " + jsonObject.toString());
            return jsonObject.toString();
        } catch (Exception e) {
            // On a JSON failure the error is logged and an empty string is returned, so the
            // message goes out with an empty payload.
            ExceptionUtil.handleException(e);
            return "";
        }
    }

    /**
     * 更新聊天
     */
    private void updateChat() {
        // The adapter is made once with both avatar URLs and the same list object. Later calls
        // only notify, so every change to chatMessages becomes visible through this method.
        if (adapter == null) {
            adapter = new ChatAdapter(consult.getUser().getHeadUrl(),
                    consult.getDoctor().getHeaderUrl(), chatMessages);
            binding.rvMessage.setAdapter(adapter);
            adapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {
                @Override
                public void onItemHeadClick(View view, int position) {

                }

                @Override
                public void onItemTextClick(View view, int position) {

                }

                @Override
                public void onItemImageClick(View view, int position) {
                    // The viewer gets a one-item list with the bubble's content, which is a remote
                    // URL for received images and a local path for sent ones.
                    Intent i = new Intent(ChatActivity.this, PhotoViewerActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(chatMessages.get(position).getmContent());
                    i.putStringArrayListExtra("data", list);
                    startActivity(i);
                }

                @Override
                public void onItemRetryClick(View view, int position) {
                    // Called for the retry action on failed bubbles.
                    resendMessage(position);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 重发消息
     */
    private void resendMessage(int position) {
        // 重发消息
        if (chatMessages != null && position >= 0 && position < chatMessages.size()) {
            ChatMessage chatMessage = chatMessages.get(position);
            // The bubble goes back to sending before the new attempt; its custom data from the
            // first send is still set, so the consult id is kept.
            chatMessage.setmState(0);
            updateChat();
            // Only text (1) and image (2) have a resend branch, each rebuilding a fresh IM message
            // from the same ChatMessage.
            switch (chatMessages.get(position).getmType()) {
                case 1:
                    // 文本
                    TIMMessage msgOne = new TIMMessage();
                    // The same ChatMessage instance is added as the custom element again, first as
                    // in the original send.
                    if (msgOne.addElement(chatMessage) != 0) {
                        LogUtils.i("腾讯IM==============》 添加文本消息标识失败");
                        return;
                    }
                    TIMTextElem textElem = new TIMTextElem();
                    textElem.setText(chatMessage.getmContent());
                    if (msgOne.addElement(textElem) != 0) {
                        LogUtils.i("腾讯IM==============》 添加文本消息失败");
                        return;
                    }
                    // 发送消息
                    conversation.sendMessage(msgOne, new TIMValueCallBack<TIMMessage>() {
                        // 重载错误函数，参数“code”返回错误码，“desc”返回错误描述。
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.i("腾讯IM==============》 发送文本消息失败 code: " + code + " errmsg: " + desc);
                            // 显示发送失败效果
                            chatMessage.setmState(-1);
                            updateChat();
                        }

                        // 重载成功函数，参数“msg”返回发送的消息。
                        @Override
                        public void onSuccess(TIMMessage msg) {
                            LogUtils.i("腾讯IM==============》 发送文本消息成功");
                            chatMessage.setmState(1);
                            updateChat();
                        }
                    });
                    break;
                case 2:
                    // 图片
                    TIMMessage msgTwo = new TIMMessage();
                    // Resent images upload again from the stored path, which must still exist on
                    // the device.
                    if (msgTwo.addElement(chatMessage) != 0) {
                        LogUtils.i("腾讯IM==============》 添加图片消息标识失败");
                        return;
                    }
                    TIMImageElem imageElem = new TIMImageElem();
                    imageElem.setPath(chatMessage.getmContent());
                    if (msgTwo.addElement(imageElem) != 0) {
                        LogUtils.i("腾讯IM==============》 添加图片消息失败");
                        return;
                    }
                    // 发送图片消息
                    conversation.sendMessage(msgTwo, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            // 显示发送失败效果
                            LogUtils.i("腾讯IM==============》 发送图片消息失败 code: " + code + " errmsg: " + desc);
                            chatMessage.setmState(-1);
                            updateChat();
                        }

                        @Override
                        public void onSuccess(TIMMessage msg) {
                            LogUtils.i("腾讯IM==============》 发送图片消息成功");
                            chatMessage.setmState(1);
                            updateChat();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 提醒对话框
     */
    private void showEndEnterDialog() {
        // 显示结束咨询确认对话框
        if (dialog == null) {
            // The dialog is created once and reused; later calls only show it again.
            dialog = new Dialog(this, R.style.NormalDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            // Shown before the window is configured; the width, height and gravity set next make
            // it a full-width bottom sheet.
            dialog.show();
            // Without a window the dialog stays shown but gets no content or click handlers, and
            // later calls only show it again.
            if (dialog.getWindow() == null) {
                return;
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // This local binding hides the activity field, which is why the click handler reaches
            // the end button through ChatActivity.this.
            DialogChatEndEnterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.dialog_chat_end_enter, null, false);
            dialog.getWindow().setContentView(binding.getRoot());
            View.OnClickListener clickListener = v -> {
                if (v.getId() == R.id.tvEnter) {
                    // Disabled at once so repeated taps cannot send several end messages;
                    // sendEndMessage re-enables it only on failure.
                    ChatActivity.this.binding.tvEndConsult.setEnabled(false);
                    sendEndMessage();
                }
                // Both confirm and cancel close the dialog.
                dialog.dismiss();
            };
            binding.tvCancel.setOnClickListener(clickListener);
            binding.tvEnter.setOnClickListener(clickListener);
        } else {
            dialog.show();
        }
    }

    private void showScoreDialog() {
        // 显示评分对话框
        if (dialogScore == null) {
            // Built once like the end dialog; the block after the if refreshes its contents on
            // every open.
            dialogScore = new Dialog(this, R.style.NormalDialogStyle);
            dialogScore.setCanceledOnTouchOutside(false);
            dialogScore.show();
            if (dialogScore.getWindow() == null) {
                return;
            }
            Window window = dialogScore.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            bindingDialogScore = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.dialog_score, null, false);
            // 整星数
            bindingDialogScore.starBards.setIntegerMark(true);
            dialogScore.getWindow().setContentView(bindingDialogScore.getRoot());

            View.OnClickListener clickListener = v -> {
                if (v.getId() == R.id.tvEnter) {
                    int score = (int) bindingDialogScore.starBards.getStarMark();
                    // Zero stars means nothing was picked; the dialog stays open with a hint.
                    if (score == 0) {
                        showToast("请选择分数");
                        return;
                    }
                    dialogScore.dismiss();
                    // The dialog closes before the request; the loading dialog covers the wait.
                    scoreConsult(score);
                } else {
                    dialogScore.dismiss();
                }
            };

            bindingDialogScore.tvCancel.setOnClickListener(clickListener);
            bindingDialogScore.tvEnter.setOnClickListener(clickListener);
            // The close button shown for an already-rated consult falls into the else branch and
            // just dismisses.
            bindingDialogScore.tvEnter1.setOnClickListener(clickListener);
        } else {
            dialogScore.show();
        }
        // An unrated consult gets an editable empty star bar and the submit row. A rated one shows
        // its score read-only with only the close button.
        if (consult.getScore() == 0) {
            bindingDialogScore.starBards.setStarMark(0);
            bindingDialogScore.tvHint.setText("请对本次咨询进行评分！");
            bindingDialogScore.tvEnter1.setVisibility(View.GONE);
            bindingDialogScore.linearLayout.setVisibility(View.VISIBLE);
            bindingDialogScore.starBards.setOnTouch(true);
        } else {
            bindingDialogScore.starBards.setStarMark(consult.getScore());
            bindingDialogScore.tvHint.setText("感谢您的评分！");
            bindingDialogScore.tvEnter1.setVisibility(View.VISIBLE);
            bindingDialogScore.linearLayout.setVisibility(View.GONE);
            bindingDialogScore.starBards.setOnTouch(false);
        }
    }

    /**
     * 评分
     */
    private void scoreConsult(int score) {
        // Cancelling the loading dialog cancels all TAG requests.
        showLoading("评分中...", dialog -> OkGo.getInstance().cancelTag(TAG));
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example/api/v1/scoreDoctor")
                .tag(TAG);
        // The same map is used for the signature headers and for the form body, so both cover id
        // and score.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(consult.getId()));
        params.put("score", String.valueOf(score));
        postRequest.headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                // The score is stored locally, so reopening the dialog shows the
                                // read-only view.
                                consult.setScore(score);
                                showToast("评分完成");
                                binding.tvScore.setText("已评分");
                                // 标记刷新我的咨询列表
                                if (consult.getState() == 2 || consult.getState() == 4) {
                                    SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                                            "SP_IS_REFRESH_MY_CONSULT2,4", true);
                                } else {
                                    SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                                            "SP_IS_REFRESH_MY_CONSULT" + consult.getState(), true);
                                }
                                SharedPrefsUtil.putValue(ChatActivity.this, "Resident",
                                        "isRefreshConsultList", true);
                            } else {
                                showToast(jsonObject.getString("msg"));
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
                });
    }

    /**
     * 点击空白处取消键盘，输入框失去焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every touch in the window. Tools.closeInputMethod receives the event, and the
        // input row then takes focus away from the text field.
        Tools.closeInputMethod(this, event);
        binding.llChatInput.requestFocus();
        // The event is still dispatched normally, so buttons and lists keep working.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button: the home tabs are started only when they are not already
        // in the stack.
        super.onBackPressed();
        if (!ActivityStackManager.getInstance().exists(BottomTabActivity.class)) {
            startActivity(new Intent(this, BottomTabActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // The literal matches TAG, so any in-flight detail, doctor or score request is cancelled.
        OkGo.getInstance().cancelTag("ChatActivity");
        // Clears the open consult id set in init.
        UserManager.setCurrentConsultId(this, 0);

        // 移除消息监听器
        if (timMessageListener != null) {
            // The listener exists only when initChat ran, i.e. for states 1 and 5, hence the null
            // check.
            TIMManager.getInstance().removeMessageListener(timMessageListener);
        }
        // 关闭键盘
        Tools.closeInputKeyboard(this);
        // The base class is called after the cleanup above.
        super.onDestroy();
    }
}
