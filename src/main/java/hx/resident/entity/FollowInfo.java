/*
 * Holds one follow-up visit as a plain mutable bean: who is visited, when and where, the doctor
 * team, which measurements are linked, status fields and a list of FollowRecord rows. Every field
 * except records has a getter and setter that store the value unchanged, with no validation.
 * Records has no setter. Instead, getRecords creates the list on first use and returns that same
 * list afterwards, so every caller reads and writes one shared list.
 */
package hx.resident.entity;

import java.util.ArrayList;

public class FollowInfo {
    private int id;//随访id
    private String name;//随访人姓名
    private String sex;//性别
    private int age;//年龄
    private String headerUrl;//头像地址
    /**
     * A fresh instance reads false here until setDoctor is called.
     */
    private boolean doctor;//是否由医生发起
    /**
     * date holds the day as a long, while timeStr keeps the slot as free text. They are stored
     * apart, and nothing here combines or checks them against each other.
     */
    private long date;//随访日期
    private String timeStr;//随访时间段
    private String address;//随访地址
    private String phone;//联系电话
    private String team;//家庭医生团队
    private int teamId;//家庭医生团队id
    private String remarks;//备注
    /**
     * score, state and delStatus default to 0, so a real 0 cannot be told apart from a value that
     * was never set.
     */
    private int score;//评分
    private boolean weight;//是否关联体重
    private boolean bloodSugar;//是否关联血糖
    private boolean bloodPressure;//是否关联血压
    private long time;//提交时间
    private int state;//随访状态
    private int delStatus;//删除状态
    private String refuse;//拒绝原因
    private String docSignViewUrl;//医生签名图片
    private String docSignViewName;//医生签名
    /**
     * Kept as one String rather than a collection, so any splitting or joining of ids is left to
     * callers.
     */
    private String doctorIds;//随访医生id
    /**
     * Stays null until getRecords is first called.
     */
    private ArrayList<FollowRecord> records;//随访记录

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public boolean isDoctor() {
        return doctor;
    }

    public void setDoctor(boolean doctor) {
        this.doctor = doctor;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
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

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isWeight() {
        return weight;
    }

    public void setWeight(boolean weight) {
        this.weight = weight;
    }

    public boolean isBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(boolean bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public boolean isBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(boolean bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public String getDocSignViewUrl() {
        return docSignViewUrl;
    }

    public void setDocSignViewUrl(String docSignViewUrl) {
        this.docSignViewUrl = docSignViewUrl;
    }

    public String getDocSignViewName() {
        return docSignViewName;
    }

    public void setDocSignViewName(String docSignViewName) {
        this.docSignViewName = docSignViewName;
    }

    public String getDoctorIds() {
        return doctorIds;
    }

    public void setDoctorIds(String doctorIds) {
        this.doctorIds = doctorIds;
    }

    /**
     * Never returns null. The first call creates and stores an empty list, and every later call
     * returns that same instance, so adding to the result changes this object. For example,
     * calling getRecords().add(r) twice on a fresh object leaves a list of size 2 in the field.
     */
    public ArrayList<FollowRecord> getRecords() {
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }
}
