/*
 * Keeps the signed-in resident's session and turns incoming IM messages into app broadcasts and
 * notifications. login caches the token, the profile and a logged-in flag in shared preferences,
 * signs into the IM service through TUIKit, reports activity to the server with OkGo and starts
 * TIMService; clearLoginInfo and onLoginInvalid undo that state. receiverMessage folds the
 * elements of each incoming IM message into either a system push or a chat message. It uses the
 * cached current consult id to stay silent for a chat screen that is already open. It then sends a
 * broadcast and posts a notification whose tap target comes from getPushIntent or opens the chat
 * screen. Every member is static and the only fields are constants, so all shared state lives in
 * shared preferences and the system notification manager.
 */
package hx.resident.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUser;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.doctor.FamilyDoctorActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.message.SystemMessageDetailsActivity;
import hx.resident.activity.personal.ConsultDoctorFeedbackActivity;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.activity.personal.FollowDetailActivity;
import hx.resident.activity.personal.MyFamilyActivity;
import hx.resident.activity.personal.OrderDetailActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.ChatMessage;
import hx.resident.entity.Consult;
import hx.resident.entity.SystemMessage;
import hx.resident.entity.User;
import hx.resident.service.TIMService;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.ToastUtils;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used only through its static methods; it holds no per-instance state.
 */
public class UserManager {
    /**
     * 发送新消息通知
     */
    public static final String ACTION_NEW_MESSAGE = "hx.resident.ACTION_NEW_MESSAGE";
    /**
     * 发送推送通知
     */
    public static final String ACTION_NEW_PUSH = "hx.resident.ACTION_NEW_PUST";

    /**
     * Intent extra that carries the system message id on the intents getPushIntent builds after
     * its null and login checks.
     */
    public static final String KEY_READ_MSG = "msgId";

    /**
     * One channel id is shared by push and chat notifications; on Android O and later both
     * notification methods register it before posting.
     */
    private static final String ChannelId = "ChannelIdChat";
    private static final String ChannelName = "ChannelNameChat";


    /**
     * @describe 获取token值
     */
    public static String getToken(Context context) {
        // Returns an empty string when no token has been saved or after clearLoginInfo has blanked
        // it.
        return SharedPrefsUtil.getValue(context, "Resident", "tokenKey", "");
    }

