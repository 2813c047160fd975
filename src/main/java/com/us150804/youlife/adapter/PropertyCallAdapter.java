/*
 * Binds each property-contact row, a map of strings, into listview_item_propertycall by copying
 * its Propertyname, Name and Telephone values into three text views. BaseQuickAdapter does the
 * inflation and view reuse.
 */
package com.us150804.youlife.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.HashMap;

public class PropertyCallAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
    public PropertyCallAdapter() {
        super(R.layout.listview_item_propertycall);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {

        helper.setText(R.id.txt_property, item.get("Propertyname"));
        helper.setText(R.id.txt_name, item.get("Name"));
        helper.setText(R.id.txt_phone,item.get("Telephone"));
    }
}
