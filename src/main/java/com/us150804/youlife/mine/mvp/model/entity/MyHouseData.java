/*
 * Response body for the house list, split into owner and notOwner lists of MyHouse; either is null
 * if the JSON omits it.
 */
package com.us150804.youlife.mine.mvp.model.entity;

import java.util.List;

public class MyHouseData {


    private List<MyHouse> owner;
    private List<MyHouse> notOwner;

    public List<MyHouse> getNotOwner() {
        return notOwner;
    }

    public void setNotOwner(List<MyHouse> notOwner) {
        this.notOwner = notOwner;
    }

    public List<MyHouse> getOwner() {
        return owner;
    }

    public void setOwner(List<MyHouse> owner) {
        this.owner = owner;
    }
}
