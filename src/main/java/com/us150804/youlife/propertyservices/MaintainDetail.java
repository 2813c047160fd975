/*
 * Shows the details of one repair order and the actions the resident can take on it. Nearly all
 * fields arrive as string extras on the launching intent and are copied into fields and views in
 * initview. initprogress then asks MaintainOrderPresenters for the order's progress log, and the
 * presenter reports back through setViewHide. That callback reads the current state from the first
 * log entry, and the state decides what the bottom button says and what publishlistener does when
 * it is tapped. A broadcast with the maintaindetailfinish action closes the screen.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MaintainDetailLogAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.PhotoViewerShowActivity;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;

public class MaintainDetail extends USBaseActivity implements TViewUpdate {
	/**
	 * Action string registered in initview; onBaseReceive closes this activity when a broadcast
	 * with this action arrives.
	 */
	public static String maintaindetailfinish = "maintaindetailfinish";
	Context context;
	MaintainOrderPresenters presenters;

	private ImageView MaintainDetail_Img_State;
	private TextView MaintainDetail_Txt_State;
	private TextView MaintainDetail_Txt_Time;
	private TextView MaintainDetail_Txt_Facility;
	private TextView MaintainDetail_Txt_yuyue;
	private TextView MaintainDetail_Txt_Content;
	private LinearLayout MaintainDetail_LL_Price;
	private TextView MaintainDetail_Txt_Price;

	private HorizontalScrollView MaintainDetail_LL_Pics;

	private LinearLayout Maintain_Detail_LL_NoProress;
	private LinearLayout ll_yuyue;
	private TextView Maintain_Detail_Txt_NoProress;
	private ListViewForScroll MaintainDetail_LV_State;

	private TextView MaintainDetail_Txt_Publish;
	private ImageView Maintain_Detail_Img_1;
	private ImageView Maintain_Detail_Img_2;
	private ImageView Maintain_Detail_Img_3;
	private ImageView Maintain_Detail_Img_4;
	private TextView MaintainDetail_Txt_Number;

	private MaintainDetailLogAdapter adapter;
	/**
	 * The four thumbnail slots in display order; the i-th parsed image URL is loaded into slot i.
	 */
	private ImageView[] ImageUrls;
	private Intent intent = null;

	// actionbar
	private FragmentManager fm;
	private FgmtNavTitle fgmtNavTitle;
	String id = "";
	String type = "";
	String typeid = "";
	String typename = "";
	String feedback = "";
	String residenceid = "";
	String addressid = "";
	String address = "";
	String phone = "";
	String pricedesc = "";
	String imageurl = "";
	String imageids = "";
	private String reservedate = "";
	/**
	 * Image URLs parsed from imageurl. They are handed to the photo viewer, and publishlistener
	 * treats a non-empty list as a sign that there are images to forward.
	 */
	ArrayList<String> list = new ArrayList<String>();
	private String evaluatelevel = "";
	private String evaluate = "";
	private String isok = "";
	/**
	 * Starts at -2 and is replaced only when setViewHide receives a loaded log. Until then
	 * publishlistener matches none of its branches, so the bottom button does nothing.
	 */
	int state = -2;
	String visitlinkphone = "";
	String reserveno = "";
	String systime = "";

	@Override
	protected void setUpContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_maintain_detail);
		// initview must run first because it sets context, id, evaluatelevel and evaluate, and
		// initprogress reads all of them.
		initview();
		initprogress();
	}

	private void initview() {
		context = this;
		intent = getIntent();
		// Registration happens here so the finish broadcast can reach onBaseReceive for the whole
		// life of the screen.
		registerReceiver(new String[]{maintaindetailfinish});
		id = intent.getStringExtra("id");
		typeid = intent.getStringExtra("typeid");
		type = intent.getStringExtra("type");
		typename = intent.getStringExtra("typename");
		feedback = intent.getStringExtra("feedback");
		residenceid = intent.getStringExtra("residenceid");
		addressid = intent.getStringExtra("addressid");
		address = intent.getStringExtra("address");
		phone = intent.getStringExtra("phone");
		pricedesc = intent.getStringExtra("pricedesc");
		imageurl = intent.getStringExtra("imageurl");
		imageids = intent.getStringExtra("imageids");
		evaluatelevel = intent.getStringExtra("evaluatelevel");
		evaluate = intent.getStringExtra("evaluate");
		isok = intent.getStringExtra("isok");
		visitlinkphone = intent.getStringExtra("visitlinkphone");
		reserveno = intent.getStringExtra("reserveno"); // 编号
		systime = intent.getStringExtra("systime"); // 申请时间
		reservedate = intent.getStringExtra("reservedate"); // 确定预约时间
		// **********actionbar**********
		fm = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
		fgmtNavTitle.setTitle("报修详情");
		fgmtNavTitle
				.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {

					@Override
					public void onLeftBtnEvent(View view) {
						exitAct();
					}

					@Override
					public void onRightTxVEvent(View view) {
					}

					@Override
					public void onRightBtnEvent(View view) {
					}
				});
		// **********end**********
		MaintainDetail_Txt_Number = (TextView) findViewById(
				R.id.MaintainDetail_Txt_Number);
		MaintainDetail_Txt_Number.setText(reserveno);
		MaintainDetail_Txt_State = (TextView) findViewById(
				R.id.MaintainDetail_Txt_State);
		MaintainDetail_Img_State = (ImageView) findViewById(
				R.id.MaintainDetail_Img_State);
		// The header label comes from the intent's isok and state extras, not from the loaded log.
		// A state value matching none of the branches leaves the label and dot unchanged.
		if (intent.getStringExtra("isok").equals("1")) {
			if (intent.getStringExtra("state").equals("-1")) {
				MaintainDetail_Txt_State.setText("物业驳回");
				MaintainDetail_Img_State
						.setImageResource(R.drawable.circle_textgray);
			} else if (intent.getStringExtra("state").equals("0")) {
				MaintainDetail_Txt_State.setText("待分派物业");
				MaintainDetail_Img_State.setImageResource(R.drawable.circle_red);
			} else if (intent.getStringExtra("state").equals("1")) {
				MaintainDetail_Txt_State.setText("物业已接收");
				MaintainDetail_Img_State
						.setImageResource(R.drawable.circle_blue);
			} else if (intent.getStringExtra("state").equals("2")) {
				MaintainDetail_Txt_State.setText("处理中");
				MaintainDetail_Img_State
						.setImageResource(R.drawable.circle_blue);
			} else if (intent.getStringExtra("state").equals("3")) {
				MaintainDetail_Txt_State.setText("已完成 待评价");
				MaintainDetail_Img_State
						.setImageResource(R.drawable.circle_green);
			} else if (intent.getStringExtra("state").equals("4")) {
				MaintainDetail_Txt_State.setText("已评价");
				MaintainDetail_Img_State
						.setImageResource(R.drawable.circle_green);
			} else if (intent.getStringExtra("state").equals("-2")) {
				MaintainDetail_Txt_State.setText("无法处理");
				MaintainDetail_Img_State
						.setImageResource(R.drawable.circle_textgray);
			}
		} else {
			// Any isok other than "1" shows the same gray label whatever the state is.
			MaintainDetail_Txt_State.setText("暂不维修");
			MaintainDetail_Img_State
					.setImageResource(R.drawable.circle_textgray);
		}
		MaintainDetail_Txt_Time = (TextView) findViewById(
				R.id.MaintainDetail_Txt_Time);
		// If formatting systime throws, the exception is swallowed and the time view keeps its
		// layout text.
		try {
			MaintainDetail_Txt_Time.setText(DateUtil.timeContent(systime));
		} catch (Exception e) {
		}

		MaintainDetail_Txt_Facility = (TextView) findViewById(
				R.id.MaintainDetail_Txt_Facility);
		MaintainDetail_Txt_Facility.setText(typename);

		MaintainDetail_Txt_yuyue = (TextView) findViewById(
				R.id.MaintainDetail_Txt_yuyue);
		ll_yuyue = (LinearLayout) findViewById(R.id.ll_yuyue);
		// For type "1" the reservation row is always hidden. For other types it is shown only when
		// a reservation date was passed in.
		if (type.equals("1")) {
			ll_yuyue.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(reservedate)) {
				ll_yuyue.setVisibility(View.GONE);
			} else {
				ll_yuyue.setVisibility(View.VISIBLE);
				MaintainDetail_Txt_yuyue.setText(reservedate);
			}
		}

		MaintainDetail_LL_Price = (LinearLayout) findViewById(
				R.id.MaintainDetail_LL_Price);
		MaintainDetail_Txt_Price = (TextView) findViewById(
				R.id.MaintainDetail_Txt_Price);
		// An empty price description shows a placeholder. The whole price row is hidden for type
		// "1" either way.
		if (pricedesc.equals("")) {
			MaintainDetail_Txt_Price.setText("暂无");
		} else {
			MaintainDetail_Txt_Price.setText(pricedesc);
		}
		if (type.equals("1")) {
			MaintainDetail_LL_Price.setVisibility(View.GONE);
		} else {
			MaintainDetail_LL_Price.setVisibility(View.VISIBLE);
		}
		MaintainDetail_Txt_Content = (TextView) findViewById(
				R.id.MaintainDetail_Txt_Content);
		MaintainDetail_Txt_Content.setText(feedback);

		MaintainDetail_LL_Pics = (HorizontalScrollView) findViewById(
				R.id.MaintainDetail_LL_Pics);
		Maintain_Detail_Img_1 = (ImageView) findViewById(
				R.id.Maintain_Detail_Img_1);
		Maintain_Detail_Img_2 = (ImageView) findViewById(
				R.id.Maintain_Detail_Img_2);
		Maintain_Detail_Img_3 = (ImageView) findViewById(
				R.id.Maintain_Detail_Img_3);
		Maintain_Detail_Img_4 = (ImageView) findViewById(
				R.id.Maintain_Detail_Img_4);
		ImageUrls = new ImageView[]{Maintain_Detail_Img_1,
				Maintain_Detail_Img_2, Maintain_Detail_Img_3,
				Maintain_Detail_Img_4};
		// An empty imageurl hides the thumbnail strip and leaves list empty.
		if (imageurl.equals("")) {
			MaintainDetail_LL_Pics.setVisibility(View.GONE);
		} else {
			MaintainDetail_LL_Pics.setVisibility(View.VISIBLE);
			try {
				// 图片地址以逗号结尾，最后一段为空，不计入
				String[] image = imageurl.split(",", -2);
				// A value with no comma splits into a single piece, so nothing is added. Without a
				// trailing comma the last URL is skipped, because "a,b" adds only a.
				if (image.length > 1) {
					for (int i = 0; i < image.length - 1; i++) {
						list.add(image[i]);
					}
				}
				for (int i = 0; i < list.size(); i++) {
					// The loop index is copied into a final local so each click listener opens the
					// viewer at its own image.
					final int position = i;
					ImageLoader.getInstance().displayImage(list.get(i), ImageUrls[i], ImageUtil.INSTANCE.getDefOptions());
					ImageUrls[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MaintainDetail.this,
									PhotoViewerShowActivity.class);
							// The viewer gets the full URL list plus the tapped index, so the user
							// can page through every image from there.
							intent.putStringArrayListExtra("imgurl", list);
							intent.putExtra("position", position);
							startActivity(intent);
						}
					});
				}
			} catch (Exception e) {
			}
		}

		MaintainDetail_Txt_Publish = (TextView) findViewById(
				R.id.MaintainDetail_Txt_Publish);
		MaintainDetail_Txt_Publish.setOnClickListener(publishlistener);
	}

	private void initprogress() {
		// The presenter receives this activity as its view and reports log results through
		// setViewHide.
		presenters = new MaintainOrderPresenters(this, context);
		adapter = new MaintainDetailLogAdapter(context, evaluatelevel, evaluate);

		Maintain_Detail_LL_NoProress = (LinearLayout) findViewById(
				R.id.Maintain_Detail_LL_NoProress);
		Maintain_Detail_Txt_NoProress = (TextView) findViewById(
				R.id.Maintain_Detail_Txt_NoProress);
		MaintainDetail_LV_State = (ListViewForScroll) findViewById(
				R.id.MaintainDetail_LV_State);
		// The adapter is pointed at the presenter's log list and is pointed at it again in
		// setViewHide before each refresh.
		adapter.data = presenters.orderloglist;
		MaintainDetail_LV_State.setAdapter(adapter);

		// Tapping the no-progress text repeats the same log request as a retry.
		Maintain_Detail_Txt_NoProress
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						presenters.getReservelog(id);
					}
				});
		presenters.getReservelog(id);
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void setViewShow(Message msg) {
	}

	@Override
	public void setViewContent(Message msg) {
	}

	@Override
	public void viewGoNext(Message msg) {
	}

	@Override
	public void viewToBack(Message msg) {
	}

	@Override
	public void setViewDataChange(Message msg) {
	}

	/**
	 * what 0 means no log entries, so the list is hidden and the empty or retry panel is shown.
	 * what 1 means the log loaded, so the list is shown and the bottom button is set from the
	 * newest state. Other codes are ignored.
	 */
	@Override
	public void setViewHide(Message msg) {
		switch (msg.what) {
			case 0:
				MaintainDetail_LV_State.setVisibility(View.GONE);
				Maintain_Detail_LL_NoProress.setVisibility(View.VISIBLE);
				adapter.data = presenters.orderloglist;
				adapter.notifyDataSetChanged();
				break;
			case 1:
				MaintainDetail_LV_State.setVisibility(View.VISIBLE);
				Maintain_Detail_LL_NoProress.setVisibility(View.GONE);
				adapter.data = presenters.orderloglist;
				adapter.notifyDataSetChanged();
				// State is read from the first log entry. An empty list, a missing key or a
				// non-numeric value falls into the catch.
				try {
					state = Integer.parseInt(
							adapter.data.get(0).get("state"));
				} catch (Exception e) {
					// The fallback of 0 hides the bottom button in both isok branches and makes
					// publishlistener do nothing.
					state = 0;
				}
				// When isok is "1": state -1 offers editing, 2 offers calling the technician and 3
				// offers rating. Any other value hides the button.
				if (isok.equals("1")) {
					if (state == -1) {
						MaintainDetail_Txt_Publish.setVisibility(View.VISIBLE);
						MaintainDetail_Txt_Publish.setText("修改报修单");
					} else if (state == 0) {
						MaintainDetail_Txt_Publish.setVisibility(View.GONE);
					} else if (state == 1) {
						MaintainDetail_Txt_Publish.setVisibility(View.GONE);
					} else if (state == 2) {
						MaintainDetail_Txt_Publish.setVisibility(View.VISIBLE);
						MaintainDetail_Txt_Publish.setText("联系维修人员");
					} else if (state == 3) {
						MaintainDetail_Txt_Publish.setVisibility(View.VISIBLE);
						MaintainDetail_Txt_Publish.setText("立即评价");
					} else {
						MaintainDetail_Txt_Publish.setVisibility(View.GONE);
					}
				} else {
					// When isok is not "1", only the rejected state -1 shows a button, and it
					// offers editing.
					if (state == -1) {
						MaintainDetail_Txt_Publish.setVisibility(View.VISIBLE);
						MaintainDetail_Txt_Publish.setText("修改报修单");
					} else {
						MaintainDetail_Txt_Publish.setVisibility(View.GONE);
					}
				}
				break;
		}
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return 0;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent component) {
	}

	@Override
	public void onBaseReceive(Intent intent) {
		super.onBaseReceive(intent);
		// Other actions are still passed to the base class first, so only this action closes the
		// screen.
		if (intent.getAction().equals(maintaindetailfinish)) {
			exitAct();
		}
	}

	/* 底部按钮：修改报修单、联系维修人员或立即评价 */
	View.OnClickListener publishlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The branches match the labels set in setViewHide. A tap with any other state,
			// including the initial -2, does nothing.
			if (state == -1) {
				Intent intent = new Intent(context,
						RejectMaintainActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("typeid", typeid);
				intent.putExtra("type", type);
				intent.putExtra("typename", typename);
				intent.putExtra("feedback", feedback);
				intent.putExtra("residenceid", residenceid);
				intent.putExtra("addressid", addressid);
				intent.putExtra("address", address);
				intent.putExtra("phone", phone);
				intent.putExtra("pricedesc", pricedesc);
				// The two lists run in parallel, so a URL and its image id share the same index.
				// The receiving screen can then pair them.
				ArrayList<String> getimageurl = new ArrayList<String>();
				ArrayList<String> getimageids = new ArrayList<String>();

				// list is non-empty only when imageurl parsed into at least one URL. In that case
				// imageurl and imageids are split again with the same trailing-comma rule.
				if (list.size() != 0) {

					String[] imageurl1 = imageurl.split(",", -2);
					String[] imageids1 = imageids.split(",", -2);
					// The loop bound comes from the URL pieces, and the same index is used for
					// imageids1. This assumes imageids has the same number of comma-separated
					// entries.
					for (int i = 0; i < imageurl1.length - 1; i++) {
						getimageurl.add(imageurl1[i]);
						getimageids.add(imageids1[i]);
					}
				}
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("imageurl", getimageurl);
				bundle.putStringArrayList("imageids", getimageids);
				intent.putExtras(bundle);
				startActAnim(intent);
			} else if (state == 2) {
				// ACTION_DIAL only opens the dialer with the visit contact number filled in; the
				// user still has to place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + visitlinkphone));
				context.startActivity(intent);
			} else if (state == 3) {
				Intent intent = new Intent(context, MaintainAppraise.class);
				intent.putExtra("id", id);
				intent.putExtra("reserveno", reserveno);
				intent.putExtra("systime", systime);
				intent.putExtra("typename", typename);
				startActAnim(intent);
				// The detail screen closes after opening the rating screen, so going back does not
				// return to this order.
				finish();
			}

		}
	};

	@Override
	public void setToastShow(String str) {
		// Messages from the presenter are shown as short toasts through ToastUtils.
		ToastUtils.showShort(str);
	}
}
