/*
 * Orders City objects by first letter, putting "@" first and "#" last, and sorts other letters by
 * string order.
 */
package com.us150804.youlife.utils;

import com.us150804.youlife.entity.City;

import java.util.Comparator;

/**
 * 按首字母排序的城市比较器
 */
public class LetterSortComparator implements Comparator<City> {
    @Override
    public int compare(City lhs, City rhs) {
        if (lhs.getFirstLetter().equals(rhs.getFirstLetter())) {
            return 0;
        } else if (lhs.getFirstLetter().equals("@") || rhs.getFirstLetter().equals("#")) {
            return -1;
        } else if (lhs.getFirstLetter().equals("#") || rhs.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
        }
    }
}
