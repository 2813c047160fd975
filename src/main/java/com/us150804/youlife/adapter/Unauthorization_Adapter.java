/*
 * Lists unauthorized rooms or cars, one row per map in data, showing community and name with a
 * divider below every row except the last. Each bound row gets a new GivePowerListener holding
 * that row's map and holder, so a tap opens the give-power screen for that entry. The car flag
 * from the constructor only changes how the displayed name is joined.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Unauthorization_Adapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;
	private boolean isCar = false;
	/**
	 * Overwritten on every bind with the latest row's values, so they hold no per-row state.
	 */
	private String comm_name = "", id = "";
	/**
	 * Each map must supply "communityname", "name" and "id"; a missing key makes toString throw
	 * NullPointerException in getView.
	 */
	public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

	public Unauthorization_Adapter(Context context, boolean car) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		isCar = car;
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
		if(position<0)return null;
		if(data.size()<=0)return null;
		unAuthorizationHolder holder = null;
		Map<String, Object> map = data.get(position);
		// The holder tag key is the name id plus the position, so a recycled view is reused only
		// if it was last bound at this same position; otherwise a new row is inflated.
		if (convertView == null || convertView.getTag(R.id.Room_Authorization_WeiShouQuan_Txt_Name+position) == null) {
			holder = new unAuthorizationHolder();
			convertView = inflater.inflate(R.layout.room_authorization_unauthorization, null);
			holder.Room_Authorization_WeiShouQuan_Txt_Name = (TextView) convertView.findViewById(R.id.Room_Authorization_WeiShouQuan_Txt_Name);
			holder.Room_Authorization_WeiShouQuan_Txt_CarInfo = (TextView) convertView.findViewById(R.id.Room_Authorization_WeiShouQuan_Txt_CarInfo);
			holder.Room_Authorization_WeiShouQuan_Linear = (LinearLayout) convertView.findViewById(R.id.Room_Authorization_WeiShouQuan_Linear);
			holder.Room_Authorization_WeiShouQuan_Img_Line = (ImageView) convertView.findViewById(R.id.Room_Authorization_WeiShouQuan_Img_Line);
			convertView.setTag(R.id.Room_Authorization_WeiShouQuan_Txt_Name+position, holder);
		} else {
			holder = (unAuthorizationHolder) convertView.getTag(R.id.Room_Authorization_WeiShouQuan_Txt_Name+position);
		}

		if (isCar) {
			// Car rows join the two parts with five spaces, e.g. "A" and "B" give "A     B"; other
			// rows give "AB".
			comm_name = map.get("communityname").toString() + "     " + map.get("name").toString();
			id = map.get("id").toString();
		} else {
			comm_name = map.get("communityname").toString() + map.get("name").toString();
			id = map.get("id").toString();
		}
		holder.Room_Authorization_WeiShouQuan_Txt_Name.setText(comm_name);
		// The final row hides its divider so no line trails below the list.
		if (position == data.size() - 1) {
			holder.Room_Authorization_WeiShouQuan_Img_Line.setVisibility(View.GONE);
		} else {
			holder.Room_Authorization_WeiShouQuan_Img_Line.setVisibility(View.VISIBLE);
		}

		// A new listener on each bind replaces the old one, so a tap always uses this binding's
		// map.
		holder.Room_Authorization_WeiShouQuan_Linear.setOnClickListener(new GivePowerListener(this,map,holder));
		return convertView;
	}

	class unAuthorizationHolder {
		LinearLayout Room_Authorization_WeiShouQuan_Linear;
		TextView Room_Authorization_WeiShouQuan_Txt_Name;
		TextView Room_Authorization_WeiShouQuan_Txt_CarInfo;
		ImageView Room_Authorization_WeiShouQuan_Img_Line;
	}

}
