/*
 * Shows the property contacts of a community in one of three row kinds, chosen by two public
 * flags. When isHaveData is true, each row shows Propertyname, Name and Telephone, and its call
 * icon gets a PropertyTumberCallListener for that row's number. When isHaveData is false,
 * isSuccessData picks either a no-property message row or a load-failure row. The data list and
 * both flags are public and are read on every getView call, so changes show once the list is
 * redrawn.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyTumber_Adapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * Only assigned in the constructor, so outside code that fills it works on this same list.
     */
    public List<HashMap<String, String>> data;
    Context context;
    public boolean isHaveData = true;
    /**
     * Read only when isHaveData is false: true shows the no-property row, and false shows the
     * load-failure row.
     */
    public boolean isSuccessData = true;
    public PropertyTumber_Adapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<HashMap<String, String>>();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder_normal holder_normal = null;
        ViewHolder_nodata holder_nodata = null;
        ViewHolder_loadfail holder_loadfail;
        // The placeholder rows are also inside this check, so even they appear only when data
        // holds at least one entry.
        if(position >= 0 && data.size() > 0 && position <= data.size()){
            final Map<String, String> map = data.get(position);
            if(isHaveData){
                // holder is stored under a per-position tag key
                if (convertView != null
                        && convertView.getTag(position + 2131231452) != null) {
                    // Reuse happens only when the recycled view was bound at this same position;
                    // any other view is replaced by a fresh inflation.
                    holder_normal = (ViewHolder_normal) convertView
                            .getTag(position + 2131231452);
                    view = convertView;
                } else {
                    holder_normal = new ViewHolder_normal();
                    view = inflater.inflate(R.layout.property_item, null);
                    holder_normal.Property_Item_Img_Call = (ImageView) view
                            .findViewById(R.id.Property_Item_Img_Call);
                    holder_normal.Property_Item_Img_Chat = (ImageView) view
                            .findViewById(R.id.Property_Item_Img_Chat);
                    holder_normal.txt_name = (TextView) view.findViewById(R.id.txt_name);
                    holder_normal.txt_phone = (TextView) view.findViewById(R.id.txt_phone);
                    holder_normal.txt_property = (TextView) view.findViewById(R.id.txt_property);
                    view.setTag(position + 2131231452, holder_normal);
                }
                holder_normal.txt_property.setText(map.get("Propertyname"));
                holder_normal.txt_name.setText(map.get("Name"));
                holder_normal.txt_phone.setText(map.get("Telephone"));
                // The number is captured on each bind, so the listener dials this row's contact
                // even after the view is reused.
                final String phone = map.get("Telephone");
                holder_normal.Property_Item_Img_Call.setOnClickListener(new PropertyTumberCallListener(this, phone));
            }else{
                if(isSuccessData){//请求成功，有没有物业
                    // Each row kind keeps its holder under its own tag key. A recycled view is
                    // reused only if it carries the key for the kind now being shown.
                    if(convertView != null && convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null){
                        holder_nodata = (ViewHolder_nodata)convertView.getTag(R.drawable.ic_glcl_icon_car_n);
                        view = convertView;
                    }else{
                        holder_nodata = new ViewHolder_nodata();
                        view = inflater.inflate(R.layout.message_list_item_nodata, null);
                        holder_nodata.NoData_Txt_1 = (TextView)view.findViewById(R.id.NoData_Txt_1);
                        holder_nodata.NoData_Txt_2 = (TextView)view.findViewById(R.id.NoData_Txt_2);
                        holder_nodata.NoData_Txt_Togo = (TextView)view.findViewById(R.id.NoData_Txt_Togo);
                        view.setTag(R.drawable.ic_glcl_icon_car_n, holder_nodata);
                    }
                    // The other two lines of the no-data layout are hidden, so only this message
                    // shows.
                    holder_nodata.NoData_Txt_1.setText("本社区没有相关联的物业");
                    holder_nodata.NoData_Txt_2.setVisibility(View.GONE);
                    holder_nodata.NoData_Txt_Togo.setVisibility(View.GONE);
                }else{//请求失败
                    if(convertView != null && convertView.getTag(R.drawable.ic_error) != null){
                        holder_loadfail = (ViewHolder_loadfail)convertView.getTag(R.drawable.ic_error);
                        view = convertView;
                    }else{
                        holder_loadfail = new ViewHolder_loadfail();
                        view = inflater.inflate(R.layout.listview_item_loadfail, null);
                        // The failure row needs no child lookups, so its empty holder only serves
                        // as the reuse marker under this tag.
                        view.setTag(R.drawable.ic_error, holder_loadfail);
                    }
                }
            }
        }
        return view;
    }

    public class ViewHolder_normal{
        private TextView txt_name,txt_phone,txt_property;
        private ImageView Property_Item_Img_Call,Property_Item_Img_Chat;
    }

    public class ViewHolder_nodata {
        private TextView NoData_Txt_1,NoData_Txt_2,NoData_Txt_Togo;
    }

    public class ViewHolder_loadfail {
        ;
    }
}
