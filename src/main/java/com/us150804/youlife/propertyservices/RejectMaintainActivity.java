/*
 * Screen for editing and resubmitting a rejected maintenance request, prefilled from the launching
 * intent's extras. setUpContentView binds the views, builds the shared choice dialog and
 * presenters that start loading facility types and addresses, copies the extras into fields and
 * views, builds the picture grid, and wires the click listeners of this package. Those listeners
 * read and write this activity's package-private fields directly. Presenter results arrive through
 * the TViewUpdate callbacks, which replace the dialog lists and lookup maps. Pictures live in the
 * static Bimp lists mirrored by orderPresenters.dataPicList, so every exit path here clears them.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Dialog_Adapter;
import com.us150804.youlife.adapter.PublishMaintainPicAdapter;
import com.us150804.youlife.app.utils.CodeSafetyUtils;
import com.us150804.youlife.base.CommDialog;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.WActChatImageBrowse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RejectMaintainActivity extends USSelectImageActivity<BasePresenter> implements TViewUpdate {
	
	 /**
	  * The text shown in these views doubles as a lookup key: SubmitClickListener passes the type
	  * text to type_map, and the home type text keys home_type_price.
	  */
	 TextView Maintain_Txt_ChoseType_Community,Maintain_Txt_ChoseType_Family,Publish_Maintain_Txt_Price;
     private LinearLayout Maintain_LL_Address,Maintain_LL_price;
     TextView Maintain_Txt_Address,txt_time;
     private TextView Maintain_Txt_Repairs;
     ClearEditText Maintain_Edt_Detail;
     EditText Maintain_Edt_Tel;
     private GridView dragGridView;
     private TextView Maintain_Txt_Detail_Num;
     private LinearLayout ll_time;
     CommDialog commDialog;
     ListView listView_Dialog;
     Dialog_Adapter dialog_Adapter;
     /**
      * isCommunity picks between the public-facility flow and the home flow. It is set from the
      * "type" extra and read by the address, dialog-item and submit listeners.
      */
     boolean isCommunity = true;
	 /**
	  * isAddress is set by whichever listener opened the shared dialog and tells
	  * DialogItemClickListener which field a tapped row fills.
	  */
	 boolean isAddress=false;
     /**
      * It starts as the launch type code, but SubmitClickListener overwrites it with the facility
      * id from orderPresenters.type_map before sending.
      */
     String typeid ="1";//1公共  0家用
     private PublishMaintainPicAdapter picAdapter;
     private String typename="";
     private String pricedesc="";
     MaintainOrderPresenters orderPresenters;
     private MePresenters mePresenters;
     String feedback = "";
     private ArrayList<String> imageurl=new ArrayList<>();
     private ArrayList<String> imageids=new ArrayList<>();
     String phone = "";
     private String  address = "";
     private String  addressid = "";
     String id="";
     /**
      * These are the two location ids sent on submit; the one not used by the current flow is sent
      * as "0".
      */
     String residenceid = "0",addressed="0";
     /**
      * The *_address_map fields map a displayed address name to its id for submit, while the
      * *_addressid_map fields map an id back to a name for prefilling in setViewShow.
      */
     Map<String, String > home_address_map=new HashMap<>();
     private Map<String, String> home_addressid_map = new HashMap<>();
     Map<String, String > community_address_map=new HashMap<>();
     private Map<String, String> community_addressid_map = new HashMap<>();
     /**
      * Maps a home facility name to the price text shown after a home type is picked.
      */
     Map<String, String > home_type_price=new HashMap<>();
     /**
      * These dialog lists hold maps with a "name" entry and are replaced wholesale when presenter
      * results arrive.
      */
     List<Map<String, Object>> list_HomeAddress=new ArrayList<>();
     List<Map<String, Object>> list_CommunityAddress=new ArrayList<>();
     List<Map<String, Object>> list_HomeType=new ArrayList<>();
     List<Map<String, Object>> list_CommunityType=new ArrayList<>();
    /**
     * Holds the compressed paths gathered since the last picker launch; it is created in
     * setUpContentView and cleared by PicItemClickListener.
     */
    ArrayList<String> imgList = null;
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private View dialogView;
	private long beginTime;
	private Intent intent;
	// 定义开始时间的全局变量
	private int norYear, mMonth = 1, mDay = 1, mHour = 0, mMinute = 0,mYear=1996;

	@Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reject_maintain);

		// The intent handling below touches views that initData binds, so initData must come
		// first; initdiaLog creates the orderPresenters that init() later fills.
		this.initData();
		initdiaLog();

		imgList = new ArrayList<>();

		// An exception anywhere in this block silently skips its remaining steps, but init() and
		// the listener wiring below still run.
		try {
			intent=getIntent();
			typeid = intent.getStringExtra("type");
			typename = intent.getStringExtra("typename");
			// Type "1" hides the time, price and home-type views. Type "0" shows them and hides
			// the community type view. Any other value leaves the layout's visibility and
			// isCommunity at their defaults.
			if (typeid.equals("1")) {
				ll_time.setVisibility(View.GONE);
				Maintain_LL_price.setVisibility(View.GONE);
				Maintain_Txt_ChoseType_Family.setVisibility(View.GONE);
				Maintain_Txt_ChoseType_Community.setVisibility(View.VISIBLE);
				if (typename == null || typename.equals("")) {
					Maintain_Txt_ChoseType_Community.setText("请选择报修设施");
				} else {
					// Text from the extras passes through CodeSafetyUtils.encodeHtml before it is
					// displayed.
					Maintain_Txt_ChoseType_Community.setText(CodeSafetyUtils.encodeHtml(typename));
				}
				isCommunity = true;
			} else if (typeid.equals("0")) {
				ll_time.setVisibility(View.VISIBLE);
				Maintain_LL_price.setVisibility(View.VISIBLE);
				Maintain_Txt_ChoseType_Family.setVisibility(View.VISIBLE);
				Maintain_Txt_ChoseType_Community.setVisibility(View.GONE);
				if (typename == null || typename.equals("")) {
					Maintain_Txt_ChoseType_Family.setText("请选择报修设施");
				} else {
					Maintain_Txt_ChoseType_Family.setText(CodeSafetyUtils.encodeHtml(typename));
				}
				pricedesc = intent.getStringExtra("pricedesc");
				Publish_Maintain_Txt_Price.setText(pricedesc);
				isCommunity = false;
			}
			feedback = intent.getStringExtra("feedback");
			if (feedback == null || feedback.equals("")) {
			} else {
				Maintain_Edt_Detail.setText(CodeSafetyUtils.encodeHtml(feedback));
				Maintain_Edt_Detail.setSelection(Maintain_Edt_Detail.getText().length());
				// The counter shows the current length over 200, for example "12/200" for twelve
				// characters.
				Maintain_Txt_Detail_Num.setText(Maintain_Edt_Detail.getText().toString().length() + "/200");
			}
			phone = intent.getStringExtra("phone");
			if (phone == null || phone.equals("")) {
				// Without a phone extra, the logged-in user's phone number fills the field.
				Maintain_Edt_Tel.setText(LoginInfoManager.INSTANCE.getUser_phone());
			} else {
				Maintain_Edt_Tel.setText(CodeSafetyUtils.encodeHtml(phone));
			}

			id = intent.getStringExtra("id");
			imageurl = intent.getStringArrayListExtra("imageurl");
			imageids = intent.getStringArrayListExtra("imageids");
			// Existing pictures are appended to the three Bimp lists at matching indices with flag
			// "1". SubmitClickListener sends ids only for that flag, and imageids needs an entry
			// for each url.
			if (imageurl.size() > 0) {
				for (int i = 0; i < imageurl.size(); i++) {
					Bimp.drr_publish.add(imageurl.get(i));
					Bimp.drr_maintain_id.add(imageids.get(i));
					Bimp.drr_maintain_success.add("1");
				}
			}
			Bimp.max = Bimp.drr_publish.size();
		}catch (Exception e){

		}
		// init() must follow the picture loop because it builds the grid entries from
		// Bimp.drr_publish and its parallel lists.
		this.init();
		
		Maintain_Txt_ChoseType_Family.setOnClickListener(new FamilyTypeClickListener(this));

		Maintain_Txt_ChoseType_Community.setOnClickListener(new CommunityTypeClickListener(this));

		Maintain_LL_Address.setOnClickListener(new AddressClickListener(this));

		Maintain_Edt_Detail.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int editStart;
			private int editEnd;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}
			@Override
			public void afterTextChanged(Editable s) {
				editStart = Maintain_Edt_Detail.getSelectionStart();
				editEnd = Maintain_Edt_Detail.getSelectionEnd();
				// afterTextChanged runs after onTextChanged, so temp already holds the full
				// current text.
				Maintain_Txt_Detail_Num.setText(temp.length()+"/200");
			}
		});

		txt_time.setOnClickListener(new TimeClickListener(this));


		Maintain_Txt_Repairs.setOnClickListener(new SubmitClickListener(this));
    }

	/**
	 * Binds the title fragment and the form views; the title's left button clears the shared
	 * picture state before leaving.
	 */
	private void initData(){
		fm = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.PublishMaintain_Title);
		fgmtNavTitle.setTitle("在线报修");
		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent(){
			@Override
			public void onLeftBtnEvent(View view) {
				// The Bimp lists are static and persist beyond this activity, so they are emptied
				// alongside the grid list on each exit path.
				orderPresenters.dataPicList.clear();
				Bimp.drr_publish.clear();
				Bimp.drr_maintain_id.clear();
				Bimp.drr_maintain_success.clear();
				Bimp.max = 0;
				exitAct();
			}

			@Override
			public void onRightBtnEvent(View v) {

			}

			@Override
			public void onRightTxVEvent(View v) {

			}
		});

		Maintain_LL_price = (LinearLayout) findViewById(R.id.Maintain_LL_price);
		Maintain_LL_Address = (LinearLayout) findViewById(R.id.Maintain_LL_Address);
		Maintain_Txt_ChoseType_Community = (TextView) findViewById(R.id.Maintain_Txt_ChoseType_Community);
		Maintain_Txt_ChoseType_Family = (TextView) findViewById(R.id.Maintain_Txt_ChoseType_Family);
		Maintain_Txt_Detail_Num = (TextView) findViewById(R.id.Maintain_Txt_Detail_Num);
		Maintain_Txt_Address = (TextView) findViewById(R.id.Maintain_Txt_Address);
		Publish_Maintain_Txt_Price = (TextView) findViewById(R.id.Publish_Maintain_Txt_Price);
		Maintain_Txt_Repairs = (TextView) findViewById(R.id.Maintain_Txt_Repairs);
		Maintain_Edt_Detail = (ClearEditText) findViewById(R.id.Maintain_Edt_Detail);
		Maintain_Edt_Tel = (EditText) findViewById(R.id.Maintain_Edt_Tel);
		dragGridView = (GridView) findViewById(R.id.dragGridView);
		txt_time = (TextView) findViewById(R.id.txt_time);
		ll_time = (LinearLayout) findViewById(R.id.ll_time);
	}
	
    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is consumed on its first non-UP event, so super never receives that key
		// press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(event.getAction() != KeyEvent.ACTION_UP) {
				orderPresenters.dataPicList.clear();
				Bimp.drr_publish.clear();
				Bimp.drr_maintain_id.clear();
				Bimp.drr_maintain_success.clear();
				Bimp.max = 0;
				exitAct();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onRestart() {
		// Rebuilds the picture grid data from Bimp when the screen is returned to, for example
		// after the image picker.
		orderPresenters.RefreshPic_maintain();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		beginTime = System.currentTimeMillis();
	}

	@Override
	protected void onStop() {
		super.onStop();
		long endTime = System.currentTimeMillis();
		// Records the time between onResume and onStop under this screen's statistics key.
		StatUtil.getInstance().SaveInfo(this, "zaixianbaoxiu", beginTime, endTime, "");
	}

	/**
	 * Builds the grid data from Bimp: one entry per picture, then a trailing entry with an empty
	 * "fileurl" for the add cell that PicItemClickListener detects by position.
	 */
	private void init(){
		// The cap of 4 matches the limit PicItemClickListener uses for the picker.
		Bimp.maxsize = 4;
		for (int i = 0; i < Bimp.drr_publish.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pos", i);
            map.put("isSuccess", Bimp.drr_maintain_success.get(i));
            map.put("progress", "0");
            map.put("url",Bimp.drr_maintain_id.get(i));
            // The tag joins the path and its index, so "a.jpg" at index 2 becomes "a.jpg2".
            map.put("tag", Bimp.drr_publish.get(i)+i);
            map.put("fileurl", Bimp.drr_publish.get(i));
            orderPresenters.dataPicList.add(map);
        }
		HashMap<String, Object> map = new HashMap<>();
		map.put("pos", 0);
		map.put("fileurl", "");
		// The add entry's tag is the picture count at that moment, for example "2" with two
		// pictures.
		map.put("tag", ""+orderPresenters.dataPicList.size());
		orderPresenters.dataPicList.add(map);
		picAdapter = new PublishMaintainPicAdapter(this,orderPresenters.dataPicList,orderPresenters);
		dragGridView.setAdapter(picAdapter);
		dragGridView.setOnItemClickListener(new PicItemClickListener(this));
	}

	/**
	 * Opens the image browser with the given picture path under the "imgurl" extra.
	 */
	private void ShowDetialPic(String url){
		Intent intent = new Intent(this, WActChatImageBrowse.class);
		intent.putExtra("imgurl", url);
		startActivity(intent);
	}
	
	/**
	 * Builds the shared dialog with its list and adapter and creates both presenters with this
	 * activity as both arguments. It then starts the type, address and residence loads whose data
	 * setViewContent and setViewShow copy from the presenters.
	 */
	private void initdiaLog(){
		CommDialog.Builder Comm_builder2 = new CommDialog.Builder(RejectMaintainActivity.this);
		dialogView = this.getLayoutInflater().inflate(R.layout.maintain_listview_dialog, null);
		listView_Dialog = (ListView) dialogView.findViewById(R.id.buildings_listview);
		commDialog=Comm_builder2.listDialog(dialogView, true);
		orderPresenters=new MaintainOrderPresenters(this, this);
		mePresenters=new MePresenters(this, this);
		dialog_Adapter = new Dialog_Adapter(this);
		listView_Dialog.setAdapter(dialog_Adapter);
    	orderPresenters.getReserveType();
    	orderPresenters.getReserveAddress();
    	mePresenters.getUserResidence();
		listView_Dialog.setOnItemClickListener(new DialogItemClickListener(this));
    	commDialog.setCancelable(true);
	}


	/**
	 * 开始时间 -日期选择
	 */
	final void selectTime() {
		// Existing text is parsed as "Y-M-D h:m", split first at the space and then at '-' and
		// ':'; a parse error keeps the values read before the failure.
		String str = txt_time.getText().toString();

		Calendar ca = Calendar.getInstance();
		norYear = ca.get(Calendar.YEAR);
		if(str!=null&&!str.equals("")){
			try {
				String[] strArr = str.split(" ");
				String[] date = strArr[0].split("-", -2);
				mYear = Integer.parseInt(date[0]);
				mMonth = Integer.parseInt(date[1]);
				mDay = Integer.parseInt(date[2]);
				String[] Time = strArr[1].split(":");
				mHour = Integer.parseInt(Time[0]);
				mMinute = Integer.parseInt(Time[1]);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			mYear = ca.get(Calendar.YEAR);
			mMonth = ca.get(Calendar.MONTH) + 1;
			mDay = ca.get(Calendar.DAY_OF_MONTH);
			mHour = ca.get(Calendar.HOUR_OF_DAY);
			mMinute = ca.get(Calendar.MINUTE);
		}
		UIPickerView uiPickerView = new UIPickerView(this);
		// The year range runs from the current year to ten years later, and the month is shifted
		// down one for the picker.
		uiPickerView.initTimePicker( norYear,norYear + 10, mYear, mMonth - 1, mDay,mHour,mMinute, "请选择时间", new boolean[]{true, true, true, true, true, false});
		uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
			@Override
			public void onSelectTimeListener(Date date) {
				if(date!=null)
					txt_time.setText(DateUtil.getDateTime(date));
			}
		});
	}
	
	/**
	 * what 0 delivers community addresses and what 2 delivers home residences. After either, the
	 * address text is re-derived from the intent's id extra, so it depends on which id-to-name map
	 * has arrived and is set again by each later callback.
	 */
	@Override
	public void setViewShow(Message msg) {
		if (msg.what == 0) {//获取公共维修位置
			list_CommunityAddress = orderPresenters.address_data;
			community_address_map = orderPresenters.address_map;
			community_addressid_map = orderPresenters.addressid_map;
		}else if(msg.what == 2){
			//获取家庭住址成功
			list_HomeAddress = mePresenters.getUserResidence_data;
			dialog_Adapter.notifyDataSetChanged();
			home_address_map = mePresenters.address_map;
			home_addressid_map = mePresenters.addressid_map;
		}
		// 是否传了地址ID过来
		Intent intent = getIntent();
		String type = intent.getStringExtra("type");
		if ("1".equals(type)) {
			addressid = intent.getStringExtra("addressid");
			if (addressid == null || addressid.equals("")) {
				Maintain_Txt_Address.setText(LoginInfoManager.INSTANCE.getLoginEntity().getUser_residencename());
			} else {
				// The id is HTML-encoded before the lookup, so the map key must match that encoded
				// form.
				Maintain_Txt_Address.setText(community_addressid_map.get(CodeSafetyUtils.encodeHtml(addressid)));
			}
		} else if ("0".equals(type)) {
			residenceid = intent.getStringExtra("residenceid");
			if (residenceid == null || residenceid.equals("")) {
				Maintain_Txt_Address.setText(LoginInfoManager.INSTANCE.getLoginEntity().getUser_residencename());
			} else {
				Maintain_Txt_Address.setText(home_addressid_map.get(CodeSafetyUtils.encodeHtml(residenceid)));
			}
		}
	}

	@Override
	public void viewToBack(Message msg) {
		
	}

	@Override
	public void setViewContent(Message msg) {
		// what 0 replaces both facility lists and the home price map used by the type listeners.
		if (msg.what == 0) {//获取设施
			list_CommunityType = orderPresenters.commonality_type_data;
			list_HomeType = orderPresenters.family_type_data;
			home_type_price = orderPresenters.family_type_price;
		}
	}

	@Override
	public void setViewDataChange(Message msg) {
		 // Code 0 asks the adapter to update, code 1 refreshes the grid, and code 3 opens the
		 // picture whose Bimp index arrives as text in msg.obj.
		 switch ((msg.what)) {
	        case 0:
	        	picAdapter.update();
	        	break;
	        case 1:
	        	picAdapter.notifyDataSetChanged();
	            break;
	        case 3:
	        	ShowDetialPic(Bimp.drr_publish.get(Integer.parseInt(msg.obj.toString())));
	            break;
	        }
	}

	@Override
	public void setViewHide(Message msg) {
		
	}

	@Override
	public void viewGoNext(Message msg) {
		// what 0 clears the shared pictures, broadcasts MaintainDetail.maintaindetailfinish
		// through localBroadcastManager for any registered receiver, and closes the screen.
		if (msg.what == 0) {
			orderPresenters.dataPicList.clear();
			Bimp.drr_publish.clear();
			Bimp.drr_maintain_id.clear();
			Bimp.drr_maintain_success.clear();
			Bimp.max = 0;
			Intent intent=new Intent();
			intent.setAction(MaintainDetail.maintaindetailfinish);
			localBroadcastManager.sendBroadcast(intent);
			exitAct();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This also clears the shared state for exits that bypass the back handlers.
		orderPresenters.dataPicList.clear();
		Bimp.drr_publish.clear();
		Bimp.drr_maintain_id.clear();
		Bimp.drr_maintain_success.clear();
		Bimp.max = 0;
	}

	@Override
	public void setToastShow(String string) {
		ToastUtils.showShort(string);
	}

	@Override
	public void onSelectImageSuccessMultiple(List<USSImage> list) {
		// Compressed paths are de-duplicated and added to imgList; each path is then added to Bimp
		// with an empty id and flag "2", which SubmitClickListener skips.
		if (list.size() > 0) {
			ArrayList<String> mImgDir = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				mImgDir.add(list.get(i).getCompressPath());
			}
			ArrayList<String> dataSubList = removeDuplicate(mImgDir);
			imgList.addAll(dataSubList);
			for (int i = 0; i < imgList.size(); i++) {
				Bimp.drr_publish.add(imgList.get(i));
				Bimp.drr_maintain_id.add("");
				Bimp.drr_maintain_success.add("2");
			}
			orderPresenters.RefreshPic_maintain();
		}
	}

	/**
	 * These base-class hooks are left empty or return defaults because setUpContentView performs
	 * the setup.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return 0;
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}
}
