/*
 * Lists share records, each row showing the name, phone and the first ten characters of the share
 * time. A delete button on each row hands the record's id and name to the hosting ShareTumbrel's
 * deleteShareDialog.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.ShareTumbrelList;
import com.us150804.youlife.tumbrel.ShareTumbrel;

import java.util.List;

public class ShareTumbrelAdapter extends BaseAdapter {
	Context context;
    List<ShareTumbrelList.ListBean> list;

	public ShareTumbrelAdapter(Context context, List<ShareTumbrelList.ListBean> list,
							   ShareTumbrel shareTumbrel) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.share_tumbrel_item, null);
            holder.tv_share_name = convertView.findViewById(R.id.tv_share_name);
            holder.tv_share_phone = convertView.findViewById(R.id.tv_share_phone);
            holder.tv_share_time = convertView.findViewById(R.id.tv_share_time);
            holder.tv_share_delete = convertView.findViewById(R.id.tv_share_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
		holder.tv_share_name.setText(list.get(position).getSharename());
        holder.tv_share_phone.setText(list.get(position).getMobilephone());
        // substring(0,10) keeps the first ten characters, so a null or shorter sharetime throws
        // here.
        holder.tv_share_time.setText((list.get(position).getSharetime()).substring(0,10));


		// The listener is replaced on every bind so that it uses this row's position. The context
		// is cast to ShareTumbrel only when the button is tapped, so the adapter must be built
		// with that activity as its context, or the tap throws ClassCastException.
		holder.tv_share_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.i("点击了删除");
				((ShareTumbrel) context).deleteShareDialog(list.get(position).getId(),
						list.get(position).getSharename());
			}

		});

		return convertView;
	}

	 static class ViewHolder {
		TextView tv_share_name;
		TextView tv_share_phone;
		TextView tv_share_time;
		TextView tv_share_delete;
	}


}
