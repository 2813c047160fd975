/*
 * Pairs a group key with its content; T has no bound, so list may hold any object, not only a
 * List.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

/**
 * 按拼音首字母分组的一段数据：pinYin 为分组字母，list 为该组内容（如 List&lt;City&gt;）。
 */
public class LetterSection<T> {
    private String pinYin;
    private T list;

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
