/*
 * Shows chat conversations, each row a map of strings, with a name, a formatted time, an unread
 * badge and a message preview. setData swaps in a new list by reference. getView reads the row's
 * keys and picks the avatar and preview text from chatType and msgtype.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatListAdater extends BaseAdapter{
	public  List<Map<String,String>> data;
	private Context mContext;
    private LayoutInflater inflater;
	
    public ChatListAdater(Context mContext) {
		this.mContext = mContext;
		data=new ArrayList<Map<String, String>>();
		this.inflater = LayoutInflater.from(mContext);
	}
    /**
     * Keeps the caller's list without copying it. Nothing here calls notifyDataSetChanged.
     */
    public void  setData(List<Map<String,String>> data){
		this.data=data;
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
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if(view == null || view.getTag(R.id.Room_Authorization_WeiShouQuan_Linear+position) == null){
			viewHolder = new ViewHolder();
			view = this.inflater.inflate(R.layout.activity_chat_message_item,null);
			viewHolder.imageCover=(ImageView)view.findViewById(R.id.imageCover);
			viewHolder.name=(TextView)view.findViewById(R.id.name);
			viewHolder.recTime=(TextView) view.findViewById(R.id.recTime);
			viewHolder.introduc=(TextView) view.findViewById(R.id.introduc);
			viewHolder.unReadNum=(TextView) view.findViewById(R.id.unReadNum);
			viewHolder.message_item_lin=(LinearLayout) view.findViewById(R.id.message_item_lin);
			viewHolder.bottom_lin=(ImageView) view.findViewById(R.id.bottom_lin);
			view.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) view.getTag(R.id.Room_Authorization_WeiShouQuan_Linear+position);
		}
		// Each map needs username, chattime, unreadNum and chatType. unreadNum and chatType are
		// compared with equals, so a missing value throws NullPointerException.
		Map<String,String> mapItem=data.get(position);
		final String name=mapItem.get("username");
		final String chatTime=mapItem.get("chattime");
		final String unreadNum=mapItem.get("unreadNum");
		final String chatType=mapItem.get("chatType");
		final String content=mapItem.get("content");
		viewHolder.name.setText(name);
		String timeText= DateUtil.timeChatList(chatTime);
		viewHolder.recTime.setText(timeText);
		// A count of 0 hides the badge. Counts of 100 or more show an ellipsis, so 100 shows ...
		// while 99 shows 99. A non-numeric count throws NumberFormatException.
		if (unreadNum.equals("0")){
			viewHolder.unReadNum.setVisibility(View.GONE);
		}else {
			viewHolder.unReadNum.setVisibility(View.VISIBLE);
			int unReadNumber= Integer.parseInt(unreadNum);
			if (unReadNumber>=100){
				viewHolder.unReadNum.setText("...");
			}else {
				viewHolder.unReadNum.setText(unreadNum);
			}
		}
		if (position==data.size()-1){
			viewHolder.bottom_lin.setVisibility(View.GONE);
		}else {
			viewHolder.bottom_lin.setVisibility(View.VISIBLE);
		}
		// Type 0 rows use a fixed alert drawable and show the content as it is. Other rows load
		// userurl through ImageLoader and need a msgtype value.
		if(chatType.equals("0")){
			viewHolder.imageCover.setBackgroundResource(R.drawable.group_alert);
			viewHolder.introduc.setText(content);

		}else {
			final String msgType=mapItem.get("msgtype");
			String url=mapItem.get("userurl");
			ImageLoader.getInstance().displayImage(url,
					viewHolder.imageCover, ImageUtil.INSTANCE.getTxOptions());
			// For msgtype, 0 and 3 show the content, while 1 and 2 show fixed placeholder labels.
			// Any other value leaves the preview text untouched.
			if(msgType.equals("0")){
				viewHolder.introduc.setText(content);
			}else if(msgType.equals("1")){
				viewHolder.introduc.setText("[图片]");
			}else if(msgType.equals("2")){
				viewHolder.introduc.setText("[语音]");
			}else if(msgType.equals("3")){
				viewHolder.introduc.setText(content);
			}
		}
		return view;
	}
	/**
	 * Holds the row's views, filled right after inflation.
	 */
	public class ViewHolder{
		private ImageView imageCover;
		private TextView  name;
		private TextView  recTime;
		private TextView  introduc;
		private TextView  unReadNum;
		private LinearLayout message_item_lin;
		private ImageView bottom_lin;
	}
}
