package hx.resident.entity;

import java.util.ArrayList;

public class Community {
    private int id;//社区id
    private String name;//社区名称
    private ArrayList<Department> departments;//科室列表

    public Community() {
    }

    public Community(int id, String name) {
        this.id = id;
        this.name = name;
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

    public ArrayList<Department> getDepartments() {
        if (departments == null) {
            departments = new ArrayList<>();
        }
        return departments;
    }

    /** 选择器中显示的名称 */
    @Override
    public String toString() {
        return name;
    }
}
