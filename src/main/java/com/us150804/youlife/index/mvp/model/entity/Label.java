/*
 * Mutable tag with a boxed id and a name, filled through the two-argument constructor or the empty
 * one plus setters; getters apply no defaults.
 */
package com.us150804.youlife.index.mvp.model.entity;

/**
 * 邻里圈标签
 */
public class Label {
    private Long id;
    private String name;

    public Label(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Label() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
