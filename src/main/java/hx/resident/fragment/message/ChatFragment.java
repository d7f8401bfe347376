/*
 * Hosts one consultation chat between the resident and a doctor on top of the chat UI kit's
 * ChatLayout, driven by the ChatInfo passed under the "chat_info" argument. On creation it wires
 * the title bar and bottom bar, then sends any text and images the ChatInfo carried over from the
 * consult form. Ending a consultation sends a custom message and then asks the consult detail
 * endpoint whether scoring stays offered. An incoming custom message reaches receiverMessage,
 * which switches to the same ended layout. Scoring opens a bottom dialog that posts the chosen
 * score and sets consult-list refresh flags in shared preferences.
 */
package hx.resident.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.app.UserManager;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.DialogChatEndEnterBinding;
import hx.resident.databinding.DialogScoreBinding;
import hx.resident.entity.Doctor;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in initView as the chat manager's custom-message receiver, so receiverMessage is
 * called with a status code; 1 and -1 are the values it handles.
 */
public class ChatFragment extends BaseFragment implements ChatManagerKit.ReceiverCustomMessageListener {
    private ChatInfo mChatInfo;

    private View mBaseView;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private LinearLayout bottomLayout;
    /**
     * Used both as the OkGo request tag and in cancelTag, so cancelling a loading dialog aborts
     * scoreConsult and getDoctorInfo requests; the getData and getData2 requests carry no tag.
     */
    private TextView tvConsult, tvScore;
    private String TAG = "ChatFragment";

    /**
     * Created on the first showScoreDialog call and kept with its binding, so later calls only
     * reshow it and refresh its state.
     */
    private Dialog dialogScore;
    private DialogScoreBinding bindingDialogScore;

    /**
     * Copied from mChatInfo in initView and set to 4 or 2 in receiverMessage; scoreConsult uses it
     * to choose which shared-preference refresh key to write.
     */
    private int consultStatus;
    /**
     * End-consultation confirmation dialog, built on first use and reshown afterwards.
     */
    private Dialog dialog;

    /**
     * Contract for the hosting activity; onAttach stores the host in callBack.
     */
    public interface ChatFragmentCallBack {
        void jump(String content);

        void end();
    }

