/*
 * Holds one community's name, id, address, user count and isNew flag. It also gives a pinyin form
 * of the name, built from the raw name field.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.utils.Hanzi2PinyinUtil;

import java.io.Serializable;

public class CommunityEntity implements Serializable {

    private String name;
    private String id;
    private String address;
    private String usercount;
    private int isNew;

    /**
     * The String getters return an empty string in place of null; isNew reads 0 when unset.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getUsercount() {
        return usercount == null ? "" : usercount;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getId() {
        return id == null ? "" : id;
    }


    public int getIsNew() {
        return isNew;
    }

    public String getPinyin() {
        // Passes the raw name field rather than getName(), so a null name reaches Hanzi2PinyinUtil
        // as null instead of as an empty string.
        return Hanzi2PinyinUtil.getPingYin(name);
    }
}
