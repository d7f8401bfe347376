/*
 * Groups one health check report: when and where it was taken, the responsible doctor, the symptom
 * text, and twelve ordered sections of display rows. Each section is a list of CheckReportItem
 * that callers fill by calling the matching getListN and adding to the returned list, since there
 * are no setters. A report used this way never hands back a null section.
 */
package hx.resident.entity;

import java.util.ArrayList;

public class CheckReport {
    private long time;//体检时间
    private String hospital;//体检机构
    private String doctor;//责任医生
    private String state;//症状
    /**
     * The twelve section lists start null and are created on first access. Their numbering follows
     * the section order noted beside each field.
     */
    private ArrayList<CheckReportItem> list1;//一般状况
    private ArrayList<CheckReportItem> list2;//生活方式
    private ArrayList<CheckReportItem> list3;//职业病危害因素
    private ArrayList<CheckReportItem> list4;//脏器功能
    private ArrayList<CheckReportItem> list5;//查体
    private ArrayList<CheckReportItem> list6;//辅助检查
    private ArrayList<CheckReportItem> list7;//现存主要健康问题
    private ArrayList<CheckReportItem> list8;//住院治疗情况
    private ArrayList<CheckReportItem> list9;//主要用药情况
    private ArrayList<CheckReportItem> list10;//非免疫规划预防接种史
    private ArrayList<CheckReportItem> list11;//健康评价
    private ArrayList<CheckReportItem> list12;//健康指导

    /**
     * No conversion is applied here; the value comes back exactly as stored, and is zero if it was
     * never set.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Creates the section lazily and returns the stored list itself, not a copy, so items the
     * caller adds stay in the report. Every getListN method follows this pattern.
     */
    public ArrayList<CheckReportItem> getList1() {
        if (list1 == null) {
            list1 = new ArrayList<>();
        }
        return list1;
    }

    public ArrayList<CheckReportItem> getList2() {
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        return list2;
    }

    public ArrayList<CheckReportItem> getList3() {
        if (list3 == null) {
            list3 = new ArrayList<>();
        }
        return list3;
    }

    public ArrayList<CheckReportItem> getList4() {
        if (list4 == null) {
            list4 = new ArrayList<>();
        }
        return list4;
    }

    public ArrayList<CheckReportItem> getList5() {
        if (list5 == null) {
            list5 = new ArrayList<>();
        }
        return list5;
    }

    public ArrayList<CheckReportItem> getList6() {
        if (list6 == null) {
            list6 = new ArrayList<>();
        }
        return list6;
    }

    public ArrayList<CheckReportItem> getList7() {
        if (list7 == null) {
            list7 = new ArrayList<>();
        }
        return list7;
    }

    public ArrayList<CheckReportItem> getList8() {
        if (list8 == null) {
            list8 = new ArrayList<>();
        }
        return list8;
    }

    public ArrayList<CheckReportItem> getList9() {
        if (list9 == null) {
            list9 = new ArrayList<>();
        }
        return list9;
    }

    public ArrayList<CheckReportItem> getList10() {
        if (list10 == null) {
            list10 = new ArrayList<>();
        }
        return list10;
    }

    public ArrayList<CheckReportItem> getList11() {
        if (list11 == null) {
            list11 = new ArrayList<>();
        }
        return list11;
    }

    public ArrayList<CheckReportItem> getList12() {
        if (list12 == null) {
            list12 = new ArrayList<>();
        }
        return list12;
    }
}
