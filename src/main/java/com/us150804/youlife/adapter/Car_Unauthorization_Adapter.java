/*
 * Shows a list of parking spaces, each row a map of string keys, with a title and an action label
 * styled by the row's type. Each bind attaches a RentOnClickListener. For type 0 that listener
 * calls back into rentCarSpace, which opens a bottom sheet of sharing options. The chosen option
 * either navigates to another screen or starts CarSpaceApi.isOpenSharing with the injected
 * tViewUpdate. Before that request it stores the row with setCurrentData, so getCurrentData can
 * later report which space the request was for.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.mine_old.Me_Car_GivePowerActivity;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Car_Unauthorization_Adapter extends BaseAdapter {
	private Context context;
	/**
	 * Passed through unchanged to CarSpaceApi.isOpenSharing. This adapter never reads or calls it
	 * itself.
	 */
	private final TViewUpdate tViewUpdate;

	/**
	 * Rows read by getView, rentCarSpace and RentOnClickListener. Callers fill this public list
	 * directly, and nothing in this adapter calls notifyDataSetChanged.
	 */
	public List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	private LayoutInflater inflater;
	/**
	 * Row last chosen for off-peak sharing. It is written only by setCurrentData and read only
	 * through getCurrentData.
	 */
	private Map<String, Object> map;

	public Car_Unauthorization_Adapter(Context context, TViewUpdate tViewUpdate) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.tViewUpdate = tViewUpdate;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parentView) {

		// With a negative position or an empty list, no row is built and null is returned.
		if (position >= 0 && data.size() > 0) {

			unAuthorizationHolder holder;

			Map<String, Object> map = data.get(position);

			// The holder is stored under a key of the layout id plus the position. So a recycled
			// view is reused only when it was built for this same position; for any other position
			// a fresh row is inflated.
			if (view == null
					|| view.getTag(R.id.Room_Authorization_WeiShouQuan_Linear
							+ position) == null) {
				holder = new unAuthorizationHolder();
				view = inflater.inflate(R.layout.car_unauthorization, null);
				holder.Room_Authorization_WeiShouQuan_Txt_Name = (TextView) view
						.findViewById(R.id.Room_Authorization_WeiShouQuan_Txt_Name);
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo = (TextView) view
						.findViewById(R.id.Room_Authorization_WeiShouQuan_Txt_CarInfo);
				holder.Room_Authorization_WeiShouQuan_Linear = (LinearLayout) view
						.findViewById(R.id.Room_Authorization_WeiShouQuan_Linear);
				holder.Room_Authorization_WeiShouQuan_Img_Line = (ImageView) view
						.findViewById(R.id.Room_Authorization_WeiShouQuan_Img_Line);
				view.setTag(R.id.Room_Authorization_WeiShouQuan_Linear
						+ position, holder);
			} else {
				holder = (unAuthorizationHolder) view
						.getTag(R.id.Room_Authorization_WeiShouQuan_Linear
								+ position);
			}
			try {
				// The title is the community name, three spaces, then the space name. A missing
				// key prints as the text null, because string concatenation does not throw.
				String name = map.get("communityname") + "   "
						+ map.get("name");
				holder.Room_Authorization_WeiShouQuan_Txt_Name.setText(name);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The divider is hidden on the last row only, e.g. row 4 of 5 rows.
			if (position == data.size() - 1) {
				holder.Room_Authorization_WeiShouQuan_Img_Line
						.setVisibility(View.GONE);
			} else {
				holder.Room_Authorization_WeiShouQuan_Img_Line
						.setVisibility(View.VISIBLE);
			}
			// type:0共享,1查看共享,3查看出租
			int type = -1;
			try {
				type = Integer.parseInt(map.get("type").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Type 0 gets a drawable background, white text and 15dp by 2dp padding. Types 1 and 3
			// get a white background, blue text and zero padding.
			if (type == 0) {
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setText("\u5171\u4eab");
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setBackgroundResource(R.drawable.red_chuzu);
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setTextColor(Color.parseColor("#ffffff"));
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo.setPadding(
						SystemUtil.dp2px(context, 15),
						SystemUtil.dp2px(context, 2),
						SystemUtil.dp2px(context, 15),
						SystemUtil.dp2px(context, 2));
			} else if (type == 1) {
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setText("\u67e5\u770b\u5171\u4eab");
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setTextColor(Color.parseColor("#2D82E3"));
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo.setPadding(0,
						0, 0, 0);
			} else if (type == 3) {
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setText("\u67e5\u770b\u51fa\u79df");
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo
						.setTextColor(Color.parseColor("#2D82E3"));
				holder.Room_Authorization_WeiShouQuan_Txt_CarInfo.setPadding(0,
						0, 0, 0);
			}

			// Each bind creates a new listener that captures this row's map and its parsed type.
			holder.Room_Authorization_WeiShouQuan_Linear
					.setOnClickListener(new RentOnClickListener(this, map, type));

			return view;
		}

		return null;
	}

	/**
	 * Lists the given items followed by a cancel entry. The choice is matched by label text rather
	 * than by index, so only the three labels below act. Cancel or any other label just dismisses
	 * the sheet. An isnew of 0 marks old data: off-peak sharing is refused with a toast, and share
	 * authorization opens Me_Car_GivePowerActivity instead of a route.
	 */
	final void rentCarSpace(Map<String, Object> map, int isnew, String... items) {
		final int index = items.length;
		final QMUIBottomSheetDialog.BottomListSheetBuilder builder = new QMUIBottomSheetDialog.BottomListSheetBuilder(
				context);
		for (int i = 0; i < index; i++) {
			builder.addItem(items[i]);
		}
		builder.addItem("取消");
		builder.setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
			@Override
			public void onClick(QMUIBottomSheetDialog qmuiBottomSheetDialog,
					View view, int i, String s) {

				switch (s) {
				case "错峰共享":
					if (isnew == 0) { // 老数据
						qmuiBottomSheetDialog.dismiss();
						ToastUtils.showShort("此车位不支持此功能");
						return;
					}
					// The row is stored before the request starts, so getCurrentData names the
					// space that isOpenSharing was asked about.
					setCurrentData(map);
					CarSpaceApi.INSTANCE
							.isOpenSharing(tViewUpdate, String.valueOf(map.get("id")));
					break;

				case "长期共享":
					EventStatistics.INSTANCE.onEvent(Car_Unauthorization_Adapter.this.context,
							"mine-place-longshare");
					// Each toString call throws NullPointerException if its key is absent. Only
					// id, read through String.valueOf, tolerates a missing value.
					ARouter.getInstance()
							.build("/rentcarport/rentcarportactivity")
							.withString("id", String.valueOf(map.get("id")))
							.withString("name", map.get("name").toString())
							.withString("parkinglotid", map.get("parkinglotid").toString())
							.withString("communityId", map.get("communityid").toString())
							.withString("communityName", map.get("communityname").toString())
							.withString("communityLocation", map.get("communitylocation").toString())
							.withString("parkinglotName", map.get("parkinglotname").toString())
							.withString("locLongtitude", map.get("longitude").toString())
							.withString("locLatitude", map.get("latitude").toString())
							.withString("cityid",map.get("cityid").toString())
							.withString("cityname",map.get("cityname").toString())
							.withString("countyid", map.get("countyid").toString())
							.withString("countyname", map.get("countyname").toString())
							.withInt("isnew",isnew)
							.navigation();
					break;

				case "共享授权":
					EventStatistics.INSTANCE.onEvent(Car_Unauthorization_Adapter.this.context,
							"mine-place-share");
					// The state stays 0 when it is missing or cannot be parsed, which lets the
					// flow continue. Any positive value means a car is in the space, and the flow
					// stops with a toast.
					int state = 0;
					try {
						state = Integer.parseInt(String.valueOf(map.get("state")));
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (state > 0) {
						qmuiBottomSheetDialog.dismiss();
						ToastUtils.showShort("该车位已有车辆驶入,不可出租");
						return;
					}
					if (isnew == 0) {// 老数据

						Intent intent = new Intent(context,
								Me_Car_GivePowerActivity.class);
						intent.putExtra("name",
								map.get("communityname").toString()
										+ "   " + map.get("name"));
						intent.putExtra("id", map.get("id").toString());
						context.startActivity(intent);
					} else {
						LogUtils.i("map.get(\"id\").toString()", map.get("id").toString());
						ARouter.getInstance()
								.build("/pacarspacemanage/postLongtermSharing")
								.withString("address", map.get("name").toString())
								.withString("parkingSpaceId", map.get("id").toString())
								.navigation();
					}
					break;
				}
				// Reached after every handled case, and after cancel or an unmatched label. The
				// early returns above dismiss the sheet themselves.
				qmuiBottomSheetDialog.dismiss();
			}
		}).build().show();
	}

	private void setCurrentData(Map<String, Object> map) {
		this.map = map;
	}

	public Map<String, Object> getCurrentData() {
		return this.map;
	}

	/**
	 * Caches the four row views found after inflation, so a reused row skips findViewById.
	 */
	class unAuthorizationHolder {
		TextView Room_Authorization_WeiShouQuan_Txt_Name;
		TextView Room_Authorization_WeiShouQuan_Txt_CarInfo;
		LinearLayout Room_Authorization_WeiShouQuan_Linear;
		ImageView Room_Authorization_WeiShouQuan_Img_Line;
	}
}
