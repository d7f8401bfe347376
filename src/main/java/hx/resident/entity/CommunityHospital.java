/*
 * Gathers everything shown about one community hospital: contact details, map coordinates, and
 * lists of departments, doctors, family doctor teams, expert teams, news items and health topics.
 * The scalar fields use plain setters. Each list is reachable only through its getter, which
 * creates it empty on first use and returns the stored list so callers fill it in place.
 */
package hx.resident.entity;

import java.util.ArrayList;

public class CommunityHospital {
    private int id;//医院id
    private String name;//医院名称
    private String community;//所属社区
    private String address;//地址
    private String phone;//电话
    private String info;//简介
    private String service;//特色服务
    /**
     * Longitude and latitude are stored as given, with no range check. Both default to 0.0 when
     * never set, which callers cannot tell apart from a real zero coordinate.
     */
    private double longitude;//经度
    private double latitude;//纬度
    private ArrayList<Department> departments;//科室
    private ArrayList<Doctor> doctors;//医生
    private ArrayList<FamilyDoctorTeam> familyDoctorTeams;//家庭医生团队
    private ArrayList<ExpertTeam> expertTeams;//专家团队
    /**
     * Dynamics and topics share the Topic type and are kept apart only by the list they sit in.
     */
    private ArrayList<Topic> dynamics;//医院动态
    private ArrayList<Topic> topics;//健康话题

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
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

    /**
     * All six list getters share this pattern: they never return null, and they return the same
     * instance on every call.
     */
    public ArrayList<Department> getDepartments() {
        if (departments == null) {
            departments = new ArrayList<>();
        }
        return departments;
    }

    public ArrayList<Doctor> getDoctors() {
        if (doctors == null) {
            doctors = new ArrayList<>();
        }
        return doctors;
    }

    public ArrayList<FamilyDoctorTeam> getFamilyDoctorTeams() {
        if (familyDoctorTeams == null) {
            familyDoctorTeams = new ArrayList<>();
        }
        return familyDoctorTeams;
    }

    public ArrayList<ExpertTeam> getExpertTeams() {
        if (expertTeams == null) {
            expertTeams = new ArrayList<>();
        }
        return expertTeams;
    }

    public ArrayList<Topic> getDynamics() {
        if (dynamics == null) {
            dynamics = new ArrayList<>();
        }
        return dynamics;
    }

    public ArrayList<Topic> getTopics() {
        if (topics == null) {
            topics = new ArrayList<>();
        }
        return topics;
    }
}
