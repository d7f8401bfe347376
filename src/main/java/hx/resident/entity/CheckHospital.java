/*
 * Holds one hospital offering a check-up, with its location, signed package details, price and
 * check items, and passes it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Adding or reordering a field means changing both sides together; otherwise
 * every later value is read from the wrong bytes.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CheckHospital implements Parcelable {
    private int id;//医院id
    private String name;//医院名称
    private String address;//地址
    private double longitude;//经度
    private double latitude;//纬度
    private boolean sign;//是否为签约医院
    private int signId;//签约服务包id
    private String signName;//签约服务包名称
    private String signContent;//签约服务包内容
    private double price;//体检价格
    /**
     * Can be null after setCheckItems(null) or after unparcelling a null list; getCheckItems
     * covers that case.
     */
    private ArrayList<CheckItem> checkItems;//体检项目

    public CheckHospital() {
    }

    /**
     * Reads must mirror writeToParcel exactly, one call per field, in the same order.
     */
    protected CheckHospital(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        sign = in.readByte() != 0;
        signId = in.readInt();
        signName = in.readString();
        signContent = in.readString();
        price = in.readDouble();
        // If writeTypedList was given null, it wrote -1, and this returns null; otherwise each
        // item is rebuilt with CheckItem's CREATOR.
        checkItems = in.createTypedArrayList(CheckItem.CREATOR);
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ArrayList<CheckItem> getCheckItems() {
        // Never returns null: a missing list is replaced by a stored empty one, so items added to
        // the result stay on this object.
        if (checkItems == null) {
            checkItems = new ArrayList<>();
        }
        return checkItems;
    }

    public void setCheckItems(ArrayList<CheckItem> checkItems) {
        this.checkItems = checkItems;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        // Matches the readByte in the constructor; a true sign becomes byte 1.
        dest.writeByte((byte) (sign ? 1 : 0));
        dest.writeInt(signId);
        dest.writeString(signName);
        dest.writeString(signContent);
        dest.writeDouble(price);
        // Must stay last to match the read order. A null list is written as a length of -1.
        dest.writeTypedList(checkItems);
    }

    public static final Creator<CheckHospital> CREATOR = new Creator<CheckHospital>() {
        @Override
        public CheckHospital createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so field order is kept in one place on the read
            // side.
            return new CheckHospital(in);
        }

        @Override
        public CheckHospital[] newArray(int size) {
            return new CheckHospital[size];
        }
    };
}
