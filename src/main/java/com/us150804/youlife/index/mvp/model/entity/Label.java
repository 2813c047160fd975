package com.us150804.youlife.index.mvp.model.entity;

/**
 * 邻里圈标签
 */
public class Label {
    private Long id;
    private String tagsid;
    private String tagsname;

    public Label(Long id, String tagsid, String tagsname) {
        this.id = id;
        this.tagsid = tagsid;
        this.tagsname = tagsname;
    }

    public Label() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagsid() {
        return tagsid;
    }

    public void setTagsid(String tagsid) {
        this.tagsid = tagsid;
    }

    public String getTagsname() {
        return tagsname;
    }

    public void setTagsname(String tagsname) {
        this.tagsname = tagsname;
    }
}
