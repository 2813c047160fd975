/*
 * Lists received visits from a list of `UserTafficBean.ListBean`, one row each. Each row shows the
 * community name, the residence name and the first ten characters of the visit date. The
 * background is white for an entry whose invalid flag is 0 and grey otherwise. Views are reused
 * through a holder stored as the view's single tag.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.entity.UserTafficBean;

import java.util.List;

public class MeReceivedAdapter extends BaseAdapter {
	private List<UserTafficBean.ListBean> list;
	private Context context;
	/**
	 * Keeps the caller's list itself, so changes to it appear after the list is told its data
	 * changed.
	 */
	public MeReceivedAdapter(List<UserTafficBean.ListBean> datas, Context context) {
		this.list = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list is shown as no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the bean, so callers get the index back.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.mereceivedlist_item, null);
			holder.tv_name = view.findViewById(R.id.tv_name);
			holder.tv_address = view.findViewById(R.id.tv_address);
			holder.tv_time = view.findViewById(R.id.tv_time);
			holder.rl_mereceived = view.findViewById(R.id.rl_mereceived);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Only 0 counts as valid; any other flag value greys the row.
		if (list.get(i).getIsinvalid() == 0) {
			holder.rl_mereceived.setBackgroundResource(R.color.white);
		} else {
			holder.rl_mereceived.setBackgroundResource(R.color.bg_gray2);
		}
		// The view named for an address gets the residence name, and the view named for a name
		// gets the community name.
		holder.tv_address.setText(list.get(i).getResidencename());
		holder.tv_name.setText(list.get(i).getCommunityname());
		// The visit date must hold at least ten characters or `substring` throws; a value shaped
		// like "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
		holder.tv_time.setText(list.get(i).getVisitdate().substring(0,10));
		return view;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_address;
		TextView tv_time;
		RelativeLayout rl_mereceived;

	}

}
