/*
 * Collects one checkup booking: who books, which day and slot, which hospital, which package and a
 * contact phone. Setters store values unchanged with no validation. Int fields that are never set
 * read 0, and String fields read null.
 */
package hx.resident.entity;

public class ReserveCheckInfo {
    private int userId;//预约人id
    private String userName;//预约人姓名
    private long date;//预约日期
    private String time;//预约时间段
    private int communityId;//体检医院id
    /**
     * The package choice is one String, so any list of packages has to be carried inside a single
     * text value.
     */
    private String packages;//体检套餐
    private String phone;//联系电话

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
