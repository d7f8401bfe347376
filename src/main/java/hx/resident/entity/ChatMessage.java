/*
 * Carries one chat message as a TIMCustomElem: its consult id, type, content, time, send state,
 * whether the local user sent it, and the doctor and user it concerns. Plain getters and setters
 * cover the scalar fields. The doctor and user have no setters; they are created on first access,
 * and callers fill in the instance they get back.
 */
package hx.resident.entity;

import com.tencent.imsdk.TIMCustomElem;

/**
 * 聊天消息，本身作为自定义消息元素随消息发送
 */
public class ChatMessage extends TIMCustomElem {
    private int mConsultId;//咨询id
    private int mType;//消息类型（1：文本 2：图片 3：结束 4：取消）
    private String mContent;//内容
    private long mTime;//时间
    private int mState;//发送状态（-1：失败 0：发送中 1：成功）
    private boolean mIsMe;//是否为自己发送
    private Doctor mDoctor;//医生
    private User mUser;//咨询者

    public int getmConsultId() {
        return mConsultId;
    }

    public void setmConsultId(int mConsultId) {
        this.mConsultId = mConsultId;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public long getmTime() {
        return mTime;
    }

    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }

    public boolean ismIsMe() {
        return mIsMe;
    }

    public void setmIsMe(boolean mIsMe) {
        this.mIsMe = mIsMe;
    }

    public Doctor getmDoctor() {
        // Never returns null: the first call creates an empty Doctor, and later calls return that
        // same instance, so changes made through it persist.
        if (mDoctor == null) {
            mDoctor = new Doctor();
        }
        return mDoctor;
    }

    public User getmUser() {
        // Follows the same rule as the doctor: an empty User is made once and reused.
        if (mUser == null) {
            mUser = new User();
        }
        return mUser;
    }
}
