/*
 * Shows a list of correction records as rows with phone, card, aisle name, time and a review
 * state. When the owner clears isHaveData, each row is drawn as a placeholder instead, and
 * isSuccessData then picks between an empty-result layout and a load-failure layout. The two
 * placeholder kinds keep their holders under separate tag keys, so a recycled view is reused only
 * when it was built for the same kind.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecoverListAdapter extends BaseAdapter {

	public Context mContext;//上下文
	public LayoutInflater mInflate;
	public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	/**
	 * Set by the owner. False switches every row to a placeholder layout.
	 */
	public boolean isHaveData = true;
	/**
	 * Read only when isHaveData is false: true draws the empty-result layout, false the
	 * load-failure layout.
	 */
	public boolean isSuccessData = true;
	public RecoverListAdapter(Context context) {
		mContext = context;
		mInflate = LayoutInflater.from(mContext);
	}
	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public void setData(List<Map<String, Object>> datas) {
		data = datas;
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
		// The placeholder branch also sits behind this guard, so placeholder rows are drawn only
		// while data holds at least one entry.
		if (position < 0 || data.size() <= 0) return null;
		if(isHaveData) {//有数据
		Map<String, Object> map = data.get(position);
		ViewHolder holder = null;
		// A recycled view is inflated anew whenever it carries no tag under the key formed by the
		// position plus the layout id.
		if (convertView == null || convertView.getTag(position + R.id.error_repair_activity) == null) {
			holder = new ViewHolder();
			convertView = mInflate.inflate(R.layout.activity_recover_item, null);
			holder.phone_txt = (TextView) convertView.findViewById(R.id.phone_txt);
			holder.carNum = (TextView) convertView.findViewById(R.id.carNum);
			holder.doorWay = (TextView) convertView.findViewById(R.id.doorWay);
			holder.applyTime = (TextView) convertView.findViewById(R.id.applyTime);
			holder.appState = (TextView) convertView.findViewById(R.id.appState);
			convertView.setTag(position + R.id.error_repair_activity);
		}else{
			holder = (ViewHolder) convertView.getTag(position + R.id.error_repair_activity);
		}

		// Each field is read with toString, so a record missing phone, card, aislename or systime
		// throws here.
		holder.phone_txt.setText(map.get("phone").toString());
		holder.carNum.setText(map.get("card").toString());
		holder.doorWay.setText(map.get("aislename").toString());
		holder.applyTime.setText(map.get("systime").toString());
		// flag must be numeric text, or parseInt throws. A value of 0 gives the red pending text,
		// 1 gives the gray passed text with the pass icon, and any other value, such as 2, gives
		// the gray not-passed text.
		int state = Integer.parseInt(map.get("flag").toString());
		if (state ==  0) {
			holder.appState.setText("待审核");
			holder.appState.setTextColor(mContext.getResources().getColor(R.color.red_title));
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.parking_error_notpass);
			// setCompoundDrawables draws with the drawable's current bounds, so they are set to
			// its minimum size first. Without this step the icon would not appear.
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.appState.setCompoundDrawables(drawable, null, null, null);
		}else if(state ==  1){
			holder.appState.setText("通过");
			holder.appState.setTextColor(mContext.getResources().getColor(R.color.text_gray));
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.parking_error_pass);
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.appState.setCompoundDrawables(drawable, null, null, null);
		}else{
			holder.appState.setText("未通过");
			holder.appState.setTextColor(mContext.getResources().getColor(R.color.text_gray));
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.parking_error_notpass);
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.appState.setCompoundDrawables(drawable, null, null, null);
		}
	}else{//无数据
		if(isSuccessData){//加载数据成功
			ViewHolder_nodata holder = null;
			if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
				holder = new ViewHolder_nodata();
				convertView = mInflate.inflate(R.layout.message_list_item_nodata, null);
				holder.NoData_Txt_1 = (TextView)convertView.findViewById(R.id.NoData_Txt_1);
				holder.NoData_Txt_2 = (TextView)convertView.findViewById(R.id.NoData_Txt_2);
				holder.NoData_Txt_Togo = (TextView) convertView.findViewById(R.id.NoData_Txt_Togo);
				holder.NoData_Img = (ImageView) convertView.findViewById(R.id.NoData_Img);
				// Kept under its own key, so a view built for the load-failure layout is never
				// read back as this holder.
				convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder);
			}else{
				holder = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
			}
			// The no-data image and text are set on every bind, and the jump link is hidden.
			holder.NoData_Img.setImageResource(R.drawable.nopublish);
			holder.NoData_Txt_1.setText("暂无纠错记录");
			holder.NoData_Txt_2.setText("");
			holder.NoData_Txt_Togo.setVisibility(android.view.View.GONE);
		}else{//加载数据失败
			ViewHolder_loadfail holder = null;
			if (convertView == null || convertView.getTag(R.drawable.ic_error) == null) {
				holder = new ViewHolder_loadfail();
				convertView = mInflate.inflate(R.layout.listview_item_loadfail, null);
				convertView.setTag(R.drawable.ic_error, holder);
			}else{
				holder = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
			}
		}
	}
		return convertView;

	}

	public class ViewHolder {

		public TextView phone_txt;
		public TextView carNum;
		public TextView doorWay;
		public TextView applyTime;
		public TextView appState;
	}
	class ViewHolder_nodata{
		private TextView NoData_Txt_1,NoData_Txt_2,NoData_Txt_Togo;
		private ImageView NoData_Img;
	}
	class ViewHolder_loadfail{
	}
}
