/*
 * Plain holder for one topic tag: its id, its display name and whether it is marked hot, all set
 * and read through getters and setters.
 */
package hx.resident.entity;

public class TopicTag {
    private int id;//标签id
    private String name;//标签名称
    private boolean hot;//是否为热门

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

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
