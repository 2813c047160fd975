/*
 * Adapts a list of maps into single-text rows from the tumbrel_dialog layout, each showing the
 * map's "name" entry. Callers fill the public dialog_data list directly, and getCount, getItem and
 * getView all read from it. getView reuses a recycled row only when that row carries a holder
 * tagged under the key for the same position.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Chose_TumbrelType_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	/**
	 * Every entry must hold a "name" key, because getView calls toString on it and a missing key
	 * throws NullPointerException.
	 */
	public List<Map<String, Object>> dialog_data;
	private String Address = "";

	public Chose_TumbrelType_Adapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		dialog_data = new ArrayList<Map<String, Object>>();
	}

	@Override
	public int getCount() {
		return dialog_data.size();
	}

	public void getString(String address) {
		this.Address = address;
	}

	@Override
	public Object getItem(int position) {
		return dialog_data.get(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// When the list is empty, no row is built and null is returned.
		if (position >= 0 && dialog_data.size() > 0) {

			final Map<String, Object> mData = dialog_data.get(position);
			dialogHolder holder = null;

			// holder is stored under a per-position resource-id tag key
			if ((view == null)
					|| (view.getTag(2131231452 + position) == null)) {
				// A recycled view tagged for another position is not reused. For example, a view
				// built for position 3 has no tag under the key plus 4, so a fresh row is inflated
				// for position 4.
				view = inflater.inflate(R.layout.tumbrel_dialog, null);

				holder = new dialogHolder();

				holder.Dialog_Text = (TextView) view
						.findViewById(R.id.Dialog_Text);

				view.setTag(2131231452 + position, holder);

				// The name is set in both branches, because a reused row still shows the text it
				// last held.
				String content = mData.get("name").toString();
				holder.Dialog_Text.setText(content);

			} else {
				holder = (dialogHolder) view.getTag(2131231452
						+ position);
				String content = mData.get("name").toString();
				holder.Dialog_Text.setText(content);
			}

			return view;
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class dialogHolder {

		TextView Dialog_Text;
	}

}
