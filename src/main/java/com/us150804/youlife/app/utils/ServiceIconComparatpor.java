/*
 * Orders quick-tab list entries by their topsort value, descending when the type is "1" and
 * ascending for any other type.
 */
package com.us150804.youlife.app.utils;

import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;

import java.util.Comparator;

public class ServiceIconComparatpor implements Comparator<IndexQuickTabListEntity.ListBean> {
    private String type = "";

    /**
     * type must not be null, since compare calls equals on it.
     */
    public ServiceIconComparatpor(String type) {
        this.type = type;
    }

    @Override
    public int compare(IndexQuickTabListEntity.ListBean lhs,
            IndexQuickTabListEntity.ListBean rhs) {
        // topsort goes through String.valueOf and parseInt, so a null or non-integer value throws
        // NumberFormatException. Example with type "1": lhs 3 and rhs 7 give 7 - 3 = 4, which
        // places lhs after rhs, so the larger topsort comes first.
        if (type.equals("1")) {
            return Integer.parseInt(String.valueOf(rhs.getTopsort()))
                    - Integer.parseInt(String.valueOf(lhs.getTopsort()));
        } else {
            return Integer.parseInt(String.valueOf(lhs.getTopsort()))
                    - Integer.parseInt(String.valueOf(rhs.getTopsort()));
        }
    }
}
