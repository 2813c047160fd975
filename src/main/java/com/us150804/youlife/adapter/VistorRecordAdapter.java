/*
 * Shows a visitor record list in one of two modes chosen by isHaveData: rows with avatar, nickname
 * and access time from each data map, or a placeholder reporting no records or a load failure
 * depending on isSuccessData. The two layouts are told apart by a tag stored under the
 * R.drawable.ic_glcl_icon_car_n key, which only placeholder views carry, so getView re-inflates
 * whenever a recycled view belongs to the other mode.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VistorRecordAdapter extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mInfalte;
	public List<HashMap<String, String>> data = null;
	/**
	 * Selects the row layout: true draws visitor rows, false draws the placeholder.
	 */
	public boolean isHaveData = true;
	public boolean isSuccessData = true;

	public VistorRecordAdapter(Context cx) {
		data = new ArrayList<HashMap<String, String>>();
		mContext = cx;
		mInfalte = LayoutInflater.from(mContext);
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
		if (data == null)
			return null;
		// Empty data yields null here and getCount is zero, so the placeholder is drawn only while
		// data holds at least one entry.
		if (position < 0 || data.size() <= 0 || position > data.size())
			return null;
		if (isHaveData) {
			ViewHolder holder = null;
			// Placeholder views carry the keyed TmpHolder tag, so they are replaced by a fresh
			// visitor row instead of being reused.
			if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null) {
				convertView = mInfalte.inflate(R.layout.activity_vistorrecord_item, null);
			}
			// getHolder keeps the ViewHolder under the view's plain tag, apart from the keyed
			// placeholder tag, so each inflated row looks up its views once.
			holder = getHolder(convertView);
			HashMap<String, String> map = data.get(position);

			try {
				// If displayImage throws, the avatar falls back to R.drawable.logo and the error
				// is printed.
				String imgUrl = map.get("picurl");
				ImageLoader.getInstance().displayImage(imgUrl, holder.cImageView,
						ImageUtil.INSTANCE.getTxOptions());
			} catch (Exception e) {
				holder.cImageView.setImageResource(R.drawable.logo);
				e.printStackTrace();
			}

			String nickname = map.get("nickname");
			holder.nickname.setText(nickname);
			String vistor_time = map.get("accesstime");
			holder.vistor_time.setText(vistor_time);

		} else {
			TmpHolder holder = null;
			// Only a view already carrying a TmpHolder is reused; no view or a visitor row gets
			// the placeholder layout inflated.
			if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
				holder = new TmpHolder();
				convertView = mInfalte.inflate(R.layout.dynamic_nodata, null);
				holder.imgdata = (ImageView) convertView.findViewById(R.id.imgdata);
				holder.txtdata = (TextView) convertView.findViewById(R.id.txtdata);
				convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder);
			} else {
				holder = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
			}
			// true shows the no-records image and text, false the load-failure ones.
			if (isSuccessData) {
				holder.imgdata.setBackgroundResource(R.drawable.nodata_new);
				holder.txtdata.setText("暂无访客记录");
			} else {
				holder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
				holder.txtdata.setText("获取访客数据失败");
			}
		}
		return convertView;
	}

	public class ViewHolder {
		public CircleImageView cImageView;
		public TextView nickname;
		public TextView vistor_time;

		public ViewHolder(View view) {
			cImageView = (CircleImageView) view.findViewById(R.id.imgTx);
			nickname = (TextView) view.findViewById(R.id.nickname);
			vistor_time = (TextView) view.findViewById(R.id.vistor_time);
		}
	}

	
	public ViewHolder getHolder(View view) {
		ViewHolder holder = (ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ViewHolder(view);
			view.setTag(holder);
		}
		return holder;

	}

	public class TmpHolder {
		private ImageView imgdata;
		private TextView txtdata;
	}
}
