/*
 * Shows the chat screen for one consultation, picking the live chat or the history view from the
 * consult's state on the server. onCreate reads the consult id and an optional Consult parcel from
 * the Intent, and marks this consult as current. It then calls getData, which fetches the consult
 * detail and parses it into consult with its User and Doctor. Only when a doctor is present does
 * replaceFragment build a ChatInfo and swap a fragment into R.id.empty_view. onDestroy clears the
 * current consult id, and onStop stops any voice playback.
 */
package hx.resident.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import hx.resident.R;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;
import hx.resident.entity.User;
import hx.resident.fragment.message.ChatFragment;
import hx.resident.fragment.message.ChatHistoryFragment;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts ChatFragment or ChatHistoryFragment and receives callbacks from both through end() and
 * jump().
 */
public class ChatActivity2 extends BaseActivity implements ChatFragment.ChatFragmentCallBack, ChatHistoryFragment.ChatFragmentCallBack {

    /**
     * Consult id from the "id" extra, or -1 when the extra is absent; -1 is still sent to
     * UserManager and used in the request URL.
     */
    int id;
    /**
     * consult is rebuilt from the server response, while beforeConsult comes from the caller's
     * "consult" parcel and only supplies the question text and photos for the chat.
     */
    private Consult consult, beforeConsult;
    private ChatHistoryFragment chatHistoryFragment;
    private ChatFragment chatFragment;
    ChatInfo chatInfo;
    /**
     * Read in getData: at value 2 it overrides the server status.
     */
    int statics = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.chat_activity_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", -1);
        // 当前聊天的咨询不再弹通知
        UserManager.setCurrentConsultId(this, id);
        beforeConsult = getIntent().getParcelableExtra("consult");
        // The request is asynchronous, so the layout stays without a fragment until the response
        // has been parsed.
        getData(id);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .navigationBarColor(R.color.colortestBottomtabTextSelected).init();
    }

    @Override
    public void end() {

    }

    private void getData(int id) {
        // The consult id is appended as the last path segment, and the request carries only the
        // signed headers from ParamUtils.
        GetRequest<String> request = OkGo.<String>get("http://consult.example/api/v1/userConsuDetail/" + id).headers(ParamUtils.createSignHeaders(null));
        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is compared as the string "1"; getString throws JSONException when
                    // "code" is missing, which lands in the catch below.
                    if ("1".equals(jsonObject.getString("code"))) {
                        jsonObject = jsonObject.getJSONObject("data");
                        consult = new Consult();
                        consult.setId(jsonObject.optInt("id", 0));
                        // create_at is in seconds and is stored in milliseconds, so 1500000000
                        // becomes 1500000000000.
                        consult.setTime(jsonObject.optLong("create_at", 0) * 1000);
                        int consulState = jsonObject.optInt("status", 0);
                        // Only status 4 reads "remarks" into the refusal text.
                        if (consulState == 4) {
                            consult.setRefuse(jsonObject.optString("remarks", ""));
                        }
                        // Status 4 is always kept; any other status becomes 2 when statics is 2,
                        // otherwise the server value is used unchanged.
                        if (statics == 2 && consulState != 4) {
                            consult.setState(2);
                        } else {
                            consult.setState(consulState);
                        }
                        consult.setScore(jsonObject.optInt("score", 0));
                        // 是否确认痊愈
                        consult.setIsConfirm(jsonObject.optInt("is_confirm", 2));
                        // A nested object is read only when JSONUtils.getContent returns non-empty
                        // text for its key; getJSONObject still throws if the value isn't an
                        // object.
                        if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "for_member"))) {
                            JSONObject userJ = jsonObject.getJSONObject("for_member");
                            User user = new User();
                            user.setId(userJ.optInt("id", 0));
                            user.setName(userJ.optString("name", ""));
                            user.setImName(userJ.optString("tencent_uuid", ""));
                            user.setHeadUrl(userJ.optString("head_icon_url", ""));
                            if (!TextUtils.isEmpty(JSONUtils.getContent(userJ, "member"))) {
                                JSONObject memberJ = userJ.getJSONObject("member");
                                // Sex "1" maps to 男; any other value, including a missing one,
                                // maps to 女.
                                user.setSex("1".equals(memberJ.optString("sex")) ? "男" : "女");
                                user.setAge(memberJ.optString("age", ""));
                            }
                            consult.setUser(user);
                        }
                        if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObject, "doctor"))) {
                            JSONObject doctorJ = jsonObject.getJSONObject("doctor");
                            Doctor doctor = new Doctor();
                            doctor.setId(doctorJ.optInt("id", 0));
                            doctor.setName(doctorJ.optString("name", ""));
                            doctor.setImName(doctorJ.optString("tencent_uuid", ""));
                            doctor.setHeaderUrl(doctorJ.optString("head_icon_url", ""));
                            if (!TextUtils.isEmpty(JSONUtils.getContent(doctorJ, "community"))) {
                                doctor.setCommunity(doctorJ.getJSONObject("community").optString("title"));
                                doctor.setCommunityId(doctorJ.getJSONObject("community").optInt("id"));
                            }
                            if (!TextUtils.isEmpty(JSONUtils.getContent(doctorJ, "keshi"))) {
                                // Unlike the opt calls around it, getInt and getString throw when
                                // "id" or "d_name" is missing, which aborts the whole parse, so no
                                // fragment is shown.
                                doctor.setDepartmentId(doctorJ.getJSONObject("keshi").getInt("id"));
                                doctor.setDepartment(doctorJ.getJSONObject("keshi").getString("d_name"));
                            }
                            consult.setDoctor(doctor);
                        }
                        // Without a doctor there is no IM target for the chat, so a toast is shown
                        // instead of a fragment.
                        if (consult.getDoctor() != null) {
                            replaceFragment();
                        } else {
                            ToastUtil.toastShortMessage("未获取到咨询信息");
                        }
                    } else {
                        ToastUtil.toastShortMessage("未获取到咨询信息");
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

    /**
     * Copies the doctor and consult fields into a one-to-one (C2C) ChatInfo and passes it to
     * whichever fragment fits the consult state.
     */
    private void replaceFragment() {
        Bundle bundle = new Bundle();
        chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // Needs the doctor; getData calls this only when the response carried a "doctor" object.
        chatInfo.setId(consult.getDoctor().getImName());
        chatInfo.setUserName(consult.getDoctor().getName());
        chatInfo.setConsultId(consult.getId());
        chatInfo.setUserIcon(consult.getDoctor().getHeaderUrl());
        chatInfo.setUserId(consult.getDoctor().getId());
        chatInfo.setDoctorCommunityId(consult.getDoctor().getCommunityId());
        chatInfo.setDoctorCommunity(consult.getDoctor().getCommunity());
        chatInfo.setDoctorDepartmentId(consult.getDoctor().getDepartmentId());
        chatInfo.setDoctorDepartment(consult.getDoctor().getDepartment());
        chatInfo.setScore(consult.getScore());
        chatInfo.setConsultStatus(consult.getState());
        chatInfo.setIsConfirm(consult.getIsConfirm());
        chatInfo.setRefuseReason(consult.getRefuse());
        // beforeConsult is present only when the caller passed the "consult" extra.
        if (beforeConsult != null) {
            // The member details are appended only when "for_member" supplied a user.
            chatInfo.setImText(beforeConsult.getContent() + (consult.getUser() == null ? "" : "\n( " + consult.getUser().getName() + ",  " + consult.getUser().getSex() + ",   " + consult.getUser().getAge() + "岁) "));
            // Only the photo paths are passed on, in their original order.
            if (beforeConsult.getPhotos() != null && beforeConsult.getPhotos().size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < beforeConsult.getPhotos().size(); i++) {
                    strings.add(beforeConsult.getPhotos().get(i).getPath());
                }
                chatInfo.setImagesList(strings);
            }
        }
        // Both fragments receive the same ChatInfo under the key "chat_info".
        bundle.putSerializable("chat_info", chatInfo);
        // States 1 and 5 open the live ChatFragment; every other state, including refused (4),
        // opens ChatHistoryFragment.
        if (consult.getState() == 1 || consult.getState() == 5) {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the transaction run even when the response arrives
            // after the activity has saved its state, where commit() would throw
            // IllegalStateException.
            getFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
        } else {
            chatHistoryFragment = new ChatHistoryFragment();
            chatHistoryFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.empty_view, chatHistoryFragment).commitAllowingStateLoss();

        }
    }

    @Override
    public void jump(String type) {
        // type must be decimal digits, because Integer.parseInt throws NumberFormatException
        // otherwise; the number goes to the doctor details screen as "KEY" and this screen closes.
        startActivity(new Intent(this, DoctorDetailsActivity.class).putExtra("KEY", Integer.parseInt(type)));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Resetting the current consult id to 0 lets notifications for this consult show again.
        UserManager.setCurrentConsultId(this, 0);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Voice messages stop playing as soon as the screen is no longer visible.
        AudioPlayer.getInstance().stopPlayRecord();
    }
}
