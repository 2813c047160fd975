/*
 * Wraps the grouped car report list. When no list was set, getList returns a fresh empty list that
 * is not stored back.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆报备列表：按房屋分组
 */
public class CarReportCount implements Serializable {

    private List<CarReportGroup> list;

    public List<CarReportGroup> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }
}
