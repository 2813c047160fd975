/*
 * Generic value carrier with several string, integer and boolean slots behind plain getters and
 * setters, with no logic. What each slot means is left to the code that fills and reads it.
 */
package com.us150804.youlife.entity;

public class EventTag {
    /**
     * Only str_tag starts as a non-null String. The other string slots start as null, the ints as
     * 0 and the boolean as false.
     */
    private String str_tag = "";// 字符串标识符
    private int int_tag;// 整形标识符
    private boolean bo_tag;// 布尔标识符
    private int int_flag;// 整形flag
    private int int_tag1;//整数
    private String str_tag1;//字符串
    private String str_tag2;//字符串
    private String str_tag3;//字符串

    public String getStr_tag2() {
        return str_tag2;
    }

    public void setStr_tag2(String str_tag2) {
        this.str_tag2 = str_tag2;
    }

    public String getStr_tag3() {
        return str_tag3;
    }

    public void setStr_tag3(String str_tag3) {
        this.str_tag3 = str_tag3;
    }

    public int getInt_tag1() {
        return int_tag1;
    }

    public void setInt_tag1(int int_tag1) {
        this.int_tag1 = int_tag1;
    }

    public String getStr_tag1() {
        return str_tag1;
    }

    public void setStr_tag1(String str_tag1) {
        this.str_tag1 = str_tag1;
    }

    /**
     * Leaves every slot at its initial value.
     */
    public EventTag() {
    }

    public String getStr_tag() {
        return str_tag;
    }

    public void setStr_tag(String str_tag) {
        this.str_tag = str_tag;
    }

    public int getInt_tag() {
        return int_tag;
    }

    public void setInt_tag(int int_tag) {
        this.int_tag = int_tag;
    }

    public boolean isBo_tag() {
        return bo_tag;
    }

    public void setBo_tag(boolean bo_tag) {
        this.bo_tag = bo_tag;
    }

    public int getInt_flag() {
        return int_flag;
    }

    public void setInt_flag(int int_flag) {
        this.int_flag = int_flag;
    }
}
