package com.us150804.youlife.mine.mvp.model.entity;

/**
 * Gson entity for a community in the same area as the user's: id and name.
 */
public class HouseCommunity {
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