    ChatFragmentCallBack callBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context directly to ChatActivity2, so the fragment must be attached to that
        // activity; any other host throws ClassCastException here.
        callBack = (ChatActivity2) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() must be non-null; if no ChatInfo is stored under "chat_info", no view is
        // returned and initView never runs, leaving the view fields unset.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chat_info");
        if (mChatInfo == null) {
            return null;
        }
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        consultStatus = mChatInfo.getConsultStatus();
        //底部栏
        bottomLayout = mBaseView.findViewById(R.id.llNext);
        tvConsult = mBaseView.findViewById(R.id.tvConsult);
        tvScore = mBaseView.findViewById(R.id.tvScore);

        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive stored score means the user already rated, so the dialog opens
                // read-only; otherwise getData first asks the server and opens the dialog only if
                // the doctor confirmed.
                if (mChatInfo.getScore() > 0) {
                    //显示评分
                    showScoreDialog();
                } else {
                    getData(mChatInfo.getConsultId());
                }
            }
        });
        tvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求医生详情后显示问诊界面
                getDoctorInfo(mChatInfo.getUserId());

            }
        });


        // Each message side takes a list of avatar URLs; one entry is given per side, the doctor's
        // icon from ChatInfo on the left and the signed-in user's head image on the right.
        ArrayList<String> leftFaceUrls = new ArrayList<>();
        leftFaceUrls.add(mChatInfo.getUserIcon());
        mChatLayout.getMessageLayout().setLeftIcon(leftFaceUrls);
        ArrayList<String> rightFaceUrls = new ArrayList<>();
        rightFaceUrls.add(UserManager.getSPUser(getActivity()).getHeadUrl());
        mChatLayout.getMessageLayout().setRightIcon(rightFaceUrls);

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than only this fragment.
                getActivity().finish();
            }
        });
        // This registration is what routes custom consult messages to receiverMessage.
        mChatLayout.getChatManager().setReceiverCustomMessageListener(this);

        mTitleBar.setOnUserHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转医生详情
                startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", mChatInfo.getUserId()));
            }
        });
        mTitleBar.setFeedbackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String endConsult = "结束咨询";
                // The end dialog opens only while the feedback view still shows the
                // end-consultation label; receiverMessage and getData2 make this view invisible
                // once the consult has ended.
                if (endConsult.equals(mTitleBar.getFeedbackTextView().getText().toString())) {
                    showEndEnterDialog();
                }
            }
        });

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, final MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                if (messageInfo.getTIMMessage() == null) {
                    return;
                }
            }
        });

        //向服务器发送导入的咨询信息
        if (!TextUtils.isEmpty(mChatInfo.getImText())) {
            sendConsultMessage(mChatInfo.getImText());
        }
        //发送咨询导入进来的图片
        if (mChatInfo.getImagesList() != null && mChatInfo.getImagesList().size() > 0) {
            // Images are sent one by one in list order, each from its local path wrapped as a file
            // Uri, without waiting for the previous send; each callback scrolls on its own.
            for (int i = 0; i < mChatInfo.getImagesList().size(); i++) {
                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(mChatInfo.getImagesList().get(i))), false);
                mChatLayout.getChatManager().sendMessage(info, false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Scrolling is posted through BackgroundTasks so the view is touched on
                        // the UI thread, whatever thread the send callback uses.
                        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mChatLayout.getMessageLayout().scrollToEnd();
                            }
                        });
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage("errcode = " + errCode + "  " + errMsg);
                    }
                });
            }
        }
    }

    //评分dialog
    private void showScoreDialog() {
        if (dialogScore == null) {
            dialogScore = new Dialog(getActivity(), R.style.NormalDialogStyle);
            dialogScore.setCanceledOnTouchOutside(false);
            dialogScore.show();
            if (dialogScore.getWindow() == null) {
                return;
            }
            Window window = dialogScore.getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width bottom sheet sized
            // to its content.
            p.width = -1;
            p.height = -2;
            window.setAttributes(p);
            bindingDialogScore = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_score, null, false);
            bindingDialogScore.starBards.setIntegerMark(true);
            dialogScore.getWindow().setContentView(bindingDialogScore.getRoot());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tvEnter:
                            // A zero mark means no star was picked; the dialog stays open with a
                            // prompt instead of submitting.
                            int score = (int) bindingDialogScore.starBards.getStarMark();
                            if (score == 0) {
                                Toast.makeText(getActivity(), "请选择分数", Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialogScore.dismiss();
                            scoreConsult(score);
                            break;
                        // tvEnter1 has no case of its own and falls into default, so the close
                        // button shown after rating, like cancel, only dismisses.
                        case R.id.tvCancel:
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
        // State is reapplied on every show: with no score the stars are editable and linearLayout
        // is shown; with a score the stored value is displayed locked and only tvEnter1 shows.
        if (mChatInfo.getScore() == 0) {
            bindingDialogScore.starBards.setStarMark(0f);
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

    // 评分
    private void scoreConsult(final int score) {
        // Cancelling this loading dialog cancels every request tagged with TAG, not only this
        // score post.
        showLoading("评分中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);//取消接口访问
            }
        });
        // Signed headers are computed from the same map that is sent as the form body, so the map
        // must be complete before createSignHeaders runs.
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(mChatInfo.getConsultId()));
        params.put("score", String.valueOf(score));
        OkGo.<String>post("http://clinic.example/api/v1/scoreDoctor").tag(TAG).headers(ParamUtils.createSignHeaders(params)).params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jo = new JSONObject(body);
                    // Server code "1" means success; only then is the score stored in ChatInfo, so
                    // the next tvScore tap opens the read-only dialog.
                    if ("1".equals(jo.getString("code"))) {
                        mChatInfo.setScore(score);
                        ToastUtil.toastShortMessage("评分完成");
                        tvScore.setText("已评分");

                        // Statuses 4 and 2 share one combined refresh key; any other status writes
                        // a key ending in its own number, e.g. status 3 sets
                        // SP_IS_REFRESH_MY_CONSULT3.
                        if (consultStatus == 4 || consultStatus == 2) {
                            SharedPrefsUtil.putValue(getActivity(), "Resident", "SP_IS_REFRESH_MY_CONSULT2,4", true);
                        } else {
                            SharedPrefsUtil.putValue(getActivity(), "Resident",
                                    "SP_IS_REFRESH_MY_CONSULT" + consultStatus, true);
                        }
                        // Set in addition to the per-status key, whatever the status.
                        SharedPrefsUtil.putValue(getActivity(), "Resident", "isRefreshConsultList", true);
                    } else {
                        if (!TextUtils.isEmpty(jo.optString("msg"))) {
                            ToastUtil.toastShortMessage(jo.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or has no code field is reported as a server
                    // failure.
                    ExceptionUtil.handleException(e);
                    ToastUtil.toastShortMessage("无法连接到服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.toastShortMessage("无法连接到网络");
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error, so the loading dialog closes either
                // way.
                dismissLoading();
            }
        });
    }

    //  入驻医生，去咨询
    private void getDoctorInfo(int doctorId) {
        showLoading("数据加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);//取消接口访问
            }
        });
        // The doctor id goes in the path and the headers are signed over no parameters.
        OkGo.<String>get("http://clinic.example/api/v1/getDoctorInfoById/" + doctorId).tag(TAG).headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jo = new JSONObject(body);
                    if ("1".equals(jo.getString("code"))) {
                        // getJSONObject, getInt and getString throw on missing fields, so a reply
                        // lacking any required base_info field lands in the catch and shows the
                        // server-error toast.
                        JSONObject base_info = jo.getJSONObject("data").getJSONObject("base_info");
                        Doctor doctor = new Doctor();
                        doctor.setId(base_info.getInt("id"));
                        doctor.setPhone(base_info.getString("phone"));
                        doctor.setName(base_info.getString("name"));
                        doctor.setImName(base_info.getString("tencent_uuid"));
                        doctor.setHeaderUrl(base_info.getString("head_icon_url"));
                        // The nested user, keshi and community objects are read only when
                        // JSONUtils.getContent gives non-empty content for them; otherwise
                        // department and community stay unset on the Doctor.
                        if (!TextUtils.isEmpty(JSONUtils.getContent(base_info, "user"))) {
                            JSONObject userJsonObject = base_info.getJSONObject("user");
                            if (!TextUtils.isEmpty(JSONUtils.getContent(userJsonObject, "keshi"))) {
                                doctor.setDepartmentId(userJsonObject.getJSONObject("keshi").getInt("id"));
                                doctor.setDepartment(userJsonObject.getJSONObject("keshi").getString("d_name"));
                            }
                        }
                        if (!TextUtils.isEmpty(JSONUtils.getContent(base_info, "community"))) {
                            doctor.setCommunity(base_info.getJSONObject("community").getString("community_name"));
                        }
                        // BottomTabActivity is started first and ImageTextConsultActivity second,
                        // so the consult screen opens on top of the tab screen with the built
                        // Doctor under "KEY".
                        startActivity(new Intent(getActivity(), BottomTabActivity.class));
                        startActivity(new Intent(getActivity(), ImageTextConsultActivity.class).putExtra("KEY", doctor));
                    } else {
                        // Unlike scoreConsult, this branch reads msg with getString, so a reply
                        // without msg also ends in the catch.
                        ToastUtil.toastShortMessage(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    ToastUtil.toastShortMessage("无法连接到服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.toastShortMessage("无法连接到网络");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    //发咨询内容
    private void sendConsultMessage(String imText) {
        // Sends the imported consult text; on success it scrolls to the end, on failure it toasts
        // the error code and message.
        MessageInfo info = MessageInfoUtil.buildTextMessage(imText);
        mChatLayout.getChatManager().sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChatLayout.getMessageLayout().scrollToEnd();
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("errcode = " + errCode + "  " + errMsg);
            }
        });
    }

    //结束咨询
    private void endConsult() {
        sendEndMessage();
    }

    private void sendEndMessage() {
        // Builds the end-consultation payload: consult id, action -1, type 2 and empty remarks,
        // sent as a JSON string in a custom message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mChatInfo.getConsultId());
            jsonObject.put("action", -1);
            jsonObject.put("type", 2);
            jsonObject.put("remarks", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MessageInfo info = MessageInfoUtil.buildCustomMessage(jsonObject.toString());
        // On success the UI-thread task scrolls and then fetches the consult detail through
        // getData2.
        mChatLayout.getChatManager().sendMessage(info, false, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChatLayout.getMessageLayout().scrollToEnd();
                        // getData2 runs only after the end message was sent, so a failed send
                        // leaves the chat layout unchanged.
                        getData2(mChatInfo.getConsultId());
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    private void showEndEnterDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            if (dialog.getWindow() == null) {
                return;
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            p.width = -1;
            p.height = -2;
            window.setAttributes(p);
            DialogChatEndEnterBinding bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_chat_end_enter, null, false);
            dialog.getWindow().setContentView(bindingDialog.getRoot());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tvEnter:
                            // The title bar is disabled before the end message is sent; the dialog
                            // is dismissed for every button.
                            mTitleBar.setEnabled(false);
                            endConsult();
                            break;
                        case R.id.tvCancel:
                        default:
                            break;
                    }
                    dialog.dismiss();
                }
            };

            bindingDialog.tvCancel.setOnClickListener(onClickListener);
            bindingDialog.tvEnter.setOnClickListener(onClickListener);
        } else {
            dialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls exitChat on the chat layout when the fragment is destroyed.
        mChatLayout.exitChat();
    }

    @Override
    public void receiverMessage(int i) {
        // 1 maps to status 4 and -1 to status 2, updating both ChatInfo and the field; any other
        // value keeps the status but still switches to the ended layout below.
        if (i == 1) {
            mChatInfo.setConsultStatus(4);
            consultStatus = 4;
        } else if (i == -1) {
            consultStatus = 2;
            mChatInfo.setConsultStatus(2);
        }
        // INVISIBLE keeps its space in the title bar while the view no longer receives clicks, so
        // the end dialog cannot be opened again.
        mTitleBar.getFeedbackTextView().setVisibility(View.INVISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Only code 1 hides the score button; after -1 the user can still rate.
        if (i == 1) {
            tvScore.setVisibility(View.GONE);
        }
        // Hiding the input layout stops further messages once the consult has ended.
        mChatLayout.getInputLayout().setVisibility(View.GONE);
    }


    //获取咨询详情以判断是否显示评分
    private void getData(final int consultId) {
        // This request has no tag and no loading dialog, so cancelling a loading dialog does not
        // abort it.
        OkGo.<String>get("http://clinic.example/api/v1/userConsuDetail/" + consultId).headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.e(body);

                try {
                    JSONObject jo = new JSONObject(body);
                    if ("1".equals(jo.getString("code"))) {//数据请求成功
                        JSONObject data = jo.getJSONObject("data");
                        int status = data.optInt("status", 0);
                        int score = data.optInt("score", 0);
                        // is_confirm defaults to 2 when absent and counts as unconfirmed; only 1
                        // opens the rating dialog.
                        int isConfirm = data.optInt("is_confirm", 2);
                        if (isConfirm == 1) {
                            showScoreDialog();
                        } else {
                            ToastUtil.toastShortMessage("请等待医生确认回复咨询后再进行评分");
                        }
                    } else {
                        ToastUtil.toastShortMessage("咨询状态异常，请稍后再进行评分");
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    ToastUtil.toastShortMessage("咨询状态异常，请稍后再进行评分");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.toastShortMessage("咨询状态异常，请稍后再进行评分");
            }
        });
    }


    //获取咨询详情以判断是否隐藏评分
    private void getData2(final int consultId) {
        // Applies the same ended layout as receiverMessage, but decides score visibility from the
        // server's reply.
        OkGo.<String>get("http://clinic.example/api/v1/userConsuDetail/" + consultId).headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.e(body);

                try {
                    JSONObject jo = new JSONObject(body);
                    if ("1".equals(jo.getString("code"))) {//数据请求成功
                        JSONObject data = jo.getJSONObject("data");
                        int status = data.optInt("status", 0);
                        int score = data.optInt("score", 0);
                        int isConfirm = data.optInt("is_confirm", 2);
                        mTitleBar.getFeedbackTextView().setVisibility(View.INVISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        // Scoring stays available only when the doctor confirmed and the status is
                        // not 4, e.g. is_confirm 1 with status 2 keeps tvScore, while status 4
                        // hides it.
                        if (isConfirm != 1 || status == 4) {
                            tvScore.setVisibility(View.GONE);
                        }
                        mChatLayout.getInputLayout().setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
