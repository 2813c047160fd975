/*
 * Holds one picker row: a name, an age, a sex code and a checked flag, read and changed only
 * through its getters and setters.
 */
package com.us150804.youlife.entity;

/** A member row of the group member picker. */
public class SortModel {
    private String name;
    private int age;
    private int sex;
    /**
     * Starts false, so a new row is unchecked until setCheck(true) is called.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
