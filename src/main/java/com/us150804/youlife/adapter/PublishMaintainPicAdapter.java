/*
 * Backs the photo grid of a maintenance order. Every entry but the last shows the picture from its
 * fileurl with a delete icon, and the last entry is the add-photo cell showing a camera image.
 * Delete icons get a PublishMaintainDeleteListener, which trims this list and the Bimp lists.
 * update calls loading, whose background thread raises Bimp.max toward Bimp.drr_publish.size() and
 * posts message 1 to the handler, which then calls notifyDataSetChanged.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.utils.ReleaseBitmap;

import java.util.HashMap;
import java.util.List;

public class PublishMaintainPicAdapter extends BaseAdapter{
	private LayoutInflater mInflater; 
	private Context mcontext;
	private MaintainOrderPresenters orderPresenters;
	/**
	 * Starts at -1, which no position can equal, so no cell is hidden while it keeps that value.
	 */
	private int mHidePosition = -1;
	List<HashMap<String, Object>> list;
	/**
	 * Bound to the looper of the thread that creates the adapter, so notifyDataSetChanged runs
	 * there even though loading posts from a background thread. Messages other than 1 only reach
	 * the base handler.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				notifyDataSetChanged();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Passed as the loading listener to every displayImage call from this adapter.
	 */
	public ReleaseBitmap releaseBitmap;

	public PublishMaintainPicAdapter(Context context,List<HashMap<String, Object>> list0,MaintainOrderPresenters orderPresenters) {
		this.list = list0;
		this.mInflater = LayoutInflater.from(context);
		this.mcontext = context;
		releaseBitmap = new ReleaseBitmap();
		this.orderPresenters = orderPresenters;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public void update() {
		loading();
	}
	/**
	 * The correspondence of view
	 */
	class Holder {
		private RelativeLayout Rlbg;
		private LinearLayout item_LL_add;
		private ImageView item_image_add; 
		private ImageView mImageView,mImgDel;
		private TextView mTextView;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder1 = null;
		if(position>=0&&list.size()>0){
		final HashMap map = list.get(position);
		// holder is stored under a per-position tag key
		if (convertView != null && convertView.getTag(position + 2131231452) != null) {
			holder1 = (Holder) convertView.getTag(position + 2131231452);
		} else {
			holder1 = new Holder();
			convertView = mInflater.inflate(R.layout.maintain_grid_item_new, null);
			holder1.mImageView = (ImageView) convertView.findViewById(R.id.item_image);
			holder1.mTextView = (TextView) convertView.findViewById(R.id.item_text);
			holder1.mImgDel = (ImageView) convertView.findViewById(R.id.ImgDel);
			holder1.Rlbg = (RelativeLayout) convertView.findViewById(R.id.Rlbg);
			holder1.item_LL_add = (LinearLayout) convertView.findViewById(R.id.item_LL_add);
			holder1.item_image_add = (ImageView) convertView.findViewById(R.id.item_image_add);
			convertView.setTag(position+2131231452, holder1);
		}
		// The last entry is always the add cell. For example, three pictures plus the add entry
		// give a list size of 4, and position 3 shows the camera image.
		if(position == list.size()-1){
			holder1.item_LL_add.setVisibility(View.VISIBLE);
			holder1.item_image_add.setImageBitmap(BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.maintain_pic_camera));
			holder1.mTextView.setVisibility(View.GONE);
			holder1.mImgDel.setVisibility(View.GONE);
			holder1.mImageView.setVisibility(View.GONE);
			// When the add cell falls at position 4, four pictures come before it, and the add
			// cell and its background are hidden.
			if(position==4){
				holder1.item_LL_add.setVisibility(View.GONE);
				holder1.Rlbg.setVisibility(View.GONE);
			}
		}else{
			holder1.item_LL_add.setVisibility(View.GONE);
			holder1.mTextView.setVisibility(View.VISIBLE);
			holder1.mImgDel.setVisibility(View.VISIBLE);
			holder1.mImageView.setVisibility(View.VISIBLE);
		}
		// The listener captures this position, and the refresh after a delete rebinds every cell
		// with its shifted index.
		holder1.mImgDel.setOnClickListener(new PublishMaintainDeleteListener(this,position));
		
		if (position != list.size() - 1) {
				try {
					// Picture cells keep the caption hidden.
					holder1.mTextView.setVisibility(View.GONE);
					String item = map.get("fileurl").toString();
				if (!item.startsWith("http")) {
					item = "file://" + item;
				}
				LogUtils.i("维修图片", item);
				ImageLoader.getInstance().displayImage(item, holder1.mImageView,ImageUtil.INSTANCE.getDefOptions(), releaseBitmap);
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.i("维修图片, 到了catch");
				}
		}

		if (position == mHidePosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		return convertView;
		}
		return null;
	}

	/**
	 * Each pass either finds Bimp.max equal to the photo count, posts a final refresh and stops,
	 * or raises max by one and posts a refresh. For example, max 1 with three paths gives two
	 * increments and three refresh messages in all.
	 */
	public void loading() {
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					if (Bimp.max == Bimp.drr_publish.size()) {
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
						break;
					} else {
						synchronized (Bimp.class) {
							Bimp.max += 1;
						}
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}
				}
			}
		}).start();
	}
}
