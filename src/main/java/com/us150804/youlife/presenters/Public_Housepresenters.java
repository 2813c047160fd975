/*
 * Supplies option lists for house attributes: decoration level, orientation, housing type and
 * property-right term. Each list is built from a fixed label array into maps with a single "name"
 * key. Each getter replaces its public field with a fresh list, then calls setViewDataChange with
 * what 0 and no obj. Every getter uses the same code, so the view cannot tell from the message
 * which list changed and must track which getter it called.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Public_Housepresenters extends TPresenter {

    /**
     * These public fields are read by the view after a change message. The constructor gives each
     * one an empty list first, so reading one before its getter runs yields an empty list rather
     * than null.
     */
    public List<Map<String, Object>> fitment_data;
    public List<Map<String, Object>> oriention_data;
    public List<Map<String, Object>> type_data;
    public ArrayList<String> buildYear_data;
    public List<Map<String, Object>> pripertyRight_data;

    private String[] str_fitment = {
            "毛坯", "简单装修", "中等装修",
            "精装修", "豪华装修"
    };
    private String[] str_oriention = {
            "南北通透", "东西向", "朝南", "朝北",
            "朝东", "朝西"
    };
    private String[] str_type = {
            "普通住宅", "经济适用", "公寓", "商住楼",
            "酒店式公寓"
    };
    private String[] str_pripertyright = {
            "70年产权", "50年产权", "40年产权"
    };
    /**
     * Stored from the constructor; no method here reads it.
     */
    private Context context;

    public Public_Housepresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);

        this.context = context;

        // Creating the lists here is what keeps the public fields non-null before any getter is
        // called.
        fitment_data = new ArrayList<Map<String, Object>>();
        oriention_data = new ArrayList<Map<String, Object>>();
        type_data = new ArrayList<Map<String, Object>>();
        buildYear_data = new ArrayList<String>();
        pripertyRight_data = new ArrayList<Map<String, Object>>();
    }

    /**
     * Five entries, one per label in str_fitment order; the old list object is discarded, not
     * cleared.
     */
    public void getFitment() {
        Message message = new Message();
        fitment_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_fitment.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_fitment[i]);
            fitment_data.add(dataMap);
        }
        message.what = 0;
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Six entries in str_oriention order, rebuilt on every call so repeated calls do not duplicate
     * them.
     */
    public void getOriention() {
        Message message = new Message();
        oriention_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_oriention.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_oriention[i]);
            oriention_data.add(dataMap);
        }
        message.what = 0;
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Five entries in str_type order, built the same way.
     */
    public void getType() {
        Message message = new Message();
        type_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_type.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_type[i]);
            type_data.add(dataMap);
        }
        message.what = 0;
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Three entries in str_pripertyright order.
     */
    public void getPripertyRight() {
        Message message = new Message();
        pripertyRight_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_pripertyright.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_pripertyright[i]);
            pripertyRight_data.add(dataMap);
        }
        message.what = 0;
        ifViewUpdate.setViewDataChange(message);
    }
}
