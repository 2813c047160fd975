/*
 * Shows records of any type as one text line each. Every record is turned into a JSON tree with
 * Gson, and its top-level plain values are joined in the order Gson emits them. Rows are bare
 * TextViews built in code and reused when the list hands one back.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The user's winning records: one row a record, its fields as the server sent them.
 */
public class WinningRecordAdapter extends BaseAdapter {
    private Context context;
    private List<?> list;
    private Gson gson = new Gson();

    public WinningRecordAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must not be null. The caller's own list is kept, so later changes to it show after
        // a refresh.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row;
        if (convertView instanceof TextView) {
            row = (TextView) convertView;
        } else {
            row = new TextView(context);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            int pad = ConvertUtils.dp2px(15);
            row.setPadding(pad, pad, pad, pad);
        }
        StringBuilder text = new StringBuilder();
        // Nested objects and arrays are skipped. A record that does not serialize to an object,
        // such as a plain string, gives an empty row. For example, fields name "A", count 2 and a
        // list become "A  2".
        JsonElement record = gson.toJsonTree(list.get(position));
        if (record.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : ((JsonObject) record).entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    // Two spaces go between values, but none before the first.
                    if (text.length() > 0) {
                        text.append("  ");
                    }
                    text.append(field.getValue().getAsString());
                }
            }
        }
        row.setText(text);
        return row;
    }
}
