// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. The chat screen as one view, built in code: title bar, the
// conversation's messages, and an input row whose text is sent through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;

public class ChatLayout extends LinearLayout {
    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private LinearLayout mInputLayout;
    private EditText mInputText;
    private TextView mSendButton;
    private ChatManagerKit mChatManager;

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        mTitleBar = new TitleBarLayout(getContext());
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMessageLayout = new MessageLayout(getContext());
        mMessageLayout.setBackgroundColor(0xFFF2F2F2);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mInputLayout = new LinearLayout(getContext());
        mInputLayout.setOrientation(HORIZONTAL);
        mInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        mInputLayout.setBackgroundColor(Color.WHITE);
        mInputLayout.setPadding(dp(10), dp(6), dp(10), dp(6));
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInputText = new EditText(getContext());
        mInputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mInputText.setMaxLines(4);
        mInputLayout.addView(mInputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSendButton = new TextView(getContext());
        mSendButton.setText("发送");
        mSendButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSendButton.setTextColor(0xFF3F8CFF);
        mSendButton.setGravity(Gravity.CENTER);
        mSendButton.setPadding(dp(12), dp(8), dp(4), dp(8));
        mInputLayout.addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 默认设置：消息列表适配器、聊天管理、发送按钮
     */
    public void initDefault() {
        ArrayList<MessageInfo> dataList = new ArrayList<>();
        MessageListAdapter adapter = new MessageListAdapter();
        adapter.setDataList(dataList);
        mMessageLayout.setAdapter(adapter);
        mChatManager = new ChatManagerKit(mMessageLayout, dataList);
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInputText.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                mInputText.setText("");
                mChatManager.sendMessage(MessageInfoUtil.buildTextMessage(text), false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage("发送失败 " + errCode + " " + errMsg);
                    }
                });
            }
        });
    }

    /**
     * 打开会话：标题栏显示医生，读出会话消息
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setUserName(chatInfo.getUserName());
        mTitleBar.setUserAge(chatInfo.getDoctorCommunity());
        mTitleBar.setUserIcon(chatInfo.getUserIcon());
        mTitleBar.getFeedbackTextView().setText("结束咨询");
        mTitleBar.getFeedbackTextView().setVisibility(VISIBLE);
        mChatManager.setChatInfo(chatInfo);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public LinearLayout getInputLayout() {
        return mInputLayout;
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    public void exitChat() {
        if (mChatManager != null) {
            mChatManager.destroyChat();
        }
        AudioPlayer.getInstance().stopPlayRecord();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
