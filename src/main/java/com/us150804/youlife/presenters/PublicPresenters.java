/*
 * Builds pick lists of price ranges for car rental, car purchase, house rental and house purchase
 * from fixed label arrays. The lists are exposed as public fields. Each getter rebuilds its list
 * from scratch and then notifies the view through setViewDataChange, so the view should read the
 * field only after that message. Rent lists are announced with what 1 and buy lists with what 0.
 * The message carries no obj, so the view has to know which getter it called.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicPresenters extends TPresenter {

    /**
     * These public lists are replaced, not cleared, by the getters. A reference taken before a
     * getter runs keeps pointing at the old list.
     */
    public List<Map<String, Object>> car_rent_data = new ArrayList<Map<String, Object>>();
    public List<Map<String, Object>> car_buy_data = new ArrayList<Map<String, Object>>();

    public List<Map<String, Object>> house_rent_data = new ArrayList<Map<String, Object>>();
    public List<Map<String, Object>> house_buy_data = new ArrayList<Map<String, Object>>();

    /**
     * Label order is list order: entry i of the built list has name equal to element i here.
     */
    private String[] str_car_rent_price = {
            "100元以下/月", "100-200元/月", "200-300元/月",
            "300-500元/月", "500元以上/月"
    };

    private String[] str_car_buy_price = {
            "5万元以下", "5-10万元", "10-15万元",
            "15-20万元", "20万元以上"
    };

    private String[] str_house_rent_price = {
            "500元以下/月", "500-1000元/月", "1000-1500元/月",
            "1500-2000元/月", "2000-3000元/月", "3000-5000元/月",
            "5000元以上/月"
    };

    private String[] str_house_buy_price = {
            "50万元以下", "50-100万元", "100-150万元",
            "150-200万元", "200-300万元", "300-500万元",
            "500万元以上"
    };


    public PublicPresenters(TViewUpdate ifViewUpdate) {
        super(ifViewUpdate);
    }

    /**
     * A fresh list means repeated calls never duplicate entries. Each map holds the single key
     * "name", giving 5 entries here, announced with what 1.
     */
    public void getCarRentPrice() {
        Message message = new Message();
        car_rent_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_car_rent_price.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_car_rent_price[i]);
            car_rent_data.add(dataMap);
        }
        message.what = 1;
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Announced with what 0, unlike car rent's 1. This is the same code getHouseBuyPrice uses.
     */
    public void getCarBuyPrice() {
        Message message = new Message();
        car_buy_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_car_buy_price.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_car_buy_price[i]);
            car_buy_data.add(dataMap);
        }
        message.what = 0;
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Seven entries, announced with what 1, the same code as getCarRentPrice.
     */
    public void getHouseRentPrice() {
        Message message = new Message();
        house_rent_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_house_rent_price.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_house_rent_price[i]);
            house_rent_data.add(dataMap);
        }
        message.what = 1;
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Seven entries, announced with what 0.
     */
    public void getHouseBuyPrice() {
        Message message = new Message();
        house_buy_data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < str_house_buy_price.length; i++) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("name", str_house_buy_price[i]);
            house_buy_data.add(dataMap);
        }
        message.what = 0;
        ifViewUpdate.setViewDataChange(message);
    }

}
