/*
 * Shows each map in the public `data` list as one row with its "name" and "address" text. Every
 * row has the same single view type. `getView` inflates a row or reuses a recycled one whose
 * holder is cached under a tag key that includes the position, then fills both text views.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeCommAdapter extends BaseAdapter {
    private Context context;  
	/**
	 * 数据集合*/
	public List<HashMap<String, Object>> data;
	private LayoutInflater inflater; // 视图容器
	
	public MeCommAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		data = new ArrayList<HashMap<String,Object>>();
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
	public int getItemViewType(int position) {
		// Always 0, which fits the single view type that `BaseAdapter` reports by default.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  ViewHolder0 mViewHolder0 = null;
		// A negative position or an empty list returns a null view.
		if (position < 0 || data.size() <= 0 || position > data.size()) {
			return null;
		}
		    //区分View对象的类型
		    int type = getItemViewType(position);
		    Map<String, Object> map = data.get(position);
		    // ViewHolder 以 (基准id + position) 为 key 存在 tag 中
		    if (type == 0) {
		    	// The key includes the position, so a view recycled from another row has no holder
		    	// under this key and a fresh view is inflated.
		    	if (convertView == null || convertView.getTag(2131231452 + position) == null) {
					mViewHolder0 = new ViewHolder0();  
		            convertView = inflater.inflate(R.layout.listview_item_my_comm, null);
		            mViewHolder0.Comm_OwnerApprove_Txt_Name = (TextView) convertView.findViewById(R.id.Comm_OwnerApprove_Txt_Name);
		            mViewHolder0.Comm_OwnerApprove_Txt_Address = (TextView) convertView.findViewById(R.id.Comm_OwnerApprove_Txt_Address);
		            convertView.setTag(2131231452 + position, mViewHolder0);
		        } else {  
		        	mViewHolder0 = (ViewHolder0) convertView.getTag(2131231452 + position);
		        } 
		    }
		    	if (type == 0) {
		    		mViewHolder0.Comm_OwnerApprove_Txt_Name.setText(map.get("name").toString());
		    		mViewHolder0.Comm_OwnerApprove_Txt_Address.setText(map.get("address").toString());
		        } 
		return convertView;
	}

	public class ViewHolder0 {  
		private TextView Comm_OwnerApprove_Txt_Name;
		private TextView Comm_OwnerApprove_Txt_Address;
    }
}
