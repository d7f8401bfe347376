/*
 * Builds up an outpatient booking request: the person, day, slot, community, department, phone and
 * the chosen Doctor. It carries the request through a Parcel. The Parcel constructor reads fields
 * in the same order writeToParcel writes them, with the doctor nested as its own Parcelable, and
 * CREATOR rebuilds instances from that stream.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveOutpatient implements Parcelable {
    private int userId;//预约人id
    private String userName;//预约人姓名
    private long date;//预约日期
    private String time;//预约时间段
    private int communityId;//社区id
    private int departmentId;//科室id
    private String phone;//联系电话
    private Doctor doctor;//预约医生

    /**
     * Leaves ints and date at 0, and the Strings and doctor null, until the setters run.
     */
    public ReserveOutpatient() {
    }

    /**
     * Order must mirror writeToParcel: int, String, long, String, int, int, String, then the
     * doctor. Reading with Doctor's class loader lets the platform find Doctor's own CREATOR. A
     * null doctor written by writeParcelable comes back as null.
     */
    protected ReserveOutpatient(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        date = in.readLong();
        time = in.readString();
        communityId = in.readInt();
        departmentId = in.readInt();
        phone = in.readString();
        doctor = in.readParcelable(Doctor.class.getClassLoader());
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeLong(date);
        dest.writeString(time);
        dest.writeInt(communityId);
        dest.writeInt(departmentId);
        dest.writeString(phone);
        // flags are passed through, so the nested Doctor is written under the same conditions as
        // this object.
        dest.writeParcelable(doctor, flags);
    }

    public static final Creator<ReserveOutpatient> CREATOR = new Creator<ReserveOutpatient>() {
        @Override
        public ReserveOutpatient createFromParcel(Parcel in) {
            return new ReserveOutpatient(in);
        }

        @Override
        public ReserveOutpatient[] newArray(int size) {
            return new ReserveOutpatient[size];
        }
    };
}
