// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. Builds the MessageInfo (and its IM message) of text, image
// and custom messages, and reads a received IM message back into one.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        MessageInfo info = newSelfMessage(message, MessageInfo.MSG_TYPE_TEXT);
        info.setMsgContent(text);
        return info;
    }

    /**
     * @param compressed 是否已压缩（不影响这里的处理）
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        TIMMessage message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
        MessageInfo info = newSelfMessage(message, MessageInfo.MSG_TYPE_IMAGE);
        info.setMsgContent(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.setImgWidth(Math.max(options.outWidth, 0));
        info.setImgHeight(Math.max(options.outHeight, 0));
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
        MessageInfo info = newSelfMessage(message, MessageInfo.MSG_TYPE_CUSTOM);
        info.setMsgContent(data);
        return info;
    }

    /**
     * 收到或读出的 IM 消息转为 MessageInfo：取第一个文本、图片或语音元素，都没有时为自定义消息
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setSelf(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.timestamp());
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setMsgContent(((TIMTextElem) elem).getText());
                return info;
            } else if (elem.getType() == TIMElemType.Image) {
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                for (TIMImage image : ((TIMImageElem) elem).getImageList()) {
                    if (image.getType() == TIMImageType.Original) {
                        info.setMsgContent(image.getUrl());
                    }
                }
                return info;
            } else if (elem.getType() == TIMElemType.Sound) {
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                return info;
            } else if (elem.getType() == TIMElemType.Custom) {
                info.setMsgContent(new String(((TIMCustomElem) elem).getData()));
            }
        }
        // Video, file, face and group-tip elements end up with the custom type in this stub,
        // whereas TUIKit gives each of them a type of its own.
        return info;
    }

    private static MessageInfo newSelfMessage(TIMMessage message, int type) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setSelf(true);
        info.setMsgType(type);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }
}
