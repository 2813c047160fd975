/*
 * Holds one message-list entry. Getters never return null: the string getters turn a missing value
 * into "", and getJsondata creates and stores an empty detail object the first time it is asked.
 */
package com.us150804.youlife.newsnotice.mvp.model.entity;

import com.us150804.youlife.utils.DateUtil;

import java.io.Serializable;

/**
 * 消息列表条目Entity
 */
public class NewsNoticeInfoEntity implements Serializable {

    private String id;
    private String title;
    private String content;
    private String systime;
    private int isclick;// 0 未读
    private NewsNoticeDetailEntity jsondata;
    private boolean isChecked;// 编辑时是否选中(本地)

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSystime() {
        return systime == null ? "" : systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    /**
     * Formats the raw time string with DateUtil.timeNeighbor; a missing systime is passed on as
     * "".
     */
    public String getFormatSystime() {
        return DateUtil.timeNeighbor(getSystime());
    }

    public int getIsclick() {
        return isclick;
    }

    public void setIsclick(int isclick) {
        this.isclick = isclick;
    }

    /**
     * Lazily creates the detail object. The new instance stays in the field, so later calls and
     * setters affect that same object.
     */
    public NewsNoticeDetailEntity getJsondata() {
        if (jsondata == null) {
            jsondata = new NewsNoticeDetailEntity();
        }
        return jsondata;
    }

    public void setJsondata(NewsNoticeDetailEntity jsondata) {
        this.jsondata = jsondata;
    }

    /**
     * Only local state; nothing in this class fills it from the received data.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
