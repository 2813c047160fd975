/*
 * Extends the base envelope with list, map and id fields read from same-named keys; list shares
 * type parameter L with the inherited data.
 */
package com.us150804.youlife.app.entity;

import java.io.Serializable;

/**
 * 有列表和map对json返回做统一封装
 * 服务器返回的json数据,形式如下: {"errcode":1,"errmsg":"昵称和性别都没填哟！","list":[],"map":{}}
 */
public class ListMapBaseResponse<L, M> extends BaseResponse<L> implements Serializable {

    protected L list;

    protected M map;

    protected String id;

    public String getId() {
        return id;
    }

    public L getList() {
        return list;
    }

    public M getMap() {
        return map;
    }
}
