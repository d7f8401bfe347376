/*
 * Describes an expert team: its name and introduction, the community it belongs to, its counts of
 * consultations, online doctors and bookings, the specialties it lists, and its member doctors.
 * Unlike FamilyDoctorTeam it is not Parcelable. Its counts are plain numbers and are not derived
 * from the member list.
 */
package hx.resident.entity;

import java.util.ArrayList;

public class ExpertTeam {
    private int id;//团队id
    private String name;//团队名称
    private String info;//团队简介
    private String station;//所属社区
    private int communityId;//社区id
    private int consult;//咨询数
    /**
     * This is a count of online doctors, not a flag; Doctor.isOnline, by contrast, is a boolean
     * for each doctor.
     */
    private int online;//在线医生数
    private int order;//预约数
    private ArrayList<String> beGoodAt;//擅长
    private ArrayList<Doctor> doctors;//团队成员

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getConsult() {
        return consult;
    }

    public void setConsult(int consult) {
        this.consult = consult;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Creates the list lazily and returns the stored instance. After setBeGoodAt(null), the next
     * call creates a fresh empty list. getDoctors works the same way.
     */
    public ArrayList<String> getBeGoodAt() {
        if (beGoodAt == null) {
            beGoodAt = new ArrayList<>();
        }
        return beGoodAt;
    }

    public void setBeGoodAt(ArrayList<String> beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public ArrayList<Doctor> getDoctors() {
        if (doctors == null) {
            doctors = new ArrayList<>();
        }
        return doctors;
    }

    public void setDoctors(ArrayList<Doctor> doctors) {
        this.doctors = doctors;
    }
}
