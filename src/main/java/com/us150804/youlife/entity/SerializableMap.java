package com.us150804.youlife.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a map so it can travel in a Bundle as one Serializable extra.
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
