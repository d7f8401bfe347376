/*
 * A name/value row with optional remark text and two display flags, isRemarks and isKey. The four
 * constructors cover different combinations of these. Any remark or flag that is not passed stays
 * null or false, and id stays 0 until setId is called.
 */
package hx.resident.entity;

/**
 * @Description 公共类的小条目
 */

public class PublictItem {
    private int id;
    private String name;//名称
    private String value;//值
    private String remarks;//备注显示内容
    private boolean isRemarks;//看是否有备注显示内容
    private boolean isKey;//查看是否有问号显示内容

    public PublictItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public PublictItem(String name, String value, boolean isKey) {
        this.name = name;
        this.value = value;
        this.isKey = isKey;
    }

    public PublictItem(String name, String value, String remarks, boolean isRemarks) {
        this.name = name;
        this.value = value;
        this.remarks = remarks;
        this.isRemarks = isRemarks;
    }

    /**
     * Here isKey comes before isRemarks; two adjacent booleans are easy to swap, and the
     * four-argument form takes only isRemarks.
     */
    public PublictItem(String name, String value, String remarks, boolean isKey, boolean isRemarks) {
        this.name = name;
        this.value = value;
        this.remarks = remarks;
        this.isKey = isKey;
        this.isRemarks = isRemarks;
    }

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Under the JavaBeans boolean convention, isKey and setKey expose the flag as a property named
     * key, not isKey.
     */
    public boolean isKey() {
        return isKey;
    }

    public void setKey(boolean key) {
        isKey = key;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isRemarks() {
        return isRemarks;
    }

    /**
     * setRemarks is overloaded: the String version sets the text and this boolean version sets the
     * flag, so a true or false argument always lands here.
     */
    public void setRemarks(boolean remarks) {
        isRemarks = remarks;
    }
}
