/*
 * Holds a text content string and an ArrayList of drr values. Because the field and setter use the
 * concrete ArrayList type, callers cannot pass in any other List implementation.
 */
package com.us150804.youlife.entity;

import java.util.ArrayList;

public class tempdynamic {
    private String content;
    private ArrayList<drr> drrlist;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public ArrayList<drr> getDrrlist() {
        return drrlist;
    }

    public void setDrrlist(ArrayList<drr> value) {
        this.drrlist = value;
    }
}
