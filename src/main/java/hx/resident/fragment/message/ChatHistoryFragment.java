/*
 * Shows the read-only history of one finished or pending consultation and offers follow-up actions
 * on it. initView reads a ChatInfo from the arguments, fills the title bar and the MessageLayout,
 * and starts paging history from the server into messageInfoList, which the adapter displays and
 * each older page is inserted at the front of. The consult status decides whether the bottom bar,
 * the score button and the title-bar feedback entry appear. Scoring goes from a bottom dialog to a
 * signed POST. Consulting again first checks for an existing text chat, then either opens it or
 * loads the doctor's profile to start a new image-text consult.
 */
package hx.resident.fragment.message;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.personal.ConsultDoctorFeedbackActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazysFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.DialogScoreBinding;
import hx.resident.entity.Doctor;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 咨询聊天记录
 */
public class ChatHistoryFragment extends BaseLazysFragment {
    /**
     * Tag put on the scoring, chat-check and doctor-info requests, so cancelling any of their
     * loading dialogs cancels all three through OkGo. The history request in loadMessages carries
     * no tag.
     */
    private final static String TAG = "ChatHistoryFragment";
    private TitleBarLayout mTitleBar;
    private MessageLayout messageLayout;
    private ChatInfo mChatInfo;
    private View mBaseView;
    /**
     * Backing list handed to the adapter in initView; loadMessages inserts each fetched page at
     * index 0, and the adapter is then told how many items were added.
     */
    private ArrayList<MessageInfo> messageInfoList;
    private MessageListAdapter messageListAdapter;
    /**
     * Next history page to request, starting at 1. loadMessages advances it only after a full page
     * of 20 or more records, and the load-more handler reuses it.
     */
    int currentPage = 1;
    /**
     * initView copies this into messageLayout and dereferences it at once, so it must be non-null
     * before initView runs.
     */
    MessageLayout chatMessageLayout;
    TitleBarLayout fragmentHistoryConsultTitlebar;
    /**
     * Bound by ButterKnife in onCreateView, together with llNext, the bottom action bar.
     */
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    TextView tvConsult;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Created on the first showScoreDialog call and reused afterwards, together with
     * bindingDialogScore.
     */
    private Dialog dialogScore;
    private DialogScoreBinding bindingDialogScore;
    private TextView inputFeedback;
    /**
     * Copied from mChatInfo in initView; scoreConsult uses it to choose which list-refresh flag to
     * set.
     */
    int consultStatus;
    ChatFragmentCallBack callBack;
    /**
     * onAttach fills callBack by casting the host context to ChatActivity2, so this fragment can
     * only attach to that activity; any other host throws ClassCastException.
     */
    public interface ChatFragmentCallBack {
         void jump(String m);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callBack=(ChatActivity2)context;
    }

