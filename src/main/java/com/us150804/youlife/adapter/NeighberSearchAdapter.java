/*
 * Shows up to five saved neighbour-search history entries, each with its text and a delete
 * control. Tapping delete removes the entry from the DBHelper_Neigh store. It then casts the
 * context to NeighSearchActivity and asks it to drop that position, so the adapter must be created
 * with that activity. The list itself is swapped through setData.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.base.DBHelper_Neigh;
import com.us150804.youlife.index.mvp.model.entity.HistorySearch;
import com.us150804.youlife.newNeighbor.NeighSearchActivity;

import java.util.ArrayList;
import java.util.List;

public   class NeighberSearchAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List<HistorySearch> data;
    Context context;
    public DBHelper_Neigh dBHelper_Neigh;
    public NeighberSearchAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.data=new ArrayList<HistorySearch>();
        this.context=context;
        this.dBHelper_Neigh=DBHelper_Neigh.getInstance(context);
    }

    /**
     * Replaces the list by reference without refreshing the view, so a redraw needs
     * notifyDataSetChanged from the caller.
     */
    public void setData(List<HistorySearch> list){
        this.data=list;
    }
    @Override
    public int getCount() {
        // Caps the row count at five, so entries past index 4 are never shown; eight entries give
        // 5.
        if(data.size()>5){
            return 5;
        }
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position < 0) {
            return null;
        }
        if (data.size() <= 0) {
            return null;
        }

        else  if (position <= data.size()) {
            ViewHolder_normal holder;
            // The holder key includes the position, so a view recycled from a different position
            // is re-inflated rather than reused.
            if (convertView == null || convertView .getTag(position + R.id.item_Focus_Neighber_Btn_Pic) == null) {
                holder = new ViewHolder_normal();
                convertView = inflater.inflate(R.layout.neithber_search_item, null);
                holder.delImg_ll=(LinearLayout)convertView.findViewById(R.id.delImg_ll);
                holder.hisContent=(TextView)convertView.findViewById(R.id.hisContent);
                convertView.setTag(position + R.id.item_Focus_Neighber_Btn_Pic, holder);
            } else {
                holder = (ViewHolder_normal) convertView .getTag(position + R.id.item_Focus_Neighber_Btn_Pic);
            }
            final  HistorySearch search=data.get(position);
            // Rebound on every call so it captures this row's entry and position; the database
            // delete runs first, then the activity removes the row at that position.
            holder.delImg_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                                dBHelper_Neigh.delItem(search);
                                ((NeighSearchActivity)context).deleteItem(position);
                }
            });
                    // The shown text is the entry's user key.
                    holder.hisContent.setText(search.getUserkey());
            return convertView;
        }
        return null;
    }

    public class ViewHolder_normal{
        private TextView hisContent;
        private LinearLayout delImg_ll;

    }
}
