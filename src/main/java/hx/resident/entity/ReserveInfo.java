/*
 * Holds one booking that can be of either kind. Doctor and department fields sit beside checkId
 * and packages, and type records which kind the booking is. Every field has a getter and setter
 * that store values unchanged with no checks. Nothing here clears the fields that do not apply to
 * a given type, so they stay at 0, null or false unless set.
 */
package hx.resident.entity;

public class ReserveInfo {
    private int id;//预约id
    private int type;//预约类型
    /**
     * type and state are bare ints with no constants in this class. Since 0 is also their default,
     * an unset value reads the same as a real 0.
     */
    private int state;//预约状态
    private String code;//预约码
    private String name;//预约人姓名
    private String sex;//性别
    private int age;//年龄
    private String headerUrl;//头像地址
    /**
     * date, timeStr and time are independent values, and none is computed from another here.
     * Changing the day does not touch the slot or the submission time.
     */
    private long date;//预约日期
    private String timeStr;//预约时间段
    private long time;//提交时间
    /**
     * The doctor is stored twice, as doctorId and as the name in doctor. Each setter changes only
     * its own field, so the two can disagree if only one of them is updated.
     */
    private int doctorId;//医生id
    private String doctor;//医生姓名
    private String department;//科室
    /**
     * The same pairing applies here: communityId and community are set separately and are not kept
     * in step.
     */
    private int communityId;//社区id
    private String community;//社区名称
    private int checkId;//体检id
    private String packages;//体检套餐
    private String result;//处理结果
    /**
     * Defaults to 0, so an unrated booking and a score of 0 look the same.
     */
    private int score;//评分
    /**
     * The three link flags default to false and are independent of each other, so any combination
     * can be set.
     */
    private boolean weight;//是否关联体重
    private boolean bloodSugar;//是否关联血糖
    private boolean bloodPressure;//是否关联血压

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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
}