    /**
     * @describe 缓存token值
     */
    public static void saveToken(Context context, String token) {
        // A null context or empty token is ignored, so this method cannot blank a stored token;
        // clearLoginInfo writes the empty value directly instead.
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }
        SharedPrefsUtil.putValue(context, "Resident", "tokenKey", token);
    }


    /**
     * @describe 登录成功后，缓存相关信息
     */
    public static void login(Context context, User user, String token) {
        // Token and profile are stored before the isLogin flag is set, and loginTIM takes its IM
        // name and signature from the passed user, not from preferences.
        saveToken(context, token);
        saveUserInfoToSP(context, user);
        SharedPrefsUtil.putValue(context, "Resident", "isLogin", true);
        loginTIM(user);

        //更新活跃度统计
        userCount();

        // Starts TIMService only when it is not already running, so a repeated login does not
        // issue another start.
        if (!Tools.isServiceRunning(context, TIMService.class)) {
            Intent timService = new Intent(context, TIMService.class);
            context.startService(timService);
        }

    }

    /**
     * 用户当前活跃度统计
     */
    public static void userCount() {
        // Fire-and-forget GET whose success callback only logs; the caller gets no result.
        GetRequest<String> request = OkGo.<String>get("http://app-api.example/api/v1/activeuser").tag("TAG");
        Map<String, String> params = null;
        request.headers(ParamUtils.createSignHeaders(params));
        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("===================》活跃度统计");
            }
        });
    }

    /**
     * 腾讯im通道建立
     */
    public static void loginTIM(User user) {
        TIMUser timUser = new TIMUser();
        //用户名
        timUser.setIdentifier(user.getImName());
        Log.i("tim_test", "loginTIM: id == " + user.getUserID());
        // The login outcome is only logged, so callers of login are not told whether the IM
        // sign-in succeeded.
        TUIKit.login(user.getImName(), user.getImSign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.i("腾讯IM=============>登录成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i("腾讯IM=============>登录失败" + " code: " + errCode + " errmsg: " + errMsg);
            }
        });
    }


    /**
     * @describe 是否已登录
     */
    public static boolean isLogin(Context context) {
        // Defaults to false when the flag has never been written.
        return SharedPrefsUtil.getValue(context, "Resident", "isLogin", false);
    }

    /**
     * @describe 获取当前咨询id，判断是否需要避免通知
     */
    private static int getCurrentConsultId(Context context) {
         // 0 is the default and means no chat screen has stored an id; receiverMessage compares
         // incoming consult ids against this value.
         return SharedPrefsUtil.getValue(context, "Resident", "currentConsultId", 0);
    }

    /**
     * @describe 缓存当前咨询id，判断是否需要显示通知
     */
    public static void setCurrentConsultId(Context context, int id) {
        // The id stays in preferences until the next call, and receiverMessage suppresses chat
        // notifications for whatever id is stored.
        SharedPrefsUtil.putValue(context, "Resident", "currentConsultId", id);
    }

    /**
     * 腾讯im消息接收器
     */
    static void receiverMessage(Context context, List<TIMMessage> list) {
        // A null list is ignored; an empty list only logs a size of 0.
        if (list == null) {
            return;
        }
        LogUtils.i("腾讯IM==============》 TIMMessage list.size: " + list.size());
        // Read once per batch, so a change made while this batch is processed applies only to the
        // next batch.
        int currentConsultId = getCurrentConsultId(context.getApplicationContext());
        for (int i = 0; i < list.size(); i++) {
            TIMMessage msg = list.get(i);
            // Each message yields at most one chat message and one system message, built up from
            // its elements in order.
            ChatMessage chatMessage = null;
            SystemMessage systemMessage = null;
            // Later elements overwrite earlier ones on the same chatMessage: a custom action -1
            // element followed by a text element ends with type 1 and the text as content.
            for (int j = 0; j < msg.getElementCount(); j++) {
                TIMElem elem = msg.getElement(j);
                if (elem.getType() == TIMElemType.Custom) {
                    TIMCustomElem e = (TIMCustomElem) elem;
                    try {
                        // new String(byte[]) decodes the payload with the platform default
                        // charset.
                        String data = new String(e.getData());
                        LogUtils.i("腾讯IM==============》 自定义数据 " + data);
                        // This break, and the other breaks below that sit outside the switch,
                        // leave the element loop for this message; the loop over messages goes on.
                        if (TextUtils.isEmpty(data)) {
                            // 自定义数据为空，不处理
                            break;
                        }
                        JSONObject object = new JSONObject(data);
                        /*
                          动作（-1：要求评分 1：对方取消咨询 3：系统消息）
                         */
                        int action = object.optInt("action", -404);
                        if (action == -404) {
                            LogUtils.i("腾讯IM==============》 消息action未知");
                            break;
                        }
                        // Action 3 builds a SystemMessage; id and type fall back to -1 so the
                        // check after the loop can reject incomplete payloads.
                        if (action == 3) {
                            systemMessage = new SystemMessage();
                            systemMessage.setId(object.optInt("id", -1));
                            systemMessage.setType(object.optInt("type", -1));
                            systemMessage.setContent(object.optString("content"));
                            systemMessage.setDataId(object.optInt("dataId", 0));
                            // timestamp() is in seconds; the long literal keeps the product in
                            // long range, e.g. 3000000 seconds gives 3000000000 ms, which would
                            // overflow an int.
                            systemMessage.setTime(msg.timestamp() * 1000L);
                        } else {
                            if (chatMessage == null) {
                                chatMessage = new ChatMessage();
                            }
                            // Action -1 becomes type 3 (consult closed, rating asked), 1 becomes
                            // type 4 with the remarks appended, 2 becomes type -1 which is never
                            // notified, and any other action keeps the type already set.
                            switch (action) {
                                case -1:
                                    chatMessage.setmType(3);
                                    chatMessage.setmContent("太久没有等到您的回复，咨询已自动关闭，请对我的服务进行评分！");
                                    break;
                                case 1:
                                    chatMessage.setmType(4);
                                    chatMessage.setmContent("对方已取消咨询，原因：" + object.optString("remarks"));
                                    break;
                                case 2:
                                    chatMessage.setmType(-1);
                                    break;
                                default:
                                    break;
                            }
                            // optInt gives 0 when "id" is absent, and the check after the loop
                            // drops chat messages whose consult id is 0.
                            chatMessage.setmConsultId(object.optInt("id"));
                            // 消息咨询id为当前聊天页面，不通知，让聊天页去处理
                            if (chatMessage.getmConsultId() == currentConsultId) {
                                LogUtils.i("腾讯IM==============》 当前接收器不处理，聊天页面进行处理");
                                break;
                            }
                            // getJSONObject throws when "user" or "to" is missing or is not an
                            // object; the catch below logs the error and leaves the element loop.
                            JSONObject doctor = object.getJSONObject("user");
                            chatMessage.getmDoctor().setId(doctor.optInt("id"));
                            chatMessage.getmDoctor().setName(doctor.optString("name"));
                            chatMessage.getmDoctor().setHeaderUrl(doctor.optString("head_url"));
                            chatMessage.getmDoctor().setCommunity(doctor.optString("community"));

                            JSONObject user = object.getJSONObject("to");
                            chatMessage.getmUser().setId(user.optInt("id"));
                            chatMessage.getmUser().setName(user.optString("name"));
                            chatMessage.getmUser().setHeadUrl(user.optString("head_url"));
                        }

                    } catch (Exception e1) {
                        ExceptionUtil.handleException(e1);
                        break;
                    }
                } else if (elem.getType() == TIMElemType.Image) {
                    // Only the URL of the Original-size image is kept; if the list has none, the
                    // content stays as set by an earlier element.
                    TIMImageElem e = (TIMImageElem) elem;
                    if (chatMessage == null) {
                        chatMessage = new ChatMessage();
                    }
                    chatMessage.setmType(2);
                    for (TIMImage image : e.getImageList()) {
                        if (image.getType() == TIMImageType.Original) {
                            chatMessage.setmContent(image.getUrl());
                            break;
                        }
                    }
                } else if (elem.getType() == TIMElemType.Text) {
                    TIMTextElem e = (TIMTextElem) elem;
                    if (chatMessage == null) {
                        chatMessage = new ChatMessage();
                    }
                    chatMessage.setmType(1);
                    chatMessage.setmContent(e.getText());
                }
            }
            // A system message takes precedence: once one is built, the chat branch below is
            // skipped for this message.
            if (systemMessage != null) {
                // -1 is the parsing fallback, so a payload missing id or type is dropped without
                // flag, notification or broadcast.
                if (systemMessage.getId() == -1 || systemMessage.getType() == -1) {
                    LogUtils.i("腾讯IM==============》 推送消息异常，不做处理");
                    // continue skips only this message, so later messages in the same list are
                    // still processed. The same holds for the continue after the broadcast below.
                    continue;
                }
                systemMessage.setNewRead(true);
                // isNewPush is set even when the user has turned notifications off; only the
                // notification depends on the message_notify setting, which defaults to on.
                SharedPrefsUtil.putValue(context, "Resident", "isNewPush", true);
                if (SharedPrefsUtil.getValue(context, "sp_name", "message_notify", true)) {
                    notificationUserPush(context, systemMessage);
                }
                Intent intent = new Intent(ACTION_NEW_PUSH);
                intent.putExtra("KEY", systemMessage);
                // Broadcast with the SystemMessage under KEY, sent whether or not a notification
                // was shown.
                context.sendBroadcast(intent);
                continue;
            }
            // 聊天消息
            if (chatMessage != null) {
                // The doctor's IM name comes from the conversation peer, not from the payload.
                chatMessage.getmDoctor()
                        .setImName(msg.getConversation().getPeer());
                // 如果收到消息没有咨询id，无法判断属于哪个会话
                if (chatMessage.getmConsultId() == 0) {
                    LogUtils.i("腾讯IM==============》 没有咨询id，不做处理");
                    continue;
                }
                // 无需通知的消息类型或者当前页面已经处于该会话
                if (chatMessage.getmType() == -1 || chatMessage.getmConsultId() == currentConsultId) {
                    LogUtils.i("腾讯IM==============》 不发送通知");
                    continue;
                }
                // The flag and the broadcast come before the notification; the broadcast carries
                // only the consult id, as an int under KEY.
                SharedPrefsUtil.putValue(context, "Resident", "isNewMessage", true);
                // 发出广播
                Intent intent = new Intent(ACTION_NEW_MESSAGE);
                intent.putExtra("KEY", chatMessage.getmConsultId());
                context.sendBroadcast(intent);
                notificationUserChat(context, chatMessage);
            }
        }
    }

    /**
     * 接收到自定义消息通知
     */
    private static void notificationUserPush(Context context, SystemMessage message) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O on; registering the same channel id again on
            // later calls still leaves a single channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel
                        = new NotificationChannel(ChannelId, ChannelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(context, ChannelId);
            builder.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(TextUtils.isEmpty(message.getTitle()) ? "系统消息" : message.getTitle())
                    .setContentText(message.getContent())
                    .setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            // The message id is both request code and notification id, so a later push with the
            // same id replaces the shown notification and, through FLAG_UPDATE_CURRENT, the intent
            // extras, while pushes with different ids stay separate.
            android.app.PendingIntent ps = android.app.PendingIntent.getActivity(
                    context, message.getId(), getPushIntent(context, message), android.app.PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(ps);
            Notification notification = builder.build();
            manager.notify(message.getId(), notification);
        } catch (Exception e) {
            // Any failure while building or posting is logged and swallowed, so the message loop
            // in receiverMessage continues.
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * @describe 获取消息对应要跳转的页面
     */
    private static Intent getPushIntent(Context context, SystemMessage message) {
        // A null message yields an empty Intent with no target and no read-id extra.
        if (message == null) {
            return new Intent();
        }
        // Login is checked when the notification is built, not when it is tapped; logged-out users
        // are sent to the login selection screen without the read-id extra.
        if (!isLogin(context)) {
            return new Intent(context, LoginSelectActivity.class);
        }
        Intent intent;
        // 根据消息类型选择跳转页面
        switch (message.getType()) {
            case 2:
            case 3:
                intent = new Intent(context, OrderDetailActivity.class)
                        .putExtra("id", String.valueOf(message.getDataId()));
                break;
            case 4:
                intent = new Intent(context, FollowDetailActivity.class)
                        .putExtra("id", String.valueOf(message.getDataId()));
                break;
            case 5:
                intent = new Intent(context, ConsultPhoneDetailActivity.class)
                        .putExtra("id", String.valueOf(message.getDataId()));
                break;
            case 6:
                intent = new Intent(context, ConsultDoctorFeedbackActivity.class)
                        .putExtra("id", message.getDataId());
                break;
            case 7:
                intent = new Intent(context, FamilyDoctorActivity.class);
                break;
            case 8:
                intent = new Intent(context, TopicDetailsActivity.class)
                        .putExtra("KEY", message.getDataId());
                break;
            case 12:
                intent = new Intent(context, MyFamilyActivity.class);
                break;
            case 17:
                intent = new Intent(context, ChatActivity2.class)
                        .putExtra("id", message.getDataId());
                break;
            case 18:
                intent = new Intent(context, ConsultPhoneDetailActivity.class)
                        .putExtra("id", String.valueOf(message.getDataId()));
                break;
            default:
                intent = new Intent(context, SystemMessageDetailsActivity.class)
                        .putExtra("KEY", message);
                break;
        }
        // putExtra returns the same intent, so every switch branch gets the read-id extra.
        return intent.putExtra(KEY_READ_MSG, message.getId());
    }

    /**
     * @describe 发送消息已读回执
     * 系统消息 rlx=1
     */
    public static void readMessage(int id) {
        // -1 is the id a parsed SystemMessage gets when its payload lacked one, so such ids are
        // not reported.
        if (id == -1) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("rid", String.valueOf(id));
        // rlx 1 marks the read as a system message, as the method's note says.
        params.put("rlx", "1");
        PostRequest<String> request = OkGo.<String>post("http://app-api.example/api/v1/readSystem").tag("readMessage");
        request.headers(ParamUtils.createSignHeaders(params)).params(params).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a code of "1" updates the flag; any other code leaves it unchanged.
                    if ("1".equals(object.getString("code"))) {
                        JSONObject data = object.getJSONObject("data");
                        // pd 1 keeps the new-push flag on; a missing pd falls back to 2 and turns
                        // it off. App.get() supplies the context because this method has no
                        // context parameter.
                        boolean isNewPush = 1 == data.optInt("pd", 2);
                        SharedPrefsUtil.putValue(App.get(), "Resident", "isNewPush", isNewPush);
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                }
            }
        });
    }

    /**
     * @describe 接收到聊天消息通知
     */
    private static void notificationUserChat(Context context, ChatMessage message) {
        LogUtils.i("腾讯IM=============" + " " + message.getmContent() + " -" + message.getDesc());
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel
                        = new NotificationChannel(ChannelId, ChannelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(context, ChannelId);
            builder.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(message.getmDoctor().getName())
                    .setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            Consult consult = new Consult();
            // Type 1 shows the text, 2 a fixed image label, 3 consult ended and 4 consult
            // cancelled; any other type gets an unsupported-type label. Type -1 never reaches here
            // because receiverMessage filters it out.
            switch (message.getmType()) {
                case 1:
                    builder.setContentText(message.getmContent());
                    consult.setState(1);
                    break;
                case 2:
                    builder.setContentText("图片");
                    consult.setState(1);
                    break;
                case 3:
                    builder.setContentText("咨询已结束");
                    consult.setState(2);
                    break;
                case 4:
                    builder.setContentText("咨询已取消");
                    consult.setState(4);
                    break;
                default:
                    builder.setContentText("不支持的消息类型");
                    consult.setState(1);
                    break;
            }
            consult.setId(message.getmConsultId());
            consult.setDoctor(message.getmDoctor());
            consult.setUser(message.getmUser());
            // The consult id is both request code and notification id, so each consult keeps one
            // notification that each new message replaces, and clearNotification with that id
            // removes it.
            android.app.PendingIntent ps = android.app.PendingIntent.getActivity(
                    context, consult.getId(), new Intent(context, ChatActivity2.class)
                            .putExtra("id", consult.getId()), android.app.PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(ps);
            Notification notification = builder.build();
            manager.notify(message.getmConsultId(), notification);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 清除某一条通知
     */
    public static void clearNotification(Context context, int notificationId) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService can return null; then only an error is logged.
            if (manager == null) {
                LogUtils.e("清除通知失败 id=" + notificationId);
                return;
            }
            // Cancelling an id that is not being shown does nothing.
            manager.cancel(notificationId);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * @describe 清除用户信息
     */
    public static void clearLoginInfo(Context context) {
        // Blanked directly because saveToken refuses empty tokens.
        SharedPrefsUtil.putValue(context.getApplicationContext(), "Resident", "isLogin", false);
        SharedPrefsUtil.putValue(context.getApplicationContext(), "Resident", "tokenKey", "");
        clearUserInfoToSP(context.getApplicationContext());
        Tools.clearNotificationAll(context);
        // The service is stopped only if it is running, then the IM session is logged out with no
        // callback; a failure there is logged and the local sign-out still stands.
        if (Tools.isServiceRunning(context, TIMService.class)) {
            Intent timService = new Intent(context, TIMService.class);
            context.stopService(timService);
        }
        try {
            TIMManager.getInstance().logout(null);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * App登录身份过期
     */
    public static void onLoginInvalid() {
        // 清除用户信息
        clearLoginInfo(App.get());
        // 提示用户重新登录 弹窗
        Context top = ActivityStackManager.getInstance().getTop();
        // With no activity to host the dialog, the user only gets a toast and the method returns
        // before the service check; clearLoginInfo has already stopped the service if it was
        // running.
        if (top != null) {
            showLoginInvalidDialog(top, dialog -> {
                // The top activity is read again when the dialog is dismissed rather than reused
                // from when it was shown.
                Activity activity = ActivityStackManager.getInstance().getTop();
                activity.startActivity(new Intent(activity, BottomTabActivity.class));
            });
        } else {
            ToastUtils.showToast(App.get(), "登录身份过期，请重新登录");
            return;
        }
        // 停止推送服务
        if (Tools.isServiceRunning(top, TIMService.class)) {
            Intent timService = new Intent(top, TIMService.class);
            top.stopService(timService);
        }
    }

    /**
     * Each single-letter key holds one field and must stay in step with getSPUser, which reads the
     * same 22 keys with matching types; apply() writes asynchronously. A null user leaves the
     * stored profile unchanged.
     */
    public static void saveUserInfoToSP(Context context, User user) {
        if (user == null) {
            return;
        }
        SharedPreferences spp = context.getApplicationContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditorMaster = spp.edit();
        mEditorMaster.putInt("a", user.getId());
        mEditorMaster.putString("b", user.getPhone());
        mEditorMaster.putString("c", user.getHeadUrl());
        mEditorMaster.putString("d", user.getNickname());
        mEditorMaster.putString("e", user.getName());
        mEditorMaster.putString("f", user.getSex());
        mEditorMaster.putString("g", user.getUserID());
        mEditorMaster.putInt("h", user.getCommunityId());
        mEditorMaster.putString("i", user.getAddress());
        mEditorMaster.putString("j", user.getRole());
        mEditorMaster.putString("k", user.getSignTeam());
        mEditorMaster.putString("l", user.getWxHeadUrl());
        mEditorMaster.putBoolean("m", user.isSetPassword());
        mEditorMaster.putBoolean("n", user.isComplete());
        mEditorMaster.putString("o", user.getAge());
        mEditorMaster.putString("p", user.getCommunity());
        mEditorMaster.putInt("q", user.getSginDoctorTeamId());
        mEditorMaster.putInt("r", user.getSginStatus());
        mEditorMaster.putString("s", user.getImName());
        mEditorMaster.putString("t", user.getImSign());
        mEditorMaster.putBoolean("u", user.isSignMaster());
        mEditorMaster.putInt("v", user.getPid());
        mEditorMaster.apply();
    }

    public static User getSPUser(Context context) {
        User user = new User();
        // A null context yields a fresh User with its class defaults; otherwise missing keys fall
        // back to 0, empty strings or false, which is also what comes back after
        // clearUserInfoToSP.
        if (context == null) {
            return user;
        }
        SharedPreferences spp = context.getApplicationContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        user.setId(spp.getInt("a", 0));
        user.setPhone(spp.getString("b", ""));
        user.setHeadUrl(spp.getString("c", ""));
        user.setNickname(spp.getString("d", ""));
        user.setName(spp.getString("e", ""));
        user.setSex(spp.getString("f", ""));
        user.setUserID(spp.getString("g", ""));
        user.setCommunityId(spp.getInt("h", 0));
        user.setAddress(spp.getString("i", ""));
        user.setRole(spp.getString("j", ""));
        user.setSignTeam(spp.getString("k", ""));
        user.setWxHeadUrl(spp.getString("l", ""));
        user.setSetPassword(spp.getBoolean("m", false));
        user.setComplete(spp.getBoolean("n", false));
        user.setAge(spp.getString("o", ""));
        user.setCommunity(spp.getString("p", ""));
        user.setSginDoctorTeamId(spp.getInt("q", 0));
        user.setSginStatus(spp.getInt("r", 0));
        user.setImName(spp.getString("s", ""));
        user.setImSign(spp.getString("t", ""));
        user.setSignMaster(spp.getBoolean("u", false));
        user.setPid(spp.getInt("v", 0));
        return user;
    }

    private static void clearUserInfoToSP(Context context) {
        SharedPreferences mPerferences = context.getApplicationContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditorMaster = mPerferences.edit();
        // Removes every key in the UserInfo file, not only those written by saveUserInfoToSP.
        mEditorMaster.clear().apply();
    }


    /**
     * 登录过期弹窗
     */
    private static void showLoginInvalidDialog(Context context, DialogInterface.OnDismissListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.NormalDialogStyle).create();
        // Outside touches do not dismiss it; the buttons set up below close it.
        dialog.setCanceledOnTouchOutside(false);
        // The custom layout is set on the window after show(), once the dialog has built its
        // default content, so it replaces that content.
        dialog.show();
        // Without a window the dialog stays shown with its default content and no dismiss listener
        // is attached.
        if (dialog.getWindow() == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_invalid, null, false);
        dialog.getWindow().setContentView(view);
        // Both buttons only dismiss; the listener passed in runs on any dismissal, so it carries
        // the follow-up action.
        View.OnClickListener clickListener = v -> {
            dialog.dismiss();
        };
        view.findViewById(R.id.tvClose).setOnClickListener(clickListener);
        view.findViewById(R.id.tvEnter).setOnClickListener(clickListener);
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
    }
}
