package com.us150804.youlife.mine.mvp.model.entity;

/**
 * Gson entity for one building, unit or house of a community, as the picker lists them: id and name.
 */
public class HouseList {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
