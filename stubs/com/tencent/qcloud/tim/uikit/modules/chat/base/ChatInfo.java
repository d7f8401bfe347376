// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. The chat to open (IM conversation type and peer) and the
// consult it belongs to; travels in fragment arguments, so it is Serializable.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 会话类型 */
    private TIMConversationType type = TIMConversationType.C2C;
    /** 会话对方的 IM 帐号（医生） */
    private String id;
    /** 医生姓名、头像、用户 id */
    private String userName;
    private String userIcon;
    private int userId;
    /** 医生所在社区、科室 */
    private int doctorCommunityId;
    private String doctorCommunity;
    private int doctorDepartmentId;
    private String doctorDepartment;
    /** 咨询 id、状态、评分、是否确认、拒绝原因 */
    private int consultId;
    private int consultStatus;
    private int score;
    private int isConfirm;
    private String refuseReason;
    /** 进入聊天时自动发送的咨询内容和图片路径 */
    private String imText;
    private List<String> imagesList;

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDoctorCommunityId(int doctorCommunityId) {
        this.doctorCommunityId = doctorCommunityId;
    }

    public String getDoctorCommunity() {
        return doctorCommunity;
    }

    public void setDoctorCommunity(String doctorCommunity) {
        this.doctorCommunity = doctorCommunity;
    }

    public void setDoctorDepartmentId(int doctorDepartmentId) {
        this.doctorDepartmentId = doctorDepartmentId;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public int getConsultId() {
        return consultId;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public int getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(int consultStatus) {
        this.consultStatus = consultStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getImText() {
        return imText;
    }

    public void setImText(String imText) {
        this.imText = imText;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }
}
