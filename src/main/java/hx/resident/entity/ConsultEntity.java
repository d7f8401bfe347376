/*
 * Holds one consultation record as plain strings. These are the ids, status and score; the
 * consulting person's name, avatar and time; the consultation method; the doctor's name, type, id,
 * avatar, community and instant messaging account; and an image address. Unlike Consult, every
 * value here is text, ids and score included, so callers convert numbers themselves and must
 * handle null or non-numeric input. The class is not Parcelable.
 */
package hx.resident.entity;

public class ConsultEntity {
    private String c_id;//咨询id
    private String status;//咨询状态
    /**
     * Kept as text, so a score such as "5" needs parsing before any arithmetic. A missing score
     * stays null rather than becoming 0.
     */
    private String score;//评分
    private String consult_name;//咨询人
    private String consult_name_head;//咨询人头像
    /**
     * Stored as whatever text was supplied; no date parsing happens here.
     */
    private String consult_time;//咨询时间
    /**
     * Per the field note, icon holds the consultation method, not an image.
     */
    private String icon;//咨询方式
    private String doctor_name;//医生姓名
    private String doctor_type;//医生类型
    private String doctor_id;//医生id
    private String headerUrl;//医生头像
    private String community;//社区
    private String imName;//医生腾讯im账号
    private String url;//图片地址

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getConsult_name() {
        return consult_name;
    }

    public void setConsult_name(String consult_name) {
        this.consult_name = consult_name;
    }

    public void setConsult_name_head(String consult_name_head) {
        this.consult_name_head = consult_name_head;
    }

    public String getConsult_time() {
        return consult_time;
    }

    public void setConsult_time(String consult_time) {
        this.consult_time = consult_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_type() {
        return doctor_type;
    }

    public void setDoctor_type(String doctor_type) {
        this.doctor_type = doctor_type;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public String getUrl() {
        return url;
    }
}
