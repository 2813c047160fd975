/*
 * Lists the visit records for the user given by the "userid" extra, with pull-to-refresh and
 * page-by-page load-more. When the "isBenRen" extra is true (its default), all records can be
 * cleared and one can be deleted by long press. PersonInfoPresent sends the requests and replies
 * through TViewUpdate. setViewContent receives data (what 0 first load or refresh, 1 single
 * delete, 2 clear, 3 next page); setViewHide handles failed or empty loads and closes progress. An
 * empty list is shown as one placeholder row with userid "0", with the adapter's isHaveData set to
 * false.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.VistorRecordAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.PersonInfoPresent;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.LoadMoreListView;
import com.us150804.youlife.views.ScrollSwipeRefreshLayout;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VisitorRecordActivity extends USBaseActivity implements TViewUpdate, LoadMoreListView.OnLoadMore, SwipeRefreshLayout.OnRefreshListener {
	public ScrollSwipeRefreshLayout mSwipeLayout;
	public LoadMoreListView loadVisitor;
	public VistorRecordAdapter vistorRecordAdapter;
	public List<HashMap<String,String>> vistors = null;
	public boolean isSuccessData = true;//是否请求数据成功
	public boolean isHaveData = true;//是否请求到数据即：为空
	public PersonInfoPresent personInfoPresent;
	private FragmentManager fm;
	private FgmtNavTitle_parking fgmtNavTitle;
	private DialogLoading mypDialog = null;
	/**
	 * Controls both the "清空" title button and long-press delete; neither works when it is false.
	 */
	public boolean isBenRen = true;//有没有清除按钮
	/**
	 * Next page to request: 1 before the first load, set to 2 after a first load or refresh, and
	 * raised by one after each load-more.
	 */
	public int page = 1;//下一页的页数
	public String userid;
	/**
	 * The extras are read before initFrg and initView because both use isBenRen and userid.
	 */
	@Override
	protected void setUpContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_visitor_record);
		try{
			isBenRen = getIntent().getBooleanExtra("isBenRen",true);
			}catch (Exception e){
			e.printStackTrace();
		}
		try {
			userid = getIntent().getStringExtra("userid");
		}catch (Exception e){
			e.printStackTrace();
		}
		initFrg();
		initView();
	}

	public void initFrg(){
		fm  = getSupportFragmentManager();
		fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
		// Only the owner's view gets the "清空" text; onRightBtnEvent also checks isBenRen itself.
		if(isBenRen){
			fgmtNavTitle.setTitle("共享通行","清空");
		}else{
			fgmtNavTitle.setTitle("共享通行","");
		}

		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
			@Override
			public void onRightBtnEvent(View view) {
				if(isBenRen) {
					// isHaveData false means only the placeholder row is showing, so there is
					// nothing to clear.
					if (vistors != null && vistorRecordAdapter.isHaveData) {
						showdel(0,"",0);
					}
				}
			}

			@Override
			public void onLeftBtnEvent(View view) {
				exitAct();
			}
		});
	}
	public void initView(){
		personInfoPresent = new PersonInfoPresent(this, this);
		mSwipeLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.swip);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// 加载更多、
		loadVisitor = (LoadMoreListView) findViewById(R.id.loadVisitor);
		mSwipeLayout.setViewGroup(loadVisitor);

		vistorRecordAdapter = new VistorRecordAdapter(this);
		loadVisitor.setLoadMoreListen(this);
		loadVisitor.setAdapter(vistorRecordAdapter);
		vistors = new ArrayList<HashMap<String,String>>();
		loadVisitor.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if(isBenRen) {
					if (vistors != null && vistorRecordAdapter.isHaveData) {
						// Only positions inside vistors reach the delete dialog; any other long
						// press is consumed and does nothing.
						if (position < vistors.size()) {
							String accessid = vistors.get(position).get("accessid");
							showdel(1, accessid, position);
						}
					}
				}
				return true;//表示当前事件不会继续传递了，不会对后续产生影响
			}

		});
		// The 0 here, against 1 in onRefresh, matches the arg1 checks in setViewHide and
		// setViewContent, where 1 ends the refresh spinner.
		personInfoPresent.getAccessuserinfo(LoginInfoManager.INSTANCE.getToken(),0,userid,page);//初始化刷新
	}


	@Override
	public void onRefresh() {
		// Refresh and load-more shut each other out: a refresh that starts while a load-more is
		// running is stopped at once.
		if (!loadVisitor.isLoading) {
			//还没有人进行加载,就进行刷新请求
			personInfoPresent.getAccessuserinfo(LoginInfoManager.INSTANCE.getToken(),1,userid,1);

		} else {
			overRefresh();
		}
	}
	/**
	 * "刷新完毕，去掉刷新状态 "
	 */
	public void overRefresh() {
		// The spinner is turned off on the error path as well.
		try {
			if (mSwipeLayout.isRefreshing()) {
				mSwipeLayout.setRefreshing(false);
			}
		} catch (Exception e) {
			mSwipeLayout.setRefreshing(false);
			e.printStackTrace();
		}
	}

	/**
	 * A load-more that cannot run is marked complete at once, so the list does not stay in its
	 * loading state.
	 */
	@Override
	public void loadMore() {
		//需要再次判断,可能刷新完成后,回调加载,也有可能有数据加载的时候刷新
		if (mSwipeLayout.isRefreshing() || !vistorRecordAdapter.isHaveData) {
			//正在刷新,不能加载更多,反之亦然
			loadVisitor.onLoadComplete();
		} else {
			// The dialog cannot be cancelled by touching outside it. It is closed in setViewHide
			// cases 1 and 2 or in setViewContent case 3.
			mypDialog = DialogLoading.show(VisitorRecordActivity.this, "正在加载...",
					false, null);
			//true点击除控件区域外可取消， false点击除控件区域外不可取消
			personInfoPresent.getAccessuserinfoMore(LoginInfoManager.INSTANCE.getToken(),userid,page);
		}
	}

	/**
	 * View 隐藏，session过期，没数据，有数据的 显示
	 * @param m
	 */
	@Override
	public void setViewHide(Message m) {
		// what 0 is a failed or empty first load or refresh; 1 and 2 only close the progress
		// dialog, and 2 also ends the list's load-more.
		switch (m.what){
			case 0://第一次刷新
				// On the first load (arg1 0) the placeholder row is shown and m.obj, which must be
				// a Boolean, sets isSuccessData; on a refresh the list is left as it was and only
				// the spinner stops.
				if(m.arg1==0) {
					HashMap<String,String> zjhsession = new HashMap<String,String>();//占位数据，用于显示无数据布局
					zjhsession.put("userid","0");
					vistors.clear();
					vistors.add(zjhsession);//这样添加数据才能显示相应的布局
					vistorRecordAdapter.data = vistors;
					vistorRecordAdapter.isHaveData = false;
					vistorRecordAdapter.isSuccessData = (boolean) m.obj;
					vistorRecordAdapter.notifyDataSetChanged();
				}else{
					overRefresh();
				}
				break;
			case 1:
				dismissdialog();
				break;

			case 2:
				loadVisitor.onLoadComplete();
				dismissdialog();
				break;

		}
	}

	@Override
	public void setViewShow(Message m) {

	}

	@Override
	public void setViewDataChange(Message m) {

	}

	@Override
	public void setViewContent(Message m) {
		List<HashMap<String,String>> current = null;
		switch (m.what) {

			// The delivered list replaces vistors as the adapter's data. page becomes 2 because
			// page 1 was just loaded; example: two later load-mores leave page at 4.
			case 0://第一次或者刷新成功
				vistors.clear();
				current = (List<HashMap<String,String>>) m.obj;
				vistors = current;
				vistorRecordAdapter.data = vistors;
				vistorRecordAdapter.isHaveData = true;
				vistorRecordAdapter.notifyDataSetChanged();
				if(m.arg1==1) {
					overRefresh();
				}
				page = 2;//下一页的时候传入的是n+1,判断下一页还有没有数据，只需要在加载更多时候判断有数据就，page+1，
				break;
			case 1://删除访客记录
				// m.obj is the position given to deleteaccessuser; removing the last real row sets
				// isHaveData to false.
				int position = (int) m.obj;
				vistors.remove(position);
				if(vistors.size()>0){
					vistorRecordAdapter.isHaveData = true;
				}else{
					vistorRecordAdapter.isHaveData = false;
				}
				vistorRecordAdapter.isSuccessData = true;
				vistorRecordAdapter.notifyDataSetChanged();
				dismissdialog();

				// Posts under this string tag so the personal page refreshes its fan and access
				// counts.
				EventBus.getDefault().post("", "com.us150804.youlife.newNeighbor.PersonalPageActivity.guanz_fans");//通知个人中心刷新 粉丝 + 通行数量
				break;

			case 2://清空访客记录
				vistors.clear();
				HashMap<String,String> zjhsession = new HashMap<String,String>();//占位数据，用于显示无数据布局
				zjhsession.put("userid","0");
				vistors.add(zjhsession);
				vistorRecordAdapter.isHaveData = false;
				vistorRecordAdapter.isSuccessData = true;
				vistorRecordAdapter.notifyDataSetChanged();
				EventBus.getDefault().post("", "com.us150804.youlife.newNeighbor.PersonalPageActivity.guanz_fans");//通知个人中心刷新 粉丝 + 通行数量
				dismissdialog();
				break;

			// Appends the next page and moves page on by one only after a successful load.
			case 3://加载更多成功
				vistors.addAll((List<HashMap<String,String>>)m.obj);
				vistorRecordAdapter.isHaveData = true;
				vistorRecordAdapter.notifyDataSetChanged();
				page++;
				loadVisitor.onLoadComplete();
				dismissdialog();
				break;

			default:
				break;
		}


	}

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

	/**
	 * Any exception from dismissing is printed and ignored.
	 */
	public void dismissdialog(){
		try{
			DialogLoading.dismissDialog(mypDialog);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 清空或删除访客记录的确认对话框
	 */
	public void showdel(int i,final String accessid,final int position) {
		String message = "";
		// i 0 asks to clear every record; any other value asks to delete the one record accessid
		// at position.
		if(i==0){
			message = "确定要清空当前访客数据吗？";
		}else{
			message = "确定要删除当前访客数据吗？";
		}
		final int m = i;

		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle("提示")
				.setMessage(message)
				.setActionDivider(1, R.color.qmui_divider, 0, 0)
				.addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}

				}).addAction(0,"确定", 0, new QMUIDialogAction.ActionListener() {
			@Override
			public void onClick(QMUIDialog dialog, int index) {
				dialog.dismiss();
				mypDialog = DialogLoading.show(VisitorRecordActivity.this, "正在加载...",
						false, null);
				// After confirming, the loading dialog stays up until setViewContent case 1 or 2
				// closes it.
				if(m==0) {
					personInfoPresent.deleteallaccessuser(LoginInfoManager.INSTANCE.getToken());
				}else{
					personInfoPresent.deleteaccessuser(LoginInfoManager.INSTANCE.getToken(),accessid,position);
				}
			}
		}).create(R.style.DialogTheme2).show();
	}
}
