/*
 * Carries one family member's profile and an optional checkup report reference as a Parcelable.
 * Every field is a String except checked, which is a selection flag kept with the data. The Parcel
 * constructor and writeToParcel move the fields in exactly the same order, and CREATOR rebuilds
 * instances from that stream.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthRecordsEntity implements Parcelable {
    private String jid;//成员id
    private String jname;//姓名
    private String jsex;//性别
    /**
     * Age is held as text. jage and jphone have no setters, so within this class only the Parcel
     * constructor assigns them.
     */
    private String jage;//年龄
    private String jid_number;//身份证号
    private String jphone;//手机号
    private String jhead_icon;//头像地址
    private String jcom_name;//所属社区
    private String jsign_status;//签约状态
    private String role;//家庭角色
    private String tid;//体检报告id
    private String title;//体检机构
    private String time;//体检时间
    /**
     * The flag is written to the Parcel as well, so an item that was checked is still checked
     * after it is rebuilt.
     */
    private boolean checked;//是否选中

    /**
     * Leaves every String null and checked false until the setters run.
     */
    public HealthRecordsEntity() {
    }

    /**
     * Reads must follow writeToParcel field for field: thirteen Strings, then one byte. Because
     * all the fields are Strings, swapping two reads would not fail. It would silently put one
     * value, such as the phone number, into another field.
     */
    protected HealthRecordsEntity(Parcel in) {
        jid = in.readString();
        jname = in.readString();
        jsex = in.readString();
        jage = in.readString();
        jid_number = in.readString();
        jphone = in.readString();
        jhead_icon = in.readString();
        jcom_name = in.readString();
        jsign_status = in.readString();
        role = in.readString();
        tid = in.readString();
        title = in.readString();
        time = in.readString();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so true goes out as 1
        // and comes back as true.
        checked = in.readByte() != 0;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }

    public String getJsex() {
        return jsex;
    }

    public void setJsex(String jsex) {
        this.jsex = jsex;
    }

    public String getJage() {
        return jage;
    }

    public String getJid_number() {
        return jid_number;
    }

    public void setJid_number(String jid_number) {
        this.jid_number = jid_number;
    }

    public String getJphone() {
        return jphone;
    }

    public String getJhead_icon() {
        return jhead_icon;
    }

    public void setJhead_icon(String jhead_icon) {
        this.jhead_icon = jhead_icon;
    }

    public String getJcom_name() {
        return jcom_name;
    }

    public void setJcom_name(String jcom_name) {
        this.jcom_name = jcom_name;
    }

    public String getJsign_status() {
        return jsign_status;
    }

    public void setJsign_status(String jsign_status) {
        this.jsign_status = jsign_status;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jid);
        dest.writeString(jname);
        dest.writeString(jsex);
        dest.writeString(jage);
        dest.writeString(jid_number);
        dest.writeString(jphone);
        dest.writeString(jhead_icon);
        dest.writeString(jcom_name);
        dest.writeString(jsign_status);
        dest.writeString(role);
        dest.writeString(tid);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Android finds this public static field by name to recreate instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<HealthRecordsEntity> CREATOR = new Creator<HealthRecordsEntity>() {
        @Override
        public HealthRecordsEntity createFromParcel(Parcel in) {
            return new HealthRecordsEntity(in);
        }

        @Override
        public HealthRecordsEntity[] newArray(int size) {
            return new HealthRecordsEntity[size];
        }
    };
}
