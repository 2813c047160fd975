/*
 * Holds the user's tag ids as one comma-joined string; getTagList fills it from a JSON array of
 * tag objects.
 */
package com.us150804.youlife.base.usermanager;

import java.io.Serializable;

import org.json.JSONArray;

public class TagListEntity implements Serializable {
    private String user_taglist;

    /**
     * Writes into loginEntity's own TagListEntity, not this one, and returns loginEntity. Each id
     * gets a trailing comma, so [{"id":"3"},{"id":"7"}] gives "3,7,"; any failure, such as a
     * missing id, leaves an empty string.
     */
    public LoginEntity getTagList(LoginEntity loginEntity, JSONArray object) {
        TagListEntity taglistEntity = loginEntity.getTagListEntity();
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < object.length(); i++) {
                stringBuilder.append(object.getJSONObject(i).getString("id") + ",");
            }
            taglistEntity.setUser_taglist(stringBuilder.toString());
        } catch (Exception e) {
            taglistEntity.setUser_taglist("");
        }
        return loginEntity;
    }

    public String getUser_taglist() {
        // Never returns null.
        return user_taglist == null ? "" : user_taglist;
    }

    public void setUser_taglist(String user_taglist) {
        this.user_taglist = user_taglist;
    }
}