    @Override
    public void initView() {
        // If the arguments hold no "chat_info", the method returns before any view is filled or
        // any request is sent.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chat_info");
        if (mChatInfo == null){
            return;
        }
        mTitleBar = fragmentHistoryConsultTitlebar;
        messageLayout = chatMessageLayout;
        mTitleBar.setUserAge(mChatInfo.getDoctorCommunity());
        mTitleBar.setUserName(mChatInfo.getUserName());
        mTitleBar.setUserIcon(mChatInfo.getUserIcon());
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // An adapter that already exists keeps its data and is only refreshed. Otherwise a new
        // adapter is wired to a fresh messageInfoList.
        if (messageLayout.getAdapter() == null) {
            messageInfoList = new ArrayList<>();
            messageListAdapter = new MessageListAdapter();
            messageListAdapter.setDataList(messageInfoList);
            messageLayout.setAdapter(messageListAdapter);
        } else {
            messageLayout.getAdapter().notifyDataSetChanged();
        }
        initListener();
        //设置头像

        ArrayList<String> leftIcon = new ArrayList<>();
        // Incoming bubbles use the doctor's icon from ChatInfo, and outgoing ones use the
        // logged-in user's head URL.
        leftIcon.add(mChatInfo.getUserIcon());
        messageLayout.setLeftIcon(leftIcon);
        ArrayList<String> rightIcon = new ArrayList<>();
        rightIcon.add(UserManager.getSPUser(getActivity()).getHeadUrl());
        messageLayout.setRightIcon(rightIcon);
        // Requests page 1 here; further pages come through the load-more handler set in
        // initListener.
        loadMessages(currentPage);
        consultStatus = mChatInfo.getConsultStatus();
        // Status 3 shows the score button and a "查看反馈" entry that opens the feedback screen.
        // Status 2 shows the score button only when the doctor confirmed, and the title text
        // depends on that confirmation. Status 4 keeps the bar but hides both score and feedback.
        // Any other status hides the bar, e.g. status 1 shows no actions at all.
        switch (consultStatus) {
            case 3:
                llNext.setVisibility(View.VISIBLE);
                // A score of zero or below counts as not yet rated, so the button reads "去评分"; any
                // positive score reads "已评分".
                if (mChatInfo.getScore() <= 0) {
                    //未评分
                    tvScore.setText("去评分");
                } else {
                    tvScore.setText("已评分");
                }
                mTitleBar.getFeedbackTextView().setVisibility(View.VISIBLE);
                mTitleBar.getFeedbackTextView().setText("查看反馈");
                mTitleBar.setFeedbackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Passes the consult id, not the doctor's user id, under the "id" extra.
                       startActivity(new Intent(getActivity(), ConsultDoctorFeedbackActivity.class)
                              .putExtra("id",mChatInfo.getConsultId()));
                    }
                });
                break;
            case 2:
                llNext.setVisibility(View.VISIBLE);
                if (mChatInfo.getIsConfirm() == 1) {
                    tvScore.setVisibility(View.VISIBLE);
                    if (mChatInfo.getScore() <= 0) {
                        //未评分
                        tvScore.setText("去评分");
                    } else {
                        tvScore.setText("已评分");
                    }
                } else {
                    tvScore.setVisibility(View.GONE);
                }
                mTitleBar.getFeedbackTextView().setVisibility(View.VISIBLE);
                if (mChatInfo.getIsConfirm() == 1) {
                    mTitleBar.getFeedbackTextView().setText("等待反馈");
                } else {
                    mTitleBar.getFeedbackTextView().setText("已撤回");
                }
                mTitleBar.getFeedbackTextView().setTextColor(0xFFFFAE00);
                break;
            case 4:
                //        "4":"已拒绝",
                llNext.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.GONE);
                mTitleBar.getFeedbackTextView().setVisibility(View.GONE);
                break;
            default:
                llNext.setVisibility(View.GONE);
                mTitleBar.getFeedbackTextView().setVisibility(View.GONE);
                break;
        }

        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scoring is only possible once the doctor has confirmed (isConfirm == 1).
                // Otherwise a toast asks the user to wait and no dialog opens.
                if (mChatInfo.getIsConfirm() == 1) {
                    showScoreDialog();
                } else {
                    ToastUtil.toastShortMessage("请等待医生确认回复咨询后再进行评分");
                }
            }
        });

        tvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发起咨询
                checkChat();
            }
        });


        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTitleBar.setOnUserHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the doctor's profile using the ChatInfo user id, then finishes this screen
                // so going back does not return to the history.
                startActivity(new Intent(getActivity(), DoctorDetailsActivity.class)
                        .putExtra("KEY", mChatInfo.getUserId())
                );
                getActivity().finish();
            }
        });
        // Avatar click checks for a message but takes no action, and long press is ignored, so
        // history items cannot be acted on from here.
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                //头像点击事件
                if (messageInfo != null) {
                    TIMMessage message = messageInfo.getTIMMessage();
                    if (message == null) {

                    }

                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }
        });

    }

    /**
     * 弹出评分框
     */
    private void showScoreDialog() {
        //弹框 显示 选择星星
        if (dialogScore == null) {
            // The dialog is shown before its window is configured and before content is set. The
            // bottom gravity and full width are then applied to the live window. If the window is
            // null the method returns at once and skips inflating the content.
            dialogScore = new Dialog(getActivity(), R.style.NormalDialogStyle);
            dialogScore.setCanceledOnTouchOutside(false);
            dialogScore.show();
            if (dialogScore.getWindow() == null) return;
            Window window = dialogScore.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            bindingDialogScore = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_score, null, false);
            // Restricts the star bar to whole stars, so getStarMark yields values that cast
            // cleanly to int in the click handler.
            bindingDialogScore.starBards.setIntegerMark(true);
            dialogScore.getWindow().setContentView(bindingDialogScore.getRoot());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only tvEnter submits. tvCancel and tvEnter1, the close button of the
                    // already-rated view, both just dismiss.
                    switch (v.getId()) {
                        case R.id.tvEnter:
                            // A mark of 0 means no star was picked: a toast is shown and the
                            // dialog stays open. For example, 4 stars dismisses the dialog and
                            // posts score 4.
                            int mark = (int) bindingDialogScore.starBards.getStarMark();
                            if (mark == 0) {
                                Toast.makeText(getActivity(), "请选择分数", Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialogScore.dismiss();
                            scoreConsult(mark);
                            break;
                        default:
                            dialogScore.dismiss();
                            break;
                    }
                }
            };
            bindingDialogScore.tvCancel.setOnClickListener(onClickListener);
            bindingDialogScore.tvEnter.setOnClickListener(onClickListener);
            bindingDialogScore.tvEnter1.setOnClickListener(onClickListener);

        } else {
            dialogScore.show();
        }
        // The same dialog serves two modes. An unrated consult gets an empty, touchable star bar
        // with the submit row. A rated one shows its stored score read-only with only the close
        // button. This branch tests == 0, while initView treats any score <= 0 as unrated.
        if (mChatInfo.getScore() == 0) {
            bindingDialogScore.starBards.setStarMark(0.0f);
            bindingDialogScore.tvHint.setText("请对本次咨询进行评分！");
            bindingDialogScore.tvEnter1.setVisibility(View.GONE);
            bindingDialogScore.linearLayout.setVisibility(View.VISIBLE);
            bindingDialogScore.starBards.setOnTouch(true);
        } else {
            bindingDialogScore.starBards.setStarMark(mChatInfo.getScore());
            bindingDialogScore.tvHint.setText("感谢您的评分！");
            bindingDialogScore.tvEnter1.setVisibility(View.VISIBLE);
            bindingDialogScore.linearLayout.setVisibility(View.GONE);
            bindingDialogScore.starBards.setOnTouch(false);
        }

    }

    //评分
    private void scoreConsult(final int score) {
        // Cancelling the loading dialog cancels every request tagged TAG, including this POST.
        showLoading("评分中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // The same map is used to sign the headers and as the form body, so the signed values
        // match what is sent.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mChatInfo.getConsultId()));
        params.put("score", String.valueOf(score));

        OkGo.<String>post("http://server.example/api/v1/scoreDoctor").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only code "1" counts as success. The local score is updated so a
                            // reopened dialog switches to read-only mode, and the button text
                            // changes without reloading.
                            if ("1".equals(object.getString("code"))) {
                                mChatInfo.setScore(score);
                                showToast("评分完成");
                                tvScore.setText("已评分");

                                // Statuses 2 and 4 share one refresh key,
                                // "SP_IS_REFRESH_MY_CONSULT2,4". Others use their own, e.g. status
                                // 3 gives "SP_IS_REFRESH_MY_CONSULT3". The general
                                // isRefreshConsultList flag is set in every success case.
                                if (consultStatus == 2 || consultStatus == 4) {
                                    SharedPrefsUtil.putValue(getActivity(), "Resident",
                                            "SP_IS_REFRESH_MY_CONSULT" + "2,4", true);
                                } else {
                                    SharedPrefsUtil.putValue(getActivity(), "Resident",
                                            "SP_IS_REFRESH_MY_CONSULT" + consultStatus, true);
                                }
                                SharedPrefsUtil.putValue(getActivity(),"Resident",
                                        "isRefreshConsultList",true);
                            } else {
                                // A failure without a message shows nothing.
                                if (!TextUtils.isEmpty(object.optString("msg"))) {
                                    ToastUtil.toastShortMessage(object.optString("msg"));
                                }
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
                        // Runs after both success and error, so the loading dialog closes in every
                        // outcome of this request.
                        dismissLoading();
                    }
                });
    }

    /**
     * Has no onFinish, so each branch closes the loading dialog itself. The new-consult branch
     * leaves it open and calls getDoctorInfo, which opens its own loading dialog and closes it
     * when that request finishes.
     */
    private void checkChat() {
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                OkGo.getInstance().cancelTag(TAG);
            }
        });

        OkGo.<String>get("http://server.example/api/v1/checkIsExistText/" + mChatInfo.getUserId()).tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {

                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("code"))) {
                                JSONArray data = object.getJSONArray("data");
                                if (data.length() > 0) {
                                    // Only the first returned chat is used; its id falls back to 0
                                    // if the field is missing.
                                    int id = data.getJSONObject(0).optInt("id", 0);
                                    //有聊天 直接开启聊天页面
                                    startActivity(new Intent(getActivity(), BottomTabActivity.class));
                                    startActivity(new Intent(getActivity(), ChatActivity2.class)
                                            .putExtra("id", id)
                                            .putExtra("KEY", mChatInfo.getConsultId())
                                    );
                                    dismissLoading();
                                } else {
                                    //发起咨询
                                    getDoctorInfo(mChatInfo.getUserId());

                                }
                            } else {
                                // Falls back to "无法发起咨询" when the response has no message.
                                showToast(object.optString("msg", "无法发起咨询"));
                                dismissLoading();
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到服务器");
                        dismissLoading();
                    }
                });

    }

    /**
     * Builds a Doctor from data.base_info and opens the image-text consult screen with it. id,
     * phone, name, tencent_uuid and head_icon_url are required: a missing one makes
     * getString/getInt throw, and the catch shows a server error toast instead of navigating.
     */
    private void getDoctorInfo(int id) {
        showLoading("数据加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        OkGo.<String>get("http://server.example/api/v1/getDoctorInfoById/" + id).tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                data = data.getJSONObject("base_info");
                                Doctor doctor = new Doctor();
                                doctor.setId(data.getInt("id"));
                                doctor.setPhone(data.getString("phone"));
                                doctor.setName(data.getString("name"));
                                doctor.setImName(data.getString("tencent_uuid"));
                                doctor.setHeaderUrl(data.getString("head_icon_url"));
                                // The nested department (user.keshi) and community objects are
                                // read only when JSONUtils.getContent reports non-empty content
                                // for their keys, so doctors without them still open the consult
                                // screen.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "user"))) {
                                    JSONObject user = data.getJSONObject("user");
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(user, "keshi"))) {
                                        doctor.setDepartmentId(user.getJSONObject("keshi").getInt("id"));
                                        doctor.setDepartment(user.getJSONObject("keshi").getString("d_name"));
                                    }
                                }
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "community"))) {
                                    doctor.setCommunity(data.getJSONObject("community").getString("community_name"));
                                }

                                startActivity(new Intent(getActivity(), BottomTabActivity.class));
                                startActivity(new Intent(getActivity(), ImageTextConsultActivity.class)
                                        .putExtra("KEY", doctor));

                            } else {
                                // getString throws when "msg" is absent, which falls into the
                                // JSONException branch and its server-error toast.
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
                        // Closes the loading dialog after both success and error.
                        dismissLoading();
                    }
                });
    }

    private void initListener() {
        // Of the pop-up actions only copy does anything; delete, revoke and resend are left empty
        // because history messages are read-only here.
        messageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo messageInfo) {
                ClipboardManager cmb = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb == null || messageInfo == null) {
                    return;
                }
                TIMMessage message = messageInfo.getTIMMessage();
                // Only the first element is checked, and only a text element is copied. For image
                // and sound messages the copy action does nothing.
                TIMElem elem = message.getElement(0);
                if (elem instanceof TIMTextElem) {
                    TIMTextElem textElem = (TIMTextElem) elem;
                    ClipData clipData = ClipData.newPlainText("message",
                            textElem.getText());
                    cmb.setPrimaryClip(clipData);
                }
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo messageInfo) {
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo messageInfo) {
            }

            @Override
            public void onSendMessageClick(MessageInfo messageInfo, boolean retry) {
            }
        });
        messageLayout.setLoadMoreMessageHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // Reuses currentPage, which loadMessages advances only after a full page, so each
                // scroll to the top asks for the next unseen page.
                loadMessages(currentPage);
            }
        });

    }

    /**
     * Fetches one page of history for the consult id, e.g. consult 15 page 2 requests
     * ".../historyChatList/15/2". Each server record becomes a MessageInfo wrapping a TIMMessage
     * built locally, flagged as history, and the batch is inserted at the front of
     * messageInfoList.
     */
    private void loadMessages(int page) {
        OkGo.<String>get("http://server.example/api/v1/historyChatList/" +
                mChatInfo.getConsultId() + "/" + page)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.optString("code"))) {
                                List<MessageInfo> list = new ArrayList<>();
                                JSONArray data = object.optJSONArray("data");
                                // A missing or empty array notifies the adapter of zero added
                                // items and returns. currentPage and the load-more state are left
                                // unchanged.
                                if (data == null || data.length() <= 0) {
                                    messageListAdapter.notifyDataSourceChanged(2, 0);
                                    return;
                                }
                                // Walks the array from last to first, so the page is reversed
                                // before being inserted as one block at index 0.
                                for (int i = data.length() - 1; i >= 0; i--) {
                                    JSONObject obj = data.optJSONObject(i);
                                    if (obj != null) {
                                        MessageInfo info = new MessageInfo();
                                        info.setId(obj.optInt("ud_id", 0) + "");
                                        info.setFromUser(obj.optString("ud_from_account", ""));
                                        // A record counts as sent by the user when its
                                        // ud_from_account equals the logged-in user's IM name;
                                        // this decides the bubble side and avatar.
                                        boolean self = UserManager.getSPUser(getActivity()).getImName()
                                                .equals(obj.optString("ud_from_account", ""));
                                        if (self) {
                                            info.setSelf(true);
                                        } else {
                                            info.setSelf(false);
                                        }
                                        // Missing msg_type defaults to 1. Type 1 maps to text
                                        // (msgType 0), type 2 to image (32), and every other value
                                        // to sound (48). For example, msg_type 3 produces a sound
                                        // element whose duration comes from "second".
                                        int type = obj.optInt("msg_type", 1);
                                        TIMMessage message = new TIMMessage();
                                        message.setTimestamp(obj.optLong("ud_msg_time", 0));
                                        message.setSender(obj.optString("ud_from_account", ""));
                                        if (type == 1) {
                                            info.setMsgType(0);
                                            TIMTextElem textElem = new TIMTextElem();
                                            textElem.setText(obj.optString("ud_msg_content", ""));
                                            message.addElement(textElem);
                                        } else if (type == 2) {
                                            info.setMsgType(32);
                                            TIMImageElem textElem = new TIMImageElem();
                                            // For images ud_msg_content is the image path, and the
                                            // displayed size is fixed at 360 by 540 rather than
                                            // read from the record.
                                            textElem.setPath(obj.optString("ud_msg_content", ""));
                                            message.addElement(textElem);
                                            info.setImgWidth(360);
                                            info.setImgHeight(540);
                                        } else {
                                            info.setMsgType(48);
                                            TIMSoundElem textElem = new TIMSoundElem();
                                            textElem.setDuration(obj.optInt("second", 0));
                                            message.addElement(textElem);
                                        }
                                        info.setTIMMessage(message);
                                        // Raw ud_msg_content is stored as content for every type,
                                        // including image paths and sound records.
                                        info.setMsgContent(obj.optString("ud_msg_content", ""));
                                        info.setMsgTime(obj.optLong("ud_msg_time", 0));
                                        info.setHistoryMessage(true);
                                        list.add(info);
                                    }
                                }
                                // Twenty records is treated as a full page. With 20 records the
                                // next page is requested on load-more; with 7 this is the last
                                // page, and load-more is turned off.
                                if (data.length() >= 20) {
                                    currentPage++;
                                } else {
                                    // On the last page of a refused consult (status 4) with a
                                    // non-empty reason, a synthetic incoming text message holding
                                    // the refusal reason is added after this page's messages.
                                    if (mChatInfo.getConsultStatus() == 4 && !TextUtils.isEmpty(mChatInfo.getRefuseReason())) {
                                        MessageInfo info = new MessageInfo();
                                        info.setSelf(false);
                                        TIMMessage message = new TIMMessage();
                                        info.setMsgType(0);
                                        TIMTextElem textElem = new TIMTextElem();
                                        textElem.setText("咨询被拒绝，拒绝原因： " +
                                                mChatInfo.getRefuseReason());
                                        message.addElement(textElem);
                                        info.setTIMMessage(message);
                                        info.setMsgContent("咨询被拒绝，拒绝原因：" +
                                                mChatInfo.getRefuseReason());
                                        info.setHistoryMessage(true);
                                        list.add(info);
                                    }
                                    messageLayout.canLoadMore(false);
                                }
                                if (list.size() > 0) {
                                    // Inserting at index 0 keeps earlier-loaded pages after this
                                    // one.
                                    messageInfoList.addAll(0, list);
                                }
                                // Passes the number of items just inserted, including any refusal
                                // note, so the adapter can update only the added range.
                                messageListAdapter.notifyDataSourceChanged(2, list.size());
                            }
                        } catch (JSONException e) {
                            // A parse error is only printed: the list is unchanged and the adapter
                            // is not notified.
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class; unbinder1 keeps the
        // binding.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any voice message still playing from the shared AudioPlayer, so playback does not
        // outlive this fragment.
        AudioPlayer.getInstance().stopPlayRecord();
    }

    @Override
    protected int setLayoutId() {
        // Layout inflated by the base fragment; it must contain the ids bound above, such as
        // tvScore and ll_next.
        return R.layout.chat_history_fragment;
    }


}
