/*
 * Adds a map field, filled from the map key, whose type M is also the inherited data type.
 */
package com.us150804.youlife.app.entity;

import java.io.Serializable;

/**
 * 有map对json返回做统一封装
 * 服务器返回的json数据,形式如下: {"errcode":1,"errmsg":"昵称和性别都没填哟！","map":{}}
 */
public class MapBaseResponse<M> extends BaseResponse<M> implements Serializable {

    protected M map;

    public M getMap() {
        return map;
    }

}
