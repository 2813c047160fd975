/*
 * Lists the user's houses, or parking spaces when the parking_house extra is non-zero, for the
 * user to pick from. The entry whose id matches the houseareaid extra is marked as selected.
 * initData sets the title, shows a loading dialog and asks BuildingsPresent for the matching list.
 * setViewContent replaces buildList with received rows, and setViewHide switches the adapter to a
 * single placeholder row for an empty or failed load. Row taps go to BuildingsItemClickListener.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.BuildingsPresent;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuildingsActivity extends USBaseActivity implements TViewUpdate {
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
	public ListView bulidView;
	/**
	 * Rows as string maps, using keys communityname, houseareaname, issold, isselected and
	 * houseareaid. The adapter reads this list, and setViewContent replaces it with a whole new
	 * list.
	 */
	public List<HashMap<String, String>> buildList = null;
	public BuildingsAdapter buildingsAdapter;
	private DialogLoading mypDialog = null;
	public BuildingsPresent buildingsPresent;
	/**
	 * 0 selects house mode; any other value selects parking mode for the title, the loader and the
	 * empty-list text.
	 */
	public int  parking_house=0;
	/**
	 * Id of the entry to mark as selected; set to "" when the extra is absent.
	 */
	public String  houseareaid;



	@Override
	protected void setUpContentView(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_buildings);
		// initFrg must precede initData, which calls setTitle on fgmtNavTitle; initView must
		// precede it too, because the load uses buildingsPresent.
		initFrg();
		initView();
		initData();

	}

	/**
	 * 初始化标题及相关按钮
	 */
	 public void initFrg() {
		fm = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
		fgmtNavTitle.setTitle("选择房产","");
		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
			//右侧按钮事件
			@Override
			public void onRightBtnEvent(View v) {


			}

			//左侧按钮事件
			@Override
			public void onLeftBtnEvent(View v) {
				BuildingsActivity.this.exitAct();

			}
		});
	}

	public void initView() {
    	buildList = new ArrayList<HashMap<String, String>>();
		bulidView = (ListView) findViewById(R.id.bulid_list);
		buildingsPresent = new BuildingsPresent(this, this);
	    buildingsAdapter = new BuildingsAdapter();
		bulidView.setAdapter(buildingsAdapter);
		bulidView.setOnItemClickListener(new BuildingsItemClickListener(this));

	}

	public void initData() {
           try{
          // getIntExtra returns 0 when the extra is missing, which means house mode.
          parking_house = getIntent().getIntExtra("parking_house",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
       try{
         houseareaid= getIntent().getStringExtra("houseareaid");
         if (houseareaid  == null){
            houseareaid ="";
         }
        } catch (Exception e) {
             houseareaid ="";
        }
       if (parking_house == 0 ) {
           fgmtNavTitle.setTitle("选择房产","");
       }else {
           fgmtNavTitle.setTitle("选择车位","");
       }
		mypDialog = DialogLoading.show(this, "正在加载...",false, null);
		// Same mode test as the title, so the title always matches the list being loaded.
		if (parking_house == 0 ) {
            buildingsPresent.getHouselist(LoginInfoManager.INSTANCE.getToken());
        }else {
            buildingsPresent.getParkingarealist(LoginInfoManager.INSTANCE.getToken());
        }

	}

	/**
	 * Draws in two modes chosen by isHaveData: true renders buildList rows through ViewHolder,
	 * false renders one placeholder view, and isSuccessData picks its empty or failure text.
	 */
	public class BuildingsAdapter extends BaseAdapter {
		ViewHolder holder = null;
		public LayoutInflater inflate = LayoutInflater.from(BuildingsActivity.this);
		public boolean isHaveData = true;
		public boolean isSuccessData = true;

		@Override
		public int getCount() {
			return buildList.size();
		}

		@Override
		public Object getItem(int position) {
			return buildList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Uses the holder stored as the view's plain tag, or builds a new one; a new holder is not
		 * attached to the view here.
		 */
		public ViewHolder getHolder(View tagHolder){
			ViewHolder holder = (ViewHolder) tagHolder.getTag();
			if(holder==null){
				holder= new ViewHolder(tagHolder);
			}

			return holder;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (buildList == null || buildList.size() <= 0) {
				return null;
			} else {
				if (isHaveData){
					// Views tagged under the key R.drawable.ic_glcl_icon_car_n are placeholder
					// views, which have no row widgets, so a fresh row is inflated instead of
					// reusing them.
					if( convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) != null ) {
						convertView= inflate.inflate(R.layout.activity_buildings_item, null);
					}
					final HashMap<String, String> hashMap = buildList.get(position);


					holder = getHolder(convertView);

					try{
						String communityname =  hashMap.get("communityname");
						String houseareaname =  hashMap.get("houseareaname");
						 // Example: "A" plus "1-101" shows "A1-101"; a missing key is joined in as
						 // the text null.
						 String user_address = communityname+houseareaname;
						holder.address.setText(user_address);
					} catch (Exception e) {
						e.printStackTrace();
						holder.address.setText("");
					}
					try{
						String issold	= hashMap.get("issold");
						// Unsold rows ("0") are white, and any other value is gray. A missing key
						// throws and is caught, which keeps the reused view's old background.
						if (issold.equals("0")){
							holder.parkH_item_rel.setBackgroundResource(R.color.white);
						}else{
							holder.parkH_item_rel.setBackgroundResource(R.color.text_gray);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try{
						String isselected	= hashMap.get("isselected");
						// The red step image marks the selected row; setViewContent sets "1" on
						// it.
						if (isselected.equals("0")){
							holder.isSeleced.setImageResource(R.drawable.reg_img_steps_gray);
						}else{
							holder.isSeleced.setImageResource(R.drawable.reg_img_steps_red);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}


			    }else {

					TmpHolder tmpView;
					// Builds the placeholder view and tags it under the drawable-id key, so a
					// later call can reuse it and the data branch knows to replace it.
					if(convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null){
						tmpView = new TmpHolder();
						View terror = inflate.inflate(R.layout.dynamic_nodata, null);

						tmpView.txtdata =  (TextView) terror.findViewById(R.id.txtdata);
						tmpView.imgdata =  (ImageView) terror.findViewById(R.id.imgdata);
						convertView = terror;
						terror.setTag(R.drawable.ic_glcl_icon_car_n, tmpView);
					} else {
						try {
							tmpView = (TmpHolder) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
						}catch(Exception e){
							e.printStackTrace();
							tmpView = null;
						}
					}
					// Success with no rows gives a no-data message worded for houses or parking;
					// failure gives a reload prompt.
					if (isSuccessData){
						tmpView.imgdata.setBackgroundResource(R.drawable.nodata);
                        if (parking_house == 0){
                            tmpView.txtdata.setText("暂无房产信心");
                        }else{
                            tmpView.txtdata.setText("暂无车位信息");
                        }

					}else{
						tmpView.imgdata.setBackgroundResource(R.drawable.loadfail);
						tmpView.txtdata.setText("获取数据失败,请重新加载");
					}


				}
				return convertView;
			}
		}

		public class ViewHolder {
			public TextView address;
			public ImageView isSeleced;
			public RelativeLayout parkH_item_rel;
			public ViewHolder(View tagHolder) {
				address = (TextView) tagHolder.findViewById(R.id.buildAddres);
				isSeleced = (ImageView) tagHolder.findViewById(R.id.selected);
				parkH_item_rel = (RelativeLayout)tagHolder.findViewById(R.id.parkH_item_rel);

			}

		}
		public class TmpHolder{
			private ImageView imgdata;
			private TextView txtdata;
		}
	}

	@Override
	public void setViewDataChange(Message message) {

	}

	@Override
	public void setViewContent(Message message) {
		// Codes 0 and 1 are handled the same way: store the rows, mark the preselected one,
		// redraw.
		switch (message.what) {
			case 0:
				buildList= (ArrayList<HashMap<String,String>>) message.obj;
				// The list is assigned on the calling thread, but marking and notifyDataSetChanged
				// run on the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Only the first row whose houseareaid equals the extra gets isselected
						// "1", e.g. houseareaid "12" marks that one row and the loop stops.
						if( houseareaid != null  && !houseareaid.equals("")){
							int size = buildList.size();

							for(int i=0;i<size;i++){
									HashMap<String,String> hm = buildList.get(i);
									String bulidId =  hm.get("houseareaid");
									if(bulidId.equals(houseareaid)){
										hm.put("isselected", "1");
										buildList.set(i, hm);
										break;
									}
							}

						}
						// Resets the mode in case an earlier placeholder had switched it off.
						buildingsAdapter.isHaveData = true;
						buildingsAdapter.notifyDataSetChanged();
						dismissDiaLog();

					}
				});

				break;
			case 1:
				buildList= (ArrayList<HashMap<String,String>>) message.obj;
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if( houseareaid != null  && !houseareaid.equals("")){
							int size = buildList.size();

							for(int i=0;i<size;i++){
								HashMap<String,String> hm = buildList.get(i);
								String bulidId =  hm.get("houseareaid");
								if(bulidId.equals(houseareaid)){
									hm.put("isselected", "1");
									buildList.set(i, hm);
									break;
								}
							}

						}
						buildingsAdapter.isHaveData = true;
						buildingsAdapter.notifyDataSetChanged();
						dismissDiaLog();

					}
				});

				break;

		}
	}

	@Override
	public void setViewHide(Message message) {
		// The dummy row keyed "key" makes getCount return 1, so getView draws exactly one
		// placeholder. message.obj must be a Boolean, with false meaning the load failed.
		if (message.what == 0) {
			HashMap<String, String> remap = new HashMap<String, String>();
			remap.put("key", "0");
			buildList.add(remap);
			buildingsAdapter.isHaveData = false;
			buildingsAdapter.isSuccessData = (boolean)message.obj;
			buildingsAdapter.notifyDataSetChanged();
			dismissDiaLog();
		}
	}

	@Override
	public void setViewShow(Message message) {
		
	}

	@Override
	public void setToastShow(String toast) {
		ToastUtils.showShort(toast);
	}

	@Override
	public void viewGoNext(Message message) {
		
	}

	@Override
	public void viewToBack(Message message) {
    	
    }
    
    
    
    
	/**
	 * Closes the loading dialog and logs, rather than rethrows, any error from dismissing it.
	 */
	public void dismissDiaLog() {
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return 0;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}


}
