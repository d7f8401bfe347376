/*
 * Carries a doctor's profile: identity and avatar, instant messaging account, phone, titles,
 * specialties, background, rating, and online and booking flags. It also holds the community and
 * department as both ids and names, consultation counts and a duty schedule. It is Parcelable, so
 * it can be passed between screens alone or nested inside Consult and FamilyDoctorTeam, which
 * rebuild it through this class's CREATOR. The parcel constructor and writeToParcel must list all
 * twenty-two fields in the same order, ending with the duty tables.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Doctor implements Parcelable {
    private int id;//医生id
    private String name;//姓名
    private String headerUrl;//头像地址
    private String imName;//腾讯im账号
    private String phone;//电话
    private String station;//职称
    private String type;//医生类型
    private String title;//头衔
    private String beGoodAt;//擅长
    private String education;//教育背景
    private String info;//简介
    private String message;//寄语
    private int score;//评分
    private boolean online;//是否在线
    private boolean order;//是否可预约
    /**
     * Community and department are each kept twice, as an id and a display name. The setters
     * update them separately, so a caller changing one should change the other.
     */
    private int communityId;//社区id
    private String community;//社区名称
    private int departmentId;//科室id
    private String department;//科室名称
    /**
     * These counts of picture-and-text and phone consultations are stored as given, not computed
     * from any list.
     */
    private int imageCount;//图文咨询数
    private int phoneCount;//电话咨询数
    private ArrayList<DutyTable> dutyTables;//排班表

    public Doctor() {
    }

    /**
     * Reads in the same order writeToParcel writes. For example, score is read right after message
     * and before the two flag bytes.
     */
    protected Doctor(Parcel in) {
        id = in.readInt();
        name = in.readString();
        headerUrl = in.readString();
        imName = in.readString();
        phone = in.readString();
        station = in.readString();
        type = in.readString();
        title = in.readString();
        beGoodAt = in.readString();
        education = in.readString();
        info = in.readString();
        message = in.readString();
        score = in.readInt();
        // Each flag is one byte, and any nonzero byte means true.
        online = in.readByte() != 0;
        order = in.readByte() != 0;
        communityId = in.readInt();
        community = in.readString();
        departmentId = in.readInt();
        department = in.readString();
        imageCount = in.readInt();
        phoneCount = in.readInt();
        // Rebuilds each DutyTable through its CREATOR. A schedule that was written as null comes
        // back null, and getDutyTables then replaces it with an empty list.
        dutyTables = in.createTypedArrayList(DutyTable.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getImName() {
        return imName;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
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

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getPhoneCount() {
        return phoneCount;
    }

    public void setPhoneCount(int phoneCount) {
        this.phoneCount = phoneCount;
    }

    /**
     * Never returns null and hands back the stored list, so edits made through it change this
     * doctor's schedule.
     */
    public ArrayList<DutyTable> getDutyTables() {
        if (dutyTables == null) {
            dutyTables = new ArrayList<>();
        }
        return dutyTables;
    }

    /**
     * Replaces the schedule reference. Passing null is allowed, and makes the next getDutyTables
     * call start a new empty list.
     */
    public void setDutyTables(ArrayList<DutyTable> dutyTables) {
        this.dutyTables = dutyTables;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(headerUrl);
        dest.writeString(imName);
        dest.writeString(phone);
        dest.writeString(station);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(beGoodAt);
        dest.writeString(education);
        dest.writeString(info);
        dest.writeString(message);
        dest.writeInt(score);
        // Booleans become bytes, with true written as 1 and false as 0.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (order ? 1 : 0));
        dest.writeInt(communityId);
        dest.writeString(community);
        dest.writeInt(departmentId);
        dest.writeString(department);
        dest.writeInt(imageCount);
        dest.writeInt(phoneCount);
        // Written last, so any field added after it must also be read after dutyTables in the
        // parcel constructor.
        dest.writeTypedList(dutyTables);
    }

    /**
     * Parcel uses this to rebuild doctors, as do Consult through readParcelable and
     * FamilyDoctorTeam through createTypedArrayList.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            return new Doctor[size];
        }
    };
}
