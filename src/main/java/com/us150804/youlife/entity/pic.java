/*
 * Holds a single String with a getter and setter. The field shares the class's name.
 */
package com.us150804.youlife.entity;

public class pic {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String value) {
        this.pic = value;
    }
}
