/*
 * Holds one health record row as a flat mutable bean whose setters store values unchanged.
 * Different kinds of row share this one class and fill different fields. A reading uses value or
 * the min_press/max_press pair, and a checkup uses title and tj_create_time. The history data sits
 * in fixed numbered slots: five for bed history, five for hospital history, three for inoculation
 * and five for medication. Any field a row does not use stays at its default of 0, 0.0 or null.
 */
package hx.resident.entity;

/**
 * 健康档案记录：体重、血糖、血压的测量记录，以及体检记录
 */
public class HealthFilesEntity {
    private int h_id;//记录id
    /**
     * Nothing in this class ties type_id to which fields are filled. A reader has to branch on it
     * before choosing value or the pressure pair.
     */
    private int type_id;//记录类型
    /**
     * create_at and tj_create_time are text, so sorting or date arithmetic needs them parsed
     * first.
     */
    private String create_at;//记录时间
    /**
     * value is a double, but the pressures are ints. A reading of 120 over 80 is stored as
     * max_press 120 and min_press 80, with no fractional part.
     */
    private double value;//数值（体重、血糖、心率）
    private int min_press;//舒张压
    private int max_press;//收缩压
    private String title;//体检机构
    private String tj_create_time;//体检时间
    // 以下各组只由对应的列表adapter读取
    private String bed1;//家庭病床史
    private String bed2;
    private String bed3;
    private String bed4;
    private String bed5;
    private String hospitalization1;//住院史
    private String hospitalization2;
    private String hospitalization3;
    private String hospitalization4;
    private String hospitalization5;
    /**
     * Only three inoculation slots exist, against five for each of the other histories.
     */
    private String inoculation1;//预防接种史
    private String inoculation2;
    private String inoculation3;
    private String medication1;//用药情况
    private String medication2;
    private String medication3;
    private String medication4;
    private String medication5;

    public int getH_id() {
        return h_id;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    /**
     * Returns 0.0 for any row that never set a value, such as a checkup row.
     */
    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getMin_press() {
        return min_press;
    }

    public void setMin_press(int min_press) {
        this.min_press = min_press;
    }

    public int getMax_press() {
        return max_press;
    }

    public void setMax_press(int max_press) {
        this.max_press = max_press;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTj_create_time() {
        return tj_create_time;
    }

    public void setTj_create_time(String tj_create_time) {
        this.tj_create_time = tj_create_time;
    }

    public String getBed1() {
        return bed1;
    }

    public void setBed1(String bed1) {
        this.bed1 = bed1;
    }

    public String getBed2() {
        return bed2;
    }

    public void setBed2(String bed2) {
        this.bed2 = bed2;
    }

    public String getBed3() {
        return bed3;
    }

    public void setBed3(String bed3) {
        this.bed3 = bed3;
    }

    public String getBed4() {
        return bed4;
    }

    public void setBed4(String bed4) {
        this.bed4 = bed4;
    }

    public String getBed5() {
        return bed5;
    }

    public void setBed5(String bed5) {
        this.bed5 = bed5;
    }

    public String getHospitalization1() {
        return hospitalization1;
    }

    public void setHospitalization1(String hospitalization1) {
        this.hospitalization1 = hospitalization1;
    }

    public String getHospitalization2() {
        return hospitalization2;
    }

    public void setHospitalization2(String hospitalization2) {
        this.hospitalization2 = hospitalization2;
    }

    public String getHospitalization3() {
        return hospitalization3;
    }

    public void setHospitalization3(String hospitalization3) {
        this.hospitalization3 = hospitalization3;
    }

    public String getHospitalization4() {
        return hospitalization4;
    }

    public void setHospitalization4(String hospitalization4) {
        this.hospitalization4 = hospitalization4;
    }

    public String getHospitalization5() {
        return hospitalization5;
    }

    public void setHospitalization5(String hospitalization5) {
        this.hospitalization5 = hospitalization5;
    }

    public String getInoculation1() {
        return inoculation1;
    }

    public void setInoculation1(String inoculation1) {
        this.inoculation1 = inoculation1;
    }

    public String getInoculation2() {
        return inoculation2;
    }

    public void setInoculation2(String inoculation2) {
        this.inoculation2 = inoculation2;
    }

    public String getInoculation3() {
        return inoculation3;
    }

    public void setInoculation3(String inoculation3) {
        this.inoculation3 = inoculation3;
    }

    public String getMedication1() {
        return medication1;
    }

    public void setMedication1(String medication1) {
        this.medication1 = medication1;
    }

    public String getMedication2() {
        return medication2;
    }

    public void setMedication2(String medication2) {
        this.medication2 = medication2;
    }

    public String getMedication3() {
        return medication3;
    }

    public void setMedication3(String medication3) {
        this.medication3 = medication3;
    }

    public String getMedication4() {
        return medication4;
    }

    public void setMedication4(String medication4) {
        this.medication4 = medication4;
    }

    public String getMedication5() {
        return medication5;
    }

    public void setMedication5(String medication5) {
        this.medication5 = medication5;
    }
}
