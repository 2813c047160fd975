/*
 * Shows who received a red packet and how much of it is left. setUpContentView binds the views,
 * reads the "redid" and "flag" extras, and asks NewNeighborPresent_Li for the receive info when
 * redid is not empty. The presenter answers through the TViewUpdate callbacks; only setViewShow
 * with what == 1 fills the screen, from a map holding the sender, the receiver list, state, counts
 * and amounts. Leaving by the back key or the title's left button posts an EventTag on the
 * EventBus under the tag matching flag ("common", "carport" or "room"; any other value posts
 * nothing), then closes the activity.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Hongbao_Adapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 抢红包之后的红包详情
 */
public class Red_PacketDetail extends USBaseActivity implements TViewUpdate {


	private FragmentManager fm;
	private FgmtNavTitle fgmtNavTitle;
	private CircleImageView hongbao_head;
	private TextView txt_name,txt_money,txt_hongbao_num,txt_hongbao_title,txt_title,txt_hongbao_money;
	private LinearLayout ll_hongbao_yes,ll_hongbao_no,ll_detail;
	private ListViewForScroll hongbao_list;
	private ScrollView redscrll_detali;
	//adapter
	private Hongbao_Adapter hongbao_adapter;
	/**
	 * Starts empty and is the adapter's first data set; setViewShow hands the adapter the server's
	 * list instead, but only when that list is not empty.
	 */
	private List<Map<String,Object>> hongbao_data = new ArrayList<Map<String,Object>>();
	/**
	 * Holds the last map delivered to setViewShow with what == 1.
	 */
	private Map<String,Object> hongbao_map = new HashMap<String,Object>();
	private Intent intent;
	/**
	 * Left empty when the extra is missing, and then no request is sent.
	 */
	private String redid = "";
	private NewNeighborPresent_Li newNeighborPresent_li;
	/**
	 * Never null once setUpContentView has run, because dispatchKeyEvent and onLeftBtnEvent call
	 * flag.equals on it.
	 */
	private String flag= "";
	/**
	 * EventBus tags posted on exit; a subscriber must use the same string to receive the EventTag.
	 */
	public final static String shuxin_hongbao_common = "shuaxinhongbaocommon";
	public final static String shuxin_hongbao_carport = "shuaxinhongbaocarport";
	public final static String shuxin_hongbao_room = "shuaxinhongbaoroom";
	/**
	 * initData must run first because it creates newNeighborPresent_li, which is used at the end
	 * of this method.
	 */
	@Override
	protected void setUpContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_red__packet_detail);
		initData();
		intent = getIntent();
		try {
			redid = intent.getStringExtra("redid");
		}catch (Exception e){
			e.printStackTrace();
			redid = "";
		}
		try {
			flag = intent.getStringExtra("flag");
			if(flag==null){
				flag = "";
			}
		}catch (Exception e){
			e.printStackTrace();
			flag = "";
		}
		if(redid != null && !redid.equals("")){
			// The current network type string is sent with the packet id in the request.
			String mytype = NetTypeUtils.GetNetworkType(Red_PacketDetail.this);
			newNeighborPresent_li.getReceiveInfo(redid,mytype);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acts on every BACK event except ACTION_UP and returns true, so super.dispatchKeyEvent
		// never sees it and the default back handling does not close the activity a second time.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP){
			// The same three-way choice as onLeftBtnEvent, so both exits post the same event.
			if(flag.equals("common")){
				EventTag tag = new EventTag();
				EventBus.getDefault().post(tag,shuxin_hongbao_common);
			}else if(flag.equals("carport")){
				EventTag tag = new EventTag();
				EventBus.getDefault().post(tag,shuxin_hongbao_carport);
			}else if(flag.equals("room")){
				EventTag tag = new EventTag();
				EventBus.getDefault().post(tag,shuxin_hongbao_room);
			}
			exitAct();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Binds the title fragment and views, attaches the adapter to the empty hongbao_data list and
	 * creates the presenter that setUpContentView uses.
	 */
	private void initData(){
		fm  = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
		fgmtNavTitle.setTitle("红包领取详情");
		fgmtNavTitle.setRightBtnDisplay(View.GONE);

		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
			@Override
			public void onRightBtnEvent(View view) {
			}

			@Override
			public void onLeftBtnEvent(View view) {
				if(flag.equals("common")){
					EventTag tag = new EventTag();
					EventBus.getDefault().post(tag,shuxin_hongbao_common);
				}else if(flag.equals("carport")){
					EventTag tag = new EventTag();
					EventBus.getDefault().post(tag,shuxin_hongbao_carport);
				}else if(flag.equals("room")){
					EventTag tag = new EventTag();
					EventBus.getDefault().post(tag,shuxin_hongbao_room);
				}
				exitAct();
			}

			@Override
			public void onRightTxVEvent(View view) {
			}
		});

		hongbao_head = (CircleImageView) findViewById(R.id.hongbao_head);//头像
		txt_name = (TextView) findViewById(R.id.txt_name);
		txt_money = (TextView) findViewById(R.id.txt_money);
		txt_hongbao_num = (TextView) findViewById(R.id.txt_hongbao_num);
		txt_title= (TextView) findViewById(R.id.txt_title);
		txt_hongbao_money= (TextView) findViewById(R.id.txt_hongbao_money);
		txt_hongbao_title= (TextView) findViewById(R.id.txt_hongbao_title);
		ll_hongbao_yes= (LinearLayout) findViewById(R.id.ll_hongbao_yes);
		ll_hongbao_no = (LinearLayout) findViewById(R.id.ll_hongbao_no);
		ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
		hongbao_list= (ListViewForScroll) findViewById(R.id.hongbao_list);
		redscrll_detali= (ScrollView) findViewById(R.id.redscrll_detali);
		hongbao_adapter = new Hongbao_Adapter(this);
		hongbao_adapter.setData(hongbao_data);
		hongbao_list.setAdapter(hongbao_adapter);
		newNeighborPresent_li = new NewNeighborPresent_Li(this,this);
		// Runs once the view has been laid out; scrolling to 0,0 and taking focus off the embedded
		// list keeps the ScrollView at its top rather than at the list.
		redscrll_detali.post(new Runnable() {
			@Override
			public void run() {

				redscrll_detali.scrollTo(0, 0);
				hongbao_list.setFocusable(false);
				hongbao_list.setFocusableInTouchMode(false);
				hongbao_list.requestFocus();
			}
		});
	}


	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return 0;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void setViewHide(Message m) {

	}

	/**
	 * Fills the whole screen from the map in m.obj; what values other than 1 are ignored.
	 */
	@Override
	public void setViewShow(Message m) {
		switch (m.what){
			case 1:
				// m.obj must be a Map, or the cast throws.
				hongbao_map = (Map) m.obj;
				try {
					ImageLoader.getInstance().displayImage(hongbao_map.get("userpicurl").toString(), hongbao_head, ImageUtil.INSTANCE.getTxOptions());

				} catch (Exception e) {
					e.printStackTrace();
				}
				String my_username = "";//昵称
				String myuser_id = "";//用户id
				try {
					my_username = hongbao_map.get("nickname").toString();
				} catch (Exception e) {
					e.printStackTrace();
					my_username = "";
				}
				try {
					myuser_id = hongbao_map.get("userid").toString();
				} catch (Exception e) {
					e.printStackTrace();
					myuser_id = "";
				}
                // For the logged-in user's own packet only the nickname is shown; for anyone
                // else's, "的红包" is appended to it.
                if (myuser_id.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                    txt_name.setText(my_username);
                } else {
                    txt_name.setText(my_username + "的红包");
                }

				List<Map<String, Object>> current = null;
				current = (List<Map<String, Object>>) hongbao_map.get("list");
				// When the list is empty the adapter keeps its previous rows and ll_detail is
				// hidden below.
				if (current.size() > 0) {
					hongbao_adapter.setData(current);
					hongbao_adapter.notifyDataSetChanged();

				}
				int meint = -1;
				boolean isyes = false;//是否领取了该红包;
				Map<String, Object> m1;
				if (current.size() > 0) {

					ll_detail.setVisibility(View.VISIBLE);

					// Finds the row whose "isme" parses to 1. If several match, the last one wins
					// because meint is overwritten; rows whose value does not parse are skipped.
					for (int i = 0; i < current.size(); i++) {
						m1 = current.get(i);
						int isme = -1;//判断是否是自己

						try {
							isme = Integer.parseInt(m1.get("isme").toString());
							if (isme == 1) {
								isyes = true;
								meint = i;
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}else{
					ll_detail.setVisibility(View.GONE);
				}
				// Stays "" when the user is not in the list or the money value cannot be read, and
				// that selects the "not received" layout below.
				String yes_money = "";//领的活的红包的金额
				if (isyes) {
					Map<String, Object> me = current.get(meint);
					try {
						yes_money = me.get("money").toString();//红包金额

					} catch (Exception ex) {
						ex.printStackTrace();
						yes_money = "";
					}

				}

				// Stays 0 when "state" does not parse; each status branch below puts the same
				// subtitle in txt_title.
				int status =0;
				try{
					status = Integer.parseInt(hongbao_map.get("state").toString());
				}catch (NumberFormatException e){
					e.printStackTrace();
				}
				if(yes_money==null||yes_money.equals("")){
					ll_hongbao_yes.setVisibility(View.GONE);
					ll_hongbao_no.setVisibility(View.VISIBLE);
					if(status==2) {
						try {
							txt_title.setText(hongbao_map.get("subtitle").toString());
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}
					}else if(status==3){
						try {
							txt_title.setText(hongbao_map.get("subtitle").toString());
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}
					}else{
						try {
							txt_title.setText(hongbao_map.get("subtitle").toString());
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}
					}
				}else{
					// Received case: shows this user's own amount and the subtitle in the
					// "received" block.
					ll_hongbao_yes.setVisibility(View.VISIBLE);
					ll_hongbao_no.setVisibility(View.GONE);
					txt_money.setText(yes_money);
					try {
						txt_hongbao_title.setText(hongbao_map.get("subtitle").toString());
					}catch (Exception ex3){
						ex3.printStackTrace();
					}
				}
				// Both counts default to -1, so the count line is only written when allcount > 0
				// and lastcount >= 0.
				int allcount =-1;
				int lastcount=-1;
				try{
					allcount = Integer.parseInt(hongbao_map.get("allcount").toString());// 红包总个数
				}catch (NumberFormatException e){
					e.printStackTrace();
				}
				try{
					lastcount = Integer.parseInt(hongbao_map.get("lastcount").toString());// 剩余个数
				}catch (NumberFormatException e){
					e.printStackTrace();
				}
				if(allcount>0&&lastcount>=0){
					// Example: allcount 10 and lastcount 3 show "已领取 7/10 个红包".
					txt_hongbao_num.setText("已领取 "+(allcount-lastcount)+"/"+allcount+" 个红包");
				}
				//已领取/总共

				double allmoney=0;//总金额
				double lastmoney=0;//剩余的金额
				try{
					allmoney = Double.parseDouble(hongbao_map.get("allmoney").toString());// 红包总额
				}catch (NumberFormatException e){
					e.printStackTrace();
				}
				try{
					lastmoney = Double.parseDouble(hongbao_map.get("lastmoney").toString());// 剩余总额
				}catch (NumberFormatException e){
					e.printStackTrace();
				}
				// The pattern gives at least one integer digit and exactly two decimals. Example:
				// allmoney 20 and lastmoney 7.5 show "共12.50/20.00元"; an amount that does not
				// parse counts as 0.
				DecimalFormat df   = new DecimalFormat("######0.00");
				txt_hongbao_money.setText("共"+df.format(allmoney-lastmoney)+"/"+df.format(allmoney)+"元");
				break;
			default:
				break;
		}
	}

	@Override
	public void setViewDataChange(Message m) {

	}

	@Override
	public void setViewContent(Message m) {

	}

	/**
	 * The presenter's text messages appear as short toasts.
	 */
	@Override
	public void setToastShow(String content) {
		ToastUtils.showShort(content);
	}

	@Override
	public void viewGoNext(Message m) {

	}

	@Override
	public void viewToBack(Message m) {

	}

}
