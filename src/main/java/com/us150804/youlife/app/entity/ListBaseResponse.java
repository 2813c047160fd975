/*
 * Adds a list field, filled from the list key, typed the same as the inherited data.
 */
package com.us150804.youlife.app.entity;

import java.io.Serializable;

/**
 * 有列表对json返回做统一封装
 * 服务器返回的json数据,形式如下: {"errcode":1,"errmsg":"昵称和性别都没填哟！","list":[]}
 */
public class ListBaseResponse<L> extends BaseResponse<L> implements Serializable {

    protected L list;

    public L getList() {
        return list;
    }

}
