/*
 * Represents one system message with its read state and a sending flag, and carries it through a
 * Parcel. The Parcel constructor and writeToParcel keep one order: id, type, title, content,
 * dataId, time, then newRead and loading as bytes. Setters store values unchanged, and CREATOR
 * rebuilds instances from the stream.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMessage implements Parcelable {
    private int id;//消息id
    private int type;//消息类型
    private String title;//标题
    private String content;//内容
    private int dataId;//关联数据id
    private long time;//时间
    private boolean newRead;//是否未读
    /**
     * loading is parceled with the rest, so a copy rebuilt from a Parcel keeps whatever loading
     * value it had when written.
     */
    private boolean loading;//是否正在发送已读

    public SystemMessage() {
    }

    /**
     * Reads must match writeToParcel. Swapping id and dataId, which are both ints, would not fail
     * but would mix up the two ids.
     */
    protected SystemMessage(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        content = in.readString();
        dataId = in.readInt();
        time = in.readLong();
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        newRead = in.readByte() != 0;
        loading = in.readByte() != 0;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isNewRead() {
        return newRead;
    }

    public void setNewRead(boolean newRead) {
        this.newRead = newRead;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(dataId);
        dest.writeLong(time);
        dest.writeByte((byte) (newRead ? 1 : 0));
        dest.writeByte((byte) (loading ? 1 : 0));
    }

    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel in) {
            return new SystemMessage(in);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}
