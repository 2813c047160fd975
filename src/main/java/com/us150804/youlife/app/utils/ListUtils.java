/*
 * Null-safe emptiness checks for lists, in which null counts as empty.
 */
package com.us150804.youlife.app.utils;

import java.util.List;

public class ListUtils {
    public static <L> boolean isEmpty(List<L> list) {
        return list == null || list.size() == 0;
    }

    public static <L> boolean isNotEmpty(List<L> list) {
        return list != null && list.size() > 0;
    }
}
