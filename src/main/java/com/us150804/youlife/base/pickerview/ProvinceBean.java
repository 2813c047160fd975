package com.us150804.youlife.base.pickerview;

/**
 * A province of the three-level area picker; the picker shows its name.
 */
public class ProvinceBean {

    private long id;
    private String name;

    public ProvinceBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
