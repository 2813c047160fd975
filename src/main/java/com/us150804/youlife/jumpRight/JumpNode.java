/*
 * Serializable record of one jump-permission entry, plus a static parser that turns a JSON array
 * into a list of entries. JumpRightManager scans the list for the node whose sourceId matches a
 * clicked tag. It then requires enable to equal "1" and branches on nextSourceId.
 */
package com.us150804.youlife.jumpRight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JumpNode implements Serializable {
    private String sourceId;

    private String name;

    private String enable;

    private String nextSourceId;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getNextSourceId() {
        return nextSourceId;
    }

    public void setNextSourceId(String nextSourceId) {
        this.nextSourceId = nextSourceId;
    }

    /**
     * The returned list is never null, and null or empty input gives an empty list. A key that is
     * missing or JSON null leaves its field null. getString turns numbers and booleans into their
     * text.
     */
    public static List<JumpNode> jumpNodeList(JSONArray jsonArray) {
        List<JumpNode> linkedList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JumpNode jumpNode = new JumpNode();
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.isNull("sourceId")) {
                        jumpNode.sourceId = jsonObject.getString("sourceId");
                    }
                    if (!jsonObject.isNull("name")) {
                        jumpNode.name = jsonObject.getString("name");
                    }

                    if (!jsonObject.isNull("enable")) {
                        jumpNode.enable = jsonObject.getString("enable");
                    }

                    if (!jsonObject.isNull("nextSourceId")) {
                        jumpNode.nextSourceId = jsonObject.getString("nextSourceId");
                    }
                    linkedList.add(jumpNode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // At the first element that is not a JSON object, parsing stops and returns
                    // the nodes read so far. For example, [object, 5, object] yields one node.
                    return linkedList;
                }
            }
        }
        return linkedList;
    }
}
