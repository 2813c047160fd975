/*
 * Feeds a list of comment rows, each a map keyed by strings, into list item views. setDate swaps
 * in the row list, and getView reads the avatar URL, nickname, time, comment count and content
 * from the row's map. Each field is filled in its own try block, so a missing key leaves only that
 * field unset. Tapping the avatar hands the row's map to PinglunItemClickListener, which opens the
 * personal page for that row's userid.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PinglunAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	/**
	 * Starts empty, so getCount returns 0 before setDate is called. setDate keeps the caller's
	 * list reference and does not notify the adapter, so whoever changes the data must trigger the
	 * refresh.
	 */
	private List<Map<String, Object>> pinglun_data;
	Context context;

	public PinglunAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		pinglun_data  = new ArrayList<Map<String,Object>>();
	}
	/**
	 * 传过来评论数据集合
	 * @param pinglun_data
	 */
	public void setDate(List<Map<String, Object>> pinglun_data){
		this.pinglun_data = pinglun_data;
	}
	
	@Override
	public int getCount() {
		return pinglun_data.size();
	}

	@Override
	public Object getItem(int position) {
		return pinglun_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		Holder holder = null;
		if(position>=0&&pinglun_data.size()>0){
			final Map map = pinglun_data.get(position);
			// holder is stored under a per-position tag key
			if(convertView != null && convertView.getTag(position+2131231452)!=null){
				holder = (Holder) convertView.getTag(position+2131231452);
				view=convertView;
			}else{
				holder = new Holder();
				view = inflater.inflate(R.layout.pinglunadapter_item, null);
				holder.pinglun_head = (CircleImageView)view.findViewById(R.id.pinglun_head);
				holder.pinglun_name = (TextView)view.findViewById(R.id.pinglun_name);
				holder.pinglun_shijian = (TextView)view.findViewById(R.id.pinglun_shijian);
				holder.pinglun_num = (TextView)view.findViewById(R.id.pinglun_num);
				holder.pinglun_content = (TextView)view.findViewById(R.id.pinglun_content);
				view.setTag(position+2131231452, holder);
			}
			try {
				// A missing userpicurl makes toString throw. The catch logs it and leaves the
				// avatar view as it was.
				ImageLoader.getInstance().displayImage(map.get("userpicurl")
						.toString(), holder.pinglun_head,ImageUtil.INSTANCE.getTxOptions());
			} catch (Exception e) {
				e.printStackTrace();
			}
			//添加点击事件
			holder.pinglun_head.setOnClickListener(new PinglunItemClickListener(this, map));
			try {
				holder.pinglun_name.setText(map.get("nickname").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				holder.pinglun_shijian.setText(map.get("systime").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				holder.pinglun_num.setText(map.get("commentcount").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				holder.pinglun_content.setText(map.get("content").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return view;
	}
	
	class Holder{
		private CircleImageView pinglun_head;
		private TextView pinglun_name,pinglun_shijian,pinglun_num,pinglun_content;
	}

}
