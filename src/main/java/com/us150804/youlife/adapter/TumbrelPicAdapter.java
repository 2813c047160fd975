/*
 * Backs a picture grid whose last entry is an add tile, drawing each row from the shared Bimp
 * lists: drr_pic_tumbrel for image locations and drr_pic_default_tumbrel for the "1"/"0"
 * display-photo flag. Each row gets a DeletePicListener and a DefaultPicListener bound to its
 * position; those listeners edit the Bimp lists and call notifyDataSetChanged, after which getView
 * rebuilds every row. Rows flagged "1" are reported to the caller through the defaultPic callback.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.model.Bimp;

import java.util.ArrayList;
import java.util.List;

public class TumbrelPicAdapter extends BaseAdapter {
	private boolean flag = true;
	/**
	 * Package-visible so DefaultPicListener can load drawables through it.
	 */
	Context context;
	private LayoutInflater mInflater;
	/**
	 * Pixel width and height applied to every image and add tile; both come from the constructor.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;
	private defaultPic defaultPic;
	/**
	 * One entry per row; the last entry stands for the add tile, and every other position indexes
	 * the Bimp lists directly.
	 */
	public List<String> list;

	public void setDefaultPic(defaultPic defaultPic) {
		this.defaultPic = defaultPic;
	}


	public TumbrelPicAdapter(Context context, int screenWidth, int screenHeight) {
		list = new ArrayList<String>();
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Keeps the given list itself, so DeletePicListener's removals change the caller's list.
	 */
	public void setData(List<String> list) {
		this.list = list;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PicHolder holder = null;
		if (position < 0 || list.size() <= 0)
			return null;
		holder = new PicHolder();
		// convertView is ignored and a fresh row is inflated every time, so each row's listeners
		// always carry the position of the current data.
		convertView = mInflater.inflate(R.layout.tumbrelpic_item, null);
		holder.Rlbg = (RelativeLayout) convertView.findViewById(R.id.Rlbg);
		holder.item_image = (ImageView) convertView
				.findViewById(R.id.item_image);
		holder.ImgDel = (ImageView) convertView.findViewById(R.id.ImgDel);
		holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
		holder.item_image_add = (ImageView) convertView
				.findViewById(R.id.item_image_add);
		holder.item_LL_add = (LinearLayout) convertView
				.findViewById(R.id.item_LL_add);
		holder.pic_num_txt = (TextView) convertView.findViewById(R.id.pic_num_txt);
		holder.item_LL_add
				.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
						screenHeight));
		holder.item_image.setLayoutParams(new RelativeLayout.LayoutParams(
				screenWidth, screenHeight));
		holder.ImgDel
				.setOnClickListener(new DeletePicListener(this, position));
		holder.item_text.setOnClickListener(new DefaultPicListener(this,
				position, holder));

		// The last position becomes the add tile showing the picture count, e.g. "2/3" with two
		// pictures.
		if (position == list.size() - 1) {
			holder.item_LL_add.setVisibility(View.VISIBLE);
			holder.pic_num_txt.setVisibility(View.VISIBLE);
			holder.pic_num_txt.setText(Bimp.drr_pic_tumbrel.size() + "/3");
			// 设置添加图片框背景
			holder.item_image_add.setImageBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.addtumbrel));
			holder.item_text.setVisibility(View.GONE);
			holder.ImgDel.setVisibility(View.GONE);

				// With the add tile at position 3, three entries precede it, so the tile and its
				// background are hidden.
				if (position == 3) {
					holder.item_LL_add.setVisibility(View.GONE);
					holder.Rlbg.setVisibility(View.GONE);
					holder.pic_num_txt.setVisibility(View.GONE);
				}
		} else {
			holder.item_LL_add.setVisibility(View.GONE);
			holder.pic_num_txt.setVisibility(View.GONE);
			holder.item_text.setVisibility(View.VISIBLE);
			holder.ImgDel.setVisibility(View.VISIBLE);

			// Exceptions here, such as a position past the end of the Bimp lists, are caught and
			// ignored, leaving the row with whatever was set before the failure.
			try {
				holder.item_text.setVisibility(View.VISIBLE);
				holder.item_text.setText("选为展示照片");
				String tag = Bimp.drr_pic_tumbrel.get(position);
				// 加载照片
				String uril;
				if (tag.startsWith("http")) {
					uril = tag;
				} else {
					uril = "file://" + tag;
				}
				ImageLoader.getInstance().displayImage(uril,
						holder.item_image, ImageUtil.INSTANCE.getDefOptions());
				// 加载照片类型，是否默认图片
				String defalutPIC = Bimp.drr_pic_default_tumbrel.get(position);

				Drawable drawable;
				// Only a "1" flag calls chosePic, so setDefaultPic must be called before such a
				// row renders; a flag other than "1" or "0" leaves no icon.
				if (defalutPIC.equals("1")) {
					drawable = context.getResources().getDrawable(
							R.drawable.addtumbrel_chose_li);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					holder.item_text.setCompoundDrawables(drawable, null, null,
							null);
					defaultPic.chosePic(position);
				} else if (defalutPIC.equals("0")) {
					drawable = context.getResources().getDrawable(
							R.drawable.addtumbrel_nochose_li);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					holder.item_text.setCompoundDrawables(drawable, null, null,
							null);
				}
			} catch (Exception e) {

			}
		}
		return convertView;
	}

	class PicHolder {
		RelativeLayout Rlbg;
		ImageView item_image;
		ImageView ImgDel;
		TextView item_text;
		TextView pic_num_txt;
		ImageView item_image_add;
		LinearLayout item_LL_add;
	}

	/**
	 * Called with the position of each row flagged "1" every time that row is drawn, so it can
	 * fire repeatedly for the same position.
	 */
	public interface defaultPic {

		/**
		 * 通知当前被选为展示照片的位置
		 */
		void chosePic(int pos);
	}

}
