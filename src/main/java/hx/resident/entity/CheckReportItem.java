/*
 * Describes one row of a check report section: a name with its value, plus optional remark text
 * and flags that mark the row as a group heading or as carrying a remark. Rows cannot change once
 * built, because there are no setters.
 */
package hx.resident.entity;

/**
 * @Description 体检报告的小条目
 */

public class CheckReportItem {
    private String name;//名称
    private String value;//值
    private String remarks;//备注显示内容
    private boolean isRemarks;//看是否有备注显示内容
    private boolean isKey;//是否为分组标题

    public CheckReportItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * In this form a single boolean after the value sets isKey, whereas in the four-argument form
     * it sets isRemarks. Any flag not passed stays false.
     */
    public CheckReportItem(String name, String value, boolean isKey) {
        this.name = name;
        this.value = value;
        this.isKey = isKey;
    }

    public CheckReportItem(String name, String value, String remarks, boolean isRemarks) {
        this.name = name;
        this.value = value;
        this.remarks = remarks;
        this.isRemarks = isRemarks;
    }

    public CheckReportItem(String name, String value, String remarks, boolean isKey, boolean isRemarks) {
        this.name = name;
        this.value = value;
        this.remarks = remarks;
        this.isKey = isKey;
        this.isRemarks = isRemarks;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isRemarks() {
        return isRemarks;
    }

    public boolean isKey() {
        return isKey;
    }
}
