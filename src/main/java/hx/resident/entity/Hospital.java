/*
 * Describes one hospital with its location, listing counts and doctors. It is a plain bean whose
 * setters store values unchanged. distance starts at -1, and the doctor list is created on first
 * access.
 */
package hx.resident.entity;

import java.util.ArrayList;

public class Hospital {
    private int id;//医院id
    private String hospitalNmae;//医院名称
    private String hospitalAddress;//医院地址
    private String phone;//电话
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * Both counts are held as Strings, so comparing them as numbers needs parsing.
     */
    private String line_number;//在线医生数
    private String ex_number;//可预约数
    /**
     * Stays at -1 until setDistance is called. A display should test for a negative value before
     * showing it as a distance.
     */
    private float distance = -1;//与当前位置的距离，-1为未知
    private ArrayList<Doctor> doctors;//医生

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHospitalNmae() {
        return hospitalNmae;
    }

    public void setHospitalNmae(String hospitalNmae) {
        this.hospitalNmae = hospitalNmae;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLine_number() {
        return line_number;
    }

    public void setLine_number(String line_number) {
        this.line_number = line_number;
    }

    public String getEx_number() {
        return ex_number;
    }

    public void setEx_number(String ex_number) {
        this.ex_number = ex_number;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Never null. The first call creates and keeps an empty list, and later calls return that same
     * list, so callers add doctors to it in place.
     */
    public ArrayList<Doctor> getDoctors() {
        if (doctors == null) {
            doctors = new ArrayList<>();
        }
        return doctors;
    }
}
