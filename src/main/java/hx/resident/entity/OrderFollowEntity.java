/*
 * Plain data holder for one follow-up (随访) order: the order's type, number and serving unit, the
 * follow-up type, reason, status, rating and frequency, and the followed person's name, sex, age,
 * address and avatar. Every value, including count, age and rating, is stored as a String with no
 * parsing or checks, so callers must convert and validate it themselves. Each field has one getter
 * and one setter and no other logic, and a field stays null until it is set.
 */
package hx.resident.entity;

public class OrderFollowEntity {

    private String order_type;//订单类型
    private String order_number;//订单编号
    private String unit;//服务机构

    private String record_type;//随访类型
    private String record_content;//随访原因

    private String sftype_id;//随访id

    /**
     * sftype_id and fId carry the same 随访id comment but are separate fields set on their own, so
     * filling one leaves the other null.
     */
    private String fId;//随访id
    /**
     * count and follow_times are two independent strings; nothing here links or derives one from
     * the other.
     */
    private String count;//随访频率
    private String pj_fenshu;//随访评价
    private String status;//随访状态
    private String head_icon;//头像地址
    private String create_at;//建立档案时间  和预约日期
    private String fName;//随访人员名字
    private String fSex;//性别
    private String fAge;//年龄
    private String follow_times;//接受随访频率
    private String fAddress;//随访地址
    private String submit_at;//提交申请时间

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }


    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }


    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public String getRecord_content() {
        return record_content;
    }

    public void setRecord_content(String record_content) {
        this.record_content = record_content;
    }

    public String getSftype_id() {
        return sftype_id;
    }

    public void setSftype_id(String sftype_id) {
        this.sftype_id = sftype_id;
    }



    /**
     * For fields whose second letter is uppercase (fId, fName, fSex, fAge, fAddress), the
     * accessors keep the lowercase f, as in getfId. JavaBeans-style reflection derives the
     * property name fId from getfId, so renaming these methods can change that name for any
     * reflective binding.
     */
    public String getfId() {
        return fId;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPj_fenshu() {
        return pj_fenshu;
    }

    public void setPj_fenshu(String pj_fenshu) {
        this.pj_fenshu = pj_fenshu;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfSex() {
        return fSex;
    }

    public void setfSex(String fSex) {
        this.fSex = fSex;
    }

    public String getfAge() {
        return fAge;
    }

    public void setfAge(String fAge) {
        this.fAge = fAge;
    }

    public String getFollow_times() {
        return follow_times;
    }

    public void setFollow_times(String follow_times) {
        this.follow_times = follow_times;
    }

    public String getfAddress() {
        return fAddress;
    }

    public void setfAddress(String fAddress) {
        this.fAddress = fAddress;
    }

    public String getSubmit_at() {
        return submit_at;
    }

    public void setSubmit_at(String submit_at) {
        this.submit_at = submit_at;
    }
}
