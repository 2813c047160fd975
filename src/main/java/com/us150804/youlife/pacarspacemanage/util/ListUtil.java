package com.us150804.youlife.pacarspacemanage.util;

import java.util.List;

/**
 * List 工具类
 */
public class ListUtil {
    /**
     * 判断List是否为空
     *
     * @param list 需要判断的对象
     */
    public static <V> boolean isEmpty(List<V> list) {
        // 不存在或是size为0，都判断为空
        return list == null || list.size() == 0;
    }
}
