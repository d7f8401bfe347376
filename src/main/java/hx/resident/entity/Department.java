package hx.resident.entity;

public class Department {
    private int id;//科室id
    private String name;//科室名称
    private String info;//科室简介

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * 选择器里显示的文字
     */
    @Override
    public String toString() {
        return name;
    }
}
