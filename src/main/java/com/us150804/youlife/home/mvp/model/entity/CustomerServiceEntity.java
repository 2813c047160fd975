/*
 * Holds one property phone entry: name, property name and telephone number. Each getter turns a
 * missing field into an empty string, so callers never receive null.
 */
package com.us150804.youlife.home.mvp.model.entity;

import java.io.Serializable;

/**
 * 物业电话
 */
public class CustomerServiceEntity implements Serializable {

    /**
     * name : 名称
     * propertyname : 物业名
     * telephone : 电话
     */

    private String name;
    private String propertyname;
    private String telephone;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPropertyname() {
        return propertyname == null ? "" : propertyname;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }
}
