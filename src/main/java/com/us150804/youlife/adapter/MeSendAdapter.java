/*
 * Lists sent visit passes from a list of `UserTafficBean.ListBean`, one row each. Type 2 entries
 * show a car icon with the visit card value. Other entries show a person icon with the visitor
 * name. The background marks invalid entries, and the date shows the first ten characters of the
 * visit date. Row views are reused through a holder kept as the view's tag.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.entity.UserTafficBean;

import java.util.List;

public class MeSendAdapter extends BaseAdapter {
	private List<UserTafficBean.ListBean> list;
	private Context context;
	public MeSendAdapter(Context context, List<UserTafficBean.ListBean> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return list ==null ?0:list.size();
	}

	@Override
	public Object getItem(int i) {
		// Gives back the position, not the entry.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view==null) {
			holder= new ViewHolder();
			view = View.inflate(context, R.layout.mesendlist_item, null);
			holder.iv_image = view.findViewById(R.id.iv_image);
			holder.tv_name = view.findViewById(R.id.tv_name);
			holder.tv_data = view.findViewById(R.id.tv_data);
			holder.ll_mesend = view.findViewById(R.id.ll_mesend);
			view.setTag(holder);
		}else{
			holder= (ViewHolder) view.getTag();
		}
		// Only type 2 is treated as a car; every other type shows the visitor name.
		if (list.get(i).getType() == 2) {
			holder.iv_image.setImageResource(R.drawable.car);
			holder.tv_name.setText(list.get(i).getVisitcard());
		} else {
			holder.iv_image.setImageResource(R.drawable.friend);
			holder.tv_name.setText(list.get(i).getVisitname());
		}

		// An invalid flag of 0 keeps the row white; any other value turns it grey.
		if (list.get(i).getIsinvalid() == 0) {
			holder.ll_mesend.setBackgroundResource(R.color.white);
		} else {
			holder.ll_mesend.setBackgroundResource(R.color.bg_gray2);
		}
		// Needs a visit date of at least ten characters, or `substring` throws.
		holder.tv_data.setText(list.get(i).getVisitdate().substring(0,10));
		return view;
	}
	static class ViewHolder{
		ImageView iv_image;
		TextView tv_name;
		TextView tv_data;
		LinearLayout ll_mesend;
	}

}
