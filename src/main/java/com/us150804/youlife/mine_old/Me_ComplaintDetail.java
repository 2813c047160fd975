/*
 * Displays one complaint record whose fields all arrive as string extras on the launching Intent.
 * setUpContentView inflates the layout and then calls initview, which binds each extra to its
 * view. The state extra chooses between an unprocessed look, with the property reply section
 * hidden, and a processed look, with that section shown. A comma-separated image URL extra fills
 * up to four thumbnails, and each one opens a photo viewer on the whole list at its own index.
 * onResume and onStop bracket the time the screen is visible and report it to StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

public class Me_ComplaintDetail extends USBaseActivity {
	private FragmentManager fm;
	private FgmtNavTitle_parking fgmtNavTitle;
	private Intent intent = null;
	private String state = "";
	private TextView Complaint_Detail_Txt_Number,Complaint_Detail_Txt_Type,
	Complaint_Detail_Txt_Time,Complaint_Detail_Txt_Detail,Complaint_Detail_Txt_WuyeName,
	Complaint_Detail_Txt_WuyeTime,Complaint_Detail_Txt_WuyeDetail;
	private LinearLayout Complaint_Detail_LL_Wuye;
	private ImageView Complaint_Detail_Img_Type;
	private ImageView Complaint_Detail_Img_1,Complaint_Detail_Img_2,Complaint_Detail_Img_3,Complaint_Detail_Img_4;
	/**
	 * Holds the four thumbnail views in display order, so the URL at index i is drawn into
	 * ImageUrls[i].
	 */
	private ImageView[] ImageUrls;
	private HorizontalScrollView Complaint_Detail_Hs;
	/**
	 * Parsed image URLs; every thumbnail listener hands this same list instance to the photo
	 * viewer.
	 */
	ArrayList<String> list = new ArrayList<String>();
	
	
	/**
	 * Set in onResume and read in onStop to report how long the screen was shown.
	 */
	public long beginTime;
	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		
		return 0;
	}
	@Override
	protected void setUpContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_me_complaint_detail);
		// initview looks views up by id, so it must run after setContentView.
		initview();
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent component) {
		
	}
	private void initview() {
		intent = getIntent();
		state = intent.getStringExtra("state");
		fm = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
		fgmtNavTitle.setTitle("投诉详情", "");
		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
			
			@Override
			public void onRightBtnEvent(View v) {
			}
			
			@Override
			public void onLeftBtnEvent(View v) {
				//退出
				exitAct();
			}
		});
		
		Complaint_Detail_Txt_Number = (TextView) findViewById(R.id.Complaint_Detail_Txt_Number);
		Complaint_Detail_Txt_Number.setText(intent.getStringExtra("complaintno"));
		Complaint_Detail_Txt_Type = (TextView)findViewById(R.id.Complaint_Detail_Txt_Type);
		Complaint_Detail_Img_Type = (ImageView)findViewById(R.id.Complaint_Detail_Img_Type);
		Complaint_Detail_Txt_Time = (TextView) findViewById(R.id.Complaint_Detail_Txt_Time);
		// If timeContent throws, the exception is swallowed and the time view keeps whatever text
		// the layout gave it.
		try {
			Complaint_Detail_Txt_Time.setText(DateUtil.timeContent(intent.getStringExtra("systime")));
		} catch (Exception e) {
			
		}
		Complaint_Detail_Txt_Detail = (TextView) findViewById(R.id.Complaint_Detail_Txt_Detail);
		Complaint_Detail_Txt_Detail.setText(intent.getStringExtra("content"));
		Complaint_Detail_LL_Wuye= (LinearLayout)findViewById(R.id.Complaint_Detail_LL_Wuye);
		//状态0代表待回复，其余代表已回复
		if(state.equals("0")){
			Complaint_Detail_Txt_Type.setText("未处理");
			Complaint_Detail_Img_Type.setImageResource(R.drawable.circle_red);
			Complaint_Detail_LL_Wuye.setVisibility(View.GONE);
			
		}else{
			Complaint_Detail_Txt_Type.setText("已处理");
			Complaint_Detail_LL_Wuye.setVisibility(View.VISIBLE);
			Complaint_Detail_Img_Type.setImageResource(R.drawable.circle_green);
		}
		Complaint_Detail_Txt_WuyeName = (TextView)findViewById(R.id.Complaint_Detail_Txt_WuyeName);
		Complaint_Detail_Txt_WuyeTime = (TextView) findViewById(R.id.Complaint_Detail_Txt_WuyeTime);
		Complaint_Detail_Txt_WuyeDetail = (TextView) findViewById(R.id.Complaint_Detail_Txt_WuyeDetail);
		Complaint_Detail_Txt_WuyeName.setText(intent.getStringExtra("propertyname"));
		try {
			Complaint_Detail_Txt_WuyeTime.setText(DateUtil.timeContent(intent.getStringExtra("viewsdate")));
		} catch (Exception e) {
			
		}
		Complaint_Detail_Txt_WuyeDetail.setText(intent.getStringExtra("views"));
		Complaint_Detail_Hs = (HorizontalScrollView) findViewById(R.id.Complaint_Detail_Hs);
		Complaint_Detail_Img_1 = (ImageView)findViewById(R.id.Complaint_Detail_Img_1);
		Complaint_Detail_Img_2 = (ImageView)findViewById(R.id.Complaint_Detail_Img_2);
		Complaint_Detail_Img_3 = (ImageView)findViewById(R.id.Complaint_Detail_Img_3);
		Complaint_Detail_Img_4 = (ImageView)findViewById(R.id.Complaint_Detail_Img_4);
		ImageUrls=new ImageView[]{Complaint_Detail_Img_1,Complaint_Detail_Img_2,Complaint_Detail_Img_3,Complaint_Detail_Img_4};
		String urls = intent.getStringExtra("imageurl");
		
		// An empty imageurl hides the whole thumbnail strip.
		if (urls.equals("")) {
			Complaint_Detail_Hs.setVisibility(View.GONE);
		} else {
			Complaint_Detail_Hs.setVisibility(View.VISIBLE);
			try {
				// A negative limit keeps trailing empty strings, so "a,b," gives ["a","b",""] and
				// the loop below keeps a and b. Without a trailing comma, "a,b" gives ["a","b"]
				// and only a is kept.
				String[] array=urls
			            .split(",", -2);
				// 最后一段（末尾逗号之后）不作为图片地址
				for (int i = 0; i < array.length - 1; i++) {
					String add=array[i];
					list.add(add);
				}
				// Only four thumbnail views exist. A fifth URL raises
				// ArrayIndexOutOfBoundsException, which the outer catch swallows, so the first
				// four stay bound and later URLs are not shown, though they remain in list for the
				// viewer.
				for (int i=0; i<list.size();i++){
					//设置图片
					ImageLoader.getInstance().displayImage(list.get(i), ImageUrls[i],
							ImageUtil.INSTANCE.getDefOptions());
					// Copied into a final local so each listener opens the viewer at its own
					// index.
					final int position = i;
					ImageUrls[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Me_ComplaintDetail.this, PhotoViewerShowActivity.class);
							intent.putStringArrayListExtra("imgurl", list);
							intent.putExtra("position",position);
							startActivity(intent);
						}
					});//设置图片监听，选择图片查看
				}
			} catch (Exception e) {
				
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		beginTime = System.currentTimeMillis();
	}
	@Override
	protected void onStop() {
		super.onStop();
		long stopTime = System.currentTimeMillis();
		// Reports the span from the most recent onResume to this stop under the tag tousu.
		StatUtil.getInstance().SaveInfo(this,"tousu",beginTime , stopTime,"");
	}
}
