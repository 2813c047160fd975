/*
 * Pairs an int amount with the list of PropertyPayEntity bills that queryChargeBillings returns.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyPayBeanList implements Serializable {

    private int amount;
    private List<PropertyPayEntity> beanList;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so anything added to that list is not
     * kept. Call setBeanList to store a list.
     */
    public List<PropertyPayEntity> getBeanList() {
        return beanList==null?new ArrayList<PropertyPayEntity>():beanList;
    }

    public void setBeanList(List<PropertyPayEntity> beanList) {
        this.beanList = beanList;
    }


}
