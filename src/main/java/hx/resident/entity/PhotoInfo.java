/*
 * One slot in a photo list that is either an add-button entry marked by state or a chosen image
 * with a path. Both kinds can travel through a Parcel.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoInfo implements Parcelable {
    private String path;//图片地址
    private byte state;//状态（-1：添加按钮 1：已选图片）

    public PhotoInfo(byte state) {
        this.state = state;
    }

    /**
     * Leaves state at 0, not 1, so an entry built from a path alone matches neither of the two
     * states listed for the field.
     */
    public PhotoInfo(String path) {
        this.path = path;
    }

    /**
     * Reads path and then state, the same order writeToParcel writes them. A state of -1 comes
     * back as -1 because the byte is signed.
     */
    protected PhotoInfo(Parcel in) {
        path = in.readString();
        state = in.readByte();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public byte getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte(state);
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
