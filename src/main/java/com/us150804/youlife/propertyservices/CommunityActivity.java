/*
 * Shows a paged, pull-to-refresh list of community activities and opens a tapped entry in a web
 * view. setUpContentView builds the screen through initData, which wires the title bar, the
 * RefreshListView and a MyWorkPresenters instance, then asks for page 1. The presenter fills its
 * work_data list and reports back through setViewContent with a Message code. Each branch points
 * the adapter at work_data, sets its isHaveData and isSuccessData flags, adjusts page and
 * isLoadEnd, and may end the list's refresh or load-more state. The initial load, onRefresh and
 * onLoadingMore all share the page counter, so it must name the next page to request.
 */
package com.us150804.youlife.propertyservices;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.CommunityAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.jumpRight.JumpRight;
import com.us150804.youlife.presenters.MyWorkPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

public class CommunityActivity extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener {
	private RefreshListView Community_List;
	private MyWorkPresenters communityPressentes;
	CommunityAdapter communityAdapter;
	/**
	 * Next page for LoadMoreWork. It starts at 1, branches 1 and 21 add one, branch 11 sets it to
	 * 2, and branch 19 and onRefresh set it back to 1.
	 */
	private int page = 1;
	/**
	 * Branch 29 sets this to true. While it is true, onLoadingMore sends no request and only
	 * closes the footer. Branches 1 and 11 clear it.
	 */
	private boolean isLoadEnd = false;
	private FgmtNavTitle fgmtNavTitle;
	private FragmentManager fm;//创建fragment管理者
	private FragmentTransaction ft;
	private DialogLoading mypDialog=null;//菊花
	private boolean entryFrom=false;
    public NotificationManager mNotificationManager;

	@Override
	protected void setUpContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_community);
		// The layout must be set first, because initData looks up the title fragment and the list
		// by id.
		initData();

	}

	private void initData() {
		mNotificationManager=USCommUtil.initService(getApplication());
		mNotificationManager.cancel(100);
		entryFrom=getIntent().getBooleanExtra("entry",false);
		//获得管理者
		fm = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.Community_Title);
		//设置标题
		fgmtNavTitle.setTitle("社区活动");
		//设置监听事件
		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
			@Override
			public void onLeftBtnEvent(View view) {

				exitAct();
			}

			@Override
			public void onRightBtnEvent(View view) {

			}

			@Override
			public void onRightTxVEvent(View view) {
			}

		});

		Community_List= (RefreshListView) findViewById(R.id.Community_List);
		Community_List.setInterface(this);
		communityAdapter=new CommunityAdapter(this);
		communityPressentes =new MyWorkPresenters(this,this);
		Community_List.setAdapter(communityAdapter);
		// Page 1 is requested before the adapter is given the presenter's list. Assigning the
		// reference lets the adapter see items the presenter adds to that same list object, and
		// setViewContent assigns it again after updates.
		communityPressentes.getActivitingList(page);
		communityAdapter.community_data= communityPressentes.work_data;
		Community_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@JumpRight
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if(communityAdapter.isHaveData) {
					// The position is reduced by one before indexing, so tapping list position 1
					// opens entry 0. Each entry needs non-null picurl and gotourl values, or
					// toString throws.
					Map map = communityAdapter.community_data.get(arg2 - 1);
					Bundle bundle = new Bundle();
					bundle.putString("picurl", map.get("picurl").toString());
					//7社区活动
					bundle.putInt("type", 7);
					// The address is gotourl followed by ?version= and the app's version name, so
					// a gotourl of /a with version 2.1 opens /a?version=2.1.
					WebManager.INSTANCE.toWebViewOld1(CommunityActivity.this, map.get("gotourl").toString()+"?version="+ AppUtils.getAppVersionName(), "", bundle);
				}
			}
		});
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

	@Override
	public void setViewShow(Message m) {

	}

	@Override
	public void setViewHide(Message m) {

	}

	@Override
	public void setViewDataChange(Message m) {

	}

	@Override
	public void setToastShow(String m) {
		ToastUtils.showShort(m);
	}

	@Override
	public void viewGoNext(Message m) {

	}

	@Override
	public void viewToBack(Message m) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back-key event runs exitAct, and returning true skips the default back
		// handling. Repeats from a held key fall through to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			exitAct();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onRefresh() {
		mypDialog = DialogLoading.show(this, "正在刷新...", true, null);
		page=1;
		communityPressentes.refreshWork(1);
	}

	@Override
	public void onLoadingMore() {
		// More is loaded only when the list already has data and branch 29 has not arrived.
		// Otherwise the footer is finished at once.
		if(communityAdapter.isHaveData && !isLoadEnd) {
			mypDialog = DialogLoading.show(this, "正在...", true, null);
			communityPressentes.LoadMoreWork(page);
		}else {
			Community_List.loadCompleted();
		}
	}

	@Override
	public void setViewContent(Message m) {
		// Branches 29, 20 and 21 dismiss the dialog and end a load-more. Branches 10, 11 and 19
		// dismiss it and end a refresh. Branches 0, 1 and 9 only update the adapter, and branch 1
		// also moves page on.
		switch (m.what) {
			case 0:
				communityAdapter.isHaveData = false;
				communityAdapter.isSuccessData = false;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				break;
			case 1:
				isLoadEnd = false;
				communityAdapter.isHaveData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				page=page+1;
				break;
			case 29:
				isLoadEnd = true;
				communityAdapter.isHaveData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				dismissdialog();
				Community_List.loadCompleted();
				break;
			case 9:
				communityAdapter.isHaveData = false;
				communityAdapter.isSuccessData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				break;
			case 10:
				// On page 1 both flags are cleared. On later pages isSuccessData is kept, and in
				// neither case is the list reassigned.
				if(page == 1){
					communityAdapter.isHaveData = false;
					communityAdapter.isSuccessData = false;
				}else
				{
					communityAdapter.isHaveData = false;
				}
				dismissdialog();
				Community_List.updateCompleted();
				break;
			case 11:
				isLoadEnd = false;
				communityAdapter.isHaveData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				// 更新功能
				page = 2;
				dismissdialog();
				Community_List.updateCompleted();
				break;
			case 19:
				communityAdapter.isHaveData = false;
				communityAdapter.isSuccessData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				page = 1;
				dismissdialog();
				Community_List.updateCompleted();
				break;
			case 20:
				communityAdapter.isHaveData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				dismissdialog();
				Community_List.loadCompleted();
				break;
			case 21:
				communityAdapter.isHaveData = true;
				communityAdapter.community_data = communityPressentes.work_data;
				communityAdapter.notifyDataSetChanged();
				page=page+1;
				dismissdialog();
				Community_List.loadCompleted();
				break;
		}
	}
	private void dismissdialog()
	{
		// Any exception from dismissDialog is caught, so the completion calls that follow
		// dismissdialog() in setViewContent still run.
		try {
			DialogLoading.dismissDialog(mypDialog);
		}catch (Exception e)
		{

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
