// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. One row of the chat list and the IM message behind it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    /** 消息类型：文本 */
    public static final int MSG_TYPE_TEXT = 0;
    /** 消息类型：图片 */
    public static final int MSG_TYPE_IMAGE = 32;
    /** 消息类型：语音 */
    public static final int MSG_TYPE_AUDIO = 48;
    /** 消息类型：自定义 */
    public static final int MSG_TYPE_CUSTOM = 128;

    private String id;
    private String fromUser;
    private boolean self;
    private int msgType;
    private TIMMessage timMessage;
    private int imgWidth;
    private int imgHeight;
    private String msgContent;
    /** 消息时间，单位秒 */
    private long msgTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** Marks a message of the server's history; nothing here reads the mark. */
    public void setHistoryMessage(boolean historyMessage) {
    }
}
