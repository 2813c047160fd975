/*
 * Builds search-result rows in one of three forms chosen by two public flags. Normal rows show
 * each map's "name" and "address". The "no community found" notice appears when isHaveData is
 * false and isSuccessData is true, and a bare load-failure row appears when both are false.
 * Callers fill the public data list and set the flags before the list draws. Each form keeps its
 * holder under its own tag key, so a recycled view is reused only when it already carries the
 * needed form's holder. Any row is drawn only while data has at least one entry.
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
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommSelectSearchTumbrelAdapter extends BaseAdapter {

	/**
	 * True selects normal rows; false selects the no-data or failure row, depending on
	 * isSuccessData.
	 */
	public boolean isHaveData = true;
	/**
	 * This flag is only read when isHaveData is false.
	 */
	public boolean isSuccessData = true;

	private LayoutInflater inflater;
	private Context context;

	private TViewUpdate ifViewUpdate;

	/**
	 * In normal mode each map needs "name" and "address" keys, because toString is called on both
	 * values.
	 */
	public List<HashMap<String, Object>> data;

	public CommSelectSearchTumbrelAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
		data = new ArrayList<HashMap<String, Object>>();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= 0 && data.size() > 0 && position <= data.size()) {

			// mData is fetched for every form, but only normal rows use it.
			Map<String, Object> mData = data.get(position);
			if (isHaveData) {

				ViewHolder_normal holderNormal = null;

				// holder is stored under a per-position resource-id tag key
				if ((convertView == null)
						|| (convertView.getTag(2131231452
								+ position) == null)) {
					// Normal holders are keyed by the constant plus the position, so a view tagged
					// for position 2 is rebuilt when it is offered for position 5.
					holderNormal = new ViewHolder_normal();

					convertView = inflater.inflate(
							R.layout.listview_item_commselectalready, null);
					holderNormal.Comm_Select_Img = (ImageView) convertView
							.findViewById(R.id.Comm_Select_Img);
					holderNormal.Comm_Select_LL_All = (LinearLayout) convertView
							.findViewById(R.id.Comm_Select_LL_All);
					holderNormal.Comm_Select_Img_Line = (ImageView) convertView
							.findViewById(R.id.Comm_Select_Img_Line);
					holderNormal.Comm_Select_Txt_Name = (TextView) convertView
							.findViewById(R.id.Comm_Select_Txt_Name);
					holderNormal.Comm_Select_Txt_Address = (TextView) convertView
							.findViewById(R.id.Comm_Select_Txt_Address);

					convertView.setTag(2131231452 + position,
							holderNormal);

				} else {
					holderNormal = (ViewHolder_normal) convertView
							.getTag(2131231452 + position);
				}

				// The divider is hidden only on the last row: with 4 entries, position 3 hides it
				// and positions 0 to 2 show it. Both branches set the visibility explicitly,
				// because a reused row keeps its earlier state.
				if (position == (data.size() - 1)) {
					holderNormal.Comm_Select_Img_Line.setVisibility(View.GONE);

				} else {
					holderNormal.Comm_Select_Img_Line
							.setVisibility(View.VISIBLE);

				}

				// 名字
				holderNormal.Comm_Select_Txt_Name.setText(mData.get("name")
						.toString());

				// 地址
				holderNormal.Comm_Select_Txt_Address.setText(mData
						.get("address").toString());

			} else {

				if (isSuccessData) {
					ViewHolder_nodata holderNodata = null;

					if (convertView == null
							|| convertView != null
							&& convertView
									.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
						// The no-data holder uses a single fixed key, a drawable resource id, so a
						// recycled no-data row is reused at any position.
						holderNodata = new ViewHolder_nodata();
						convertView = inflater.inflate(
								R.layout.message_list_item_nodata, null);

						holderNodata.NoData_Txt_1 = (TextView) convertView
								.findViewById(R.id.NoData_Txt_1);
						holderNodata.NoData_Txt_2 = (TextView) convertView
								.findViewById(R.id.NoData_Txt_2);
						holderNodata.NoData_Txt_Togo = (TextView) convertView
								.findViewById(R.id.NoData_Txt_Togo);
						convertView.setTag(R.drawable.ic_glcl_icon_car_n,
								holderNodata);

					} else {
						holderNodata = (ViewHolder_nodata) convertView
								.getTag(R.drawable.ic_glcl_icon_car_n);
					}

					// 没有搜到结果
					holderNodata.NoData_Txt_1.setText("没有搜到小区");
					// Only the first text line is shown; the other two views of the no-data layout
					// are hidden.
					holderNodata.NoData_Txt_2.setVisibility(View.GONE);
					holderNodata.NoData_Txt_Togo.setVisibility(View.GONE);

				} else {

					ViewHolder_loadfail holderFail = null;

					if (convertView == null
							|| convertView != null
							&& convertView.getTag(R.drawable.ic_error) == null) {

						// The failure holder has no fields and nothing is set on it, so the layout
						// shows exactly as inflated.
						holderFail = new ViewHolder_loadfail();
						convertView = inflater.inflate(
								R.layout.listview_item_loadfail, null);
						// The failure form's own fixed key keeps its rows apart from the no-data
						// and normal forms when views are recycled.
						convertView.setTag(R.drawable.ic_error, holderFail);

					} else {
						holderFail = (ViewHolder_loadfail) convertView
								.getTag(R.drawable.ic_error);

					}

				}

			}

			return convertView;
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the views of one normal row, looked up once when the row is inflated.
	 */
	public class ViewHolder_normal {
		private ImageView Comm_Select_Img;
		private ImageView Comm_Select_Img_Line;
		private TextView Comm_Select_Txt_Name;
		private TextView Comm_Select_Txt_Address;
		private LinearLayout Comm_Select_LL_All;

	}

	public class ViewHolder_loadfail {

	}

	/**
	 * Holds the three no-data text views. The first gets the notice text and the other two are
	 * hidden on every bind.
	 */
	public class ViewHolder_nodata {

		private TextView NoData_Txt_1;
		private TextView NoData_Txt_2;
		private TextView NoData_Txt_Togo;

	}

}
