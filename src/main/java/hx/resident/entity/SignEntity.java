/*
 * Data holder for one signable service item. FamilyDoctorPackageFragment fills it from each entry
 * of the projectxm array, and every field is a String.
 */
package hx.resident.entity;

public class SignEntity {
    private String category_id;//号源id
    private String ser_name;//服务名称
    private String price;//价格
    /**
     * real_price is filled from the real_price key alongside price. Both are kept as unparsed
     * text, defaulting to an empty string when the key is absent.
     */
    private String real_price;
    private String ser_content;//服务内容

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getSer_name() {
        return ser_name;
    }

    public void setSer_name(String ser_name) {
        this.ser_name = ser_name;
    }

    public String getSer_content() {
        return ser_content;
    }

    public void setSer_content(String ser_content) {
        this.ser_content = ser_content;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
