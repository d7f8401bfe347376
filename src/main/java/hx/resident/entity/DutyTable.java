/*
 * Records whether a doctor sees patients in the morning and in the afternoon of one day. It
 * parcels those three values in a fixed order and formats the day for a selector.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DutyTable implements Parcelable {
    private long time;//排班日期
    private boolean am;//上午是否出诊
    private boolean pm;//下午是否出诊

    public DutyTable() {
    }

    protected DutyTable(Parcel in) {
        time = in.readLong();
        am = in.readByte() != 0;
        pm = in.readByte() != 0;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isAm() {
        return am;
    }

    public void setAm(boolean am) {
        this.am = am;
    }

    public boolean isPm() {
        return pm;
    }

    public void setPm(boolean pm) {
        this.pm = pm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeByte((byte) (am ? 1 : 0));
        dest.writeByte((byte) (pm ? 1 : 0));
    }

    public static final Creator<DutyTable> CREATOR = new Creator<DutyTable>() {
        @Override
        public DutyTable createFromParcel(Parcel in) {
            return new DutyTable(in);
        }

        @Override
        public DutyTable[] newArray(int size) {
            return new DutyTable[size];
        }
    };

    /** 选择器中显示的排班日期 */
    @Override
    public String toString() {
        // The long is read as milliseconds since the epoch in the device time zone. For example,
        // month 3, day 5 prints as 03-05 followed by the full Chinese weekday name in parentheses.
        // A new formatter is built on each call, so no formatter state is shared between calls.
        return new SimpleDateFormat("MM-dd(EEEE)", Locale.CHINA).format(time);
    }
}
