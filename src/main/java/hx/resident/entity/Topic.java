/*
 * Plain data holder shared by topics and posts. It carries the text and cover fields, a like count
 * next to the current reader's own liked flag, a tag, and the publishing doctor. Values arrive
 * through setters, while the doctor is created on first access.
 */
package hx.resident.entity;

/**
 * 话题、动态共用
 */
public class Topic {
    private int id;//话题id
    private String title;//标题
    private String content;//内容
    private String bannerUrl;//封面图地址
    private long time;//发布时间
    private int look;//阅读数
    private int good;//点赞数
    private boolean isGood;//是否已点赞
    private String tag;//标签
    private int tagId;//标签id
    private Doctor doctor;//发布医生

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public boolean isGood() {
        return isGood;
    }

    /**
     * This overload sets the liked flag that isGood() reads, while setGood(int) sets the like
     * count, so only the argument type decides which field changes.
     */
    public void setGood(boolean good) {
        this.isGood = good;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Creates an empty Doctor on the first call and keeps it, so this never returns null. Callers
     * fill the doctor in place through the returned object, since there is no setter for it.
     */
    public Doctor getDoctor() {
        if (doctor == null) {
            doctor = new Doctor();
        }
        return doctor;
    }
}
