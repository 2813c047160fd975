package com.us150804.youlife.webview.mvp.model.entity;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.us150804.youlife.app.utils.USSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-instance holder for web user info, persisted as JSON under the "webuserinfo" key.
 */
public enum WebUserInfoManager {
    INSTANCE;

    private WebUserInfoEntity webUserInfoEntity = new WebUserInfoEntity();
    private List<WebUserInfoEntity.WebUserInfo> list = new ArrayList<>();

    public void save() {
        Gson gson = new Gson();
        String json = gson.toJson(webUserInfoEntity);
        LogUtils.i("存储%s", json);
        USSPUtil.putString("webuserinfo", json);
    }


    /**
     * Appends to the in-memory list, which starts from the stored list, and writes the whole entity to
     * storage on every call. The null checks rebuild state after getWebUserInfoEntity has set the
     * entity to null.
     */
    public void setWebUserInfoEntity(WebUserInfoEntity.WebUserInfo info) {
        if (list == null || list.isEmpty()) {
            WebUserInfoEntity stored = getWebUserInfoEntity();
            list = stored == null || stored.getList() == null ? new ArrayList<>() : stored.getList();
        }
        list.add(info);
        if (webUserInfoEntity == null) {
            webUserInfoEntity = new WebUserInfoEntity();
        }
        webUserInfoEntity.setList(list);
        save();
    }

    /**
     * Replaces the cached entity with whatever the stored JSON parses to. The result can be null,
     * which setWebUserInfoEntity handles by creating a new entity.
     */
    public WebUserInfoEntity getWebUserInfoEntity() {
        String s = USSPUtil.getString("webuserinfo");
        Gson gson = new Gson();
        WebUserInfoEntity fromJson = gson.fromJson(s, WebUserInfoEntity.class);
        webUserInfoEntity = fromJson;
        return webUserInfoEntity;
    }
}
