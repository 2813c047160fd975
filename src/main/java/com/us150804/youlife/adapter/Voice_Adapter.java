/*
 * Lists the notification sounds to choose from and marks the chosen one. The constructor collects
 * the row titles once and seeds map with the starting position. getView builds each row in code
 * and checks its radio button from map. map is public, so the selection can be changed from
 * outside; it is read again on every bind.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notification sounds to choose from: row 0 "默认", then the titles of the device's
 * notification ringtones. map marks the chosen row (its radio button is checked).
 */
public class Voice_Adapter extends BaseAdapter {
    private Context context;
    private List<String> names = new ArrayList<>();
    public Map<Integer, Boolean> map = new HashMap<>();

    public Voice_Adapter(Context context, int pos) {
        this.context = context;
        names.add("默认");
        // Any failure while querying the ringtones is printed and ignored, leaving only the
        // default row; a null cursor likewise adds nothing.
        try {
            RingtoneManager rm = new RingtoneManager(context);
            rm.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = rm.getCursor();
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pos is stored as given, with no range check. For example, pos 0 checks the default row,
        // and a pos past the last row checks nothing.
        map.put(pos, true);
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
            int pad = ConvertUtils.dp2px(15);
            row.setPadding(pad, 0, pad, 0);
            TextView name = new TextView(context);
            name.setId(android.R.id.text1);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            RadioButton iv = new RadioButton(context);
            iv.setId(android.R.id.checkbox);
            // The radio button takes neither clicks nor focus, so taps reach the list row itself
            // and only map decides whether it is checked.
            iv.setClickable(false);
            iv.setFocusable(false);
            row.addView(iv);
            convertView = row;
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(names.get(position));
        // A row with no map entry, or with false, shows unchecked; several true entries would
        // check several rows.
        Boolean checked = map.get(position);
        new ViewHolder(convertView).iv.setChecked(checked != null && checked);
        return convertView;
    }

    /**
     * Not kept as a tag: a new holder is made on every bind just to find the radio button by its
     * id.
     */
    public static class ViewHolder {
        public RadioButton iv;

        public ViewHolder(View view) {
            iv = (RadioButton) view.findViewById(android.R.id.checkbox);
        }
    }
}
