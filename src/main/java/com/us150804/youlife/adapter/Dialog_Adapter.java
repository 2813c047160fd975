/*
 * Shows a list of maps as centred text rows, reading each map's value under nameKey, and draws in
 * red the row whose text equals the stored selection. getString stores that selection; the list
 * must be refreshed afterwards for the colours to change. Rows are TextViews built in code and are
 * reused whenever the recycled view is one.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of a choice dialog (addresses or facility types): each map's "name".
 */
public class Dialog_Adapter extends BaseAdapter {
    private Context context;
    public List<Map<String, Object>> dialog_data = new ArrayList<>();
    /**
     * The text the field shows now; the row with that "name" is drawn selected.
     */
    private String selected = "";
    /**
     * The map key whose value a row shows.
     */
    private final String nameKey;

    public Dialog_Adapter(Context context) {
        // Defaults to the key "name"; subclasses pass a different key through the protected
        // constructor.
        this(context, "name");
    }

    protected Dialog_Adapter(Context context, String nameKey) {
        this.context = context;
        this.nameKey = nameKey;
    }

    public void getString(String selected) {
        // Null is stored as "", so equals in getView never gets null; with "" selected, a row with
        // a missing value also shows "" and is drawn red.
        this.selected = selected == null ? "" : selected;
    }

    @Override
    public int getCount() {
        return dialog_data.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog_data.get(position);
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
            // A list child needs AbsListView.LayoutParams; each row is full width and 45dp high.
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(45)));
            row.setGravity(Gravity.CENTER);
        }
        Object name = dialog_data.get(position).get(nameKey);
        String text = name == null ? "" : name.toString();
        row.setText(text);
        // The match is exact and case-sensitive: with "Room 1" selected, only rows whose text is
        // exactly "Room 1" turn red.
        row.setTextColor(context.getResources().getColor(text.equals(selected) ? R.color.red_deep : R.color.black));
        return row;
    }
}
