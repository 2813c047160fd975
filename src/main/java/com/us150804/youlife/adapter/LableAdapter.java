/*
 * Turns a list of Label objects into text cells, one per label showing its trimmed name. setData
 * swaps in the caller's list without notifying the view, and a null list gives zero cells. Cells
 * are TextViews built in code: wrap width, 30dp high, 10dp side padding and grey text, reused
 * whenever the recycled view is a TextView.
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
import com.us150804.youlife.index.mvp.model.entity.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * The neighbour tab's label strip: one cell a label, showing its name.
 */
public class LableAdapter extends BaseAdapter {
    private Context context;
    private List<Label> labels = new ArrayList<>();

    public LableAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Label> labels) {
        // The caller's list is kept as it is, so refresh the view after calling this.
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels == null ? 0 : labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label;
        if (convertView instanceof TextView) {
            label = (TextView) convertView;
        } else {
            label = new TextView(context);
            label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(30)));
            label.setGravity(Gravity.CENTER);
            int pad = ConvertUtils.dp2px(10);
            label.setPadding(pad, 0, pad, 0);
            // The colour is set only when a cell is created; getView never changes it, so reused
            // cells keep it.
            label.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        String name = labels.get(position).getName();
        // Example: the name "  Pets " shows "Pets"; a null name leaves the cell empty.
        label.setText(name == null ? "" : name.trim());
        return label;
    }
}
