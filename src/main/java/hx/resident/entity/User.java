package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    private int id;//用户id
    private String phone;//手机号
    private String headUrl;//头像地址
    private String nickname;//昵称
    private String name;//真实姓名
    private String sex;//性别
    private String userID;//身份证号
    private int communityId;//所属社区id
    private String community;//所属社区
    private String address;//地址
    private String role;//家庭角色
    private String signTeam;//签约团队
    private String wxHeadUrl;//微信头像地址
    private boolean setPassword;//是否已设置密码
    private boolean complete;//资料是否完善
    private String age;//年龄
    private int sginDoctorTeamId;//签约家庭医生团队id
    private int sginStatus;//签约状态
    private String imName;//腾讯im账号
    private String imSign;//腾讯im签名
    private boolean signMaster;//是否为签约户主
    private int pid;//户主id，0为户主本人

    public User() {
    }

    protected User(Parcel in) {
        id = in.readInt();
        phone = in.readString();
        headUrl = in.readString();
        nickname = in.readString();
        name = in.readString();
        sex = in.readString();
        userID = in.readString();
        communityId = in.readInt();
        community = in.readString();
        address = in.readString();
        role = in.readString();
        signTeam = in.readString();
        wxHeadUrl = in.readString();
        setPassword = in.readByte() != 0;
        complete = in.readByte() != 0;
        age = in.readString();
        sginDoctorTeamId = in.readInt();
        sginStatus = in.readInt();
        imName = in.readString();
        imSign = in.readString();
        signMaster = in.readByte() != 0;
        pid = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSignTeam() {
        return signTeam;
    }

    public void setSignTeam(String signTeam) {
        this.signTeam = signTeam;
    }

    public String getWxHeadUrl() {
        return wxHeadUrl;
    }

    public void setWxHeadUrl(String wxHeadUrl) {
        this.wxHeadUrl = wxHeadUrl;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSginDoctorTeamId() {
        return sginDoctorTeamId;
    }

    public void setSginDoctorTeamId(int sginDoctorTeamId) {
        this.sginDoctorTeamId = sginDoctorTeamId;
    }

    public int getSginStatus() {
        return sginStatus;
    }

    public void setSginStatus(int sginStatus) {
        this.sginStatus = sginStatus;
    }

    public String getImName() {
        return imName;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public boolean isSignMaster() {
        return signMaster;
    }

    public void setSignMaster(boolean signMaster) {
        this.signMaster = signMaster;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(phone);
        dest.writeString(headUrl);
        dest.writeString(nickname);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(userID);
        dest.writeInt(communityId);
        dest.writeString(community);
        dest.writeString(address);
        dest.writeString(role);
        dest.writeString(signTeam);
        dest.writeString(wxHeadUrl);
        dest.writeByte((byte) (setPassword ? 1 : 0));
        dest.writeByte((byte) (complete ? 1 : 0));
        dest.writeString(age);
        dest.writeInt(sginDoctorTeamId);
        dest.writeInt(sginStatus);
        dest.writeString(imName);
        dest.writeString(imSign);
        dest.writeByte((byte) (signMaster ? 1 : 0));
        dest.writeInt(pid);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * 选择器里显示的文字
     */
    @Override
    public String toString() {
        return name;
    }
}
