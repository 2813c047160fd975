/*
 * Read-only name and code pair from a data dictionary; both getters return the empty string
 * instead of null.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 数据字典项（车辆品牌、车身颜色）：名称与编码
 */
public class DataDictionary implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCode() {
        return code == null ? "" : code;
    }
}
