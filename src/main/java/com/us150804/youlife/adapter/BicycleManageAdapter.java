/*
 * Backs a list of the user's two-wheelers. When isHaveData is true, each map in data becomes a
 * card showing type, brand, community and lock state. Otherwise the row shows a placeholder,
 * either an empty-list prompt or a load-failure message, chosen by isSuccessData. Card taps open
 * AddTumbrel or Tumbrel_TimingLock, or ask BicycleManagerPresent to toggle the lock, passing the
 * row position. Lock and timing actions are refused with a toast when ishavedevice is 0. The
 * placeholder still needs at least one entry in data, because getCount returns data.size() and
 * getView reads data.get(position) before checking the flags.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.presenters.BicycleManagerPresent;
import com.us150804.youlife.tumbrel.AddTumbrel;
import com.us150804.youlife.tumbrel.Tumbrel_TimingLock;

import java.util.ArrayList;
import java.util.HashMap;

public class BicycleManageAdapter extends BaseAdapter {

	public Context mContext;
	/**
	 * Rows of vehicle fields, created empty in the constructor and public so it can be filled in
	 * place; getCount follows its size, and the click handlers read it at tap time.
	 */
	public ArrayList<HashMap<String, Object>> data = null;
	public LayoutInflater mInflate;
	public Resources res;
	// 是否有二轮车
	public boolean isHaveData = true;
	// 是否获取到二轮车
	public boolean isSuccessData = true;
	/**
	 * Holds the card bound most recently; getView overwrites it on every card bind, and the click
	 * listeners use captured locals instead.
	 */
	ViewHolder holder = null;

	/**
	 * Keeps the context for inflating layouts, reading resources and starting activities, and
	 * keeps the presenter that receives lock requests.
	 */
	public BicycleManageAdapter(Context context,BicycleManagerPresent bicycleManagerPresent) {
		mContext = context;
		data = new ArrayList<HashMap<String, Object>>();
		mInflate = LayoutInflater.from(context);
		this.res = context.getResources();
		this.bicycleManagerPresent = bicycleManagerPresent;
	}

	public BicycleManagerPresent bicycleManagerPresent;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (data == null || data.size() < 0 || position > data.size()) {
			return null;
		}
		final HashMap<String, Object> map = data.get(position);
		// For the same position, isHaveData picks between a real vehicle card and the placeholder
		// layout.
		if(isHaveData) {
			View view = convertView;
			// A recycled view is reused only if it carries a holder under the key position +
			// 2131231452. That key differs per position: position 0 uses 2131231452 and position 1
			// uses 2131231453, so a view last bound at another position is inflated fresh.
			if (convertView != null && convertView.getTag(position + 2131231452) != null) {
				view = convertView;
			} else {
				view = mInflate.inflate(R.layout.activity_bicymanager_item, null);
			}
			// Looks up or creates the ViewHolder stored on the view under that same position-based
			// key.
			holder = getHolder(view, position + 2131231452);
			// A devicetype of 0 gets the bicycle label and any other value the e-bike label;
			// parseInt throws if the stored value is not an integer.
			final int devicetype = Integer.parseInt(map.get("devicetype").toString());
			final String id = map.get("id").toString();
			if (devicetype == 0) {
				holder.txt_name.setText("自行车");
			} else {
				holder.txt_name.setText("电动车");
			}
			// A missing brand is caught and logged, so the rest of the card still binds and the
			// brand text is left unchanged.
			try {
				String brand = map.get("brand").toString();

				holder.bicyName.setText(brand);
			}catch (Exception e){
				e.printStackTrace();
			}
			holder.txt_community.setText(map.get("communityname").toString());// 街道，地址
			// Both flags are parsed once and captured by the listeners below, so a tap acts on the
			// state at bind time, not on later edits to the map.
			final int ishavedevice = Integer.parseInt(map.get("ishavedevice").toString());
			final int islock = Integer.parseInt(map.get("islock").toString());
			// Without a sensor barcode, the card offers to add one and draws the lock and timing
			// controls in gray, since neither action is allowed.
			if (ishavedevice == 0) {
				holder.chengeMsg.setText("感应条码");
				Drawable drawable = res.getDrawable(R.drawable.tumber_tiaoma_new);
				holder.chengeMsg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				holder.lock_state.setText("未锁定");
				holder.lock_state.setTextColor(mContext.getResources().getColor(R.color.tumber_state));
				Drawable lock = res.getDrawable(R.drawable.tumber_noclock_gray);
				holder.lock_state.setCompoundDrawablesWithIntrinsicBounds(lock, null, null, null);
				holder.txt_timing.setText("定时锁车");
				holder.txt_timing.setTextColor(mContext.getResources().getColor(R.color.tumber_state));
				Drawable txt_timing = res.getDrawable(R.drawable.tumber_timing_gray);
				holder.txt_timing.setCompoundDrawablesWithIntrinsicBounds(txt_timing, null, null, null);
			} else {
				holder.chengeMsg.setText("修改二轮车");
				Drawable drawable = res.getDrawable(R.drawable.tumber_modify_new);
				holder.chengeMsg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				// With a device present, islock 0 shows unlocked and any other value shows locked,
				// both in red.
				if (islock == 0) {
					holder.lock_state.setText("未锁定");
					holder.lock_state.setTextColor(mContext.getResources().getColor(R.color.red_title));
					Drawable lock = res.getDrawable(R.drawable.tumber_noclock_red);
					holder.lock_state.setCompoundDrawablesWithIntrinsicBounds(lock, null, null, null);
				} else {
					holder.lock_state.setText("已锁定");
					holder.lock_state.setTextColor(mContext.getResources().getColor(R.color.red_title));
					Drawable lock = res.getDrawable(R.drawable.tumber_clock_red);
					holder.lock_state.setCompoundDrawablesWithIntrinsicBounds(lock, null, null, null);
				}
				holder.txt_timing.setText("定时锁车");
				holder.txt_timing.setTextColor(mContext.getResources().getColor(R.color.red_title));
				Drawable txt_timing = res.getDrawable(R.drawable.tumber_timing_red);
				holder.txt_timing.setCompoundDrawablesWithIntrinsicBounds(txt_timing, null, null, null);
			}
			holder.chengeMsg.setOnClickListener(new View.OnClickListener() {
				@AspectT.TraceClick(stringRes = R.string.my_change_msg)
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, AddTumbrel.class);
					// The row is read from data by position at click time, so the extra carries
					// whatever map sits at that index when tapped.
					intent.putExtra("map", data.get(position));
					intent.putExtra("ismodify", 1);
					intent.putExtra("isMe", true);
					mContext.startActivity(intent);
				}
			});
			holder.lock_state.setOnClickListener(new View.OnClickListener() {
				@AspectT.TraceClick(stringRes = R.string.my_lock_state)
				@Override
				public void onClick(View v) {
					// Taps that RepeatClick.isFastClick reports as fast are ignored entirely,
					// including the sound and the request.
					if (!RepeatClick .isFastClick()){
						LogUtils.i("锁定状态",islock);
						if (ishavedevice == 0) {
							ToastUtils.showShort("您尚未添加感应条码，无法锁定车辆");
						} else {
							// 开锁、关锁的音效
							SoundManager.INSTANCE.playSoundLockOrUnLock(mContext);
							// Requests the opposite of the bound state, so islock 0 sends 1 and
							// any other value sends 0, with the row position passed along.
							if (islock == 0) {
								bicycleManagerPresent.setLock(LoginInfoManager.INSTANCE.getToken(), id, 1,position);
							} else {
								bicycleManagerPresent.setLock(LoginInfoManager.INSTANCE.getToken(), id, 0,position);
							}
						}
					}
				}
			});
			holder.txt_timing.setOnClickListener(new View.OnClickListener() {
				@AspectT.TraceClick(stringRes = R.string.my_go_to_timinglock)
				@Override
				public void onClick(View v) {
					// Applies the same barcode check as the lock button, but without the
					// fast-click filter.
					if (ishavedevice == 0) {
						ToastUtils.showShort("您尚未添加感应条码，无法锁定车辆");
					} else {
						Intent intent = new Intent(mContext, Tumbrel_TimingLock.class);
						intent.putExtra("id", id);
						mContext.startActivity(intent);
					}
				}
			});
			// The inflated or reused card view replaces the incoming convertView as the result.
			convertView = view;
		}
		else {
			View convertView2 = convertView;
			final TmpHolder holder;
			// The placeholder holder sits under the fixed key R.drawable.ic_glcl_icon_car_n, so
			// any recycled placeholder is reused, while a recycled card, which lacks that tag, is
			// replaced.
			if (convertView2 == null || convertView2.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
				holder = new TmpHolder();
				convertView2 = mInflate.inflate(R.layout.dynamic_nodata, null);
				holder.imgdata = (ImageView) convertView2.findViewById(R.id.imgdata);
				holder.txtdata = (TextView) convertView2.findViewById(R.id.txtdata);
				holder.txt_add = (TextView) convertView2.findViewById(R.id.txt_add);
				convertView2.setTag(R.drawable.ic_glcl_icon_car_n, holder);
			} else {
				holder = (TmpHolder) convertView2.getTag(R.drawable.ic_glcl_icon_car_n);
			}
			// When true, loading worked but returned no vehicles, so the add button is shown; when
			// false, the failure image and text are shown instead.
			if (isSuccessData) {
				holder.imgdata.setBackgroundResource(R.drawable.tumber_nodata);
				holder.txtdata.setText("您还没有添加过任何二轮车");
				holder.txt_add.setVisibility(View.VISIBLE);
				holder.txt_add.setOnClickListener(new View.OnClickListener() {
                    @AspectT.TraceClick(stringRes = R.string.no_tumbrel_to_add_car)
					@Override
					public void onClick(View v) {
						// Opens AddTumbrel with only isMe, without the row map or ismodify that
						// the card's edit button sends.
						Intent intent = new Intent(mContext, AddTumbrel.class);
						intent.putExtra("isMe", true);
						mContext.startActivity(intent);
					}
				});
			} else {
				holder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
				holder.txtdata.setText("获取二轮车信息失败");
			}
			convertView = convertView2;
		}
		return convertView;
	}

	/**
	 * Returns the holder cached on the view under tagid, creating and caching one on first use so
	 * the findViewById lookups run once per view and key.
	 */
	public ViewHolder getHolder(View currentView, int tagid) {
		ViewHolder vHolder = (ViewHolder) currentView.getTag(tagid);
		if (vHolder == null) {
			vHolder = new ViewHolder(currentView);
			currentView.setTag(tagid, vHolder);

		}
		return vHolder;
	}

	/**
	 * Caches the card's child views, looked up once in the constructor; getView never touches
	 * activity_bicycle_item or ll_detail.
	 */
	public class ViewHolder {
		// 名字
		public TextView bicyName;
		// 更改信息
		public TextView chengeMsg;
		// 定时锁车
		public TextView txt_timing;
		// 锁定状态
		public TextView lock_state;
		// 电动自行车
		public TextView txt_name;
		// 地址
		public TextView txt_community;
		// 背景
		public LinearLayout activity_bicycle_item;
		// item 下方自定义的layout
		public LinearLayout ll_detail;

		public ViewHolder(View v) {
			this.bicyName = ((TextView) v.findViewById(R.id.bicyName));

			this.chengeMsg = ((TextView) v.findViewById(R.id.chengeMsg));
			this.lock_state = ((TextView) v.findViewById(R.id.lock_state));
			this.txt_name = ((TextView) v.findViewById(R.id.txt_name));
			this.txt_community = ((TextView) v.findViewById(R.id.txt_community));
			this.txt_timing = ((TextView) v.findViewById(R.id.txt_timing));
			this.activity_bicycle_item = ((LinearLayout) v.findViewById(R.id.activity_bicycle_item));
			this.ll_detail = ((LinearLayout) v.findViewById(R.id.ll_detail));
		}
	}

	// 无结果时要显示的布局
	public class TmpHolder {
		// 图片
		private ImageView imgdata;
		// 文字
		private TextView txtdata, txt_add;
	}

	/**
	 * Converts dp to pixels by scaling with display density and adding 0.5 before truncating, so
	 * 10 dp at density 1.5 gives (int) 15.5 = 15.
	 */
	private int diptopx(Context ctx, float dpValue) {
		final float scale = ctx.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

}
