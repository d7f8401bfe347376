/*
 * Represents one consultation between a user and a doctor, with the request details, status,
 * rating, timing and the health measures it is linked to. It travels between screens as a
 * Parcelable that nests a User, a Doctor and a list of PhotoInfo. The parcel constructor and
 * writeToParcel must keep the same field order, so a field added to one must be added at the same
 * position in the other. The pending upload files in imageFilesArray are not part of the parcel,
 * so a rebuilt Consult has that field null.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

public class Consult implements Parcelable {
    private int id;//咨询id
    /**
     * Per the field note, 1 means picture-and-text and 2 means phone. is_phone is a separate int
     * stored independently of type.
     */
    private int type;//咨询类型（1：图文 2：电话）
    private User user;//咨询者
    private Doctor doctor;//接收医生
    private int departmentId;//科室id
    private String phone;//联系电话
    private String content;//病情描述
    private ArrayList<PhotoInfo> photos;//病情照片
    /**
     * Holds local files waiting to be uploaded. It is set only through its setter and is never
     * written to the parcel.
     */
    private ArrayList<File> imageFilesArray;//待上传的图片文件
    private int state;//咨询状态
    private int score;//评分
    private long time;//咨询时间
    private long newTime;//最新回复时间
    private boolean newMessage;//是否有新消息
    private int isConfirm;//是否已接诊
    private int is_phone;//是否为电话咨询
    private String refuse;//取消原因
    private String result;//回复内容
    private boolean weight;//是否关联体重
    private boolean bloodSugar;//是否关联血糖
    private boolean bloodPressure;//是否关联血压

    public Consult() {
    }

    /**
     * Nested objects are read with their own class loader so their CREATORs can be found. A user
     * or doctor that was written as null comes back null.
     */
    protected Consult(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        doctor = in.readParcelable(Doctor.class.getClassLoader());
        departmentId = in.readInt();
        phone = in.readString();
        content = in.readString();
        // Returns null rather than an empty list when a null photo list was written. getPhotos
        // covers that case when the photos are read.
        photos = in.createTypedArrayList(PhotoInfo.CREATOR);
        state = in.readInt();
        score = in.readInt();
        time = in.readLong();
        newTime = in.readLong();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        newMessage = in.readByte() != 0;
        isConfirm = in.readInt();
        is_phone = in.readInt();
        refuse = in.readString();
        result = in.readString();
        weight = in.readByte() != 0;
        bloodSugar = in.readByte() != 0;
        bloodPressure = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Creates an empty list on the first call when none was set or parceled, so callers always get
     * a list they can add to.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public void setPhotos(ArrayList<PhotoInfo> photos) {
        this.photos = photos;
    }

    public void setImageFilesArray(ArrayList<File> imageFilesArray) {
        this.imageFilesArray = imageFilesArray;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getNewTime() {
        return newTime;
    }

    public void setNewTime(long newTime) {
        this.newTime = newTime;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(int is_phone) {
        this.is_phone = is_phone;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setWeight(boolean weight) {
        this.weight = weight;
    }

    public void setBloodSugar(boolean bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setBloodPressure(boolean bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(doctor, flags);
        dest.writeInt(departmentId);
        dest.writeString(phone);
        dest.writeString(content);
        // Writes the photo list's length first, or a marker when the list is null, to match
        // createTypedArrayList on the read side.
        dest.writeTypedList(photos);
        dest.writeInt(state);
        dest.writeInt(score);
        dest.writeLong(time);
        dest.writeLong(newTime);
        // For example, a true newMessage writes byte 1, which the constructor turns back into
        // true.
        dest.writeByte((byte) (newMessage ? 1 : 0));
        dest.writeInt(isConfirm);
        dest.writeInt(is_phone);
        dest.writeString(refuse);
        dest.writeString(result);
        dest.writeByte((byte) (weight ? 1 : 0));
        dest.writeByte((byte) (bloodSugar ? 1 : 0));
        dest.writeByte((byte) (bloodPressure ? 1 : 0));
    }

    /**
     * Lets Parcel and Intent extras rebuild a Consult; newArray returns an array of null slots.
     */
    public static final Creator<Consult> CREATOR = new Creator<Consult>() {
        @Override
        public Consult createFromParcel(Parcel in) {
            return new Consult(in);
        }

        @Override
        public Consult[] newArray(int size) {
            return new Consult[size];
        }
    };
}
