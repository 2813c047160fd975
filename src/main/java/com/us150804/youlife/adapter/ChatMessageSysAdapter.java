package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.widget.swipemenulistview.BaseSwipListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Swipe-menu adapter for system notices and person-to-person chats. Each row is a map of string
 * fields such as "msgSysType", "isTop", "usercount" and "unreadNum".
 */
public class ChatMessageSysAdapter extends BaseSwipListAdapter {

	public List<Map<String, String>> data = null;

	LayoutInflater inflater;

	public Context mContext;

	public OnItemClickListener onItemClickListener;

	public ChatMessageSysAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
		this.mContext = context;
		data = new ArrayList<Map<String, String>>();
	}

	/**
	 * The list is stored by reference, so later changes the caller makes to it show through
	 * getCount and getView.
	 */
	public void setData(List<Map<String, String>> list) {
		data = list;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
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
	public boolean getSwipEnableByPosition(int position) {
		boolean isFlag = true;
		try {
			int curSysType = Integer.parseInt(data.get(position)
					.get("msgSysType"));
			if (curSysType == 0 || curSysType == 2 || curSysType == 10) {
				isFlag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isFlag;
	}

	@Override
	public int getItemViewType(int position) {

		// Only pinned state picks the view type: "isTop" equal to "0" gives 0 and anything else
		// gives 1. The result must stay below getViewTypeCount (2), and a missing "isTop" throws.
		if (data.get(position).get("isTop").equals("0")) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public interface OnItemClickListener {
		public void onClickItem(int msgSysType, int position);
	}

	/**
	 * msgSysType 3 selects the chat branch (1) and every other value selects the notice branch
	 * (0). Unlike getSwipEnableByPosition, a missing or non-numeric value throws here.
	 */
	public int getType(int position) {

		int getType = 0;
		int msgSysType = Integer.parseInt(data.get(position)
				.get("msgSysType"));
		if (msgSysType == 3) {
			getType = 1;
		}
		return getType;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Both branches inflate the same layout, so a recycled view may come from either. Case 0
		// hides imageHeader and shows imageCover, while case 1 swaps them only for non-group
		// chats.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_chat_message_item_recycle, null);
		}

		MessageViewHolder viewHolder = getViewHolder(convertView);

		int type = getType(position);

		Map<String, String> map = data.get(position);

		switch (type) {
		// 0 是固定消息
		case 0:
			String usernotice = map.get("usernotice");
			if (map.get("isTop").equals("0")) {
				viewHolder.content_rel.setBackgroundColor(Color
						.parseColor("#ffffff"));
			} else {
				viewHolder.content_rel.setBackgroundColor(Color
						.parseColor("#e5edf6"));
			}

			if (viewHolder.recTime.getVisibility() == View.VISIBLE) {
				viewHolder.recTime.setVisibility(View.GONE);
			}
			viewHolder.introduc.setText(usernotice);
			String unReadNum = map.get("usercount");

			// 说明数据库中有未读取数据
			if (unReadNum.equals("0")) {
				viewHolder.unReadNum.setVisibility(View.GONE);
			} else {
				viewHolder.unReadNum.setVisibility(View.VISIBLE);
				// A count of 100 or more shows "..."; for example "99" shows as is and "100" shows
				// "...".
				if (Integer.parseInt(unReadNum) >= 100) {
					viewHolder.unReadNum.setText("...");
				} else {
					viewHolder.unReadNum.setText(unReadNum);
				}
			}
			// This is final so the click listener below can capture it. A value with no branch
			// here, such as 1, sets no icon or name on the row.
			final int msgSysType = Integer.parseInt(map.get("msgSysType"));
			viewHolder.imageHeader.setVisibility(View.GONE);
			viewHolder.imageCover.setVisibility(View.VISIBLE);
			if (msgSysType == 0) {
				viewHolder.imageCover.setImageResource(R.drawable.chat_sys);
				viewHolder.nameText.setText("系统通知");
			} else if (msgSysType == 10) {
				viewHolder.imageCover.setImageResource(R.drawable.chat_wy);
				viewHolder.nameText.setText("缴费通知");

			} else if (msgSysType == 2) {
				viewHolder.imageCover.setImageResource(R.drawable.chat_notice);
				viewHolder.nameText.setText("个人通知");

			} else if (msgSysType == 4) {
				viewHolder.imageCover.setImageResource(R.drawable.chat_pl);
				viewHolder.nameText.setText("评论");

			} else if (msgSysType == 5) {
				viewHolder.imageCover.setImageResource(R.drawable.chat_zan_xx);
				viewHolder.nameText.setText("赞");

			} else if (msgSysType == 6) {
				viewHolder.imageCover.setImageResource(R.drawable.chat_hd);
				viewHolder.nameText.setText("活动");

			}

			// The listener is reassigned on every bind so a recycled view reports its current
			// position. setOnItemClickListener must be called before the first click.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onItemClickListener.onClickItem(msgSysType, position);

				}
			});

			break;
		// 1 是人与人消息
		case 1:
			String name = map.get("username");
			String chattime = map.get("chattime");
			String count = map.get("unreadNum");
			String chatType = map.get("chatType");
			String Text = map.get("content");
			String headUrl = map.get("userurl");
			viewHolder.nameText.setText(name);
			chattime = DateUtil.timeChatList(chattime);
			if (viewHolder.recTime.getVisibility() == View.GONE) {
				viewHolder.recTime.setVisibility(View.VISIBLE);
			}
			viewHolder.recTime.setText(chattime);

			if (map.get("isTop").equals("0")) {
				viewHolder.content_rel.setBackgroundColor(Color
						.parseColor("#ffffff"));
			} else {
				viewHolder.content_rel.setBackgroundColor(Color
						.parseColor("#e5edf6"));
			}
			// 说明数据库中有未读取数据
			if (count.equals("0")) {
				viewHolder.unReadNum.setVisibility(View.GONE);
				viewHolder.unReadNum.setVisibility(View.GONE);
			} else {
				viewHolder.unReadNum.setVisibility(View.VISIBLE);
				if (Integer.parseInt(count) >= 100) {
					viewHolder.unReadNum.setText("...");
				} else {
					viewHolder.unReadNum.setText(count);
				}
			}
			// 说明是群聊信息
			if (chatType.equals("0")) {
				viewHolder.imageCover.setBackgroundResource(R.drawable.group_alert);
				viewHolder.introduc.setText(Text);

			} else {
				final String msgType = map.get("msgtype");
				viewHolder.imageHeader.setVisibility(View.VISIBLE);
				viewHolder.imageCover.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(headUrl,
						viewHolder.imageHeader, ImageUtil.INSTANCE.getTxOptions());

				// "1" and "2" show image and voice labels, and "0" and "3" show the raw content.
				// Any other value sets no text.
				if (msgType.equals("0")) {
					viewHolder.introduc.setText(Text);

				} else if (msgType.equals("1")) {
					viewHolder.introduc.setText("[图片]");
				} else if (msgType.equals("2")) {
					viewHolder.introduc.setText("[语音]");
				} else if (msgType.equals("3")) {

					viewHolder.introduc.setText(Text);

				}

			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Chat rows always report type 3, the value getType maps to this branch.
					onItemClickListener.onClickItem(3, position);
				}
			});

			break;
		}

		return convertView;
	}

	public MessageViewHolder getViewHolder(View convertView) {
		// The holder is cached in the view's default tag, so the lookups run once per inflated
		// view.
		MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new MessageViewHolder(convertView);
			convertView.setTag(holder);
		}
		return holder;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class MessageViewHolder {
		public ImageView imageCover;
		public TextView nameText;
		public TextView introduc;
		public TextView unReadNum;
		public TextView recTime;
		public CircleImageView imageHeader;
		public RelativeLayout content_rel;

		public MessageViewHolder(View convertView) {
			imageCover = (ImageView) convertView.findViewById(R.id.imageCover);
			nameText = (TextView) convertView.findViewById(R.id.name);
			recTime = (TextView) convertView.findViewById(R.id.recTime);
			introduc = (TextView) convertView.findViewById(R.id.introduc);
			unReadNum = (TextView) convertView.findViewById(R.id.unReadNum);
			content_rel = (RelativeLayout) convertView.findViewById(R.id.content_rel);
			imageHeader = (CircleImageView) convertView
					.findViewById(R.id.imageHeader);

		}

	}

}
