/*
 * Carries one billable check item, with its name, unit, standard price and signed price, and lets
 * it travel between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the four fields in the same order: name, unit, price, signPrice.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckItem implements Parcelable {
    private String name;//项目名称
    private String unit;//单位
    private double price;//价格
    private double signPrice;//签约价格

    public CheckItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts the values, so a unit would be read back as a name.
     */
    protected CheckItem(Parcel in) {
        name = in.readString();
        unit = in.readString();
        price = in.readDouble();
        signPrice = in.readDouble();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSignPrice() {
        return signPrice;
    }

    public void setSignPrice(double signPrice) {
        this.signPrice = signPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeDouble(price);
        dest.writeDouble(signPrice);
    }

    /**
     * Parcel and Intent extras use this to rebuild instances; newArray only allocates an array of
     * null slots.
     */
    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        @Override
        public CheckItem createFromParcel(Parcel in) {
            return new CheckItem(in);
        }

        @Override
        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };
}
