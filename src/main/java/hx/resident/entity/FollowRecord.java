/*
 * One line of follow-up data held as text: a name, a value and a unit. unit starts as an empty
 * string rather than null, so it can be appended to a value without a null check.
 */
package hx.resident.entity;

public class FollowRecord {
    private String name;//名称
    private String value;//值
    private String unit = "";//单位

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
