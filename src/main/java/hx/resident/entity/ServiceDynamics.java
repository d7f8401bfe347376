/*
 * A service feed entry with a name, a long time, and a numeric type stored next to its display
 * name. Each setter touches only its own field, so type and typeName are not kept in step here.
 */
package hx.resident.entity;

public class ServiceDynamics {
    private String name;//名称
    private long time;//时间
    private int type;//类型
    private String typeName;//类型名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
