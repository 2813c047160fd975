/*
 * Lists help questions by showing each entry's title value in a help_item row. The data list is
 * public and starts empty, so callers fill or replace it directly before the list is drawn.
 * getView binds one map per position and caches its holder on the row under a tag that depends on
 * the position.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpAdapter extends BaseAdapter {
    public List<Map<String, Object>> data ;

    private LayoutInflater inflater;
    private Context context;

    public HelpAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        data = new  ArrayList<Map<String, Object>>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null for a negative position or an empty list.
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        ViewHolder_normal holderNormal = null;
        Map<String, Object> Item = data.get(position);
        // A recycled row is reused only if it carries a holder tagged for this same position;
        // otherwise a fresh help_item row is inflated.
        if (convertView != null
                && convertView.getTag(R.id.tag_start + position) != null) {

            holderNormal = (ViewHolder_normal) convertView
                    .getTag(R.id.tag_start + position);

        } else {
            holderNormal = new ViewHolder_normal();

            convertView = inflater.inflate(R.layout.help_item, null);
            holderNormal.tv_question = (TextView) convertView.findViewById(R.id.tv_question);

            convertView.setTag(R.id.tag_start + position,
                    holderNormal);

        }
        // Falls back to an empty string when an entry has no title, because toString on the
        // missing value throws and the catch leaves cohma as "".
        String cohma = "";
        try {
            cohma = Item.get("title").toString();

        } catch (Exception e) {
            e.printStackTrace();

        }
        holderNormal.tv_question.setText(cohma);



        return convertView;
    }

    private class ViewHolder_normal {
        private TextView tv_question;
    }

}
