/*
 * Fills a search-result list with one row per user map, showing nickname, signature, avatar and an
 * age badge whose view depends on sex. Tapping the avatar opens that user's personal page. When
 * the owner clears isHaveData, every row becomes a placeholder whose image and text come from
 * isSuccessData. The owner fills the public data list directly, and getView reads it on each bind.
 */
package com.us150804.youlife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.presenters.SearchFriendResultPresenters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchFriendResultAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public List<Map<String, Object>> data;
	Context mcontext;
	private SearchFriendResultPresenters p;
	/**
	 * Set by the owner. False draws the dynamic_nodata placeholder instead of user rows.
	 */
	public boolean isHaveData = true;
	/**
	 * Read only on the placeholder path: true shows the no-records text, false the load-failure
	 * text.
	 */
	public boolean isSuccessData = true;

	public SearchFriendResultAdapter(Context context,SearchFriendResultPresenters pp) {
		this.inflater = LayoutInflater.from(context);
		data = new ArrayList<Map<String, Object>>();
		mcontext = context;
		p = pp;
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

	@SuppressLint("NewApi") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (position < 0 || data.size() <= 0 || position > data.size())
			return null;
		if(isHaveData){//有数据
		ViewHolder holder = null;
		// Holders are stored under a key built from the layout id plus the position, so a recycled
		// view is reused only when it was last built for this same position. Otherwise it is
		// inflated again.
		if (convertView == null || convertView.getTag(position+R.id.error_repair_activity) == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.friend_item, null);
			holder.TxtMan = (TextView) convertView.findViewById(R.id.TxtMan);
			holder.TxtWoman = (TextView) convertView
					.findViewById(R.id.TxtWoman);
			holder.TxtSignature = (TextView) convertView
					.findViewById(R.id.TxtSignature);
			holder.TxtTime = (TextView) convertView.findViewById(R.id.TxtTime);
			holder.TxtName = (TextView) convertView.findViewById(R.id.TxtName);
			holder.txtfollow = (TextView) convertView
					.findViewById(R.id.txtfollow);
			holder.txtblacker = (TextView) convertView
					.findViewById(R.id.txtblacker);
			holder.ImgFace = (CircleImageView) convertView
					.findViewById(R.id.ImgFace);
			holder.view_line = convertView.findViewById(R.id.view_line);
			convertView.setTag(R.id.error_repair_activity+position, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.id.error_repair_activity+position);
		}
		final Map<String, Object> map = data.get(position);
		// signature, nickname, userpic, sex and age are read with toString, so a map lacking any
		// of them throws during the bind.
		holder.TxtSignature.setText(map.get("signature").toString());
		holder.TxtName.setText(map.get("nickname").toString());
		ImageLoader.getInstance().displayImage(map.get("userpic").toString(),
				holder.ImgFace, ImageUtil.INSTANCE.getDefOptions());
		// A new listener is set on every bind so that it captures this position's map. Without
		// this, a reused view would open the user it showed before.
		holder.ImgFace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(mcontext,PersonalPageActivity.class);
				in.putExtra("userid", map.get("id").toString());
				mcontext.startActivity(in);
			}

		});
		// A sex of "1" puts the age in TxtMan and hides TxtWoman. Any other value, including "0"
		// or "2", does the reverse.
		if (map.get("sex").toString().equals("1")) {
			holder.TxtMan.setVisibility(View.VISIBLE);
			holder.TxtWoman.setVisibility(View.GONE);
			holder.TxtMan.setText(map.get("age").toString());
		} else {
			holder.TxtMan.setVisibility(View.GONE);
			holder.TxtWoman.setVisibility(View.VISIBLE);
			holder.TxtWoman.setText(map.get("age").toString());
		}
		// Only the last row hides its divider, and the other rows restore it because views are
		// recycled.
		if(data.size() - 1 == position){
			holder.view_line.setVisibility(View.GONE);
		} else {
			holder.view_line.setVisibility(View.VISIBLE);
		}
		// The time field is hidden on every result row.
		holder.TxtTime.setVisibility(View.GONE);
	}else{//无数据
		TmpHolder holder = null;
		// The placeholder holder lives under its own key, so a view built for a user row is
		// inflated over rather than cast to TmpHolder.
		if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
			holder = new TmpHolder();
			convertView = inflater.inflate(R.layout.dynamic_nodata, null);
			holder.imgdata = (ImageView) convertView.findViewById(R.id.imgdata);
			holder.txtdata = (TextView) convertView.findViewById(R.id.txtdata);
			convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder);
		}else{
			holder = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
		}
		if(isSuccessData){
			holder.imgdata.setBackgroundResource(R.drawable.nodata_new);
			holder.txtdata.setText("暂无搜索记录");
		}else{
			holder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
			holder.txtdata.setText("获取搜索列表失败，请刷新");
		}
	}
		return convertView;
	}

	public class ViewHolder {
		private TextView TxtMan;
		private TextView TxtWoman;
		private TextView TxtSignature;
		private TextView TxtTime;
		private TextView TxtName;
		private TextView txtfollow;
		private TextView txtblacker;
		private CircleImageView ImgFace;
		private View view_line;
	}
	public class TmpHolder {
		private ImageView imgdata;
		private TextView txtdata;
	}
}
