/*
 * Describes one residence: id and names, expiry text with a show flag, a broadband flag and two
 * areas. Every getter returns the stored field unchanged, so any string field can be null, and int
 * fields read 0 when unset.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class UserResidenceEntity {

    /**
     * id : id
     * name : 房屋名称
     * istodateshow : 是否显示
     * todateshow : 到期时间显示字符串
     * expiretime : 到期时间
     * isinstall : 是否安装宽带 1是 2否
     * builtuparea : 建筑面积
     * usearea : 使用面积
     * communityname : 小区名称
     * propertyname : 物业名称
     */

    private String id;
    private String name;
    /**
     * Nothing here ties this flag to todateshow. With the flag set but todateshow never filled,
     * getTodateshow still returns null.
     */
    private int istodateshow;
    private String todateshow;
    private String expiretime;
    /**
     * Read as a raw int. An unset value reads 0, which matches neither documented code (1 or 2),
     * so callers can treat 0 as unknown.
     */
    private int isinstall;
    /**
     * Both areas are whole ints, so fractional values cannot be held here.
     */
    private int builtuparea;
    private int usearea;
    private String communityname;
    private String propertyname;

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getPropertyname() {
        return propertyname;
    }

    public void setPropertyname(String propertyname) {
        this.propertyname = propertyname;
    }

    public int getIstodateshow() {
        return istodateshow;
    }

    public void setIstodateshow(int istodateshow) {
        this.istodateshow = istodateshow;
    }

    public int getUsearea() {
        return usearea;
    }

    public void setUsearea(int usearea) {
        this.usearea = usearea;
    }

    public int getIsinstall() {
        return isinstall;
    }

    public void setIsinstall(int isinstall) {
        this.isinstall = isinstall;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBuiltuparea() {
        return builtuparea;
    }

    public void setBuiltuparea(int builtuparea) {
        this.builtuparea = builtuparea;
    }

    public String getTodateshow() {
        return todateshow;
    }

    public void setTodateshow(String todateshow) {
        this.todateshow = todateshow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
