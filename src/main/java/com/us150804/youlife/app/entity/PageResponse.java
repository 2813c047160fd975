/*
 * Holds one page of results, of type T, read through getList.
 */
package com.us150804.youlife.app.entity;

import java.io.Serializable;

/**
 * 分页数据, list 为当前页
 */
public class PageResponse<T> implements Serializable {
    private T list;

    public T getList() {
        return list;
    }
}
