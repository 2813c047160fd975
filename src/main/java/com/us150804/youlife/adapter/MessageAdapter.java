/*
 * Backs a notice list view whose rows come from the public data list of maps. While isHaveData is
 * true, each row is bound from its map: the title, the content cut to two lines, a read marker and
 * title colour taken from isread, and a relative time taken from systime. Otherwise the row shows
 * an empty-state or load-failure layout, chosen by isSuccessData. Tapping a read row opens its
 * gotourl page, while tapping an unread one asks the presenter to mark it read, and either tap
 * records the row in int_read.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.MessagePresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 通知列表的Adapter
 */
public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Rows read by getView and the click listeners; title, content and isread must be non-null,
	 * because toString is called on them without a check.
	 */
	public List<HashMap<String, Object>> data;

	Context context;
	/**
	 * Position of the last tapped row, written by MessageItemClickListener on every tap, read or
	 * unread.
	 */
	public int int_read;

	MessagePresenters present;

	public MessageAdapter(Context context, MessagePresenters present) {
		this.inflater = LayoutInflater.from(context);
		data = new ArrayList<>();
		this.context = context;
		this.present = present;
	}

	private TViewUpdate ifViewUpdate;
	public boolean isHaveData = true; // 判断是否有数据：有数据时显示原始视图，无数据时显示空视图
	public boolean isSuccessData = true; // 判断是否加载成功流程：成功与失败时显示不同的图

	public class ViewHolder_loadfail { // 服务器请求失败
	}

	public class ViewHolder_nodata { // 没有数据
		private TextView NoData_Txt_1, NoData_Txt_2, NoData_Txt_Togo;
	}

	public class ViewHolder_normal {
		private ImageView Message_Item_Img_Read;
		private TextView Message_Item_Txt_Title, Message_Item_Txt_Content;
		private LinearLayout Message_Item_LL_All;
		private TextView Message_Item_Txt_Time;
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

		if (position < 0 || data.size() <= 0
				|| position > data.size())
			return null;

		final Map map = data.get(position);
		if (isHaveData) { // 有数据

			final ViewHolder_normal holder;
			// 每个位置使用独立的tag键缓存ViewHolder
			if (convertView == null || convertView.getTag(R.id.Message_Item_Img_Read
					+ position) == null) {
				// Row 3, for example, stores and looks up its holder under
				// R.id.Message_Item_Img_Read + 3, so a recycled view last bound under another key
				// has nothing at this key and a fresh row is inflated.
				holder = new ViewHolder_normal();
				convertView = inflater.inflate(R.layout.message_list_item, null);
				holder.Message_Item_Img_Read = (ImageView) convertView.findViewById(R.id.Message_Item_Img_Read);
				holder.Message_Item_Txt_Title = (TextView) convertView.findViewById(R.id.Message_Item_Txt_Title);
				holder.Message_Item_Txt_Content = (TextView) convertView.findViewById(R.id.Message_Item_Txt_Content);
				holder.Message_Item_Txt_Time = (TextView) convertView.findViewById(R.id.Message_Item_Txt_Time);
				holder.Message_Item_LL_All = (LinearLayout) convertView.findViewById(R.id.Message_Item_LL_All);
				convertView.setTag(R.id.Message_Item_Img_Read + position, holder);
			} else
				holder = (ViewHolder_normal) convertView.getTag(R.id.Message_Item_Img_Read
						+ position);

			// 设置数据
			holder.Message_Item_Txt_Title.setText(map.get("title").toString());
			holder.Message_Item_Txt_Content.setText(map.get("content").toString());
			// 内容超过两行时截断并以省略号结尾
			holder.Message_Item_Txt_Content.post(new Runnable() {
				@Override
				public void run() {
					// Runs after the TextView has been laid out, so getLineCount and getLayout
					// describe the text just set; called directly, the layout could still be stale
					// or null.
					int int_count = holder.Message_Item_Txt_Content.getLineCount();
					if (int_count > 2) {
						// getLineEnd(1) is the offset just past the second line, and three
						// characters are dropped to make room for the ellipsis; an end of 40, for
						// example, keeps characters 0 to 36 and gives 40 characters in total.
						int int_Where = holder.Message_Item_Txt_Content.getLayout().getLineEnd(1);
						String str_content = holder.Message_Item_Txt_Content.getText().subSequence(0, int_Where - 3) + "...";
						holder.Message_Item_Txt_Content.setText(str_content);
					}
				}
			});

			// 根据是否已读显示未读标记和标题颜色
			if (map.get("isread").toString().equals("1")) {
				holder.Message_Item_Img_Read.setVisibility(View.INVISIBLE);
				holder.Message_Item_Txt_Title.setTextColor(context.getResources().getColor(R.color.text_gray));
			} else {
				// Reached for any isread value other than the string 1, such as 0.
				holder.Message_Item_Img_Read.setVisibility(View.VISIBLE);
				holder.Message_Item_Txt_Title.setTextColor(context.getResources().getColor(R.color.text_brown));
			}

			// 转换时间格式
			try {
				// timeNeighbor turns the systime string into a relative time; if it throws, the
				// time view keeps whatever it showed before.
				holder.Message_Item_Txt_Time.setText(DateUtil.timeNeighbor(map.get("systime").toString()));
			} catch (Exception e) {
			}

			// 点击链接列表
			holder.Message_Item_LL_All.setOnClickListener(new MessageItemClickListener(position, map));
			return convertView;

		} else { // 空视图
			if (isSuccessData) {

				// The empty-state and failure layouts each cache their holder under their own
				// fixed tag key, so a view inflated from one layout is never reused as the other.
				final ViewHolder_nodata holder;
				if (convertView == null || convertView.getTag(
						R.drawable.ic_glcl_icon_car_n) == null) {
					holder = new ViewHolder_nodata();
					convertView = inflater.inflate(R.layout.message_list_item_nodata, null);
					holder.NoData_Txt_1 = (TextView) convertView.findViewById(R.id.NoData_Txt_1);
					holder.NoData_Txt_2 = (TextView) convertView.findViewById(R.id.NoData_Txt_2);
					holder.NoData_Txt_Togo = (TextView) convertView.findViewById(R.id.NoData_Txt_Togo);
					convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder);
				} else
					holder = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);

				// 设置数据
				holder.NoData_Txt_1.setText("物业没有发布新的公告哦");
				// The second line and the link are hidden here; the link listener is still
				// attached and only matters if that view is made visible.
				holder.NoData_Txt_2.setVisibility(View.GONE);
				holder.NoData_Txt_Togo.setVisibility(View.GONE);

				holder.NoData_Txt_Togo.setOnClickListener(new MessageNoDataClickListener());

			} else { // 加载失败
				final ViewHolder_loadfail holder;
				if (convertView == null || convertView.getTag(
						R.drawable.ic_error) == null) {
					holder = new ViewHolder_loadfail();
					convertView = inflater.inflate(R.layout.listview_item_loadfail, null);
					// The failure layout binds no data, so its holder is empty and only marks that
					// the view came from listview_item_loadfail.
					convertView.setTag(R.drawable.ic_error, holder);
				} else
					holder = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);

			}

			return convertView;
		}

	}

	/**
	 * Opens the news list page, whose URL comes from the logged-in user's entity, in a web view
	 * with an empty title; the context must be a USBaseActivity or the cast throws.
	 */
	class MessageNoDataClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			WebManager.INSTANCE.toWebViewOld1((USBaseActivity) context,
					LoginInfoManager.INSTANCE.getLoginEntity().getUrlnewslist(), "");
		}
	}

	/**
	 * Each instance captures the position and map from the getView call that created it, so a tap
	 * acts on that row as it was when bound.
	 */
	class MessageItemClickListener implements View.OnClickListener {

		final int position;
		final Map map;

		MessageItemClickListener(int position, Map map) {
			this.position = position;
			this.map = map;
		}

		@Override
		public void onClick(View v) {

			// Set before branching, so int_read holds this row whichever way the tap goes.
			int_read = position;
			// A read notice opens gotourl titled with the notice title, passing type 1 and the
			// content, or an empty string if it is missing; an unread one only calls readNotice
			// with its id and opens nothing.
			if (map.get("isread").toString().equals("1")) { // 已经确定过
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1); //公告
				bundle.putString("content", map.get("content") == null ? "" : map.get("content").toString());
				WebManager.INSTANCE.toWebViewOld1((USBaseActivity) context, map.get("gotourl").toString(), map.get("title").toString(), bundle);

			}else{
				// 请求接口：标记为已读
				present.readNotice(map.get("id").toString());
			}
		}
	}

}
