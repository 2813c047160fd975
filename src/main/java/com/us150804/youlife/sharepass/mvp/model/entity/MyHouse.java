/*
 * Holds one property record from the list that SharePassService.getMyHouseList returns, with plain
 * getters and setters and no logic. The area and flag fields are ints, so a value that was never
 * set reads as 0, while the text fields read as null until set.
 */
package com.us150804.youlife.sharepass.mvp.model.entity;

public class MyHouse {

    /**
     * builtuparea : 0
     * communityname : string
     * expiretime : string
     * id : string
     * isinstall : 0
     * istodateshow : 0
     * name : string
     * propertyname : string
     * usearea : 0
     */

    private int builtuparea;
    /**
     * The field names match the keys in the sample above one for one. A name-based JSON mapping
     * depends on that, so renaming a field changes which key fills it.
     */
    private String communityname;
    private String expiretime;
    private String id;
    /**
     * isinstall and istodateshow are kept as raw ints; this class gives no meaning to their
     * values.
     */
    private int isinstall;
    private int istodateshow;
    private String name;
    private String propertyname;
    private int usearea;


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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
